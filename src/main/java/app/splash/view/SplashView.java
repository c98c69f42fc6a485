/*
 * Declares what the splash screen can do: build its views and pager, attach listeners, check
 * permission, exit, and open the login, main or agreement screen.
 */
package app.splash.view;

import thwy.cust.android.ui.Base.BaseView;

/**
 * desc: 初始化界面视图
 */
public interface SplashView extends BaseView {

    void initView();

    /**
     * 初始化viewPage
     */
    void initViewPager();

    /**
     * 初始化监听
     */
    void initListener();

    /**
     * 请求存储权限
     */
    void checkPermission();

    void exit();

    /**
     * 跳转登陆页面
     */
    void toLoginActivity();

    /**
     * 跳转主页面
     */
    void toMainActivity();

    /**
     * 跳转到服务协议
     */
    void toAgreementActivity();
}
