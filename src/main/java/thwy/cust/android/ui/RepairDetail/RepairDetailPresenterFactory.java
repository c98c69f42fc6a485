/*
 * Dagger factory for RepairDetailPresenter. It keeps one provider for the view and one for the
 * UserModel. On each get() it pulls a value from both and builds a new presenter through the
 * injected constructor. create is a static shortcut for the constructor.
 */
package thwy.cust.android.ui.RepairDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class RepairDetailPresenterFactory implements Factory<RepairDetailPresenter> {
  private final Provider<RepairDetailContract.RepairDetailContractView> viewProvider;

  private final Provider<UserModel> userModelProvider;

  public RepairDetailPresenterFactory(
      final Provider<RepairDetailContract.RepairDetailContractView> viewProvider,
      final Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public RepairDetailPresenter get() {
    return new RepairDetailPresenter(viewProvider.get(), userModelProvider.get());
  }

  public static Factory<RepairDetailPresenter> create(
      final Provider<RepairDetailContract.RepairDetailContractView> viewProvider,
      final Provider<UserModel> userModelProvider) {
    return new RepairDetailPresenterFactory(viewProvider, userModelProvider);
  }
}
