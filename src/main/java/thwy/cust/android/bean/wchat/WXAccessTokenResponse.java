/*
 * Maps WeChat's token answer through WxJsonResponseParser and lets the caller take out the token
 * part as a separate WxTokenBean.
 */
package thwy.cust.android.bean.wchat;

import org.xutils.http.annotation.HttpResponse;

/**
 * 微信 sns/oauth2/access_token 的应答. On success errcode stays 0 and the token fields are set;
 * on failure WeChat answers only errcode and errmsg.
 */
@HttpResponse(parser = WxJsonResponseParser.class)
public class WXAccessTokenResponse {

    public int errcode;
    public String errmsg;

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;

    /**
     * The token part of this answer, as the app keeps it (WxTokenManager).
     */
    public WxTokenBean getWxTokenBean() {
        // Builds a new bean on every call and leaves out errcode and errmsg, so callers test
        // errcode first. On a failed answer the copy would hold nulls and 0.
        WxTokenBean bean = new WxTokenBean();
        bean.access_token = access_token;
        bean.expires_in = expires_in;
        bean.refresh_token = refresh_token;
        bean.openid = openid;
        bean.scope = scope;
        bean.unionid = unionid;
        return bean;
    }
}
