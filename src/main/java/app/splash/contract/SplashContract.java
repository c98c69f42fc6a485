/*
 * Declares the splash screen's view callbacks for navigation, the skip countdown and the banner
 * image, and the presenter steps that start the launch timer, show an ad banner, skip to home and
 * open the banner.
 */
package app.splash.contract;

import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.ui.Base.BaseView;

public interface SplashContract {

    interface View2 extends BaseView {
        void initListener();

        void initBaiDu();

        void toLeadActivity();

        void toLoginActivity();

        void toAgreementActivity();

        void toMainActivity();

        void toMyWebViewActivity(String title, String url);

        void setTvSkip(long l);

        void setImUrl(String imageURL);

        void getLanvaNoAdInfo(String type);

        void stopCountDown();
    }

    interface Presenter {
        void start();

        void showBanner(BannerInfoBean banner);

        void skipToHome();

        void onBannerClick();
    }
}
