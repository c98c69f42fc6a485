package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopAddressBean;

public interface ShopAddressPresenter {
    void openAddressManager();
    void openDeliverTypeDialog();
    void setDeliverType(String deliverType);
    void setDeliverFee(String fee);
    void onOrderCreated(String orderId);
    void setDeliverDate(String date);
    void setDeliverTime(String time);
    void submitOrder(String remark);
    void setPayMode(int type);
    void loadIntentData(Intent data);
    /**
     * Receives the address manager's result; only request code 7 is handled, and a result other
     * than RESULT_OK fetches the default address again.
     */
    void onAddressPicked(int requestCode, int resultCode, Intent data);
    void showAddresses(List<ShopAddressBean> list);
    void setDeliverTypes(List<String> deliverTypes);
}
