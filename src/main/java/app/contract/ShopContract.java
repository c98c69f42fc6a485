package app.contract;

import java.util.List;

import thwy.cust.android.bean.Main.AdBannerBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.SecondCategoriesGoodsBean;
import thwy.cust.android.bean.shop.ShopChannelBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * View and callback for the shop screens. Banners, ad banners, channels, classifies and second
 * categories each have their own show and hide pair, so each section toggles on its own.
 */
public interface ShopContract {
    interface ShopView extends BaseView {
        void setIndex(int index);
        void selectTab(int position);
        void enableButton();
        void disableButton();
        void showTitle(String title);
        void showInfo(String info);
        void showHint(String hint);
        void showBanners();
        void hideBanners();
        void showAdBanners();
        void hideAdBanners();
        void showPair(String price, String desc);
        void showPairSelected(String title, String address, boolean isSelected);
        void showPairInfo(String shopNum, String goodNum);
        void showTag(String info);
        /**
         * Takes the current position and the size, so the implementer can tell whether more pages
         * remain.
         */
        void showPageMore(String imagePath, int current, int size);
        void showPage(String templateId, int itemType, int eventType);
        void showTriple(String subTotal, String totalPrice, String transportFare);
        void showTripleMore(String realName, String realPhone, String address);
        /**
         * Adds to the goods already shown, where showGoods is given the whole list; clearGoods
         * empties it first when a full reload is wanted.
         */
        void appendGoods(List<ShopGoodsBean> datas);
        void setGoodsVisible(boolean isVisible);
        void refreshList();
        void clearGoods();
        void showGoods(List<ShopGoodsBean> shopGoodsBeans);
        void hideEmptyShop();
        void showShopTitle(String title);
        void showShopMessage(String msg);
        void showShopHint(String msg);
        void showShopTags(List<String> tags);
        void showShopNames(List<String> names);
        void showCategoryName(String flUrl);
        void showEmptyShop();
        void showShopError(String message);
        void showCategoryHint(String id);
        void showCategoryGoods(List<SecondCategoriesGoodsBean> beans);
        void showChannels(List<ShopChannelBean> channels);
        void showCategories();
        void hideCategories();
        void showClassifies();
        void hideClassifies();
        void showChannelsView();
        void hideChannelsView();
        void showSecondCategories();
        void hideSecondCategories();
        void setShopLoading(boolean loading);
        void setCountVisible(boolean visible, int count);
        /**
         * Positional flags; callers and implementers must agree on what each slot means.
         */
        void setStateFlags(boolean c1, boolean c2, int c3);

    }

    interface ShopCallback {
        void onRefresh();
        void onItem();
        void onAttach();
        void onChannelSelected(ShopChannelBean channel);
        void onSecondCategorySelected(SecondCategoriesGoodsBean category);
        void onTabChanged(int position);
        void onPageChanged(int page);
        void onClassifySelected(int position);
        void onCategory(String categoryId);
        void onTimeUpdated(String time);
        void onSearch(String keyword);
        /**
         * Separate callbacks for the first load and for further pages, so a later page is not
         * taken for a fresh list.
         */
        void onGoodsLoaded(List<ShopGoodsBean> goods);
        void onMoreGoodsLoaded(List<ShopGoodsBean> goods);
        void onBannersLoaded(List<BannerInfoBean> banners);
        void onAdBannersLoaded(List<AdBannerBean> adBanners);
        void onChannelsLoaded(List<ShopChannelBean> channels);
        void onClassifiesLoaded(List<ClassifyBean> classifies);
        void onSecondCategoriesLoaded(List<SecondCategoriesGoodsBean> categories);

    }
}
