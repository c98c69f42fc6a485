/*
 * Holds delivery and pickup details for a shop order. For delivery it has the courier name and
 * phone, a sent-out flag, and the expected and requested delivery times. For self pickup it has
 * the merchant ready time, pickup place, contact, contact phone, remarks, estimated pickup time
 * and pickup code. All twelve fields are Strings with plain accessors. Nothing ties the delivery
 * group to the pickup group, so both can be filled, empty or null at once.
 */
package thwy.cust.android.bean.shop;

/**
 * 配送信息
 */

public class DeliverInfoBean {

    /**
     * DeliveredBy : 运送人
     * DeliveredPhone : 运送人电话
     * IsSendOut : 是否送出 0：正常。1：已送出。
     * ExpectedDeliveryTime : 期望送达时间
     * EstimatedPickUpTime : 预计自提时间
     * MerchantPickUpTime : 商家备货好时间
     * MerchantPickUpLocation : 商家自提地址
     * PickUpContacts : 自提联系人
     * PickUpContactsPhone : 自提联系人电话
     * PickUpRemarks : 自提备注
     * RequestDeliveryTime : 要求送达时间
     * ExtractionCode : 自提号
     */

    private String DeliveredBy;
    private String DeliveredPhone;
    /**
     * The sent-out flag is text. Per the key notes, "0" means normal and "1" means sent out, so
     * compare strings. A null flag matches neither.
     */
    private String IsSendOut;
    /**
     * All times are kept as raw text and never parsed here, so ordering or comparing them needs
     * parsing by the caller.
     */
    private String ExpectedDeliveryTime;
    private String EstimatedPickUpTime;
    private String MerchantPickUpTime;
    private String MerchantPickUpLocation;
    private String PickUpContacts;
    private String PickUpContactsPhone;
    private String PickUpRemarks;
    private String RequestDeliveryTime;

    /**
     * The pickup code is kept as text, so any leading zeros stay intact.
     */
    private String ExtractionCode;
    /**
     * The accessors for the requested delivery time come ahead of the other fields' accessors;
     * this order has no effect on behaviour.
     */
    public String getRequestDeliveryTime() {
        return RequestDeliveryTime;
    }

    public void setRequestDeliveryTime(String requestDeliveryTime) {
        RequestDeliveryTime = requestDeliveryTime;
    }


    public String getDeliveredBy() {
        return DeliveredBy;
    }

    public void setDeliveredBy(String deliveredBy) {
        DeliveredBy = deliveredBy;
    }

    public String getDeliveredPhone() {
        return DeliveredPhone;
    }

    public void setDeliveredPhone(String deliveredPhone) {
        DeliveredPhone = deliveredPhone;
    }

    public String getIsSendOut() {
        return IsSendOut;
    }

    public void setIsSendOut(String isSendOut) {
        IsSendOut = isSendOut;
    }

    public String getExpectedDeliveryTime() {
        return ExpectedDeliveryTime;
    }

    public void setExpectedDeliveryTime(String expectedDeliveryTime) {
        ExpectedDeliveryTime = expectedDeliveryTime;
    }

    public String getEstimatedPickUpTime() {
        return EstimatedPickUpTime;
    }

    public void setEstimatedPickUpTime(String estimatedPickUpTime) {
        EstimatedPickUpTime = estimatedPickUpTime;
    }

    public String getMerchantPickUpTime() {
        return MerchantPickUpTime;
    }

    public void setMerchantPickUpTime(String merchantPickUpTime) {
        MerchantPickUpTime = merchantPickUpTime;
    }

    public String getMerchantPickUpLocation() {
        return MerchantPickUpLocation;
    }

    public void setMerchantPickUpLocation(String merchantPickUpLocation) {
        MerchantPickUpLocation = merchantPickUpLocation;
    }

    public String getPickUpContacts() {
        return PickUpContacts;
    }

    public void setPickUpContacts(String pickUpContacts) {
        PickUpContacts = pickUpContacts;
    }

    public String getPickUpContactsPhone() {
        return PickUpContactsPhone;
    }

    public void setPickUpContactsPhone(String pickUpContactsPhone) {
        PickUpContactsPhone = pickUpContactsPhone;
    }

    public String getPickUpRemarks() {
        return PickUpRemarks;
    }

    public void setPickUpRemarks(String pickUpRemarks) {
        PickUpRemarks = pickUpRemarks;
    }

    public String getExtractionCode() {
        return ExtractionCode;
    }

    public void setExtractionCode(String extractionCode) {
        ExtractionCode = extractionCode;
    }
}
