/*
 * Shows the splash layout, builds a SplashPresenter through the generated component, starts it,
 * and requests a location fix. The presenter later calls back into the navigation and ad methods
 * here. The ad lookup sends a request and passes the parsed banner, or null on any failure, to
 * presenter.handleAd. That method then opens the ad screen or falls back to login or main.
 * Location results are saved in AppPrefs, and back presses are swallowed so the user cannot leave
 * the splash screen early.
 */
package thwy.cust.android.ui.Splash;

import com.google.gson.reflect.TypeToken;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Lead.LeadActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.ADActivity;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.utils.LocationHelper;

public class SplashActivity extends BaseActivity implements SplashContract.View2 {

    /**
     * Assigned in onCreate and used later by the ad request callbacks to report the result.
     */
    private SplashContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // SplashModule receives this activity as the view, so every navigation call the presenter
        // makes lands back on this instance.
        presenter = DaggerSplashComponent.builder().setAppComponent(getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .setSplashModule(new SplashModule(this))
                .build().providePresenter();
        // start only schedules the delayed decision, so the location request that follows still
        // runs while the splash is showing.
        presenter.start();
        getMyLocation();
        AppPrefs.getInstance().setShow(true);
    }

    @Override
    public void exit() {
        finish();
        // finish alone would close only this screen. System.exit(0) then ends the whole process.
        System.exit(0);
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        // Finishing here removes the splash from the back stack, so pressing back on login does
        // not return to it. The ad and lead paths do not finish the splash.
        finish();
    }

    @Override
    public void toADActivity(BannerInfoBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ADActivity.class);
        intent.putExtra(ADActivity.LanvaNoADInfo, bean);
        startActivity(intent);
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void getProtocol(String protocolId) {
        addRequest(CustServiceApi.getCustomUrl(protocolId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);

            }

            @Override
            protected void onError(Throwable t, boolean network, String code) {

            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onComplete() {

            }
        });
    }

    @Override
    public void toLeadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LeadActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key-down, so it never reaches the default handling that
        // would close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A request is made only when GPS is enabled and fine-location permission is already granted.
     * Otherwise the method logs and returns without asking the user for anything.
     */
    public void getMyLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.e("sssss", "没有定位权限");
                return;
            }
            LocationHelper.getInstance().requestLocation(new LocationListener());
        } else {
            Log.e("sssss", "系统检测到未开启GPS定位服务");
        }
    }

    @Override
    public void getLanvaNoAdInfo(String type) {
        addRequest(CustServiceApi.getAdvertisingInfoByType("", type), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String result) {
                super.onResult(success, result);
                // On success the JSON body is parsed into a BannerInfoBean. An unsuccessful result
                // or a transport error sends null, so the presenter falls back to login or main.
                if (success) {
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<BannerInfoBean>() {
                    }.getType();
                    BannerInfoBean bean = gson.fromJson(result, type1);
                    presenter.handleAd(bean);
                } else {
                    presenter.handleAd(null);
                }
            }

            @Override
            protected void onError(Throwable t, boolean network, String code) {
                presenter.handleAd(null);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onComplete() {

            }
        });
    }

    /**
     * Static, so it keeps no reference to the activity. A null fix stores an empty string.
     * Otherwise longitude comes first, so lat 31.2 and lon 121.5 is stored as "121.5,31.2".
     */
    public static class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                AppPrefs.getInstance().setLocation("");
                Log.e("sssss", "location==null");
                return;
            }
            Log.e("sssss", "city:" + location.getCity());
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            Log.e("sssss", "lat:" + lat + ",lon:" + lon);
            AppPrefs.getInstance().setLocation(lon + "," + lat);
        }
    }
}
