/*
 * Declares the view and callback sides of a screen built on QualityRoomsBean lists and banners.
 * QualityRoomsView extends BaseView. QualityRoomsCallback receives clicks, load results and
 * failures.
 */
package app.contract;

import java.util.List;

import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.ui.Base.BaseView;

public interface QualityRoomsContract {
    interface QualityRoomsView extends BaseView {
        void openChannelGoods(String str);

        void openMoreGoods(String str);

        void openProperty(boolean b, int num);

        void openGoodsDetail(String str);

        void openWebView(String str1, String str2);

        /**
         * Takes List<String>, while the callback's showBanners takes List<BannerInfoBean>. Both
         * erase to showBanners(List), so a single class implementing both interfaces fails to
         * compile with a name clash.
         */
        void showBanners(List<String> list);

        void showRoomDetail(String str);

        /**
         * Three positional Strings; the order at the call site must match, since nothing in the
         * types tells them apart.
         */
        void loadRoomsByFilter(String str1, String str2, String str3);

        void showRooms(List<QualityRoomsBean> beans);

        void initBanner();

        void openLeaseList(String msg);

        void initRoomLists();

        void loadFeaturedRooms(String msg);

        void bindClickListeners();

        void openKeeperEvaluate();

        void showRecommendRooms(List<QualityRoomsBean> beans);

        /**
         * Two booleans then an int, with no names at the call site, so swapped flags compile
         * silently.
         */
        void openGoodsList(boolean c1, boolean c2, int c3);

        void setRefreshing(boolean refreshing);

        void openHouse();

        void loadGoodsList(String text);

        void openCarport();

        void loadBanners(String text);

        void openReportSelect();

        void openPayment();

        void openHouseUser();

        void openSelectCity();

        void notifyUserFragment();

        void initRefresh();

        void openLeaseSendHistory();

        void openLeaseOwner();

        void showBindHouseDialog();

        void openComplaintList();

        void openFeaturedGoods();

    }

    interface QualityRoomsCallback {
        void init();

        void onBannerClick(int count);

        void onLeaseTypeClick(String leaseType);

        void showBanners(List<BannerInfoBean> banners);

        void loadData();

        void onWantedTypeClick(String leaseType);

        void onBankClick();

        void handleQualityRooms(String title);

        void onOwnerClick();

        void handleRecommendRooms(String url);

        void onBindHouseConfirmed();

        void selectCommunity(String notice);

        void onRoomFailed(String failure);

    }
}
