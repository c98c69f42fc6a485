/*
 * Forms the top of a three-level tree: a year (this class) holds months (PaymentFeesItemBean),
 * which hold fees (PaymentFeesBean). Both sums are stored fields and are never derived from the
 * list here. Each level keeps its own isSelect, so marking a year does not by itself mark its
 * months or fees.
 */
package thwy.cust.android.bean.Payment;

import java.util.List;

/**
 * 一年的费用: the year as Title, the year's due and unpaid sums, and its months. isSelect is the
 * local selection, not server data.
 */
public class PaymentFeesGroupBean {

    private String Title;//年份
    private double DueAmountSum;//本年应收合计
    private double DebtsAmountSum;//本年欠款合计
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it are seen
     * by every holder of this bean.
     */
    private List<PaymentFeesItemBean> list;
    private boolean isSelect;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public double getDueAmountSum() {
        return DueAmountSum;
    }

    public void setDueAmountSum(double dueAmountSum) {
        DueAmountSum = dueAmountSum;
    }

    public double getDebtsAmountSum() {
        return DebtsAmountSum;
    }

    public void setDebtsAmountSum(double debtsAmountSum) {
        DebtsAmountSum = debtsAmountSum;
    }

    public List<PaymentFeesItemBean> getList() {
        return list;
    }

    public void setList(List<PaymentFeesItemBean> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
