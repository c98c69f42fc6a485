/*
 * Data holder shared by two answers: a market post fills the title, content, images, price,
 * quality, date and seller fields, while a category list fills ID plus the market or circle name
 * and image, leaving the other fields null. Everything is kept as text and returned unchanged, so
 * price and date are never parsed here. It implements Serializable without a declared
 * serialVersionUID, so changing the fields changes the computed one and older serialized forms no
 * longer read back.
 */
package thwy.cust.android.bean.Community;

import java.io.Serializable;

/**
 * 邻里 / 二手市场: one post of the second-hand market (title, pictures, price, seller), or one
 * category of it (market or circle name and image) when the server lists the categories.
 */
public class NeighbourBean implements Serializable {

    /**
     * Holds either a post ID or a category ID, depending on which answer filled the object.
     */
    private String ID;//信息ID / 分类ID
    private String Title;//标题
    private String Content;//内容
    private String Images;//图片, 逗号分隔
    private String Price;//价格
    private String Quality;//成色
    private String LastEditDate;//最后编辑时间
    private String UserID;//发布人ID
    private String UserName;//发布人
    private String UserPic;//发布人头像
    private String MarketName;//商城分类名称
    private String MarketImage;//商城分类图片
    private String CircleName;//动态分类名称
    private String CircleImage;//动态分类图片

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Returns the comma-joined image addresses as one string; splitting is left to the caller.
     */
    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    /**
     * Price stays text, so values that are not numbers pass through unchanged.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getQuality() {
        return Quality;
    }

    public void setQuality(String quality) {
        Quality = quality;
    }

    public String getLastEditDate() {
        return LastEditDate;
    }

    public void setLastEditDate(String lastEditDate) {
        LastEditDate = lastEditDate;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getMarketName() {
        return MarketName;
    }

    public void setMarketName(String marketName) {
        MarketName = marketName;
    }

    public String getMarketImage() {
        return MarketImage;
    }

    public void setMarketImage(String marketImage) {
        MarketImage = marketImage;
    }

    public String getCircleName() {
        return CircleName;
    }

    public void setCircleName(String circleName) {
        CircleName = circleName;
    }

    public String getCircleImage() {
        return CircleImage;
    }

    public void setCircleImage(String circleImage) {
        CircleImage = circleImage;
    }
}
