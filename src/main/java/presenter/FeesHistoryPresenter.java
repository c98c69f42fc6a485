/*
 * Loads the fee history for the bound house through PaymentContract. detach resolves the house,
 * checks that user, community and house are present, and asks the view to fetch history.
 * loadFeesByHouse parses the JSON reply into a PaymentFeesNewBean and hands the bean and its
 * arrears list to the view as the bill list.
 */
package presenter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.payment.contract.PaymentContract;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class FeesHistoryPresenter implements PaymentContract.Presenter {

    private CommunityBean community;
    private PaymentContract.View2 view;
    private UserBean userBean;

    private HousesBean housesBean;

    private UserModel userModel;


    /**
     * User and community are read once here, and every detach call reuses them.
     */
    public FeesHistoryPresenter(PaymentContract.View2 view) {
        this.view = view;
        this.userModel = new UserModel();
        userBean = userModel.loadUserBean();
        community = userModel.loadCommunity();

    }


    @Override
    public void start() {
        view.initRecycleView();
        view.initFresh();
        view.initListener();
    }

    @Override
    public void detach() {
        // A missing house falls back to the stored one; if anything is still null, the screen
        // shows a bind-house prompt and exits.
        if (housesBean == null) {
            housesBean = userModel.loadHousesBean();
        }
        if (userBean != null && community != null && housesBean != null) {
            view.getFeesHistory(community.getId(), housesBean.getCustID(), housesBean.getRoomID(), userBean.getId());
        } else {
            view.showMsg("请先绑定房屋");
            view.exit();
        }

    }

    @Override
    public void loadFeesByHouse(String data) {
        // An empty reply passes null as the bill list and skips setFeesNewBean.
        if (!StringUtils.isEmpty(data)) {

            PaymentFeesNewBean  feesBean = new Gson().fromJson(data, new TypeToken<PaymentFeesNewBean>() {
            }.getType());

            view.setFeesNewBean(feesBean);
            view.setBillList(feesBean.getArrearsFees());
        } else {
            view.setBillList(null);
        }
    }
}
