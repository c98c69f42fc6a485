/*
 * Contract for the listing search screen with three filter headers. The presenter loads rooms and
 * later pages and receives city, community and room lists. It handles picking an area, city,
 * community, size or amount, and restoring each header. The view fetches paged listings by company
 * code, user ID, condition, value, search type and area, and owns the popups, adapters and refresh
 * control.
 */
package app.lease;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.view.CitySortModel;

public interface LeaseSearchContract {
    interface Presenter {
        void loadRooms();

        void handleResult(Intent intent);

        /**
         * There is one restore call per filter header, alongside that header's open and select
         * calls.
         */
        void restoreAmountHeader();

        void showRoomList(List<QualityRoomsBean> list);

        void openCityMenu();

        void showCityList(List<CityBean> list);

        void selectArea(String areaMsg);

        void selectCity(String area);

        void showCommunityList(List<CommunityBean> list);

        void selectCommunity(CommunityBean community);

        /**
         * Each of the three filter menus (city, amount, size) has its own show, text, color,
         * image and dismiss call in the view.
         */
        void openAmountMenu();

        void restoreCityHeader();

        void openSizeMenu();

        void selectSize(String size);

        void selectAmount(String amount);

        void loadNextPage();

        void restoreSizeHeader();
    }

    /**
     * Unlike the other views here, this View2 does not extend BaseView, so it declares showMsg and
     * toLogin itself.
     */
    interface View2 {
        void initTitleBar(String title);

        void initListener();

        void initMaterialRefresh();

        void initLvLease(boolean isLoadMore);

        void getLeaseHouseList(String companyCode, String userId, String condition, String valueInfo, String searchType, String area, int page, int pageSize);

        /**
         * Both the set and add calls carry a load-more flag, and enableLoadMore can switch it on
         * its own.
         */
        void setLeaseHouseList(List<QualityRoomsBean> list, boolean isLoadMore);

        void addLeaseHouseList(List<QualityRoomsBean> list, boolean canLoadMore);

        void initLvAdapter();

        void getCommunityList(String searchName);

        void setCommunityList(List<CommunityBean> list);

        void initLvCommunity();

        void initLvCity();

        void getCity();

        /**
         * Cities reach the view as CitySortModel items, while showCityList receives CityBean.
         */
        void setCityList(List<CitySortModel> list);

        void enableLoadMore(boolean isEnable);

        void setNoContentVisible(int visible);

        void initPopupView();

        void DismissCityPopupWindow();

        void DismissAmountPopupWindow();

        void DismissSizePopupWindow();
        void showCityMenu();
        void setTvCityText(String city);

        void setTvCityTextColor(int color);

        void setIvCityImage(int image);

        void showAmountMenu();

        void setTvAmountText(String amount);

        void setTvAmountTextColor(int color);

        void setIvAmountImage(int image);

        void showSizeMenu();

        void setTvSizeText(String size);

        void setTvSizeTextColor(int color);

        void setIvSizeImage(int image);

        void initSizeData();

        /**
         * Amount options are built from the given lease type.
         */
        void initAmountData(String leaseType);

        void showMsg(String msg);

        void toLogin();
    }
}
