/*
 * Serializable holder for one custom service; every field is text and null until set except Sort,
 * which defaults to 0, so an entry that never got a sort value lands ahead of any positive Sort
 * when the grid is ordered ascending. No serialVersionUID is declared, so changing the fields
 * alters the computed one.
 */
package thwy.cust.android.bean.High;

import java.io.Serializable;

/**
 * One custom service of the community (CommunityManager_th/GetCommunityServices): the grid shows
 * its image and type, and the detail screen its name, carousel images, description and phone.
 * Sort orders the grid, smallest first. CarouselImage may hold several addresses joined by commas.
 */
public class HighBean implements Serializable {

    private String ID;
    private String CommunityId;
    private String CustomizedType;
    private String CustomizedServiceName;
    private String CustomizedImage;
    private String CarouselImage;
    private String CarouselDescribe;
    private String Phone;
    private int Sort;

    public String getID() {
        return ID;
    }

    /**
     * The parameter shadows the field, hence this.ID; the other setters assign the capitalised
     * field directly.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public String getCustomizedType() {
        return CustomizedType;
    }

    public void setCustomizedType(String customizedType) {
        CustomizedType = customizedType;
    }

    public String getCustomizedServiceName() {
        return CustomizedServiceName;
    }

    public void setCustomizedServiceName(String customizedServiceName) {
        CustomizedServiceName = customizedServiceName;
    }

    public String getCustomizedImage() {
        return CustomizedImage;
    }

    public void setCustomizedImage(String customizedImage) {
        CustomizedImage = customizedImage;
    }

    /**
     * Returns all carousel addresses as one comma-joined string; the caller splits it to page
     * through the images.
     */
    public String getCarouselImage() {
        return CarouselImage;
    }

    public void setCarouselImage(String carouselImage) {
        CarouselImage = carouselImage;
    }

    public String getCarouselDescribe() {
        return CarouselDescribe;
    }

    public void setCarouselDescribe(String carouselDescribe) {
        CarouselDescribe = carouselDescribe;
    }

    /**
     * Phone is text, so leading zeros, dashes and extensions survive unchanged.
     */
    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * Returns 0 when never set.
     */
    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
