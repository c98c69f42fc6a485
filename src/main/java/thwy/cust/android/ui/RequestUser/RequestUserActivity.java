/*
 * Runs the screen for inviting a household member as owner or tenant. onCreate builds the
 * component, takes the presenter and calls init, which calls back into initActionBar and
 * initListener. Identity taps, submit and the face-entry button go to the presenter. After
 * validating, the presenter calls getInviteUser. A successful reply reaches openInvite, which
 * leads to toInviteActivity: that method opens the sharing screen with the stored name, mobile and
 * identity, and closes this one.
 */
package thwy.cust.android.ui.RequestUser;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.databinding.RequestUserBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.HouseUser.HouseFaceActivity;
import thwy.cust.android.ui.Invite.InviteActivity;

/**
 * 邀请住户
 */
public class RequestUserActivity extends BaseActivity implements RequestUserContract.RequestUserView {

    private RequestUserBinding binding;
    private RequestUserContract.RequestUserPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // Must precede presenter.init, because the init callbacks write into this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_user);
        //依赖注入器设置
        RequestUserComponent component = RequestUserComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .setModule(new RequestUserModule(this))
                .build();
        component.inject(this);
        presenter = component.getPresenter();

        presenter.init();
    }

    @Override
    public void initActionBar() {
        binding.titleBar.titleText.setText("邀请住户");

        // 仅部分版本类型显示录脸入口
        if(this.getString(R.string.VERSION_TYPE).startsWith("lanvano") || this.getString(R.string.VERSION_TYPE).startsWith("nuode")){
            binding.addFaceText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

        binding.titleBar.backButton.setOnClickListener(v -> finish());
        //是否是业主
        binding.ownerLayout.setOnClickListener(v -> presenter.setIdentity(1));
        //是否是租户
        binding.tenementLayout.setOnClickListener(v -> presenter.setIdentity(2));
        //提交按钮
        binding.createText.setOnClickListener(v -> presenter.submitUser(binding.nameEdit.getText().toString(), binding.mobileEdit.getText().toString()));
        //录脸
        binding.addFaceText.setOnClickListener(v -> presenter.openHouseFace());
    }

    @Override
    public void setImOwnerImageResult(int imResult) {
        // imResult is the selected or unselected image resource chosen by setIdentity.
        binding.ownerImage.setImageResource(imResult);
    }

    @Override
    public void setImTenementImageResult(int imResult) {
        binding.tenementImage.setImageResource(imResult);
    }

    @Override
    public void setTvVillageText(String str) {
        // toInviteActivity later reads this text back and forwards it.
        binding.villageText.setText(str);
    }


    /**
     * 提交邀请住户请求
     */
    @Override
    public void getInviteUser(String commID, String userID, String relationID, String tenantName, String tenantMobile, int identity, String roomID) {

        CustServiceApi custApi = new CustServiceApi();
        // The request goes through addRequest. onStart and onFinish show and hide progress around
        // it.
        addRequest(custApi.inviteUser(commID, userID, relationID, tenantName, tenantMobile, identity, roomID), new RequestCallback() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onResult(boolean state, Object value) {
                super.onResult(state, value);
               if (state) {
                   // openInvite ignores this string and navigates with the values that submitUser
                   // stored.
                   presenter.openInvite(value.toString());
               } else {
                    // On failure, value carries the message shown to the user.
                    showMsg(value.toString());
               }
            }

            @Override
            protected void onError(Throwable e, boolean netUrlError, String errMsg) {
                showMsg(errMsg);
            }
        });
    }

    /**
     * 跳转到分享邀请界面
     */
    @Override
    public void toInviteActivity(String tenantName, String tenantMobile, int identity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InviteActivity.class);
        intent.putExtra("param_name", tenantName);
        intent.putExtra("param_mobile", tenantMobile);
        // identity goes in as param_state: 1 for owner, 2 for tenant.
        intent.putExtra("param_state", identity);
        intent.putExtra("param_village", binding.villageText.getText().toString());
        startActivity(intent);

        // Finishing removes the form, so going back from the invite screen does not return to it.
        this.finish();
    }

    /**
     * 跳转到录脸界面
     */
    @Override
    public void toHouseFaceActivity() {
        // No extras are passed. The face screen opens on top while this screen stays in the stack.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, HouseFaceActivity.class);
        startActivity(intent);

    }
}
