/*
 * Declares the activity-scoped Dagger component that combines ActivityModule and OpinionModule on
 * top of AppComponent and exposes the opinion presenter.
 */
package thwy.cust.android.ui.Opinion;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

/**
 * 声明注入器
 */
@PerActivity
@Component(modules = {ActivityModule.class,OpinionModule.class},dependencies = AppComponent.class)
public interface OpinionComponent extends BaseComponent{
    void inject(OpinionActivity activity);

    OpinionPresenter providePresenter();
}
