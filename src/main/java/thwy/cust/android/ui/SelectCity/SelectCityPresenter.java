/*
 * Drives a two-step screen: with no current city it shows the city list, and with one it shows
 * that city's communities. Flags from the launch intent decide the outcome. selectMode returns a
 * chosen city at once. houseMode saves a chosen community's phone number and moves on to house
 * selection; otherwise the community itself is returned. List data arrives from the view as JSON
 * text, is parsed with Gson and wrapped in one titled section.
 */
package thwy.cust.android.ui.SelectCity;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Base.SectionBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.utils.StringUtils;

public class SelectCityPresenter implements SelectCityContract.Presenter {

    private SelectCityContract.View2 view;
    private boolean houseMode;// 选择社区后继续选择房屋
    /**
     * Both flags default to false when the extra is absent.
     */
    private boolean selectMode;// 选择模式:true,导航模式:false
    /**
     * Null or empty means the city list is showing. onCitySelected sets it and onBackPressed
     * clears it.
     */
    private String currentCity;
    private String locationCity;

    @Inject
    public SelectCityPresenter(SelectCityContract.View2 view) {
        this.view = view;
        // Placeholder used until a fix arrives; onCitySelected refuses any city whose name equals
        // it.
        locationCity = "定位中...";
    }

    @Override
    public void initialize(Intent intent) {
        houseMode = intent.getBooleanExtra("isHouse", false);
        selectMode = intent.getBooleanExtra("IsSelect", false);
        view.initTitleBar();
        view.initListener();
        view.initRecyclerView();
        view.initSideBar();
        view.initBaiDuMap();
    }

    @Override
    public void loadData() {
        // Example: the first resume, with currentCity null, titles the screen for cities and
        // fetches them. After a city is picked in navigation mode, the same call fetches that
        // city's communities.
        if (StringUtils.isEmpty(currentCity)) {
            view.setTvTitleLeftText("返回");
            view.setTvTitleText("城市");
            view.initCity();
        } else {
            view.setTvTitleLeftText("城市");
            view.setTvTitleText("项目");
            view.initCommunity(currentCity);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the community list clears currentCity and reloads the city list; back from the
        // city list closes the screen.
        if (StringUtils.isEmpty(currentCity)) {
            view.exit();
        } else {
            currentCity = "";
            loadData();
        }
    }

    @Override
    public void onLocationCityDetected(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        Log.e("定位城市", text);
        locationCity = text;
        view.setLocationCity(text);
    }

    @Override
    public void onCitySelected(CityBean cityBean) {
        if (cityBean == null) {
            return;
        }
        // Rejects an empty name and the locating placeholder, so tapping the located row before a
        // fix does nothing.
        if (StringUtils.isEmpty(cityBean.getCity())
                || "定位中...".equals(cityBean.getCity())) {
            return;
        }
        // currentCity is set even in select mode, where the screen then finishes with the city.
        currentCity = cityBean.getCity();
        if (selectMode) {
            view.setCityResult(cityBean);
        } else {
            loadData();
        }
    }

    @Override
    public void onCityListLoaded(String jsonList) {
        List<CityBean> cityList = new Gson().fromJson(
                jsonList,
                new TypeToken<List<CityBean>>() {
                }.getType()
        );
        // Gson yields null for empty input, so the view still receives a section with a non-null
        // list. Malformed text still throws from fromJson.
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        List<SectionBean<CityBean>> citySectionList = new ArrayList<>();
        SectionBean<CityBean> citySection = new SectionBean<>();
        citySection.setSection("手动选择");
        citySection.setList(cityList);
        citySectionList.add(citySection);
        view.setCityList(citySectionList);
    }

    @Override
    public void onCommunitySelected(CommunityBean communityBean) {
        if (communityBean == null) {
            return;
        }
        if (houseMode) {
            Log.e("查看社区服务电话001",String.valueOf(communityBean.getTel()));
            // Stores the community's phone number in app preferences before moving on to house
            // selection.
            AppPrefs.getInstance().setTel(communityBean.getTel());
            Log.e("查看社区服务电话003",String.valueOf(AppPrefs.getInstance().getTel()));
            view.toSelectActivity(communityBean.getId());
        } else {
            view.setResult(communityBean);
        }
    }

    @Override
    public void onCommunityListLoaded(String jsonList) {
        List<CommunityBean> communityList = new Gson().fromJson(
                jsonList,
                new TypeToken<List<CommunityBean>>() {
                }.getType()
        );
        if (communityList == null) {
            communityList = new ArrayList<>();
        }
        List<SectionBean<CommunityBean>> communitySectionList = new ArrayList<>();
        SectionBean<CommunityBean> communitySection = new SectionBean<>();
        // The header carries the current city, so a currentCity of X gives "当前城市:X".
        communitySection.setSection("当前城市:" + currentCity);
        communitySection.setList(communityList);
        communitySectionList.add(communitySection);
        view.setCommunityList(communitySectionList);
    }
}
