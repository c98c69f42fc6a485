/*
 * Deletes the user's account once a verification code for their mobile number is entered, acting
 * as the view side of DeleteAccountContract. onCreate starts a countdown on the get-code button
 * and calls presenter.start. Button clicks go to the presenter, and getVerifyCode and
 * getDeleteAccount are the overrides that send the two requests. Their results return to
 * presenter.handleCodeResult and presenter.goLogin, and toLoginActivity leaves for the login
 * screen.
 */
package thwy.cust.android.ui.UserDetail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.databinding.ActivityCleanBinding;

import http.RequestCallback;

import app.deleteaccount.contract.DeleteAccountContract;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.VerifyCodeTimer;
import app.deleteaccount.presenter.DeleteAccountPresenter;

/**
 * 注销页面
 */
public class CleanActivity extends BaseActivity implements DeleteAccountContract.View2 {
    private ActivityCleanBinding binding;
    private DeleteAccountContract.Presenter presenter;
    /**
     * Drives the countdown shown on the get-code button. It is created once and restarted on each
     * click.
     */
    private VerifyCodeTimer countDownTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean);
        presenter = new DeleteAccountPresenter(this);
        // The total is 60000 ms with a 1000 ms tick, which gives 60 one-second steps. It starts at
        // creation, before the user has clicked anything.
        countDownTimer = new VerifyCodeTimer(binding.tvGetCode, 60000L, 1000L);
        countDownTimer.start();
        presenter.start();
    }

    @Override
    public void initListener() {
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.user_detail_title));
        //返回按键监听
        binding.titleBar.ivBack.setOnClickListener(v -> finish());
        // The countdown restarts before the presenter is asked to send a new code, so the button
        // shows a fresh 60-second count on every request.
        binding.tvGetCode.setOnClickListener(v -> {
            countDownTimer.start();
            presenter.sendCode();
        });
        //确定注销
        binding.btnConfirm.setOnClickListener(v -> {
            // The keyboard is hidden first. The code text is passed on exactly as typed and may be
            // empty, since nothing here checks it.
            DensityUtils.hideKeyboard(CleanActivity.this);
            presenter.confirmDeletion(binding.etCode.getText().toString());
        });
    }

    @Override
    public void getVerifyCode(String mobile) {
        //发送验证码
        addRequest(CustServiceApi.getVerifyCode(mobile, "1"),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object result) {
                        if (success) {
                            presenter.handleCodeResult(result.toString());
                        } else {
                            showMsg(result.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable e, boolean requestSuccess, String errMsg) {
                        showMsg(errMsg);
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
    public void getDeleteAccount(String param) {
        //注销账号请求
        addRequest(
                CustServiceApi.getInstance().deleteAccount(param),
                new RequestCallback() {
                    @Override
                    protected void onResult(boolean success, Object result) {
                        super.onResult(success, result);
                        // The server message is shown for both outcomes, but only success calls
                        // presenter.goLogin.
                        showMsg(result.toString());
                        if (success) {
                            presenter.goLogin();
                        }
                    }

                    @Override
                    protected void onError(Throwable e, boolean requestSuccess, String errMsg) {
                        showMsg(errMsg);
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
    public void toLoginActivity() {
        Intent i = new Intent();
        // SINGLE_TOP reuses a LoginActivity that is already on top instead of stacking a second
        // one. finish() removes this screen so Back cannot return to it.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(this, LoginActivity.class);
        startActivity(i);
        finish();
    }
}
