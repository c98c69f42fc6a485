/*
 * Holds the full detail of one listed house: price, dates, location, building and layout facts, a
 * contact person and a list of LeaseMarkBean tags, all read and written through getters and
 * setters with no checks. Numbers and the elevator flag are primitive fields, so unset values read
 * as 0, 0.0 or false rather than null. It implements Serializable without a declared
 * serialVersionUID, so the runtime derives one from the class members, and changing those members
 * makes earlier serialized copies unreadable.
 */
package thwy.cust.android.bean.Lease;

import java.io.Serializable;
import java.util.List;

public class LeaseHouseDetailBean implements Serializable {

    private String Id;
    private String Title;
    /**
     * A double keeps amounts in binary floating point. Summing several amounts can pick up small
     * errors, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double Amount;
    private String PubDate;
    private String CommName;
    private String CommunityId;
    private double BuildingArea;
    private long BuildingAge;
    private String TranRoomTime;
    private String Orientation;
    /**
     * Floor and FloorCount are separate ints, and nothing here ties one to the other or keeps
     * Floor within FloorCount. Both read 0 when never set.
     */
    private int Floor;
    private int FloorCount;
    private String BussType;
    private String Address;
    private String BuildingType;
    private String Renovation;
    /**
     * This is a primitive boolean, so a value that was never set and a real "no" both read false
     * through isHasElevator.
     */
    private boolean HasElevator;
    private String Img;
    private String Description;
    private String HouseType;
    private String Linkman;
    private String LinkmanTel;
    /**
     * Held as an int code, and the class gives no mapping from number to sex. The unset value 0 is
     * indistinguishable from a real code 0.
     */
    private int LinkManSex;
    /**
     * Serializing the bean writes this list too, which only succeeds if the list and each element
     * in it are serializable. A null list is written as null.
     */
    private List<LeaseMarkBean> Tags;
    /**
     * The four room counts are ints here, while QualityRoomsBean keeps the same counts as Strings.
     * Moving data between the two needs Integer parsing one way and String conversion the other.
     */
    private int BedRooms;
    private int LivingRooms;
    private int KitchenRooms;
    private int BathRooms;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public double getBuildingArea() {
        return BuildingArea;
    }

    public void setBuildingArea(double buildingArea) {
        BuildingArea = buildingArea;
    }

    public long getBuildingAge() {
        return BuildingAge;
    }

    public void setBuildingAge(long buildingAge) {
        BuildingAge = buildingAge;
    }

    public String getTranRoomTime() {
        return TranRoomTime;
    }

    public void setTranRoomTime(String tranRoomTime) {
        TranRoomTime = tranRoomTime;
    }

    public String getOrientation() {
        return Orientation;
    }

    public void setOrientation(String orientation) {
        Orientation = orientation;
    }

    public int getFloor() {
        return Floor;
    }

    public void setFloor(int floor) {
        Floor = floor;
    }

    public int getFloorCount() {
        return FloorCount;
    }

    public void setFloorCount(int floorCount) {
        FloorCount = floorCount;
    }

    public String getBussType() {
        return BussType;
    }

    public void setBussType(String bussType) {
        BussType = bussType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBuildingType() {
        return BuildingType;
    }

    public void setBuildingType(String buildingType) {
        BuildingType = buildingType;
    }

    public String getRenovation() {
        return Renovation;
    }

    public void setRenovation(String renovation) {
        Renovation = renovation;
    }

    public boolean isHasElevator() {
        return HasElevator;
    }

    public void setHasElevator(boolean hasElevator) {
        HasElevator = hasElevator;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getLinkman() {
        return Linkman;
    }

    public void setLinkman(String linkman) {
        Linkman = linkman;
    }

    public String getLinkmanTel() {
        return LinkmanTel;
    }

    public void setLinkmanTel(String linkmanTel) {
        LinkmanTel = linkmanTel;
    }

    public int getLinkManSex() {
        return LinkManSex;
    }

    public void setLinkManSex(int linkManSex) {
        LinkManSex = linkManSex;
    }

    public int getBedRooms() {
        return BedRooms;
    }

    public void setBedRooms(int bedRooms) {
        BedRooms = bedRooms;
    }

    public int getLivingRooms() {
        return LivingRooms;
    }

    public void setLivingRooms(int livingRooms) {
        LivingRooms = livingRooms;
    }

    public int getKitchenRooms() {
        return KitchenRooms;
    }

    public void setKitchenRooms(int kitchenRooms) {
        KitchenRooms = kitchenRooms;
    }

    public int getBathRooms() {
        return BathRooms;
    }

    public void setBathRooms(int bathRooms) {
        BathRooms = bathRooms;
    }

    public List<LeaseMarkBean> getTags() {
        return Tags;
    }

    public void setTags(List<LeaseMarkBean> tags) {
        Tags = tags;
    }
}
