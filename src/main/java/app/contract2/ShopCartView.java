package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopCartInfoBean;

public interface ShopCartView {
    void getShopCartData(String userName);
    void setShopCartData(List<ShopCartInfoBean> list);
    /**
     * goodsId and skuId are ints here, while the order is identified by a String orderId.
     */
    void changeShopCartBuyCount(String userId, String orderId, int buyCount, int buyType, int goodsId, int skuId);
    void showMsg(String message);
    void delSingleShopCart(String userName, String orderNo);
    void cleanShopCart(String userName);
    void confirmDelSingleShopCart(ShopCartInfoBean bean);
    void confirmCleanShopCart();
    void initListView();
    void initAdapter();
    /**
     * couponPropertyId is a String and couponBalance a double, as in OrderDetailView.toPay.
     */
    void toPay(String orderId, double amount, String couponPropertyId, String goodsId, double couponBalance, boolean useCoupon, boolean isMandator, List<ShopCartInfoBean> list, int imselet);
}
