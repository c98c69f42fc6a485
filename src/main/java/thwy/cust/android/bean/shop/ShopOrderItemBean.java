/*
 * Holds one line of a shop order: the product reference, several prices and offset amounts,
 * quantity and line total, group-buy and coupon settings, property selections, and review data.
 * Accessors read and write fields directly with no calculation, so DetailAmount is not derived
 * here from UnitPrice and Quantity. It implements Serializable and is the element type of
 * ShopOrderBean.Details.
 */
package thwy.cust.android.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopOrderItemBean implements Serializable {

    private String ResourcesID;
    /**
     * OffsetMoney and OffsetMoney2 are two separate doubles, and neither feeds into the other or
     * into DetailAmount in this class.
     */
    private double OffsetMoney;
    private double OffsetMoney2;
    private String RpdMemo;
    private String ResourcesName;
    private double ResourcesSalePrice;
    private double ResourcesDisCountPrice;
    /**
     * IsGroupBuy and IsSupportCoupon are strings, not booleans. GroupPrice and MaximumCouponMoney
     * keep their own values whatever those flags hold, because no check ties them together here.
     */
    private String IsGroupBuy;
    private double GroupPrice;
    private String IsSupportCoupon;
    private double MaximumCouponMoney;
    private double UnitPrice;
    private String Img;
    /**
     * Quantity is an int defaulting to 0, and nothing here rejects zero or negative counts.
     */
    private int Quantity;
    private double DetailAmount;
    /**
     * The review fields start in lower case, unlike the product fields, so a field-name mapper
     * sees evalImages, evalContent and rating. evalImages is a single string, separate from
     * localImageList.
     */
    private String evalImages;
    private String evalContent;
    private float rating;
    /**
     * Null until assigned. The getter returns the stored list itself, so edits through it change
     * this item.
     */
    private List<PropertyDetailBean> Property;

    /**
     * Starts as an empty ArrayList, so getLocalImageList returns a non-null list unless
     * setLocalImageList is given null. The getter hands out this same list, so callers can add
     * paths to it in place.
     */
    private List<String> localImageList = new ArrayList<>();
    private String RpdCode;

    /**
     * The group-buy dates are kept as unparsed text, so any date comparison has to parse them
     * elsewhere.
     */
    private String GroupBuyStartDate;
    private String GroupBuyEndDate;

    public String getResourcesID() {
        return ResourcesID;
    }

    public void setResourcesID(String resourcesID) {
        ResourcesID = resourcesID;
    }

    public double getOffsetMoney2() {
        return OffsetMoney2;
    }

    public void setOffsetMoney2(double offsetMoney2) {
        OffsetMoney2 = offsetMoney2;
    }

    public String getRpdMemo() {
        return RpdMemo;
    }

    public void setRpdMemo(String rpdMemo) {
        RpdMemo = rpdMemo;
    }

    public double getOffsetMoney() {
        return OffsetMoney;
    }

    public void setOffsetMoney(double offsetMoney) {
        OffsetMoney = offsetMoney;
    }

    public double getResourcesSalePrice() {
        return ResourcesSalePrice;
    }

    public void setResourcesSalePrice(double resourcesSalePrice) {
        ResourcesSalePrice = resourcesSalePrice;
    }

    public double getResourcesDisCountPrice() {
        return ResourcesDisCountPrice;
    }

    public void setResourcesDisCountPrice(double resourcesDisCountPrice) {
        ResourcesDisCountPrice = resourcesDisCountPrice;
    }

    public String getIsGroupBuy() {
        return IsGroupBuy;
    }

    public void setIsGroupBuy(String isGroupBuy) {
        IsGroupBuy = isGroupBuy;
    }

    public double getGroupPrice() {
        return GroupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        GroupPrice = groupPrice;
    }

    public String getIsSupportCoupon() {
        return IsSupportCoupon;
    }

    public void setIsSupportCoupon(String isSupportCoupon) {
        IsSupportCoupon = isSupportCoupon;
    }

    public double getMaximumCouponMoney() {
        return MaximumCouponMoney;
    }

    public void setMaximumCouponMoney(double maximumCouponMoney) {
        MaximumCouponMoney = maximumCouponMoney;
    }

    public String getRpdCode() {
        return RpdCode;
    }

    public void setRpdCode(String rpdCode) {
        RpdCode = rpdCode;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public double getDetailAmount() {
        return DetailAmount;
    }

    public void setDetailAmount(double detailAmount) {
        DetailAmount = detailAmount;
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

    public String getEvalContent() {
        return evalContent;
    }

    public void setEvalContent(String evalContent) {
        this.evalContent = evalContent;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getEvalImages() {
        return evalImages;
    }

    public void setEvalImages(String evalImages) {
        this.evalImages = evalImages;
    }

    public List<PropertyDetailBean> getProperty() {
        return Property;
    }

    public void setProperty(List<PropertyDetailBean> property) {
        Property = property;
    }

    public List<String> getLocalImageList() {
        return localImageList;
    }

    public void setLocalImageList(List<String> localImageList) {
        this.localImageList = localImageList;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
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
