/*
 * Sets the activity's injected CustServiceApi field. HouseListComponentImpl calls the static
 * injectService directly, passing the service from AppComponent. injectMembers does the same,
 * using a value taken from the provider given at construction.
 */
package thwy.cust.android.ui.HouseList;

import dagger.MembersInjector;

import javax.inject.Provider;

import thwy.cust.android.service.CustServiceApi;

public final class HouseListMembersInjector implements MembersInjector<HouseListActivity> {
    private final Provider<CustServiceApi> serviceProvider;

    public HouseListMembersInjector(Provider<CustServiceApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<HouseListActivity> create(Provider<CustServiceApi> serviceProvider) {
        return new HouseListMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(HouseListActivity instance) {

        injectService(instance, serviceProvider.get());
    }

    public static void injectService(HouseListActivity instance, CustServiceApi service) {
        instance.service = service;
    }
}
