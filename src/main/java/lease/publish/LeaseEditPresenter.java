/*
 * Backs the form for posting or editing a wanted-to-rent or wanted-to-buy listing. loadIntentData
 * runs first: it sets up listeners and reads the listing type. When the intent marks the user's
 * own listing, it also fills the room, community and elevator fields from the passed bean. The
 * view then reports community, room-count and elevator picks. submit checks the typed fields in
 * order, stops at the first failure with its message, and stores the values only when all pass.
 * submitOrUpdate then chooses between the view's update and submit calls by the submit button's
 * text.
 */
package lease.publish;

import android.content.Intent;

import app.lease.LeaseEditContract;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Lease.LeaseQiuZuSendActivity;
import thwy.cust.android.utils.StringUtils;

public class LeaseEditPresenter implements LeaseEditContract.Presenter {

    private UserModel userModel;
    private UserBean userBean;
    private CommunityBean community;
    private LeaseEditContract.View2 view;
    /**
     * Bean of the listing being edited. It is read from the intent and needed by submitOrUpdate
     * when it takes the update path.
     */
    private QualityRoomsBean roomBean;

    //户型
    private String bedRooms;
    private String livingRooms;
    private String kitchenRooms;
    private String bathRooms;

    /**
     * True for type 0. It picks rent or total-price wording in the price messages and is sent as
     * type 0 or 1 on a new submit.
     */
    private boolean isRent;

    //有电梯
    private int hasElevator;
    private String elevatorText;

    //标题
    private String title;
    //提交
    private String submitAction;
    //小区Id
    private String communityId;
    //面积
    private String minArea;
    private String maxArea;
    //租金
    private String minPrice;
    private String maxPrice;
    //房屋备注
    private String remark;
    //房屋朝向
    private String facing;
    //联系人
    private String contactName;
    //联系电话
    private String contactPhone;
    private String extraInfo;


    public LeaseEditPresenter(LeaseEditContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        userBean = userModel.loadUserBean();
        community = userModel.loadCommunity();

        // No form method sets the kitchen count, so a new listing sends 0 unless an edited bean
        // supplied its own count.
        kitchenRooms = "0";
        isRent = false;
    }

    @Override
    public void loadIntentData(Intent intent) {
        view.initListener();

        // Type 0 is the default when the extra is absent. An own-listing intent overrides it from
        // the bean below.
        int type = intent.getIntExtra(LeaseQiuZuSendActivity.My_Lease_Type, 0);
        roomBean = (QualityRoomsBean)intent.getSerializableExtra(LeaseQiuZuSendActivity.My_QiuZu_Bean);
        boolean isMyIntent = intent.getBooleanExtra("IS_MY_LEASE", false);
        boolean isAudit = intent.getBooleanExtra("IS_AUDIT", false);

        if (isMyIntent) {
            // Without a bean there is nothing to edit: the message shows and the screen closes one
            // second later, and initActionBar and setEnableText are not called.
            if (roomBean == null) {
                view.showMsg("参数错误");
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.exit();
                    }
                }, 1000);
                return;
            }
            // Any business type containing 租 counts as rent (0); all others count as buy (1).
            type = roomBean.getBussType().contains("租") ? 0 : 1;
            communityId = roomBean.getCommunityId();
            bedRooms = String.valueOf(roomBean.getBedRooms());
            livingRooms = String.valueOf(roomBean.getLivingRooms());
            kitchenRooms = String.valueOf(roomBean.getKitchenRooms());
            bathRooms = String.valueOf(roomBean.getBathRooms());
            hasElevator = roomBean.isHasElevator() ? 1 : 0;
            // Kept in step with hasElevator so that both reflect the bean's flag.
            elevatorText = roomBean.isHasElevator() ? "有电梯" : "无电梯";
        }

        isRent = type == 0;

        view.initActionBar(type);
        // For a new listing the bean may be null here.
        view.setEnableText(isMyIntent, isAudit, roomBean);
    }

    @Override
    public void setCommunity(CommunityBean bean) {
        if (bean == null) return;
        communityId = bean.getId();
        view.setTvCommunityText(bean.getCommName());
    }

    @Override
    public void setRoomCounts(String bedRooms, String livingRooms, String bathRooms) {
        // Each count arrives with a trailing unit character, which is cut off; for example, "3室"
        // is stored as "3". A value of length 0 or 1 leaves the stored count unchanged.
        if (!StringUtils.isEmpty(bedRooms) && bedRooms.length() > 1) {
            this.bedRooms = bedRooms.substring(0, bedRooms.length() - 1);
        }

        if (!StringUtils.isEmpty(livingRooms) && livingRooms.length() > 1) {
            this.livingRooms = livingRooms.substring(0, livingRooms.length() - 1);
        }

        if (!StringUtils.isEmpty(bathRooms) && bathRooms.length() > 1) {
            this.bathRooms = bathRooms.substring(0, bathRooms.length() - 1);
        }
    }

    @Override
    public void setElevator(String s, String s1, String s2) {
        elevatorText = s;
        // Empty text leaves hasElevator as it was, and any non-empty text other than 有电梯 sets 0.
        // The other two arguments are not read.
        if (!StringUtils.isEmpty(s)) {
            hasElevator = s.equals("有电梯") ? 1 : 0;
        }
    }

    @Override
    public void submit(String title, String minArea, String maxArea,
                       String minPrice, String maxPrice,
                       String remark, String facing,
                       String contactName, String contactPhone, String extraInfo, String textSub) {

        // Login and the home-page community are checked first, then the form fields in order.
        // Among the room counts, only bedRooms is checked.
        if (userBean == null) {
            view.showMsg("请先登录");
            return;
        }

        if (community == null) {
            view.showMsg("请先在首页选择小区");
            return;
        }

        if (StringUtils.isEmpty(title)) {
            view.showMsg("请输入标题");
            return;
        }

        if (StringUtils.isEmpty(communityId)) {
            view.showMsg("请选择小区");
            return;
        }

        if (StringUtils.isEmpty(bedRooms)) {
            view.showMsg("请选择户型");
            return;
        }

        if (StringUtils.isEmpty(minArea)) {
            view.showMsg("请填写最小面积");
            return;
        }

        if (StringUtils.isEmpty(maxArea)) {
            view.showMsg("请填写最大面积");
            return;
        }

        if (StringUtils.isEmpty(minPrice)) {
            // The wording follows isRent, which loadIntentData set from the listing type.
            view.showMsg(isRent ? "请填写最低租金" : "请填写最低总价");
            return;
        }

        if (StringUtils.isEmpty(maxPrice)) {
            view.showMsg(isRent ? "请填写最高租金" : "请填写最高总价");
            return;
        }

        if (StringUtils.isEmpty(contactName)) {
            view.showMsg("请填写联系人");
            return;
        }

        if (StringUtils.isEmpty(contactPhone)) {
            view.showMsg("请填写联系电话");
            return;
        }

        // The fields are stored only after every check passes, so a failed submit keeps the
        // previous values.
        this.title = title;
        this.remark = remark;
        this.facing = facing;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.extraInfo = extraInfo;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.minArea = minArea;
        this.maxArea = maxArea;
        this.submitAction = textSub;

        submitOrUpdate();
    }

    public void submitOrUpdate() {
        // The submit button's text decides the path. Text containing 修改 updates the existing
        // listing using roomBean's id; other text creates a new listing with the rent/buy type.
        // Both paths send an empty user id when none is known.
        if (submitAction.contains("修改")) {
            view.updateContent(roomBean.getId(), title, userBean != null && !StringUtils.isEmpty(userBean.getId()) ? userBean.getId() : "",
                    communityId, livingRooms, bedRooms, bathRooms, kitchenRooms, remark, minArea,
                    maxArea, minPrice, maxPrice, contactName, contactPhone, extraInfo, facing, hasElevator);
        } else {
            view.submitContent(isRent ? 0 : 1, title, userBean != null && !StringUtils.isEmpty(userBean.getId()) ? userBean.getId() : "",
                    communityId, livingRooms, bedRooms, bathRooms, kitchenRooms, remark, minArea,
                    maxArea, minPrice, maxPrice, contactName, contactPhone, extraInfo, facing, hasElevator);
        }

    }

}
