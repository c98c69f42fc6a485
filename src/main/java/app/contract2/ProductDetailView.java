/*
 * Declares the view side of a product detail screen. It covers fetching details and collect
 * status, a web view for content, the spec popup with amount and property text, adding to the
 * cart, and navigation to store, login or cart. Unlike most views here it does not extend BaseView
 * and declares its own showMsg.
 */
package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.PropertyDetailBean;

public interface ProductDetailView {
    void getGoodsDetail(String goodsId);
    void isShop(boolean isStore);
    void initWebView(String wvUrl);

    void loadUrl(String wvUrl);

    void getStoreUp(String goodsId, String storeId, String type);
    void callStore(String phone);
    void setShopCartVisible(int visible);
    void setPopAmount(double buyAmount);
    void setPropertyText(String propertyName);
    void hiddenPop();
    /**
     * The chosen specs travel as one selectItems String, and buyCount is an int.
     */
    void addToShopCart(String goodsId, String goodsStore, String bussId, String selectItems, int buyCount);
    void toStoreHome(String bussId, String isOpenStore);
    void toLogin();
    void toShopCart();
    /**
     * The amount is a double. Spec data comes as PropertyDetailBean, not the ShopPropertyBean used in
     * GoodsDetailContract.
     */
    void showPop(String url, double buyAmount, String goodsStore, List<PropertyDetailBean> data);
    void initShopPopView();
    void showMsg(String message);
}
