/*
 * Plain holder for one parcel row: the company, tracking number and arrival time as text, and an
 * int signed-for flag.
 */
package thwy.cust.android.bean.Parcel;

/**
 * 快递包裹: one parcel held for the resident, as the parcel list shows it.
 */
public class ParcelBean {

    private String MailCompany;//快递公司
    private String EMSNumber;//运单号
    private String PmGetDate;//抵达时间
    private int CustIsGet;//0 未签收, 其他 已签收

    public String getMailCompany() {
        return MailCompany;
    }

    public void setMailCompany(String mailCompany) {
        MailCompany = mailCompany;
    }

    public String getEMSNumber() {
        return EMSNumber;
    }

    public void setEMSNumber(String EMSNumber) {
        this.EMSNumber = EMSNumber;
    }

    public String getPmGetDate() {
        return PmGetDate;
    }

    public void setPmGetDate(String pmGetDate) {
        PmGetDate = pmGetDate;
    }

    /**
     * Test against 0 for unsigned; a bean that was never filled also reads 0, so it shows as not
     * yet signed for.
     */
    public int getCustIsGet() {
        return CustIsGet;
    }

    public void setCustIsGet(int custIsGet) {
        CustIsGet = custIsGet;
    }
}
