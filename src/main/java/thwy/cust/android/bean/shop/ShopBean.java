/*
 * Describes one product as a listing shows it, with prices, stock, a purchase quantity and a
 * selection flag that list screens can toggle. The prices are doubles, but the group-buy and
 * coupon values are strings, so arithmetic on those needs parsing first. Beyond storage, the class
 * only has a toString that formats the fields for logging.
 */
package thwy.cust.android.bean.shop;

/**
 * 描述：商品
 */
public class ShopBean {
    private String Shop;//供应商户
    private String ResourcesID;//商品ID
    private String ResourcesName;//供应商品名称
    /**
     * Both prices are doubles, so sums over several items can pick up binary rounding; for example
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double ResourcesSalePrice;//商品售价
    private double ResourcesDisCountPrice;//商品打折后价格
    /**
     * The group-buy price is a String here, while the cart and goods beans keep a value of the
     * same name as a double.
     */
    private String GroupBuyPrice;//商品团购后打折后价格
    private String Img;//商品图片路径
    private String typename;//总类名
    /**
     * inventory and buyCount are independent, and nothing here keeps buyCount within inventory or
     * above zero.
     */
    private int inventory;//库存
    private int buyCount;//购买数量
    /**
     * Starts false by Java default, unlike the cart bean, whose selection flag starts true.
     */
    private boolean isSelect;//是否选中 默认false
    private String IsSupportCoupon;//是否支持优惠券
    /**
     * The coupon ceiling is held as text here, while the cart bean stores a double under the same
     * name.
     */
    private String MaximumCouponMoney;//可用优惠券最大金额

    private String IsBp;//是否积分商品

    public String getIsBp() {
        return IsBp;
    }

    public void setIsBp(String isBp) {
        IsBp = isBp;
    }

    public String getIsSupportCoupon() {
        return IsSupportCoupon;
    }

    public void setIsSupportCoupon(String isSupportCoupon) {
        IsSupportCoupon = isSupportCoupon;
    }

    public String getMaximumCouponMoney() {
        return MaximumCouponMoney;
    }

    public void setMaximumCouponMoney(String maximumCouponMoney) {
        MaximumCouponMoney = maximumCouponMoney;
    }

    /**
     * This setter and the isSelect(boolean) overload below both write the same field, so either
     * one changes the selection.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Reuses the getter's name with a boolean parameter; it returns nothing and only assigns the
     * flag.
     */
    public void isSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getResourcesID() {
        return ResourcesID;
    }

    public void setResourcesID(String resourcesID) {
        ResourcesID = resourcesID;
    }

    public String getResourcesName() {
        return ResourcesName;
    }

    public void setResourcesName(String resourcesName) {
        ResourcesName = resourcesName;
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

    public String getGroupBuyPrice() {
        return GroupBuyPrice;
    }

    public void setGroupBuyPrice(String groupBuyPrice) {
        GroupBuyPrice = groupBuyPrice;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getShop() {
        return Shop;
    }

    public void setShop(String shop) {
        Shop = shop;
    }

    /**
     * Builds the text by concatenating each field in a fixed order. A field added to the class
     * appears in the output only if it is also added here by hand, and IsBp is not printed now.
     */
    @Override
    public String toString() {
        return "ShopBean{" +
                "Shop='" + Shop + '\'' +
                ", ResourcesID='" + ResourcesID + '\'' +
                ", ResourcesName='" + ResourcesName + '\'' +
                ", ResourcesSalePrice=" + ResourcesSalePrice +
                ", ResourcesDisCountPrice=" + ResourcesDisCountPrice +
                ", GroupBuyPrice='" + GroupBuyPrice + '\'' +
                ", Img='" + Img + '\'' +
                ", typename='" + typename + '\'' +
                ", inventory=" + inventory +
                ", buyCount=" + buyCount +
                ", IsSupportCoupon='" + IsSupportCoupon + '\'' +
                ", MaximumCouponMoney='" + MaximumCouponMoney + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
