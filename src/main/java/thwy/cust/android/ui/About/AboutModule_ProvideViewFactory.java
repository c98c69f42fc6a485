/*
 * Wraps an AboutModule as a Dagger Factory for the view. Each get() asks the module again and
 * throws NullPointerException with the message below if the module returns null.
 */
package thwy.cust.android.ui.About;

import dagger.internal.Preconditions;

public final class AboutModule_ProvideViewFactory implements dagger.internal.Factory<AboutContract.AboutView> {
  private final AboutModule module;

  public AboutModule_ProvideViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.AboutView get() {
    return provideView();
  }

  public AboutContract.AboutView provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AboutContract.AboutView> create(AboutModule module) {
    return new AboutModule_ProvideViewFactory(module);
  }
}
