/*
 * Declares the callbacks of a payment presenter: start, locked and wait states, permission data
 * and a permission check. It also covers Alipay and WeChat pay info lists, each provider's result
 * Intent, a string result status, the order and pay methods to show, and the chosen pay type as an
 * int.
 */
package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Payment.AliPayInfoBean;
import thwy.cust.android.bean.Payment.PermissionBean;
import thwy.cust.android.bean.Payment.WxPayInfoBean;
import thwy.cust.android.bean.shop.ShopOrderBean;

/**
 * Payment Presenter interface
 * Defines the business logic contract for payment operations
 */
public interface PaymentPresenter {
    void onPayStart();
    void onPayLocked();
    void onPayInfo(String orderId, String goodsId);
    void onPermissionInfo(List<PermissionBean> permissionBean);
    void onPermissionCheck();
    void onAliPayInfo(List<AliPayInfoBean> aliPayInfoBean);
    void onWechatInfo(List<WxPayInfoBean> wxPayInfoBean);
    /**
     * WeChat and Alipay results each have their own Intent callback, separate from the general
     * onActivityResult below.
     */
    void onWechatResult(Intent data);
    void onAliResult(Intent data);
    void onPayResult(String resultStatus);
    void onActivityResult(Intent data);
    void showPayMethods(List<String> list);
    void showOrder(ShopOrderBean bean);
    void onPayWait();
    void onPayTypeChanged(int imselet);
}
