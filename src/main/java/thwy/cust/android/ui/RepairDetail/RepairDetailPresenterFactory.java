package thwy.cust.android.ui.RepairDetail;

import gr.e_2;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

/**
 * Builds a new presenter on every get(), reading both providers each time, so no instance is
 * shared between callers.
 */
public final class RepairDetailPresenterFactory implements e_2<RepairDetailPresenter> {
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

  public static e_2<RepairDetailPresenter> create(
      final Provider<RepairDetailContract.RepairDetailContractView> viewProvider,
      final Provider<UserModel> userModelProvider) {
    return new RepairDetailPresenterFactory(viewProvider, userModelProvider);
  }
}
