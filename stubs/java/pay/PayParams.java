/*
 * Plain fields that nothing checks.
 */
package pay;

/**
 * Stands for the request of the unified-checkout pay plugin (see PayManager): the channel, 01
 * WeChat Pay or 02 Alipay, and the order's pay data as the server made it.
 */
public class PayParams {

    public String payChannel;

    public String payData;
}
