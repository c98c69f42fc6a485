/*
 * Serializable pair of facility text and its int flag; a bean that was never filled reads Decide
 * as 0, which counts as not present.
 */
package thwy.cust.android.bean.Lease;

import java.io.Serializable;

/**
 * One facility of a listing (配置, e.g. "空调"), with whether the house has it: Decide is 1 when it
 * does, any other value when it does not.
 */
public class Deploy implements Serializable {

    private int Decide;
    private String Content;

    public int getDecide() {
        return Decide;
    }

    public void setDecide(int decide) {
        Decide = decide;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
