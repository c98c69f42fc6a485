/*
 * Builds a new HousePresenter on every get call from a view provider and a UserModel provider; it
 * keeps no instance, so repeated calls give separate presenters with separate state.
 */
package thwy.cust.android.ui.House;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class HousePresenter_Factory implements Factory<HousePresenter> {
  private final Provider<HouseContract.View2> viewProvider;

  private final Provider<UserModel> userModelProvider;

  public HousePresenter_Factory(
      Provider<HouseContract.View2> viewProvider,
      Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public HousePresenter get() {
    return newHousePresenter();
  }

  public HousePresenter newHousePresenter() {
	// Each provider is queried once per presenter built.
	return new HousePresenter(viewProvider.get(), userModelProvider.get());
  }

  public static Factory<HousePresenter> create(
      Provider<HouseContract.View2> viewProvider,
      Provider<UserModel> userModelProvider) {
    return new HousePresenter_Factory(viewProvider, userModelProvider);
  }
}
