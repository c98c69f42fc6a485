package thwy.cust.android.ui.HouseList;

import gq.g_2;

import javax.inject.Provider;

import thwy.cust.android.service.CustServiceApi;

/**
 * Writes the activity's service field directly. That works because the field is protected and this
 * class is in the same package.
 */
public final class HouseListMembersInjector implements g_2<HouseListActivity> {
    private final Provider<CustServiceApi> serviceProvider;

    public HouseListMembersInjector(Provider<CustServiceApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static g_2<HouseListActivity> create(Provider<CustServiceApi> serviceProvider) {
        return new HouseListMembersInjector(serviceProvider);
    }

    @Override
    public void a(HouseListActivity instance) {

        injectService(instance, serviceProvider.get());
    }

    public static void injectService(HouseListActivity instance, CustServiceApi service) {
        instance.service = service;
    }
}
