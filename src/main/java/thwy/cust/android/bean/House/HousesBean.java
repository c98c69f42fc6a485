/*
 * Carries one room binding for a customer: the room's location fields, the customer's role flags
 * and names, and a local dbid. It can be filled at once through the twenty-argument constructor,
 * or step by step from the no-argument constructor plus setters. Every getter returns the stored
 * value unchanged. It implements Serializable with a fixed serialVersionUID, so adding or removing
 * fields does not on its own make earlier serialized copies unreadable.
 */
package thwy.cust.android.bean.House;

import java.io.Serializable;

public class HousesBean implements Serializable {

    /**
     * The value is set by hand rather than computed from the class shape. Changing it makes every
     * copy serialized under 1L fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive long, so a bean made with the no-argument constructor reports 0 until
     * setDbid is called, and 0 cannot be told apart from a real id of 0.
     */
    private long dbid;

    private String CustID;
    private String RoomID;
    private String CommName;
    private String CommID;
    private String BuildSNum;
    private String BuildName;
    private String UnitSNum;
    private String RoomSign;
    private String RoomName;
    /**
     * These three role flags are Strings although their notes say int. A test for 1 has to compare
     * text, e.g. "1".equals(getIsCust()), and a null flag means it was never set.
     */
    private String IsCust;//	int	N	是否为客户 0否1是
    private String IsTenant;//	int	N	是否为租户 0否1是
    private String IsHousehold;//	int	N	是否为住户 0否1是
    private String CustName;//	string	N	客户名称
    private String TenantName;//	string	N	租户名称
    private String MemberName;//	string	N	住户名称
    private String RelationID;//关联id
    private String CommunityID;//社区id
    /**
     * The count is text too, so arithmetic on it needs parsing first, and a null or non-numeric
     * value fails at that point.
     */
    private String BindingCount;//绑定数
    private String CustMobile;//手机号码

    /**
     * Parameters run in field order, and all but dbid are Strings. Two swapped arguments such as
     * roomID and commID still compile and silently land in the wrong fields, so check call sites
     * against this order after any change.
     */
    public HousesBean(long dbid, String custID, String roomID, String commName,
                      String commID, String buildSNum, String buildName,
                      String unitSNum, String roomSign, String roomName,
                      String isCust, String isTenant, String isHousehold,
                      String custName, String tenantName, String memberName,
                      String relationID, String communityID,
                      String bindingCount, String custMobile) {
        super();
        this.dbid = dbid;
        CustID = custID;
        RoomID = roomID;
        CommName = commName;
        CommID = commID;
        BuildSNum = buildSNum;
        BuildName = buildName;
        UnitSNum = unitSNum;
        RoomSign = roomSign;
        RoomName = roomName;
        IsCust = isCust;
        IsTenant = isTenant;
        IsHousehold = isHousehold;
        CustName = custName;
        TenantName = tenantName;
        MemberName = memberName;
        RelationID = relationID;
        CommunityID = communityID;
        BindingCount = bindingCount;
        CustMobile = custMobile;
    }

    /**
     * Leaves every String field null and dbid at 0, so callers using this form must set whatever
     * they later read.
     */
    public HousesBean(){

    };
    public long getDbid() {
        return dbid;
    }

    public void setDbid(long dbid) {
        this.dbid = dbid;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String unitSNum) {
        UnitSNum = unitSNum;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getIsCust() {
        return IsCust;
    }

    public void setIsCust(String isCust) {
        IsCust = isCust;
    }

    public String getIsTenant() {
        return IsTenant;
    }

    public void setIsTenant(String isTenant) {
        IsTenant = isTenant;
    }

    public String getIsHousehold() {
        return IsHousehold;
    }

    public void setIsHousehold(String isHousehold) {
        IsHousehold = isHousehold;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getRelationID() {
        return RelationID;
    }

    public void setRelationID(String relationID) {
        RelationID = relationID;
    }

    public String getCommunityID() {
        return CommunityID;
    }

    public void setCommunityID(String communityID) {
        CommunityID = communityID;
    }

    public String getBindingCount() {
        return BindingCount;
    }

    public void setBindingCount(String bindingCount) {
        BindingCount = bindingCount;
    }

    public String getCustMobile() {
        return CustMobile;
    }

    public void setCustMobile(String custMobile) {
        CustMobile = custMobile;
    }
}
