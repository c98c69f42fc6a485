/*
 * Carries one banner or notice record: its image and content links, visibility flags, validity
 * window and jump target, as a Serializable bean with a getter and setter per field. Every value
 * except the playback duration is a String, so dates and flags arrive unparsed and any comparison
 * or date arithmetic happens in the caller. Setters store what they receive without checks,
 * including null.
 */
package thwy.cust.android.bean.Main;

import java.io.Serializable;

public class BannerInfoBean implements Serializable{
    private String Id;
    private String UserId;
    private String NoticeType;
    private String Title;
    private String Content;
    private String IssueDate;
    private String CommName;
    private String CommunityId;
    /**
     * The delete and shelf flags are strings, not booleans, so an unset flag reads as null rather
     * than false.
     */
    private String IsDelete;
    private String ImageURL;
    private String ContentURL;
    private String IsTheShelves;
    /**
     * The effective begin and end dates are stored as given. Nothing here parses either one or
     * checks that the begin date comes before the end date.
     */
    private String EffectiveBegDate;
    private String EffectiveEndDate;
    /**
     * JumpMode, InternalJumpType and InternalJumpID are set independently, so the bean does not
     * keep them consistent with each other or with ContentURL.
     */
    private String JumpMode;
    private String InternalJumpType;
    private String InternalJumpID;
    /**
     * This is the only numeric field. As a primitive long it reads 0 when never set, never null,
     * and this class fixes no unit for it.
     */
    private long PlaybackDuration;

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

    public String getNoticeType() {
        return NoticeType;
    }

    public void setNoticeType(String noticeType) {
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

    public String getJumpMode() {
        return JumpMode;
    }

    public void setJumpMode(String jumpMode) {
        JumpMode = jumpMode;
    }

    public String getInternalJumpType() {
        return InternalJumpType;
    }

    public void setInternalJumpType(String internalJumpType) {
        InternalJumpType = internalJumpType;
    }

    public String getInternalJumpID() {
        return InternalJumpID;
    }

    public void setInternalJumpID(String internalJumpID) {
        InternalJumpID = internalJumpID;
    }

    public long getPlaybackDuration() {
        return PlaybackDuration;
    }

    public void setPlaybackDuration(long playbackDuration) {
        PlaybackDuration = playbackDuration;
    }
}
