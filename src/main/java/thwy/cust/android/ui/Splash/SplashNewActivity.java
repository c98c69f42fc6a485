/*
 * A splash screen whose presenter is constructed directly with this activity as its view. The
 * presenter drives the flow by calling the listener, location, ad, countdown and navigation
 * methods here. The ad reply is parsed into a BannerInfoBean and handed to presenter.showBanner,
 * or null on failure. setTvSkip must run before an ad image loads, because the image's success
 * callback starts the timer that setTvSkip creates. The timer ending, a failed image load, or a
 * tap on skip all lead to presenter.skipToHome.
 */
package thwy.cust.android.ui.Splash;

import com.google.gson.reflect.TypeToken;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;

import app.databinding.ActivitySplashNewBinding;

import http.RequestCallback;

import app.splash.contract.SplashContract;
import app.splash.presenter2.SplashPresenter;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.About.FirstAgreementActivity;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Lead.LeadActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.utils.LocationHelper;

public class SplashNewActivity extends BaseActivity implements SplashContract.View2 {

    private SplashContract.Presenter presenter;
    private ActivitySplashNewBinding binding;

    /**
     * Created by setTvSkip, started only once the ad image has loaded, and cancelled by
     * stopCountDown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_new);
        presenter = new SplashPresenter(this);
        presenter.start();
    }

    @Override
    public void initListener() {
        // Both taps are forwarded to the presenter, so the skip and ad-click behaviour is decided
        // there rather than here.
        binding.tvSkip.setOnClickListener(v -> presenter.skipToHome());
        binding.imgAd.setOnClickListener(v -> presenter.onBannerClick());
    }

    @Override
    public void initBaiDu() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Same gating as the location request elsewhere: GPS must be on and fine-location
        // permission already granted, or it only logs. The fix is stored as "lon,lat", or as an
        // empty string when null.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.e("sssss", "没有定位权限");
                return;
            }
            LocationHelper.getInstance().requestLocation(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location == null) {
                        AppPrefs.getInstance().setLocation("");
                        return;
                    }
                    double lat = location.getLatitude();
                    double lon = location.getLongitude();
                    Log.e("sssss", "lat:" + lat + ",lon:" + lon);
                    AppPrefs.getInstance().setLocation(lon + "," + lat);
                }
            });
        } else {
            Log.e("sssss", "系统检测到未开启GPS定位服务");
        }
    }

    @Override
    public void toLeadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LeadActivity.class);
        // Unlike the login, main, web and agreement paths, this one does not finish the splash
        // screen.
        startActivity(intent);
    }

    @Override
    public void getLanvaNoAdInfo(String type) {
        addRequest(CustServiceApi.getAdvertisingInfoByType("", type), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String result) {
                super.onResult(success, result);
                // A successful reply is parsed into a BannerInfoBean. An unsuccessful result or an
                // error passes null so the presenter can move on without an ad.
                if (success) {
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<BannerInfoBean>() {
                    }.getType();
                    BannerInfoBean bean = gson.fromJson(result, type1);
                    presenter.showBanner(bean);
                } else {
                    presenter.showBanner(null);
                }
            }

            @Override
            protected void onError(Throwable t, boolean network, String code) {
                presenter.showBanner(null);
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
    public void toLoginActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setTvSkip(long duration) {
        // Ticks every second. Adding 1 to the whole seconds left makes the label round up: with
        // 4,990 ms left it reads 5, and with 999 ms left it reads 1, never 0.
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSkip.setText("跳过 " + (millisUntilFinished / 1000 + 1) + " s");
            }

            @Override
            public void onFinish() {
                // Reaching the end of the countdown behaves exactly like pressing skip.
                presenter.skipToHome();
            }
        };
    }

    @Override
    public void setImUrl(String url) {
        // fit scales the image to the ImageView's size. On failure the bundled splash image is
        // shown and onError skips ahead, so the skip button and countdown appear only after a
        // successful load.
        Picasso.with(this).load(url)
                .fit()
                .error(R.mipmap.app_splash)
                .into(binding.imgAd, new Callback() {
                    @Override
                    public void onSuccess() {
                        binding.tvSkip.setVisibility(View.VISIBLE);
                        countDownTimer.start();
                    }

                    @Override
                    public void onError() {
                        presenter.skipToHome();
                    }
                });
    }

    @Override
    public void toMyWebViewActivity(String title, String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        // Passes the title, the URL and an ad flag as extras, then finishes the splash so back
        // from the web page does not return here.
        intent.putExtra("heading", title);
        intent.putExtra("url", url);
        intent.putExtra("isLanvaNoAD", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void toAgreementActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, FirstAgreementActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void stopCountDown() {
        // The null check covers calls made before setTvSkip has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops any pending tick or finish callback from touching the binding or
        // presenter after the activity is gone.
        stopCountDown();
        super.onDestroy();
    }
}
