/*
 * Dagger factory that creates a new SplashPresenter on each get. The view and user model are
 * pulled from their providers only at that moment, so each presenter gets whatever those providers
 * return then. create is a static shortcut that wraps the two providers in a new factory.
 */
package thwy.cust.android.ui.Splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.View2> viewProvider;
  private final Provider<UserModel> userModelProvider;

  public SplashPresenterFactory(Provider<SplashContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public SplashPresenter get() {  
    // Both providers are consulted on every call, so no presenter or dependency is cached by this
    // factory.
    return new SplashPresenter(viewProvider.get(), userModelProvider.get());
  }

  public static Factory<SplashPresenter> create(Provider<SplashContract.View2> viewProvider, Provider<UserModel> userModelProvider) {  
    return new SplashPresenterFactory(viewProvider, userModelProvider);
  }
}
