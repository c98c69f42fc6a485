/*
 * Serves as the view for the register, password-reset and WeChat-binding screens. onCreate builds
 * the presenter through RegisterComponentImpl, using this activity as both the activity and the
 * view. It then hands the presenter the launching Intent, and the presenter chooses which panels,
 * titles and button texts to show through the setter methods. Clicks, the back key and dialog
 * choices are passed to the presenter. The network calls the presenter requests run through
 * addRequest, which shows progress around each call and either reports success back to the
 * presenter or shows the returned message. One 60-second VerifyCodeTimer on the get-code text is
 * shared by the click handler and the register panel.
 */
package thwy.cust.android.ui.Regist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityRegisterBinding;

import entity.DialogItem;

import dialog.NexusDialogBuilder;

import http.HttpManager;

import http.RequestCallback;
import callback.ResultObserver;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.service.RegisterRequestFactory;
import thwy.cust.android.ui.About.AgreementActivity;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.VerifyCodeTimer;

/**
 * 登录注册
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.RegisterView {


    // 用于传递参数的键
    public static final String param_register_type = "param_register_type";

    // 用于传递忘记密码的键
    public static final String param_forget_password = "param_forget_password";

    protected CustServiceApi userService;

    private ActivityRegisterBinding binding;

    /**
     * Built in onCreate from the component; every listener and request callback below calls back
     * into it.
     */
    private RegisterContract.RegisterPresenter presenter;

    // 用于操作验证码请求时间
    private VerifyCodeTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 设置顶部statusBar
        initStatusBar(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        // 设置标题
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.register_title));

        // The same activity instance goes to both ActivityModule and RegisterModule, so the
        // component's activity and the presenter's view are this screen.
        presenter = RegisterComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .registerModule(new RegisterModule(this))
                .build()
                .getPresenter();

        presenter.handleIntent(getIntent());

        // Counts down 60000 ms in 1000 ms ticks on the get-code text view.
        countDownTimer = new VerifyCodeTimer(binding.tvGetVerifyCode, 60000L, 1000L);
    }

    @Override
    public void initListener() {

        //绑定微信公众号
        binding.btnRelationWChat.setOnClickListener((View view) -> {
            // Sends the button's current label as the userName argument.
            presenter.bindWeChat(binding.btnRelationWChat.getText().toString());
        });

        // Underlines the privacy link by replacing the paint's flags with the underline flag
        // alone.
        binding.tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //选择用户类型
        binding.tvUser.setOnClickListener((View view) -> {

            presenter.chooseUserType();
        });
        //用户隐私协议
        binding.tvPrivacy.setOnClickListener((View view) -> {

            openPrivacyAgreement();
        });
        //用户协议
        binding.tvAgreement.setOnClickListener((View view) -> {

            openAgreement(0);
        });
        //用户隐私协议
        binding.tvPrivacyAgreement.setOnClickListener((View view) -> {

            openAgreement(1);
        });

        //返回按钮
        binding.titleBar.btnBack.setOnClickListener((View view) -> {
            presenter.onBackPressed();
        });

        // 重新获取imageVerifyCode
        binding.ivImageVerifyCode.setOnClickListener((View view) -> {

            presenter.refreshImageVerifyCode();
        });

        // 获取验证码按钮
        binding.tvGetVerifyCode.setOnClickListener((View view) -> {

            // The countdown starts before the request is sent, so it keeps running even if the
            // request fails.
            countDownTimer.start();
            // 获取verify的item 并生产code
            addRequest(CustServiceApi.getVerifyCode(binding.etPhone.getText().toString()
                    .trim(), getIntent().getIntExtra("param_forget_password", 1) == 1 ? "0" : "1"), new RequestCallback() {
                @Override
                protected void onResponse(boolean available, Object obj) {

                    if (available) {

                        try {
                            // The response text is parsed as an integer and divided by 369 using
                            // integer division before it reaches the presenter; for example, 738
                            // becomes "2". A non-numeric response falls into the catch below.
                            String s = String.valueOf(Integer.parseInt(obj.toString()) / 369);
                            presenter.onVerifyCodeReceived(s);
                            if (StringUtils.isEmpty(obj.toString())) {
                                showMsg("获取验证码失败,请重试");
                            } else {
                                showMsg("验证码已发送至手机，请注意查收");

                            }
                        } catch (NumberFormatException e) {

                            showMsg("获取验证码失败,请重新获取");
                        }

                    } else {

                        // A rejected response's text is shown as it is.
                        showMsg(obj.toString());
                    }
                }

                @Override
                protected void onError(Throwable throwable, boolean available, String msg) {

                    showMsg(msg);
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
        });

        // 下一步按钮
        binding.btnNext.setOnClickListener((View view) -> {
            // Hides the keyboard before the presenter checks the form and may show a message.
            DensityUtils.hideSoftInput(this);
            // The button label decides the action. A label containing 关联 binds the entered phone
            // number to an existing account; any other label submits the whole registration form,
            // passing the register checkbox state and then the agreement checkbox state.
            if (binding.btnNext.getText()
                    .toString()
                    .contains("关联")) {

                presenter.bindExistingAccount(binding.etPhone.getText()
                        .toString());
            } else {

                presenter.submitRegister(binding.etPhone.getText()
                                .toString(),
                        binding.etPassword.getText()
                                .toString(),
                        binding.etConfirmPassword.getText()
                                .toString(),
                        binding.etPhoneVerifyCode.getText()
                                .toString(),
                        binding.etImageVerifyCode.getText()
                                .toString(),
                        binding.cbRegister.isChecked(),
                        binding.cbAgreement.isChecked());
            }
        });
    }

    /**
     * 隐私协议
     */
    private void openPrivacyAgreement() {

        // Opens a page bundled with the app rather than a server page like openAgreement does.
        Intent intent = new Intent(this, AgreementActivity.class);
        intent.putExtra("title", "隐私协议");
        intent.putExtra("url", "file:///android_asset/protocol.html");
        startActivity(intent);
    }

    /**
     * 用户协议
     *
     * @param type 0 用户协议  其它  隐私协议
     */
    private void openAgreement(int type) {

        Intent intent = new Intent(this, AgreementActivity.class);
        // Both branches build the address from the SERVICE_URL string resource, a platform
        // parameter and the package name. The branch for any type other than 0 adds "privacy"
        // directly after the package name.
        if (type == 0) {
            intent.putExtra("title", getString(R.string.app_name) + "用户协议");
            intent.putExtra("url", getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?" + "platform=android&appid=" + App.getApplication()
                    .getPackageName());
        } else {
            intent.putExtra("title", getString(R.string.app_name) + "隐私协议");

            intent.putExtra("url", getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?" + "platform=android&appid=" + App.getApplication()
                    .getPackageName() + "privacy");
        }

        startActivity(intent);
    }

    @Override
    public void setTvTitleText(String obj) {

        binding.titleBar.tvTitle.setText(obj);
    }

    @Override
    public void setLlPhoneInputBoxVisible(int visible) {

        binding.llPhoneInputBox.setVisibility(visible);
    }

    @Override
    public void setLlRegisterInputBoxVisible(int visible) {

        binding.llRegisterInputBox.setVisibility(visible);
        // Showing the register panel also restarts the get-code countdown; hiding it leaves the
        // timer alone.
        if (visible == View.VISIBLE) {
            //设置验证码发送时间60s
            countDownTimer.start();
        }
    }

    @Override
    public void setLlCompleteBoxVisible(int visible) {

        binding.llCompleteBox.setVisibility(visible);
    }

    @Override
    public void setBtnRelationWChatVisible(int visible) {

        binding.btnRelationWChat.setVisibility(visible);
    }

    @Override
    public void setBtnNextText(String obj) {

        binding.btnNext.setText(obj);
    }

    @Override
    public void setEtPhoneText(String obj) {

        binding.etPhone.setText(obj);
    }

    @Override
    public void setEtPasswordText(String obj) {

        binding.etPassword.setText(obj);
    }

    @Override
    public void setEtConfirmPasswordText(String obj) {

        binding.etConfirmPassword.setText(obj);
    }

    @Override
    public void setEtPhoneVerifyCode(String obj) {

        binding.etPhoneVerifyCode.setText(obj);
    }

    @Override
    public void setEtImageVerifyCode(String obj) {

        binding.etImageVerifyCode.setText(obj);
    }

    @Override
    public void exit() {

        finish();
    }

    @Override
    public void setIvImageVerifyCodeImageBitmap(Bitmap bitmap) {

        binding.ivImageVerifyCode.setImageBitmap(bitmap);
    }

    /**
     * 获取手机验证吗
     */
    @Override
    public void getVerifyCode(String number, String code) {

        // On success the response text goes to onImageVerifyCodeResult; on rejection it is shown
        // as a message.
        addRequest(CustServiceApi.getVerifyCode(number, code), new RequestCallback() {
            @Override
            protected void onResponse(boolean available, Object obj) {

                // 如果获取成功
                if (available) {

                    presenter.onImageVerifyCodeResult(obj.toString());
                } else {

                    showMsg(obj.toString());
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean available, String msg) {

                showMsg(msg);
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

    /**
     * 绑定微信公众号
     */
    @Override
    public void onRelation(String number, String code) {

        addRequest(CustServiceApi.bindWeChat(number, code), new RequestCallback() {
            @Override
            protected void onResponse(boolean available, Object obj) {

                // The returned message is shown in both cases, but only a success closes the
                // screen.
                showMsg(obj.toString());
                if (available) {
                    exit();
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean available, String msg) {

                showMsg(msg);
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
    public void register(String number, String pwd) {

        addRequest(new CustServiceApi().registerUser(number, pwd), new RequestCallback() {
            @Override
            protected void onResponse(boolean available, Object obj) {

                if (available) {

                    // The registration response text goes to the presenter, which decides what
                    // happens next.
                    presenter.onRegisterSuccess(obj.toString());
                } else {

                    showMsg(obj.toString());
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean available, String msg) {

                showMsg(msg);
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

    /**
     * 注册成功并绑定微信公众号
     */
    @Override
    public void registerWChat(String openid, String weChatName, String weChatImage, String weChatSex, String qqToken, String number, String code) {
        // Unlike the other requests, this one goes through HttpManager with resultObserver. The
        // progress shown here is hidden by resultObserver.onFinish, and the returned handle is
        // stored in the inherited requestCallback field.
        setProgressVisible(true);
        requestCallback = HttpManager.getInstance()
                .execute(RegisterRequestFactory.getInstance().registerWeChat(openid,
                        weChatName,
                        weChatImage,
                        weChatSex,
                        qqToken,
                        number,
                        code), resultObserver);
    }

    @Override
    public void forget(String number, String pwd) {

        addRequest(
                new CustServiceApi().updateUserPwd(number, pwd), new RequestCallback() {
                    @Override
                    protected void onResponse(boolean available, Object obj) {

                        if (available) {

                            // A successful password update passes the response text to the
                            // presenter instead of showing it here.
                            presenter.onPasswordResetSuccess(obj.toString());
                        } else {

                            showMsg(obj.toString());
                        }
                    }

                    @Override
                    protected void onError(Throwable throwable, boolean available, String msg) {

                        showMsg(msg);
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
    public void setTvCompleteTipsText(String obj) {

        binding.tvCompleteTips.setText(obj);
    }

    @Override
    public Context getContext() {

        // Returns the application context, not the activity, so callers get a context that
        // outlives this screen.
        return getApplicationContext();
    }

    @Override
    public void setUserVisible(int visibility) {

        binding.tvUser.setVisibility(visibility);
    }

    @Override
    public void showStateDialog(List<DialogItem> list, ArrayList<DialogItem> targets) {

        // Opens a single-choice dialog that labels each item by its value field and preselects
        // targets; the confirmed selection goes to onUserTypeSelected.
        NexusDialogBuilder.with(this)
                .setSource(list)
                .setSelected(targets)
                .setField("value")
                .setMultiple(false)
                .setOnConfirmListener((List<DialogItem> source) -> {

                    presenter.onUserTypeSelected(source);
                })
                .build()
                .show();
    }

    @Override
    public void setTvUserText(String text) {

        binding.tvUser.setText(text);
    }

    @Override
    public void setLLAgreementVisible(int visibility) {


        // An argument of 1 shows the block and any other value hides it. Which agreement block is
        // toggled depends on whether the VERSION_TYPE resource starts with a given prefix.
        if (getString(R.string.VERSION_TYPE).startsWith("lanvano")) {

            binding.llAgreementVariant.setVisibility(1 == visibility ? View.VISIBLE : View.GONE);
        } else {
            binding.llAgreement.setVisibility(1 == visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTvRelationWChatText(String text) {

        binding.btnRelationWChat.setText(text);
    }

    /**
     * 微信注册请求的结果处理
     */
    ResultObserver<String> resultObserver = new ResultObserver<String>() {
        @Override
        protected void onSuccess(String obj) {

            // A success shows the returned text and closes the screen; a failure only shows the
            // text.
            super.onSuccess(obj);
            showMsg(obj);
            finish();
        }

        @Override
        protected void onFailure(String obj) {

            super.onFailure(obj);
            showMsg(obj);
        }

        @Override
        protected void onFinish() {

            super.onFinish();
            // Hides the progress that registerWChat showed, however the request ended.
            setProgressVisible(false);
        }
    };

    /**
     * 点击返回键功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key on press so the presenter decides whether to step back or leave;
        // other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            presenter.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
