package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopCartInfoBean;

public interface ShopCartView {
    void getShopCartData(String userId);
    void setShopCartData(List<ShopCartInfoBean> list);
    /**
     * The cart row is identified by a String shoppingId. groupPosition and childPosition locate it
     * in the list, and oldBuyCount is the count to put back if the change fails.
     */
    void changeShopCartBuyCount(String userId, String shoppingId, int buyCount, int groupPosition, int childPosition, int oldBuyCount);
    void showMsg(String message);
    void delSingleShopCart(String userId, String shoppingId);
    void cleanShopCart(String userId);
    void confirmDelSingleShopCart(ShopCartInfoBean bean);
    void confirmCleanShopCart();
    void initListView();
    void initAdapter();
    /**
     * couponPropertyId is a String and couponBalance a double, as in OrderDetailView.toPay.
     */
    void toPay(String orderId, double amount, String couponPropertyId, String goodsId, double couponBalance, boolean useCoupon, boolean isMandator, List<ShopCartInfoBean> list, int imselet);
}
