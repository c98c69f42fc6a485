/*
 * Builds the app-wide component from an AppModule through the nested Builder; appModule must be
 * set before build is called.
 */
package thwy.cust.android.ui.Base;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import thwy.cust.android.service.CustServiceApi;

/**
 * The AppComponent built from an AppModule. Context and service are singletons: each is made once,
 * on first use, and then shared.
 */
public final class AppComponentBuilder implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<CustServiceApi> provideServiceProvider;

  private AppComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck wraps each module factory. The first get calls the module and caches the result
   * under a lock, and later gets return the cached object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideServiceProvider =
        DoubleCheck.provider(AppModule_ProvideServiceFactory.create(builder.appModule));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public CustServiceApi getService() {
    return provideServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Without appModule there is nothing to build from, so build throws an IllegalStateException
     * naming AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentBuilder(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is refused here with a NullPointerException, before build is ever reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
