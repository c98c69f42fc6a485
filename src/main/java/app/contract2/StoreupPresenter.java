package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.MyStoreupBean;

public interface StoreupPresenter {
    void loadStoreups();

    void showStoreups(List<MyStoreupBean> list);

    void onDeleteStoreup(String goodsId);

    void onRefresh();

    void onStoreupClick(String goodsId);

    /**
     * The only method in this interface that returns a value.
     */
    boolean isEditMode();

    void onSelectAll();

    void onDeleteSelected();
}
