/*
 * Declares the view side of an address edit screen: action bar, listeners, setters for province,
 * remark, phone and name, exit, and calls to fetch the default address and save an address.
 */
package app.contract2;

import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Shop Address Edit View
 */
public interface ShopAddressEditView extends BaseView {

    // ==================== UI Display ====================
    void initActionBar(String actionBarName);
    void initListener();
    void setTvProvinceText(String text);
    void setEdRemark(String remark);
    void setEtPhone(String phone);
    void setEtName(String name);

    // ==================== Navigation ====================
    void exit();

    // ==================== API Call Methods ====================
    void getUserDefaultAddress(String userId, String userName);
    /**
     * The address travels as separate province, city and district strings next to the detail
     * address and remark.
     */
    void saveShopAddress(String userName, String detailAddress, String remark,
            String province, String city, String district);
}
