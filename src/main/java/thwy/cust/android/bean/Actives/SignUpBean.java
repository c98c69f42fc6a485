/*
 * Holds one sign-up record for an activity as plain fields with getters and setters, and
 * implements Serializable so the whole record can pass through Java serialization. Only the two
 * date getters alter what they return: when StringUtils.isEmpty flags the stored value they return
 * an empty string. Every other getter returns its field exactly as stored.
 */
package thwy.cust.android.bean.Actives;

import java.io.Serializable;

import thwy.cust.android.utils.StringUtils;

/**
 * 活动报名信息
 *
 */

public class SignUpBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
     * adding or changing fields alters it.
     */
    private String IID;
    private String InfoID;
    private String CustName;
    private String StartDate;
    private String EndDate;
    private long RoomId;
    private String RoomSign;
    private String LinkPhone;
    /**
     * Count and score are ints; no setter checks their range or sign.
     */
    private int SignUpCount;
    private int Score;

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getInfoID() {
        return InfoID;
    }

    public void setInfoID(String infoID) {
        InfoID = infoID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getStartDate() {
        // A stored date string comes back unchanged; only a value that StringUtils.isEmpty flags
        // is replaced with "". getEndDate follows the same rule.
        return StringUtils.isEmpty(StartDate) ? "" : StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return StringUtils.isEmpty(EndDate) ? "" : EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public long getRoomId() {
        return RoomId;
    }

    public void setRoomId(long roomId) {
        RoomId = roomId;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public int getSignUpCount() {
        return SignUpCount;
    }

    public void setSignUpCount(int signUpCount) {
        SignUpCount = signUpCount;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }
}
