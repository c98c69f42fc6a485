/*
 * Backs the home screen: this presenter answers the view's callbacks by reading the persisted
 * user, community and bound house from UserModel, parsing JSON responses with Gson, and telling
 * the view what to load, show or open. loadHomeScreen is the central loader; onHousesLoaded and
 * onHouseSelected feed a matching house back into the cached houses field, and onHousesLoaded then
 * reruns loadHomeScreen. The cached houses field gates most navigation: null means no house is
 * bound, and the bind-house dialog is shown instead. selectCommunity must run before
 * onHouseSelected, because it stores the communityId that the response is matched against.
 * onBannersLoaded must run before onCountLoaded, which indexes into the stored banners.
 */
package app.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.contract.PropertyContract;
import com.google.gson.reflect.TypeToken;
import digest.HashUtils;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Index.SunShineProperty;
import thwy.cust.android.bean.KeeperBean.KeeperBean;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.Main.FeesNumberBean;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * 首页
 */
public class HomePresenter implements PropertyContract.PropertyCallback {

    /**
     * Receives every outcome of this presenter; no method returns data to the caller.
     */
    private final PropertyContract.PropertyView view;
    /**
     * Null until the first onBannersLoaded; afterwards it holds the parsed banners in the same
     * order as the image sources sent to the view, so a banner position maps straight to an entry
     * here.
     */
    private List<BannerInfoBean> banners;
    /**
     * Source of the persisted user, community and house; each read goes through it again rather
     * than caching, except where the fields below hold a copy.
     */
    private final UserModel userModel;
    /**
     * Last list parsed by onPropertyLoaded(String); openPropertyByHeading searches it by heading.
     */
    private List<PropertyBean> properties;
    /**
     * Community cached by loadHomeScreen; onPropertySelected and callCommunityPhone read this
     * copy, not the persisted one, so they depend on loadHomeScreen having run.
     */
    private CommunityBean community;
    /**
     * Bound house; set by loadHomeScreen, onHousesLoaded and onHouseSelected. Many actions show
     * the bind-house dialog while it is null.
     */
    private HousesBean houses;
    /**
     * Read once from the VERSION_TYPE string resource; loadHomeScreen checks its prefix to pick
     * which sections to load.
     */
    private final String versionType;
    /**
     * Final list whose contents onKeepersLoaded replaces in place.
     */
    private final List<KeeperBean> keepers;
    /**
     * Community id remembered by selectCommunity so the later onHouseSelected response can be
     * matched against it.
     */
    private String communityId;

    /**
     * Each presenter gets its own UserModel and an empty keeper list; the version type is fixed
     * for the presenter's lifetime.
     */
    public HomePresenter(PropertyContract.PropertyView view) {
        this.view = view;
        userModel = new UserModel();
        keepers = new ArrayList<>();
        versionType = App.getApplication().getString(R.string.VERSION_TYPE);
    }

    /**
     * Sets up the view in a fixed order (loading indicator before refresh and click wiring) and
     * then, if a community is already persisted, replays onCommunityLoaded with it. In that replay
     * the old and new push-tag sets both hold the same CommID, and house info reloads only if no
     * house is saved or the saved one belongs to another CommID.
     */
    @Override
    public void onLoadStart() {
        view.setLoadMore(false);
        view.applyVersionStyle();
        view.initRecyclerViews();
        view.showLoading();
        view.initRefresh();
        view.bindClickListeners();

        if (userModel.loadCommunity() != null) {
            onCommunityLoaded(userModel.loadCommunity());
        }
    }

    /**
     * Treats count as a position in the stored banners and hands that banner to handleBannerJump;
     * nothing happens while no banners are stored.
     */
    @Override
    public void onCountLoaded(final int count) {
        if (banners != null && banners.size() > 0) {
            BannerInfoBean bean = banners.get(count);
            handleBannerJump(bean);
        }
    }

    /**
     * Routes a banner tap. It acts only with a banner, a persisted community and a non-empty jump
     * mode; mode "2" opens a web page and mode "1" navigates inside the app, while any other mode
     * does nothing.
     */
    @Override
    public void handleBannerJump(BannerInfoBean bean) {
        CommunityBean community = userModel.loadCommunity();
        if (bean != null && community != null && !StringUtils.isEmpty(bean.getJumpMode())) {
            String jumpMode = bean.getJumpMode();
            switch (jumpMode) {
                // Web mode: the banner's own content URL is used when present, otherwise a notice
                // page under the SERVICE_WEB_URL base is built from the banner id, e.g. id 42 ends
                // the path with NoticeView/42.
                case "2":
                    String url = bean.getContentURL();
                    if (!StringUtils.isEmpty(url)) {
                        view.openWebPage(bean.getTitle(), url);
                    } else {
                        url = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "Notice/NoticeView/" + bean.getId();
                        view.openWebPage(bean.getTitle(), url);
                    }
                    break;
                // In-app mode: the internal jump type chooses the family of screen and the
                // internal jump id picks the target within it; an empty type does nothing.
                case "1":
                    if (!StringUtils.isEmpty(bean.getInternalJumpType())) {
                        switch (bean.getInternalJumpType()) {
                            // Type "1" maps fixed ids to screens; an empty id or an id not listed
                            // below does nothing.
                            case "1":
                                if (!StringUtils.isEmpty(bean.getInternalJumpID())) {
                                    switch (bean.getInternalJumpID()) {
                                        // Ids "1" to "3" open the property list on tabs 0 to 2,
                                        // and id "4" opens tab 3 in activities mode, the same
                                        // pairs openPropertyList(boolean) uses.
                                        case "1":
                                            view.openPropertyList(false, 0);
                                            break;
                                        case "2":
                                            view.openPropertyList(false, 1);
                                            break;
                                        case "3":
                                            view.openPropertyList(false, 2);
                                            break;
                                        case "4":
                                            view.openPropertyList(true, 3);
                                            break;
                                        // Ids "5", "11", "14" and "15" need a bound house; with
                                        // houses null the bind dialog is shown instead of the
                                        // target screen.
                                        case "5":
                                            if (houses == null) {
                                                view.showBindHouseDialog();
                                            } else {
                                                view.openComplaintList();
                                            }
                                            break;
                                        // The id itself becomes the numeric argument: "6" gives
                                        // openMoreGoods(true, false, 6) and "7" gives
                                        // openMoreGoods(true, false, 7), while "8" sets the second
                                        // flag instead.
                                        case "6":
                                        case "7":
                                            view.openMoreGoods(true, false, Integer.parseInt(bean.getInternalJumpID()));
                                            break;
                                        case "8":
                                            view.openMoreGoods(false, true, Integer.parseInt(bean.getInternalJumpID()));
                                            break;
                                        case "9":
                                            view.openRecommendGoods();
                                            break;
                                        case "10":
                                            view.openLeaseMore();
                                            break;
                                        case "11":
                                            if (houses == null) {
                                                view.showBindHouseDialog();
                                            } else {
                                                view.openKeeperEvaluate();
                                            }
                                            break;
                                        case "12":
                                            view.openHouse();
                                            break;
                                        case "13":
                                            view.openCarport();
                                            break;
                                        case "14":
                                            if (houses == null) {
                                                view.showBindHouseDialog();
                                            } else {
                                                // Clearing the repair dot flag before opening means
                                                // the next loadHomeScreen hides the repair dot.
                                                AppPrefs.getInstance().setHasDotByPropertyRepair(false);
                                                view.openRepairReport();
                                            }
                                            break;
                                        case "15":
                                            if (houses == null) {
                                                view.showBindHouseDialog();
                                            } else {
                                                view.openPayment();
                                            }
                                            break;
                                        // Only a bound house whose IsCust is "1" may open the
                                        // house-user screen; any other case shows a message.
                                        case "16":
                                            if (houses != null && "1".equals(houses.getIsCust())) {
                                                view.openHouseUser();
                                            } else {
                                                view.showMsg("你不是此房屋业主");
                                            }
                                            break;
                                        // Ids "22" to "24" open one lease list with a different
                                        // category label each.
                                        case "22":
                                            view.openLeaseList("房屋合租");
                                            break;
                                        case "23":
                                            view.openLeaseList("房屋整租");
                                            break;
                                        case "24":
                                            view.openLeaseList("房屋出售");
                                            break;
                                    }
                                }
                                break;
                            // Types "2" to "4" pass the jump id through unchanged as a channel,
                            // service or goods id.
                            case "2":
                                view.openChannelGoods(bean.getInternalJumpID());
                                break;
                            case "3":
                                view.openServiceGoods(bean.getInternalJumpID());
                                break;
                            case "4":
                                view.openGoodsDetail(bean.getInternalJumpID());
                                break;
                            // Type "5" builds an activity detail page under SERVICE_WEB_URL from
                            // the persisted community id and the jump id as the activity id.
                            case "5":
                                String serviceUrl = App.getApplication().getResources().getString(R.string.SERVICE_WEB_URL) +
                                        "CommunityInfo/CommActivitiesDetailNew?CommunityId=" + community.getId() +
                                        "&ActivitiesID=" + bean.getInternalJumpID();
                                view.openNewsPage(serviceUrl, bean.getInternalJumpID());
                                break;
                            // The user's mobile, or an empty string when no user is stored, is
                            // appended as a query parameter.
                            case "6": {
                                UserBean userBean = userModel.loadUserBean();
                                String userString = userBean == null ? "" : userBean.getMobile();
                                view.openWebPage("", "https://tb.jytat.net/?lyphone=" + userString);
                                break;
                            }
                            // The stored location is read as "lng,lat": for "104.06,30.67" the
                            // code takes lat 30.67 and lng 104.06. Without a location containing a
                            // comma it falls back to showFeeDetail.
                            case "7": {
                                UserBean userBean = userModel.loadUserBean();
                                String userId = userBean == null ? "" : userBean.getMobile();
                                String location = AppPrefs.getInstance().getLocation();
                                if (!StringUtils.isEmpty(location) && location.contains(",")) {
                                    String lat = location.split(",")[1];
                                    String lng = location.split(",")[0];
                                    String webUrl = "https://app.jiayibao.net/index/merchantList?phone=" + userId + "&lat=" + lat + "&lng=" + lng + "&sourceId=YOUR_SOURCE_ID&sourceName=YOUR_SOURCE_NAME&channelId=6";
                                    view.openWebPage("", webUrl);
                                } else {
                                    view.showFeeDetail();
                                }
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Guard chain shared with openHouseDetail, onOpenNotices and onRefreshRequested: login first,
     * then a persisted community, then a bound house; the first failure shows its message and
     * stops. With all present it clears the repair dot flag and opens the repair report.
     */
    @Override
    public void onLoadEnd() {
        CommunityBean community = userModel.loadCommunity();
        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            view.showMsg("请先登录");
            return;
        }
        if (community == null) {
            view.showMsg("请先选择小区");
            return;
        }
        // Checks the cached houses field, so this follows whatever the last load placed there.
        if (houses == null) {
            //房屋绑定页
            view.showBindHouseDialog();
        } else {
            AppPrefs.getInstance().setHasDotByPropertyRepair(false);
            view.openRepairReport();
        }
    }

    /**
     * Same guard chain as onLoadEnd, but on success clears the payment dot flag and opens payment.
     */
    @Override
    public void openHouseDetail() {
        CommunityBean community = userModel.loadCommunity();
        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            view.showMsg("请先登录");
            return;
        }
        if (community == null) {
            view.showMsg("请先选择小区");
            return;
        }
        if (houses == null) {
            //房屋绑定页
            view.showBindHouseDialog();
        } else {
            AppPrefs.getInstance().setHasDotByPropertyPayment(false);
            view.openPayment();
        }
    }

    @Override
    public void onRoomCheck() {
        view.openSelectCity();
    }

    /**
     * Same guards, except the house check reads the persisted house through UserModel rather than
     * the cached field.
     */
    @Override
    public void onOpenNotices() {
        CommunityBean community = userModel.loadCommunity();
        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            view.showMsg("请先登录");
            return;
        }
        if (community == null) {
            view.showMsg("请先选择小区");
            return;
        }
        HousesBean housesBean = userModel.loadHousesBean();
        if (housesBean == null) {
            //房屋绑定页
            view.showBindHouseDialog();
            return;
        } else {
            view.openKeeperEvaluate();
        }
    }

    /**
     * Switches the current community to bean. A null bean does nothing. Push tags are sent as the
     * previous CommID and the new CommID before saving; a failed save shows a message and stops.
     * With a user logged in, house info is reloaded when no house is saved, or when the saved
     * house has a different CommID, in which case saved houses are deleted first.
     */
    @Override
    public void onCommunityLoaded(final CommunityBean bean) {
        if (bean == null) {
            return;
        }
        // Read before saveCommunityBean so it still holds the previous community; reading after
        // the save would make both tag sets equal.
        final CommunityBean community = userModel.loadCommunity();
        if (community != null) {
            //旧小区与新小区的推送标签
            Set<String> pre = new HashSet<>();
            pre.add(community.getCommID());
            final Set<String> tags = new HashSet<>();
            tags.add(bean.getCommID());
            Log.e("推送的commId标签", community.getCommID() + ":" + bean.getCommID());
            view.addTags(pre, tags);
        }
        if (!userModel.saveCommunityBean(bean)) {
            view.showMsg("切换小区失败,请重试");
            return;
        }
        final UserBean userBean = userModel.loadUserBean();
        HousesBean housesBean = userModel.loadHousesBean();
        // Without a user there is no id to load houses with, so the switch ends after saving.
        if (userBean == null) {
            return;
        }
        Log.e("查看切换的小区信息", bean.getId());
        if (housesBean != null) {
            // A saved house in the same CommID is kept and no reload is requested.
            if (!bean.getCommID().equals(housesBean.getCommID())) {
                userModel.deleteAllHousesBean();
                view.loadHouseInfo(bean.getId(), userBean.getId(), userBean.getMobile());
            }
        } else {
            view.loadHouseInfo(bean.getId(), userBean.getId(), userBean.getMobile());
        }
    }

    /**
     * Remembers the id for onHouseSelected, then deletes saved houses and requests the house list
     * for that community; without a user nothing beyond storing the id happens.
     */
    @Override
    public void selectCommunity(String communityId) {
        this.communityId = communityId;
        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            return;
        }
        userModel.deleteAllHousesBean();
        view.loadHouseSelection(this.communityId, userBean.getId(), userBean.getMobile());
    }

    @Override
    public void onLeaseClick() {
        view.openLease();
    }

    /**
     * When StringUtils.isEmpty flags the list, an empty ArrayList is passed so the view gets a
     * list object.
     */
    @Override
    public void displayFeaturedGoods(List<ShopGoodsBean> data) {
        if (StringUtils.isEmpty(data)) {
            data = new ArrayList<>();
        }
        view.showHotSales(data);
    }

    /**
     * Uses the fixed goods id 6, the same value banner jump id "6" passes.
     */
    @Override
    public void onFlagsChanged(boolean getToRepairTab, boolean getToRepairOrder) {
        view.openMoreGoods(getToRepairTab, getToRepairOrder, 6);
    }

    /**
     * Gson yields null for an empty body, so a null result becomes an empty list before reaching
     * the view.
     */
    @Override
    public void showQualityRooms(String response) {

        List<QualityRoomsBean> qualityRooms = new Gson().fromJson(response, new TypeToken<List<QualityRoomsBean>>() {
        }.getType());
        if (qualityRooms == null) {
            qualityRooms = new ArrayList<>();
        }
        view.showQualityRooms(qualityRooms);
    }

    /**
     * Needs a bound house; passes its room name and customer name to the view.
     */
    @Override
    public void openRoomInfo() {
        if (houses == null) {
            view.showMsg("请先绑定房屋");
            return;
        }
        view.loadVisitUrl(houses.getRoomName(), houses.getCustName());
    }

    /**
     * Needs a bound house; passes its room id to the view.
     */
    @Override
    public void openRoomDetail() {
        if (houses == null) {
            view.showMsg("请先绑定房屋");
            return;
        }
        view.remoteOpen(houses.getRoomID());
    }

    /**
     * Main loader. It needs a user, refreshes the cached house and community from UserModel, and
     * without a community sends the user to city selection. Otherwise it fires the loads keyed by
     * the community id, then the version-dependent sections, then sets the three dot badges from
     * AppPrefs flags.
     */
    @Override
    public void loadHomeScreen() {
        UserBean user = userModel.loadUserBean();
        if (user == null) {
            return;
        }

        // Refreshed on every call, so a house saved or deleted elsewhere is picked up here.
        houses = userModel.loadHousesBean();
        //加载小区信息
        community = userModel.loadCommunity();
        if (community == null) {
            view.showMsg("请先选择小区");
            view.openSelectCity();
            return;
        }

        //显示小区名称
        view.setAddressText(community.getCommName());

        //加载小区详情
        view.loadNoticeDesk(community.getId());
        HousesBean houses2 = userModel.loadHousesBean();
        // Without a house the fee statistics are requested with empty room and customer ids.
        view.loadFeesStatistics(community.getId(), houses2 == null ? "" : houses2.getRoomID(), houses2 == null ? "" : houses2.getCustID());

        //加载广告
        view.refreshUserFragment();

        view.loadQualityRooms(community.getId());

        // Notifications are requested with the fixed arguments 0, 1 and 4 plus the user id.
        view.loadNotifications(community.getId(), 0, 1, 4, user.getId());


        // A "riverside" prefix loads community info by CommID, the code id rather than the
        // community id used elsewhere.
        if (versionType.startsWith("riverside")) {
            view.loadCommunityInfo(community.getCommID());
        }

        // Both "northgate" and "hillcrest" load the sunshine task; only "northgate" also loads
        // recommended goods (page 1, size 3) and the activity list.
        if (versionType.startsWith("northgate") || versionType.startsWith("hillcrest")) {
            view.loadSunPropertyTask(community.getId());
            if (!versionType.startsWith("hillcrest")) {
                view.loadRecommendGoods(community.getId(), 1, 3);
                view.loadActivityList(community.getId());
            }
        }

        // Every prefix except "hillcrest" loads the goods list with page 1 and size 6.
        if (!versionType.startsWith("hillcrest")) {
            view.loadGoodsList(community.getId(), 1, 6);
        }

        //显示房屋信息
        if (houses2 != null) {
            // Login is recorded only when a house is bound, since it needs room and customer
            // details.
            view.logUserLogin(user.getId(), community.getId(), houses2.getRoomID(), houses2.getRoomSign(), community.getCommName(), houses2.getCustName(), houses2.getCustID());
        }

        // The advertisement loads only for "riverside" and only while the isShow preference is
        // set.
        if (versionType.startsWith("riverside")) {
            if (AppPrefs.getInstance().isShow()) {
                view.loadAdvertisement(community.getId());
            }
        }

        // Each dot mirrors its preference flag; onLoadEnd, openHouseDetail and banner jump id "14"
        // clear the repair or payment flags before opening their screens.
        if (AppPrefs.getInstance().isHasDotByRequest()) {
            view.setRequestDotVisibility(View.VISIBLE);
        } else {
            view.setRequestDotVisibility(View.GONE);
        }

        if (AppPrefs.getInstance().isHasDotByPropertyRepair()) {
            view.setRepairDotVisibility(View.VISIBLE);
        } else {
            view.setRepairDotVisibility(View.GONE);
        }

        if (AppPrefs.getInstance().isHasDotByPropertyPayment()) {
            view.setPaymentDotVisibility(View.VISIBLE);
        } else {
            view.setPaymentDotVisibility(View.GONE);
        }
    }

    /**
     * Parses the property list and collects each heading for the scrolling tips. With an empty
     * result the view gets an empty list plus two "androidTest" heading strings, so tips and beans
     * then differ in count. The list is kept for openPropertyByHeading.
     */
    @Override
    public void onPropertyLoaded(String response) {
        List<PropertyBean> propertyList = new Gson().fromJson(response, new TypeToken<List<PropertyBean>>() {
        }.getType());
        List<String> strings = new ArrayList<>();
        if (StringUtils.isEmpty(propertyList)) {
            propertyList = new ArrayList<>();
            strings.add("androidTest");
            strings.add("androidTest");
        } else {
            for (PropertyBean bean : propertyList) {
                strings.add(bean.getHeading());
            }
        }
        properties = propertyList;
        view.showPropertyTips(propertyList, strings);
    }

    /**
     * Opens the community info detail page under SERVICE_WEB_URL built from the persisted
     * community id and the property's InfoID, titled with its heading; a missing bean or community
     * shows an error message.
     */
    @Override
    public void onPropertyLoaded(final PropertyBean propertyBean) {
        CommunityBean community = userModel.loadCommunity();
        if (propertyBean != null && community != null) {
            String url = App.getApplication().getResources().getString(R.string.SERVICE_WEB_URL) + "CommunityInfo/CommunityInfoDetail?CommunityId="
                    + community.getId() + "&InfoId=" + propertyBean.getInfoID();
            view.openWebPage(propertyBean.getHeading(), url);
        } else {
            view.showMsg("数据错误!");
        }
    }

    /**
     * Builds the activity detail page from the cached community field and the property's InfoID,
     * and passes the id and bean along for the detail screen.
     */
    @Override
    public void onPropertySelected(PropertyBean propertyBean) {
        view.openNewsDetail(App.getApplication().getResources().getString(R.string.SERVICE_WEB_URL) +
                "CommunityInfo/CommActivitiesDetailNew?CommunityId=" + community.getId() +
                "&ActivitiesID=" + propertyBean.getInfoID(), propertyBean.getInfoID(), propertyBean);
    }

    /**
     * Opens the first stored property whose heading equals the given one exactly, through
     * onPropertyLoaded(PropertyBean); no match does nothing. The placeholder headings never match
     * because the stored list is empty then.
     */
    @Override
    public void openPropertyByHeading(final String heading) {
        for (PropertyBean bean : properties) {
            if (heading.equals(bean.getHeading())) {
                onPropertyLoaded(bean);
                return;
            }
        }
    }

    /**
     * An empty URL is ignored.
     */
    @Override
    public void openUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            view.openActivityZone(url);
        }
    }

    @Override
    public void onOpenFeature() {
        view.openVisit();
    }

    @Override
    public void onRoomClick() {
        view.openCaller();
    }

    /**
     * Parses banners and builds one image source per banner: its image URL, or the default banner
     * bitmap encoded by BitmapUtils when the URL is empty. An empty result sends one default image
     * while the stored list stays empty, so onCountLoaded then does nothing.
     */
    @Override
    public void onBannersLoaded(final String response) {
        List<BannerInfoBean> banners = new Gson().fromJson(response, new TypeToken<List<BannerInfoBean>>() {
        }.getType());
        if (banners == null) {
            banners = new ArrayList<>();
        }

        // The previous list object is emptied before being replaced, so any other holder of that
        // object sees it empty.
        if (this.banners != null) {
            this.banners.clear();
        }

        this.banners = banners;
        List<String> strings = new ArrayList<>();
        // Decoded on every call, even when every banner has its own URL.
        Bitmap bgBitmap = BitmapFactory.decodeResource(App.getApplication().getResources(), R.mipmap.banner_default_changcheng);
        if (!StringUtils.isEmpty(banners)) {
            for (BannerInfoBean bean : banners) {
                String source;
                if (StringUtils.isEmpty(bean.getImageURL())) {
                    source = BitmapUtils.encode(bgBitmap);
                } else {
                    source = bean.getImageURL();
                }
                strings.add(source);
            }
        } else {
            strings.add(BitmapUtils.encode(bgBitmap));
        }

        view.showBanners(strings);
    }

    /**
     * A non-empty number is shown as given; otherwise the cached community's phone is used.
     */
    @Override
    public void callCommunityPhone(String communityPhone) {
        if (!StringUtils.isEmpty(communityPhone)) {
            view.showCommunityName(communityPhone);
        } else {
            view.showCommunityName(community.getTel());
        }
    }

    /**
     * Maps true to tab 3 in activities mode and false to tab 0.
     */
    @Override
    public void openPropertyList(boolean activities) {
        // true opens tab 3 in activities mode and false opens tab 0, matching banner jump ids
        // "4" and "1".
        view.openPropertyList(activities, activities ? 3 : 0);
    }

    @Override
    public void refreshHeader() {
        view.openHint();
    }

    /**
     * Builds a signed authorization link and opens it. Missing user fields become empty strings,
     * and the user id is sent as both thirdUserId and userid with source=1. The source is
     * encrypted with the key, a sign source is built from key, millisecond timestamp, 6-character
     * nonce and the encrypted text, and HashUtils digests it into the signature.
     */
    @Override
    public void buildAuthUrl() {
        UserBean userBean = userModel.loadUserBean();
        String securityKey = "YOUR_SECURITY_KEY";
        String corpId = "YOUR_CORP_ID";
        //时间戳
        long timestamp = System.currentTimeMillis();
        // The same timestamp string is both signed and sent, so the two must come from this one
        // value.
        String timeStamp = String.valueOf(timestamp);
        //随机字符串
        String nonce = StringUtils.randomString(6);
        String nickname = userBean != null && !StringUtils.isEmpty(userBean.getNickName()) ? userBean.getNickName() : "";
        String phone = userBean != null && !StringUtils.isEmpty(userBean.getMobile()) ? userBean.getMobile() : "";
        String userId = userBean != null && !StringUtils.isEmpty(userBean.getId()) ? userBean.getId() : "";
        //安全认证信息源
        String secretSource = "nickname=" + nickname + "&phone=" + phone + "&source=1&thirdUserId=" + userId + "&userid=" + userId;
        //加密信息
        String encryptMsg = StringUtils.encrypt(secretSource, securityKey);
        //签名信息源
        String msgSrc = StringUtils.buildSignSource(securityKey, timeStamp, nonce, encryptMsg);
        String signature = HashUtils.digest(msgSrc);

        //拼装授权地址
        StringBuilder urlBuilder = new StringBuilder("https://welfare.example/api/isv/partner/auth");
        urlBuilder.append("?corpId=").append(corpId);
        urlBuilder.append("&timeStamp=").append(timeStamp);
        urlBuilder.append("&nonce=").append(nonce);
        urlBuilder.append("&encryptMsg=").append(encryptMsg);
        urlBuilder.append("&signature=").append(signature);
        String url = urlBuilder.toString();
        view.openWebPage("", url);
    }

    /**
     * Picks the first house belonging to the persisted community, matching either CommID or
     * CommunityID against the community id. A match is saved, cached, shown as community name plus
     * room sign, and loadHomeScreen reruns; no match deletes saved houses. Refresh finishes only
     * when the list is non-empty and a community is persisted.
     */
    @Override
    public void onHousesLoaded(final String response) {
        List<HousesBean> list = new Gson().fromJson(response, new TypeToken<List<HousesBean>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }

        if (list.size() > 0) {
            CommunityBean community = userModel.loadCommunity();
            if (community != null) {
                HousesBean target = null;
                for (HousesBean bean : list) {
                    boolean cond1 = !StringUtils.isEmpty(bean.getCommID()) && community.getCommID().equals(bean.getCommID());
                    boolean condition = cond1 || (!StringUtils.isEmpty(bean.getCommunityID()) && community.getId().equals(bean.getCommunityID()));
                    if (condition) {
                        target = bean;
                        break;
                    }
                }

                if (target != null) {
                    userModel.saveHousesBean(target);
                    houses = target;
                    view.setRoomText(community.getCommName() + target.getRoomSign());
                    // loadHomeScreen re-reads the house just saved, so the rest of the page loads
                    // for it.
                    loadHomeScreen();
                } else {
                    userModel.deleteAllHousesBean();
                }
                view.finishRefresh();
            }
        }
    }

    /**
     * Matches the response against the communityId stored by selectCommunity, by CommunityID only;
     * the first match is saved and then re-read into the cache. No match leaves the cached house
     * unchanged. With an empty list or empty stored id the refresh is not finished.
     */
    @Override
    public void onHouseSelected(final String response) {
        List<HousesBean> list = new Gson().fromJson(response, new TypeToken<List<HousesBean>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }

        if (list.size() > 0 && !StringUtils.isEmpty(communityId)) {
            for (HousesBean bean : list) {
                if (communityId.equals(bean.getCommunityID())) {
                    userModel.saveHousesBean(bean);
                    houses = userModel.loadHousesBean();
                    view.setRoomText(bean.getCommName() + bean.getRoomSign());
                    break;
                }
            }
            view.finishRefresh();
        }

    }

    @Override
    public void showComingSoon() {
        view.showMsg("敬请期待");
    }

    /**
     * Shows the debt badge when the parsed debts amount is above zero, e.g. "12.50" shows it and
     * "0" hides it; a null parse leaves the badge as it was.
     */
    @Override
    public void updateDebtBadge(final String response) {
        FeesNumberBean feesNumberBean = new Gson().fromJson(response, new TypeToken<FeesNumberBean>() {
        }.getType());
        if (feesNumberBean != null) {
            double count = Double.parseDouble(feesNumberBean.getDebtsAmount());
            if (count > 0) {
                view.onIndexChanged(View.VISIBLE);
            } else {
                view.onIndexChanged(View.GONE);
            }
        }
    }

    /**
     * Shows the notice badge when the count is above zero; an empty response leaves it unchanged.
     */
    @Override
    public void updateNoticeBadge(final String response) {
        if (!StringUtils.isEmpty(response)) {
            int count = Integer.parseInt(response);
            Log.e("查看物业公告", count + "");
            if (count > 0) {
                view.onIndexSelected(View.VISIBLE);
            } else {
                view.onIndexSelected(View.GONE);
            }
        }
    }

    /**
     * Same guard chain as onLoadEnd; with a bound house it opens the complaint list.
     */
    @Override
    public void onRefreshRequested() {

        CommunityBean community = userModel.loadCommunity();
        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            view.showMsg("请先登录");
            return;
        }
        if (community == null) {
            view.showMsg("请先选择小区");
            return;
        }
        if (houses == null) {
            //房屋绑定页
            view.showBindHouseDialog();
        } else {
            view.openComplaintList();
        }
    }

    /**
     * Without a user, all user data is deleted and a login prompt shown; otherwise unread notices
     * are checked when a community is persisted.
     */
    @Override
    public void refreshUserHouse() {
        UserBean bean = userModel.loadUserBean();
        if (bean == null) {
            userModel.deleteAllUser();
            view.showMsg("请先登录");
            return;
        }
        CommunityBean communityBean = userModel.loadCommunity();
        if (communityBean != null) {
            view.checkUnreadNotice(communityBean.getId(), bean.getId());
        }
    }

    /**
     * Parses and persists the community only; the save result is not checked and the view is not
     * refreshed here.
     */
    @Override
    public void onCommunityLoaded(final String response) {
        CommunityBean communityBean = new Gson().fromJson(response, new TypeToken<CommunityBean>() {
        }.getType());
        if (communityBean == null) {
            view.showMsg("数据异常");
            return;
        }
        userModel.saveCommunityBean(communityBean);
    }

    /**
     * A null parse becomes an empty list before the view shows it.
     */
    @Override
    public void onActivityListLoaded(String response) {
        List<PropertyBean> properties = new Gson().fromJson(response, new TypeToken<List<PropertyBean>>() {
        }.getType());
        List<PropertyBean> results = properties != null ? properties : new ArrayList<>();
        view.showSecKillList(results);
    }

    /**
     * The people count is sent as text and the list is passed through as parsed; a null parse
     * updates nothing.
     */
    @Override
    public void onSunshineLoaded(String response) {
        SunShineProperty sunShineProperty = new Gson().fromJson(response, new TypeToken<SunShineProperty>() {
        }.getType());
        if (sunShineProperty != null) {
            String count = String.valueOf(sunShineProperty.getPeoCount());
            view.showSunshineCount(count);
            List<SunShineProperty.ListBean> list = sunShineProperty.getList();
            view.showSunshineList(list);
        }
    }

    /**
     * When StringUtils.isEmpty flags the list, an empty ArrayList is passed instead.
     */
    @Override
    public void onShopGoodsLoaded(List<ShopGoodsBean> shopGoods) {
        if (StringUtils.isEmpty(shopGoods)) {
            shopGoods = new ArrayList<>();
        }
        view.showShopGoods(shopGoods);
    }

    /**
     * A null list keeps the previous keepers; otherwise the contents are replaced.
     */
    @Override
    public void onKeepersLoaded(List<KeeperBean> list) {
        if (list != null) {
            keepers.clear();
            keepers.addAll(list);
        }
    }

    @Override
    public void onFlagsChanged() {

    }

    @Override
    public void onDestroy() {
        view.openHouseCitySelect();
    }
}
