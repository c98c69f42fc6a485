/*
 * Creates UserDetailPresenter instances from a view provider and a UserModel provider. get and
 * createPresenter ask both providers on every call, so each call yields a new presenter;
 * newInstance builds one from values already at hand, and create wraps the constructor.
 */
package thwy.cust.android.ui.UserDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

@SuppressWarnings("all")
public final class UserDetailPresenterFactory implements Factory<UserDetailPresenter> {
  private final Provider<UserDetailContract.View2> viewProvider;

  private final Provider<UserModel> userModelProvider;

  public UserDetailPresenterFactory(
      Provider<UserDetailContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public UserDetailPresenter get() {
    return createPresenter();
  }

  public static Factory<UserDetailPresenter> create(
      Provider<UserDetailContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    return new UserDetailPresenterFactory(viewProvider, userModelProvider);
  }

  public static UserDetailPresenter newInstance(
      UserDetailContract.View2 view, UserModel userModel) {
    return new UserDetailPresenter(view, userModel);
  }

  public UserDetailPresenter createPresenter() {
    // Nothing is cached here, so any sharing of the view or model depends on what the providers
    // return.
    return new UserDetailPresenter(viewProvider.get(), userModelProvider.get());
  }
}
