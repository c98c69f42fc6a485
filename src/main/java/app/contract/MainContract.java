/*
 * Declares MainView, which adds navigation and a banner dialog to BaseView, and MainListener,
 * which receives an Intent to start from and banner clicks carrying a BannerInfoBean.
 */
package app.contract;

import android.content.Intent;

import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.ui.Base.BaseView;

public interface MainContract {
    interface MainView extends BaseView {
        void initListener();
        void showLanvaNoAdDialog(BannerInfoBean bannerInfoBean);
        void toMainActivity();
        void toMyWebViewActivity(String title, String url);
    }

    interface MainListener {
        void onStartIntent(Intent intent);
        void onBannerClick(BannerInfoBean bannerInfoBean);
    }
}
