package thwy.cust.android.ui.Allwork;

import gq.g_2;

import javax.inject.Provider;

import thwy.cust.android.service.CustServiceApi;

@SuppressWarnings("unchecked")
public final class ComplaintListActivity_MembersInjector implements g_2<ComplaintListActivity> {
  private final Provider<CustServiceApi> serviceProvider;


  public ComplaintListActivity_MembersInjector(
      Provider<CustServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;

  }

  public static g_2<ComplaintListActivity> create(
      Provider<CustServiceApi> serviceProvider) {
    return new ComplaintListActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void a(ComplaintListActivity instance) {
    // Asks the provider again on every call. Whether the instance is shared depends on the
    // provider.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Writes the field directly, so service must stay visible within this package.
   */
  public static void injectService(ComplaintListActivity instance, CustServiceApi service) {
    instance.service = service;
  }
}
