package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopCartInfoBean;

public interface ShopCartPresenter {
    void loadCart();

    void onSelectAll();

    void onCheckout();

    void onClear();

    void onItemSelected(ShopCartInfoBean bean);

    void onDeleteItem(ShopCartInfoBean bean);

    /**
     * The original count is passed with the new one, so an implementation can put back
     * originalBuyCount if the change fails.
     */
    void onBuyCountChanged(ShopCartInfoBean bean, int goodsId, int originalBuyCount, int bussId, int buyCount);

    void showCart(List<ShopCartInfoBean> list);

    void showTotal(List<ShopCartInfoBean> list, double amount, boolean isSelectAll);

    void onCartIdLoaded(String addShopCartId);

}
