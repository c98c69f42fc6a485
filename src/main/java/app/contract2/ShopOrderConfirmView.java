/*
 * Declares the view side of an order confirmation screen. It covers delivery address display and
 * the address manager, delivery type and fee lookup, the goods list, and amount text. It also
 * declares order submission and two payment entry points.
 */
package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.ShopCartInfoBean;

public interface ShopOrderConfirmView {
    /**
     * The address goes as separate fields (province id, city, district, phone, text, user name).
     * Alongside it go int addressType and paymentType, a template id, a store id and a double
     * total.
     */
    void submitOrder(String userId, String addressId, String message, String provinceId,
             String cityName, String districtName, String phone, String addressText, String userName, 
                     int addressType, int paymentType, String brochureTemplateId, String storeId, double totalAmount);
    
    void showDeliverTypeDialog(List<String> deliveryOptions, List<ClassifyBean> deliveryTypes);
    
    void showMsg(String message);
    
    /**
     * The full toPay takes amounts, title, description, store, address, contact, remark, a
     * usePoints flag, an int couponId and isMandator. The short one below takes only order id,
     * coupon property id, balance and goods id.
     */
    void toPay(String orderId, double amount, String title, String description, String storeId, 
            String addressId, String contactUserId, String remark, double discountAmount, boolean usePoints, int couponId, boolean isMandator);

    void toPay(String orderId, String couponPropertyId, double couponBalance, String goodsId);
    
    void setLlDeliverFeesVisible(int visibility);
    
    void setTvUserNameText(String name);
    void setTvPhoneText(String phone);
    void setTvShopAddressText(String address);
    void setBtnAddressManagerText(String text);
    
    void getDefaultShopAddress(String addressType);
    void initRecyclerView();
    
    void setGoodsList(List<ShopCartInfoBean> list);

    void setNoAddressVisible(boolean visibility);

    void setImselet(int position, int status);
    void getDeliverFees(String storeId,String addressId);
    void setTvAmout(double price,double couponPrice);
    void setTvDeliverFeesText(double value);
    void toAddressManager();
    void exit();
    void getDeliverTypeList(String userId);
    void setTvDeliverTypeText(String value);
    /**
     * Sets up the amount text from price, freight, a boolean flag and an int coupon property id,
     * while compensateAmount arrives as a String.
     */
    void initTv(double price,double freight,boolean useLiJiang,int couponPropertyId,String compensateAmount);
    void initListener();
}
