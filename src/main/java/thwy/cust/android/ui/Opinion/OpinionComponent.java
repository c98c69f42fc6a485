package thwy.cust.android.ui.Opinion;

import gq.d_2;

import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.BaseComponent;
import thwy.cust.android.ui.Base.PerActivity;

/**
 * 声明注入器
 */
@PerActivity
@d_2(a = {ActivityModule.class,OpinionModule.class},b = AppComponent.class)
public interface OpinionComponent extends BaseComponent{
    // OpinionActivity calls inject, then calls providePresenter once and keeps the returned
    // presenter.
    void inject(OpinionActivity activity);

    OpinionPresenter providePresenter();
}
