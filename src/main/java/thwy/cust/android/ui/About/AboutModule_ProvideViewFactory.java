package thwy.cust.android.ui.About;

import gr.m_2;

public final class AboutModule_ProvideViewFactory implements gr.e_2<AboutContract.AboutView> {
  private final AboutModule module;

  public AboutModule_ProvideViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.AboutView get() {
    return provideView();
  }

  public AboutContract.AboutView provideView() {
    return m_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every call creates a new factory.
   */
  public static gr.e_2<AboutContract.AboutView> create(AboutModule module) {
    return new AboutModule_ProvideViewFactory(module);
  }
}
