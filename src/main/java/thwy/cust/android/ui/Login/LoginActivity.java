/*
 * Runs the login screen as a passive view: it wires the widgets, sends the network requests and
 * starts other screens, while LoginPresenterImpl decides what to validate and what to show.
 * Account/password and phone-code logins go through addRequest, and their raw response text is
 * handed back to the presenter's handleLoginJson. WeChat login spans several steps. The auth
 * request is sent, onResume notices the return through wxLoginPending and swaps the stored code
 * for a token, and the presenter then tries a token login. If that fails, the WeChat user profile
 * is fetched and opened in RegisterActivity. The agreement dialog and checkbox only apply when
 * VERSION_TYPE starts with "lanvano".
 */
package thwy.cust.android.ui.Login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.databinding.AlertAgreementDialogBinding;
import app.databinding.LoginBinding;

import http.HttpManager;
import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.wchat.WXAccessTokenResponse;
import thwy.cust.android.bean.wchat.WXUserInfoResponse;
import thwy.cust.android.bean.wchat.WxTokenBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.service.RegisterRequestFactory;
import thwy.cust.android.ui.About.AgreementActivity;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.ui.Regist.RegisterActivity;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.LoadingDialogHelper;
import thwy.cust.android.utils.VerifyCodeTimer;
import thwy.cust.android.utils.WxTokenManager;

/**
 * Implements every LoginView call the presenter makes; presenter and timer are created once in
 * onCreate and live as long as the activity.
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView  {
    private LoginContract.LoginPresenter presenter;
    private LoginBinding binding;
    /**
     * Set only just before the WeChat auth request is sent and cleared on the next onResume, so
     * the token exchange runs once per authorization rather than on every resume.
     */
    private boolean wxLoginPending = false;
    /**
     * Drives the countdown shown on the "get code" text view.
     */
    private VerifyCodeTimer verifyTimer;//验证码计时器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter and timer are built, because presenter.init
        // calls initListener, which uses binding and verifyTimer.
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_login);
        presenter = new LoginPresenterImpl(this);
        // 60*1000 ms total with 1000 ms ticks, so 60 one-second ticks before the view is released.
        verifyTimer = new VerifyCodeTimer(binding.tvVerity,60*1000,1000);
        presenter.init();
    }

    @Override
    public void initListener() {
        // The same "lanvano" prefix test appears in the presenter and in the WeChat click handler,
        // so the agreement checkbox is only enforced in builds where it is visible.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")){
            binding.llAgreement.setVisibility(View.VISIBLE);
            binding.llWchatLogin.setVisibility(View.VISIBLE);
        } else {
            binding.llAgreement.setVisibility(View.GONE);
            binding.llWchatLogin.setVisibility(View.GONE);
        }
        binding.tvUserAgreement.setOnClickListener(view -> openAgreement(0));//用户协议
        binding.tvPrivacyAgreement.setOnClickListener(view -> openAgreement(1));//隐私协议
        binding.tvLoginWay.setOnClickListener(view -> presenter.toggleLoginMode());//切换登录方式
        // The countdown starts on every tap, before the presenter has checked the phone number.
        binding.tvVerity.setOnClickListener(view -> {
            verifyTimer.start();
            presenter.requestVerifyCode(binding.etUsername.getText().toString());
        });//获取验证码
        binding.tvFastReg.setOnClickListener(view -> presenter.openRegister(1));//注册账号
        binding.tvLostPassword.setOnClickListener(view -> presenter.openRegister(2));//忘记密码
        // All three fields are read whatever the mode; submitLogin ignores password or code
        // depending on its loginMode.
        binding.btnLogin.setOnClickListener(view -> {
            DensityUtils.hideKeyboard(this);//收起虚拟键盘
            presenter.submitLogin(binding.etUsername.getText().toString(),
                    binding.etPassword.getText().toString(),
                    binding.etVerity.getText().toString(),
                    binding.cbAgreement.isChecked());
        });//提交登录
        binding.llWchatLogin.setOnClickListener(view -> {
            // Repeats the presenter's agreement rule here so the WeChat app is not opened at all
            // without consent in "lanvano" builds.
            if (!binding.cbAgreement.isChecked() &&
                    App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")){
                showMsg("请阅读并同意用户协议和隐私协议");
            }else {
                // Must be set before sendReq, because returning from WeChat triggers onResume,
                // which is where the token exchange starts.
                wxLoginPending = true;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                mWxApi.sendReq(req);//发送微信授权
            }
        });//微信登录
    }

    /**
     * finish() removes this screen, so pressing back in MainActivity does not return to login.
     */
    @Override
    public void toMainActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The listeners pass 1 for a new account and 2 for a forgotten password, as the
     * "param_forget_password" extra.
     */
    @Override
    public void toRegisterActivity(int type) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(LoginActivity.this, RegisterActivity.class);
        intent.putExtra("param_forget_password",type);
        startActivity(intent);
    }

    /**
     * 打开协议页面
     */
    private void openAgreement(int type){
        Intent intent = new Intent(this,AgreementActivity.class);
        if (0 == type){
            intent.putExtra("title",getString(R.string.app_name) + "用户协议");
            intent.putExtra("url",getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName());
        }else {
            intent.putExtra("title",getString(R.string.app_name) + "隐私协议");
            intent.putExtra("url",getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName() + "privacy");
        }
        startActivity(intent);
    }

    @Override
    public void login(String username, String password) {
        addRequest(CustServiceApi.loginLocationCommunity(username,password), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object o) {
                if (success){
                    presenter.handleLoginJson(o.toString());
                }else{
                    showMsg(o.toString());
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean b, String s) {
                showMsg(s);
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
    public void setEdUserNameText(String text) {
        binding.etUsername.setText(text);
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void setAlias(String alias) {
        JPushInterface.setAlias(
                getApplicationContext(),
                0,
                alias
        );
    }

    @Override
    public void setTvLoginWayText(String text) {
        binding.tvLoginWay.setText(text);
    }

    @Override
    public void setLlPassWordVisible(int visible) {
        binding.etPassword.setVisibility(visible);
        binding.viewPassword.setVisibility(visible);
    }

    @Override
    public void setLlRegisterVisible(int visible) {
        binding.llRegister.setVisibility(visible);
    }

    @Override
    public void setLlVerityVisible(int visible) {
        binding.llVerity.setVisibility(visible);
        binding.viewVerity.setVisibility(visible);
    }

    @Override
    public void getVerifyCode(String phone) {
        addRequest(CustServiceApi.getLoginVerifyCode(phone,"0"), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object o) {
                if (success){
                    presenter.onVerifyCodeSent(o.toString());
                }else {
                    showMsg(o.toString());
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean b, String s) {
                showMsg(s);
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
    public void getVerityLogin(String phone, String code) {
        addRequest(CustServiceApi.loginByMobile(phone,code), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object o) {
                if (success){
                    presenter.handleLoginJson(o.toString());
                }else {
                    showMsg(o.toString());
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean b, String s) {
                showMsg(s);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            moveTaskToBack(true);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // Also reached on any resume after the WeChat request; the flag is cleared first so a
        // later resume does not repeat the exchange.
        if (wxLoginPending){//从微信回来
            wxLoginPending = false;
            // Exchanges the code kept in AppPrefs for an access token; the result arrives in
            // wxAccessTokenCallback.
            requestCallback = HttpManager.getInstance().execute(RegisterRequestFactory.getInstance().getAccessTokenRequest(
                    AppPrefs.getInstance().getWxCode()),wxAccessTokenCallback);
        }
    }

    /**
     * 微信登录
     */
    @Override
    public void logining(WxTokenBean wxTokenBean) {
        addRequest(CustServiceApi.loginByWeChatToken(wxTokenBean.openid), new RequestCallback() {
            @Override
            protected void onResult(boolean b, Object o) {
                if (b){
                    presenter.handleUserListJson(o.toString());
                }else {
                    presenter.onLoginFailed();
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean b, String s) {
                showMsg(s);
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
     * 获取微信用户信息
     */
    @Override
    public void getWxUserInfo() {
        WxTokenBean wxTokenBean = WxTokenManager.getInstance().getWxTokenBean();
        if (wxTokenBean != null){
            LoadingDialogHelper.getInstance(this).show(getString(R.string.loading));
            requestCallback = HttpManager.getInstance().execute(RegisterRequestFactory.getInstance().getUserInfoRequest(wxTokenBean.access_token,wxTokenBean.openid),wxUserInfoCallback);
        }else {
            showMsg("微信登录失败，请重试");
        }
    }

    @Override
    public void toRegister(String nickname, String gender, String headImg, String qqToken, String wxOpenid,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("nickname",nickname);
        bundle.putString("gender",gender);
        bundle.putString("headimg",headImg);
        bundle.putString("qqToken",qqToken);
        bundle.putString("wxOpenid",wxOpenid);
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this,RegisterActivity.class);
        intent.putExtra("param_forget_password",1);
        intent.putExtra("param_register_type",type);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        startActivityForResult(intent,3);
    }

    @Override
    public void showNoticeDialog() {
        AlertAgreementDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.alert_agreement_dialog,null,false);
        // Preloads the user agreement so the page matches tab 0, which is the one selected first.
        dialogBinding.webView.loadUrl(App.getApplication().getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName());
        //定义提示框
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        //重新设定dialog框的大小
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams((int) (d.getWidth()*0.85), FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogBinding.rootLayout.setLayoutParams(p);
        // Tab order must match the switch positions below: 0 is the user agreement, 1 is the
        // privacy page.
        dialogBinding.tabLayout.addTab(dialogBinding.tabLayout.newTab().setText("用户协议"));
        dialogBinding.tabLayout.addTab(dialogBinding.tabLayout.newTab().setText("隐私协议"));
        dialogBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        dialogBinding.webView.loadUrl(App.getApplication().getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName());
                        break;
                    case 1:
                        dialogBinding.webView.loadUrl(App.getApplication().getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName() + "privacy");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        dialogBinding.negButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Declining ends this activity through the presenter's exit call.
                presenter.onExitRequested();
            }
        });
        dialogBinding.posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Accepting saves the first-install flag and ticks the agreement checkbox.
                presenter.onAgreementAccepted();
            }
        });
        dialog.show();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setCBAgreementChecked(boolean isChecked) {
        binding.cbAgreement.setChecked(isChecked);
    }

    /**
     * The first step after returning from WeChat: a successful token response continues to the
     * presenter, and any network error shows a generic message.
     */
    org.xutils.common.Callback.CommonCallback<WXAccessTokenResponse> wxAccessTokenCallback = new org.xutils.common.Callback.CommonCallback<WXAccessTokenResponse>() {
        @Override
        public void onSuccess(WXAccessTokenResponse result) {
            handleAccessToken(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            showMsg(getString(R.string.netErr));
        }

        @Override
        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {
            LoadingDialogHelper.getInstance(null).dismiss();
        }

        public void handleAccessToken(WXAccessTokenResponse result){
            // Only errcode 0 continues; any other code is logged to Bugly with errmsg and the user
            // gets no message.
            if (result.errcode == 0){
                LoadingDialogHelper.getInstance(LoginActivity.this).show(getString(R.string.loading));
                // The current checkbox state is passed on so the presenter checks agreement again
                // before saving the token.
                presenter.onWxAuthorized(result.getWxTokenBean(),binding.cbAgreement.isChecked());
            }else {
                BuglyLog.e("WXAccessTokenResponse", result.errmsg);
            }
        }
    };

    /**
     * Used when the token login failed: the fetched WeChat profile is handed on to the
     * registration screen.
     */
    org.xutils.common.Callback.CommonCallback<WXUserInfoResponse> wxUserInfoCallback = new org.xutils.common.Callback.CommonCallback<WXUserInfoResponse>() {
        @Override
        public void onSuccess(WXUserInfoResponse result) {
            handleUserInfo(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            showMsg(getString(R.string.netErr));
        }

        @Override
        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

        }

        @Override
        public void onFinished() {
            LoadingDialogHelper.getInstance(null).dismiss();
        }

        public void handleUserInfo(WXUserInfoResponse result){
            if (result.errcode == 0){
                // sex 1 maps to "男" and any other value to "女"; the QQ token is sent empty because
                // this path is WeChat.
                presenter.goToRegister(result.nickname,result.sex == 1 ? "男" : "女",result.headimgurl,"",result.openid);
            }else {
                BuglyLog.e("WXUserInfoResponse", result.errmsg);
            }
        }
    };
}
