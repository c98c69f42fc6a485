package valriro;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract between the repair submit screen and its presenter.
 */
public interface RepairSubmitContract {

    interface RepairSubmitView extends BaseView {

        /**
         * 初始化监听
         */
        void initListener();


        /**
         * The request code lets the returned result be matched to this request.
         */
        void toCameraView(int requestCode);

        void toSelectView(int requestCode);

        void showImageSelectMethodView();

        void initTitleBar();

        void initImageRecyclerView();

        void setImageList(List<String> images);;

        void setTvContentCountText(String text);

        /**
         * Takes a color resource id, not a resolved color value.
         */
        void setTvContentCountTextColor(@ColorRes int colorId);

        /**
         * Takes a drawable resource id.
         */
        void initTvSelectHouseDrawable(@DrawableRes int drawableId);

        void tvHouseText(String houseName);

        void initTvSelectTimeDrawable(@DrawableRes int drawableId);

        void tvSelectTimeText(String timeString);

        void setTvMobileText(String text);

        void setTvEtepairText(String text);


        /**
         * All arguments are Strings, so callers must keep this exact order. A swap still compiles.
         */
        void reportSubmit(String Content,String CustID, String RoomID,String MessageType, String Tel, String Address,  String SubmitUser, String SubmitTime);

        void showDialog(List<HousesBean> houseList);

        void uploadImage(String imagePath,List<String> imgConvert);

        void House(String mobile,String roomID,String custID);

    }

    interface RepairSubmitPresenter {



        void start();


        void setRepairType(int checkID);

        void setContent(String content);


        void submit(String custId, String roomId, String location, String distanceReminder,String RepairType);

        void setImages(List<String> images);

        void setHouse(HousesBean selectHousesBean);


        void loadHouses();


        /**
         * Takes a count of days.
         */
        void setSelectTime(int dayCount);

        void setTime(String selectDate);

        void detach();

        void setPhone(String phone);

        void setAddress(String address);

        void setName(String name);
    }
}
