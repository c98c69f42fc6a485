/*
 * Dagger-style factory that creates a new CallerPresenter on each get(). It uses whatever view and
 * UserModel its two providers return at that moment. create is a static shorthand for the
 * constructor.
 */
package thwy.cust.android.ui.Caller;

import javax.inject.Provider;

import dagger.internal.Factory;

import thwy.cust.android.model.User.UserModel;

public final class PresenterFactory implements Factory<CallerPresenter> {
  private final Provider<CallerContract.View2> viewProvider;

  private final Provider<UserModel> userModelProvider;

  public PresenterFactory(
      Provider<CallerContract.View2> viewProvider,
      Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public CallerPresenter get() {
    return createPresenter();
  }

  /**
   * Both providers are queried on every call, so two presenters may receive different UserModel
   * instances if that provider does not cache.
   */
  public CallerPresenter createPresenter() {
    return new CallerPresenter(
        viewProvider.get(),
        userModelProvider.get()
    );
  }

  public static Factory<CallerPresenter> create(
      Provider<CallerContract.View2> viewProvider,
      Provider<UserModel> userModelProvider) {
    return new PresenterFactory(viewProvider, userModelProvider);
  }
}
