/*
 * Dagger factory for HouseUserPresenter: each get call pulls a view and a UserModel from its two
 * providers and builds a new presenter, so repeated calls never share an instance. The static
 * create is a shortcut to the constructor.
 */
package thwy.cust.android.ui.HouseUser;

import dagger.internal.Factory;

import javax.inject.Provider;

import thwy.cust.android.model.User.UserModel;

public final class HouseUserPresenter_Factory implements Factory<HouseUserPresenter> {
  private final Provider<HouseUserContract.View2> viewProvider;

  private final Provider<UserModel> modelProvider;

  public HouseUserPresenter_Factory(
      Provider<HouseUserContract.View2> viewProvider, Provider<UserModel> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public HouseUserPresenter get() {
    return new HouseUserPresenter(viewProvider.get(), modelProvider.get());
  }

  public static Factory<HouseUserPresenter> create(
      Provider<HouseUserContract.View2> viewProvider, Provider<UserModel> modelProvider) {
    return new HouseUserPresenter_Factory(viewProvider, modelProvider);
  }
}
