/*
 * Describes one comment: author fields, text and time, and three ints for the like state and the
 * like and reply counts. It is Serializable, so it can go into an Intent or Bundle whole. It
 * declares no serialVersionUID, so the JVM derives one from the class shape, and any field change
 * stops older serialized copies from reading back.
 */
package thwy.cust.android.bean.Reviews;

import java.io.Serializable;

/**
 * 评论: one comment under a post, with its author, time, likes and replies.
 */
public class ReviewsBean implements Serializable {

    private String ID;//评论ID
    private String UserId;//评论人ID
    private String UserName;//评论人
    private String UserPic;//评论人头像
    private String Content;//评论内容
    private String PubDate;//评论时间
    /**
     * Nothing here ties this flag to AgreeCount. Code that toggles a like must update both itself,
     * e.g. IsAgree 0 to 1 and AgreeCount 4 to 5.
     */
    private int IsAgree;//当前用户是否已点赞, 1 已点赞
    private int AgreeCount;//点赞数
    private int FollowCount;//回复数

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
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

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getPubDate() {
        return PubDate;
    }

    public void setPubDate(String pubDate) {
        PubDate = pubDate;
    }

    public int getIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(int isAgree) {
        IsAgree = isAgree;
    }

    public int getAgreeCount() {
        return AgreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        AgreeCount = agreeCount;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int followCount) {
        FollowCount = followCount;
    }
}
