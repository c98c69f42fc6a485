/*
 * Holds one goods item for the detail page: the selling shop's id, name and phone, comma-separated
 * images, two prices, stock, unit, whether it can be bought, and its spec list. Prices are doubles
 * and stock is a long, all 0 until set. Nothing here derives a payable price or checks a chosen
 * quantity against stock; callers do both.
 */
package thwy.cust.android.bean.shop;

import java.util.List;

/**
 * 描述：网页商品详情(ResourcesDetails/GetResourcesDetailsModel)的商品实体
 * AllowBuy is an int here (1 means the goods can be bought), unlike the boolean in ShopGoodsBean.
 * Property lists the goods' specs, one entry per property and spec.
 */
public class ShopGoodsDetailBean {

    private String ResourcesID;//商品id
    private String BussId;//商户id
    private String BussName;//商户名称
    private String BussMobileTel;//商户手机
    /**
     * Several picture addresses joined by commas. Split on commas to get each one; a single
     * address has no comma.
     */
    private String Img;//图片,逗号分隔
    private double ResourcesSalePrice;//原价
    private double ResourcesDisCountPrice;//优惠金额
    /**
     * A long, so counts beyond the int range fit. It stays 0 when the answer omits it.
     */
    private long ResourcesCount;//库存数量
    private String ResourcesUnit;//单位
    /**
     * An unset int stays 0, so a check against 1 treats a missing value as not buyable.
     */
    private int AllowBuy;//是否可购买,1可购买
    /**
     * Null until set, and possibly empty. Check both before building spec choices from it.
     */
    private List<PropertyDetailBean> Property;//规格属性

    public String getResourcesID() {
        return ResourcesID;
    }

    public void setResourcesID(String resourcesID) {
        ResourcesID = resourcesID;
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

    public void setBussName(String bussName) {
        BussName = bussName;
    }

    public String getBussMobileTel() {
        return BussMobileTel;
    }

    public void setBussMobileTel(String bussMobileTel) {
        BussMobileTel = bussMobileTel;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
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

    public long getResourcesCount() {
        return ResourcesCount;
    }

    public void setResourcesCount(long resourcesCount) {
        ResourcesCount = resourcesCount;
    }

    public String getResourcesUnit() {
        return ResourcesUnit;
    }

    public void setResourcesUnit(String resourcesUnit) {
        ResourcesUnit = resourcesUnit;
    }

    public int getAllowBuy() {
        return AllowBuy;
    }

    public void setAllowBuy(int allowBuy) {
        AllowBuy = allowBuy;
    }

    public List<PropertyDetailBean> getProperty() {
        return Property;
    }

    public void setProperty(List<PropertyDetailBean> property) {
        Property = property;
    }
}
