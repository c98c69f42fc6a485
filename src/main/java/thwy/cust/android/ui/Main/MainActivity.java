/*
 * Main tabbed screen whose behaviour is driven by MainPresenter through the HomeView callbacks.
 * onCreate creates the presenter and calls onStart, and every onResume calls initData. The
 * presenter then asks the view to build the pager, recolour the tab icons and labels, redirect to
 * login, check for updates, open doors over Bluetooth, load house bindings and register the JPush
 * alias and tags. Network calls go through addRequest with a RequestCallback that shows progress
 * while running, passes successes back to the presenter and turns failures into messages. The
 * JPush alias sequence stored in AppPrefs links checkJPush to OnJPushAliasCallBack.
 */
package thwy.cust.android.ui.Main;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.ui.pager.FragmentListPagerAdapter;
import app.contract.HomeContract;
import app.databinding.MainActivityBinding;
import app.home.ServiceFragment;
import app.banner.MainPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.service.BluetoothControl;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.Fragment.HomeFragment;
import thwy.cust.android.ui.Main.Fragment.ShopFragment;
import thwy.cust.android.ui.Main.Fragment.UserFragment;
import thwy.cust.android.ui.OpenDoor.OpenDoorActivity;
import thwy.cust.android.ui.OpenDoor.TslKeyActivity;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.UpdateChecker;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity implements HomeContract.HomeView {
    private MainActivityBinding binding;
    private HomeContract.HomeCallback presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        presenter = new MainPresenter(this);
        presenter.onStart();
        binding.openDoorView.setVisibility(View.GONE);
        binding.onekeyOpenDoorBox.setVisibility(View.GONE);

        // These prefix checks must match initViewPager. "nuode" hides both the design and
        // community tabs because their pages are not added. "lanvano" hides only the design tab.
        if (getString(R.string.VERSION_TYPE).startsWith("nuode")) {
            binding.designText.setVisibility(View.GONE);
            binding.communityText.setVisibility(View.GONE);
        }
        if (getString(R.string.VERSION_TYPE).startsWith("lanvano")) {
            binding.designText.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化ViewPager
     */
    @Override
    public void initViewPager() {
        //fragment的适配器
        List<Fragment> list = new ArrayList<>();
        // Pages are ordered Home, Service, Shop, User, which gives indices 0 to 3. For a "nuode"
        // build only Home and User are added.
        list.add(HomeFragment.newInstance());
        if (!getString(R.string.VERSION_TYPE).startsWith("nuode")) {
            list.add(new ServiceFragment());
            list.add(new ShopFragment());
        }
        list.add(UserFragment.newInstance());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list);
        binding.viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every tab's fragment alive, so
        // switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(list.size());
        // Swiping is disabled, so pages change only through switchView.
        binding.viewPager.setPagingEnabled(false);
    }

    @Override
    public void initListener() {
        // The indices follow the page order in initViewPager: designText opens index 1
        // (ServiceFragment) and communityText opens index 2 (ShopFragment).
        binding.indexText.setOnClickListener(view -> presenter.onTabSelected(0));
        binding.communityText.setOnClickListener(view -> presenter.onTabSelected(2));
        binding.designText.setOnClickListener(view -> presenter.onTabSelected(1));
        binding.userText.setOnClickListener(view -> presenter.onTabSelected(3));
    }

    @Override
    public void switchView(int position) {
        // The false argument switches the page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
    }

    public void toCommunity(int position) {
        // Uses the same presenter path as the tab clicks, so the icon and colour updates that
        // follow from onTabSelected stay consistent.
        presenter.onTabSelected(position);
    }

    @Override
    public void setStatusBarLightMode(boolean bool) {
        initStatusBar(bool);
    }

    @Override
    public void setTvIndexDrawable(@DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(this, id);
        // setCompoundDrawables draws using the drawable's own bounds, so the icon is first sized
        // to a 20dp square converted to pixels.
        drawable.setBounds(0, 0, (int) DensityUtils.dip2px(this, 20), (int) DensityUtils.dip2px(this, 20));
        // Places the icon above the tab text.
        binding.indexText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setTvCommunityDrawable(@DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(this, id);
        drawable.setBounds(0, 0, (int) DensityUtils.dip2px(this, 20), (int) DensityUtils.dip2px(this, 20));
        binding.communityText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setTvDesignDrawable(@DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(this, id);
        drawable.setBounds(0, 0, (int) DensityUtils.dip2px(this, 20), (int) DensityUtils.dip2px(this, 20));
        binding.designText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setTvUserDrawable(@DrawableRes int id) {
        Drawable drawable = ContextCompat.getDrawable(this, id);
        drawable.setBounds(0, 0, (int) DensityUtils.dip2px(this, 20), (int) DensityUtils.dip2px(this, 20));
        binding.userText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setTvIndexColor(int color) {
        // The color argument is a resource id, resolved to an actual colour here.
        binding.indexText.setTextColor(getResources().getColor(color));
    }

    @Override
    public void setTvCommunityColor(int color) {
        binding.communityText.setTextColor(getResources().getColor(color));
    }

    @Override
    public void setTvDesignColor(int color) {
        binding.designText.setTextColor(getResources().getColor(color));
    }

    @Override
    public void setTvUserColor(int color) {
        binding.userText.setTextColor(getResources().getColor(color));
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        // finish removes the main screen, so going back from login does not return here.
        finish();
    }

    @Override
    public void checkUpdate() {
        new UpdateChecker(this).check();
    }

    @Nullable
    @Override
    public BluetoothControl initOneKeyControl() {
        // getDefaultAdapter returns null on devices without Bluetooth. In that case the enable
        // request is skipped, but init is still attempted.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The user is asked to turn Bluetooth on. The code does not wait for the answer, so
            // init below may run while Bluetooth is still off.
            startActivityForResult(enableBtIntent,
                    0xF008);
        }
        BluetoothControl bluetoothControl = new OpenDoorCallback();
        // When init fails, null is returned after a message, so callers of this @Nullable method
        // must check for it.
        if (!bluetoothControl.init(this)) {
            showMsg("无法初始化蓝牙设备");
            return null;
        }
        return bluetoothControl;
    }

    @Override
    public void isOpenBlue() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // There are three outcomes: enabled opens the door screen, no adapter reports missing
        // support, and disabled asks the user to turn Bluetooth on.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            toOpenDoorActivity();
        } else if (bluetoothAdapter == null) {
            showMsg("此设备不支持蓝牙");
        } else {
            showMsg("该功能需要打开蓝牙");
        }
    }

    @Override
    public void toOpenDoorActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, OpenDoorActivity.class);
        // Unlike toLoginActivity, this does not finish, so back returns to the main screen.
        startActivity(intent);
    }

    @Override
    public void tslOpenDoor() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, TslKeyActivity.class);
        startActivity(intent);
    }

    @Override
    public void initHouse(String projectNo, String building, String doorNo) {
        addRequest(new CustServiceApi().getBindingRoomList(projectNo, building, doorNo), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                super.onResult(isSuccess, result);
                if (isSuccess) {
                    // A successful binding-room result goes to the presenter. A failure shows
                    // result as text.
                    presenter.onResultReceived(result);
                } else {
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean isShowToast, String resultMsg) {
                showMsg(resultMsg);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator.
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void checkJPush(String mobilePhoneNumber) {
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            // Push is resumed if it was stopped, so the alias and tag calls below can take effect.
            JPushInterface.resumePush(getApplicationContext());
        }
        // A fresh random sequence is saved with the alias before any JPush call.
        // OnJPushAliasCallBack drops results whose sequence differs from this one.
        int sequence = new Random().nextInt();
        AppPrefs.getInstance().setAlias(mobilePhoneNumber);
        AppPrefs.getInstance().setJpushSequence(sequence);
        /** 判断推送别名是否存在 */
        if (AppPrefs.getInstance().isAliasSet()) {
            // When an alias is already recorded, it is only re-queried if more than 2000 ms have
            // passed since the time stored in AppPrefs. This avoids repeated queries on every
            // resume.
            if (System.currentTimeMillis() - AppPrefs.getInstance().getTime() > 2000) {
                Log.e("查看推送标签的状态", "001");
                JPushInterface.getAlias(getApplicationContext(), sequence);
            }
        } else {
            Log.e("查看推送标签的状态", "002");
            /** 没有推送别名,设置推送别名 */
            JPushInterface.setAlias(getApplicationContext(), sequence, mobilePhoneNumber);
        }

        /**设置tag*/
        if (!AppPrefs.getInstance().isTagsSet()) {
            // Tags are requested only until AppPrefs records them as set.
            presenter.setupTags();
        }
    }

    @Override
    public void setTags(Set<String> tags) {
        Log.e("查看推送标签的状态", "003");
        // This uses sequence 0, not the stored alias sequence, and the flag is set right away
        // without waiting for a result.
        JPushInterface.setTags(getApplicationContext(), 0, tags);
        AppPrefs.getInstance().setTagsSet(true);
    }

    @Override
    public void getLoadKeyDoor(String projectNo, String doorNo) {
        addRequest(new CustServiceApi().loadKeyDoor(projectNo, doorNo), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                super.onResult(isSuccess, result);
                if (isSuccess) {
                    // A successful key-door load re-attaches this activity to the presenter.
                    presenter.onAttach(MainActivity.this);
                } else {
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean isShowToast, String resultMsg) {
                showMsg(resultMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just the first start.
        presenter.initData();
    }

    /**
     * 重写back方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The whole task is sent to the background instead of finishing, so the main screen
            // stays alive behind the home screen.
            this.moveTaskToBack(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public class OpenDoorCallback extends BluetoothControl {
        @Override
        public void onResult(int result) {
            // Hides the progress indicator whatever the outcome. A result of 0 means the door
            // opened and any other value is reported as a failure.
            setProgressVisible(false);
            Log.e("蓝牙回调参数", "" + result);
            if (result == 0) {
                showMsg("开门成功");
            } else {
                showMsg("开门失败,请重试");
            }
        }
    }

    public class OnJPushAliasCallBack extends JPushMessageReceiver {
        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            Log.e("查看推送相关信息", "00002");
            // Results from older operations carry an outdated sequence and are ignored.
            if (jPushMessage.getSequence() != AppPrefs.getInstance().getJpushSequence()) {
                return;
            }
            if (jPushMessage.getErrorCode() != 0) {
                showMsg("获取/设置推送别名时错误(" + jPushMessage.getErrorCode() + ")");
                Log.e("aliasErr", "" + jPushMessage.getErrorCode());
                return;
            }
            String alias = jPushMessage.getAlias();
            Log.e("alias", alias);
            String loginMobile = AppPrefs.getInstance().getAlias();
            // With no stored login number there is nothing to compare the alias against.
            if (StringUtils.isEmpty(loginMobile)) {
                return;
            }
            // 这里判断的是当前登陆的账号和极光推送的账号index
            if (!loginMobile.equals(alias)) {
                // When the JPush alias differs from the logged-in number, the alias is marked
                // unset. The next checkJPush then takes the setAlias branch with loginMobile.
                AppPrefs.getInstance().setAliasSet(false);
                new Random().nextInt();
                AppPrefs.getInstance().setAlias(loginMobile);
            }
        }
    }

}
