/*
 * Represents one shopping-cart line: the product, its merchant, the quantity, prices, group-buy
 * window, coupon limits and a selection flag that starts true. It implements Serializable so a
 * whole instance can pass through Java serialization, which also carries the nested Property list.
 * Quantities and prices use numeric types, while stock, flags and dates stay strings. The coupon
 * flag is stored as a boolean but read back as the integer 1 or 0.
 */
package thwy.cust.android.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including each PropertyDetailBean in
 * Property, so those elements must also be serializable or writeObject throws
 * NotSerializableException.
 */
public class ShopCartInfoBean implements Serializable {
    private String Id;//购物车ID
    private String ResourcesID;//资源ID
    private String ResourcesName;//资源名称
    private String Img;//商品图片URL
    /**
     * Held as a string while Number is an int, so comparing the cart quantity with stock means
     * parsing this value first.
     */
    private String ResourcesCount;//资源库存数量
    private int Number;//购物车数量
    private String BussId;//商户ID
    private String BussName;//商户名称
    private double ResourcesDisCountPrice;//资源折扣价
    /**
     * Both prices are doubles, and nothing here uses IsGroupBuy or the group-buy dates to pick
     * between them; that choice is left to the caller.
     */
    private double GroupBuyPrice;//团购价格
    private String IsGroupBuy;//是否团购商品
    private String IsServiceType;//是否是服务商品

    public String getIsServiceType() {
        return IsServiceType;
    }

    public void setIsServiceType(String isServiceType) {
        IsServiceType = isServiceType;
    }

    /**
     * Defaults to true, so every cart line counts as selected until setSelect(false) is called.
     */
    private boolean isSelect = true;//是否选中
    /**
     * Null until it is set, so code that iterates it needs a null check.
     */
    private List<PropertyDetailBean> Property;//商品多规格列表
    private String BussNature;//商户性质
    private String AddTime;//添加时间
    private String GroupBuyStartDate;//团购开始时间
    private String GroupBuyEndDate;//团购结束时间

    private int CorpId;
    /**
     * Kept as a boolean, but the getter exposes it as an int.
     */
    private boolean IsSupportCoupon;//是否支持优惠券
    private double MaximumCouponMoney;//可用优惠券最大金额

    public int getCorpId() {
        return CorpId;
    }

    public void setCorpId(int corpId) {
        CorpId = corpId;
    }

    /**
     * Converts the flag to an int: true returns 1 and false returns 0. The setter takes a boolean,
     * so what is read back has a different type from what was written.
     */
    public int getIsSupportCoupon() {
        return IsSupportCoupon ? 1 : 0;
    }

    public void setIsSupportCoupon(boolean isSupportCoupon) {
        IsSupportCoupon = isSupportCoupon;
    }

    /**
     * Stored as a double here, while ShopBean keeps a field of the same name as a String.
     */
    public double getMaximumCouponMoney() {
        return MaximumCouponMoney;
    }

    public void setMaximumCouponMoney(double maximumCouponMoney) {
        MaximumCouponMoney = maximumCouponMoney;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Number is an int, while the goods bean keeps its purchase quantity as a long, so moving a
     * value from there needs a narrowing cast.
     */
    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getResourcesName() {
        return ResourcesName;
    }

    public void setResourcesName(String resourcesName) {
        ResourcesName = resourcesName;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getResourcesCount() {
        return ResourcesCount;
    }

    public void setResourcesCount(String resourcesCount) {
        ResourcesCount = resourcesCount;
    }

    public String getBussId() {
        return BussId;
    }

    public void setBussId(String bussId) {
        BussId = bussId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getResourcesID() {
        return ResourcesID;
    }

    public void setResourcesID(String resourcesID) {
        ResourcesID = resourcesID;
    }

    public String getBussName() {
        return BussName;
    }

    public void setBussName(String bussName) {
        BussName = bussName;
    }

    public double getResourcesDisCountPrice() {
        return ResourcesDisCountPrice;
    }

    public void setResourcesDisCountPrice(double resourcesDisCountPrice) {
        ResourcesDisCountPrice = resourcesDisCountPrice;
    }

    public double getGroupBuyPrice() {
        return GroupBuyPrice;
    }

    public void setGroupBuyPrice(double groupBuyPrice) {
        GroupBuyPrice = groupBuyPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are visible
     * through this bean.
     */
    public List<PropertyDetailBean> getProperty() {
        return Property;
    }

    public void setProperty(List<PropertyDetailBean> property) {
        Property = property;
    }

    public String getBussNature() {
        return BussNature;
    }

    public void setBussNature(String bussNature) {
        BussNature = bussNature;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getIsGroupBuy() {
        return IsGroupBuy;
    }

    public void setIsGroupBuy(String isGroupBuy) {
        IsGroupBuy = isGroupBuy;
    }

    public String getGroupBuyStartDate() {
        return GroupBuyStartDate;
    }

    public void setGroupBuyStartDate(String groupBuyStartDate) {
        GroupBuyStartDate = groupBuyStartDate;
    }

    public String getGroupBuyEndDate() {
        return GroupBuyEndDate;
    }

    public void setGroupBuyEndDate(String groupBuyEndDate) {
        GroupBuyEndDate = groupBuyEndDate;
    }
}
