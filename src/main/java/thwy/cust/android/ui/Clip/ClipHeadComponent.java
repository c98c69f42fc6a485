/*
 * Dagger component for the head-clipping screen, scoped per activity. It takes the view from
 * ClipHeadModule and the service from AppComponent, hands out the presenter and fills the
 * activity's injected field.
 */
package thwy.cust.android.ui.Clip;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@PerActivity
@Component(modules = {ActivityModule.class, ClipHeadModule.class}, dependencies = AppComponent.class)
public interface ClipHeadComponent extends BaseComponent {
    ClipHeadPresenter presenter();
    void inject(ClipHeadActivity clipHeadActivity);
}
