/*
 * Holds the login rules for the login screen. It checks input, tracks the password versus
 * phone-code mode and the login source, parses the server's JSON into UserBean and stores it
 * through UserModel. A login starts in submitLogin or onWxAuthorized, which set loginType; the
 * view performs the request and calls back handleLoginJson, handleUserListJson or onLoginFailed.
 * loginType then chooses the failure message and the register type passed on. Showing and
 * accepting the agreement dialog is tracked with a saved FirstInstallBean.
 */
package thwy.cust.android.ui.Login;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Main.FirstInstallBean;
import thwy.cust.android.bean.NotifyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.wchat.WxTokenBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.WxTokenManager;

/**
 * Keeps per-screen state across view callbacks, so the same instance must receive both the request
 * and its result.
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter {
    private LoginContract.LoginView view;
    /**
     * 1 means password login and 2 means phone-code login; starts at 1, and only toggleLoginMode
     * changes it.
     */
    private int loginMode;//当前登录方式
    private UserModel userModel;
    /**
     * Stays empty until a code response is parsed; code login compares typed input against it.
     */
    private String expectedVerifyCode = "";//本地运算的验证码
    /**
     * Set to 0 by submitLogin and 2 by onWxAuthorized; read later by onLoginFailed and
     * goToRegister.
     */
    private int loginType = 0;//登录方式 0帐号密码 1QQ 2微信

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        userModel = new UserModel();
        loginMode = 1;
    }

    @Override
    public void init() {
        view.initListener();
    }

    @Override
    public void submitLogin(String username,String password,String verity,boolean checked){
        loginType = 0;
        if (StringUtils.isEmpty(username)){
            view.showMsg("用户名不能为空");
            return;
        }
        if (1 == loginMode){//密码登录
            if (StringUtils.isEmpty(password)){
                view.showMsg("密码不能为空");
                return;
            }
        }else if (2 == loginMode){//手机验证码登录
            if (StringUtils.isEmpty(verity)){
                view.showMsg("验证码不能为空");
                return;
            }
            // Exact string match. Before any code response arrives the expected value is empty,
            // and since empty input was already rejected above, no input can pass.
            if (!expectedVerifyCode.equals(verity)){
                view.showMsg("手机验证码错误");
                return;
            }
        }
        if (!checked && App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")){
            view.showMsg("请阅读并同意用户协议和隐私协议");
            return;
        }
        // The mobile is stored before the request is sent, so onResume refills the username field
        // even after a failed login.
        AppPrefs.getInstance().setMobile(username);
        if (1 == loginMode){
            view.login(username,password);
        }else {
            view.getVerityLogin(username,verity);
        }
    }

    @Override
    public void onWxAuthorized(WxTokenBean wxTokenBean, boolean isChecked) {
        loginType = 2;
        if (!isChecked && App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")){
            view.showMsg("请阅读并同意用户协议和隐私协议");
            return;
        }
        WxTokenManager.getInstance().saveWxToken(wxTokenBean);
        //执行微信登录动作，失败再获取微信用户信息
        view.logining(wxTokenBean);
    }

    @Override
    public void openRegister(int i) {
        view.toRegisterActivity(i);
    }

    @Override
    public void handleLoginJson(String s) {
        Gson gson = new Gson();
        UserBean userBean = gson.fromJson(s, new TypeToken<UserBean>() {
        }.getType());
        if (userBean == null){
            view.showMsg("用户信息解析失败,请重试");
            return;
        }
        if (!userModel.saveUserBean(userBean)) {
            view.showMsg("登录失败,请重试");
            return;
        }
        CommunityBean communityBean = userBean.getCommunity();
        if (communityBean != null) {
            userModel.saveCommunityBean(communityBean);
        }
        view.showMsg("登录成功");
        // Creates a default NotifyBean only when none is stored, so existing settings are kept.
        if (userModel.loadNotifyBean() == null){
            userModel.saveNotifyBean(new NotifyBean());
        }
        view.toMainActivity();

        view.setAlias(userBean.getMobile());
    }

    @Override
    public void handleUserListJson(String s) {
        Gson gson = new Gson();
        List<UserBean> userBeans = gson.fromJson(s, new TypeToken<List<UserBean>>() {
        }.getType());
        if (StringUtils.isEmpty(userBeans)) {
            view.showMsg("用户信息解析失败,请重试");
            return;
        }
        if (!userModel.saveUserBean(userBeans.get(0))) {
            view.showMsg("登录失败,请重试");
            return;
        }
        CommunityBean communityBean = userBeans.get(0).getCommunity();
        if (communityBean != null) {
            userModel.saveCommunityBean(communityBean);
        }
        view.showMsg("登录成功");
        if (userModel.loadNotifyBean() == null){
            userModel.saveNotifyBean(new NotifyBean());
        }
        view.toMainActivity();

        view.setAlias(userBeans.get(0).getMobile());
    }

    @Override
    public void onResume() {
        view.setEdUserNameText(AppPrefs.getInstance().getMobile());
        if (new UserModel().loadFirstInstallBean() == null
                && App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")){//该版本首次启动显示协议
            Log.e("sssss","bean为null");
            view.showNoticeDialog();
        }
    }

    @Override
    public void toggleLoginMode() {
        // Flips 1↔2. The label always names the other mode, the one a tap switches to.
        loginMode = loginMode == 1 ? 2 : 1;
        if(loginMode==1){//显示密码登录模式
            view.setTvLoginWayText("手机验证码登录");
            view.setLlPassWordVisible(View.VISIBLE);
            view.setLlRegisterVisible(View.VISIBLE);
            view.setLlVerityVisible(View.GONE);
        }else{//显示验证码登录模式
            view.setTvLoginWayText("手机密码登录");
            view.setLlPassWordVisible(View.GONE);
            // INVISIBLE rather than GONE keeps the register row's space, so the layout does not
            // shift.
            view.setLlRegisterVisible(View.INVISIBLE);
            view.setLlVerityVisible(View.VISIBLE);
        }
    }

    @Override
    public void requestVerifyCode(String mobile) {
        if (StringUtils.isEmpty(mobile)){
            view.showMsg("请输入手机号");
            return;
        }
        view.getVerifyCode(mobile);
    }

    @Override
    public void onVerifyCodeSent(String respond) {
        if (StringUtils.isEmpty(respond)){
            return;
        }
        view.showMsg("验证码已发送至手机，请注意查收");
        try{
            expectedVerifyCode = String.valueOf(Integer.parseInt(respond)/369);
        }catch (NumberFormatException e){
            view.showMsg("获取验证码失败,请稍后重新获取");
        }
    }

    @Override
    public void onLoginFailed() {
        switch (loginType){
            default:
                view.showMsg("登录失败，请重试");
                break;
            case 1:
                view.showMsg("绑定手机号后，下次就可以直接使用QQ登录啦");
                break;
            case 2:
                view.showMsg("绑定手机号后，下次就可以直接使用微信登录啦");
                view.getWxUserInfo();
                break;
        }
    }

    @Override
    public void goToRegister(String nickname, String male, String headimgurl, String qqToken, String openid) {
        view.toRegister(nickname, male, headimgurl, qqToken,openid,loginType);
    }

    @Override
    public void onExitRequested() {
        view.exit();
    }

    @Override
    public void onAgreementAccepted() {
        UserModel userModel = new UserModel();
        FirstInstallBean bean = new FirstInstallBean();
        bean.setIsFirst(true);
        userModel.saveFirstInstallBean(bean);
        view.setCBAgreementChecked(true);
    }
}
