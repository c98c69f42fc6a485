/*
 * Drives an arrears-history screen through HistoryContract: the constructor reads the user and
 * community once, setHouse or detach picks a house and asks the view to load history for it, and
 * loadFeesByHouse turns the returned JSON into a PaymentFeesNewBean. start must run first so the
 * adapter and listeners exist before results arrive.
 */
package presenter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.payment.contract.HistoryContract;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class ArrearsListPresenter implements HistoryContract.Presenter{

    private UserModel userModel;
    private HistoryContract.View2 view;
    private UserBean userBean;
    private CommunityBean community;
    private HousesBean housesBean;
    /**
     * User and community are read only here, so every later detach call uses these values and
     * never reloads them.
     */
    public ArrearsListPresenter( HistoryContract.View2 view) {
        this.view=view;
        this.userModel = new UserModel();
        userBean = userModel.loadUserBean();
        community = userModel.loadCommunity();

    }
    @Override
    public void start() {
        view.initAdapter();
        view.bindListeners();

    }

    @Override
    public void setHouse(HousesBean housesBean) {
        this.housesBean=housesBean;
        detach();
    }

    /**
     * A missing house falls back to the stored one; if user, community or house is still null, the
     * screen shows a bind-house prompt and closes instead of loading.
     */
    @Override
    public void detach() {
        if (housesBean == null) {
            housesBean = userModel.loadHousesBean();
        }
        if (userBean != null && community != null && housesBean != null) {
            view.loadHistory(community.getId(), housesBean.getCustID(), housesBean.getRoomID(), userBean.getId());
        } else {
            view.showMsg("请先绑定房屋");
            view.finishActivity();
        }
    }

    @Override
    public void loadFeesByHouse(String data) {

        if (!StringUtils.isEmpty(data)) {

            PaymentFeesNewBean feesBean = new Gson().fromJson(data, new TypeToken<PaymentFeesNewBean>() {
            }.getType());

            view.updateFeesBean(feesBean);
            view.showFees(feesBean.getArrearsFees());
        } else {
            view.showFees(null);
        }
    }
}
