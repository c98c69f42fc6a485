/*
 * Sets the activity's apiService field from a provider, through injectMembers or directly through
 * the static injectApiService. The provider is queried on every injectMembers call.
 */
package thwy.cust.android.ui.House;

import javax.inject.Provider;

import dagger.MembersInjector;

import thwy.cust.android.service.CustServiceApi;

public final class HouseActivity_MembersInjector implements MembersInjector<HouseActivity> {
	private final Provider<CustServiceApi> apiServiceProvider;

	public HouseActivity_MembersInjector(Provider<CustServiceApi> apiServiceProvider) {
		this.apiServiceProvider = apiServiceProvider;
	}

	public static MembersInjector<HouseActivity> create(Provider<CustServiceApi> apiServiceProvider) {
		return new HouseActivity_MembersInjector(apiServiceProvider);
	}

	@Override
	public void injectMembers(HouseActivity instance) {
		injectApiService(instance, apiServiceProvider.get());
	}

	public static void injectApiService(HouseActivity instance, CustServiceApi apiService) {
		// Writes the protected field directly, which works because this class shares the
		// activity's package.
		instance.apiService = apiService;
	}
}
