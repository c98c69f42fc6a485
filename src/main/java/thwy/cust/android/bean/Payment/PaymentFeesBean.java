/*
 * Describes one fee inside a month: its name, the amount due and the amount still owed, both as
 * doubles, and a selection flag that the screen flips through setSelect.
 */
package thwy.cust.android.bean.Payment;

/**
 * 费项: one fee of a month (PaymentFeesItemBean). isSelect is the local selection, not server
 * data.
 */
public class PaymentFeesBean {

    private String CostName;//费项名称
    private double DueAmount;//应收金额
    private double DebtsAmount;//欠款金额
    /**
     * Starts false on every new instance. Nothing links it to the month's or year's own flag, so
     * callers keep the levels in step themselves.
     */
    private boolean isSelect;

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double dueAmount) {
        DueAmount = dueAmount;
    }

    public double getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(double debtsAmount) {
        DebtsAmount = debtsAmount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
