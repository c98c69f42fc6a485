/*
 * The Dagger component for the bill screen, built from the activity and BillInfoModule on top of
 * AppComponent, whose context and service it can use.
 */
package thwy.cust.android.ui.BillInfo;

import dagger.Component;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

/**
 * 账单详情
 */
@PerActivity
@Component(modules = {ActivityModule.class, BillInfoModule.class}, dependencies = AppComponent.class)
public interface BillInfoComponent extends BaseComponent {

    // Returns a new presenter on every call.
    BillInfoPresenter getPresenter();

    void injectBillInfoActivity(BillInfoActivity billInfoActivity);
}
