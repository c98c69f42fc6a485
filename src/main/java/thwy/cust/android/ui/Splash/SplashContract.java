/*
 * Defines the split between the splash screen and its presenter. The presenter starts the flow and
 * receives the ad result, while the view handles navigation, exit and network requests. Model
 * declares no methods.
 */
package thwy.cust.android.ui.Splash;

import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.ui.Base.BaseView;

public interface SplashContract {
    interface Model {

    }

    interface View2 extends BaseView {

        void exit();

        void toLoginActivity();

        void toADActivity(BannerInfoBean bean);

        void toMainActivity();

        void getProtocol(String id);

        void toLeadActivity();

        void getLanvaNoAdInfo(String type);
    }

    interface Presenter {

        void start();

        void handleAd(BannerInfoBean bean);
    }
}
