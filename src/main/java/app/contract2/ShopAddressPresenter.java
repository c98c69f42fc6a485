package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopAddressBean;

public interface ShopAddressPresenter {
    void loadAddresses();
    void onAddClick();
    void onNameChanged(String name);
    void onPhoneChanged(String phone);
    void onProvinceSelected(String provinceId);
    void onCityChanged(String cityId);
    void onDistrictChanged(String districtId);
    void onAddressTextChanged(String detailedAddress);
    void onAddressTypeChanged(int addressType);
    void onActivityResult(Intent data);
    /**
     * Province and city ids are ints here but Strings in onProvinceSelected and onCityChanged;
     * converting with Integer.parseInt throws on non-numeric text.
     */
    void onAddressPicked(int provinceId, int cityId, Intent data);
    void showAddresses(List<ShopAddressBean> list);
    void showProvinces(List<String> list);
}
