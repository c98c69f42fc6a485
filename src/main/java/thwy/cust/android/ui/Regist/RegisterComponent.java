/*
 * Per-activity Dagger component for the register screen. It combines ActivityModule and
 * RegisterModule with the app-wide AppComponent and exposes the presenter.
 */
package thwy.cust.android.ui.Regist;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@PerActivity
@Component(
        modules = {
                ActivityModule.class,
                RegisterModule.class
        },
        dependencies = AppComponent.class
)
public interface RegisterComponent extends BaseComponent {

    RegisterPresenter getPresenter();
}
