/*
 * Factory for AppModule.provideService. get delegates to provideService, which checks the module's
 * result with Preconditions.checkNotNull. A null CustServiceApi therefore throws a
 * NullPointerException with the message below instead of being injected.
 */
package thwy.cust.android.ui.Base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import thwy.cust.android.service.CustServiceApi;

public final class AppModule_ProvideServiceFactory
		implements Factory {
  private final AppModule module;

  public AppModule_ProvideServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideService();
  }

  public CustServiceApi provideService() {
    return Preconditions.checkNotNull(
        module.provideService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create method builds a factory around the given module, and that factory then calls
   * the module on every get.
   */
  public static Factory<CustServiceApi> create(AppModule module) {
    return new AppModule_ProvideServiceFactory(module);
  }
}
