package thwy.cust.android.ui.Splash;

import gr.e_2;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

/**
 * Each get() builds a new SplashPresenter from whatever both providers return at that moment.
 */
public final class SplashPresenterFactory implements e_2<SplashPresenter> {
  private final Provider<SplashContract.View2> viewProvider;
  private final Provider<UserModel> userModelProvider;

  public SplashPresenterFactory(Provider<SplashContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public SplashPresenter get() {  
    return new SplashPresenter(viewProvider.get(), userModelProvider.get());
  }

  public static e_2<SplashPresenter> create(Provider<SplashContract.View2> viewProvider, Provider<UserModel> userModelProvider) {  
    return new SplashPresenterFactory(viewProvider, userModelProvider);
  }
}
