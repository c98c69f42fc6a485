/*
 * Holds one room listing: title, business type, area, price, address, state, audit flag, contacts
 * and room counts, read and written through plain getters and setters. Unlike
 * LeaseHouseDetailBean, it keeps Tags as a single String and the room counts as Strings, and it
 * adds AmountMax and BuildingAreaMax beside Amount and BuildingArea. It implements Serializable
 * without a declared serialVersionUID, so member changes alter the runtime-computed value and stop
 * earlier serialized copies from reading back.
 */
package thwy.cust.android.bean.Lease;

import java.io.Serializable;

public class QualityRoomsBean implements Serializable {

    private String Id;
    private String Title;
    private String BussType;
    private double BuildingArea;
    private double Amount;
    private String Address;
    private String City;
    private String Renovation;
    private String CommName;
    private String State;
    private String HouseType;
    private String Img;
    /**
     * This is one String rather than a list, so splitting it into separate tags happens outside
     * this class.
     */
    private String Tags;
    /**
     * Room counts are text, so arithmetic or comparison needs Integer.parseInt. That call throws
     * NumberFormatException on null, empty or non-numeric values.
     */
    private String BedRooms;
    /**
     * This is a primitive int, so an audit flag that was never set reads 0.
     */
    private int IsAudit;
    private String ProcessState;
    private String CommunityId;
    private String PubDate;
    private String Description;
    private String LinkMan;
    private String LinkManTel;
    private String Orientation;
    /**
     * Stored independently of Amount: nothing here keeps AmountMax at or above Amount, and both
     * read 0.0 when unset.
     */
    private double AmountMax;
    private double BuildingAreaMax;
    /**
     * This is a primitive boolean, so a value that was never set and false look the same.
     */
    private boolean HasElevator;
    private String LivingRooms;
    private String KitchenRooms;
    private String BathRooms;
    /**
     * SalesMan and SalesMobile form a contact pair separate from LinkMan and LinkManTel, and
     * setting one pair leaves the other untouched.
     */
    private String SalesMan;
    private String SalesMobile;

    public String getId() {
        return Id;
    }

    /**
     * The parameter shares the field's name, so this.Id is what reaches the field. Without this.
     * the line would assign the parameter to itself and the field would stay unchanged.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getBussType() {
        return BussType;
    }

    public void setBussType(String BussType) {
        this.BussType = BussType;
    }

    public double getBuildingArea() {
        return BuildingArea;
    }

    public void setBuildingArea(double BuildingArea) {
        this.BuildingArea = BuildingArea;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getRenovation() {
        return Renovation;
    }

    public void setRenovation(String Renovation) {
        this.Renovation = Renovation;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String CommName) {
        this.CommName = CommName;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String HouseType) {
        this.HouseType = HouseType;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }


    public String getBedRooms() {
        return BedRooms;
    }

    /**
     * Here the parameter name differs in case from the field, so the bare assignment already
     * reaches the field.
     */
    public void setBedRooms(String bedRooms) {
        BedRooms = bedRooms;
    }

    public int getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(int IsAudit) {
        this.IsAudit = IsAudit;
    }

    public String getProcessState() {
        return ProcessState;
    }

    public void setProcessState(String ProcessState) {
        this.ProcessState = ProcessState;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String CommunityId) {
        this.CommunityId = CommunityId;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getLinkManTel() {
        return LinkManTel;
    }

    public void setLinkManTel(String linkManTel) {
        LinkManTel = linkManTel;
    }

    public String getOrientation() {
        return Orientation;
    }

    public void setOrientation(String orientation) {
        Orientation = orientation;
    }

    public double getAmountMax() {
        return AmountMax;
    }

    public void setAmountMax(double amountMax) {
        AmountMax = amountMax;
    }

    public double getBuildingAreaMax() {
        return BuildingAreaMax;
    }

    public void setBuildingAreaMax(double buildingAreaMax) {
        BuildingAreaMax = buildingAreaMax;
    }

    public boolean isHasElevator() {
        return HasElevator;
    }

    public void setHasElevator(boolean hasElevator) {
        HasElevator = hasElevator;
    }

    public String getLivingRooms() {
        return LivingRooms;
    }

    public void setLivingRooms(String livingRooms) {
        LivingRooms = livingRooms;
    }

    public String getKitchenRooms() {
        return KitchenRooms;
    }

    public void setKitchenRooms(String kitchenRooms) {
        KitchenRooms = kitchenRooms;
    }

    public String getBathRooms() {
        return BathRooms;
    }

    public void setBathRooms(String bathRooms) {
        BathRooms = bathRooms;
    }

    public String getSalesMan() {
        return SalesMan;
    }

    public void setSalesMan(String salesMan) {
        SalesMan = salesMan;
    }

    public String getSalesMobile() {
        return SalesMobile;
    }

    public void setSalesMobile(String salesMobile) {
        SalesMobile = salesMobile;
    }
}
