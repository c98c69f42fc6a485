/*
 * Holds one shop self-pickup address: record id, seller id, user id and name, address, mobile,
 * community id and name, building unit, room, remark, province, default flag and update time. It
 * implements Serializable, so a whole address can be written out and read back. Each accessor only
 * reads or writes its own field.
 */
package thwy.cust.android.bean.shop;

import java.io.Serializable;

/**
 * 物惠购——>  提货方式——> 拼团 下的店铺自提地址
 */

public class ShopAddressBean implements Serializable{

    /**
     * Id : 0d07044e-7734-4752-b9ff-1a6932fa379e
     * BussId : E314D43E-1475-E611-9468-E0CB4EC59BEA
     * UserName : 测试
     * Address : 测试地址
     * BuildUnitName :
     * RoomName :
     * Remark :
     * Province :
     * IsDefault : 0
     */

    private String Id;
    private String BussId;
    /**
     * UserId, Mobile, CommID and CommName do not appear in the sample above. Like the other text
     * fields, they read null until set.
     */
    private String UserId;

    private String UserName;
    private String Address;
    private String Mobile;
    private String CommID;
    private String CommName;
    private String BuildUnitName;
    private String RoomName;

    private String Remark;
    private String Province;
    /**
     * The default flag is an int that reads 0 when unset, the same value the sample shows. Nothing
     * here ensures that only one address in a list is marked as default.
     */
    private int IsDefault;
    /**
     * The update time is kept as text under the field name UpdataTime, and its accessors use the
     * same spelling.
     */
    private String UpdataTime;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBussId() {
        return BussId;
    }

    public void setBussId(String bussId) {
        BussId = bussId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getBuildUnitName() {
        return BuildUnitName;
    }

    public void setBuildUnitName(String buildUnitName) {
        BuildUnitName = buildUnitName;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public String getUpdataTime() {
        return UpdataTime;
    }

    public void setUpdataTime(String updataTime) {
        UpdataTime = updataTime;
    }

    /**
     * The Province accessors come last, after the other accessors; this order has no effect on
     * behaviour.
     */
    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }
}
