/*
 * Dagger members injector for HouseUserActivity. injectMembers pulls a CustServiceApi from its
 * provider and writes it straight into the activity's service field through the static
 * injectService. Component code that already holds a service can call injectService directly.
 */
package thwy.cust.android.ui.HouseUser;

import javax.inject.Provider;

import dagger.MembersInjector;

import thwy.cust.android.service.CustServiceApi;

public final class HouseUserActivity_MembersInjector implements MembersInjector<HouseUserActivity> {
  private final Provider<CustServiceApi> serviceProvider;

  public HouseUserActivity_MembersInjector(Provider<CustServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<HouseUserActivity> create(Provider<CustServiceApi> serviceProvider) {
      return new HouseUserActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(HouseUserActivity instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(HouseUserActivity instance, CustServiceApi service) {
    instance.service = service;
  }
}
