/*
 * Declares ShopView, extending BaseView, and ShopCallback for a screen made of banners, ad
 * banners, channels, categories and goods. The callback side receives data in two shapes: single
 * beans for one chosen item and lists for a loaded set. The view side mostly takes Strings, ints
 * or booleans, plus ready-made lists to display.
 */
package app.contract;

import java.util.List;

import thwy.cust.android.bean.Main.AdBannerBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.SecondCategoriesGoodsBean;
import thwy.cust.android.bean.shop.ShopChannelBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

public interface ShopContract {
    interface ShopView extends BaseView {
        void showBadge(int index);
        void setTabMode(int position);
        void initRecyclerViews();
        void bindClickListeners();
        void loadBanners(String title);
        void loadAds(String info);
        void loadChannels(String hint);
        void bindTabListener();
        void bindRefresh();
        void openGoodsList();
        void addHomeTab();
        void openChannelGoods(String price, String desc);
        /**
         * There is no openWebView overload without the trailing boolean, so every caller must
         * supply it.
         */
        void openWebView(String title, String address, boolean isSelected);
        void loadSecondCategories(String shopNum, String goodNum);
        void loadCommunityInfo(String info);
        void loadRecommendGoods(String imagePath, int current, int size);
        void loadChannelGoods(String templateId, int itemType, int eventType);
        /**
         * Three positional Strings with nothing in their types to tell them apart, so callers must
         * keep this exact order.
         */
        void openGoodsCategory(String subTotal, String totalPrice, String transportFare);
        void bindHouse(String realName, String realPhone, String address);
        void showRecommendGoods(List<ShopGoodsBean> datas);
        void openLeaseMore(boolean isVisible);
        void showBindHouseDialog();
        void openComplaintList();
        void showChannelGoods(List<ShopGoodsBean> shopGoodsBeans);
        void openBaoPinGoods();
        void addTab(String title);
        void showShopMessage(String msg);
        void openLeaseList(String msg);
        /**
         * showTopBanner and showBottomBanner take the same List<String> type, so passing a list to
         * the wrong one compiles without complaint.
         */
        void showTopBanner(List<String> tags);
        void showBottomBanner(List<String> names);
        void openChannelGoodsById(String flUrl);
        void openKeeperEvaluate();
        void openServiceGoods(String message);
        void openGoodsDetail(String id);
        void showSecondCategories(List<SecondCategoriesGoodsBean> beans);
        void showChannels(List<ShopChannelBean> channels);
        void openHouse();
        void openCarport();
        void openReportSelect();
        void openPayment();
        void openHouseUser();
        void openSelectCity();
        void sendUserBroadcast();
        void initBanners();
        void setShopLoading(boolean loading);
        void openProperty(boolean visible, int count);
        void openMoreGoodsWithState(boolean c1, boolean c2, int c3);

    }

    interface ShopCallback {
        void start();
        void loadHome();
        void onBindHouseConfirmed();
        /**
         * Takes one ShopChannelBean, while onChannelsLoaded below takes the whole list; the two
         * are separate methods, not overloads.
         */
        void onChannelSelected(ShopChannelBean channel);
        void onCategoryGoodsLoaded(SecondCategoriesGoodsBean category);
        void selectTab(int position);
        void onBannerClick(int page);
        void onAdBannerClick(int position);
        void onIndexChanged(String categoryId);
        void loadHouses(String time);
        void onHousesLoaded(String keyword);
        /**
         * onGoodsLoaded and showMoreGoods have the identical parameter type List<ShopGoodsBean>,
         * so only the method name separates them at a call site.
         */
        void onGoodsLoaded(List<ShopGoodsBean> goods);
        void showMoreGoods(List<ShopGoodsBean> goods);
        void showBanners(List<BannerInfoBean> banners);
        void onAdBannersLoaded(List<AdBannerBean> adBanners);
        void onChannelsLoaded(List<ShopChannelBean> channels);
        void onClassifiesLoaded(List<ClassifyBean> classifies);
        void onSecondCategoriesLoaded(List<SecondCategoriesGoodsBean> categories);

    }
}
