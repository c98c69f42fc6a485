package valriro;

import android.content.Intent;
import android.support.annotation.ColorRes;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Repair.PublicBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract between the incident report screen and its presenter.
 */
public interface IncidentReportContract {

    interface IncidentReportView extends BaseView {

        /**
         * 初始化监听
         */
        void initListener();


        void toCameraView(int requestCode);

        void toSelectView(int requestCode);

        void showImageSelectMethodView();

        void initTitleBar();

        void initImageRecyclerView();

        void setImageList(List<String> images);


        void setTvCommNameText(String commName);

        void setTvContentText(String content);

        void setTvTitleText(String title);

        void tvHouseText(String houseName);

        void tvSelectTimeText(String timeString);

        void setTvMobileText(String text);
        void setTvEtepairText(String text);;
        void setTvContentCountText(String text);
        /**
         * Takes a color resource id, not a resolved color value.
         */
        void setTvContentCountTextColor(@ColorRes int colorId);

        void tvPublicText(String nameEdit);

        void setPublicVisible(int flag);

        void setHouseVisible(int flag);

        void setRgTypeVisible(int flag);

        void reportSubmit(String Content ,String CustID, String RoomID,String MessageType, String Tel, String Address,  String SubmitUser, String SubmitTime);

        void showDialog(List<HousesBean> houseList);

        void showPublicDialog(List<PublicBean> publicList);

        void uploadImage(String imagePath,List<String> imgConvert);

        void House(String mobile,String roomID,String custID);

        void getPublicList(String custID);

        /**
         * Eleven Strings then an int. Same-typed arguments make the order easy to get wrong
         * without any compile error.
         */
        void getIncidentAccept(String CommID, String Content,String MessageType,String MessageType_SmallType, String CustID, String RoomID, String UserId, String SubmitNumber, String UserName,  String SubmitPhone, String imgStr, int type);

    }

    interface IncidentReportPresenter {



        void start();


        void setRepairType(int checkID);

        void setTitle(String title);

        void setContent(String content);


        void submit(String custId, String roomId, String location, String distanceReminder,String RepairType);

        void setImages(List<String> images);

        void setHouse(HousesBean selectHousesBean);

        /**
         * Receives the chosen public item. setPublicId takes only an id string.
         */
        void setPublic(PublicBean nameEdit);

        void loadHouses();


        void setSelectTime(int dayCount);

        void setTime(String selectDate);

        void detach();

        void setPhone(String phone);

        void setAddress(String address);

        void setName(String name);

        /**
         * Only the result Intent arrives here. Request and result codes are not passed, so the
         * caller must filter them first.
         */
        void onActivityResult(Intent data);

        void setPublicId(String valueId);
    }
}
