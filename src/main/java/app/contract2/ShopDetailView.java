/*
 * Declares the callbacks a shop goods-detail screen implements so a presenter can drive it: setup,
 * loading and error display, the goods list, refresh state, a property dialog or detail, messages
 * and exit.
 */
package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopGoodsDetailBean;

public interface ShopDetailView {
    void initIntentData(Intent intent);
    void initView();
    void initListener();
    void showError(String msg);
    void showLoading();
    void hideLoading();
    void showGoodsList(List<ShopGoodsDetailBean> goodsList);
    void setRefreshing(boolean bool);
    void showPropertyDialog(PropertyDetailBean data);
    void showPropertyDetail(PropertyDetailBean propertyDetailBean);
    void showMsg(String msg);
    void exit();
}
