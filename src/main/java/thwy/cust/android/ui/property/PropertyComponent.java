/*
 * Declares the Dagger component, scoped per activity and built on the app component, that supplies
 * the property presenter and injects the property activity.
 */
package thwy.cust.android.ui.property;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.PerActivity;

@Component(modules = {ActivityModule.class, PropertyModule.class}, dependencies = {AppComponent.class})
@PerActivity
public interface PropertyComponent extends AppComponent {
    PropertyPresenter providePresenter();
    void inject(PropertyActivity activity);
}
