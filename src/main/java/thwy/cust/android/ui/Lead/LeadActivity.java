/*
 * Runs the launch screen: on the first start after the install value grows it shows a five-page
 * guide pager, otherwise it shows the splash image and goes straight to the presenter. When a
 * finger drag hits the end of the last guide page, the splash image comes back and the same
 * presenter request runs. The presenter drives the SplashView callbacks, which inflate the pages,
 * attach the pager, wire the scroll listener, run the permission prompt and open the next screen.
 * scrolledToEnd and dragging are shared between the three pager callbacks and only make sense
 * together.
 */
package thwy.cust.android.ui.Lead;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import app.splash.impl.SplashPresenterImpl;
import app.splash.presenter.SplashPresenter;
import app.splash.view.SplashView;
import app.databinding.LeadBinding;
import app.ui.pager.ViewListPagerAdapter;

import permissions.PermissionRequester;
import permissions.PermissionResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.ui.About.FirstAgreementActivity;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.utils.AppInstallTime;

public class LeadActivity extends BaseActivity implements SplashView{
    private LeadBinding binding;
    private SplashPresenter presenter;
    private List<View> pageViews;
    private ViewListPagerAdapter pagerAdapter;
    /**
     * True while the selected page is the last one; set in onPageSelected and forced true for a
     * single-page list.
     */
    private boolean scrolledToEnd = false;
    /**
     * True only while the pager reports a finger drag; cleared after the end-of-guide action fires
     * so one drag triggers it once.
     */
    private boolean dragging = false;
    /**
     * Counts every permission result delivered, granted or denied, and is never reset.
     */
    private int grantedCount = 0;
    private String[] permissions;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lead);
        presenter = new SplashPresenterImpl(this);
        presenter.init();

        // 安装成功后，第一次进入要显示 引导页
        long saveVersionCode = AppPrefs.getInstance().getVersionCode();
        long VersionCode = AppInstallTime.getInstallTime(App.getInstance().getApplicationContext());
        // A larger install value than the stored one means a fresh install, so the guide shows.
        // The new value is saved at once, so quitting mid-guide skips the guide on the next
        // launch.
        if(VersionCode>saveVersionCode ){
            binding.splashImage.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            AppPrefs.getInstance().setVersionCode(VersionCode);
        }else {
            binding.splashImage.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            presenter.requestStoragePermission();
        }
    }

    @Override
    public void initView() {
        // The null check keeps repeated calls from inflating a second set of pages.
        if (pageViews == null) {
            pageViews = new ArrayList<>();
            pageViews.add(LayoutInflater.from(this).inflate(R.layout.activity_view1, null, false));
            pageViews.add(LayoutInflater.from(this).inflate(R.layout.activity_view2, null, false));
            pageViews.add(LayoutInflater.from(this).inflate(R.layout.activity_view3, null, false));
            pageViews.add(LayoutInflater.from(this).inflate(R.layout.activity_view4, null, false));
            pageViews.add(LayoutInflater.from(this).inflate(R.layout.activity_view5, null, false));
        }
    }

    @Override
    public void initViewPager() {
        pagerAdapter = new ViewListPagerAdapter(pageViews);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageSelected does not fire for the initial page, so a one-page list would
                // never mark its end without this.
                if (pageViews.size() == 1) {
                    scrolledToEnd = true;
                }
                // 标记：已经是最后一面了
                if (scrolledToEnd && dragging && positionOffsetPixels == 0) {
                    dragging = false;
                    binding.splashImage.setVisibility(View.VISIBLE);
                    presenter.requestStoragePermission();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 标记当前的viewpager的位置
                // 如果当前的位置是viewpager的最后一个，则标记为 true
                scrolledToEnd = position == (pageViews.size() - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 标记是否是滑动状态
                dragging = (state == 1);
            }
        });
    }

    @Override
    public void toLoginActivity() {
        Intent intent =new Intent();
        // Each navigation finishes this activity afterwards, so Back from the next screen does not
        // return to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void toAgreementActivity() {
        Intent intent =new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, FirstAgreementActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void toMainActivity() {
        Intent intent =new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void exit() {
        finish();
        // finish() alone would leave the process running; System.exit(0) ends it.
        System.exit(0);
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkPermission() {
        permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        PermissionRequester requester = new PermissionRequester(this);
        requester.request(permissions)
                .subscribe(new Consumer<PermissionResult>() {
                    @Override
                    public void accept(PermissionResult permissionResult) {
                        if (!permissionResult.granted) {
                            showMsg("拒绝授权可能会导致APP异常退出");
                        }
                        grantedCount++;
                        Log.e("查看权限信息", grantedCount + "");
                        // Continues only when as many results as requested permissions (eight)
                        // have arrived, whatever was granted.
                        if (grantedCount == permissions.length) {
                            presenter.requestStoragePermission();
                        }
                    }
                });
    }
}
