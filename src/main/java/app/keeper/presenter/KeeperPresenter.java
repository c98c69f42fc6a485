/*
 * Runs the housekeeper screen. init loads the current community, house and user and, if any is
 * missing, posts a message and exit one second later. showKeeper replaces the kept keeper list and
 * fills the name, photo, evaluation card and period unit from its first entry. callKeeper and
 * commitEvaluation2 read that list, so they need showKeeper to have run first.
 */
package app.keeper.presenter;

import java.util.ArrayList;
import java.util.List;

import app.keeper.view.KeeperContract;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.KeeperBean.KeeperBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class KeeperPresenter implements KeeperContract.Presenter {

    private KeeperContract.View2 view;
    private UserModel model;

    private CommunityBean community;
    private HousesBean houses;
    private UserBean user;
    private List<KeeperBean> keepers;

    public KeeperPresenter(KeeperContract.View2 view) {
        this.view = view;
        this.model = new UserModel();
        this.keepers = new ArrayList<>();
    }

    @Override
    public void init() {
        // 获取当前小区
        community = model.loadCommunity();
        // 获取当前房屋
        houses = model.loadHousesBean();
        // 获取当前用户
        user = model.loadUserBean();
        // There is no return here, so the action bar and listeners below are still set up; the
        // exit only happens after the 1000 ms delay.
        if (null == user || null == houses || null == community) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("请先绑定房屋");
                    view.exit();
                }
            },1000L);
        }
        view.initActionBar();
        view.initListener();
    }

    /**
     * 获取管家电话号码
     */
    @Override
    public void requestServiceTel(){
        // A missing house sends an empty room ID, but community is read directly, so init must
        // have found one.
        view.getCommunityServiceTel(community.getId(),houses == null?"":houses.getRoomID());
    }

    /**
     * 给管家打电话
     */
    @Override
    public void callKeeper() {
        if (StringUtils.isEmpty(keepers)) {
            view.showMsg("未设置管家电话");
            return;
        }
        view.callKeeperPhone(keepers);
    }

    /**
     * 提交评价
     */
    @Override
    public void commitEvaluation2(float score, String feedBack) {
        // Exactly 0 stars counts as no rating; any other value, 0.5 for example, passes.
        if (score == 0F) {
            view.showMsg("请进行评星");
            return;
        }
        if (StringUtils.isEmpty(feedBack)) {
            view.showMsg("请填写评价内容");
            return;
        }
        view.commitEvaluation(community.getId(), houses.getRoomID(), user.getId(), score, feedBack, keepers.get(0).getKeeperCode());
    }

    /**
     * 获取到管家后显示
     */
    @Override
    public void showKeeper(List<KeeperBean> list) {
        if (StringUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // The old list is cleared, then the field points at the passed list itself, so later calls
        // read the caller's list.
        keepers.clear();
        keepers = list;
        if (!StringUtils.isEmpty(keepers)) {
            view.setEvaluateCardVisible(1 == keepers.get(0).getCanEvaluation());
            view.setKeeperName(keepers.get(0).getUserName());
            view.setKeeperImg(keepers.get(0).getHeadImg());
            String unit = "月";
            // The evaluation period picks the unit: 3 gives 季度, 6 gives 半年, 12 gives 年, and any
            // other value, such as 1, keeps 月.
            if (3 == keepers.get(0).getEvaluationPeriod())
                unit = "季度";
            else if (6 == keepers.get(0).getEvaluationPeriod())
                unit = "半年";
            else if (12 == keepers.get(0).getEvaluationPeriod())
                unit = "年";
            view.setReasonText(unit);
        }
    }
}
