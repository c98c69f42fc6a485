/*
 * Contract for the menu that opens the publishing screens. Each presenter open call has a matching
 * view navigation method: rent, sale, the QiuZu screen taking a type, parking spaces and publish
 * history.
 */
package app.lease;

import thwy.cust.android.ui.Base.BaseView;

public interface LeasePublishMenuContract {

    interface Presenter{

        void init();

        void openRent();

        void openSell();

        void openQiuZuSend(int type);

        void openParkingLot();

        void openSendHistory();
    }

    interface View2 extends BaseView{

        void initListener();

        void toLeaseRentActivity();
        /**
         * 跳转到二手房出售main
         */
        void toLeaseSellActivity();
        /**
         * 跳转到求组main
         */
        void toLeaseQiuZuSendActivity(int type);
        /**
         * 跳转到车位出租/出售
         */
        void toLeaseParkingLotActivity();
        /**
         * 跳转到求租历史记录
         */
        void toLeaseHouseSendHistoryActivity();
    }
}
