/*
 * Holds one merchant banner record as plain fields with matching getters and setters and no logic
 * of its own. Every field except NoticeType is a String, so flags and dates arrive as text, and
 * any parsing or comparison is left to the caller. Nothing is validated or defaulted, so each
 * String reads null and NoticeType reads 0 until it is set.
 */
package thwy.cust.android.bean.shop;

/**
 * 描述：商家的banner bean类
 */
public class ShopBannerBean {

    /**
     * The field names start with a capital letter and their accessors drop it, so reflection sees
     * Id while bean-style access sees id.
     */
    private String Id;
    private String UserId;
    /**
     * The only numeric field, so an unset value reads 0 and cannot be told apart from an explicit
     * 0.
     */
    private int NoticeType;
    private String Title;
    private String Content;
    private String IssueDate;
    private String CommunityId;
    /**
     * The flag is stored as text rather than a boolean, so callers must compare the string value
     * themselves.
     */
    private String IsDelete;
    private String ImageURL;
    private String ContentURL;
    private String IsTheShelves;
    /**
     * Like IssueDate and EffectiveEndDate, this is an unparsed string, and nothing here checks
     * that the begin date comes before the end date.
     */
    private String EffectiveBegDate;
    private String EffectiveEndDate;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getNoticeType() {
        return NoticeType;
    }

    public void setNoticeType(int noticeType) {
        NoticeType = noticeType;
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

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getContentURL() {
        return ContentURL;
    }

    public void setContentURL(String contentURL) {
        ContentURL = contentURL;
    }

    public String getIsTheShelves() {
        return IsTheShelves;
    }

    public void setIsTheShelves(String isTheShelves) {
        IsTheShelves = isTheShelves;
    }

    public String getEffectiveBegDate() {
        return EffectiveBegDate;
    }

    public void setEffectiveBegDate(String effectiveBegDate) {
        EffectiveBegDate = effectiveBegDate;
    }

    public String getEffectiveEndDate() {
        return EffectiveEndDate;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        EffectiveEndDate = effectiveEndDate;
    }
}
