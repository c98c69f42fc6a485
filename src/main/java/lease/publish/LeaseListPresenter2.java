/*
 * Runs a paged, filterable list of wanted-to-rent or wanted-to-buy listings, with a city and
 * community filter popup. handleResult reads the list type from the intent, sets up every view
 * part and starts the first load. init asks the view for cities only once, and for a page of
 * listings on every call, using the shared filter fields. The view feeds results back into
 * showCityList, showCommunityList and showRoomList, while selectArea and selectCommunity change
 * the filters and reload. The loadingMore flag links loadCity, init and showRoomList so that a
 * next page is appended instead of replacing the list.
 */
package lease.publish;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lease.LeaseCityListContract;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.CharacterParser;
import thwy.cust.android.view.CitySortModel;
import thwy.cust.android.view.PinyinComparator;

/**
 * [求租、求购] 房屋列表Presenter
 */
public class LeaseListPresenter2 implements LeaseCityListContract.Presenter {

    private UserModel userModel;
    private LeaseCityListContract.View2 view;

    private CharacterParser characterParser;

    /**
     * True until the first init, which is the only call that requests the city list.
     */
    private boolean firstLoad;
    /**
     * Set by loadCity and cleared by showRoomList once the page arrives. While it is set, init
     * keeps the advanced page number.
     */
    private boolean loadingMore;
    private String leaseType = "";
    private String keyword;

    private int pageSize = 10;
    private int pageNo = 1;
    private String cityName = "";
    private String communityId = "";

    public LeaseListPresenter2(LeaseCityListContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        characterParser = CharacterParser.getInstance();
        firstLoad = true;

        leaseType = "求租";
    }

    @Override
    public void handleResult(Intent intent) {
        String type = intent.getStringExtra("LEASE_TYPE");
        // Only the two listed titles change the type; others keep 求租. The title passed to the view
        // is the raw extra either way.
        switch (type) {
            case "房屋求租":
                leaseType = "求租";
                break;
            case "房屋求购":
                leaseType = "求购";
                break;
            default:
                break;
        }

        view.initTitleBar(type);
        view.initListener();
        view.initLvLease();
        view.initMaterialRefresh();
        view.enableLoadMore(true);
        view.initPopupView();
        view.initLvAdapter();
        view.initLvCity();
        view.initLvCommunity();
        init();
    }

    @Override
    public void init() {
        //初始化加载全市城市列表
        if (firstLoad) {
            firstLoad = false;
            view.getCity();
        }

        // A plain reload restarts at page 1.
        if (!loadingMore) {
            pageNo = 1;
        }

        view.getLeaseHouseList(leaseType, keyword, cityName, communityId, pageNo, pageSize);
    }

    @Override
    public void loadCity() {
        // Moves to the next page, for example from 1 to 2, and marks the load as appending before
        // init sends it.
        ++pageNo;

        loadingMore = true;
        init();
    }

    @Override
    public void loadCommunities(String keyword) {
        // A keyword search reloads from page 1 with the current city and community filters.
        this.keyword = keyword;
        init();
    }

    @Override
    public void showCityList(List<CityBean> list) {
        List<CitySortModel> sourceDateList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            String cityName = list.get(i).getCity();
            CitySortModel sortModel = new CitySortModel();
            sortModel.setName(cityName);

            // Groups a city by the upper-cased first letter of its pinyin. A city whose pinyin
            // does not start with A to Z gets no sort letter.
            String pinyin = characterParser.getSelling(cityName);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // 拼音为 zhongqing 的城市归入 C
                if (pinyin.startsWith("zhongqing")) {
                    sortModel.setSortLetters("C");
                } else {
                    sortModel.setSortLetters(sortString.toUpperCase());
                }
            }
            sourceDateList.add(sortModel);
        }
        Collections.sort(sourceDateList, new PinyinComparator());

        // The 全部 entry with letter # is inserted after sorting, so it always heads the list.
        CitySortModel model = new CitySortModel();
        model.setName("全部");
        model.setSortLetters("#");
        sourceDateList.add(0, model);

        // Loading the city list resets the city filter and clears the community list.
        cityName = "";
        view.setCityList(sourceDateList);
        showCommunityList(null);
    }

    @Override
    public void selectCommunity(CommunityBean bean) {
        if (bean != null) {
            // The 全部小区 entry clears the community filter and shows the city name instead.
            if (bean.getCommName().equals("全部小区")) {
                communityId = "";
                view.setTvCityText(cityName);
            } else {
                view.setTvCityText(bean.getCommName());
                communityId = bean.getId();
            }
        }
        view.DismissCityPopupWindow();

        init();
    }

    @Override
    public void showRoomList(List<QualityRoomsBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // An empty page warns only when appending. A short page, for example 7 of 10, turns
        // load-more off; a full page keeps it on.
        if (list.size() == 0 && loadingMore) {
            view.showMsg("没有更多数据了!");
        }

        if (list.size() < pageSize) {
            view.enableLoadMore(false);
        } else {
            view.enableLoadMore(true);
        }

        if (loadingMore) {
            loadingMore = false;
            view.addLeaseHouseList(list);
        } else {
            // When the list is replaced, the empty-state view shows if no rooms came back.
            view.setNoContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
            view.setLeaseHouseList(list);
        }
    }

    @Override
    public void selectArea(String bean) {
        // 全部 clears both city and community and reloads at once. A named city instead fetches its
        // communities and waits, with the popup still open.
        if (bean.equals("全部")) { //选第一个，选择整个城市，及选择全部
            view.setTvCityText("城市");
            cityName = "";
            communityId = "";
            showCommunityList(null);
            view.DismissCityPopupWindow();
            init();
        } else {
            view.setTvCityText(bean);
            cityName = bean;
            view.getCommunityList(bean);
        }
    }

    @Override
    public void showCommunityList(List<CommunityBean> communities) {
        if (communities == null) communities = new ArrayList<>();
        // The 全部小区 entry is added only when a city is chosen, since picking it returns to the
        // whole city. The community filter resets with each new list.
        if (!StringUtils.isEmpty(cityName)) {
            CommunityBean bean = new CommunityBean();
            bean.setCommName("全部小区");
            communities.add(0, bean);
        }
        communityId = "";
        view.setCommunityList(communities);
    }

}
