/*
 * Declares a presenter for a store home screen. It covers init from an Intent, loading, work-phone
 * and mobile calls, store info, the goods list, evaluation text, goods clicks and tab switching by
 * position.
 */
package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.bean.shop.ShopHomeContaceBean;

public interface ShopHomePresenter {
    void loadData();

    void callWorkPhone();

    void callMobile();

    void setStoreInfo(ShopHomeContaceBean bean);

    void onGoodsClick(ShopGoodsBean bean);

    void init(Intent data);

    void setShopInfoList(List<ShopGoodsBean> list);

    void setStoreEvalList(String text);

    void switchTab(int position);
}
