/*
 * Dagger component for the select-city screen, scoped per activity and built from ActivityModule,
 * SelectCityModule and the app component. It injects the activity and hands out presenters.
 */
package thwy.cust.android.ui.SelectCity;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@PerActivity
@Component(
  modules = {ActivityModule.class, SelectCityModule.class},
  dependencies = AppComponent.class
)
public interface SelectCityComponent extends BaseComponent {
    void inject(SelectCityActivity selectCityActivity);
    SelectCityPresenter getPresenter();
}
