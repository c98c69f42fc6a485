/*
 * Carries one flag per payment channel. Both flags are false by default, so a channel counts as
 * not open unless the answer sets it.
 */
package thwy.cust.android.bean.Payment;

/**
 * 商家在线支付权限: whether the shop takes Alipay and WeChat Pay.
 */
public class PermissionBean {

    private boolean AliPay;//是否开通支付宝
    private boolean WChatPay;//是否开通微信支付

    public boolean isAliPay() {
        return AliPay;
    }

    public void setAliPay(boolean aliPay) {
        AliPay = aliPay;
    }

    public boolean isWChatPay() {
        return WChatPay;
    }

    public void setWChatPay(boolean WChatPay) {
        this.WChatPay = WChatPay;
    }
}
