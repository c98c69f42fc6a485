/*
 * Pairs a presenter with a BaseView-based view for a fee history list. The view fetches history by
 * house, room, customer and years. HistoryFragment hands the raw result, or null on any failure,
 * to loadFeesByHouse, and shows lists through showFees and updateFeesBean.
 */
package app.payment.contract;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;
import thwy.cust.android.ui.Base.BaseView;

public interface HistoryContract {
    interface Presenter {
        void start();
        void detach();
        void loadFeesByHouse(String result);
        void setHouse(HousesBean currentHouse);
    }

    interface View2 extends BaseView {
        void openBillInfo(String feesId, String feesDate, String costName, double amount);

        void bindListeners();

        void finishActivity();

        void loadHistory(String houseId, String roomId, String custId, String feesYears);


        void initAdapter();

        void showFees(List<PaymentFeesNewBean.FeesBean> fees);

        void updateFeesBean(PaymentFeesNewBean feesBean);

    }
}
