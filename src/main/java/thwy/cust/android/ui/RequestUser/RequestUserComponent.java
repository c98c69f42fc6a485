/*
 * Dagger component contract for the household invitation screen. It depends on the app component
 * and uses the activity module and this screen's module.
 */
package thwy.cust.android.ui.RequestUser;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

/**
 * Activity的注入器
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, RequestUserModule.class})
public interface RequestUserComponent extends BaseComponent{

    void inject(RequestUserActivity activity);

    // Returns the concrete presenter that the activity keeps as its presenter.
    RequestUserPresenterImpl getPresenter();
}
