package thwy.cust.android.ui.Splash;

import gq.d_2;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

@d_2(a = {ActivityModule.class, SplashModule.class}, b = AppComponent.class)
@PerActivity
public interface SplashComponent extends BaseComponent {

    // SplashActivity calls this once in onCreate, and the presenter's view comes from
    // SplashModule.
    SplashPresenter providePresenter();

}
