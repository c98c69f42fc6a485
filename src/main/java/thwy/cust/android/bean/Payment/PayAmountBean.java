/*
 * Owed amount held as a double, which reads 0.0 when never set; compare it with the text form in
 * FeesNumberBean.
 */
package thwy.cust.android.bean.Payment;

/**
 * 欠费合计 (PMSAppFees/GetFeesStatistics): the amount the current house owes.
 */
public class PayAmountBean {

    private double DebtsAmount;//欠款合计

    public double getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(double debtsAmount) {
        DebtsAmount = debtsAmount;
    }
}
