/*
 * Runs a filterable, paged list of lease listings. handleResult maps the Intent title to a lease
 * type, sets up the view, and triggers the first load. Every filter choice (area, city, community,
 * room count, price) updates a field and calls loadRooms, which asks the view to fetch with all
 * current filters; the view returns rows through showRoomList. The loadingMore flag links both
 * ends: loadNextPage sets it and advances pageNo, loadRooms keeps pageNo only while it is set, and
 * showRoomList appends rather than replaces and then clears it. The city and community menus share
 * cityName and communityId.
 */
package lease.publish;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.lease.LeaseSearchContract;
import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.CharacterParser;
import thwy.cust.android.view.CitySortModel;
import thwy.cust.android.view.PinyinComparator;

public class LeaseListPresenter implements LeaseSearchContract.Presenter {
    private LeaseSearchContract.View2 view;
    private UserModel userModel;

    /**
     * Converts city names to pinyin so showCityList can group and sort them by initial letter.
     */
    private CharacterParser characterParser;

    //参数---------------------------------------
    private String leaseType = "";
    /**
     * Page size sent with each request. The load-more check in showRoomList uses the literal 10,
     * equal to this value.
     */
    private int pageSize = 10;
    /**
     * One-based page number. loadRooms resets it to 1 unless a next-page load is in progress.
     */
    private int pageNo = 1;

    /**
     * Empty means no city filter. selectCity sets it and showCityList clears it.
     */
    private String cityName = "";
    /**
     * Empty means every community in the city. It is cleared whenever a new community list is
     * shown.
     */
    private String communityId = "";

    /**
     * Null until selectArea runs, and passed to the view as it stands.
     */
    private String areaFilter;
    private String roomCount = "";
    /**
     * Null at first, empty after "全部" is picked, otherwise a "min-max" string built in
     * selectAmount.
     */
    private String amountRange;
    /**
     * Bounds behind amountRange; only the formatted string is sent to the view.
     */
    private int minPrice = 0;
    private int maxPrice = 999999;

    /**
     * Makes the first loadRooms also request the city list, once per presenter.
     */
    private boolean firstLoad;

    private boolean loadingMore;//判断是不是在上拉加载
    private boolean isWanted;//判断是不是求租求购列表

    public LeaseListPresenter(LeaseSearchContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        this.characterParser = CharacterParser.getInstance();
        firstLoad = true;
        // Default type kept when the Intent title matches no case in handleResult.
        leaseType = "整租";
        isWanted = false;
    }

    /**
     * 读取Intent的传参，生成默认列表
     */
    @Override
    public void handleResult(Intent intent) {
        String left_title = intent.getStringExtra("LEASE_TYPE");
        // Any title containing 求 marks a wanted list, which changes the list layout and row
        // rendering. The extra must be present, because contains and switch need a non-null
        // string.
        isWanted = left_title.contains("求");
        // Maps the displayed title to the type sent with requests; e.g. 房屋合租 becomes 合租. Unmatched
        // titles keep the default.
        switch (left_title) {
            case "房屋出租":
                leaseType = "出租";
                break;
            case "房屋整租":
                leaseType = "整租";
                break;
            case "房屋合租":
                leaseType = "合租";
                break;
            case "房屋出售":
                leaseType = "出售";
                break;
            case "房屋求租":
                leaseType = "求租";
                break;
            case "房屋求购":
                leaseType = "求购";
                break;
            default:
                break;
        }
        // All view setup here completes before the first loadRooms call at the end.
        view.initTitleBar(left_title);
        view.initListener();
        view.initLvLease(isWanted);
        view.initMaterialRefresh();
        view.enableLoadMore(true);
        view.initPopupView();
        view.initSizeData();
        // Price options depend on the lease type, matching the rent and sale branches of
        // selectAmount.
        view.initAmountData(leaseType);
        view.initLvAdapter();
        view.initLvCity();
        view.initLvCommunity();
        loadRooms();
    }

    /**
     * 筛选栏的出租等列表的网络请求
     */
    @Override
    public void loadRooms() {
        // The city list is fetched only on the first load; later filter reloads skip it.
        if (firstLoad) {
            firstLoad = false;
            view.getCity();
        }
        // Any load not started by loadNextPage restarts at page 1; e.g. on page 3, choosing a room
        // count fetches page 1 again.
        if (!loadingMore) {
            pageNo = 1;
        }
        // Sends every filter together, so each request reflects the combined current selection.
        view.getLeaseHouseList(leaseType, areaFilter, cityName, communityId, roomCount, amountRange, pageNo, pageSize);
    }

    /**
     * 上拉加载下一页
     */
    @Override
    public void loadNextPage() {
        // showRoomList clears this flag when the page arrives, so that response is appended.
        loadingMore = true;
        pageNo++;
        loadRooms();
    }

    /**
     * 出租或出售里面的  整租合租等 筛选条件的选择，并重新加载列表
     */
    @Override
    public void selectArea(String area) {
        // Replaces the area filter and reloads from page 1.
        this.areaFilter = area;
        loadRooms();
    }

    /**
     * 出租或者出售里面的 城市的菜单点击
     *
     * @param name 城市名
     */
    @Override
    public void selectCity(String name) {
        // "全部" clears both city and community filters, empties the community list, closes the
        // popup and reloads. Any other name only sets the city and fetches its communities; the
        // reload happens once a community is picked.
        if (name.equals("全部")) {
            view.setTvCityText("城市");
            this.cityName = "";
            this.communityId = "";
            showCommunityList(null);
            view.DismissCityPopupWindow();
            loadRooms();
        } else {
            view.setTvCityText(name);
            this.cityName = name;
            //加载小区列表到城市
            view.getCommunityList(name);
        }
    }

    /**
     * 城市列表的排序和显示
     *
     * @param beanList 城市列表数据
     */
    @Override
    public void showCityList(List<CityBean> beanList) {
        // Builds one sort model per city, with its initial taken from the pinyin. A name whose
        // first pinyin character is not A to Z gets no sort letter.
        List<CitySortModel> SourceDateList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            String name = beanList.get(i).getCity();
            CitySortModel sortModel = new CitySortModel();
            sortModel.setName(name);
            String pinyin = characterParser.getSelling(name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // A pinyin that starts with "zhongqing" is filed under C instead of Z.
                if (pinyin.startsWith("zhongqing")) {
                    sortModel.setSortLetters("C");
                } else {
                    sortModel.setSortLetters(sortString.toUpperCase());
                }
            }
            SourceDateList.add(sortModel);
        }
        // Sorting runs before "全部" is inserted, so that entry always stays first, under "#".
        Collections.sort(SourceDateList, new PinyinComparator());
        CitySortModel sortModel = new CitySortModel();
        sortModel.setName("全部");
        sortModel.setSortLetters("#");
        SourceDateList.add(0, sortModel);

        // Clearing cityName first means the community list below comes back empty, without a
        // "全部小区" entry.
        cityName = "";
        view.setCityList(SourceDateList);
        showCommunityList(null);
    }

    /**
     * 小区列表按钮的选择
     *
     * @param communityBean 选中的小区
     */
    @Override
    public void selectCommunity(CommunityBean communityBean) {
        if (communityBean != null) {
            // The "全部小区" entry carries no id and is recognised by name. Picking it clears the
            // community filter and puts the city name back in the header. A null bean still closes
            // the popup and reloads.
            if (communityBean.getCommName().equals("全部小区")) {
                this.communityId = "";
                view.setTvCityText(cityName);
            } else {
                view.setTvCityText(communityBean.getCommName());
                this.communityId = communityBean.getId();
            }
        }
        view.DismissCityPopupWindow();
        loadRooms();
    }

    /**
     * 点击城市菜单后 ， 把城市文字颜色修改，图标方向修改
     */
    @Override
    public void openCityMenu() {
        // Opens the city menu. restoreCityHeader restores this header when the menu closes.
        view.setTvCityTextColor(R.color.main_selected_color);
        view.setIvCityImage(R.mipmap.drop_up);
        view.showCityMenu();
    }

    /**
     * 菜单退回后，城市文字和图标颜色复原
     */
    @Override
    public void restoreCityHeader() {
        // Undoes openCityMenu.
        view.setTvCityTextColor(R.color.black_00);
        view.setIvCityImage(R.mipmap.drop_down);
    }

    /**
     * 点击户型菜单后 ， 把户型文字颜色修改，图标方向修改
     */
    @Override
    public void openSizeMenu() {
        // openSizeMenu and restoreSizeHeader are a pair for the room-count header.
        view.setTvSizeTextColor(R.color.main_selected_color);
        view.setIvSizeImage(R.mipmap.drop_up);
        view.showSizeMenu();
    }

    /**
     * 菜单退回后，文字和图标颜色复原
     */
    @Override
    public void restoreSizeHeader() {
        view.setTvSizeTextColor(R.color.black_00);
        view.setIvSizeImage(R.mipmap.drop_down);
    }

    /**
     * 点击价格菜单后 ， 把价格文字颜色修改，图标方向修改
     */
    @Override
    public void openAmountMenu() {
        // Opens the price menu. restoreAmountHeader restores its header.
        view.setTvAmountTextColor(R.color.main_selected_color);
        view.setIvAmountImage(R.mipmap.drop_up);
        view.showAmountMenu();
    }

    /**
     * 菜单退回后，文字和图标颜色复原
     */
    @Override
    public void restoreAmountHeader() {
        view.setTvAmountTextColor(R.color.black_00);
        view.setIvAmountImage(R.mipmap.drop_down);
    }

    /**
     * 整租或合租数据请求的数据
     *
     * @param rentRoomDetailBeans 房源列表数据
     */
    @Override
    public void showRoomList(List<QualityRoomsBean> rentRoomDetailBeans) {
        // A null result is treated as an empty page.
        if (rentRoomDetailBeans == null) {
            rentRoomDetailBeans = new ArrayList<>();
        }
        // An empty next page tells the user there is nothing more to load.
        if (rentRoomDetailBeans.size() == 0 && loadingMore) {
            view.showMsg("没有更多数据了!");
        }
        // Fewer than 10 rows marks the last page; e.g. 7 rows turns load-more off, while exactly
        // 10 keeps it on even if the next page turns out empty.
        if (rentRoomDetailBeans.size() < 10) {
            //数据条数小于每页设置的条数的时候不能加载更多
            view.enableLoadMore(false);
        } else {
            view.enableLoadMore(true);
        }
        // A next-page response appends and clears the flag. A fresh load replaces the list and
        // toggles the empty-state view.
        if (loadingMore) {
            loadingMore = false;
            view.addLeaseHouseList(rentRoomDetailBeans, isWanted);
        } else {
            view.setNoContentVisible(rentRoomDetailBeans.size() > 0 ? View.GONE : View.VISIBLE);
            view.setLeaseHouseList(rentRoomDetailBeans, isWanted);
        }
    }

    /**
     * 选中城市后,获取到的小区列表
     *
     * @param communityBeanList 选中城市后的小区列表
     */
    @Override
    public void showCommunityList(List<CommunityBean> communityBeanList) {
        // Null becomes an empty list, as happens after choosing all cities or reloading the city
        // list.
        if (communityBeanList == null) {
            communityBeanList = new ArrayList<>();
        }
        // The "全部小区" entry is prepended only when a city is chosen.
        if (!StringUtils.isEmpty(cityName)) {
            CommunityBean communityBean = new CommunityBean();
            communityBean.setCommName("全部小区");
            communityBeanList.add(0, communityBean);
        }
        // Any new community list drops the previous community filter.
        this.communityId = "";
        view.setCommunityList(communityBeanList);
    }

    /**
     * 户型列表的点击事件
     *
     * @param sizeType 户型的列表的文字
     */
    @Override
    public void selectSize(String sizeType) {
        // Maps menu text to the room count sent with requests; both five-plus wordings become
        // "5+". Unmatched text updates the header but keeps the previous roomCount.
        if (sizeType.equals("全部")) {
            this.roomCount = "";
            view.setTvSizeText("户型");
        } else {
            view.setTvSizeText(sizeType);
            switch (sizeType) {
                case "一室":
                    this.roomCount = "1";
                    break;
                case "二室":
                    this.roomCount = "2";
                    break;
                case "三室":
                    this.roomCount = "3";
                    break;
                case "四室":
                    this.roomCount = "4";
                    break;
                case "五室":
                    this.roomCount = "5";
                    break;
                case "五室以上":
                case "五室及以上":
                    this.roomCount = "5+";
                    break;
                default:
                    break;
            }
        }
        view.DismissSizePopupWindow();
        loadRooms();
    }

    /**
     * 价格菜单列表的点击
     *
     * @param amount 点击列表的文字
     */
    @Override
    public void selectAmount(String amount) {
        // Types containing 租, including 求租, use the yuan rent ranges. Other types use sale ranges,
        // where 万 labels map to multiples of 10,000.
        if (leaseType.contains("租")) {
            if (amount.equals("全部")) {
                minPrice = 0;
                maxPrice = 999999;
                view.setTvAmountText("价格");
                this.amountRange = "";
            } else {
                view.setTvAmountText(amount);
                if (amount.equals("500元以下")) {
                    minPrice = 0;
                    maxPrice = 500;
                }
                if (amount.equals("500-1000元")) {
                    minPrice = 500;
                    maxPrice = 1000;
                }
                if (amount.equals("1000-1500元")) {
                    minPrice = 1000;
                    maxPrice = 1500;
                }
                if (amount.equals("1500-2000元")) {
                    minPrice = 1500;
                    maxPrice = 2000;
                }
                if (amount.equals("2000-3000元")) {
                    minPrice = 2000;
                    maxPrice = 3000;
                }
                if (amount.equals("3000-4500元")) {
                    minPrice = 3000;
                    maxPrice = 4500;
                }
                if (amount.equals("4500-5500元")) {
                    minPrice = 4500;
                    maxPrice = 5500;
                }
                if (amount.equals("5500元以上")) {
                    minPrice = 5500;
                    maxPrice = 999999;
                }
                // Formats the chosen bounds; e.g. "1000-1500元" gives "1000-1500". Unmatched text
                // keeps the previous bounds.
                this.amountRange = this.minPrice + "-" + this.maxPrice;
            }
        } else {
            if (amount.equals("全部")) {
                minPrice = 0;
                // The sale upper bound for "全部" is larger than the rent one, but amountRange is
                // emptied in both cases.
                maxPrice = 999999999;
                view.setTvAmountText("价格");
                this.amountRange = "";
            } else {
                view.setTvAmountText(amount);
                if (amount.equals("50万元以下")) {
                    minPrice = 0;
                    maxPrice = 500000;
                }
                if (amount.equals("50-80万元")) {
                    minPrice = 500000;
                    maxPrice = 800000;
                }
                if (amount.equals("80-130万元")) {
                    minPrice = 800000;
                    maxPrice = 1300000;
                }
                if (amount.equals("130-200万元")) {
                    minPrice = 1300000;
                    maxPrice = 2000000;
                }
                if (amount.equals("200-300万元")) {
                    minPrice = 2000000;
                    maxPrice = 3000000;
                }
                if (amount.equals("300-400万元")) {
                    minPrice = 3000000;
                    maxPrice = 4000000;
                }
                if (amount.equals("400-500万元")) {
                    minPrice = 4000000;
                    maxPrice = 5000000;
                }
                if (amount.equals("500万元以上")) {
                    minPrice = 5000000;
                    maxPrice = 999999999;
                }
                // e.g. "80-130万元" sets 800000 and 1300000, giving "800000-1300000".
                this.amountRange = this.minPrice + "-" + this.maxPrice;
            }
        }
        // Closes the price popup and reloads from page 1 with the new range.
        view.DismissAmountPopupWindow();
        loadRooms();
    }
}
