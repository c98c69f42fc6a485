/*
 * Pairs a second-level category id and name with the list of ShopGoodsBean goods under it.
 */
package thwy.cust.android.bean.shop;

import java.util.List;

/**
 * 物惠购以二级分类查询的商品列表
 */

public class SecondCategoriesGoodsBean {

    /**
     * ResourcesTypeID : 0634f626-d79a-e411-934c-441ea1db3b25
     * ResourcesTypeName : 水果
     * GoodsList : 该分类下的商品列表
     */

    private String ResourcesTypeID;
    private String ResourcesTypeName;
    /**
     * GoodsList is null until set. Its getter and setter share the same list object with the
     * caller, so changes made outside show up here.
     */
    private List<ShopGoodsBean> GoodsList;

    public String getResourcesTypeID() {
        return ResourcesTypeID;
    }

    public void setResourcesTypeID(String ResourcesTypeID) {
        this.ResourcesTypeID = ResourcesTypeID;
    }

    public String getResourcesTypeName() {
        return ResourcesTypeName;
    }

    public void setResourcesTypeName(String ResourcesTypeName) {
        this.ResourcesTypeName = ResourcesTypeName;
    }

    public List<ShopGoodsBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<ShopGoodsBean> GoodsList) {
        this.GoodsList = GoodsList;
    }


}
