/*
 * Holds one shop order as plain data: merchant, amounts, flag strings, delivery and courier
 * details, recipient contact, and the order's items in Details as ShopOrderItemBean objects. Every
 * accessor reads or writes one field directly with no checks or derived values, so nothing here
 * keeps amounts or flags consistent with each other. Unset fields keep Java defaults: null for
 * String and List, 0 for int and 0.0 for double. It implements Serializable, and writing it also
 * writes each object in Details, whose type implements Serializable too.
 */
package thwy.cust.android.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopOrderBean implements Serializable {

    /**
     * Field names start with capitals and differ in case from the accessor property names (CorpId
     * versus getCorpId). A tool that maps by field name sees CorpId and one that maps by getters
     * sees corpId, so renaming a field can change what gets read.
     */
    private int CorpId;
    private String CouponBalance;
    /**
     * Unlike the neighbouring fields this one starts in lower case, so by field name it is
     * couponSum, not CouponSum. It is a double, while CouponBalance is held as text.
     */
    private double couponSum;
    private String BussId;
    private String BussName;
    private String OrderId;
    private String Id;
    private String ReceiptSign;
    /**
     * Amount, Freight and RealAmount are independent doubles, and none is computed here from the
     * others or from Details. Because they are binary doubles, sums are not exact cents: 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double Amount;
    /**
     * HandleState, IsReceive, IsPay and IsDeliver are kept as raw strings, and no value is checked
     * or converted here.
     */
    private String HandleState;
    private String IsReceive;
    private String IsPay;
    private String IsDeliver;
    private String OrderDetailNumber;
    private String Express;
    private String ExpressNum;
    private String CourierNumber;
    private String ExpressName;
    /**
     * IsEevaluate (int) and IsEvaluated (String) are separate fields, so setting one leaves the
     * other untouched.
     */
    private int IsEevaluate;
    private String ReceiptDate;
    private String IsEvaluated;
    /**
     * DispatchingType and ReturnSatus read 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int DispatchingType;
    private int ReturnSatus;
    private double Freight;
    private String BussMobile;//商家手机号
    private String Method;
    private String DeliveryTime;
    private String DeliverAddress;
    private String Name;
    private String Mobile;
    private double RealAmount;
    private List<ShopOrderItemBean> Details;

    public int getCorpId() {
        return CorpId;
    }

    public void setCorpId(int corpId) {
        CorpId = corpId;
    }

    public double getCouponSum() {
        return couponSum;
    }

    public void setCouponSum(double couponSum) {
        this.couponSum = couponSum;
    }

    public String getCouponBalance() {
        return CouponBalance;
    }

    public void setCouponBalance(String couponBalance) {
        CouponBalance = couponBalance;
    }

    public String getBussId() {
        return BussId;
    }

    public void setBussId(String bussId) {
        BussId = bussId;
    }

    public String getBussName() {
        return BussName;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setBussName(String bussName) {
        BussName = bussName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getReceiptSign() {
        return ReceiptSign;
    }

    public void setReceiptSign(String receiptSign) {
        ReceiptSign = receiptSign;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getHandleState() {
        return HandleState;
    }

    public void setHandleState(String handleState) {
        HandleState = handleState;
    }

    public String getIsReceive() {
        return IsReceive;
    }

    public void setIsReceive(String isReceive) {
        IsReceive = isReceive;
    }

    public String getIsPay() {
        return IsPay;
    }

    public void setIsPay(String isPay) {
        IsPay = isPay;
    }

    public String getIsDeliver() {
        return IsDeliver;
    }

    public void setIsDeliver(String isDeliver) {
        IsDeliver = isDeliver;
    }

    public String getOrderDetailNumber() {
        return OrderDetailNumber;
    }

    public void setOrderDetailNumber(String orderDetailNumber) {
        OrderDetailNumber = orderDetailNumber;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }

    public String getExpressNum() {
        return ExpressNum;
    }

    public void setExpressNum(String expressNum) {
        ExpressNum = expressNum;
    }

    public int getIsEevaluate() {
        return IsEevaluate;
    }

    public void setIsEevaluate(int isEevaluate) {
        IsEevaluate = isEevaluate;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        ReceiptDate = receiptDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order. It is null until setDetails or a mapper assigns it.
     */
    public List<ShopOrderItemBean> getDetails() {
        return Details;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up in this order.
     */
    public void setDetails(List<ShopOrderItemBean> details) {
        Details = details;
    }

    public String getIsEvaluated() {
        return IsEvaluated;
    }

    public void setIsEvaluated(String isEvaluated) {
        IsEvaluated = isEvaluated;
    }

    public int getDispatchingType() {
        return DispatchingType;
    }

    public void setDispatchingType(int dispatchingType) {
        DispatchingType = dispatchingType;
    }

    public String getCourierNumber() {
        return CourierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        CourierNumber = courierNumber;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public int getReturnSatus() {
        return ReturnSatus;
    }

    public void setReturnSatus(int returnSatus) {
        ReturnSatus = returnSatus;
    }

    public double getFreight() {
        return Freight;
    }

    public void setFreight(double freight) {
        Freight = freight;
    }

    public String getBussMobile() {
        return BussMobile;
    }

    public void setBussMobile(String bussMobile) {
        BussMobile = bussMobile;
    }

    public String getMethod() {
        return Method;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public String getDeliveryTime() {
        return DeliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        DeliveryTime = deliveryTime;
    }

    public String getDeliverAddress() {
        return DeliverAddress;
    }

    public void setDeliverAddress(String deliverAddress) {
        DeliverAddress = deliverAddress;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public double getRealAmount() {
        return RealAmount;
    }

    public void setRealAmount(double realAmount) {
        RealAmount = realAmount;
    }
}
