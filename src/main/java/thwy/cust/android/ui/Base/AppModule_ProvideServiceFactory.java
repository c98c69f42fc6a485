package thwy.cust.android.ui.Base;

import gr.e_2;
import gr.m_2;

import thwy.cust.android.service.CustServiceApi;

public final class AppModule_ProvideServiceFactory
		implements e_2 {
  private final AppModule module;

  public AppModule_ProvideServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideService();
  }

  /**
   * Calls module.provideService() on every call and stores nothing, so each call returns what the
   * module returns.
   */
  public CustServiceApi provideService() {
    return m_2.a(
        module.provideService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<CustServiceApi> create(AppModule module) {
    return new AppModule_ProvideServiceFactory(module);
  }
}
