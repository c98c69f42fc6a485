/*
 * Factory that builds a NotifyPresenter from a view provider and a UserModel provider. Each get
 * call queries both providers and returns a new presenter.
 */
package thwy.cust.android.ui.Notify;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class NotifyPresenter_Factory implements Factory<NotifyPresenter> {
  private final Provider<NotifyContract.View2> viewProvider;

  private final Provider<UserModel> userModelProvider;

  @Override
  public NotifyPresenter get() {
    return createPresenter();
  }

  public NotifyPresenter_Factory(
      Provider<NotifyContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  public NotifyPresenter createPresenter() {
    // Calls each provider once per presenter, so singleton behaviour depends on the providers
    // themselves.
    return new NotifyPresenter(viewProvider.get(), userModelProvider.get());
  }

  /**
   * Stores the providers without calling them; they are first used on get.
   */
  public static Factory<NotifyPresenter> create(
      Provider<NotifyContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    return new NotifyPresenter_Factory(viewProvider, userModelProvider);
  }
}
