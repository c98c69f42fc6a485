/*
 * Per-activity component for the notification screen. It combines ActivityModule and NotifyModule,
 * depends on AppComponent, and exposes the presenter and an injection hook.
 */
package thwy.cust.android.ui.Notify;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.PerActivity;

@PerActivity
@Component(modules = {ActivityModule.class,NotifyModule.class},dependencies = AppComponent.class)
public interface NotifyComponent extends AppComponent {

    NotifyPresenter presenter();

    void inject(NotifyActivity view);
}
