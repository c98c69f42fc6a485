/*
 * Pairs a house-selection view with its presenter: the presenter takes user actions such as
 * choosing a house or opening repairs, and the view shows the house list and opens the repair,
 * work-order and keeper-evaluation screens.
 */
package valriro;

import android.content.Context;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.ui.Base.BaseView;

public interface HouseSelectContract {
    interface HouseSelectView extends BaseView {

        void initListener();

        void setTvHousetext(String text);

        void selectHouseDialog(List<HousesBean> houseList);

        void initActionBar();

        void exit();


        /**
         * The parameter order is mobile, room id, then customer id.
         */
        void House(String mobile,String roomID,String custID);

        void toAllworkActivity(int type);

        void toRepairActivity(int type, HousesBean housesBean);

        void toKeeperEvaluateActivity();

        /**
         * Takes the whole incident-acceptance request as separate strings plus an int type.
         */
        void getIncidentAccept(String CommID, String Content,String MessageType,String MessageType_SmallType, String CustID, String RoomID, String UserId, String SubmitNumber, String UserName,  String SubmitPhone, String imgStr, int type);

    }

    interface HouseSelectPresenter {


        void init();

        void openRepair(int repairType);

        void showHouseDialog(List<HousesBean> houseList);

        /**
         * Takes a Context along with the picked house.
         */
        void selectHouse(HousesBean item, Context context);

        void openRepairHouse();

        /**
         * State of the work-order list to open.
         */
        void openAllWork(int state);

        void openKeeperEvaluate();

    }
}
