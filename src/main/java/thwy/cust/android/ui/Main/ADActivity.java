/*
 * Shows a splash advert with a skip button and a countdown, then moves on to MainActivity.
 * onCreate builds a BannerAdPresenter around this view and hands it the launch intent; the
 * presenter then calls back into the view methods below. The handler's message 0 fires once a
 * second. Each tick decrements countdown, redraws the skip label and calls toMainActivity when the
 * count hits zero. The countdown field is shared by the Picasso callback, the handler and the
 * click listeners, and removing the handler's messages is the only way to stop the automatic
 * navigation.
 */
package thwy.cust.android.ui.Main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.contract.MainContract;
import app.databinding.AdActivityBinding;
import app.banner.BannerAdPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;

/**
 * 启动页
 */
public class ADActivity extends BaseActivity implements MainContract.MainView {
    public static String LanvaNoADInfo = "LanvaNoADInfo";
    private AdActivityBinding binding;
    /**
     * Seconds left before the automatic jump. The default of 3 is replaced by the banner's
     * playback duration once its image loads.
     */
    private int countdown = 3;
    private MainContract.MainListener presenter;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // countDown() runs before the text is built, so the label shows the
                    // already-decremented value. With countdown 3, the ticks show 2, 1 and then 0,
                    // and the third tick also navigates away.
                    binding.closeButton.setText("跳过 " + countDown() + "s");
                    // 发送空消息,1000ms后再调用此方法
                    if (countdown > 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ad);
        presenter = new BannerAdPresenter(this);
        presenter.onStartIntent(getIntent());
    }

    @Override
    public void initListener() {
        binding.closeButton.setOnClickListener(view -> toMainActivity());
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
    public void toMyWebViewActivity(String title, String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("heading", title);
        intent.putExtra("url", url);
        intent.putExtra("isLanvaNoAD", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLanvaNoAdDialog(BannerInfoBean bannerInfo) {
        if (bannerInfo != null) {
            Picasso.with(this).load(bannerInfo.getImageURL())
                    .fit()
                    .placeholder(R.mipmap.app_splash)
                    .into(binding.adImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            // A positive duration is cast to int and used as the count, and
                            // anything else falls back to 3. A duration of 5 gives labels 4, 3, 2,
                            // 1, 0 over five seconds.
                            countdown = bannerInfo.getPlaybackDuration() > 0 ? (int) bannerInfo.getPlaybackDuration() : 3;
                            binding.closeButton.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }

                        @Override
                        public void onError() {
                            // On a load failure the button appears but no tick is queued, so only
                            // a tap on skip leaves this screen.
                            binding.closeButton.setVisibility(View.VISIBLE);
                        }
                    });
            binding.adImage.setOnClickListener(view -> {
                /** 广告点击 */
                presenter.onBannerClick(bannerInfo);
                // Clears every pending tick so the countdown can no longer call toMainActivity
                // after the advert has been tapped.
                handler.removeCallbacksAndMessages(null);
            });
        } else {
            // With no banner, the skip button and the default three-second countdown start at
            // once.
            binding.closeButton.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * 返回倒计时的秒,计时完成自动跳转
     */
    private int countDown() {
        // The count reaches 0 exactly once because ticks stop being scheduled after that.
        countdown--;
        if (countdown == 0) {
            toMainActivity();
        }
        return countdown;
    }


    /**
     * 重写back方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back press means the splash can only be left by the skip button, the
        // countdown or an advert tap.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
