/*
 * Describes one selectable property of a product, with its ids and name, together with the spec
 * choices under it; each choice has its own prices, stock count and image. Accessors are direct
 * field reads and writes. Unlike ShopOrderBean and ShopOrderItemBean, neither this class nor
 * SpecsListBean implements Serializable.
 */
package thwy.cust.android.bean.shop;

import java.util.List;

public class ShopPropertyBean {

    private String Id;
    /**
     * BussId is a long here, while ShopOrderBean stores BussId as a String, so comparing the two
     * needs a conversion.
     */
    private long BussId;
    private String ResourcesID;
    private String PropertyId;
    private String PropertyName;

    private List<SpecsListBean> SpecsList;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public long getBussId() {
        return BussId;
    }

    public void setBussId(long bussId) {
        BussId = bussId;
    }

    public String getResourcesID() {
        return ResourcesID;
    }

    public void setResourcesID(String resourcesID) {
        ResourcesID = resourcesID;
    }

    public String getPropertyId() {
        return PropertyId;
    }

    public void setPropertyId(String propertyId) {
        PropertyId = propertyId;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public List<SpecsListBean> getSpecsList() {
        return SpecsList;
    }

    public void setSpecsList(List<SpecsListBean> specsList) {
        SpecsList = specsList;
    }

    /**
     * This is a static nested class, so instances can be created without an enclosing
     * ShopPropertyBean, as in new ShopPropertyBean.SpecsListBean().
     */
    public static class SpecsListBean {

        private String SpecId;
        private String SpecName;
        private double SpecPrice;
        private double SpecGroupBuyingPirce;
        private double SpecDiscountAmount;
        /**
         * Inventory is a long with no lower bound, and an unset value reads 0. SpecPrice,
         * SpecGroupBuyingPirce and SpecDiscountAmount are independent, and none is computed from
         * another.
         */
        private long Inventory;
        private String Img;

        public String getSpecId() {
            return SpecId;
        }

        public void setSpecId(String specId) {
            SpecId = specId;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String specName) {
            SpecName = specName;
        }

        public double getSpecPrice() {
            return SpecPrice;
        }

        public void setSpecPrice(double specPrice) {
            SpecPrice = specPrice;
        }

        public double getSpecGroupBuyingPirce() {
            return SpecGroupBuyingPirce;
        }

        public void setSpecGroupBuyingPirce(double specGroupBuyingPirce) {
            SpecGroupBuyingPirce = specGroupBuyingPirce;
        }

        public double getSpecDiscountAmount() {
            return SpecDiscountAmount;
        }

        public void setSpecDiscountAmount(double specDiscountAmount) {
            SpecDiscountAmount = specDiscountAmount;
        }

        public long getInventory() {
            return Inventory;
        }

        public void setInventory(long inventory) {
            Inventory = inventory;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }
    }
}
