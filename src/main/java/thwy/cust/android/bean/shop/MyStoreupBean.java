/*
 * Holds one favourited shop item: record id, item id, name, unit, sale, discount and group-buy
 * prices, a specification flag and price, a flash-sale flag, an image, a seller name and a receipt
 * date. Prices are doubles and flags are ints, so unset ones read 0, while unset text fields read
 * null. Every setter only assigns its own field.
 */
package thwy.cust.android.bean.shop;

/**
 * @ 类描述:积分商城收藏
 */

public class MyStoreupBean {

    /**
     * Id : 9c520fe0-24d9-e611-adbd-0024e85ccfe6
     * ResourcesID : 001BD8FA-7A84-4642-9B53-7072F80329D1
     * ResourcesName : 山东烟台苹果400g*2
     * ResourcesUnit : kg
     * ResourcesSalePrice : 10.5000
     * ResourcesDisCountPrice : 0.5500
     * GroupBuyPrice : 0.0000
     * ReceiptDate : 2017-10-09 09:08:35.457
     */

    private String Id;
    private String ResourcesID;
    private String ResourcesName;
    private String ResourcesUnit;
    /**
     * Prices are doubles. The sample shows four decimal places, so a display needs its own
     * rounding or formatting.
     */
    private double ResourcesSalePrice;
    private double ResourcesDisCountPrice;
    private double GroupBuyPrice;
    /**
     * The specification flag and price sit beside the plain prices. Nothing here chooses which
     * price applies; that choice lies with the reader.
     */
    private int  IsSpecification;
    private double SpecificationPrice;
    /**
     * The Seckill accessors appear before the Seckill field. Java allows a field to be declared
     * after the methods that use it.
     */
    public int getSeckill() {
        return Seckill;
    }

    public void setSeckill(int seckill) {
        Seckill = seckill;
    }
    private int Seckill;

    private String Img;
    private String BussName;
    private String ReceiptDate;

    @Override
    public String toString() {
        // Builds a debug string covering ten fields and leaves out IsSpecification,
        // SpecificationPrice and Seckill. The three prices are wrapped in quotes even though they
        // are doubles, so a sale price of 10.5 prints as '10.5'.
        return "MyStoreupBean{" +
                "Id='" + Id + '\'' +
                ", ResourcesID='" + ResourcesID + '\'' +
                ", ResourcesName='" + ResourcesName + '\'' +
                ", ResourcesUnit='" + ResourcesUnit + '\'' +
                ", ResourcesSalePrice='" + ResourcesSalePrice + '\'' +
                ", ResourcesDisCountPrice='" + ResourcesDisCountPrice + '\'' +
                ", GroupBuyPrice='" + GroupBuyPrice + '\'' +
                ", Img='" + Img + '\'' +
                ", BussName='" + BussName + '\'' +
                ", ReceiptDate='" + ReceiptDate + '\'' +
                '}';
    }

    public String getId() {
        return Id;
    }

    /**
     * These setters give their parameter the same name as the field, so "this." is needed. Without
     * it the assignment would set the parameter to itself and leave the field unchanged.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getResourcesID() {
        return ResourcesID;
    }

    public void setResourcesID(String ResourcesID) {
        this.ResourcesID = ResourcesID;
    }

    public String getResourcesName() {
        return ResourcesName;
    }

    public void setResourcesName(String ResourcesName) {
        this.ResourcesName = ResourcesName;
    }

    public String getResourcesUnit() {
        return ResourcesUnit;
    }

    public void setResourcesUnit(String ResourcesUnit) {
        this.ResourcesUnit = ResourcesUnit;
    }

    public double getResourcesSalePrice() {
        return ResourcesSalePrice;
    }

    public void setResourcesSalePrice(double ResourcesSalePrice) {
        this.ResourcesSalePrice = ResourcesSalePrice;
    }

    public double getResourcesDisCountPrice() {
        return ResourcesDisCountPrice;
    }

    public void setResourcesDisCountPrice(double ResourcesDisCountPrice) {
        this.ResourcesDisCountPrice = ResourcesDisCountPrice;
    }

    public double getGroupBuyPrice() {
        return GroupBuyPrice;
    }

    public void setGroupBuyPrice(double GroupBuyPrice) {
        this.GroupBuyPrice = GroupBuyPrice;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getBussName() {
        return BussName;
    }

    public void setBussName(String BussName) {
        this.BussName = BussName;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String ReceiptDate) {
        this.ReceiptDate = ReceiptDate;
    }

    public int getIsSpecification() {
        return IsSpecification;
    }

    public void setIsSpecification(int isSpecification) {
        IsSpecification = isSpecification;
    }

    public double getSpecificationPrice() {
        return SpecificationPrice;
    }

    public void setSpecificationPrice(double specificationPrice) {
        SpecificationPrice = specificationPrice;
    }
}
