/*
 * A plain public-field holder with no methods. Every value, the timestamp included, is kept as
 * text, and nothing here checks or fills it.
 */
package thwy.cust.android.bean.Payment;

/**
 * 微信支付订单: the prepay order the server makes, read field by field into a WeChat PayReq
 * (appId, partnerId, prepayId, nonceStr, timeStamp, sign); the package value is always
 * "Sign=WXPay".
 */
public class WxPayInfoBean {

    public String appid;//应用ID
    public String partnerid;//商户号
    public String prepayid;//预支付交易会话ID
    public String noncestr;//随机字符串
    public String timestamp;//时间戳
    public String sign;//签名
}
