/*
 * Serializable holder for one lease row; all fields are text returned unchanged except BuildArea,
 * a float that reads 0 when never set. Only getBussType guards against null, so the other getters
 * may return null for missing data.
 */
package thwy.cust.android.bean.Lease;

import java.io.Serializable;

/**
 * One house of a plain lease list row: title, publish date, business type, price, layout, area,
 * orientation and cover image. Rent and Amount are text, as the server sends them, because they
 * may read "面议" (negotiable) instead of a number; Rent is the monthly rent of a 租售 listing,
 * Amount the price of any other.
 */
public class LeaseHouseInfoBean implements Serializable {

    /**
     * No serialVersionUID is declared, so adding or renaming fields changes the computed one and
     * older serialized forms fail to read.
     */
    private String Title;
    private String PubDate;
    private String BussType;
    private String Rent;
    private String Amount;
    private String HouseType;
    private String BuildingType;
    private float BuildArea;
    private String Orientation;
    private String Img;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    /** Never null, so callers may compare it at once. */
    public String getBussType() {
        return BussType == null ? "" : BussType;
    }

    public void setBussType(String bussType) {
        BussType = bussType;
    }

    /**
     * Neither getter chooses between Rent and Amount; the caller picks one by getBussType and must
     * not parse the text as a number without first checking for 面议.
     */
    public String getRent() {
        return Rent;
    }

    public void setRent(String rent) {
        Rent = rent;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getBuildingType() {
        return BuildingType;
    }

    public void setBuildingType(String buildingType) {
        BuildingType = buildingType;
    }

    /**
     * Float, so an area such as 89.5 keeps its fraction; formatting it for display is up to the
     * caller.
     */
    public float getBuildArea() {
        return BuildArea;
    }

    public void setBuildArea(float buildArea) {
        BuildArea = buildArea;
    }

    /**
     * Orientation is free text passed through as sent.
     */
    public String getOrientation() {
        return Orientation;
    }

    public void setOrientation(String orientation) {
        Orientation = orientation;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }
}
