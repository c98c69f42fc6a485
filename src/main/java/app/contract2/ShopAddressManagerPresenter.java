/*
 * Declares a presenter for managing shop addresses: load, refresh, add, edit, set default, delete
 * (click and delete are separate entries), return a chosen address, and show the list.
 */
package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopAddressBean;

public interface ShopAddressManagerPresenter {
    void loadAddresses();
    void onAddClick();
    void onDeleteClick(ShopAddressBean bean);
    void onDeleteAddress(ShopAddressBean bean);
    void onDefaultSet(ShopAddressBean bean);
    void onEditAddress(ShopAddressBean bean);
    void onRefresh();
    void onSelectReturn(ShopAddressBean bean);
    void showAddresses(List<ShopAddressBean> list);
}
