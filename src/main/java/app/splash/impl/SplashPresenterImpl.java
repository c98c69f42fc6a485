/*
 * Chooses where the splash screen goes next: a stored user leads to the main screen, and no user
 * leads to login. routeToNext decides at once. requestStoragePermission reads the user first, asks
 * the view for write-storage permission, and routes in the callback whatever answer comes back.
 */
package app.splash.impl;

import android.Manifest;
import android.annotation.SuppressLint;

import io.reactivex.functions.Consumer;

import app.splash.presenter.SplashPresenter;
import app.splash.view.SplashView;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;

public class SplashPresenterImpl implements SplashPresenter{

    private long delayMillis = 2000L;

    private SplashView view;
    private UserModel model;

    public SplashPresenterImpl(SplashView view) {
        this.view = view;
        model = new UserModel();
    }

    @Override
    public void init() {
        view.initView();
        view.initViewPager();
        view.initListener();
    }

    @Override
    public void routeToNext() {
        if (model.loadUserBean() == null) {
            view.toLoginActivity();
        } else {
            view.toMainActivity();
        }
    }

    /**
     * 请求存储权限
     */
    @Override
    public void requestStoragePermission(){
        final long timeMillis = System.currentTimeMillis();
        // The user is read before the permission dialog opens, so the route follows the stored
        // state at request time, not after the answer.
        final UserBean userBean = model.loadUserBean();

        view.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new Consumer<Boolean>() {
            @Override
            @SuppressLint("CheckResult")
            public void accept(Boolean aBoolean) throws Exception {
                //下一步操作
                if (userBean == null) {
                    view.toLoginActivity();
                } else {
                    view.toMainActivity();
                }
            }
        });
    }
}
