/*
 * Runs a sign-up form that both creates and edits an application. initData reads the property,
 * info id and an optional existing sign-up from the intent, then loadData fills the form.
 * submitApply validates the three editable fields and calls the view's getApply, and cancelApply
 * calls getCancelApply. Both read the user, community and house loaded in loadData, so they rely
 * on initData having run first.
 */
package app.presenter2;

import android.content.Intent;

import app.contract3.SignUpContract;

import thwy.cust.android.bean.Actives.SignUpBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class SignUpPresenter implements SignUpContract.Presenter {
    private SignUpContract.View2 view;
    private UserModel userModel;


    private PropertyBean property;
    private String infoId;
    private SignUpBean signUpBean;

    private UserBean userBean;
    private CommunityBean community;
    private HousesBean houses;

    public SignUpPresenter(SignUpContract.View2 view) {
        this.view = view;
        userModel = new UserModel();

    }

    @Override
    public void initData(Intent getIntent) {
        property = (PropertyBean) getIntent.getSerializableExtra("Property_Bean");
        infoId = getIntent.getStringExtra("mInfoId");
        signUpBean = (SignUpBean) getIntent.getSerializableExtra("mUpBean");

        view.initActionBar();
        view.initListener();
        loadData();

    }

    @Override
    public void cancelApply() {
        view.getCancelApply(userBean.getId(),
                community.getCommID(),
                houses.getRoomID(),
                infoId);
    }

    private void loadData() {
        userBean = userModel.loadUserBean();
        community = userModel.loadCommunity();
        // Defaults come from stored data: name and room sign from the house, mobile from the user.
        if (userBean != null) {
            HousesBean hb = userModel.loadHousesBean();
            if (hb != null) {
                houses = hb;
                view.setTvUserNameText(houses.getCustName());
                view.setTvRoomNameText(houses==null?"":houses.getRoomSign());
                view.setTvMobileText(userBean.getMobile());
            }
        }
        // The date range is shown as the start date and end date joined by 至.
        if (property != null) {
            view.setTvDataText(property.getStartDate() + "至" + property.getEndDate());
        }
        // An existing sign-up switches the form to edit mode. Because this runs after the
        // house-based defaults, its own name, room, phone and count overwrite them.
        if (signUpBean != null) {
            view.setTvTitleRightText("取消");
            view.setTvSignUpText("修改报名");
            view.setTvUserNameText(signUpBean.getCustName());
            view.setTvRoomNameText(signUpBean.getRoomSign());
            view.setTvMobileText(signUpBean.getLinkPhone());
            view.setTvNumber(String.valueOf(signUpBean.getSignUpCount()));
        }
    }

    @Override
    public void submitApply(String userNameText, String mobileText, String numberText) {
        // Checks run in the order name, mobile, count; the first empty one shows its prompt and
        // stops.
        if (StringUtils.isEmpty(userNameText)) {
            view.showMsg("请输入报名人");
            return;
        }
        if (StringUtils.isEmpty(mobileText)) {
            view.showMsg("请输入联系电话");
            return;
        }
        if (StringUtils.isEmpty(numberText)) {
            view.showMsg("请输入参加人数");
            return;
        }
        // For an edit, the room id, info id and sign-up id come from the existing record. For a
        // new sign-up, the house room id, the intent info id and an empty sign-up id are sent.
        view.getApply(userBean.getId(),
                community.getCommID(),
                (signUpBean == null)?houses.getRoomID():String.valueOf(signUpBean.getRoomId()) ,
                (signUpBean==null)?infoId:signUpBean.getInfoID(),
                userNameText,
                mobileText,
                numberText,
                (signUpBean==null)?"":signUpBean.getIID());
    }
}
