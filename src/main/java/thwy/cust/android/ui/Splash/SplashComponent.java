/*
 * Declares the Dagger component for the splash screen. It combines ActivityModule and
 * SplashModule, depends on AppComponent, and is scoped per activity.
 */
package thwy.cust.android.ui.Splash;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@Component(modules = {ActivityModule.class, SplashModule.class}, dependencies = AppComponent.class)
@PerActivity
public interface SplashComponent extends BaseComponent {

    SplashPresenter providePresenter();

}
