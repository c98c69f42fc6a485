/*
 * Declares the view and presenter for a repair submission screen, shaped like the incident report
 * contract but without public-item selection. The presenter handles content, images, house choice
 * and submission; the view shows pickers, uploads images and sends the report. The house dialog
 * follows the same split, with showHouseDialog taking a raw string and the view's showDialog a
 * list of HousesBean.
 */
package valriro;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.ui.Base.BaseView;

public interface RepairSubmitContract {

    interface RepairSubmitView extends BaseView {

        /**
         * 初始化监听
         */
        void initListener();


        void toCameraView(int requestCode);

        void toSelectView(int requestCode);

        void showImageSelectMethodView();

        void initTitleBar();

        void initImageRecyclerView();

        void setImageList(List<String> images);;

        void setTvContentCountText(String text);

        void setTvContentCountTextColor(@ColorRes int colorId);

        void initTvSelectHouseDrawable(@DrawableRes int drawableId);

        void tvHouseText(String houseName);

        void initTvSelectTimeDrawable(@DrawableRes int drawableId);

        void tvSelectTimeText(String timeString);

        void setTvMobileText(String text);

        void setTvEtepairText(String text);


        void reportSubmit(String Content,String CustID, String RoomID,String MessageType, String Tel, String Address,  String SubmitUser, String SubmitTime);

        void showDialog(List<HousesBean> houseList);

        void uploadImage(String imagePath,List<String> imgConvert);

        void House(String mobile,String roomID,String custID);

    }

    interface RepairSubmitPresenter {



        void initView();


        void openCamera(int cameraMethod);

        void onContentChanged(String content);


        /**
         * Takes the same five strings as the incident report presenter's submit.
         */
        void submit(String custId, String roomId, String location, String distanceReminder,String RepairType);

        void addImages(List<String> images);

        void setHouse(HousesBean selectHousesBean);


        void openImageSelectMethod();


        /**
         * Takes the request code the picker's result comes back with.
         */
        void openSelect(int methodSelect);

        void showHouseDialog(String data);

        void openHouseSelect();

        void addImage(String image);

        void removeImage(String image);

        /**
         * Takes the image URLs as a single String.
         */
        void reportSubmit2(String urls);
    }
}
