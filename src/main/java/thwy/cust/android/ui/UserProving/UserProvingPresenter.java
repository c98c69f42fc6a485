/*
 * Reads the community, room sign and room ID from the launch intent, fills the screen and checks
 * the form before verification. onIntentReceived must run first, because the room and community
 * IDs it stores are what onVerifyClicked sends and what onVerifyFinished returns through exit.
 */
package thwy.cust.android.ui.UserProving;

import android.content.Intent;

import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class UserProvingPresenter implements UserProvingContract.Presenter {
    private UserProvingContract.View2 view;
    private UserModel userModel;

    private String communityId, roomSign, roomId;


    public UserProvingPresenter(UserProvingContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
    }

    @Override
    public void onIntentReceived(Intent intent) {
        communityId = intent.getStringExtra(UserProvingActivity.CommunityId);
        roomSign = intent.getStringExtra(UserProvingActivity.RoomSign);
        roomId = intent.getStringExtra(UserProvingActivity.RoomID);
        // Stops with a message, before the title and listeners are set up, only when all three
        // extras are empty; any one of them present is enough to go on.
        if (StringUtils.isEmpty(communityId) && StringUtils.isEmpty(roomSign)
                && StringUtils.isEmpty(roomId) && userModel != null) {
            view.showMsg("参数错误");
            return;
        }
        view.initTitleBar();
        view.initListener();
        //当前房屋信息
        view.tvHousesText("当前房屋: " + roomSign);
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.getTel();
        userModel.loadCommunity();

    }

    /**
     * 认证房屋信息：View->Presenter
     * 进行认证信息的处理
     */
    @Override
    public void onVerifyClicked(String name, String numbers, String mobile) {
        // The checks run in the order name, ID digits, mobile, and only the first empty one is
        // reported; if no user is stored, nothing is sent and no message appears.
        if (StringUtils.isEmpty(name)) {
            view.showMsg("请填写业主姓名");
            return;
        }
        if (StringUtils.isEmpty(numbers)) {
            view.showMsg("请填写身份证后四位");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            view.showMsg("请填写电话号码");
            return;
        }
        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            return;
        }
        view.verifyRoomInfo(userBean.getId(), roomId, communityId, name, numbers, mobile);
    }

    /**
     * 认证完成后的消息处理：Presenter->Activity
     */
    @Override
    public void onVerifyFinished(String msg) {
        view.showMsg(msg);
        view.exit(communityId);
    }
}
