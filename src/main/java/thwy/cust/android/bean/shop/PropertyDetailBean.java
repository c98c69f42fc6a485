/*
 * Holds one property and specification option of a shop item: ids and names for both, the original
 * price, the discounted amount, the group-buy price and the stock count. It implements
 * Serializable, so a whole option can be written out and read back. Each accessor only reads or
 * writes its own field.
 */
package thwy.cust.android.bean.shop;

import java.io.Serializable;

public class PropertyDetailBean implements  Serializable{

    /**
     * PropertyId : 属性id
     * PropertyName : 属性名
     * SpecId : 规格id
     * SpecName : 规格名
     * Price : 原价
     * DiscountAmount : 优惠后金额
     * GroupBuyingPrice : 团购价
     * Inventory : 库存
     */

    private String PropertyId;
    private String PropertyName;
    private String SpecId;
    private String SpecName;
    /**
     * Prices are doubles that read 0 when unset. Nothing checks that the discounted amount or the
     * group price is below the original price.
     */
    private double Price;
    private double DiscountAmount;
    private double GroupBuyingPrice;
    /**
     * The stock count is a long with no bound enforced here; a value never set reads 0.
     */
    private long Inventory;

    public String getSpecId() {
        return SpecId;
    }

    public void setSpecId(String specId) {
        SpecId = specId;
    }

    public String getPropertyId() {
        return PropertyId;
    }

    public void setPropertyId(String propertyId) {
        PropertyId = propertyId;
    }

    public String getSpecName() {
        return SpecName;
    }

    public void setSpecName(String specName) {
        SpecName = specName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String PropertyName) {
        this.PropertyName = PropertyName;
    }



    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double DiscountAmount) {
        this.DiscountAmount = DiscountAmount;
    }

    public double getGroupBuyingPrice() {
        return GroupBuyingPrice;
    }

    public void setGroupBuyingPrice(double GroupBuyingPrice) {
        this.GroupBuyingPrice = GroupBuyingPrice;
    }

    public long getInventory() {
        return Inventory;
    }

    public void setInventory(long Inventory) {
        this.Inventory = Inventory;
    }
}
