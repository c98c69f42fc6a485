/*
 * Sets the userService field of a UserDetailActivity. injectMembers takes one CustServiceApi from
 * the held provider and hands it to the static injectUserService, which the component
 * implementation also calls directly with its own service.
 */
package thwy.cust.android.ui.UserDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import thwy.cust.android.service.CustServiceApi;

public final class UserDetailActivityMembersInjector implements MembersInjector<UserDetailActivity> {
  private final Provider<CustServiceApi> userServiceProvider;

  public UserDetailActivityMembersInjector(Provider<CustServiceApi> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<UserDetailActivity> create(
      Provider<CustServiceApi> userServiceProvider) {
    return new UserDetailActivityMembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(UserDetailActivity instance) {
    // Each call asks the provider again, so whether activities share a service depends on that
    // provider.
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserService(UserDetailActivity instance, CustServiceApi userService) {
    instance.userService = userService;
  }
}
