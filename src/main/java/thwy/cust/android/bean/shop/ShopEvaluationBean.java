/*
 * Holds one product review: the order and product it belongs to, the chosen property and spec, the
 * reviewer's names, phone and avatar, the review text, uploaded images, a star rating and the
 * review date. Fields are set and read directly with no validation, defaulting or derived values,
 * so each String reads null and Star reads 0 until assigned.
 */
package thwy.cust.android.bean.shop;

/**
 * 描述：商品评论列表
 */
public class ShopEvaluationBean {
    private String Id;//评论ID
    /**
     * Ties the review to a transaction, separate from ResourcesID, which ties it to the product.
     */
    private String RpdCode;//交易号
    private String ResourcesID;//资源ID
    private String ResourcesName;//资源名称
    private String PropertyName;//资源属性名称
    private String SpecName;//资源规格名称
    private String CustName;//用户名
    /**
     * The phone number is returned exactly as stored; any masking before display is up to the
     * caller.
     */
    private String Mobile;//用户电话
    private String EvaluateContent;//评论内容
    /**
     * A single string per review; splitting it into several image paths, if needed, is up to
     * whoever reads this field.
     */
    private String UploadImg;//上传图片
    /**
     * A float, so half values such as 4.5 can be stored; nothing here limits the range.
     */
    private float Star;//评论星级
    private String EvaluateDate;//评论时间
    /**
     * The deletion flag is a string, not a boolean, so callers decide which text values count as
     * deleted.
     */
    private String IsDelete;//是否删除
    private String Express;//物流公司
    private String UserPic;//头像
    /**
     * NickName and CustName are kept separately, and choosing which one to show is left to the
     * caller.
     */
    private String NickName;//昵称

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getRpdCode() {
        return RpdCode;
    }

    public void setRpdCode(String rpdCode) {
        RpdCode = rpdCode;
    }

    public String getResourcesID() {
        return ResourcesID;
    }

    public void setResourcesID(String resourcesID) {
        ResourcesID = resourcesID;
    }

    public String getEvaluateContent() {
        return EvaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        EvaluateContent = evaluateContent;
    }

    public String getUploadImg() {
        return UploadImg;
    }

    public void setUploadImg(String uploadImg) {
        UploadImg = uploadImg;
    }

    /**
     * Returns the float unchanged, with no rounding to whole stars.
     */
    public float getStar() {
        return Star;
    }

    public void setStar(float star) {
        Star = star;
    }

    public String getEvaluateDate() {
        return EvaluateDate;
    }

    public void setEvaluateDate(String evaluateDate) {
        EvaluateDate = evaluateDate;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public String getResourcesName() {
        return ResourcesName;
    }

    public void setResourcesName(String resourcesName) {
        ResourcesName = resourcesName;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public String getSpecName() {
        return SpecName;
    }

    public void setSpecName(String specName) {
        SpecName = specName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
