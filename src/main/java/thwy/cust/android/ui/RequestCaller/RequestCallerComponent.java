/*
 * Dagger component contract for the visitor invitation screen. It depends on the app component and
 * uses the activity module and this screen's module.
 */
package thwy.cust.android.ui.RequestCaller;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

/**
 * Activity的注入器
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, RequestCallerModule.class})
public interface RequestCallerComponent extends BaseComponent{

    void inject(RequestCallerActivity activity);

    // Returns the concrete presenter that the activity keeps as its presenter.
    RequestCallerPresenterImpl getPresenter();

}
