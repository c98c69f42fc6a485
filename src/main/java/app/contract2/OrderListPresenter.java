/*
 * Declares the presenter side of an order list: loading, refresh, tab changes by int status, order
 * clicks, actions chosen by an int type, deletion and activity results.
 */
package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopOrderBean;

public interface OrderListPresenter {
    void loadOrders();

    void onRefresh();

    void onTabChanged(int status);

    void showOrders(List<ShopOrderBean> orders);

    void onOrderClick(ShopOrderBean order);

    void onOrderAction(ShopOrderBean order, int actionType);

    void onDeleteOrder(ShopOrderBean order);

    void onActivityResult(Intent data);
}
