/*
 * Keeps one parking-space record as five text fields, each with a getter and setter, and has no
 * logic of its own.
 */
package thwy.cust.android.bean.Carport;

/**
 * 车位
 */
public class CarportBean {

    private String ParkName;//车位号
    private String CustName;//车主name
    /**
     * The three dates stay raw strings. The class never parses them, never checks that the start
     * comes before the end, and never ties the fee expiry to either, so any date comparison has to
     * parse them first.
     */
    private String ParkStartDate;//	string	N	客户车位有效开始时间
    private String ParkEndDate;//	string	N	客户车位有效结束时间
    private String FeesEndDate;//	string	N	车位费用到期时间

    public String getParkName() {
        return ParkName;
    }

    public void setParkName(String parkName) {
        ParkName = parkName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getParkStartDate() {
        return ParkStartDate;
    }

    public void setParkStartDate(String parkStartDate) {
        ParkStartDate = parkStartDate;
    }

    public String getParkEndDate() {
        return ParkEndDate;
    }

    public void setParkEndDate(String parkEndDate) {
        ParkEndDate = parkEndDate;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public void setFeesEndDate(String feesEndDate) {
        FeesEndDate = feesEndDate;
    }
}
