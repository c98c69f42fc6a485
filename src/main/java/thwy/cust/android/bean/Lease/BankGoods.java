/*
 * Holds one goods entry as eleven String fields, each with a getter and setter and no logic. It
 * implements Serializable with no declared serialVersionUID, so the runtime computes one from the
 * class members. Adding, removing or renaming any of them stops earlier serialized copies from
 * reading back.
 */
package thwy.cust.android.bean.Lease;

import java.io.Serializable;

public class BankGoods implements Serializable{

    /**
     ID	string	N	商品ID
     CustomizedType	string	N	首页商品：SQSPGoods yncp
     CustomizedServiceName	string	N	商品名称
     CarouselDescribe	string	Y	商品描述
     CarouselImage	string	Y	轮播商品图片值为0，服务和商品图片为char 22
     CommunityId	string	N	社区id
     ImgLink	string	N	图片链接
     Phone	string	N	商家电话
     CustomizedIText	string	N	首页商品图：ServiceCateringImg
     */
    private String ID;
    /**
     * The type arrives as free text, and nothing in this class restricts it to the values named in
     * the note above.
     */
    private String CustomizedType;
    private String CustomizedServiceName;
    private String CarouselDescribe;
    private String CarouselImage;
    private String CommunityId;
    private String ImgLink;
    private String Phone;
    private String CustomizedIText;
    private String AddTime;

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCarouselDescribe() {
        return CarouselDescribe;
    }

    public void setCarouselDescribe(String carouselDescribe) {
        CarouselDescribe = carouselDescribe;
    }

    public String getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name, so this.ID is what reaches the field. Without it the
     * assignment would only touch the parameter.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCustomizedServiceName() {
        return CustomizedServiceName;
    }

    public void setCustomizedServiceName(String customizedServiceName) {
        CustomizedServiceName = customizedServiceName;
    }

    public String getCustomizedType() {
        return CustomizedType;
    }

    public void setCustomizedType(String customizedType) {
        CustomizedType = customizedType;
    }

    public String getCustomizedImage() {
        return CustomizedImage;
    }

    public void setCustomizedImage(String customizedImage) {
        CustomizedImage = customizedImage;
    }

    /**
     * Declared below its accessors, which Java allows because the order of members in a class body
     * does not affect their visibility. It is not among the fields described in the note above ID.
     */
    private String CustomizedImage;


    public String getCarouselImage() {
        return CarouselImage;
    }

    public void setCarouselImage(String carouselImage) {
        CarouselImage = carouselImage;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public String getImgLink() {
        return ImgLink;
    }

    public void setImgLink(String imgLink) {
        ImgLink = imgLink;
    }

    public String getCustomizedIText() {
        return CustomizedIText;
    }

    public void setCustomizedIText(String customizedIText) {
        CustomizedIText = customizedIText;
    }
}
