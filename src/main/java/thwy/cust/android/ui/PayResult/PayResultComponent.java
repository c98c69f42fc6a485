/*
 * Declares the per-activity injection graph for the payment result screen, combining
 * ActivityModule and PayResultModule with the app-wide AppComponent. The activity calls inject,
 * then getPresenter.
 */
package thwy.cust.android.ui.PayResult;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

/**
 * 支付结果
 */
@PerActivity
@Component(modules = {ActivityModule.class, PayResultModule.class}, dependencies = AppComponent.class)
public interface PayResultComponent extends BaseComponent {
    void inject(PayResultActivity activity);

    PayResultPresenter getPresenter();
}
