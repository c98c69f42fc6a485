/*
 * Groups one year's bills under a title, next to a year total that is stored as given. Nothing
 * here recomputes DueAmountSum from the list, so the two agree only when the data does.
 */
package thwy.cust.android.bean.Payment;

import java.util.List;

/**
 * 一年的账单: the year as Title, the sum of the bills' due amounts, and the bills themselves.
 */
public class PaymentBillGroupBean {

    private String Title;//年份
    private double DueAmountSum;//本年应收合计
    /**
     * Null until setList is called, because no default list is created.
     */
    private List<PaymentBillBean> list;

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

    public List<PaymentBillBean> getList() {
        return list;
    }

    public void setList(List<PaymentBillBean> list) {
        this.list = list;
    }
}
