/*
 * Pairs a presenter with a BaseView-based view for a payment bill list. The view requests history
 * for a customer, room, house and years. The presenter takes the raw result through
 * loadFeesByHouse, and the view shows the bills or opens one bill's details.
 */
package app.payment.contract;

import java.util.List;

import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.ui.Base.BaseView;

public interface PaymentContract {

    interface Presenter {
        void start();
        void detach();
        void loadFeesByHouse(String result);
    }


    interface View2 extends BaseView {
        void setBillList(List<PaymentFeesNewBean.FeesBean> billList);

        void setFeesNewBean(PaymentFeesNewBean feesNewBean);

        void initFresh();

        void initListener();

        void exit();

        void getFeesHistory(String custId,String roomId,String houseId,String feesYears);

        void toBillInfoActivity(String feesId, String feesDate, String costName, double amount);

        void initRecycleView();
    }

}
