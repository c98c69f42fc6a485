package thwy.cust.android.ui.Regist;

import gr.e_2;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements e_2 {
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

  public static e_2<RegisterPresenter> create(Provider<RegisterContract.RegisterView> provider) {
    return new RegisterPresenterFactory(provider);
  }

  public static RegisterPresenter newInstance(RegisterContract.RegisterView view) {
    return new RegisterPresenter(view);
  }
}
