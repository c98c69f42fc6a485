/*
 * Dagger members injector that fills the shopService field of a ReturnProcessActivity.
 * injectMembers takes a CustServiceApi from the stored provider on each call and passes it to the
 * static injectService, which assigns the field directly.
 */
package thwy.cust.android.ui.business;

import dagger.MembersInjector;

import javax.inject.Provider;

import thwy.cust.android.service.CustServiceApi;

public final class ReturnProcessActivityMembersInjector
        implements MembersInjector<ReturnProcessActivity> {
    private final Provider<CustServiceApi> serviceProvider;

    public ReturnProcessActivityMembersInjector(
            Provider<CustServiceApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<ReturnProcessActivity> create(
            Provider<CustServiceApi> serviceProvider) {
        return new ReturnProcessActivityMembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(ReturnProcessActivity instance) {
        // get() is called once per injection, so whether activities share one service depends on
        // the provider's scoping.
        injectService(instance, serviceProvider.get());
    }

    public static void injectService(ReturnProcessActivity instance,
                                     CustServiceApi service) {
        instance.shopService = service;
    }
}
