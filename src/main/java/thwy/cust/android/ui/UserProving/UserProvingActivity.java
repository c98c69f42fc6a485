/*
 * Shows the house verification form for one room and sends it to the server. onCreate inflates the
 * layout, builds a UserProvingPresenter and gives it the launch intent, and the presenter then
 * sets up the title, listeners and house text through the View2 methods here. The verify button
 * passes the name, ID number and mobile fields to the presenter, which calls back verifyRoomInfo
 * to send the bindRoom request; on success the presenter shows the message and exit returns the
 * community ID as RESULT_OK.
 */
package thwy.cust.android.ui.UserProving;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.databinding.ActivityUserProvingBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class UserProvingActivity extends BaseActivity implements UserProvingContract.View2 {
    /**
     * Intent extra keys; CommunityId is also the key under which exit returns the community ID to
     * the caller.
     */
    public static final String CommunityId = "CommunityId";
    public static final String RoomSign = "Roomsign";//房号位置
    public static final String RoomID = "RoomID";
    private UserProvingContract.Presenter presenter;
    private ActivityUserProvingBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter gets the intent, because the presenter's
        // calls to initTitleBar and the other setup methods use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_proving);
        this.presenter = new UserProvingPresenter(this);
        presenter.onIntentReceived(getIntent());
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void initTitleBar() {
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.user_proving));
    }

    @Override
    public void initListener() {
        //返回
        binding.titleBar.btnBack.setOnClickListener(v -> finish());

        //点击认证
        binding.btnVerify.setOnClickListener(v ->
                presenter.onVerifyClicked(binding.etName.getText().toString(), binding.etIdNumbers.getText().toString(), binding.etMobile.getText().toString()));
    }


    @Override
    public void tvHousesText(String housesText) {
        binding.tvHouses.setText(housesText);
    }

    @Override
    public void verifyRoomInfo(String userID, String roomID, String communityID, String name, String numbers, String mobile) {
        // onStart and onFinish show and hide the progress indicator around the request; a failed
        // result or a transport failure shows the message, and only a success goes on to the
        // presenter.
        addRequest(CustServiceApi.bindRoom(userID, roomID, communityID, name, numbers, mobile), new RequestCallback() {
            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean isSuccess, Object msg) {
                super.onResult(isSuccess, msg);
                if (isSuccess) {
                    presenter.onVerifyFinished(msg.toString());
                } else {
                    showMsg(msg.toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean b, String s) {
                showMsg(s);
            }
        });
    }

    @Override
    public void exit(String communityId) {
        Intent intent = new Intent();
        intent.putExtra(UserProvingActivity.CommunityId, communityId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setTvMobileText(String text) {
        binding.tvMobile.setText(text);
    }
}
