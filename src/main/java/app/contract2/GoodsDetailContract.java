package app.contract2;

import android.content.Intent;

import java.util.List;
import java.util.Set;

import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.bean.shop.ShopEvaluationBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.bean.shop.ShopPropertyBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Goods Detail MVP pattern
 */
public interface GoodsDetailContract {

    /**
     * View interface - defines UI operations for goods detail
     */
    interface GoodsDetailView extends BaseView {
        // ==================== RecyclerView & Banner ====================
        void initRecyclerView();
        void initBanner();
        void setBannerList(List<String> list);
        void setDetailData(ShopGoodsBean bean);
        void setEvaluationList(List<ShopEvaluationBean> list);

        // ==================== Shop Cart & Pop ====================
        void setShopCartCount(int count);
        void setTvInventoryText(String text);
        void setViewBuyCount(int count);
        void initShopPopView();
        void setImgPropertyImage(String imageUrl, String propertyName);
        /**
         * Amounts are doubles, so 0.1 + 0.2 gives 0.30000000000000004; format before display.
         */
        void setPopAmount(double amount);
        void showPop(String imgPropertyImage, ShopGoodsBean shopGoodsBean, List<ShopPropertyBean> propertys, int buyMode, Set<ShopPropertyBean.SpecsListBean> goodProperty, int buyCount);
        void hiddenPop();

        // ==================== Navigation ====================
        void toAllEvaluationActivity(String goodsId);
        void toShopCart();
        void toStoreHome(String sellerId);
        void callStore(String phone);

        // ==================== Actions ====================
        void shareToWechat(String title, String content, String url);
        void refreshCollectStatus(int status);

        // ==================== API Calls ====================
        void getShopCartCount(String userId);
        void getGoodsDetail(String goodsId, String userId);
        void getGoodEvaluationList(String goodsId, int page, int limit);
        /**
         * corpId is an int here, so the caller parses it; buyCount is a long here but an int in
         * showPop.
         */
        void addToShopCart(String userId, String goodsId, String bussId, int corpId, String propertyId, String specId, long buyCount, boolean isBuyNow);
        void getStoreUp(String userId, String bussId,String uaType);
        void initListener();
        void initTitleBar();
        void exit();

        // ==================== Common Actions ====================
        void toLogin();
        void showImageList(int mPosition, String title, List<String> imagePathList);
        /**
         * price and amount are separate doubles, and both booleans sit next to each other, so
         * swapped flags still compile.
         */
        void toMakeOrderActivity(String goodId, double price, String goodName, String imagePath, double amount, boolean isPay,boolean isLimit, List<ShopCartInfoBean> list, int buyType);
    }

    /**
     * Presenter interface - defines business logic
     */
    interface GoodsDetailPresenter {
        // ==================== Lifecycle ====================
        void loadDetail();
        /**
         * Takes the Intent that started the screen and reads the goods id from it.
         */
        void loadIntentData(Intent data);

        // ==================== Data Processing ====================
        void showGoodsDetail(ShopGoodsBean bean);
        void showEvaluations(List<ShopEvaluationBean> list);
        void selectSpec(ShopPropertyBean.SpecsListBean specsListBean, String propertyId);
        /**
         * The new count is an int and the old one a long; putting the old count back in the view
         * needs a cast to int.
         */
        void onBuyCountChanged(int buyCount, long oldBuyCount);

        // ==================== User Actions ====================
        void onStoreHomeClick();
        void onContactClick();
        void toggleCollectStatus();
        void showShopCartCount(String count);
        void openShopCart();
        void onBuyClick();
        void clearSelectedSpecs();
        void onCollectClick();
        void openAllEvaluations();
        void onWechatShareClick();
        void onAddToCartClick(boolean isAll, boolean buyNow);
        void onBannerClick(int position);
        void showSpecPopup(int goType);
    }
}
