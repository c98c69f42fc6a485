/*
 * Contract for a house-listing screen with a city and community picker. The presenter receives
 * city, community and room lists, plus the chosen area or community. The view owns the lease list
 * and its adapter, the community and city lists in a popup, the refresh control and the
 * empty-content indicator, and can send the user to login.
 */
package app.lease;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.ui.Base.BaseView;
import thwy.cust.android.view.CitySortModel;

public interface LeaseCityListContract {
    interface Presenter {
        void init();

        void handleResult(Intent intent);

        void showCityList(List<CityBean> list);

        void selectArea(String areaMsg);

        void loadCommunities(String area);

        void showCommunityList(List<CommunityBean> list);

        void selectCommunity(CommunityBean community);

        void loadCity();

        void showRoomList(List<QualityRoomsBean> list);
    }

    interface View2 extends BaseView {
        void initTitleBar(String title);

        void initListener();

        void initMaterialRefresh();

        void initLvLease();

        /**
         * Fetches listings by company code, a condition, a value and a search type, paged by page
         * number and page size.
         */
        void getLeaseHouseList(String companyCode, String condition, String valueInfo, String searchType, int page, int pageSize);

        void setLeaseHouseList(List<QualityRoomsBean> list);

        void addLeaseHouseList(List<QualityRoomsBean> list);

        void initLvAdapter();

        void getCommunityList(String searchName);

        void setCommunityList(List<CommunityBean> list);

        void initLvCommunity();

        void initLvCity();

        void getCity();

        /**
         * Cities reach the view as CitySortModel items, not as the CityBean list the presenter
         * receives.
         */
        void setCityList(List<CitySortModel> list);

        void enableLoadMore(boolean isEnable);

        void setNoContentVisible(int visible);

        void initPopupView();

        void DismissCityPopupWindow();

        void showCityMenu();

        void setTvCityText(String city);

        void toLogin();
    }
}
