/*
 * Declares the splash steps: set up the screen, route onward, and request storage permission.
 */
package app.splash.presenter;

/**
 * desc: 初始化界面
 */
public interface SplashPresenter {

    void init();
    /**
     * 跳转下一个界面
     */
    void routeToNext();

    /**
     * 请求存储权限
     */
    void requestStoragePermission();
}
