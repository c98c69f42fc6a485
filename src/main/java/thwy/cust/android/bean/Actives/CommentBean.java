/*
 * Holds four long counters for one activity entry: comment, agree and read counts, plus IsAgree,
 * which is kept as a number rather than a boolean. Each field has a plain getter and setter with
 * no checks.
 */
package thwy.cust.android.bean.Actives;

/**
 * 活动简单信息
 *
 */

public class CommentBean {

    private long CommentCount;
    private long AgreeCount;
    private long ReadCount;
    private long IsAgree;

    public long getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(long CommentCount) {
        this.CommentCount = CommentCount;
    }

    public long getAgreeCount() {
        return AgreeCount;
    }

    public void setAgreeCount(long AgreeCount) {
        this.AgreeCount = AgreeCount;
    }

    public long getReadCount() {
        return ReadCount;
    }

    public void setReadCount(long ReadCount) {
        this.ReadCount = ReadCount;
    }

    public long getIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(long IsAgree) {
        this.IsAgree = IsAgree;
    }
}
