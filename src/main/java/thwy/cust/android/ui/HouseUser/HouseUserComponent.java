/*
 * Dagger component for the house-user screen, built on AppComponent plus the activity and
 * HouseUser modules; it injects the activity's fields and hands out its presenter.
 */
package thwy.cust.android.ui.HouseUser;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@Component(
        dependencies = {AppComponent.class}, modules = {ActivityModule.class, HouseUserModule.class})
@PerActivity
public interface HouseUserComponent extends BaseComponent {

    void inject(HouseUserActivity baseActivity);

    HouseUserPresenter getPresenter();

}
