/*
 * Creates AboutPresenterImpl for Dagger. Each get() reads the view from the provider and builds a
 * new presenter, so callers get separate instances; newInstance does the same without a provider.
 */
package thwy.cust.android.ui.About;

import javax.inject.Provider;

public final class AboutPresenterImpl_Factory implements dagger.internal.Factory<AboutPresenterImpl> {
  private final Provider<AboutContract.AboutView> provider;

  public AboutPresenterImpl_Factory(Provider<AboutContract.AboutView> provider) {
    this.provider = provider;
  }

  @Override
  public AboutPresenterImpl get() {
    return newPresenter();
  }

  public AboutPresenterImpl newPresenter() {
    return new AboutPresenterImpl(provider.get());
  }

  public static dagger.internal.Factory<AboutPresenterImpl> create(Provider<AboutContract.AboutView> provider) {
    return new AboutPresenterImpl_Factory(provider);
  }

  public static AboutPresenterImpl newInstance(AboutContract.AboutView view) {
    return new AboutPresenterImpl(view);
  }
}
