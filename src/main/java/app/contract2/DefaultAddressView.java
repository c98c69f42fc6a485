/*
 * Declares three screen callbacks: show a DefaultAddress, take an activity-result Intent, and
 * report a saved address's id, name, phone and province.
 */
package app.contract2;

import android.content.Intent;

import thwy.cust.android.bean.shop.DefaultAddress;

/**
 * Contract for DefaultAddress
 */
public interface DefaultAddressView {
    void showDefaultAddress(DefaultAddress bean);
    void onActivityResult(Intent data);
    void onAddressSaved(String addId,String name, String phone, String province);
}
