/*
 * Runs the payment screen for shop orders. onActivityResult reads the order data from the intent.
 * onPayTypeChanged records the chosen method and marks its radio icon. onPayStart dispatches to
 * the view's Alipay, WeChat or two Allin flows. Replies come back through onAliPayInfo,
 * onWechatInfo, onPayInfo, onPayResult, onWechatResult and onAliResult, which map them to success,
 * wait, cancel, error or failure calls. Order fields are filled only when the intent flags a shop
 * order, and payType stays 0 until a method is picked.
 */
package app.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.contract2.PaymentPresenter;
import app.contract2.PaymentView;
import log.Logger;
import thwy.cust.android.R;
import thwy.cust.android.bean.Payment.AliPayInfoBean;
import thwy.cust.android.bean.Payment.AlipayResultBean;
import thwy.cust.android.bean.Payment.PermissionBean;
import thwy.cust.android.bean.Payment.WxPayBean;
import thwy.cust.android.bean.Payment.WxPayInfoBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class PayPresenter implements PaymentPresenter {
    private UserModel userModel;
    private PaymentView view;

    public PayPresenter(PaymentView view) {
        this.view = view;
        userModel = new UserModel();
    }

    @Override
    public void onActivityResult(Intent intent) {
        // A non-shop intent leaves every order field at its default, so orderId stays null for
        // later pay calls.
        isShop = intent.getBooleanExtra("IsShop", false);
        if (isShop) {
            readIntent(intent);
        }
    }

    private void readIntent(Intent intent) {
        isMyOrder = intent.getBooleanExtra("IsMyOrder", false);
        bussId = intent.getStringExtra("BussId");
        subject = intent.getStringExtra("Subject");
        // A missing amount or corp id defaults to 0.
        amount = intent.getDoubleExtra("Amount", 0);
        corpId = intent.getIntExtra("CorpId", 0);

        balance = intent.getStringExtra("Balance");//余额
        isVisible = intent.getBooleanExtra("IsVisible", false);//是否可用
        // The coupon balance and its flag go to the view as soon as they are read, before the
        // order info below.
        view.getCouponBalance(balance, isVisible);

        goods = intent.getStringExtra("Goods");
        remark = intent.getStringExtra("Remark");
        userName = intent.getStringExtra("UserName");
        address = intent.getStringExtra("Address");
        mobile = intent.getStringExtra("Mobile");
        orderId = intent.getStringExtra("OrderId");
        orderNum = intent.getStringExtra("OrderNum");
        view.setTvSubject("订单信息");
        view.setTvSubjectValue("商品名称：" + subject);
        view.setAmount(amount);
        view.getBussPermission(bussId);
        UserBean userBean = userModel.loadUserBean();
        String userId = "";
        if (userBean != null) {
            userId = userBean.getId();
        }
        // For orders not opened as one of the user's orders, the detail is requested with the user
        // id, which is empty when no user is stored. showOrder is the other place that sets the
        // order number text. Otherwise the number from the intent is shown at once.
        if (!isMyOrder) {
            view.getOrderDetail(orderId, userId);
        } else {
            view.setTvOrderNumText("订单编号：" + orderNum);
        }
    }

    @Override
    public void onPermissionCheck() {

    }

    @Override
    public void onPayTypeChanged(int payType) {
        this.payType = payType;
        switch (payType) {
            case 1://支付宝
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_checked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayAliPayAllinCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayAllinCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
            case 2://微信
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_checked_radio_shop);
                view.setTvPayAliPayAllinCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayAllinCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
            case 3://通联支付宝
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayAliPayAllinCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_checked_radio_shop);
                view.setTvPayWeChatPayAllinCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
            case 4://通联微信
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayAliPayAllinCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayAllinCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_checked_radio_shop);
                break;
        }
    }

    /**
     * 0 means nothing has been chosen; onPayStart and onPayInfo both branch on this value.
     */
    private int payType = 0;

    @Override
    public void onPayStart() {
        if (payType == 0) {
            view.showMsg("请选择支付方式");
            return;
        }
        UserBean userBean = userModel.loadUserBean();
        String userId = "";
        if (userBean != null) {
            userId = userBean.getId();
        }
        // Types 1 and 2 do nothing unless the intent was a shop order, and type 2 also needs
        // WeChat installed. Types 3 and 4 start without checking isShop.
        switch (payType) {
            case 1:
                if (isShop) {
                    view.AliPay(orderId);
                }
                break;
            case 2:
                if (view.isInstallWchat()) {
                    if (isShop) {
                        view.WchatPay(orderId, 0);
                    }
                } else {
                    view.showMsg("当前设备未安装微信,请更换支付方式!");
                }
                break;
            case 3:
                view.AliPayAllin(orderId);
                break;
            case 4:
                // Type 4 calls getSmallRoutine with no arguments; onPayInfo later calls its
                // two-argument form with the encoded info.
                view.getSmallRoutine();
                break;
            default:
                view.showMsg("请选择支付方式！");

        }
    }

    @Override
    public void onPayResult(String result) {
        // Maps resultStatus as follows: 9000 to paySuccess, 8000 to payWait, 6001 to payCancel,
        // 6002 to payErr. Any other value goes to payFail, and TextUtils.equals sends null there
        // too.
        AlipayResultBean bean = new AlipayResultBean(result);
        String resultStatus = bean.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            //支付成功
            view.paySuccess();
        } else {
            if (TextUtils.equals(resultStatus, "8000")) {
                view.payWait();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                view.payCancel();
            } else if (TextUtils.equals(resultStatus, "6002")) {
                view.payErr();
            } else {
                view.payFail();
            }
        }
    }

    @Override
    public void onPayLocked() {
        view.payLock();
    }

    @Override
    public void onAliPayInfo(List<AliPayInfoBean> list) {
        // Exactly one info row is required; an empty list, several rows or null all go to payErr.
        if (list != null && list.size() == 1) {
            AliPayInfoBean bean = list.get(0);
            Log.e("查看总金额", bean.getTotal_fee());
            try {
                // A total that parses to zero, such as "0.00", skips the Alipay start and reports
                // success directly. A non-numeric total is caught and shown as a conversion error.
                // Otherwise the bean's toString output becomes the pay request.
                double total = Double.valueOf(bean.getTotal_fee());
                if (total == 0) {
                    view.paySuccess();
                } else {
                    view.startAliPay(bean.toString());
                }
            } catch (Exception e) {
                view.showMsg("转化错误");
            }
        } else {
            //支付宝请求单号失败!
            view.payErr();
        }
    }

    @Override
    public void onWechatInfo(List<WxPayInfoBean> list) {
        // Same single-row rule as the Alipay info: anything but exactly one row reports payErr.
        if (list != null && list.size() == 1) {
            WxPayInfoBean bean = list.get(0);
            view.startWchatPay(bean);
        } else {
            //微信请求单号失败!
            view.payErr();
        }
    }

    @Override
    public void onPermissionInfo(List<PermissionBean> list) {
        // Only the first permission row is read; a null or empty list shows the not-opened message
        // instead.
        if (list == null) {
            list = new ArrayList<>();
        }
        PermissionBean permission = null;
        if (list.size() > 0) {
            permission = list.get(0);
        }
        if (permission == null) {
            view.dataErr("该商家还未开通在线缴费!");
        } else {
            view.isEnableAliPay(permission.isAliPay());
            view.isEnableWChatPay(permission.isWChatPay());
        }
    }

    @Override
    public void showPayMethods(List<String> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (StringUtils.isEmpty(list)) {
            view.dataErr("该商家还未开通在线缴费!");
        } else {
            //显示支付方式
            boolean isAliPay = list.contains("alipay");
            boolean isWeChatPay = list.contains("wechatpay");
            boolean isAliPayAllIn = list.contains("allinpay_alipay");
            boolean isWeChatPayAllIn = list.contains("allinpay_wechatpay");
            view.setLLAliPayVisible(isAliPay ? View.VISIBLE : View.GONE);
            view.setLLWeChatPayVisible(isWeChatPay ? View.VISIBLE : View.GONE);
            view.setLLAllAliPayVisible(isAliPayAllIn ? View.VISIBLE : View.GONE);
            view.setLLAllWeChatPayVisible(isWeChatPayAllIn ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPayWait() {

    }

    @Override
    public void onWechatResult(Intent intent) {
        // A missing PayResult defaults to 0, which falls to payFail. Only 1, 5 and 6 have their
        // own outcomes.
        int result = intent.getIntExtra("PayResult", 0);
        Log.e("result", "" + result);
        switch (result) {
            case 1://这里支付成功
                view.paySuccess();
                break;
            case 5:
                view.payErr();
                break;
            case 6:
                view.payCancel();
                break;
            default:
                view.payFail();
                break;
        }

    }

    @Override
    public void onPayInfo(String orderId, String info) {
        // The route comes from the stored payType, not from the caller. Type 3 opens info as a
        // URL. Type 4 passes the field orderId, not the parameter, with the encoded info. Other
        // types ignore the call.
        switch (payType) {
            case 3:
                view.toUrlActivity(info);
                break;
            case 4:
                try {
                    // Passing the text through JSONObject means input that is not JSON is only
                    // logged, with no view call. Valid JSON is re-serialized and then URL-encoded
                    // as UTF-8.
                    info = new JSONObject(info).toString();
                    info = URLEncoder.encode(info, "utf-8");
                    view.getSmallRoutine(this.orderId, info);
                } catch (UnsupportedEncodingException e) {
                    Logger.error(e);
                } catch (JSONException e) {
                    Logger.error(e);
                }
                break;
        }
    }

    private String orderId;
    private String orderNum;
    private String subject;
    private double amount;
    private String bussId;
    private int corpId;
    private String balance;
    private boolean isVisible;
    private String goods;
    private String remark;
    private String userName;
    private String address;
    private String mobile;
    private boolean isShop = false;
    private boolean isMyOrder = false;

    @Override
    public void showOrder(ShopOrderBean bean) {
        // A null bean leaves the current order number text unchanged.
        if (bean != null) {
            view.setTvOrderNumText("订单编号：" + bean.getReceiptSign());
        }
    }

    @Override
    public void onAliResult(Intent intent) {
        CommunityBean community = userModel.loadCommunity();
        // A non-empty openid in the WxPayBean extra continues to WchatPayAllin with the field
        // orderId. Otherwise the stored community's id and the bean's order serial number go to
        // getPayFruit.
        WxPayBean wxPayBean = intent.getParcelableExtra("WxPayBean");
        if (!StringUtils.isEmpty(wxPayBean.getOpenid())) {
            view.WchatPayAllin(orderId, wxPayBean.getOpenid());
            return;
        }
        view.getPayFruit(community.getId(), wxPayBean.getOrdersn());
    }
}
