/*
 * Builds a PayResultPresenter on every get, pulling a view and a UserModel from the two providers
 * supplied at creation. Nothing is cached, so each call yields a new presenter. create is a static
 * shortcut for the constructor.
 */
package thwy.cust.android.ui.PayResult;

import javax.inject.Provider;

import dagger.internal.Factory;

import thwy.cust.android.model.User.UserModel;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final Provider<PayResultContract.View2> viewProvider;

  private final Provider<UserModel> userModelProvider;

  public PayResultPresenter_Factory(
      Provider<PayResultContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public PayResultPresenter get() {
    // Arguments follow the constructor's order: view first, then user model.
    return new PayResultPresenter(viewProvider.get(), userModelProvider.get());
  }

  public static Factory<PayResultPresenter> create(
      Provider<PayResultContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    return new PayResultPresenter_Factory(viewProvider, userModelProvider);
  }
}
