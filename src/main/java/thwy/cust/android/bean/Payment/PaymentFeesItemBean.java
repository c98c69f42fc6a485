/*
 * Sits between a year's group and its fees, carrying the month title, two stored sums and the fee
 * list. The sums are plain fields set from outside. Changing a fee's amounts or selection leaves
 * both the sums and this month's isSelect as they were.
 */
package thwy.cust.android.bean.Payment;

import java.util.List;

/**
 * 一个月的费用: the month number as Title, the month's due and unpaid sums, and its fees.
 * isSelect is the local selection, not server data.
 */
public class PaymentFeesItemBean {

    private String Title;//月份
    private double DueAmountSum;//本月应收合计
    private double DebtsAmountSum;//本月欠款合计
    /**
     * Null until setList. The getter hands back the same list object, not a copy.
     */
    private List<PaymentFeesBean> list;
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

    public List<PaymentFeesBean> getList() {
        return list;
    }

    public void setList(List<PaymentFeesBean> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
