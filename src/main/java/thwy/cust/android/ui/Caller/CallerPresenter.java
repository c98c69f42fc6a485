/*
 * Drives the caller screen. start sets up the view and reads the user, community and house from
 * UserModel, and the other methods load records, parse them and decide on navigation. Records
 * arrive as a JSON string, which Gson turns into a CallerBean list for the view. start must run
 * before loadRecords, because loadRecords reads the three fields that start fills.
 */
package thwy.cust.android.ui.Caller;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.google.gson.Gson;

import thwy.cust.android.bean.Caller.CallerBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;

public class CallerPresenter implements CallerContract.Presenter {

    private CallerContract.View2 view;

    private UserModel userModel;

    private UserBean user;
    private CommunityBean community;
    private HousesBean houses;


    @Inject
    public CallerPresenter(CallerContract.View2 view,UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
    }

    @Override
    public void start() {
        view.initTitleBar();
        view.initRecycleView();
        view.initListener();

        user = userModel.loadUserBean();
        community = userModel.loadCommunity();
        houses = userModel.loadHousesBean();

        // If any of the three is missing, the view shows a prompt and the screen is closed instead
        // of labelled.
        if (user == null || community == null || houses == null){
            view.showMsg("请选择房屋");
            view.exit();
        }else {
            view.setTvStateText(houses.getCommName() + " " + houses.getRoomSign());
        }

    }

    @Override
    public void loadRecords() {
        view.loadVisitorRecord(user.getId(),community.getId(),houses.getRoomID());
    }

    @Override
    public void onRecordsReceived(String json) {
        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic List<CallerBean> type, so Gson builds
        // CallerBean elements rather than maps.
        List<CallerBean> callerBeans = gson.fromJson(json,new TypeToken<List<CallerBean>>(){}.getType());

        // Gson returns null for empty input or a JSON null. Replacing that with an empty list
        // means the adapter always receives a list.
        if (callerBeans == null){
            callerBeans = new ArrayList<>();
        }
        view.setVisitorRecordList(callerBeans);
    }

    @Override
    public void handleItemClick(CallerBean bean) {
        if (bean == null){
            return;
        }

        // The end date is parsed with this exact pattern. A record opens InviteActivity only when
        // isDelete is not 1 and the current time has not passed that end time. For example,
        // isDelete 0 with a future end opens it, while isDelete 1 does nothing.
        long endtime = DateUtils.toMillis(bean.getEndDate(),"yyyy-MM-dd HH:mm:ss");
        if (bean.getIsDelete() == 1 || System.currentTimeMillis() > endtime){
            // deleted or expired invitations are ignored
        }else {
            view.toInviteActivity(bean);
        }
    }

    @Override
    public void onRequestUser() {
        view.toRequestUserActivity();
    }
}
