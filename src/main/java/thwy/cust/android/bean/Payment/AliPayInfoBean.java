/*
 * Holds the thirteen order parameters and turns them into the order text: toString walks them in a
 * fixed order and append adds each one that is present, so the signature stays valid only while
 * that sequence matches what the server signed.
 */
package thwy.cust.android.bean.Payment;

/**
 * 支付宝订单 (Alipay/GenerateOrder): the signed order the server makes for the selected fees.
 * toString gives the order string PayTask.pay takes: each parameter as key="value", joined by &,
 * in the order the server signed them, with the signature and its type last.
 */
public class AliPayInfoBean {

    private String partner;//签约合作者身份ID
    private String seller_id;//签约卖家支付宝账号
    private String out_trade_no;//商户网站唯一订单号
    private String subject;//商品名称
    private String body;//商品详情
    private String total_fee;//商品金额
    private String notify_url;//服务器异步通知页面路径
    private String service;//服务接口名称
    private String payment_type;//支付类型
    private String _input_charset;//参数编码字符集
    private String it_b_pay;//未付款交易的超时时间
    private String sign;//签名
    private String sign_type;//签名方式

    /**
     * The only getter; total_fee stays text, exactly as it was signed.
     */
    public String getTotal_fee() {
        return total_fee;
    }

    @Override
    public String toString() {
        // Empty when no field was set, since every append then returns early.
        StringBuilder order = new StringBuilder();
        append(order, "partner", partner);
        append(order, "seller_id", seller_id);
        append(order, "out_trade_no", out_trade_no);
        append(order, "subject", subject);
        append(order, "body", body);
        append(order, "total_fee", total_fee);
        append(order, "notify_url", notify_url);
        append(order, "service", service);
        append(order, "payment_type", payment_type);
        append(order, "_input_charset", _input_charset);
        append(order, "it_b_pay", it_b_pay);
        append(order, "sign", sign);
        append(order, "sign_type", sign_type);
        return order.toString();
    }

    /**
     * A parameter the server did not send is left out.
     */
    private static void append(StringBuilder order, String key, String value) {
        if (value == null) {
            return;
        }
        // The separator goes before every pair but the first, so the text never starts or ends
        // with &.
        if (order.length() > 0) {
            order.append('&');
        }
        // Wraps the value in double quotes as-is, without escaping or URL encoding, e.g.
        // partner="a"&seller_id="b" for two fields.
        order.append(key).append("=\"").append(value).append('"');
    }
}
