/*
 * Sets the activity's injected CustServiceApi field from a provider. injectMembers fetches one
 * service per call. The static injectService writes the field directly, which works because the
 * field is protected and this class is in the same package.
 */
package thwy.cust.android.ui.Clip;

import dagger.MembersInjector;

import javax.inject.Provider;

import thwy.cust.android.service.CustServiceApi;

public final class ClipHeadActivityMembersInjector implements MembersInjector<ClipHeadActivity> {
    private final Provider<CustServiceApi> serviceProvider;

    public ClipHeadActivityMembersInjector(Provider<CustServiceApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(ClipHeadActivity instance) {
        injectService(instance, serviceProvider.get());
    }

    public static MembersInjector<ClipHeadActivity> create(Provider<CustServiceApi> serviceProvider) {
        return new ClipHeadActivityMembersInjector(serviceProvider);
    }

    public static void injectService(ClipHeadActivity instance, CustServiceApi service) {
        instance.service = service;
    }
}
