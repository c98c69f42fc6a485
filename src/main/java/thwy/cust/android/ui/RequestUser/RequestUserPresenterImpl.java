/*
 * Presenter for the household invitation screen. init sets up the view and loads the community and
 * house. setIdentity switches between owner and tenant and updates both check images. submitUser
 * validates name and mobile, stores them, loads the user, and asks the view to send the request.
 * After a success, openInvite passes the stored values on to the share screen.
 */
package thwy.cust.android.ui.RequestUser;

import javax.inject.Inject;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

/**
 * 邀请住户功能具体实现类
 */
public class RequestUserPresenterImpl implements RequestUserContract.RequestUserPresenter {

    private final RequestUserContract.RequestUserView view;
    private int identity;
    private CommunityBean community;
    private HousesBean houses;
    /**
     * These start empty. submitUser fills them only after validation passes, and openInvite reads
     * them after the server replies.
     */
    private String tenantName = "";
    private String tenantMobile = "";
    private final UserModel userModel;

    @Inject
    public RequestUserPresenterImpl(RequestUserContract.RequestUserView view, UserModel userModel){
        this.view = view;
        // The identity starts as owner (1) until the user taps another option.
        this.identity = 1;
        this.userModel = userModel;
    }

    /**
     * 初始化界面
     */
    @Override
    public void init() {

        view.initActionBar();
        view.initListener();

        community = userModel.loadCommunity();
        houses = userModel.loadHousesBean();
        // If either value is missing, no message is shown and the village text keeps its layout
        // value.
        if (community != null && houses != null) {
            view.setTvVillageText(community.getCommName() + " " + houses.getRoomSign());
        }
    }

    /**
     * 设置被邀请人身份，1为业主，2为租户
     */
    @Override
    public void setIdentity(int identity) {
        this.identity = identity;
        // Values other than 1 and 2 are stored but leave both images unchanged.
        switch (identity) {
            case 1:
                view.setImOwnerImageResult(R.mipmap.select);
                view.setImTenementImageResult(R.mipmap.no_select);
                break;
            case 2:
                view.setImOwnerImageResult(R.mipmap.no_select);
                view.setImTenementImageResult(R.mipmap.select);
                break;
        }
    }

    /**
     * 提交邀请用户
     */
    @Override
    public void submitUser(String tenantName, String tenantMobile) {

        if (StringUtils.isEmpty(tenantName)) {
            view.showMsg("请输入住户姓名");
            return;
        }

        if (StringUtils.isEmpty(tenantMobile)) {
            view.showMsg("请输入被邀者手机号");
            return;
        }

        // Only the length is checked here. A 10-character entry is rejected, while any entry of 11
        // or more characters passes whatever its characters are.
        if (tenantMobile.length() < 11) {
            view.showMsg("手机格式错误");
            return;
        }


        // Stored before the request is sent, so openInvite can still use them when the success
        // callback arrives.
        this.tenantName = tenantName;
        this.tenantMobile = tenantMobile;

        // The user is loaded here at submit time, unlike the community and house, which are loaded
        // in init.
        UserBean user = userModel.loadUserBean();

        // When any of the three is null, the method returns without sending a request and without
        // showing a message.
        if (community != null && user != null && houses != null) {
            // The inviting user's mobile fills the userID parameter. The house relation ID and
            // room ID are passed separately.
            view.getInviteUser(community.getId(), user.getMobile(), houses.getRelationID(), tenantName, tenantMobile, identity, houses.getRoomID());
        }

    }

    /**
     * 跳转到分享邀请界面
     */
    @Override
    public void openInvite(String str) {
        view.toInviteActivity(tenantName, tenantMobile, identity);
    }

    /**
     * 跳转到录脸界面
     */
    @Override
    public void openHouseFace() {
        view.toHouseFaceActivity();
    }
}
