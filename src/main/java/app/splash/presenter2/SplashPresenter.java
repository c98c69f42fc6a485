/*
 * Decides where the app goes after the splash. start waits three seconds, then dispatchLaunch
 * either shows the lead screen after a version change, asks for ad info, or skips straight on.
 * showBanner shows the ad with a countdown, and skipToHome picks login or main by whether a user
 * is stored. The finished flag, set when the banner is clicked, stops later skips from navigating
 * again.
 */
package app.splash.presenter2;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.AppInstallTime;
import thwy.cust.android.utils.StringUtils;
import app.splash.contract.SplashContract;

public class SplashPresenter implements SplashContract.Presenter {
    private final SplashContract.View2 view;
    private final UserModel userModel;
    /**
     * Set only by onBannerClick; once true, skipToHome does nothing.
     */
    private boolean finished;
    private BannerInfoBean banner;

    public SplashPresenter(SplashContract.View2 view) {
        this.view = view;
        this.userModel = new UserModel();
        this.finished = false;
    }

    @Override
    public void start() {
        view.initListener();
        view.initBaiDu();
        AppPrefs.getInstance().setShow(true);
        view.postDelayed(this::dispatchLaunch, 3000);
    }

    private void dispatchLaunch() {
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")) {
            long savedVersion = AppPrefs.getInstance().getVersionCode();
            // An installed version code above the one saved in preferences sends the user to the
            // lead screen instead of the ad.
            if (AppInstallTime.getAppVersionCode(App.getInstance().getApplicationContext()) > savedVersion) {
                view.toLeadActivity();
                return;
            }
            view.getLanvaNoAdInfo("2");
        } else {
            skipToHome();
        }
    }

    @Override
    public void showBanner(BannerInfoBean bannerInfo) {
        this.banner = bannerInfo;
        if (bannerInfo != null) {
            // Playback duration is in seconds and is converted to milliseconds, so 5 gives 5000;
            // zero or negative falls back to 3000.
            long delay = bannerInfo.getPlaybackDuration() > 0
                    ? bannerInfo.getPlaybackDuration() * 1000L
                    : 3000;
            view.setTvSkip(delay);
            view.setImUrl(bannerInfo.getImageURL());
        } else {
            skipToHome();
        }
    }

    @Override
    public void skipToHome() {
        if (finished) {
            return;
        }
        view.stopCountDown();
        if (userModel.loadUserBean() == null) {
            view.toLoginActivity();
        } else {
            view.toMainActivity();
        }
    }

    @Override
    public void onBannerClick() {
        finished = true;
        if (banner == null) {
            return;
        }
        String url = banner.getContentURL();
        if (StringUtils.isEmpty(url)) {
            // Without a content URL, the page address is built from the server base, a fixed path
            // and the banner id.
            url = App.getApplication().getString(R.string.SERVICE_IP_PORT)
                    + "PropertyManagement/Web/Notice/HomepageAdvertisementView/"
                    + banner.getId();
        }
        view.toMyWebViewActivity("活动详情", url);
    }
}
