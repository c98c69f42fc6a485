/*
 * Pairs a presenter interface with a view interface for the fee list of one house. The presenter
 * takes the current house, a parsed fees bean, the user's selection and refresh requests. The view
 * offers widget setup, the fee request, and setters for the list, empty state, select-all box,
 * header and total text, plus a way to open one bill's details.
 */
package app.payment.contract;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.PaymentFeesNewBean;

public interface BillListContract {

    interface Presenter {
        void start();
        void detach();
        void setHouse(HousesBean house);
        void filterFees(List<PaymentFeesNewBean.FeesBean> selectedFees);

        void setFeesBean(PaymentFeesNewBean newBean);

        void refresh();
    }

    interface View2 {

        void initAdapter();

        void bindListeners();

        void initRefresh();

        void loadFees(String custId, String roomId, String houseId, String year);

        void setEmptyVisibility(int visibility);

        void updateFeesBean(PaymentFeesNewBean newBean);

        void showFees(List<PaymentFeesNewBean.FeesBean> fees);

        void setSelectAll(boolean selected);

        void setHeaderText(String res);

        void setTotalVisibility(int visibility);

        void setTotalText(String totalString);

        void openBillInfo(String feesId, String feesDate, String costName, double amount, HousesBean house);

        void showMsg(String msg);
    }

}
