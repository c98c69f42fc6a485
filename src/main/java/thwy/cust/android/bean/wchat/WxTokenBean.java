/*
 * Holds the token data kept for later WeChat calls. It is Serializable with a fixed
 * serialVersionUID. expires_in counts from issue, and no issue time is stored here, so whoever
 * keeps the bean must record when it arrived.
 */
package thwy.cust.android.bean.wchat;

import java.io.Serializable;

/**
 * 微信授权凭证: what WeChat's sns/oauth2/access_token answers for an authorised user. Field names
 * are WeChat's JSON names, so Gson fills them as they come.
 */
public class WxTokenBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String access_token;  //接口调用凭证
    public int expires_in;       //凭证有效期(秒)
    public String refresh_token; //刷新凭证
    public String openid;        //用户在本应用下的唯一标识
    public String scope;         //授权作用域
    public String unionid;       //用户在开放平台下的唯一标识
}
