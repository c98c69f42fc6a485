/*
 * Holds one entry of a property-service notice list: an id, heading, issue date, image link, read
 * flag and a numeric type, plus activity fields for start and end dates, registration and sign-up
 * limits and counts, and a category. It only stores values. Every accessor reads or writes one
 * field with no checks or conversion. It implements Serializable, so a whole instance can be
 * written out and read back.
 */
package thwy.cust.android.bean.Property;

import java.io.Serializable;

/**
 * @ 类描述:物业按钮
 */

public class PropertyBean implements Serializable{

    /**
     * InfoID : 缴费的ID
     * Heading : 水费通知
     * IssueDate : 时间
     * ImageUrl : 图片
     * IsRead : 是否已读（0是未读.1是已读）
     * Type : T1.水费通知(Type=0必传subCommFeeID参数) T2.电费通知(Type=0必传subCommFeeID参数) T3.物业通知(Type=0必传proNoticeID参数) T4.物业账单（无通知） proNoticeID 物业账单 list
     */

    private String InfoID;
    private String Heading;
    private String IssueDate;
    private String ImageUrl;
    /**
     * The read flag is kept as a long. Per the key notes above, 0 means unread and 1 means read. A
     * long field starts at 0, so an instance whose flag was never set reads as unread.
     */
    private long IsRead;
    /**
     * Selects which notice kind the entry is, per the key notes above. An unset value stays 0, so
     * code that branches on it takes the 0 case.
     */
    private int Type;
    private int IsEnd;
    /**
     * Start and end dates stay as raw text. Nothing here parses or orders them, so any comparison
     * must parse them first.
     */
    private String StartDate;
    private String EndDate;
    private int IsOnlineRegistr;
    private int LimitType;
    private int ActivitiesLimit;
    private int SignUpCount;
    private String ActivitiesCategory;

    public PropertyBean() {
    }

    public String getInfoID() {
        return InfoID;
    }

    public void setInfoID(String infoID) {
        InfoID = infoID;
    }

    public String getHeading() {
        return Heading;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public long getIsRead() {
        return IsRead;
    }

    public void setIsRead(long isRead) {
        IsRead = isRead;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(int isEnd) {
        IsEnd = isEnd;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getIsOnlineRegistr() {
        return IsOnlineRegistr;
    }

    public void setIsOnlineRegistr(int isOnlineRegistr) {
        IsOnlineRegistr = isOnlineRegistr;
    }

    public int getLimitType() {
        return LimitType;
    }

    public void setLimitType(int limitType) {
        LimitType = limitType;
    }

    public int getActivitiesLimit() {
        return ActivitiesLimit;
    }

    public void setActivitiesLimit(int activitiesLimit) {
        ActivitiesLimit = activitiesLimit;
    }

    public int getSignUpCount() {
        return SignUpCount;
    }

    public void setSignUpCount(int signUpCount) {
        SignUpCount = signUpCount;
    }

    public String getActivitiesCategory() {
        return ActivitiesCategory;
    }

    public void setActivitiesCategory(String activitiesCategory) {
        ActivitiesCategory = activitiesCategory;
    }
}
