/*
 * Builds, but does not send, the xUtils RequestParams for the WeChat sign-in and for a few calls
 * to the app's server. The two WeChat calls are plain GETs with query parameters. Each server call
 * builds an attributes XML string and hands it to serviceRequest, which signs it and wraps it in a
 * POST form. Every string input is turned from null into an empty string first, so a missing value
 * becomes an empty parameter or element rather than the text null. One shared instance serves all
 * callers.
 */
package thwy.cust.android.service;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppConfig;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.SignUtils;

/**
 * Builds the xUtils requests (RequestParams, sent through HttpManager) of the WeChat sign-in and
 * the few server calls made outside CustServiceApi:
 * <ul>
 * <li>WeChat's own OAuth calls (code to token, token to user info), whose answers are mapped onto
 * WXAccessTokenResponse / WXUserInfoResponse;</li>
 * <li>calls to the app's server (SERVICE_URL + Service.ashx), sent as CustServiceApi sends them:
 * a form with Class, Command, Attribute (the attributes XML) and Mac (its signature); their
 * {"Result", "data"} answer is read by callback.ResultObserver.</li>
 * </ul>
 */
public class RegisterRequestFactory {

    /** 微信: 用授权code换取access_token */
    private static final String WX_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /** 微信: 获取用户个人信息 */
    private static final String WX_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    private static RegisterRequestFactory instance;

    private RegisterRequestFactory() {
    }

    /**
     * The lock makes lazy creation give one instance per process; the factory holds no state, so
     * sharing it is harmless.
     */
    public static synchronized RegisterRequestFactory getInstance() {
        if (instance == null) {
            instance = new RegisterRequestFactory();
        }
        return instance;
    }

    /**
     * 微信授权code换取access_token
     */
    public RequestParams getAccessTokenRequest(String code) {
        // The token this call returns is what getUserInfoRequest takes next.
        RequestParams params = new RequestParams(WX_ACCESS_TOKEN_URL);
        params.setMethod(HttpMethod.GET);
        params.addQueryStringParameter("appid", AppConfig.getWChatAppId());
        params.addQueryStringParameter("secret", AppConfig.getWChatAppSecret());
        params.addQueryStringParameter("code", code == null ? "" : code);
        params.addQueryStringParameter("grant_type", "authorization_code");
        return params;
    }

    /**
     * 获取微信用户信息
     */
    public RequestParams getUserInfoRequest(String accessToken, String openid) {
        RequestParams params = new RequestParams(WX_USER_INFO_URL);
        params.setMethod(HttpMethod.GET);
        params.addQueryStringParameter("access_token", accessToken == null ? "" : accessToken);
        params.addQueryStringParameter("openid", openid == null ? "" : openid);
        return params;
    }

    /**
     * 微信注册: registers the account (mobile, password) as RegisterUser does, and binds it to the
     * WeChat user (openid, as Register/WXBindingAccount and the WeChat login send it) with the
     * WeChat profile.
     */
    public RequestParams registerWeChat(String openid, String weChatName, String weChatImage,
                                        String weChatSex, String qqToken, String mobile, String password) {
        // Values go into the XML as given, with null made empty: a null mobile gives an empty
        // Mobile element. The same openid fills WeChatToken, and weChatSex is sent as the string
        // passed in.
        String attributes = "<attributes>" +
                "<Mobile>" + nonNull(mobile) + "</Mobile>" +
                "<Password>" + nonNull(password) + "</Password>" +
                "<QQToken>" + nonNull(qqToken) + "</QQToken>" +
                "<WeChatToken>" + nonNull(openid) + "</WeChatToken>" +
                "<NickName>" + nonNull(weChatName) + "</NickName>" +
                "<HeadImg>" + nonNull(weChatImage) + "</HeadImg>" +
                "<Sex>" + nonNull(weChatSex) + "</Sex>" +
                "</attributes>";
        return serviceRequest("Register_th", "RegisterUser", attributes, "20171024", "Register");
    }

    /**
     * 获取优惠券余额: the user's coupon balances for one shop; data is a list of {"Balance": ...}.
     */
    public RequestParams getCouponBalance(String userId, String bussId, int corpId) {
        // corpId is written in decimal. For example, userId null, bussId B1 and corpId 5 give an
        // empty UserId element, a BussId of B1 and a CorpId of 5.
        String attributes = "<attributes>" +
                "<UserId>" + nonNull(userId) + "</UserId>" +
                "<BussId>" + nonNull(bussId) + "</BussId>" +
                "<CorpId>" + corpId + "</CorpId>" +
                "</attributes>";
        return serviceRequest("ShoppingCar", "GetCouponBalance", attributes, "20161121", "ShoppingCar");
    }

    /**
     * A POST to SERVICE_URL + Service.ashx, signed as CustServiceApi signs: the attributes, today
     * (yyyyMMdd), the interface's version date and its sign name.
     */
    private RequestParams serviceRequest(String klass, String command, String attributes,
                                         String versionDate, String signName) {
        // The signature covers the trimmed attributes, then today's date, the version date and the
        // sign name, in that order. The date is read when the request is built, so the Mac belongs
        // to the day of building, not of sending. The form carries the untrimmed attributes; the
        // XML built above has no outer whitespace, so the signed and sent texts match.
        String mac = SignUtils.sign(attributes.trim() + DateUtils.format("yyyyMMdd") + versionDate + signName);
        RequestParams params = new RequestParams(serviceUrl() + "Service.ashx");
        params.setMethod(HttpMethod.POST);
        params.addBodyParameter("Class", klass);
        params.addBodyParameter("Command", command);
        params.addBodyParameter("Attribute", attributes);
        params.addBodyParameter("Mac", mac);
        return params;
    }

    private static String serviceUrl() {
        // Reads the base address from resources through the application object, so the App must be
        // set up before any server request is built.
        return App.getApplication().getString(R.string.SERVICE_URL);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
