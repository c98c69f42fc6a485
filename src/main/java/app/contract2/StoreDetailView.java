/*
 * Declares the view side of a store detail screen with three tabs: contact, all goods and
 * evaluation. It covers tab styling, store info text and logo, goods and evaluation lists, opening
 * a goods detail, phone calls, and server calls for store info, goods and evaluations.
 */
package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Store Detail View
 */
public interface StoreDetailView extends BaseView {

    // ==================== State Control ====================
    void setLlContactVisible(int visible);
    void tvContractBackground(int resid);
    void tvContractTextColor(int color);
    void setRvAllVisible(int visible);
    void tvAllBackground(int resid);
    void tvAllTextColor(int color);
    void setLvEvaluationVisible(int visible);
    void tvEvaluationBackground(int resid);
    void tvEvaluationTextColor(int color);

    // ==================== Store Info Display ====================
    void setStoreName(String text);
    void setStoreLogo(String url);
    void setStoreEval(String text);
    void setStoreMobile(String text);
    void setStoreWChat(String text);
    void setStoreWorkPhone(String text);
    void setStoreAddress(String text);

    // ==================== List Population ====================
    void setShopInfoList(List<ShopGoodsBean> list);
    void setStoreEvalList(List<String> list);

    // ==================== Navigation ====================
    void toShopDetail(ShopGoodsBean bean);
    void exit();

    // ==================== API Call Methods ====================
    void getStoreInfo(String storeId);
    void getStoreShopInfo(String storeId, int type, int which);
    /**
     * This call is paged by page and pageSize and, unlike the other store calls here, takes no
     * store id.
     */
    void getStoreEvaluationInfo(String searchType, int page, int pageSize);
    void callPhone(String phone);

    // ==================== Initialization Methods ====================
    void initRvShop();
    void initListener();
}
