/*
 * Builds RegisterPresenter instances for dagger injection. get and createPresenter build a new
 * presenter from a fresh provider.get() view on every call, with no caching.
 */
package thwy.cust.android.ui.Regist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory {
  private final Provider<RegisterContract.RegisterView> provider;

  public RegisterPresenterFactory(Provider<RegisterContract.RegisterView> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public RegisterPresenter createPresenter() {
    return new RegisterPresenter(provider.get());
  }

  public static Factory<RegisterPresenter> create(Provider<RegisterContract.RegisterView> provider) {
    return new RegisterPresenterFactory(provider);
  }

  /**
   * Bypasses the provider for callers that already hold a view.
   */
  public static RegisterPresenter newInstance(RegisterContract.RegisterView view) {
    return new RegisterPresenter(view);
  }
}
