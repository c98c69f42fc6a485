/*
 * Dagger component for the house screen: it combines the activity and house modules with the app
 * component, injects HouseActivity and hands out its presenter.
 */
package thwy.cust.android.ui.House;

import dagger.Component;

import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@Component(modules = { ActivityModule.class, HouseModule.class}, dependencies = {AppComponent.class})
@PerActivity
public interface HouseComponent extends BaseComponent {
  void injectMembers(HouseActivity instance);
  HousePresenter presenter();
}
