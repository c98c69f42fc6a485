/*
 * Dagger component for the room list screen. It needs ActivityModule, HouseListModule and the
 * app-wide AppComponent, injects the activity and hands out its presenter.
 */
package thwy.cust.android.ui.HouseList;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@PerActivity
@dagger.Component(
        modules = {ActivityModule.class, HouseListModule.class},
        dependencies = AppComponent.class
)
public interface HouseListComponent extends BaseComponent{
    void inject(HouseListActivity activity);

    HouseListPresenter getPresenter();

}
