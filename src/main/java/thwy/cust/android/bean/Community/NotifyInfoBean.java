/*
 * Serializable holder for one notice row; all four fields are text, null until set, and IssueDate
 * is never parsed here.
 */
package thwy.cust.android.bean.Community;

import java.io.Serializable;

/**
 * One community notice in a notice list: its id, heading, issue date and cover image. ImageUrl may
 * hold several addresses joined by commas; the lists show the first.
 */
public class NotifyInfoBean implements Serializable {

    private String InfoID;
    private String Heading;
    private String IssueDate;
    private String ImageUrl;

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

    /**
     * Returns every comma-joined address; a caller that wants the cover takes the text before the
     * first comma.
     */
    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
