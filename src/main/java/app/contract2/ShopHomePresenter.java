package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.bean.shop.ShopHomeContaceBean;

public interface ShopHomePresenter {
    void loadShopHome();

    void onRefresh();

    void onDestroyView();

    void onHomeContentLoaded(ShopHomeContaceBean bean);

    void onGoodsClick(ShopGoodsBean bean);

    /**
     * No request or result code is passed, so any filtering on them must happen before this call.
     */
    void onActivityResult(Intent data);

    void onGoodsLoaded(List<ShopGoodsBean> list);

    void onSearchSubmit(String text);

    void onItemClick(int position);
}
