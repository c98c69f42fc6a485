/*
 * Switches a door-verification page between its states through the Callback hooks: onPrepare sets
 * up the action bar and listeners, onSuccess shows the "verifying, please approach the community
 * access control" state, and onFinish shows the failure state with retry.
 */
package app.door;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.callback.Callback;
import app.view.PageView;
import thwy.cust.android.R;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.BluetoothControl;

public class DoorVerifyPresenter implements Callback {
    private PageView view;
    private UserModel model;
    private BluetoothControl doorService;
    private List<BluetoothControl.DoorCallback> callbacks;

    public DoorVerifyPresenter(PageView view) {
        this.view = view;
        callbacks = new ArrayList<>();
        this.model = new UserModel();
    }

    @Override
    public void onPrepare() {
        view.initActionBar();
        view.initListener();
    }

    @Override
    public void onSuccess() {
        // Despite its name, onSuccess shows verification in progress rather than a pass: flWater
        // shown, retry hidden, black texts.
        view.flWaterVisible(View.VISIBLE);
        view.tvRetryVisible(View.GONE);
        view.tvTitleText("手机开门效验中");
        view.tvTitleColor(R.color.black_4c);
        view.tvHintText("请靠近小区门禁");
        view.tvHintColor(R.color.black_4c);
    }

    @Override
    public void onFinish() {
        // Mirror of onSuccess: flWater hidden, retry shown and both texts red, so the two calls
        // toggle the page between states.
        view.flWaterVisible(View.GONE);
        view.tvRetryVisible(View.VISIBLE);
        view.tvTitleText("失败了");
        view.tvTitleColor(R.color.red_d83538);
        view.tvHintText("请靠近小区入口道闸或门禁，并点击重试");
        view.tvHintColor(R.color.red_d83538);
    }
}
