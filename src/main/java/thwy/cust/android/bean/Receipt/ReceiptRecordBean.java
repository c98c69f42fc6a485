/*
 * Describes one invoiceable fee record as text fields plus a click flag that the list screen
 * toggles. Because DueAmount is a String, any total over picked records has to parse each value. A
 * blank or non-numeric amount must be handled where that parsing happens, since this class accepts
 * any text.
 */
package thwy.cust.android.bean.Receipt;

/**
 * 可开票费项: one fee item that can still be invoiced (RFID and FType name it when invoicing).
 * DueAmount comes as text and is parsed where it is summed. click is not sent by the server; it
 * marks the item as picked on the screen.
 */
public class ReceiptRecordBean {

    private String RFID;//费项记录ID
    private String FType;//费项类型
    private String CostName;//费项名称
    private String ChargeDate;//费用日期
    private String DueAmount;//应收金额
    /**
     * A primitive boolean, so every record starts unpicked until setClick(true).
     */
    private boolean click;//是否选中

    public String getRFID() {
        return RFID;
    }

    public void setRFID(String RFID) {
        this.RFID = RFID;
    }

    public String getFType() {
        return FType;
    }

    public void setFType(String FType) {
        this.FType = FType;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public String getChargeDate() {
        return ChargeDate;
    }

    public void setChargeDate(String chargeDate) {
        ChargeDate = chargeDate;
    }

    public String getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(String dueAmount) {
        DueAmount = dueAmount;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
