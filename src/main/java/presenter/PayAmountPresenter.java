/*
 * Shows the outstanding amount for the bound house through FeesTotalContract. start sets up the
 * view, loads user, community and house, and then calls detach, which labels the house and asks
 * the view for the fee total. loadFeesByHouse parses the reply and shows its debt amount with two
 * decimals. loadTotal is a separate request that needs only user and community.
 */
package presenter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;

import app.payment.contract.FeesTotalContract;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.PayAmountBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class PayAmountPresenter implements FeesTotalContract.Presenter {


    private FeesTotalContract.View2 view;
    private UserModel userModel;
    private CommunityBean community;
    private UserBean userBean;
    private HousesBean housesBean;


    /**
     * The user, community and house fields stay null until start loads them, so detach and
     * loadTotal depend on start having run.
     */
    public PayAmountPresenter( FeesTotalContract.View2 view ) {
        this.view = view;
        this.userModel = new UserModel();
    }

    @Override
    public void start() {

        view.initTitleBar();
        view.initTabLayout();
        view.initListener();
        userBean = userModel.loadUserBean();
        community = userModel.loadCommunity();
        housesBean = userModel.loadHousesBean();
        detach();
    }

    @Override
    public void detach() {

        if (userBean!=null && community!=null && housesBean!=null ){

            // The house label is set only when both community name and room name are non-empty;
            // the total is requested either way.
            if(!StringUtils.isEmpty(community.getCommName())&&!StringUtils.isEmpty(housesBean.getRoomName())){
                view.setTvHousetext(community.getCommName() + " " + housesBean.getRoomName());
            }
            view.feesTotal(housesBean.getCustID(), community.getId(), housesBean.getRoomID());

        }else {
            view.showMsg("请先绑定房屋");
            view.exit();
        }
    }

    @Override
    public void loadTotal()
    {
        // The user is checked before the community, so a missing login is reported first.
        if (userBean==null)
        {
            view.showMsg("登录失效请重新登录");
            return;
        }
        if (community==null){
            view.showMsg("请选择小区");
            return;
        }

        view.House(community.getId(),userBean.getId(),userBean.getMobile());
    }


    @Override
    public void loadFeesByHouse(String data) {
        PayAmountBean payAmountBean = new Gson().fromJson(data, new TypeToken<PayAmountBean>() {
        }.getType());

        // A null parse result shows a data-error message; otherwise a debt of 1234.5 is shown as
        // "1234.50".
        if (payAmountBean == null) {
            view.showMsg("数据错误");
            return;
        } else {

            DecimalFormat df = new DecimalFormat("######0.00");
            view.setTvAmountText(String.valueOf(df.format(payAmountBean.getDebtsAmount())));
        }
    }
}
