/*
 * Maps WeChat's user-info answer through WxJsonResponseParser. Gson fills each field only when its
 * name matches WeChat's JSON key exactly.
 */
package thwy.cust.android.bean.wchat;

import org.xutils.http.annotation.HttpResponse;

/**
 * 微信 sns/userinfo 的应答. On failure WeChat answers only errcode and errmsg.
 */
@HttpResponse(parser = WxJsonResponseParser.class)
public class WXUserInfoResponse {

    public int errcode;
    public String errmsg;

    public String openid;
    public String nickname;
    public int sex;            //1 男, 2 女, 0 未知
    public String province;
    public String city;
    public String country;
    public String headimgurl;  //头像地址
    public String unionid;
}
