package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopCartInfoBean;

public interface ShopCartPresenter {
    void loadCart();

    void refreshCart();

    void onClearClick();

    void onClear();

    void onDeleteClick(ShopCartInfoBean bean);

    void onDeleteItem(ShopCartInfoBean bean);

    /**
     * The original count is passed with the new one, so an implementation can put back
     * oldBuyCount if the change fails.
     */
    void onBuyCountChanged(ShopCartInfoBean bean, int buyCount, int groupPosition, int childPosition, int oldBuyCount);

    void showCart(List<ShopCartInfoBean> list);

    void onPayClick(List<ShopCartInfoBean> list, double amount, boolean supportsCoupon);

    void showMsg(String msg);

}
