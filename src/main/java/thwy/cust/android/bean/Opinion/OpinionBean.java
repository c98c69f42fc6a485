/*
 * Represents one feedback item from start to finish: what the customer submitted, the reply to it,
 * and the customer's later evaluation of that reply. It is a plain mutable bean with a getter and
 * setter per field and no behaviour. Any rule about which fields go together, such as a reply date
 * only when a reply exists, must be kept by the code that fills it.
 */
package thwy.cust.android.bean.Opinion;

/**
 * 意见反馈
 * 意见反馈<类>
 */
public class OpinionBean {

    /**
     * SuggestionsID is a String while the other ids are numbers, so it can be null when unset.
     */
    private String SuggestionsID;
    /**
     * CommID is an int and CustID and RoomID are longs, so an absent id reads 0 rather than null.
     * Check for 0 wherever 0 is not a real id.
     */
    private int CommID;
    private long CustID;
    private String CustName;
    private long RoomID;
    /**
     * RoomSign is a text label kept beside RoomID. The two are set separately, and nothing ties
     * one to the other.
     */
    private String RoomSign;
    private String SuggestionsType;
    private String SuggestionsTitle;
    private String SuggestionsContent;
    private String IssueDate;
    private String LinkPhone;
    /**
     * All images for a suggestion share one String. This class neither splits nor joins it, so its
     * format is whatever the producer wrote.
     */
    private String SuggestionsImages;
    /**
     * Reply status, dates and the evaluation level are strings, so ordering or comparing them
     * needs parsing outside this class.
     */
    private String ReplyStats;
    private String ReplyDate;
    private String ReplyContent;
    private String ReplyPeople;
    private String CustEvaluation;
    private String EvaluationDate;
    /**
     * Unlike the string flags, IsDelete is an int, so it defaults to 0 when missing.
     */
    private int IsDelete;
    private String EvaluationLevel;

    public String getSuggestionsID() {
        return SuggestionsID;
    }

    public void setSuggestionsID(String suggestionsID) {
        SuggestionsID = suggestionsID;
    }

    public int getCommID() {
        return CommID;
    }

    public void setCommID(int commID) {
        CommID = commID;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public long getRoomID() {
        return RoomID;
    }

    public void setRoomID(long roomID) {
        RoomID = roomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getSuggestionsType() {
        return SuggestionsType;
    }

    public void setSuggestionsType(String suggestionsType) {
        SuggestionsType = suggestionsType;
    }

    public String getSuggestionsTitle() {
        return SuggestionsTitle;
    }

    public void setSuggestionsTitle(String suggestionsTitle) {
        SuggestionsTitle = suggestionsTitle;
    }

    public String getSuggestionsContent() {
        return SuggestionsContent;
    }

    public void setSuggestionsContent(String suggestionsContent) {
        SuggestionsContent = suggestionsContent;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getSuggestionsImages() {
        return SuggestionsImages;
    }

    public void setSuggestionsImages(String suggestionsImages) {
        SuggestionsImages = suggestionsImages;
    }

    public String getReplyStats() {
        return ReplyStats;
    }

    public void setReplyStats(String replyStats) {
        ReplyStats = replyStats;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public String getCustEvaluation() {
        return CustEvaluation;
    }

    public void setCustEvaluation(String custEvaluation) {
        CustEvaluation = custEvaluation;
    }

    public String getEvaluationDate() {
        return EvaluationDate;
    }

    public void setEvaluationDate(String evaluationDate) {
        EvaluationDate = evaluationDate;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public String getEvaluationLevel() {
        return EvaluationLevel;
    }

    public void setEvaluationLevel(String evaluationLevel) {
        EvaluationLevel = evaluationLevel;
    }

    public String getReplyPeople() {
        return ReplyPeople;
    }

    public void setReplyPeople(String replyPeople) {
        ReplyPeople = replyPeople;
    }
}
