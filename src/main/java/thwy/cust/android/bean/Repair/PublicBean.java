/*
 * Pairs a numeric region id with a place description for a repair entry. The id is a long that
 * reads 0 until set, and the place is null until set.
 */
package thwy.cust.android.bean.Repair;

/**
 * 类描述：报修的main部分
 */
public class PublicBean {

    /**
     * RegionalPlace : 电梯间内
     */

    private long RegionalID;
    private String RegionalPlace;

    public long getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(long regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }
}
