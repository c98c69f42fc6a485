package app.ui.design;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.PerActivity;

/**
 * Lists the modules and the component this one depends on, and scopes it per activity.
 */
@gq.d_2(
        a = {ActivityModule.class, DesignModule.class},
        b = AppComponent.class
)
@PerActivity
public interface DesignComponent {
    DesignPresenter getPresenter();
}
