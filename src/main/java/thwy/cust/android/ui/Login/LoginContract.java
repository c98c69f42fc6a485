/*
 * Declares the two-sided contract between the login screen and its presenter. The presenter calls
 * LoginView to change widgets, send requests and navigate. The view reports clicks, lifecycle
 * events and raw server responses back through LoginPresenter. Each network call on the view side
 * completes by calling a presenter handler.
 */
package thwy.cust.android.ui.Login;

import android.content.Context;

import thwy.cust.android.bean.wchat.WxTokenBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Groups the two interfaces so each side depends only on the other's contract.
 */
public interface LoginContract {
    /**
     * Implemented by LoginActivity. Visibility setters take View visibility constants, and the
     * request methods report their results asynchronously through LoginPresenter.
     */
    interface LoginView extends BaseView {
        /*初始化点击监听*/
        void initListener();

        /*进入首页*/
        void toMainActivity();

        /**
         * 提交登录
         */
        void login(String username, String password);

        /**
         * 设置用户名文本
         */
        void setEdUserNameText(String s);

        /**
         * 获得上下文
         */
        Context getContext();

        /**
         * 用户成功登录后、设置极光推送账号别名
         */
        void setAlias(String s);

        /**
         * 设置登录方式切换文本
         */
        void setTvLoginWayText(String s);

        /**
         * 设置密码登录框是否显示
         */
        void setLlPassWordVisible(int i);

        /**
         * 设置注册布局是否显示
         */
        void setLlRegisterVisible(int i);

        /**
         * 设置手机验证码输入框是否显示
         */
        void setLlVerityVisible(int i);

        /**
         * 获取手机验证码
         */
        void getVerifyCode(String s);

        /**
         * 手机验证码登录
         */
        void getVerityLogin(String mobile, String code);

        /**
         * 跳转注册页面
         */
        void toRegisterActivity(int i);

        /**
         * 获取微信用户信息
         */
        void getWxUserInfo();

        /**
         * 跳转快速注册页面
         */
        void toRegister(String nickname, String male, String headimgurl, String qqToken,String wxopenid,int type);

        /**
         * 微信登录
         */
        void logining(WxTokenBean wxTokenBean);

        /**
         * 弹出使用协议对话框
         */
        void showNoticeDialog();

        /**
         * 关闭Activity
         */
        void exit();

        /**
         * 设置协议CheckBox
         */
        void setCBAgreementChecked(boolean isChecked);
    }

    /**
     * Implemented by LoginPresenterImpl. Handler methods receive raw response text or widget
     * values from the view, and submitLogin and onWxAuthorized receive the agreement checkbox
     * state to check.
     */
    interface LoginPresenter {
        /*初始化*/
        void init();

        /*点击注册布局*/
        void openRegister(int type);

        /**
         * 处理登录名登录返回JSON
         */
        void handleLoginJson(String jsonString);

        /**
         * 处理微信登录返回UserListJson
         */
        void handleUserListJson(String jsonString);

        /**
         * 页面恢复时刷新
         */
        void onResume();

        /**
         * 切换登录方式
         */
        void toggleLoginMode();

        /**
         * 获取验证码
         */
        void requestVerifyCode(String s);

        /**
         * 获取验证码成功
         */
        void onVerifyCodeSent(String s);

        /**
         * 登录失败
         */
        void onLoginFailed();

        /**
         * 接收属性，调用注册
         */
        void goToRegister(String nickname, String male, String headimgurl, String qqToken, String openid);

        /**
         * 退出APP申请
         */
        void onExitRequested();

        /**
         * 同意协议
         */
        void onAgreementAccepted();

        /**
         * 登录提交
         */
        void submitLogin(String s, String s1, String s2, boolean checked);

        /**
         * 提交微信登录
         */
        void onWxAuthorized(WxTokenBean wxTokenBean, boolean checked);
    }
}
