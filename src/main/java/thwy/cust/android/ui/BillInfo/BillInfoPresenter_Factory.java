/*
 * Dagger factory that builds a new BillInfoPresenter on every get(), taking a fresh value from the
 * view provider and from the UserModel provider each time.
 */
package thwy.cust.android.ui.BillInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class BillInfoPresenter_Factory implements Factory<BillInfoPresenter> {
  private final Provider<BillInfoContract.View2> viewProvider;
  private final Provider<UserModel> userModelProvider;

  public BillInfoPresenter_Factory(
      Provider<BillInfoContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public BillInfoPresenter get() {
    return provideInstance();
  }

  public BillInfoPresenter provideInstance() {
    return new BillInfoPresenter(viewProvider.get(), userModelProvider.get());
  }

  public static Factory<BillInfoPresenter> create(
      Provider<BillInfoContract.View2> viewProvider, Provider<UserModel> userModelProvider) {
    return new BillInfoPresenter_Factory(viewProvider, userModelProvider);
  }

  /**
   * Skips the providers and constructs the presenter from a view and a UserModel already in hand.
   */
  public static BillInfoPresenter proxyProvideBillInfoPresenter(
      BillInfoContract.View2 view, UserModel userModel) {
    return new BillInfoPresenter(view, userModel);
  }
}
