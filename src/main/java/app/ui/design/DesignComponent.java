/*
 * Declares the Dagger component that DaggerDesignComponent implements: @PerActivity scoped,
 * depending on AppComponent, and exposing only the presenter getter.
 */
package app.ui.design;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.PerActivity;

@dagger.Component(
        modules = {ActivityModule.class, DesignModule.class},
        dependencies = AppComponent.class
)
@PerActivity
public interface DesignComponent {
    DesignPresenter getPresenter();
}
