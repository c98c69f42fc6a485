/*
 * Declares the Dagger graph for the About screen: it combines ActivityModule and AboutModule and
 * depends on AppComponent. It injects the activity and exposes the presenter, and is scoped per
 * activity.
 */
package thwy.cust.android.ui.About;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@dagger.Component(modules = {ActivityModule.class, AboutModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface AboutComponent extends BaseComponent {
    void inject(AboutActivity aboutActivity);

    AboutPresenterImpl getPresenter();
}
