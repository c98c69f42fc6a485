/*
 * Holds one invoice history record: invoice id, purchaser name, tax number, bank, address, phone
 * and email details, billing time and amount, a remark, a state name and an error message. Every
 * field is a String with a plain getter and setter. Values arrive and leave as text with no
 * parsing or checking, and a field that was never set returns null.
 */
package thwy.cust.android.bean.Receipt;

/**
 * 发票历史记录
 */

public class ReceiptHistoryBean {

    /**
     * InvoiceID : 1829645
     * PurchaserName : 测试数据请勿操作
     * BillCustType : 2
     * BillingTime : 2016-09-17 00:00:00
     * BillingAmount : 100002
     * PurchaserTaxNo : 66666666666666666666
     * PurchaserBankAccount : 777777777777777
     * PurchaserBankName : 测试地址
     * Email :
     * PurchaserEmail :
     * Remark : ISV发票
     * StateName : 已开票
     * ErrMsg :
     */

    private String InvoiceID;
    private String PurchaserName;
    /**
     * The customer type is kept as text even though the sample holds a digit, so compare it with
     * string equality, not as a number.
     */
    private String BillCustType;
    private String BillingTime;
    /**
     * The amount is kept as text and nothing here parses it. A caller that sums or formats amounts
     * must parse it and handle null or non-numeric input itself.
     */
    private String BillingAmount;
    private String PurchaserTaxNo;
    private String PurchaserBankAccount;
    private String PurchaserBankName;
    /**
     * Email and PurchaserEmail are separate fields with their own accessors; setting one leaves
     * the other untouched.
     */
    private String Email;
    private String PurchaserEmail;
    private String Remark;
    /**
     * The state name and error message are stored as given. The sample shows ErrMsg empty, and an
     * unset one is null, so check for both before display.
     */
    private String StateName;
    private String ErrMsg;
    /**
     * PurchaserAddr and PurchaserAddress are likewise independent. A reader that shows an address
     * has to pick one and may find the other null.
     */
    private String PurchaserAddr;
    private String PurchaserAddress;

    private String PurchaserTel;

    public String getInvoiceID() {
        return InvoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        InvoiceID = invoiceID;
    }

    public String getPurchaserName() {
        return PurchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        PurchaserName = purchaserName;
    }

    public String getBillCustType() {
        return BillCustType;
    }

    public void setBillCustType(String billCustType) {
        BillCustType = billCustType;
    }

    public String getBillingTime() {
        return BillingTime;
    }

    public void setBillingTime(String billingTime) {
        BillingTime = billingTime;
    }

    public String getBillingAmount() {
        return BillingAmount;
    }

    public void setBillingAmount(String billingAmount) {
        BillingAmount = billingAmount;
    }

    public String getPurchaserTaxNo() {
        return PurchaserTaxNo;
    }

    public void setPurchaserTaxNo(String purchaserTaxNo) {
        PurchaserTaxNo = purchaserTaxNo;
    }

    public String getPurchaserBankAccount() {
        return PurchaserBankAccount;
    }

    public void setPurchaserBankAccount(String purchaserBankAccount) {
        PurchaserBankAccount = purchaserBankAccount;
    }

    public String getPurchaserBankName() {
        return PurchaserBankName;
    }

    public void setPurchaserBankName(String purchaserBankName) {
        PurchaserBankName = purchaserBankName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPurchaserEmail() {
        return PurchaserEmail;
    }

    public void setPurchaserEmail(String purchaserEmail) {
        PurchaserEmail = purchaserEmail;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public String getPurchaserAddr() {
        return PurchaserAddr;
    }

    public void setPurchaserAddr(String purchaserAddr) {
        PurchaserAddr = purchaserAddr;
    }

    public String getPurchaserAddress() {
        return PurchaserAddress;
    }

    public void setPurchaserAddress(String purchaserAddress) {
        PurchaserAddress = purchaserAddress;
    }

    public String getPurchaserTel() {
        return PurchaserTel;
    }

    public void setPurchaserTel(String purchaserTel) {
        PurchaserTel = purchaserTel;
    }
}
