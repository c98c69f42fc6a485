/*
 * Declares the view and presenter for an incident report screen: the presenter handles content
 * edits, images, house and public-item choices and submission, while the view updates its text
 * fields, shows pick dialogs, uploads images and sends the report. Presenter methods such as
 * showHouseDialog and showPublicDialog2 take raw strings, while the matching view dialogs take
 * parsed lists of HousesBean or PublicBean.
 */
package valriro;

import android.content.Intent;
import android.support.annotation.ColorRes;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Repair.PublicBean;
import thwy.cust.android.ui.Base.BaseView;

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
        void setTvContentCountTextColor(@ColorRes int colorId);

        void tvPublicText(String nameEdit);

        void setPublicVisible(int flag);

        void setHouseVisible(int flag);

        void setRgTypeVisible(int flag);

        void reportSubmit(String Content ,String CustID, String RoomID,String MessageType, String Tel, String Address,  String SubmitUser, String SubmitTime);

        void showDialog(List<HousesBean> houseList);

        void showPublicDialog(List<PublicBean> publicList);

        /**
         * Takes one image path together with the list of converted images.
         */
        void uploadImage(String imagePath,List<String> imgConvert);

        void House(String mobile,String roomID,String custID);

        void getPublicList(String custID);

        /**
         * Carries the same long request signature as HouseSelectContract's view, ending in an int
         * type.
         */
        void getIncidentAccept(String CommID, String Content,String MessageType,String MessageType_SmallType, String CustID, String RoomID, String UserId, String SubmitNumber, String UserName,  String SubmitPhone, String imgStr, int type);

    }

    interface IncidentReportPresenter {



        void openImageSelectMethod();


        void openCamera(int videoRequestCode);

        void onContentChanged(String content);

        void addImage(String image);


        /**
         * Here RepairType is passed as a string, while getIncidentAccept takes its type as an int.
         */
        void submit(String custId, String roomId, String location, String distanceReminder,String RepairType);

        void addImages(List<String> images);

        void setHouse(HousesBean selectHousesBean);

        /**
         * Receives the chosen public item, whose RegionalID the report sends.
         */
        void setPublic(PublicBean nameEdit);

        void openHouseSelect();


        void openSelect(int videoRequestCode);

        void removeImage(String image);

        void openPublicSelect();

        /**
         * Takes the raw house data string, while the view's showDialog expects a List of
         * HousesBean.
         */
        void showHouseDialog(String data);

        void showPublicDialog2(String data);

        /**
         * Takes the image URLs as a single String.
         */
        void reportSubmit3(String urls);

        /**
         * Reads the "mState" type and the "mHouseBean" house from the screen's launching Intent.
         */
        void initFromIntent(Intent intent);

        void setHouseType(String houseType);
    }
}
