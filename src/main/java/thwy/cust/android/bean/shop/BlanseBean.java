/*
 * Holds one balance as a double, which is 0.0 until set.
 */
package thwy.cust.android.bean.shop;

/**
 * 描述：优惠券余额 (ShoppingCar/GetCouponBalance), one entry of the balance list.
 */
public class BlanseBean {

    private double Balance;//余额

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }
}
