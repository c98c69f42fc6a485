/*
 * Sets the activity's apiService field. It can take the value from a provider through
 * injectMembers, or be given it directly through the static injectApiService, which the component
 * calls with the app component's service. The field is protected, so this class in the same
 * package can assign it.
 */
package thwy.cust.android.ui.SelectCity;

import javax.inject.Provider;

import dagger.MembersInjector;

import thwy.cust.android.service.CustServiceApi;

public final class SelectCityMembersInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<CustServiceApi> apiServiceProvider;

  public SelectCityMembersInjector(Provider<CustServiceApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SelectCityActivity> create(
      Provider<CustServiceApi> apiServiceProvider) {
    return new SelectCityMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      SelectCityActivity instance, CustServiceApi apiService) {
    instance.apiService = apiService;
  }
}
