/*
 * Declares the view side of a payment screen. It covers permission lookup by tag, order detail
 * loading, and result states from wait to success, lock and data error. It also declares Alipay
 * and WeChat launch calls in short and long forms, a mini-program WeChat route, coupon balance,
 * and setters for pay-method icons, visibility and order text.
 */
package app.contract2;

import android.content.Context;
import android.support.annotation.DrawableRes;

import thwy.cust.android.bean.Payment.WxPayInfoBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Payment View interface
 * Defines the view contract for payment operations
 */
public interface PaymentView extends BaseView {
    // Permission related
    void getBussPermission(String tag);
    void payCancel();

    // Payment order info
    void getOrderDetail(String orderNo, String freight);

    // Pay result handling
    void payWait();
    void payErr();
    void payFail();
    void paySuccess();
    void payLock();
    void dataErr(String msg);

    // Alipay related
    void startAliPay(String orderStr);
    /**
     * Takes the raw result string together with the order number it belongs to.
     */
    void getPayFruit(String result, String orderNo);

    // WeChat related
    void startWchatPay(WxPayInfoBean wpib);

    // Utility
    boolean isInstallWchat();
    /**
     * Exposes a Context through the view, so code holding only the view can reach Android
     * services.
     */
    Context getContext();

    // UI control - TextView
    void setTvPayAliPayAllinCompoundDrawables(@DrawableRes int imselet, @DrawableRes int mRightDrawable);
    void setTvPayWeChatPayAllinCompoundDrawables(@DrawableRes int imselet, @DrawableRes int mRightDrawable);
    void setTvPayAliPayCompoundDrawables(@DrawableRes int imselet, @DrawableRes int mRightDrawable);
    void setTvPayWeChatPayCompoundDrawables(@DrawableRes int imselet, @DrawableRes int mRightDrawable);

    // UI control - LinearLayout visibility
    void setLLWeChatPayVisible(int visibility);
    void setLLAliPayVisible(int visibility);
    void setLLAllAliPayVisible(int visibility);
    void setLLAllWeChatPayVisible(int visibility);

    // UI control - TextView content
    void setTvSubject(String subject);
    void setTvSubjectValue(String text);
    void setTvOrderNumText(String text);
    void setAmount(double totalAmount);

    // Payment
    void WchatPay(String orderNo, int payType);
    void WchatPay(String goodsId, String contactId, String orders_str, String orderNo, String totalAmount, String token, String payType, int buyCount, int appPayType, int payType2);
    void AliPay(String orderNo);
    /**
     * Mirrors the long WchatPay form without the trailing payType2.
     */
    void AliPay(String goodsId, String contactId, String orders_str, String orderNo, String totalAmount, String token, String payType, int buyCount, int appPayType);

    // Small routine WeChat pay
    void getSmallRoutine();
    void getSmallRoutine(String goodsId, String orderNo);

    /**
     * couponBalance is a String here, while amounts elsewhere in this view, such as setAmount, are
     * doubles. byHand is a separate boolean flag.
     */
    void getCouponBalance(String couponBalance, boolean byHand);
    void WchatPayAllin(String orderNo, String payType);
    void AliPayAllin(String orderNo);

    // Pay methods enable status
    void isEnableWChatPay(boolean isEnable);
    void isEnableAliPay(boolean isEnable);

    // Others
    void toUrlActivity(String url);
}
