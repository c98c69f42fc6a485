package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopAddressBean;

public interface ShopAddressPresenter {
    void openAddressManager();
    void onAddClick();
    void onNameChanged(String name);
    void onPhoneChanged(String phone);
    void onOrderCreated(String orderId);
    void onCityChanged(String cityId);
    void onDistrictChanged(String districtId);
    void onAddressTextChanged(String detailedAddress);
    void onAddressTypeChanged(int addressType);
    void onActivityResult(Intent data);
    /**
     * Province and city ids are ints here but Strings in onCityChanged;
     * converting with Integer.parseInt throws on non-numeric text.
     */
    void onAddressPicked(int provinceId, int cityId, Intent data);
    void showAddresses(List<ShopAddressBean> list);
    void showProvinces(List<String> list);
}
