/*
 * Defines the view and presenter contracts for the About screen. The presenter's start() drives
 * the view's setup methods, and loadQrCode returns its bitmap through setIvImgSource.
 * AboutModuleApi is an empty interface that AboutModule implements.
 */
package thwy.cust.android.ui.About;

import android.graphics.Bitmap;

import thwy.cust.android.ui.Base.BaseView;

public interface AboutContract {

    interface AboutView extends BaseView {
        /**
         * 获取app地址
         */
        void getAppUrl();

        /**
         * 初始化监听事件
         */
        void initListener();

        void setIvImgSource(Bitmap bitmap);

        void initTitleBar();
    }

    interface AboutPresenter {

        void loadQrCode(String appUrl);

        void start();
    }


    interface AboutModuleApi {

    }
}
