/*
 * Declares an address manager view: fetch by user name, delete or set default by id, confirm
 * deletion with the whole bean, show the list, and open the editor with a boolean type or return a
 * chosen address.
 */
package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopAddressBean;

public interface ShopAddressManagerView {
    void getShopAddress(String userName);
    void delShopAddress(String id);
    void confirmDelShopAddress(ShopAddressBean bean);
    void setDefaultShopAddress(String id);
    void setShopAddress(List<ShopAddressBean> list);
    void initLvAddressManager();
    void initListener();
    void toAddAddress(ShopAddressBean bean, boolean type);
    void setReturnResult(ShopAddressBean bean);
}
