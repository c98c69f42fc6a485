/*
 * Factory that builds a new SelectCityPresenter from the view its provider yields, so each get
 * gives a separate presenter. create is a static shorthand for the constructor.
 */
package thwy.cust.android.ui.SelectCity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  private final Provider<SelectCityContract.View2> viewProvider;

  public SelectCityPresenter_Factory(Provider<SelectCityContract.View2> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectCityPresenter get() {
    return new SelectCityPresenter(viewProvider.get());
  }

  public static Factory<SelectCityPresenter> create(Provider<SelectCityContract.View2> viewProvider) {
    return new SelectCityPresenter_Factory(viewProvider);
  }
}
