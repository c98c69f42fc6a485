/*
 * Dagger component for the caller screen that combines ActivityModule and CallerModule on top of
 * AppComponent. DaggerCallerComponent implements inject and presenter.
 */
package thwy.cust.android.ui.Caller;

import dagger.Component;

import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.PerActivity;

@Component(modules = {ActivityModule.class,CallerModule.class},dependencies = AppComponent.class)
@PerActivity
public interface CallerComponent extends BaseComponent{
    void inject(CallerActivity activity);

    CallerPresenter presenter();
}
