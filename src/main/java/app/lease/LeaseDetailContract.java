/*
 * Contract for a listing's detail screen. The presenter takes the starting Intent, requests a
 * detail by ID, and drives renting, image paging, sharing and calling. The view loads the detail
 * and fills the banner and one setter per field. It can also open the renting screen with a
 * LeaseHouseDetailBean, show a phone list dialog, share to WeChat or exit.
 */
package app.lease;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Lease.LeaseHouseDetailBean;
import thwy.cust.android.bean.Lease.LeaseMarkBean;
import thwy.cust.android.ui.Base.BaseView;

public interface LeaseDetailContract {

    interface Presenter {
        void init();

        void handleResult(Intent intent);

        void requestDetail(String id);

        void rent();

        void showImageAt(int page);

        void shareHouse();

        void callPhone();
    }

    interface View2 extends BaseView {
        void getLeaseDetail(String id);

        void initBanner();

        void initListener();

        void setBannerList(List<String> list);

        void setTitleText(String title, boolean showToTop);

        void setLinkPhoneText(String mobile);

        void setRoomTagList(List<LeaseMarkBean> tagList, boolean isOld);

        void setLLTranTimeVisible(int visible);

        void setTvModifyTextVisible(int visible);

        /**
         * Takes the amount and its unit, plus a separate per-month amount, with both amounts as
         * doubles.
         */
        void setAmountText(double amount, String unit, double preMonthAmount);

        void setTranTimeText(String time);

        void setPubDateText(String pubDate);

        void setBuildAgeText(String buildAge);

        void setFloorText(String floor);

        void setAreaText(String area);

        void setLiftText(String lift);

        void setRenovationText(String renovation);

        void setOrientationText(String orientation);

        void setRoomRemarkText(String roomRemark);

        void setUserText(String user);

        void setTvCommunityText(String communityName);

        void setTvHouseTypeText(String houseType);

        void toLeaseRentActivity(LeaseHouseDetailBean leaseHouseDetailBean);

        /**
         * Receives an int property, the image IDs joined in one String, and the image list itself.
         */
        void showImageList(int property,String imgIds, List<String> list);

        void setImgShareVisible(int visible);

        void shareToWechat(String title, String imgUrl, String url);

        void showPhoneListDialog(String mobile);

        void exit();
    }
}
