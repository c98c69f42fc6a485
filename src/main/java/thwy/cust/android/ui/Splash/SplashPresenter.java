/*
 * Decides where the splash screen goes after a three-second delay on the main thread. For the
 * lead-screen builds, the install time is compared with a value saved in AppPrefs. The lead screen
 * opens if install time is larger; otherwise the view is asked to fetch the ad of type "2". The
 * view then reports that ad back through handleAd. Every other outcome goes to login when no user
 * is stored, and to main when one is.
 */
package thwy.cust.android.ui.Splash;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.AppInstallTime;

public class SplashPresenter implements SplashContract.Presenter {

    /**
     * Supplied at construction and receives every navigation call this presenter makes.
     */
    private SplashContract.View2 view;
    /**
     * Only loadUserBean is used, and a null result means no stored user.
     */
    private UserModel userModel;

    @Inject
    public SplashPresenter(SplashContract.View2 view, UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // Wait three seconds on the main thread before deciding where to go
        Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) x -> {
                    // Only builds whose VERSION_TYPE starts with "lanvano" take the lead-screen
                    // and ad path. All other builds go straight to login or main.
                    String vesionType = App.getApplication().getString(R.string.VERSION_TYPE);
                    if (vesionType.startsWith("lanvano")) {
                        // The value comes from getVersionCode but is compared as a time. With an
                        // install time of 1,700 against a stored 1,600, the lead screen opens;
                        // with equal values, the ad path is taken.
                        long lastUpdateTime = AppPrefs.getInstance().getVersionCode();
                        long firstLoadTime = AppInstallTime.getFirstInstallTime(App.getInstance().getApplicationContext());
                        if (firstLoadTime > lastUpdateTime) {
                            view.toLeadActivity();
                        } else {
                            view.getLanvaNoAdInfo("2");
                        }
                    } else if (userModel.loadUserBean() == null) {
                        view.toLoginActivity();
                    } else {
                        view.toMainActivity();
                    }
                });
    }

    @Override
    public void handleAd(BannerInfoBean bean) {
        // Null arrives when the ad request failed, returned unsuccessfully, or parsed to nothing.
        // Any non-null bean opens the ad screen, even if its fields are empty.
        if (bean == null) {
            if (userModel.loadUserBean() == null) {
                view.toLoginActivity();
            } else {
                view.toMainActivity();
            }
        } else {
            view.toADActivity(bean);
        }
    }
}
