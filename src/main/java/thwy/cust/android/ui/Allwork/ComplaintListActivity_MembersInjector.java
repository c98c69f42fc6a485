/*
 * Fills ComplaintListActivity's @Inject service field. injectMembers takes a fresh value from the
 * Provider on each call, and the static injectService writes it straight into the field. The
 * injection has to run on an instance before any code reads its service field.
 */
package thwy.cust.android.ui.Allwork;

import dagger.MembersInjector;

import javax.inject.Provider;

import thwy.cust.android.service.CustServiceApi;

@SuppressWarnings("unchecked")
public final class ComplaintListActivity_MembersInjector implements MembersInjector<ComplaintListActivity> {
  private final Provider<CustServiceApi> serviceProvider;


  public ComplaintListActivity_MembersInjector(
      Provider<CustServiceApi> serviceProvider) {
    this.serviceProvider = serviceProvider;

  }

  public static MembersInjector<ComplaintListActivity> create(
      Provider<CustServiceApi> serviceProvider) {
    return new ComplaintListActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ComplaintListActivity instance) {
    // Whether repeated calls return the same CustServiceApi depends on the Provider; with
    // AppModule's @Singleton binding, one component hands out one shared instance.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(ComplaintListActivity instance, CustServiceApi service) {
    instance.service = service;
  }
}
