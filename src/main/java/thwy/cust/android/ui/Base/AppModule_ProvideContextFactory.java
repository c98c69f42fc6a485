package thwy.cust.android.ui.Base;

import android.content.Context;

import gr.e_2;
import gr.m_2;

public final class AppModule_ProvideContextFactory implements e_2 {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideContext();
  }

  /**
   * Calls module.provideContext() on every call and stores nothing, so each call returns the
   * module's context.
   */
  public Context provideContext() {
    return m_2.a(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
