/*
 * Names the two sides of the house verification screen: the presenter reads the launch intent and
 * checks the form, then calls View2 to send the request, show messages and close the screen. View2
 * extends BaseView, which supplies the showMsg the presenter uses for errors.
 */
package thwy.cust.android.ui.UserProving;

import android.content.Intent;

import thwy.cust.android.ui.Base.BaseView;

public interface UserProvingContract {
    interface View2 extends BaseView{
        /**
         * 初始化标题栏
         */
        void initTitleBar();

        void initListener();

        /**
         * Presenter->View:显示房屋信息
         */
        void tvHousesText(String housesText);

        /**
         * 认证房屋
         */
        void verifyRoomInfo(String userID, String roomID, String communityID, String name, String numbers, String mobile);

        /**
         * 退出当前页面
         */
        void exit(String communityId);

        /**
         * 显示手机号码
         */
        void setTvMobileText(String mobile);
    }
    interface Presenter {

        void onIntentReceived(Intent intent);


        /**
         * 认证房屋信息：View->Presenter
         */
        void onVerifyClicked(String name, String numbers, String mobile);

        /**
         * 认证完成传消息给Activity：Presenter->Activity
         */
        void onVerifyFinished(String msg);

    }
}
