/*
 * Declares a presenter for a collected-items list: load, show, refresh, paged load-more with a
 * canLoadMore check, opening by goods id and deleting by storeup id.
 */
package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.MyStoreupBean;

public interface StoreupPresenter {
    void loadStoreups();

    void showStoreups(List<MyStoreupBean> list);

    void onStoreupClick(String goodsId);

    void onRefresh();

    void onDeleteStoreup(String storeupId);

    boolean canLoadMore();

    void loadMoreStoreups();

    void refreshStoreups();
}
