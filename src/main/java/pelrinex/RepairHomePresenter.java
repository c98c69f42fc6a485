/*
 * Presenter for the repair home screen. On init it sets up the action bar and listeners, then
 * loads the user, community and house from `UserModel`. If all three are present it labels the
 * house; if any is missing it shows a message and asks the view to exit. The cached `user`,
 * `community` and `house` fields are read later by `openRepairHouse` and `openRepair`, so
 * `refreshHouseText` must have run first. Choosing a house replaces the cached house, relabels it
 * and broadcasts it in an Intent.
 */
package pelrinex;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import valriro.HouseSelectContract.HouseSelectPresenter;
import valriro.HouseSelectContract.HouseSelectView;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * @Description: Android 报事请修主页
 */

public class RepairHomePresenter implements HouseSelectPresenter {
    private HouseSelectView view;
    private UserModel userModel;//个人用户信息管理类

    /**
     * Filled by `refreshHouseText` and null before it runs; `openRepairHouse` treats a null user
     * as an expired login.
     */
    private UserBean user;//个人用户信息
    private CommunityBean community;//小区配置信息
    private HousesBean house;//房屋配置信息

    public RepairHomePresenter(HouseSelectView view) {
        this.view = view;
        userModel = new UserModel();
    }

    /**
     * 1.0页面加载
     */
    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        // Runs after the listeners are wired, so exiting on incomplete data happens on a fully
        // set-up view.
        refreshHouseText();
    }

    /**
     * 2.0刷新房屋显示内容
     */
    public void refreshHouseText() {
        user = userModel.loadUserBean();
        community = userModel.loadCommunity();
        house = userModel.loadHousesBean();

        // Any single missing piece is enough to show the bind-house message and call `exit`; the
        // label is not touched.
        if (user == null || community == null || house == null) {
            //如果配置信息不完整 需要重新绑定房屋
            view.showMsg("请先绑定房屋");
            view.exit();//退出
        } else {
            // The label is set only when both names are non-empty; otherwise it keeps whatever
            // text it already had.
            if (!StringUtils.isEmpty(community.getCommName()) && !StringUtils.isEmpty(house.getRoomName())) {
                view.setTvHousetext(community.getCommName() + " " + house.getRoomName());
            }
        }
    }

    /**
     * 3.0打开房屋选择列表
     */
    @Override
    public void openRepairHouse() {
        if (user == null) {
            view.showMsg("登录失效请重新登录");
            return;
        }
        if (community == null) {
            view.showMsg("请选择小区");
            return;
        }
        // The view receives the community id, user id and mobile, which it needs to fetch this
        // user's houses in that community.
        view.House(community.getId(), user.getId(), user.getMobile());
    }

    /**
     *4.0显示房屋弹框
     * @param houseList 小区下用户房屋列表数据
     */
    @Override
    public void showHouseDialog(List<HousesBean> houseList) {
        // A null list becomes an empty one, so the dialog always gets a non-null list.
        if (houseList == null) {
            houseList = new ArrayList<>();
        }
        view.selectHouseDialog(houseList);
    }

    /**
     *5.0选中房屋
     * @param house 房屋
     */
    @Override
    public void selectHouse(HousesBean house, Context mContext) {
        if (house == null) {
            return;
        }
        // Later `openRepair` calls use this house. The label here takes the community name from
        // the house itself, not from the cached community.
        this.house = house;
        //更新小区和房屋的UI显示内容
        view.setTvHousetext(house.getCommName() + " " + house.getRoomName());
        //广播更新房屋信息
        Intent intent = new Intent("tw.cust.android.NOTIFY_DATA");
        // The house travels as an Intent extra under the key "house", with action
        // "tw.cust.android.NOTIFY_DATA".
        intent.putExtra("house", house);
        mContext.sendBroadcast(intent);
    }

    /**
     *6.0打开户内\公共报事界面
     * @param repairType 1户内报事\2公区报事\3通知开水\4通知开电\5人员放行\6车辆放行
     */
    @Override
    public void openRepair(int repairType) {
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("clientalpha")||
        App.getApplication().getString(R.string.VERSION_TYPE).startsWith("clientbeta")) {
            // In those builds, types 3 and 4 skip the form. For example, type 3 sends content
            // "通知开水" with a time of now plus 1000*60*30 ms (30 minutes), formatted "yyyy-MM-dd
            // HH:mm". An empty RoomID is sent as "0".
            if (repairType == 3 || repairType == 4) {
                int state = repairType;
                view.getIncidentAccept(community.getId(), "户内",  house.getCustID(),
                        state == 3 ? "通知开水" : "通知开电",
                        StringUtils.isEmpty(house.getRoomID())?"0":house.getRoomID(), user.getMobile(),
                        user.getNickName(),"","",DateUtils.formatDate(System.currentTimeMillis() + 1000 * 60 * 30, "yyyy-MM-dd HH:mm"),"", repairType);

            }  else {
                view.toRepairActivity(repairType, house);
            }
        } else {
            // In every other build, each type opens the repair screen with the cached house.
            view.toRepairActivity(repairType, house);
        }
    }

    /**
     *7.0跳转 全部工单列表界面
     * @param state 界面状态
     */
    @Override
    public void openAllWork(int state) {
        view.toAllworkActivity(state);
    }


    /**
     *8.0打开 我的评价界面
     */
    @Override
    public void openKeeperEvaluate() {
        view.toKeeperEvaluateActivity();
    }
}
