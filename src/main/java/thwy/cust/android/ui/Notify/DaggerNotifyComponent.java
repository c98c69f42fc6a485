/*
 * Implements the notification screen's component. The Builder collects the app-level component and
 * NotifyModule, and build rejects either one if it is missing. The component forwards context and
 * service lookups to the app component and builds presenters from the module's view.
 */
package thwy.cust.android.ui.Notify;

import android.content.Context;

import dagger.internal.Preconditions;

import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;

public final class DaggerNotifyComponent implements NotifyComponent {
  private AppComponent appComponent;

  private NotifyModule notifyModule;

  @Override
  public Context getContext() {
    // checkNotNull throws NullPointerException if the app component returns null.
    return Preconditions.checkNotNull(
        appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CustServiceApi getService() {
    return Preconditions.checkNotNull(
        appComponent.getService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NotifyPresenter presenter() {
    // Each call creates a new NotifyPresenter with the module's view and a fresh UserModel;
    // nothing is cached between calls.
    return new NotifyPresenter(
        Preconditions.checkNotNull(
            notifyModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"),
        new UserModel());
  }

  @Override
  public void inject(NotifyActivity notifyActivity) {}

  public static Builder builder() {
    return new Builder();
  }

  private DaggerNotifyComponent(Builder builder) {

    configure(builder);
  }

  private void configure(Builder builder) {
    this.appComponent = builder.appComponent;
    this.notifyModule = builder.notifyModule;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NotifyModule notifyModule;

    private Builder() {}

    public NotifyComponent build() {
      // The module is checked first, so when both are missing the error names NotifyModule.
      if (notifyModule == null) {
        throw new IllegalStateException(
            NotifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotifyComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance was not created.
     *     <p>This method is a no-op.
     */
    @Deprecated
    public Builder baseModule(ActivityModule baseModule) {
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder notifyModule(NotifyModule notifyModule) {
      this.notifyModule = Preconditions.checkNotNull(notifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
