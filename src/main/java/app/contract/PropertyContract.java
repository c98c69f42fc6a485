/*
 * Declares the two sides of one screen: PropertyView, extending BaseView, and PropertyCallback.
 * Several callback names are overloaded with different parameter types. Many view methods take
 * runs of positional String or boolean arguments. Correct wiring therefore depends on argument
 * order and on which overload the compiler picks. No state or call order is defined here; both
 * belong to the implementers.
 */
package app.contract;

import java.util.List;
import java.util.Set;

import thwy.cust.android.bean.Index.SunShineProperty;
import thwy.cust.android.bean.KeeperBean.KeeperBean;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

public interface PropertyContract {
    interface PropertyView extends BaseView {
        void setRequestDotVisibility(int tab);
        void setRepairDotVisibility(int tab);
        void setPaymentDotVisibility(int select);
        void onIndexChanged(int page);
        void applyVersionStyle();
        void initRecyclerViews();
        void initRefresh();
        void setAddressText(String str);
        void loadNoticeDesk(String name);
        void onIndexSelected(int count);
        void callPhone(String msg);
        void showCurrentHouse(String msg);
        void loadCommunityInfo(String msg);
        void loadActivityList(String tag);
        void openWebPage(String time, String name);
        /**
         * Seven String parameters in a row: the compiler cannot catch two swapped arguments, so
         * call sites must follow this exact order.
         */
        void logUserLogin(String location, String time, String res, String order, String unit, String yearFee, String monthFee);
        void loadQqtsList(String month, int page, int visibility);
        void loadNotifications(String title, int current, int total, int visibility, String text);
        /**
         * The view receives ready-built bean lists here, unlike the String-based load methods, so
         * any conversion must happen before the call.
         */
        void showSecKillList(List<PropertyBean> beanList);
        void openNewsPage(String first, String second);
        void checkUnreadNotice(String b1, String b2);
        void loadCityList(String total, String remain);
        void loadAdDialog(String num, String money);
        void setHeaderTexts(String price, String time);
        void loadGoodsList(String month, int visibility, int gone);
        void loadRecommendGoods(String dec, int fail, int progress);
        void loadHouseInfo(String consume, String refund, String total);
        void loadHouseSelection(String sum, String used, String instant);
        void loadFeesStatistics(String sum, String used, String instant);
        void bindClickListeners();
        void showLoading();
        void finishRefresh();
        void openPropertyList(boolean visible, int count);
        /**
         * Three positional flags and a count; swapping the two booleans at a call site still
         * compiles.
         */
        void openMoreGoods(boolean c1, boolean c2, int c3);
        void setLoadMore(boolean visible);
        void loadSunPropertyTask(String msg);
        void loadVisitUrl(String gas, String water);
        void openNewsDetail(String address, String deposit, PropertyBean bean);
        void launchMiniProgram();
        void openRepairReport();
        void showFeeDetail();
        void loadQualityRooms(String msg);
        void onIndexReset(int visibility);
        void openPayment();
        void showBindHouseDialog();
        void openSelectCity();
        void loadAdvertisement(String address);
        void openKeeperEvaluate();
        void openActivityZone(String msg);
        void showSunshineList(List<SunShineProperty.ListBean> beans);
        void showSunshineCount(String count);
        void setRoomText(String address);
        void openCommunity();
        void openHint();
        void openVisit();
        void refreshUserFragment();
        void openCaller();
        void openComplaintList();
        void openLeaseList(String reason);
        void showKeeperDialog(List<KeeperBean> beans);
        void showPropertyTips(List<PropertyBean> beans, List<String> names);
        void openHouseCitySelect();
        void showHotSales(List<ShopGoodsBean> beans);
        void showShopGoods(List<ShopGoodsBean> beans);
        void openLease();
        void openChannelGoods(String message);
        void openRecommendGoods();
        void openServiceGoods(String item);
        void openRecommendGoodsList();
        void showCommunityName(String text);
        void showQualityRooms(List<QualityRoomsBean> beans);
        void openLeaseMore();
        /**
         * Overloaded by the two-set addTags below: a call with one Set picks this one, and a call
         * with two picks the other.
         */
        void addTags(Set<String> tags);
        /**
         * List<?> accepts a list of any element type, so the implementation cannot add elements
         * other than null and must check each item's type before using it.
         */
        void showBanners(List<?> items);
        void openHouse();
        void addTags(Set<String> payTags, Set<String> houseTags);
        void openHouseUser();
        void openCarport();
        void openGoodsDetail(String notice);
        void remoteOpen(String phone);

    }

    interface PropertyCallback {
        void onLoadStart();
        void onLoadEnd();
        void openHouseDetail();
        void onRoomCheck();
        void onOpenNotices();
        void onLeaseClick();
        void openRoomInfo();
        void openRoomDetail();
        void onCountLoaded(int typeIndex);
        void selectCommunity(String id);
        void showQualityRooms(String id);
        /**
         * Also overloaded with a PropertyBean version. A bare null literal matches both, so the
         * compiler rejects it as ambiguous; a null argument needs a cast.
         */
        void onPropertyLoaded(String bannerId);
        void loadHomeScreen();
        void onOpenFeature();
        void onRoomClick();
        void openPropertyByHeading(String goodsId);
        void refreshHeader();
        void buildAuthUrl();
        void showComingSoon();
        void onRefreshRequested();
        void refreshUserHouse();
        /**
         * Overloaded with the two-boolean onFlagsChanged further down. The no-argument form and
         * the flag form are separate methods, and an implementation must provide both.
         */
        void onFlagsChanged();
        void onDestroy();
        void displayFeaturedGoods(List<ShopGoodsBean> goods);
        void onShopGoodsLoaded(List<ShopGoodsBean> goods);
        void handleBannerJump(BannerInfoBean banner);
        void onPropertySelected(PropertyBean property);
        void onPropertyLoaded(PropertyBean property);
        /**
         * Paired with the String overload of onCommunityLoaded; a null literal is ambiguous
         * between them, so callers must cast it.
         */
        void onCommunityLoaded(CommunityBean community);
        void openPropertyList(boolean activities);
        void onFlagsChanged(boolean first, boolean second);
        void onKeepersLoaded(List<KeeperBean> keepers);
        /**
         * This callback and each one after it take a single String and return nothing, so any
         * parsing of that text happens inside the implementation.
         */
        void openUrl(String json);
        void onBannersLoaded(String json);
        void callCommunityPhone(String json);
        void onHousesLoaded(String json);
        void onHouseSelected(String json);
        void updateDebtBadge(String json);
        void onCommunityLoaded(String json);
        void updateNoticeBadge(String json);
        void onActivityListLoaded(String json);
        void onSunshineLoaded(String json);

    }
}
