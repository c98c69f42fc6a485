/*
 * Contract between the screen and its presenter. The presenter receives user actions, the located
 * city and raw JSON results, and it drives the view. The view only sets up widgets, starts
 * requests, shows lists and finishes with a result. ModuleTag is an empty marker that the module
 * implements.
 */
package thwy.cust.android.ui.SelectCity;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Base.SectionBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.ui.Base.BaseView;

public interface SelectCityContract {

    interface ModuleTag {}

    interface Presenter {
        void initialize(Intent intent);

        void loadData();

        void onBackPressed();

        void onLocationCityDetected(String text);

        void onCitySelected(CityBean citybean);

        void onCommunitySelected(CommunityBean communityBean);

        /**
         * Both load callbacks take JSON array text, and the view passes "[]" after a failed
         * request.
         */
        void onCityListLoaded(String jsonList);

        void onCommunityListLoaded(String jsonList);
    }

    interface View2 extends BaseView {
        void initListener();

        void initRecyclerView();

        void initTitleBar();

        void setTvTitleText(String text);

        void setTvTitleLeftText(String text);

        void initSideBar();

        /**
         * initCity and initCommunity start requests whose results must come back through
         * onCityListLoaded and onCommunityListLoaded.
         */
        void initCity();

        void initCommunity(String cityCode);

        void getMyLocation();

        void exit();

        void setLocationCity(String text);

        void initBaiDuMap();

        void setResult(CommunityBean communityBean);

        void toSelectActivity(String communityId);

        void setCityResult(CityBean cityBean);

        void setCityList(List<SectionBean<CityBean>> list);

        void setCommunityList(List<SectionBean<CommunityBean>> list);
    }
}
