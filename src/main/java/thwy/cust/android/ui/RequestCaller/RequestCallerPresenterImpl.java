/*
 * Presenter for the visitor invitation screen. init sets up the view and loads the community, user
 * and house into fields once. submitVisitor checks the name and those fields, then has the view
 * send the request with a one-day visit window starting now. setVisitorType stores the chosen
 * gender and repaints both buttons. handleInviteResult parses the server reply into a CallerBean
 * for the share screen.
 */
package thwy.cust.android.ui.RequestCaller;

import com.google.gson.Gson;

import javax.inject.Inject;

import thwy.cust.android.R;
import thwy.cust.android.bean.Caller.CallerBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * 访客邀请功能具体实现类
 */

public class RequestCallerPresenterImpl implements RequestCallerContract.RequestCallerPresenter {

    private RequestCallerContract.RequestCallerView view;
    private UserModel userModel;
    /**
     * This field and the two after it are loaded in init and never reloaded. submitVisitor refuses
     * to send while any of them is null.
     */
    private CommunityBean community;
    private UserBean user;
    private HousesBean houses;
    /**
     * 1 means sir and 0 means lady, and the constructor starts it at 1. Any other value passed to
     * setVisitorType is stored and sent as is.
     */
    private int visitorType;

    @Inject
    public RequestCallerPresenterImpl(RequestCallerContract.RequestCallerView view, UserModel userModel) {
        this.view = view;
        this.visitorType = 1;
        this.userModel = userModel;
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        community = userModel.loadCommunity();
        user = userModel.loadUserBean();
        houses = userModel.loadHousesBean();
        // Missing data only produces a message. The screen stays open, and submitVisitor repeats
        // the same check.
        if (community == null || user == null || houses == null) {
            view.showMsg("请先选择房屋");
        } else {
            // Shown as the community name and the room sign separated by one space.
            view.setTvVillageText(community.getCommName() + " " + houses.getRoomSign());
        }

    }

    /**
     * 设置访客性别，1为先生，0为女士
     */
    @Override
    public void setVisitorType(int visitorType) {

        this.visitorType = visitorType;

        // Values other than 1 and 0 leave both button styles unchanged.
        switch (visitorType) {
            case 1:
                view.tvSirBackground(R.drawable.bg_btn_gray_dark);
                view.tvSirTextColor(R.color.white_ff);
                view.tvLadyBackground(R.drawable.bg_btn_gray);
                view.tvLadyTextColor(R.color.textColor);
                break;
            case 0:
                view.tvSirBackground(R.drawable.bg_btn_gray);
                view.tvSirTextColor(R.color.textColor);
                view.tvLadyBackground(R.drawable.bg_btn_gray_dark);
                view.tvLadyTextColor(R.color.white_ff);
                break;
        }
    }

    /**
     * 提交邀请
     */
    @Override
    public void submitVisitor(String visitorName) {

        // The name is checked before the house data, so an empty name is reported first.
        if (StringUtils.isEmpty(visitorName)) {
            view.showMsg("请输入访客姓名");
            return;
        }
        if (community == null || user == null || houses == null) {
            view.showMsg("请先选择房屋");
            return;
        }
        long curTime = System.currentTimeMillis();
        String visitTime = DateUtils.formatDate(curTime, "yyyy-MM-dd HH:mm:ss");
        // 24*60*60*1000 = 86,400,000 ms, which is one day and fits in an int before it is added to
        // the long. A visit formatted as 09:30:00 gets a deadline of 09:30:00 the next day.
        String deadTime = DateUtils.formatDate((curTime + 24 * 60 * 60 * 1000), "yyyy-MM-dd HH:mm:ss");

        // The house relation ID fills the roomID parameter of createVisitor.
        view.createVisitor(community.getId(), user.getId(), houses.getRelationID(), visitorName, visitorType, visitTime, deadTime);
    }

    /**
     * 处理邀请用访客返回结果
     */
    @Override
    public void handleInviteResult(String str) {

        Gson gson = new Gson();
        // Gson returns null for an empty string, which the check below catches. Malformed JSON
        // makes fromJson throw JsonSyntaxException.
        CallerBean callerBean = gson.fromJson(str, CallerBean.class);

        if (callerBean == null) {
            view.showMsg("生成邀请二维码失败,请重试");
            return;
        }

        view.toInviteActivity(callerBean);
    }
}
