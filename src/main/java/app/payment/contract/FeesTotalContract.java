/*
 * Pairs a presenter with a BaseView-based view for a fee total screen. The presenter takes raw
 * result text and loads the total. The view sets up its title, tabs and listeners and sets the
 * amount and house labels.
 */
package app.payment.contract;

import thwy.cust.android.ui.Base.BaseView;

public interface FeesTotalContract {

    interface Presenter {
        void start();
        void detach();
        void loadFeesByHouse(String result);
        void loadTotal();
    }


    interface View2 extends BaseView {
        void initTitleBar();

        void initListener();

        void exit();

        void feesTotal(String houseId,String roomId,String custId);

        void House(String houseId,String locationId,String custId);

        void initTabLayout();

        void setTvAmountText(String amount);

        void setTvHousetext(String houseText);
    }
}
