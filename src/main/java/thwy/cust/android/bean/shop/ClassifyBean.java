/*
 * Holds one top-level shop category with two sets of id and name fields: the short TypeID/TypeName
 * pair and the ResourcesType pair. It also holds icon and image links, a remark, sort code, index,
 * delete flag, parent id, corp id and a recommend date. Each accessor touches only its own field.
 * No getter falls back from one set to the other, so a record filled by only one set leaves the
 * other null.
 */
package thwy.cust.android.bean.shop;

/**
 * 物惠购一级分类
 */

public class ClassifyBean {

    /**
     * ResourcesTypeID : 0fcc6155-df07-44e0-b183-a8b3c7d2348f
     * ResourcesTypeName : 积分货品列表
     * Icon :
     * RecommendSetDate : 2016-09-27T16:38:00.5041873+08:00
     * ResourcesSortCode :
     * ResourcesTypeIndex : 0
     * IsDelete : 0
     * ParentID : 00000000-0000-0000-0000-000000000000
     * CorpID : 0
     * ResourcesTypeADImgUrl :
     */

    private String TypeID;
    private String TypeName;
    private String Icon;
    private String Remark;
    private String ResourcesTypeID;
    private String ResourcesTypeName;
    /**
     * Three image fields are kept apart: Icon, ResourcesTypeImgUrl and ResourcesTypeADImgUrl.
     * Nothing here picks one of them for display.
     */
    private String ResourcesTypeImgUrl;
    /**
     * The recommend date stays as text. The sample carries a fractional second and a zone offset,
     * so any parsing must accept that form.
     */
    private String RecommendSetDate;
    private String ResourcesSortCode;
    /**
     * The index, delete flag and corp id are ints that read 0 when not set. A missing value
     * therefore cannot be told apart from a real 0.
     */
    private int ResourcesTypeIndex;
    private int IsDelete;
    /**
     * The parent id is plain text, and nothing here checks its format.
     */
    private String ParentID;
    private int CorpID;
    private String ResourcesTypeADImgUrl;

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getResourcesTypeID() {
        return ResourcesTypeID;
    }

    public void setResourcesTypeID(String resourcesTypeID) {
        ResourcesTypeID = resourcesTypeID;
    }

    public String getResourcesTypeName() {
        return ResourcesTypeName;
    }

    public void setResourcesTypeName(String resourcesTypeName) {
        ResourcesTypeName = resourcesTypeName;
    }

    public String getResourcesTypeImgUrl() {
        return ResourcesTypeImgUrl;
    }

    public void setResourcesTypeImgUrl(String resourcesTypeImgUrl) {
        ResourcesTypeImgUrl = resourcesTypeImgUrl;
    }

    public String getRecommendSetDate() {
        return RecommendSetDate;
    }

    public void setRecommendSetDate(String recommendSetDate) {
        RecommendSetDate = recommendSetDate;
    }

    public String getResourcesSortCode() {
        return ResourcesSortCode;
    }

    public void setResourcesSortCode(String resourcesSortCode) {
        ResourcesSortCode = resourcesSortCode;
    }

    public int getResourcesTypeIndex() {
        return ResourcesTypeIndex;
    }

    public void setResourcesTypeIndex(int resourcesTypeIndex) {
        ResourcesTypeIndex = resourcesTypeIndex;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public int getCorpID() {
        return CorpID;
    }

    public void setCorpID(int corpID) {
        CorpID = corpID;
    }

    public String getResourcesTypeADImgUrl() {
        return ResourcesTypeADImgUrl;
    }

    public void setResourcesTypeADImgUrl(String resourcesTypeADImgUrl) {
        ResourcesTypeADImgUrl = resourcesTypeADImgUrl;
    }
}
