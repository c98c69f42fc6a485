/*
 * Holds the owed amount as text; PayAmountBean reads the same answer as a double, so this one must
 * be parsed before doing arithmetic.
 */
package thwy.cust.android.bean.Main;

/**
 * The fee statistics of the current house (PMSAppFees/GetFeesStatistics). DebtsAmount is the
 * amount owed as decimal text, e.g. "0.00" or "12.5".
 */
public class FeesNumberBean {

    private String DebtsAmount;

    public String getDebtsAmount() {
        return DebtsAmount;
    }

    public void setDebtsAmount(String debtsAmount) {
        DebtsAmount = debtsAmount;
    }
}
