/*
 * Holds one bill as the server sends it: the due date kept as text, not parsed here, and the
 * amount due as a double that reads 0.0 until set.
 */
package thwy.cust.android.bean.Payment;

/**
 * 账单: one bill of a year's group (PaymentBillGroupBean), due on FeesDueDate.
 */
public class PaymentBillBean {

    private String FeesDueDate;//截止日期
    private double DueAmount;//应收金额

    public String getFeesDueDate() {
        return FeesDueDate;
    }

    public void setFeesDueDate(String feesDueDate) {
        FeesDueDate = feesDueDate;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double dueAmount) {
        DueAmount = dueAmount;
    }
}
