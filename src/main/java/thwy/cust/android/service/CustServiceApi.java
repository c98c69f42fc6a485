/*
 * Builds and sends the app's requests to its property-service backend, each public method
 * returning an RxJava Observable<String> of the raw response. Most methods follow one recipe:
 * write an <attributes> XML string from the arguments, append today's yyyyMMdd date, a fixed
 * string and a service name, and pass the result to SignUtils.sign or EncryptUtils.encrypt. Class
 * name, command, XML and that Mac then go through buildParams to an ApiService method from
 * StringArrayAdapter.http(). Upload methods send multipart forms, the e-invoice methods post JSON
 * under serviceUrl, and a shared static UserModel supplies the stored user, community and house
 * where needed.
 */
package thwy.cust.android.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.chainstrong.httpmodel.StringArrayAdapter;
import com.google.gson.Gson;
import com.terminus.lock.sdk.TerminusSDK;
import com.terminus.lock.sdk.check.TerminusCheckException;

import device.DeviceInfo;
import encrypt.EncryptUtils;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import log.Logger;
import app.sign.SignInterceptor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppConfig;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.SignUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * Instances carry no fields of their own; all state is static, so the singleton's instance methods
 * and the static methods share the same serviceUrl and UserModel and behave the same whichever way
 * they are reached.
 */
public class CustServiceApi {

    /**
     * Resolved once, when the class is first loaded, from the application's string resources, so
     * App.getApplication() must already return the running application at that moment;
     * getCustUpdateInfo and the e-invoice methods append fixed paths to this value.
     */
    public final static String serviceUrl = App.getApplication().getResources().getString(R.string.SERVICE_URL);

    /**
     * A single UserModel shared by every call; goOnAlipayOrder, the two Allin order methods,
     * goOnWeixinOrder, runBilling and getBuryingPoint read the stored user, community or house
     * from it when they run, so they always use whatever was saved last.
     */
    private static UserModel userModel = new UserModel();

    private static CustServiceApi instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * non-static request methods are reached through it, and nothing here clears or replaces it.
     */
    public static CustServiceApi getInstance(){
        if (instance == null){
            instance = new CustServiceApi();
        }
        return instance;
    }

    /**
     * 获取城市列表
     */
    public Observable<String> getCityList() {

        // The date string is taken once per call and is part of the signed text, so the same
        // request built on two different days carries two different Mac values even though its
        // Attribute is identical.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" +
                "</Empty>" +
                "</attributes>";
        // trim() removes nothing here, because the string begins with '<' and ends with '>'; the
        // same holds for every XML string trimmed in this class.
        sign = sign.trim();
        // The signed input is the XML, then the date, then a fixed string, then the service name
        // Location, joined with no separators; changing any part or their order changes the Mac
        // that is sent.
        sign = SignUtils.sign(sign + dateStr + "20160803" + "Location");

        // The Attribute sent here is a second, separately written copy of the XML; the Mac was
        // computed over the first copy, so any edit to one copy must be made identically to the
        // other.
        return StringArrayAdapter.http().create(ApiService.class).requestH(buildParams("Location", "GetCityList_new",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "</attributes>", sign));
    }

    /**
     * 手机号密码登录(定位小区)
     * @param mobile
     * @param pwd
     */
    public static Observable<String> loginLocationCommunity(String mobile, String pwd) {

        // Here the XML is written once into params and that same string is both signed and sent,
        // so there is no second copy to keep equal; QQToken and WeChatToken are always sent as
        // empty elements.
        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<Pwd>" + pwd + "</Pwd>" +
                "<QQToken>" + "</QQToken>" +
                "<WeChatToken>" + "</WeChatToken>" +
                "</attributes>";
        // A null mobile or pwd turns into the four-letter text null through string concatenation,
        // in the signed text and in the sent Attribute alike, since both come from this one
        // string.
        params = params.trim();
        // Signed with the service name Register, which is also the Class value sent below; the
        // Command is not part of the signed input, so it can differ between methods that share a
        // Mac.
        String sign = SignUtils.sign(params + dateStr + "20160803" + "Register");

        // The same four-entry map shape built by buildParams is used by every signed request; only
        // the ApiService method chosen differs, here requestC.
        return StringArrayAdapter.http().create(ApiService.class).requestC(buildParams("Register", "UserLoginLocationCommunity", params, sign));
    }

    /**
     * 手机号验证码登录
     * @param mobile
     * @param code
     */
    public static Observable<String> loginByMobile(String mobile, String code) {

        // Mobile and code are the only two elements; the single params string is both signed and
        // sent, so as in loginLocationCommunity there is no second copy that could drift.
        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<Code>" + code + "</Code>" +
                "</attributes>";
        params = params.trim();
        String sign = SignUtils.sign(params + dateStr + "20160803" + "Register");

        // The Command string is sent verbatim, so its spelling must be kept exactly as written
        // when editing this line.
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Register", "UserLoginByMoblie", params, sign));
    }

    /**
     * 组装请求参数
     */
    private static Map<String, String> buildParams(String klass, String command, String params, String sign) {
        // Every signed request is this four-entry map: Class names the server handler, Command the
        // operation, Attribute the XML payload and Mac the signature computed over that payload,
        // date, fixed string and service name. The Command never enters the signature, so two
        // methods with the same XML and signing suffix produce the same Mac on the same day.
        // HashMap keeps no entry order.
        Map<String, String> map = new HashMap<>();
        map.put("Class", klass);
        map.put("Command", command);
        map.put("Attribute", params);
        map.put("Mac", sign);
        return map;
    }

    /**
     * Serialises the map with Gson into a flat JSON object, so a map holding CustID mapped to 7
     * becomes {"CustID":"7"}, and wraps it in a body typed application/json with UTF-8 for the
     * e-invoice endpoints.
     */
    private static RequestBody toJsonBody(Map<String,String> params){
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Same as toJsonBody but for a Map<String,Object>, which lets runBilling put nested structures
     * in; Gson serialises those nested values as part of the same JSON object.
     */
    private static RequestBody toJsonBodyObject(Map<String,Object> params){
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 获取验证码
     * @param phone
     */
    public static Observable<String> getVerifyCode(String phone, String isForget) {

        // isForget is placed into <IsForget> as given, without any check of its value; a null
        // becomes the text null in both XML copies.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Mobile>" + phone + "</Mobile>" +
                "<IsForget>" + isForget + "</IsForget>" +
                "</attributes>";
        sign = sign.trim();
        // Signed with the service name Register, while the Class sent below is Register_th; the
        // signed name and the Class value are separate strings and are edited separately.
        sign = SignUtils.sign(sign + dateStr + "20171024" + "Register");

        // The Attribute is rebuilt here from the same pieces as the signed copy above; both copies
        // must stay character-for-character equal for the Mac to describe what is sent.
        return StringArrayAdapter.http().create(ApiService.class).requestD(buildParams("Register_th", "GetVerifyCode",
                "<attributes>" +
                        "<Mobile>" + phone + "</Mobile>" +
                        "<IsForget>" + isForget + "</IsForget>" +
                        "</attributes>", sign));
    }

    /**
     * 微信绑定账号
     * @param phone
     */
    public static Observable<String> bindWeChat(String phone, String token) {

        // The token goes into <WeChatToken> unchanged next to the mobile number; nothing is
        // normalised, so null arguments appear as the text null.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Mobile>" + phone + "</Mobile>" +
                "<WeChatToken>" + token + "</WeChatToken>" +
                "</attributes>";
        sign = sign.trim();
        // Signed with Register and sent with Class Register, unlike getVerifyCode, which signs as
        // Register but sends Register_th.
        sign = SignUtils.sign(sign + dateStr + "20160803" + "Register");

        return StringArrayAdapter.http().create(ApiService.class).requestD(buildParams("Register", "WXBindingAccount",
                "<attributes>" +
                        "<Mobile>" + phone + "</Mobile>" +
                        "<WeChatToken>" + token + "</WeChatToken>" +
                        "</attributes>", sign));
    }

    /**
     * 登录获取验证码
     * @param phone
     */
    public static Observable<String> getLoginVerifyCode(String phone, String isForget) {

        // Same XML and the same signing input as getVerifyCode; only the Command differs, so for
        // the same phone and flag on the same day both methods compute the same Mac.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Mobile>" + phone + "</Mobile>" +
                "<IsForget>" + isForget + "</IsForget>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171024" + "Register");

        return StringArrayAdapter.http().create(ApiService.class).requestD(buildParams("Register_th", "GetLoginVerifyCode",
                "<attributes>" +
                        "<Mobile>" + phone + "</Mobile>" +
                        "<IsForget>" + isForget + "</IsForget>" +
                        "</attributes>", sign));
    }

    /**
     * 注册用户
     * @param phone
     */
    public Observable<String> registerUser(String phone, String pwd) {

        // Mobile and password form the whole payload; the password is put into <Password> exactly
        // as passed, with no transformation in this method.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Mobile>" + phone + "</Mobile>" +
                "<Password>" + pwd + "</Password>" +
                "</attributes>";
        sign = sign.trim();
        // The signed input matches updateUserPwd's for the same mobile and password, because both
        // use the same XML, fixed string and service name and differ only in Command.
        sign = SignUtils.sign(sign + dateStr + "20171024" + "Register");

        return StringArrayAdapter.http().create(ApiService.class).requestE(buildParams("Register_th", "RegisterUser",
                "<attributes>" +
                        "<Mobile>" + phone + "</Mobile>" +
                        "<Password>" + pwd + "</Password>" +
                        "</attributes>", sign));
    }

    /**
     * 微信的token方式登录
     * @param weChatToken
     */
    public static Observable<String> loginByWeChatToken(String weChatToken) {
        // Delegates to userLogin with mobile, password and QQ token all empty, so only
        // <WeChatToken> carries a value in the request.
        return userLogin("", "", "", weChatToken);
    }

    /**
     * 登录方式二，qq
     */
    public static Observable<String> loginByQQToken(String qqToken) {
        // Delegates to userLogin with only the QQ token set; mobile, password and WeChat token are
        // passed as empty strings.
        return userLogin("", "", qqToken, "");
    }

    /**
     * 用户登录接口,
     * qq，微信，独立App用
     */
    public static Observable<String> userLogin(String mobile, String pwd, String qqToken, String weChatToken) {

        // Each argument that StringUtils.isEmpty reports empty is replaced by the empty string
        // before the XML is built; for loginByQQToken("abc") the payload becomes
        // <Mobile></Mobile><Pwd></Pwd><QQToken>abc</QQToken><WeChatToken></WeChatToken> after the
        // empty <Empty> element.
        if (StringUtils.isEmpty(mobile)) {
            mobile = "";
        }
        if (StringUtils.isEmpty(pwd)) {
            pwd = "";
        }
        if (StringUtils.isEmpty(qqToken)) {
            qqToken = "";
        }
        if (StringUtils.isEmpty(weChatToken)) {
            weChatToken = "";
        }

        // Taken after the normalisation above, so the signed text always contains the
        // already-normalised values.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<Pwd>" + pwd + "</Pwd>" +//密码
                "<QQToken>" + qqToken + "</QQToken>" +
                "<WeChatToken>" + weChatToken + "</WeChatToken>" +
                "</attributes>";
        sign = sign.trim();
        // This login is signed with EncryptUtils.encrypt rather than SignUtils.sign, over the
        // usual XML, date, fixed string and service-name input.
        sign = EncryptUtils.encrypt(sign + dateStr + "20160803" + "Register");

        // Sent through requestE with Class Register and Command UserLogin; the second XML copy
        // below must keep the same element order as the signed one.
        return StringArrayAdapter.http().create(ApiService.class).requestE(buildParams("Register", "UserLogin",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<Mobile>" + mobile + "</Mobile>" +
                        "<Pwd>" + pwd + "</Pwd>" +//密码
                        "<QQToken>" + qqToken + "</QQToken>" +
                        "<WeChatToken>" + weChatToken + "</WeChatToken>" +
                        "</attributes>", sign));
    }

    /**
     * Sends the same two elements as registerUser with the same signing input, so for equal mobile
     * and password the two requests differ only in Command and in the ApiService method used.
     */
    public Observable<String> updateUserPwd(String phone, String pwd) {

        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Mobile>" + phone + "</Mobile>" +
                "<Password>" + pwd + "</Password>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171024" + "Register");

        return StringArrayAdapter.http().create(ApiService.class).requestF(buildParams("Register_th", "UpdateUserPwd",
                "<attributes>" +
                        "<Mobile>" + phone + "</Mobile>" +
                        "<Password>" + pwd + "</Password>" +
                        "</attributes>", sign));
    }

    /**
     * 历史报事列表
     * @param commId
     * @param userId
     * @param isEvaluate 是否评价（0:否 1:是）
     * @param page
     * @param pageCount
     */
    public static Observable<String> getIncidentHistoryList(String commId, String userId, int isEvaluate, int page, int pageCount) {
        // The three int arguments are appended as their decimal text; with isEvaluate 1, page 2
        // and pageCount 10 the XML carries
        // <IsEvaluate>1</IsEvaluate><PageIndex>2</PageIndex><PageSize>10</PageSize>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserID>" + userId + "</UserID>" +
                "<IsEvaluate>" + isEvaluate + "</IsEvaluate>" +
                "<PageIndex>" + page + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "</attributes>";
        sign = sign.trim();
        // Signed as IncidentAcceptManager and sent with Class IncidentAcceptManager_th, the same
        // pairing used by getComplaintList, getIncidentDetail and cancelIncident.
        sign = SignUtils.sign(sign + dateStr + "20171024" + "IncidentAcceptManager");

        return StringArrayAdapter.http().create(ApiService.class).requestG(buildParams("IncidentAcceptManager_th", "GetIncidentHistoryList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<IsEvaluate>" + isEvaluate + "</IsEvaluate>" +
                        "<PageIndex>" + page + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "</attributes>", sign));
    }

    /**
     * 生成订单(银联)
     * @param commId
     * @param fessIDs
     * @param custID
     */
    public Observable<String> generateUnionPayOrder(String commId, String fessIDs, String custID) {
        // The XML is written once and both signed and sent. Because <txnTime> holds the current
        // time to the second, two calls in different seconds produce different payloads and
        // different Macs even for the same fees.
        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<FeesIds>" + fessIDs + "</FeesIds>" +
                "<txnTime>" + DateUtils.format("yyyyMMddHHmmss") + "</txnTime>" +
                "<CustID>" + custID + "</CustID>" +
                "</attributes>"
                ;
        params = params.trim();
        // fessIDs is placed into <FeesIds> as one string; the method neither splits nor checks it,
        // so the caller supplies the list already joined.
        String sign = params + dateStr + "20160804" + "UnionPay";
        sign = SignUtils.sign(sign);

        // Class and signed service name are both UnionPay here, so the signing suffix and the
        // Class value move together if either changes.
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("UnionPay", "GenerateOrder", params, sign));
    }

    /**
     * 物业app获取支付渠道
     * @param communityId
     */
    public Observable<String> getPayChannel(String communityId) {
        // Only the community ID varies; the service name PMSAppPayChannel is both the signing
        // suffix and the Class sent.
        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<CommunityId>" + communityId + "</CommunityId>" +
                "</attributes>";
        params = params.trim();
        String sign = params + dateStr + "20191127" + "PMSAppPayChannel";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppPayChannel", "GetPayChannel", params, sign));
    }

    /**
     * 历史投诉列表
     * @param commId
     * @param userId
     * @param page
     * @param pageCount
     */
    public Observable<String> getComplaintList(String commId, String userId, int page, int pageCount) {
        // Same layout as getIncidentHistoryList without the <IsEvaluate> element, with the same
        // signing suffix, so the two requests sign different text for the same page arguments.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserID>" + userId + "</UserID>" +
                "<PageIndex>" + page + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171024" + "IncidentAcceptManager");

        return StringArrayAdapter.http().create(ApiService.class).requestG(buildParams("IncidentAcceptManager_th", "GetComplaintList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<PageIndex>" + page + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "</attributes>", sign));
    }

    /**
     * 获取城市下的小区列表
     */
    public static Observable<String> getCommunityList(String city) {

        // A null city is sent as <City>null</City>; compare getCommList, which can add the app's
        // package name and builds the same Command with a StringBuilder.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<City>" + city + "</City>" +
                "</attributes>";
        sign = sign.trim();
        // Signed with the service name Location, the same suffix as getCityList,
        // getCityListByPackage and getCommList.
        sign = SignUtils.sign(sign + dateStr + "20160803" + "Location");
        return StringArrayAdapter.http().create(ApiService.class).requestI(buildParams("Location", "GetCommList_new",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<City>" + city + "</City>" +
                        "</attributes>", sign));
    }

    /**
     * 查询绑定房屋信息
     * @param commId
     * @param userID
     * @param mobile
     */
    public Observable<String> getBindingRoomList(String commId,String userID,String mobile){
        // Community, user and mobile together identify the query; signed as RoomManager and sent
        // with Class RoomManager_th, like the other room-binding queries here.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserID>" + userID + "</UserID>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171026" + "RoomManager");

        return StringArrayAdapter.http().create(ApiService.class).requestJ(buildParams("RoomManager_th", "GetBindingRoomList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserID>" + userID + "</UserID>" +
                        "<Mobile>" + mobile + "</Mobile>" +
                        "</attributes>", sign));
    }

    public Observable<String> getIncidentRegionals(String commId) {

        // Fetches incident regions for one community; signed and sent under
        // PMSAppIncidentAcceptManage, the same service incidentAccept, incidentAcceptTyped and
        // incidentEvaluate use.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20200320" + "PMSAppIncidentAcceptManage");

        return StringArrayAdapter.http().create(ApiService.class).requestJ(buildParams("PMSAppIncidentAcceptManage", "GetIncidentRegional",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>", sign));
    }

    /**
     * 查询小区电话
     * @param commId
     */
    public Observable<String> getCommunityInfo(String commId) {

        // For commId 12 the signed text is <attributes><CommunityId>12</CommunityId></attributes>
        // followed directly by today's yyyyMMdd string, the fixed string and CommunityManager,
        // with no separators between them.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171028" + "CommunityManager");

        // Class CommunityManager_th is the signed name plus _th; getQQTSList, getSQZXList,
        // hasUnreadNotice and loadKeyDoor use the same pair.
        return StringArrayAdapter.http().create(ApiService.class).requestK(buildParams("CommunityManager_th", "GetCommunityInfo",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>", sign));
    }

    /**
     * 获取楼栋列表
     * @param commId
     */
    public Observable<String> getBuildingList(String commId) {

        // Same one-element XML as getCommunityInfo, but signed as RoomManager, so for the same
        // commId on the same day the two Macs differ.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171026" + "RoomManager");

        return StringArrayAdapter.http().create(ApiService.class).requestL(buildParams("RoomManager_th", "GetBuildingList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>", sign));
    }

    /**
     * 获取某楼栋某一层房屋列表
     * @param commId
     * @param buildSNum
     * @param unitSNum
     * @param floorNum
     */
    public Observable<String> getFloorRoomList(String commId,int buildSNum,String unitSNum,String floorNum) {

        // buildSNum is an int while unitSNum and floorNum are strings; all three are appended as
        // text, so buildSNum 3 becomes <BuildSNum>3</BuildSNum>, and null strings become the text
        // null.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<BuildSNum>" + buildSNum + "</BuildSNum>" +
                "<UnitSNum>" + unitSNum + "</UnitSNum>" +
                "<FloorNum>" + floorNum + "</FloorNum>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171026" + "RoomManager");

        return StringArrayAdapter.http().create(ApiService.class).requestM(buildParams("RoomManager_th", "GetFloorRoomList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<BuildSNum>" + buildSNum + "</BuildSNum>" +
                        "<UnitSNum>" + unitSNum + "</UnitSNum>" +
                        "<FloorNum>" + floorNum + "</FloorNum>" +
                        "</attributes>", sign));
    }


    /**
     * 绑定身份
     * @param userId
     * @param roomId
     * @param commId
     * @param name
     * @param mobile
     * @param label
     */
    public static Observable<String> bindRoom(String userId, String roomId, String commId,
                                                      String name, String mobile, String label) {

        // Six string arguments are written into six elements in the order shown; the signed and
        // the sent copies use the same mapping, so both must be edited together.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<UserID>" + userId + "</UserID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<CustName>" + name + "</CustName>" +
                "<CustPapers>" + mobile + "</CustPapers>" +
                "<CustMobile>" + label + "</CustMobile>" +
                "</attributes>";
        sign = sign.trim();
        // Signed as PMSAppRoomManage, a different service from the RoomManager_th room queries,
        // and sent with the same name as Class.
        sign = SignUtils.sign(sign + dateStr + "20200106" + "PMSAppRoomManage");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppRoomManage", "BindingRoom",
                "<attributes>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<CustName>" + name + "</CustName>" +
                        "<CustPapers>" + mobile + "</CustPapers>" +
                        "<CustMobile>" + label + "</CustMobile>" +
                        "</attributes>",
                sign));
    }

    public Observable<String> getBindingUserList(String userId,String commId,String roomId){

        // Uses <UserId> with a lower-case d, while getBindingRoomList uses <UserID>; element names
        // are sent verbatim, so their case must be kept as written.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171026" + "RoomManager");

        return StringArrayAdapter.http().create(ApiService.class).requestO(buildParams("RoomManager_th", "GetBindingUserList",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "</attributes>", sign));
    }

    /**
     * 查询待审核列表
     * @param applicantUserId
     * @param commId
     * @param roomId
     */
    public Observable<String> getWaitingAuditList(String applicantUserId,String commId,String roomId){

        // applicantUserId fills <ApplicantUserID>; the method sends the three IDs with no checks.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<ApplicantUserID>" + applicantUserId + "</ApplicantUserID>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        // Signed as AuditInviteUser while the Class below is Audit_InviteUser; the signed name has
        // no underscore, and the two strings are independent.
        sign = SignUtils.sign(sign + dateStr + "20180730" + "AuditInviteUser");

        return StringArrayAdapter.http().create(ApiService.class).requestO(buildParams("Audit_InviteUser", "WaitingAuditList",
                "<attributes>" +
                        "<ApplicantUserID>" + applicantUserId + "</ApplicantUserID>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "</attributes>", sign));
    }

    /**
     * 查询身份及绑定数量
     * @param mobile
     * @param commId
     * @param roomId
     */
    public static Observable<String> getIdentityAndBindingCount(String mobile, String commId, String roomId){

        // Static, so it can be called without the singleton; the user is identified by mobile
        // number rather than by user ID.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171026" + "RoomManager");

        return StringArrayAdapter.http().create(ApiService.class).requestP(buildParams("RoomManager_th", "GetIdentityAndBindingCount",
                "<attributes>" +
                        "<Mobile>" + mobile + "</Mobile>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "</attributes>", sign));
    }

    /**
     * 移除房屋
     * @param relationId
     * @param commId
     */
    public Observable<String> unbindRoom(String relationId,String commId){
        // Sends RelationID together with CommunityId; unbindRelation sends the same Command with
        // only RelationID and goes through a different ApiService method.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<RelationID>" + relationId + "</RelationID>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171026" + "RoomManager");

        return StringArrayAdapter.http().create(ApiService.class).requestQ(buildParams("RoomManager_th", "Unbinding",
                "<attributes>" +
                        "<RelationID>" + relationId + "</RelationID>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>", sign));
    }

    /**
     * 房屋缴费主页统计
     * @param custId
     * @param commId
     * @param roomId
     */
    public Observable<String> getFeesStatistics(String custId,String commId,String roomId){
        // Signed and sent under PMSAppFees, the same service as getArrearsFees and
        // getFeesHistoryList, which also add <UserId>.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CustID>" + custId + "</CustID>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20191205" + "PMSAppFees");

        return StringArrayAdapter.http().create(ApiService.class).requestR(buildParams("PMSAppFees", "GetFeesStatistics",
                "<attributes>" +
                        "<CustID>" + custId + "</CustID>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "</attributes>", sign));
    }

    public static Observable<String> getArrearsFees(String commId,String custId,String roomId,String userId){

        // Element order is CommunityId, CustID, RoomID, UserId, which differs from
        // getFeesStatistics, where CustID comes first; the order is part of the signed text and
        // must match in both copies.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20191205" + "PMSAppFees");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppFees", "GetArrearsFees",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<CustID>" + custId + "</CustID>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>", sign));
    }

    /**
     * 房屋缴费历史清单
     * @param commId
     * @param custId
     * @param roomId
     * @param userID
     */
    public static Observable<String> getFeesHistoryList(String commId,String custId,String roomId,String userID){
        // For the same arguments this XML is identical to getArrearsFees', so on the same day both
        // requests carry the same Mac and differ only in Command.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<CustID>" + custId + "</CustID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<UserId>" + userID + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20191205" + "PMSAppFees");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppFees", "GetFeesHistoryList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<CustID>" + custId + "</CustID>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<UserId>" + userID + "</UserId>" +
                        "</attributes>", sign));
    }

    /**
     * 房屋缴费历史查询
     * @param commId
     * @param roomId
     */
    public Observable<String> getRoomFeesHistory(String commId,String roomId){
        // Fee history keyed by community and room only; signed as FeesManager and sent as
        // FeesManager_th, the same pair getFeesStatisticsZhongJi uses.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171030" + "FeesManager");

        return StringArrayAdapter.http().create(ApiService.class).requestT(buildParams("FeesManager_th", "GetFeesHistoryList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "</attributes>", sign));
    }

    /**
     * 报事详情
     * @param commId
     * @param custID
     * @param incidentID
     */
    public Observable<String> getIncidentDetail(String commId,String custID,String incidentID){
        // Community, customer and incident IDs identify the record; the XML is signed under
        // IncidentAcceptManager and sent under IncidentAcceptManager_th.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<CustID>" + custID + "</CustID>" +
                "<IncidentID>" + incidentID + "</IncidentID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171024" + "IncidentAcceptManager");

        return StringArrayAdapter.http().create(ApiService.class).requestU(buildParams("IncidentAcceptManager_th", "GetIncidentDetail",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<CustID>" + custID + "</CustID>" +
                        "<IncidentID>" + incidentID + "</IncidentID>" +
                        "</attributes>", sign));
    }

    /**
     * 移除房屋
     * @param relationId
     */
    public Observable<String> unbindRelation(String relationId){
        // Omits <CommunityId>, so its signed text differs from unbindRoom's even for the same
        // relation ID, although both send Command Unbinding.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<RelationID>" + relationId + "</RelationID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171026" + "RoomManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchV(buildParams("RoomManager_th", "Unbinding",
                "<attributes>" +
                        "<RelationID>" + relationId + "</RelationID>" +
                        "</attributes>", sign));
    }

    /**
     * 上传报事文件
     *
     * @param commId
     * @param localPath
     */
    public static Observable<String> uploadIncidentFiles(String commId, List<String> localPath) {

        // Builds a multipart form: each listed file that exists becomes one part, and the four
        // control fields Class, Command, Attribute and Mac are added as plain fields after all the
        // files.
        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<CommID>" + commId + "</CommID>" +
                "</attributes>";

        // The XML is signed without a trim step; it has no surrounding whitespace, so the input is
        // the same as with trim.
        String sign = SignUtils.sign(params + dateStr + "20160324" + "QualityManageFiles");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // A null or empty list skips the loop entirely, leaving a form with only the four control
        // fields.
        if (localPath!=null&&localPath.size()>0){

            for (int i=0;i<localPath.size();i++){
                Log.e("filePath",localPath.get(i));
                String path = "";
                // An empty entry is replaced by a fresh cache-directory path made from the current
                // milliseconds and DateUtils.randomNumber(6); nothing writes a file there, so the
                // exists() check below normally leaves it out.
                if (!StringUtils.isEmpty(localPath.get(i))){
                    path = localPath.get(i);
                }else {
                    path = AppConfig.getCacheDir()+System.currentTimeMillis()+ DateUtils.randomNumber(6)+".png";
                }

                Log.e("fileName",localPath.get(i));

                File file = new File(path);
                // Missing files are skipped without any error; part names keep the list index, so
                // with three paths of which the second is missing the parts are file0 and file2.
                if (file.exists()){
                    // Each part is sent as application/octet-stream under the file's own name,
                    // whatever the real file type is.
                    builder.addFormDataPart("file"+i,file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"),file));
                }
            }
        }

        // These four fields mirror the map that buildParams makes for the other requests, here
        // carried as form fields of the multipart body.
        builder.addFormDataPart("Class","Files");
        builder.addFormDataPart("Command","SaveIncidentAcceptFiles");
        builder.addFormDataPart("Attribute",params);
        builder.addFormDataPart("Mac",sign);

        return StringArrayAdapter.http().create(ApiService.class).uploadFiles(builder.build());
    }




    /**
     * 获取用户信息
     *
     * @param userId
     */
    public Observable<String> getUserInfo(String userId) {
        // A single value, placed in the <Mobile> element, identifies the user; signed as
        // BindUserInfo, the same service saveUserInfo uses.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<Mobile>" + userId + "</Mobile>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20160906" + "BindUserInfo");
        return StringArrayAdapter.http().create(ApiService.class).fetchW(buildParams("BindUserInfo", "GetUserInfo",
                "<attributes>" + "<Empty>" + "</Empty>" + "<Mobile>" + userId + "</Mobile>" + "</attributes>", sign));
    }

    /**
     * 上传文件
     *
     * @param commId
     * @param phone
     * @param localPath
     */
    public Observable<String> uploadOwnerFiles(String commId, String phone, String localPath) {

        // Uploads exactly one file, under the part name file, with an empty <UserPic> element in
        // the Attribute and the owner's community and mobile beside it.
        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<CommID>" + commId + "</CommID>" +
                "<Mobile>" + phone + "</Mobile>" +
                "<UserPic></UserPic>" +
                "</attributes>";

        String sign = SignUtils.sign(params + dateStr + "20160324" + "QualityManageFiles");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // new File(null) throws NullPointerException, so localPath must not be null; unlike
        // uploadIncidentFiles there is no exists() check, so the path should point to a file that
        // exists.
        File file = new File(localPath);

        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));

        builder.addFormDataPart("Class", "Files");
        builder.addFormDataPart("Command", "SaveOwnerFiles");
        builder.addFormDataPart("Attribute", params);
        builder.addFormDataPart("Mac", sign);

        // Sent through ApiService.uploadImage, whereas the multi-file uploads in this class use
        // uploadFiles.
        return StringArrayAdapter.http().create(ApiService.class).uploadImage(builder.build());
    }

    /**
     * 保存用户资料
     *
     * @param mobile
     * @param nickName
     * @param sex
     * @param email
     * @param birthday
     */
    public Observable<String> saveUserInfo(String mobile, String nickName, int sex, String email, String birthday) {
        // Every string field that StringUtils.isEmpty reports empty is replaced by the empty
        // string, so the server receives blank elements rather than the text null; sex is an int
        // and is always sent as its number.
        String dateStr = DateUtils.format("yyyyMMdd");
        String attr = "<attributes>" +
                "<Empty>" +
                "</Empty>" +
                "<Mobile>" + (StringUtils.isEmpty(mobile) ? "" : mobile) + "</Mobile>" +
                "<NickName>" + (StringUtils.isEmpty(nickName) ? "" : nickName) + "</NickName>" +
                "<Sex>" + sex + "</Sex>" +
                "<Email>" + (StringUtils.isEmpty(email) ? "" : email) + "</Email>" +
                "<Birthday>" + (StringUtils.isEmpty(birthday) ? "" : birthday) + "</Birthday>" +
                "</attributes>";
        attr = attr.trim();
        // The single attr string is both signed and sent, so there is no second copy to keep
        // equal.
        String sign = SignUtils.sign(attr + dateStr + "20160906" + "BindUserInfo");
        return StringArrayAdapter.http().create(ApiService.class).fetchX(buildParams("BindUserInfo", "Save", attr, sign));
    }

    /**
     * 多功能报事，业主、游客调用
     *
     * @param commId
     * @param custId
     * @param content
     * @param roomId
     * @param phone
     * @param imageUrls
     * @param time
     * @param userName
     */
    public Observable<String> incidentAccept(String commId, String custId, String content, String roomId,
                                                     String phone,
                                                     String imageUrls, String time, String userName, int IsTousu) {

        // <AppName> is read from StringUtils.getAppName at call time, once for the signed copy and
        // once for the sent copy; both calls must return the same text for the two copies to
        // agree.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<CustID>" + custId + "</CustID>" +
                "<Content>" + content + "</Content>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Phone>" + phone + "</Phone>" +
                "<IncidentImgs>" + imageUrls + "</IncidentImgs>" +
                "<ReserveDate>" + time + "</ReserveDate>" +
                "<IncidentMan>" + userName + "</IncidentMan>" +
                "<IsTousu>" + IsTousu + "</IsTousu>" +
                "<AppName>" + StringUtils.getAppName(App.getApplication()) + "</AppName>" +
                "</attributes>";
        sign = sign.trim();
        // Shares the PMSAppIncidentAcceptManage signing suffix with incidentAcceptTyped; both send
        // Command IncidentAccept but with different element sets.
        sign = SignUtils.sign(sign + dateStr + "20200320" + "PMSAppIncidentAcceptManage");

        return StringArrayAdapter.http().create(ApiService.class).fetchY(buildParams("PMSAppIncidentAcceptManage", "IncidentAccept",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<CustID>" + custId + "</CustID>" +
                        "<Content>" + content + "</Content>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<Phone>" + phone + "</Phone>" +
                        "<IncidentImgs>" + imageUrls + "</IncidentImgs>" +
                        "<ReserveDate>" + time + "</ReserveDate>" +
                        "<IncidentMan>" + userName + "</IncidentMan>" +
                        "<IsTousu>" + IsTousu + "</IsTousu>" +
                        "<AppName>" + StringUtils.getAppName(App.getApplication()) + "</AppName>" +
                        "</attributes>", sign));
    }

    /**
     * Static counterpart of incidentAccept: adds <IncidentPlace>, <RegionalID> and <Type>, drops
     * <AppName>, and takes isTousu as a String where incidentAccept takes an int.
     */
    public static Observable<String> incidentAcceptTyped(String commId, String incidentPlace,
                                                     String custId, String content, String roomId,
                                                     String phone, String incidentMan,
                                                                 String regionalID,
                                                     String imageUrls, String time, String isTousu, int type) {

        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<IncidentPlace>" + incidentPlace + "</IncidentPlace>" +
                "<CustID>" + custId + "</CustID>" +
                "<Content>" + content + "</Content>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<Phone>" + phone + "</Phone>" +
                "<IncidentMan>" + incidentMan + "</IncidentMan>" +
                "<RegionalID>" + regionalID + "</RegionalID>" +
                "<IncidentImgs>" + imageUrls + "</IncidentImgs>" +
                "<ReserveDate>" + time + "</ReserveDate>" +
                "<IsTousu>" + isTousu + "</IsTousu>" +
                "<Type>" + type + "</Type>" +
                "</attributes>";
        sign = sign.trim();
        // The signed XML lists thirteen elements in a fixed order; the sent copy below must list
        // them in exactly that order.
        sign = SignUtils.sign(sign + dateStr + "20200320" + "PMSAppIncidentAcceptManage");

        return StringArrayAdapter.http().create(ApiService.class).fetchY(buildParams("PMSAppIncidentAcceptManage", "IncidentAccept",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<IncidentPlace>" + incidentPlace + "</IncidentPlace>" +
                        "<CustID>" + custId + "</CustID>" +
                        "<Content>" + content + "</Content>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<Phone>" + phone + "</Phone>" +
                        "<IncidentMan>" + incidentMan + "</IncidentMan>" +
                        "<RegionalID>" + regionalID + "</RegionalID>" +
                        "<IncidentImgs>" + imageUrls + "</IncidentImgs>" +
                        "<ReserveDate>" + time + "</ReserveDate>" +
                        "<IsTousu>" + isTousu + "</IsTousu>" +
                        "<Type>" + type +  "</Type>" +
                        "</attributes>", sign));
    }

    /**
     * 通知列表、社区文化、服务信息列表
     * @param commId
     * @param type 0:通知 1:社区文化 2:服务信息
     * @param page
     * @param count
     * @param userId
     */
    public Observable<String> getNotificationList(String commId, int type, int page, int count, String userId) {

        // Any type other than 0, 1 or 2 leaves command as the empty string; the request is still
        // signed and sent with that empty Command.
        String command = "";

        switch (type) {
            case 0:
                command = "CommunityNotificationTWList";
                break;
            case 1:
                command = "CommunityCultureList";
                break;
            case 2:
                command = "ServiceInformationList";
                break;
        }

        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" +
                "</Empty>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<CurrPage>" + page + "</CurrPage>" +
                "<PageSize>" + count + "</PageSize>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";

        sign = sign.trim();
        // The Command is not in the signed input, so all three list types share one Mac for the
        // same community, page, count and user on the same day.
        sign = SignUtils.sign(sign + dateStr + "20160913" + "CommunityNotificationTW");

        return StringArrayAdapter.http().create(ApiService.class).fetchZ(buildParams("CommunityNotificationTW", command,
                "<attributes>" +
                        "<Empty>" +
                        "</Empty>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<CurrPage>" + page + "</CurrPage>" +
                        "<PageSize>" + count + "</PageSize>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取活动列表(线上) GetCommunityActivityOnline
     */
    public Observable<String> getCommunityActivityOnline(String commId,int page,int pageCount) {
        // This service names the community element <CommID> rather than <CommunityId>; the other
        // HK_CommunityNotification calls in this class do the same.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" +
                "</Empty>" +
                "<CommID>"+commId+"</CommID>" +
                "<PageIndex>"+page+"</PageIndex>" +
                "<PageSize>"+pageCount+"</PageSize>" +
                "</attributes>";
        sign = sign.trim();
        // Concatenation and signing are split into two statements here, but the order is the usual
        // XML, date, fixed string, service name.
        sign = sign + dateStr + "20190704" + "HK_CommunityNotification";

        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).fetchZ(buildParams("HK_CommunityNotification", "GetCommunityActivityOnline",
                "<attributes>" +
                        "<Empty>" +
                        "</Empty>" +
                        "<CommID>" + commId + "</CommID>" +
                        "<PageIndex>"+page+"</PageIndex>" +
                        "<PageSize>"+pageCount+"</PageSize>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 统计登录次数
     * @param userId
     * @param commId
     * @param roomId
     * @param roomName
     * @param commName
     * @param custName
     * @param custId
     */
    public Observable<String> userLoginLog(String userId,String commId, String roomId,String roomName,String commName,String custName,String custId){
        // Element order differs from parameter order: custName is the sixth argument but
        // <CustName> comes after <CustID>, and roomName fills <RoomSign>; the XML order is what
        // gets signed.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<UserID>" + userId + "</UserID>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<RoomSign>" + roomName + "</RoomSign>" +
                "<CommName>" + commName + "</CommName>" +
                "<CustID>" + custId + "</CustID>" +
                "<CustName>" + custName + "</CustName>" +
                "</attributes>";
        sign = sign.trim();
        // Logged under Class Register with the same signing suffix as the login methods that send
        // Class Register.
        sign = SignUtils.sign(sign + dateStr + "20160803" + "Register");

        return StringArrayAdapter.http().create(ApiService.class).fetchZ(buildParams("Register", "UserLoginLog",
                "<attributes>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<RoomSign>" + roomName + "</RoomSign>" +
                        "<CommName>" + commName + "</CommName>" +
                        "<CustID>" + custId + "</CustID>" +
                        "<CustName>" + custName + "</CustName>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 房屋管家数据统计
     * @param commId
     */
    public Observable<String> getSunPropertyTask(String commId){
        // One community ID is the whole payload; the request goes through fetchZ under
        // GWAppHomeManage.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();

        // Here the service name is appended before the fixed string, the reverse of most methods;
        // the GWAppRentalManage methods use the same reversed order, so it must be kept per
        // method.
        sign = sign + dateStr + "GWAppHomeManage" + "20200427";

        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).fetchZ(buildParams("GWAppHomeManage", "GetSunPropertyTask",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 房屋管家任务详情
     * @param commId
     * @param taskType
     */
    public static Observable<String> getSunPropertyTaskDetail(String commId,String taskType){
        // commId is blanked when empty, but taskType is not, so a null taskType is sent as the
        // text null in both copies.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + (StringUtils.isEmpty(commId)?"":commId) + "</CommunityId>" +
                "<TaskType>" + taskType + "</TaskType>" +
                "</attributes>";
        sign = sign.trim();

        // Same reversed order as getSunPropertyTask: service name first, fixed string last.
        sign = sign + dateStr + "GWAppHomeManage" + "20200427";

        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppHomeManage", "GetSunPropertyTaskDetail",
                "<attributes>" +
                        "<CommunityId>" + (StringUtils.isEmpty(commId)?"":commId) + "</CommunityId>" +
                        "<TaskType>" + taskType + "</TaskType>" +
                        "</attributes>"
                , sign));
    }



    /**
     * 获取千秋塔胜列表
     * @param commId
     */
    public Observable<String> getQQTSList(String commId,int page,int pageCount){
        // Same XML and signing input as getSQZXList for equal arguments; the two differ only in
        // Command and in the ApiService method used.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<CurrPage>" + page + "</CurrPage>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171028" + "CommunityManager");

        return StringArrayAdapter.http().create(ApiService.class).requestService(buildParams("CommunityManager_th", "GetCommunityQQTSList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<CurrPage>" + page + "</CurrPage>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "</attributes>", sign));
    }

    /**
     * 获取社区资讯列表
     * @param commId
     */
    public Observable<String> getSQZXList(String commId,int page,int pageCount){
        // Paged by <CurrPage> and <PageSize>, like getQQTSList, and signed under CommunityManager.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<CurrPage>" + page + "</CurrPage>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171028" + "CommunityManager");

        return StringArrayAdapter.http().create(ApiService.class).postForm(buildParams("CommunityManager_th", "GetCommunitySQZXList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<CurrPage>" + page + "</CurrPage>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "</attributes>", sign));
    }

    /**
     * Reads the version type from a string resource twice, once for each XML copy, and posts the
     * map to an explicit URL built from serviceUrl through queryByUrl rather than through a fixed
     * ApiService endpoint.
     */
    public Observable<String> getCustUpdateInfo(){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<VersionType>" + App.getInstance().getResources().getString(R.string.VERSION_TYPE) + "</VersionType>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20160516" + "VersionManage");

        return StringArrayAdapter.http().create(ApiService.class).queryByUrl(serviceUrl+"TWInterface/Service/Service.ashx",buildParams("VersionManage", "GetCustUpdateInfo",
                "<attributes>" +
                        "<VersionType>" + App.getInstance().getResources().getString(R.string.VERSION_TYPE) + "</VersionType>" +
                        "</attributes>", sign));
    }

    /**
     * 获取物业服务桌面数据
     */
    public Observable<String> getNoticeDeskTopInfo(String commId){
        // The payload is an empty <Empty> element followed by the community ID; signed as
        // NoticeInfo, the service getBuryingPoint also uses.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" +
                "</Empty>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20160908" + "NoticeInfo");


        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("NoticeInfo", "NoticeDeskTopInfo",
                "<attributes>" +
                        "<Empty>" +
                        "</Empty>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>", sign));
    }

    /**
     * 服务评价
     * @param commId
     * @param incidentId
     * @param quality
     * @param content
     */
    public Observable<String> incidentEvaluate(String commId,String incidentId,String quality,String content) {
        // quality is a String placed into <ServiceQuality> with no range check, and content goes
        // into <CommentContent> unchanged.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommID>" + commId + "</CommID>" +
                "<IncidentID>" + incidentId + "</IncidentID>" +
                "<ServiceQuality>" + quality + "</ServiceQuality>" +
                "<CommentContent>" + content + "</CommentContent>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20200320" + "PMSAppIncidentAcceptManage");

        return StringArrayAdapter.http().create(ApiService.class).fetchD(buildParams("PMSAppIncidentAcceptManage", "IncidentEvaluate",
                "<attributes>" +
                        "<CommID>" + commId + "</CommID>" +
                        "<IncidentID>" + incidentId + "</IncidentID>" +
                        "<ServiceQuality>" + quality + "</ServiceQuality>" +
                        "<CommentContent>" + content + "</CommentContent>" +
                        "</attributes>", sign));
    }

    /**
     * 获取物业收到快件列表
     * @param commId
     * @param userId
     * @param page
     * @param pageCount
     */
    public Observable<String> getExpressList(String commId, String userId, int page, int pageCount){
        // Uses <CommunityID> with capital ID, unlike most methods' <CommunityId>; the case is part
        // of both signed and sent text.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityID>" + commId + "</CommunityID>" +
                "<UserID>" + userId + "</UserID>" +
                "<PageIndex>" + page + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171130" + "ExpressManager");

        return StringArrayAdapter.http().create(ApiService.class).postFormE(buildParams("ExpressManager", "GetExpressList",
                "<attributes>" +
                        "<CommunityID>" + commId + "</CommunityID>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<PageIndex>" + page + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "</attributes>", sign));
    }

    /**
     * 确认收取快件
     * @param commId
     * @param emsId
     * @param mobile
     */
    public Observable<String> receiveExpress(String commId, String emsId,String mobile){
        // Community, express ID and mobile confirm one parcel; signed and sent under
        // ExpressManager with no _th suffix on the Class.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityID>" + commId + "</CommunityID>" +
                "<EMSID>" + emsId + "</EMSID>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171130" + "ExpressManager");

        return StringArrayAdapter.http().create(ApiService.class).postFormF(buildParams("ExpressManager", "ReceiveExpress",
                "<attributes>" +
                        "<CommunityID>" + commId + "</CommunityID>" +
                        "<EMSID>" + emsId + "</EMSID>" +
                        "<Mobile>" + mobile + "</Mobile>" +
                        "</attributes>", sign));
    }

    /**
     * 生成订单(支付宝)
     * @param commId
     * @param feeIds
     * @param custId
     */
    public Observable<String> generateAlipayOrder(String commId,String feeIds,String custId){
        // For equal arguments this XML matches getWeixinPayOrder's, but the signing suffix is
        // Alipay, so the two Macs differ.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<FeesIds>" + feeIds + "</FeesIds>" +
                "<CustID>" + custId + "</CustID>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20160804" + "Alipay";
        sign = SignUtils.sign(sign);
        return StringArrayAdapter.http().create(ApiService.class).fetchG(buildParams("Alipay", "GenerateOrder",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<FeesIds>" + feeIds + "</FeesIds>" +
                        "<CustID>" + custId + "</CustID>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 提交订单
     * @param userId
     * @param commId
     * @param productList
     * @param bussId
     * @param receptMemo
     * @param name
     * @param province
     * @param deliverAddress
     * @param mobile
     * @param corpId
     * @param useCoupon
     * @param dispatchingType
     * @param expectedDeliveryTime
     * @param freight
     */
    public Observable<String> submitOrder(String userId,String commId, String productList,String bussId,
                                               String receptMemo,String name,String province,String deliverAddress,
                                               String mobile, int corpId,int useCoupon, String dispatchingType,String expectedDeliveryTime,
                                                  double freight) {
        // freight is a double and is appended with Java's double-to-string rules, so 5 is sent as
        // 5.0 and 0.1 as 0.1; receptMemo goes into <ReceiptMemo>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<ProductList>" + productList + "</ProductList>" +
                "<UserId>" + userId + "</UserId>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<BussId>" + bussId + "</BussId>" +
                "<Name>" + name + "</Name>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<DispatchingType>" + dispatchingType + "</DispatchingType>" +
                "<ExpectedDeliveryTime>" + expectedDeliveryTime + "</ExpectedDeliveryTime>" +
                "<Province>" + province + "</Province>" +
                "<DeliverAddress>" + deliverAddress + "</DeliverAddress>" +
                "<ReceiptMemo>" + receptMemo + "</ReceiptMemo>" +
                "<CorpID>" + corpId + "</CorpID>" +
                "<UseCoupon>" + useCoupon + "</UseCoupon>"+
                "<Freight>" + freight + "</Freight>"+
                "</attributes>"
                ;
        sign = sign.trim();
        // Signed under Orders while the Command is SubmitOrder_ followed by a suffix; only the
        // Orders part enters the signature.
        sign = sign + dateStr + "20161203" + "Orders";
        sign = SignUtils.sign(sign);
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "SubmitOrder_Changcheng",
                "<attributes>" +
                        "<ProductList>" + productList + "</ProductList>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<BussId>" + bussId + "</BussId>" +
                        "<Name>" + name + "</Name>" +
                        "<Mobile>" + mobile + "</Mobile>" +
                        "<DispatchingType>" + dispatchingType + "</DispatchingType>" +
                        "<ExpectedDeliveryTime>" + expectedDeliveryTime + "</ExpectedDeliveryTime>" +
                        "<Province>" + province + "</Province>" +
                        "<DeliverAddress>" + deliverAddress + "</DeliverAddress>" +
                        "<ReceiptMemo>" + receptMemo + "</ReceiptMemo>" +
                        "<CorpID>" + corpId + "</CorpID>" +
                        "<UseCoupon>" + useCoupon + "</UseCoupon>"+
                        "<Freight>" + freight + "</Freight>"+
                        "</attributes>"
                , sign));
    }

    /**
     * 生成订单(支付宝商户)
     * @param orderId
     */
    public Observable<String> goOnAlipayOrder(String orderId){
        // The user ID comes from the stored UserBean, not from an argument; with no stored user
        // the element is sent empty and the request still goes out.
        UserBean userBean = userModel.loadUserBean();

        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + (userBean==null?"":userBean.getId()) + "</UserId>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "</attributes>"
                ;
        sign = sign.trim();
        // Here the service name is both the signing suffix and the Class value sent, so they move
        // together.
        sign = sign + dateStr + "20200603" + "AlipayBusinessOrder_Changcheng";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("AlipayBusinessOrder_Changcheng", "GoOnGenerateOrder",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + (userBean==null?"":userBean.getId()) + "</UserId>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 生成订单(收款通支付宝)
     * @param orderId
     */
    public Observable<String> goOnAlipayAllinOrder(String orderId){
        // Same payload as goOnAlipayOrder, read from the same stored user; it is distinguished
        // only by its own service name, used as both Class and signing suffix.
        UserBean userBean = userModel.loadUserBean();

        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + (userBean==null?"":userBean.getId()) + "</UserId>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20200618" + "AlipayBusinessOrder_Changcheng_Allin";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("AlipayBusinessOrder_Changcheng_Allin", "GoOnGenerateOrder",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + (userBean==null?"":userBean.getId()) + "</UserId>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 生成订单(收款通微信)
     * @param orderId
     * @param openID
     */
    public Observable<String> goOnWeixinAllinOrder(String orderId,String openID){

        // Adds <OpenID> after <OrderId> to the payload of the Allin Alipay variant; a null openID
        // is sent as the text null.
        UserBean userBean = userModel.loadUserBean();

        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + (userBean==null?"":userBean.getId()) + "</UserId>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "<OpenID>" + openID + "</OpenID>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20200708" + "WeiXinPayBuss_Changcheng_Allin";

        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("WeiXinPayBuss_Changcheng_Allin", "GoOnGenerateOrder",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + (userBean==null?"":userBean.getId()) + "</UserId>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                                "<OpenID>" + openID + "</OpenID>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 查看订单详情
     * @param orderId
     * @param userId
     */
    public Observable<String> getOrderDetail(String orderId,String userId){
        // orderId is placed into <ReceiptCode>; getOrderDetailById sends the same element without
        // <UserId>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<ReceiptCode>" + orderId + "</ReceiptCode>" +
                "<UserId>" + userId + "</UserId>"+
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20161203" + "Orders";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "OrderDetail",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<ReceiptCode>" + orderId + "</ReceiptCode>" +
                        "<UserId>" + userId + "</UserId>"+
                        "</attributes>"
                , sign));
    }

    /**
     * 获取商家支付渠道
     * @param bussId
     */
    public Observable<String> getBussPayChannel(String bussId){
        // The business ID is the only variable; signed and sent under PMSAppBizPayChannel.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<BussId>" + bussId + "</BussId>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20200618" + "PMSAppBizPayChannel";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppBizPayChannel", "GetBussPayChannel",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<BussId>" + bussId + "</BussId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 生成订单(微信)
     * @param orderId
     */
    public static Observable<String> goOnWeixinOrder(String orderId){

        // Static variant that also reads the stored user; it is signed with EncryptUtils.encrypt,
        // like generateWeixinOrder, which shares its service name.
        UserBean userBean = userModel.loadUserBean();

        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + (userBean==null?"":userBean.getId()) + "</UserId>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20200603" + "WeiXinPayBuss_Changcheng";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("WeiXinPayBuss_Changcheng", "GoOnGenerateOrder",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + (userBean==null?"":userBean.getId()) + "</UserId>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 提交订单（微信）
     *
     * @param userId
     * @param productList
     * @param bussId
     * @param receptMemo
     * @param name
     * @param deliverAddress
     * @param mobile
     * @param corpId
     * @param useCoupon
     * @param usePoints
     */
    public static Observable<String> generateWeixinOrder(String userId, String productList, String bussId, String receptMemo,
                                                       String name, String deliverAddress, String mobile,
                                                       int corpId, int useCoupon, int usePoints) {
        // corpId, useCoupon and usePoints are ints written as decimal text; the string arguments
        // go in unchanged.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<ProductList>" + productList + "</ProductList>" +
                "<UserId>" + userId + "</UserId>" +
                "<BussId>" + bussId + "</BussId>" +
                "<Name>" + name + "</Name>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<DeliverAddress>" + deliverAddress + "</DeliverAddress>" +
                "<ReceiptMemo>" + receptMemo + "</ReceiptMemo>" +
                "<CorpID>" + corpId + "</CorpID>" +
                "<UseCoupon>" + useCoupon + "</UseCoupon>" +
                "<UsePoints>" + usePoints + "</UsePoints>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20200603" + "WeiXinPayBuss_Changcheng";
        // EncryptUtils.encrypt is used here, as in goOnWeixinOrder, instead of the SignUtils.sign
        // used by submitOrder.
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("WeiXinPayBuss_Changcheng", "GenerateOrder",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<ProductList>" + productList + "</ProductList>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<BussId>" + bussId + "</BussId>" +
                        "<Name>" + name + "</Name>" +
                        "<Mobile>" + mobile + "</Mobile>" +
                        "<DeliverAddress>" + deliverAddress + "</DeliverAddress>" +
                        "<ReceiptMemo>" + receptMemo + "</ReceiptMemo>" +
                        "<CorpID>" + corpId + "</CorpID>" +
                        "<UseCoupon>" + useCoupon + "</UseCoupon>" +
                        "<UsePoints>" + usePoints + "</UsePoints>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 生成订单（优盟付）
     * @param commId
     * @param custId
     * @param roomId
     * @param payChannel
     * @param feesIds
     * @param subOpenId
     */
    public Observable<String> onUnionQmfPay(String commId,String custId,String roomId,String payChannel,
                                                    String feesIds,String subOpenId){
        // feesIds fills <PayData> and subOpenId fills <SubOpenID>; RoomID is written before CustID
        // even though custId is the second parameter.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CustID>" + custId + "</CustID>" +
                "<PayChannel>" + payChannel + "</PayChannel>" +
                "<SubOpenID>" + subOpenId + "</SubOpenID>"+
                "<PayData>" + feesIds + "</PayData>" +
                "</attributes>"
                ;
        sign = sign.trim();
        // Same signing suffix as queryUnionQmfOrderStatus; the Command OnPay_v2 is not in the
        // signed input.
        sign = sign + dateStr + "20180724" + "UnionQmfPay";

        sign = SignUtils.sign(sign);
        return StringArrayAdapter.http().create(ApiService.class).fetchG(buildParams("UnionQmfPay", "OnPay_v2",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<CustID>" + custId + "</CustID>" +
                        "<PayChannel>" + payChannel + "</PayChannel>" +
                        "<SubOpenID>" + subOpenId + "</SubOpenID>"+
                        "<PayData>" + feesIds + "</PayData>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 查询订单状态(优盟付)
     */
    public Observable<String> queryUnionQmfOrderStatus(String commId,String roomId,String orderId){
        // Community, room and order ID identify the payment; sent through fetchG like
        // onUnionQmfPay.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20180724" + "UnionQmfPay";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).fetchG(buildParams("UnionQmfPay", "QueryOrderStatus",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                        "</attributes>"
                , sign));


    }

    /**
     *  缴费
     */
    public static Observable<String> onPay(String commId,String roomId,String custId,String payType,String billIds,String openId){
        // payType fills <PayChannel> and billIds fills <PayData>; <OpenID> is always written, so a
        // null openId becomes the text null.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<CustID>" + custId + "</CustID>" +
                "<PayChannel>" + payType + "</PayChannel>" +
                "<PayData>" + billIds + "</PayData>" +
                "<OpenID>" + openId + "</OpenID>"+
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20191210" + "PMSAppPay";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppPay", "OnPay",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<CustID>" + custId + "</CustID>" +
                        "<PayChannel>" + payType + "</PayChannel>" +
                        "<PayData>" + billIds + "</PayData>" +
                        "<OpenID>" + openId + "</OpenID>"+
                        "</attributes>"
                , sign));
    }

    /**
     *  查询支付订单状态
     */
    public static Observable<String> queryPayOrderStatus(String commId,String orderSN){
        // Pairs with onPay: same service PMSAppPay, keyed by community and order serial number.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<OrderSN>" + orderSN + "</OrderSN>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20191210" + "PMSAppPay";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppPay", "QueryOrderStatus",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<OrderSN>" + orderSN + "</OrderSN>" +
                        "</attributes>"
                , sign));

    }

    /**
     * 物业改善建议提交
     * @param custId
     * @param commId
     * @param content
     * @param userId
     * @param picPath
     * @param roomID
     */
    public Observable<String> submitSuggestion(String custId,String commId, String content,String userId,String picPath,String roomID){
        // Six strings are written into six elements in the order shown; picPath goes into
        // <SuggestionsImages> as given, and this method uploads nothing itself.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + custId + "</UserId>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RecommendedContent>" + content + "</RecommendedContent>" +
                "<CustID>" + userId + "</CustID>" +
                "<SuggestionsImages>" + picPath + "</SuggestionsImages>"+
                "<RoomID>" + roomID + "</RoomID>"+
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "202006241038" + "PMSAppCommunitySuggestion";
        // Signed under PMSAppCommunitySuggestion, the same name used as Class.
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).fetchH(buildParams("PMSAppCommunitySuggestion", "SubmitSuggestion",
                "<attributes>" +
                        "<UserId>" + custId + "</UserId>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RecommendedContent>" + content + "</RecommendedContent>" +
                        "<CustID>" + userId + "</CustID>" +
                        "<SuggestionsImages>" + picPath + "</SuggestionsImages>"+
                        "<RoomID>" + roomID + "</RoomID>"+
                        "</attributes>"
                , sign));
    }

    /**
     * 取消报修
     * @param commId
     * @param incidentId
     */
    public Observable<String> cancelIncident(String commId,String incidentId){
        // Uses <IncidentId> with a lower-case d, while getIncidentDetail uses <IncidentID>; the
        // case is sent as written.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<IncidentId>" + incidentId + "</IncidentId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171024" + "IncidentAcceptManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchH(buildParams("IncidentAcceptManager_th", "IncidentCancel",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<IncidentId>" + incidentId + "</IncidentId>" +
                        "</attributes>", sign));
    }

    /**
     * Community and room select the housekeeper; signed and sent under PMSAppHousekeeper, shared
     * with saveHousekeeperEvaluate.
     */
    public Observable<String> getHousekeeperInfo(String commId,String roomId){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20200602" + "PMSAppHousekeeper");

        return StringArrayAdapter.http().create(ApiService.class).fetchI(buildParams("PMSAppHousekeeper", "GetHousekeeperInfo",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "</attributes>", sign));
    }

    public Observable<String> saveHousekeeperEvaluate(String commId,
                                                              String roomId,
                                                              String userId,
                                                              float avgScore,
                                                              String evaluationContent,
                                                              String keeperCode){
        // avgScore is a float, so 4.5f is written as 4.5 and 5f as 5.0 in <AvgScore>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<AvgScore>" + avgScore + "</AvgScore>" +
                "<EvaluationContent>" + evaluationContent + "</EvaluationContent>" +
                "<KeeperCode>" + keeperCode + "</KeeperCode>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20200602" + "PMSAppHousekeeper");

        return StringArrayAdapter.http().create(ApiService.class).fetchI(buildParams("PMSAppHousekeeper", "SaveEvaluate",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<AvgScore>" + avgScore + "</AvgScore>" +
                        "<EvaluationContent>" + evaluationContent + "</EvaluationContent>" +
                        "<KeeperCode>" + keeperCode + "</KeeperCode>" +
                        "</attributes>", sign));
    }

    /**
     * 业主app邀请用户
     *
     * @param commId
     * @param userMobile
     * @param relationId
     * @param name
     * @param inviteMobile
     * @param type
     * @param roomID
     */
    public Observable<String> inviteUser(String commId, String userMobile, String relationId, String name, String inviteMobile, int type , String roomID) {

        // name is written into <InviteName> after <InviteMobile>, although it comes before
        // inviteMobile in the parameter list; type is an int sent in <InviteType>.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserMobile>" + userMobile + "</UserMobile>" +
                "<RelationId>" + relationId + "</RelationId>" +
                "<InviteMobile>" + inviteMobile + "</InviteMobile>" +
                "<InviteName>" + name + "</InviteName>" +
                "<InviteType>" + type + "</InviteType>" +
                "<RoomID>" + roomID + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        // Signed as Register but sent as Register_th, the same pairing as getVerifyCode.
        sign = SignUtils.sign(sign + dateStr + "20171024" + "Register");

        return StringArrayAdapter.http().create(ApiService.class).fetchJ(buildParams("Register_th", "InviteUser",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserMobile>" + userMobile + "</UserMobile>" +
                        "<RelationId>" + relationId + "</RelationId>" +
                        "<InviteMobile>" + inviteMobile + "</InviteMobile>" +
                        "<InviteName>" + name + "</InviteName>" +
                        "<InviteType>" + type + "</InviteType>" +
                        "<RoomID>" + roomID + "</RoomID>" +
                        "</attributes>", sign));
    }

    /**
     * 获取小区内的便民服务信息
     * @param commId
     */
    public Observable<String> getCommunityServices(String commId){
        // One community ID is the whole payload; signed under CommunityManager and sent as
        // CommunityManager_th.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171028" + "CommunityManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchK(buildParams("CommunityManager_th", "GetCommunityServices",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>", sign));
    }

    /**
     * 获取访客记录
     * @param userId
     * @param commId
     * @param roomId
     */
    public Observable<String> getVisitorRecord(String userId, String commId, String roomId){
        // Signed as Visitor and sent with Class Visitor_th, the same pair createVisitor and
        // deleteVisitor use.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserID>" + userId + "</UserID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171029" + "Visitor");

        return StringArrayAdapter.http().create(ApiService.class).fetchL(buildParams("Visitor_th", "GetVisitorRecord",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "</attributes>", sign));
    }

    /**
     *  创建访客
     * @param commId
     * @param userId
     * @param relationId
     * @param keyName
     * @param ownerType
     * @param beginDate
     * @param endDate
     */
    public Observable<String> createVisitor(String commId, String userId, String relationId,
                                            String keyName,int ownerType,String beginDate,String endDate) {

        // keyName fills <VisitorName> and the int ownerType fills <VisitorSex>; begin and end
        // dates are sent as the caller formatted them.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserID>" + userId + "</UserID>" +
                "<RelationID>" + relationId + "</RelationID>" +
                "<VisitorName>" + keyName + "</VisitorName>" +
                "<VisitorSex>" + ownerType + "</VisitorSex>" +
                "<StartDate>" + beginDate + "</StartDate>" +
                "<EndDate>" + endDate + "</EndDate>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171029" + "Visitor");

        return StringArrayAdapter.http().create(ApiService.class).fetchM(buildParams("Visitor_th", "CreateVisitor",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<RelationID>" + relationId + "</RelationID>" +
                        "<VisitorName>" + keyName + "</VisitorName>" +
                        "<VisitorSex>" + ownerType + "</VisitorSex>" +
                        "<StartDate>" + beginDate + "</StartDate>" +
                        "<EndDate>" + endDate + "</EndDate>" +
                        "</attributes>", sign));
    }

    /**
     * 删除访客
     * @param commId
     * @param linlingId
     */
    public Observable<String> deleteVisitor(String commId,String linlingId){
        // The visitor ID is written into <VisitorId>; both copies must use the same element name.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<VisitorId>" + linlingId + "</VisitorId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171029" + "Visitor");

        return StringArrayAdapter.http().create(ApiService.class).fetchM(buildParams("Visitor_th", "DeleteVisitor",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<VisitorId>" + linlingId + "</VisitorId>" +
                        "</attributes>", sign));
    }

    /**
     * 获取评论列表
     * @param commId
     * @param infoId
     * @param pageIndex
     * @param pageSize
     * @param userId
     */
    public Observable<String> getBBSCommentList(String commId,String infoId,int pageIndex,int pageSize,String userId){
        // Paged by PageIndex and PageSize; signed and sent under BBSManager, with no _th suffix.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<InfoId>" + infoId + "</InfoId>" +
                "<PageIndex>" + pageIndex + "</PageIndex>"+
                "<PageSize>" + pageSize + "</PageSize>"+
                "<UserId>" + userId + "</UserId>"+
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180316" + "BBSManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchN(buildParams("BBSManager", "GetCommentList",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<InfoId>" + infoId + "</InfoId>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>"+
                        "<PageSize>" + pageSize + "</PageSize>"+
                        "<UserId>" + userId + "</UserId>"+
                        "</attributes>", sign));
    }

    /**
     * 发布评论
     * @param commID
     * @param userId
     * @param infoId
     * @param identification
     * @param reviewContent
     */
    public Observable<String> submitComment(String commID,String userId,String infoId,int identification,String reviewContent){
        // identification is an int sent in <Identification>; reviewContent goes into
        // <ReviewContent> as given.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commID + "</CommunityId>" +
                "<UserId>" + userId + "</UserId>" +
                "<InfoId>" + infoId + "</InfoId>"+
                "<Identification>" + identification + "</Identification>"+
                "<ReviewContent>" + reviewContent + "</ReviewContent>"+
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180316" + "BBSManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchO(buildParams("BBSManager", "SubmitComment",
                "<attributes>" +
                        "<CommunityId>" + commID + "</CommunityId>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<InfoId>" + infoId + "</InfoId>"+
                        "<Identification>" + identification + "</Identification>"+
                        "<ReviewContent>" + reviewContent + "</ReviewContent>"+
                        "</attributes>", sign));
    }

    /**
     * 删除用户评论
     * @param evaluationId
     */
    public Observable<String> deleteComment(String evaluationId){
        // Only the evaluation ID is sent; same BBSManager signing suffix as the other comment
        // calls.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<EvaluationId>" + evaluationId + "</EvaluationId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180316" + "BBSManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchP(buildParams("BBSManager", "DeleteComment",
                "<attributes>" +
                        "<EvaluationId>" + evaluationId + "</EvaluationId>" +
                        "</attributes>", sign));
    }

    /**
     * 评论点赞
     * @param commId
     * @param userId
     * @param type
     * @param evaluationId
     */
    public Observable<String> agreeComment(String commId,String userId,int type,String evaluationId){
        // <EvaluationId> comes first in the XML though it is the last parameter, and type fills
        // <Agree>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<EvaluationId>" + evaluationId + "</EvaluationId>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserId>" + userId + "</UserId>"+
                "<Agree>" + type + "</Agree>"+
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180316" + "BBSManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchQ(buildParams("BBSManager", "AgreeComment",
                "<attributes>" +
                        "<EvaluationId>" + evaluationId + "</EvaluationId>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserId>" + userId + "</UserId>"+
                        "<Agree>" + type + "</Agree>"+
                        "</attributes>", sign));
    }

    /**
     * 邻居堂模块获取
     */
    public Observable<String> getBBSList(String commID,String mobile,int pageIndex,int pageSize){
        // The user is identified by mobile; the Command sent is GetList_th, while the Class is
        // plain BBSManager.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commID + "</CommunityId>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<PageIndex>" + pageIndex + "</PageIndex>"+
                "<PageSize>" + pageSize + "</PageSize>"+
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180316" + "BBSManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchR(buildParams("BBSManager", "GetList_th",
                "<attributes>" +
                        "<CommunityId>" + commID + "</CommunityId>" +
                        "<Mobile>" + mobile + "</Mobile>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>"+
                        "<PageSize>" + pageSize + "</PageSize>"+
                        "</attributes>", sign));
    }

    /**
     * content fills <Title>, phones fills <Content>, imgUrls fills <Images> and username fills
     * <UserID>, in that order in both copies.
     */
    public Observable<String> saveSecondHandInfo(String commId,String content,String phones,String imgUrls,String username){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<Title>" + content + "</Title>" +
                "<Content>" + phones + "</Content>" +
                "<Images>" + imgUrls + "</Images>"+
                "<UserID>" + username + "</UserID>"+
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180316" + "BBSManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchS(buildParams("BBSManager", "SubmitSecondHandInfo_th",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<Title>" + content + "</Title>" +
                        "<Content>" + phones + "</Content>" +
                        "<Images>" + imgUrls + "</Images>"+
                        "<UserID>" + username + "</UserID>"+
                        "</attributes>", sign));
    }


    /**
     * Same multipart recipe as uploadIncidentFiles, with id in <CommID> and Command
     * SaveSecondHandMarketFiles; empty or missing paths are dropped and part indices keep gaps.
     */
    public Observable<String> saveSecondHandMarketFiles(String id, List<String> imagePaths) {

        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<CommID>" + id + "</CommID>" +
                "</attributes>";

        // Signed under QualityManageFiles, the same suffix every file upload in this class uses.
        String sign = SignUtils.sign(params + dateStr + "20160324" + "QualityManageFiles");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (imagePaths!=null&&imagePaths.size()>0){

            for (int i=0;i<imagePaths.size();i++){
                Log.e("filePath",imagePaths.get(i));
                String path = "";
                if (!StringUtils.isEmpty(imagePaths.get(i))){
                    path = imagePaths.get(i);
                }else {
                    // A generated cache path that nothing writes to, so the exists() check that
                    // follows normally skips it.
                    path = AppConfig.getCacheDir()+System.currentTimeMillis()+ DateUtils.randomNumber(6)+".png";
                }

                Log.e("fileName",imagePaths.get(i));

                File file = new File(path);
                if (file.exists()){
                    builder.addFormDataPart("file"+i,file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"),file));
                }
            }
        }



        builder.addFormDataPart("Class","Files");
        builder.addFormDataPart("Command","SaveSecondHandMarketFiles");
        builder.addFormDataPart("Attribute",params);
        builder.addFormDataPart("Mac",sign);



        return StringArrayAdapter.http().create(ApiService.class).uploadFiles(builder.build());
    }

    /**
     * 删除信息
     * @param communityId
     * @param infoId
     * @param userId
     */
    public Observable<String> deleteInfo(String communityId,String infoId,String userId){
        // Community, info and user IDs identify the post; signed and sent under BBSManager.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + communityId + "</CommunityId>" +
                "<InfoId>" + infoId + "</InfoId>" +
                "<UserID>" + userId + "</UserID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180316" + "BBSManager");

        return StringArrayAdapter.http().create(ApiService.class).fetchT(buildParams("BBSManager", "DeleteInfo",
                "<attributes>" +
                        "<CommunityId>" + communityId + "</CommunityId>" +
                        "<InfoId>" + infoId + "</InfoId>" +
                        "<UserID>" + userId + "</UserID>" +
                        "</attributes>", sign));

    }

    /**
     * 获取门禁权限
     * @param commId
     */
    public Observable<String> getKeyDoors(String commId){
        // Signed and sent under the service name Community; loadKeyDoor fetches doors per user
        // under CommunityManager_th.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20170616" + "Community");

        return StringArrayAdapter.http().create(ApiService.class).fetchU(buildParams("Community", "KeyDoors",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>", sign));

    }

    /**
     * 论坛中信息评论后设置已读
     * @param userId
     * @param infoId
     */
    public Observable<String> setInfoRead(String userId,String infoId){
        // infoId is written into <InfoIDs> unchanged; the method does not split or join IDs.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "<InfoIDs>" + infoId + "</InfoIDs>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "SetInfoRead",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<InfoIDs>" + infoId + "</InfoIDs>" +
                        "</attributes>", sign));
    }

    /**
     * 获取公司二手分类
     * @param corpId
     */
    public Observable<String> getSecondHandMarketType(String corpId){
        // The company ID is the only element; signed and sent under TWBBSManager, the service of
        // all second-hand market calls here.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CorpID>" + corpId + "</CorpID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetSecondHandMarketType",
                "<attributes>" +
                        "<CorpID>" + corpId + "</CorpID>" +
                        "</attributes>", sign));
    }


    /**
     * 二手物品列表
     * @param userId
     * @param commId
     * @param typeid
     * @param count
     * @param page
     * @param unshelve 0:审核中1:上架2:审核未通过
     * @param soldOut 下架状态 0:上架 1:下架
     */
    public Observable<String> getSecondHandMarketList(String userId,String commId,String typeid, int count,int page,int unshelve,int soldOut){
        // XML order differs from parameter order: PageSize (count) precedes PageIndex (page), and
        // TypeID follows them; unshelve and soldOut are ints.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserID>" + userId + "</UserID>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<PageSize>" + count + "</PageSize>" +
                "<PageIndex>" + page + "</PageIndex>" +
                "<TypeID>" + typeid + "</TypeID>" +
                "<Unshelve>" + unshelve + "</Unshelve>" +
                "<SoldOut>" + soldOut + "</SoldOut>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetSecondHandMarketList",
                "<attributes>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<PageSize>" + count + "</PageSize>" +
                        "<PageIndex>" + page + "</PageIndex>" +
                        "<TypeID>" + typeid + "</TypeID>" +
                        "<Unshelve>" + unshelve + "</Unshelve>" +
                        "<SoldOut>" + soldOut + "</SoldOut>" +
                        "</attributes>", sign));
    }

    /**
     * 获取二手推荐
     * @param commId
     */
    public Observable<String> getSecondHandMarketRecommend(String commId){
        // One community ID is the whole payload; same TWBBSManager signing suffix.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetSecondHandMarketRecommend",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "</attributes>", sign));
    }

    /**
     * 获取商品详细
     * @param userId
     * @param state
     */
    public Observable<String> getSecondHandMarketDetail(String userId,String state){
        // userId fills <ID> and state fills <UserID>; deleteSecondHandMarketInfo builds the same
        // XML.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<ID>" + userId + "</ID>" +
                "<UserID>" + state + "</UserID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetSecondHandMarketDetail",
                "<attributes>" +
                        "<ID>" + userId + "</ID>" +
                        "<UserID>" + state + "</UserID>" +
                        "</attributes>", sign));
    }

    /**
     * 获取我发布的二手物品列表
     * @param userId
     * @param state
     * @param state2
     */
    public Observable<String> getMyPubSecondHandMarketList(String userId,int state,int state2){
        // state fills <PageSize> and state2 fills <PageIndex>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserID>" + userId + "</UserID>" +
                "<PageSize>" + state + "</PageSize>" +
                "<PageIndex>" + state2 + "</PageIndex>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetMyPubSecondHandMarketList",
                "<attributes>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<PageSize>" + state + "</PageSize>" +
                        "<PageIndex>" + state2 + "</PageIndex>" +
                        "</attributes>", sign));
    }

    /**
     * 保存二手市场信息
     * @param content 标题
     * @param phones  内容
     * @param imgUrls  图片
     * @param username  id
     * @param state  价格
     * @param state2  原价
     * @param state3  成色
     */
    public Observable<String> saveSecondHandMarketInfo(String commId,String userId, String type,String content,String phones,String imgUrls,
                                                               String username,int state,int state2,String state3,String state4,
                                                               int state5,int state6,String state7){
        // Arguments map to elements out of order: state fills <Price>, state2 <OriginalPrice>,
        // state3 <Quality>, state4 <LinkPhone>, state5 <Unshelve>, state6 <SoldOut>, state7
        // <SellerName> and username <ID>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserID>" + userId + "</UserID>" +
                "<TypeID>" + type + "</TypeID>" +
                "<Title>" + content + "</Title>" +
                "<Content>" + phones + "</Content>" +
                "<Images>" + imgUrls + "</Images>"+
                "<ID>" + username + "</ID>"+
                "<Quality>" + state3 + "</Quality>"+
                "<OriginalPrice>" + state2 + "</OriginalPrice>"+
                "<Price>" + state + "</Price>"+
                "<LinkPhone>" + state4 + "</LinkPhone>"+
                "<Unshelve>" + state5 + "</Unshelve>"+
                "<SoldOut>" + state6 + "</SoldOut>"+
                "<SellerName>" + state7 + "</SellerName>"+
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "SaveSecondHandMarketInfo",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<TypeID>" + type + "</TypeID>" +
                        "<Title>" + content + "</Title>" +
                        "<Content>" + phones + "</Content>" +
                        "<Images>" + imgUrls + "</Images>"+
                        "<ID>" + username + "</ID>"+
                        "<Quality>" + state3 + "</Quality>"+
                        "<OriginalPrice>" + state2 + "</OriginalPrice>"+
                        "<Price>" + state + "</Price>"+
                        "<LinkPhone>" + state4 + "</LinkPhone>"+
                        "<Unshelve>" + state5 + "</Unshelve>"+
                        "<SoldOut>" + state6 + "</SoldOut>"+
                        "<SellerName>" + state7 + "</SellerName>"+
                        "</attributes>", sign));
    }

    /**
     * 删除信息
     * @param userId
     * @param state
     */
    public Observable<String> deleteSecondHandMarketInfo(String userId,String state){
        // Same XML as getSecondHandMarketDetail for equal arguments, so both requests carry the
        // same Mac on the same day and differ only in Command.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<ID>" + userId + "</ID>" +
                "<UserID>" + state + "</UserID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "DeleteSecondHandMarketInfo",
                "<attributes>" +
                        "<ID>" + userId + "</ID>" +
                        "<UserID>" + state + "</UserID>" +
                        "</attributes>", sign));
    }

    /**
     * 获取举报信息分类
     * @param commId
     */
    public Observable<String> getReportType(String commId){
        // Uses <CommunityID> with capital ID, as written in both copies.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityID>" + commId + "</CommunityID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetReportType",
                "<attributes>" +
                        "<CommunityID>" + commId + "</CommunityID>" +
                        "</attributes>", sign));
    }

    /**
     * 提交举报信息，可对二手及邻里论坛发表的帖子进行举报
     * @param id
     * @param type 1论坛2二手
     * @param mobile1
     * @param state1
     * @param type2
     * @param imgUrls
     */
    public Observable<String> saveReport(String id,int type,String mobile1,int state1,String type2,String imgUrls){
        // mobile1 fills <ReportUser>, state1 <ReportType> and type2 <ReportReason>; type is an int
        // in <InfoType>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<InfoID>" + id + "</InfoID>" +
                "<InfoType>" + type + "</InfoType>" +
                "<ReportUser>" + mobile1 + "</ReportUser>" +
                "<ReportType>" + state1 + "</ReportType>" +
                "<ReportReason>" + type2 + "</ReportReason>" +
                "<Images>" + imgUrls + "</Images>"+
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "SaveReport",
                "<attributes>" +
                        "<InfoID>" + id + "</InfoID>" +
                        "<InfoType>" + type + "</InfoType>" +
                        "<ReportUser>" + mobile1 + "</ReportUser>" +
                        "<ReportType>" + state1 + "</ReportType>" +
                        "<ReportReason>" + type2 + "</ReportReason>" +
                        "<Images>" + imgUrls + "</Images>"+
                        "</attributes>", sign));
    }

    /**
     * 获取评论列表
     * @param userId
     * @param state
     * @param type
     * @param loadNum
     * @param pageIndex
     */
    public Observable<String> getBBSCommentListByInfo(String userId,String state,int type,int loadNum,int pageIndex){
        // state fills <InfoID>, type is an int in <Type>, and loadNum fills <PageSize> before
        // pageIndex.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserID>" + userId + "</UserID>" +
                "<InfoID>" + state + "</InfoID>" +
                "<Type>" + type + "</Type>" +
                "<PageSize>" + loadNum + "</PageSize>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetCommentList",
                "<attributes>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<InfoID>" + state + "</InfoID>" +
                        "<Type>" + type + "</Type>" +
                        "<PageSize>" + loadNum + "</PageSize>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "</attributes>", sign));
    }

    /**
     * 添加评论
     * @param userId
     * @param state
     * @param id
     * @param type
     * @param state2
     */
    public Observable<String> addComment(String userId,String state,String id,int type,String state2){
        // state fills <Content> and state2 fills <CommentID>; addCommentSimple sends the same
        // Command without <InfoID> and <Type>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserID>" + userId + "</UserID>" +
                "<Content>" + state + "</Content>" +
                "<InfoID>" + id + "</InfoID>" +
                "<Type>" + type + "</Type>" +
                "<CommentID>" + state2 + "</CommentID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "AddComment",
                "<attributes>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<Content>" + state + "</Content>" +
                        "<InfoID>" + id + "</InfoID>" +
                        "<Type>" + type + "</Type>" +
                        "<CommentID>" + state2 + "</CommentID>" +
                        "</attributes>", sign));
    }

    /**
     * 删除评论
     * @param state1
     * @param state2
     * @param type
     */
    public Observable<String> deleteBBSComment(String state1,String state2,int type){
        // state1 fills <ID>, state2 fills <UserID> and the int type fills <IsFollow>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<ID>" + state1 + "</ID>" +
                "<UserID>" + state2 + "</UserID>" +
                "<IsFollow>" + type + "</IsFollow>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "DeleteComment",
                "<attributes>" +
                        "<ID>" + state1 + "</ID>" +
                        "<UserID>" + state2 + "</UserID>" +
                        "<IsFollow>" + type + "</IsFollow>" +
                        "</attributes>", sign));
    }

    /**
     * 给评论点赞与取消
     * @param state1
     * @param state2
     * @param type
     */
    public Observable<String> agreeBBSComment(String state1,String state2,int type){
        // state1 fills <UserID>, state2 <CommentID>, and type is sent in <IsAgree>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserID>" + state1 + "</UserID>" +
                "<CommentID>" + state2 + "</CommentID>" +
                "<IsAgree>" + type + "</IsAgree>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "AgreeComment",
                "<attributes>" +
                        "<UserID>" + state1 + "</UserID>" +
                        "<CommentID>" + state2 + "</CommentID>" +
                        "<IsAgree>" + type + "</IsAgree>" +
                        "</attributes>", sign));
    }

    /**
     * 给信息点赞与取消
     * @param state1
     * @param state2
     * @param type
     */
    public Observable<String> agreeInfo(String state1,String state2,int type){
        // Same shape as agreeBBSComment with <InfoID> in place of <CommentID>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserID>" + state1 + "</UserID>" +
                "<InfoID>" + state2 + "</InfoID>" +
                "<IsAgree>" + type + "</IsAgree>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "AgreeInfo",
                "<attributes>" +
                        "<UserID>" + state1 + "</UserID>" +
                        "<InfoID>" + state2 + "</InfoID>" +
                        "<IsAgree>" + type + "</IsAgree>" +
                        "</attributes>", sign));
    }

    /**
     * 添加评论(回复评论)
     * @param userId
     * @param state
     * @param id
     */
    public Observable<String> addCommentSimple(String userId,String state,String id){
        // Reply variant of addComment: user, content and comment ID only.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserID>" + userId + "</UserID>" +
                "<Content>" + state + "</Content>" +
                "<CommentID>" + id + "</CommentID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "AddComment",
                "<attributes>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<Content>" + state + "</Content>" +
                        "<CommentID>" + id + "</CommentID>" +
                        "</attributes>", sign));
    }

    /**
     * 获取评论的跟贴列表
     * @param id
     * @param loadnum
     * @param pageIndex
     */
    public Observable<String> getCommentFollowList(String id,int loadnum,int pageIndex){
        // id fills <CommentID>; loadnum is the page size and pageIndex the page, both ints.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommentID>" + id + "</CommentID>" +
                "<PageSize>" + loadnum + "</PageSize>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetCommentFollowList",
                "<attributes>" +
                        "<CommentID>" + id + "</CommentID>" +
                        "<PageSize>" + loadnum + "</PageSize>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "</attributes>", sign));
    }

    /**
     * Same multipart recipe as uploadIncidentFiles, but the Attribute also carries <Type>, so the
     * signed XML here has two elements.
     */
    public Observable<String> saveBBSFiles(String id,int type, List<String> imagePaths) {

        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<CommID>" + id + "</CommID>" +
                "<Type>" + type + "</Type>" +
                "</attributes>";

        String sign = SignUtils.sign(params + dateStr + "20160324" + "QualityManageFiles");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (imagePaths!=null&&imagePaths.size()>0){

            for (int i=0;i<imagePaths.size();i++){
                Log.e("filePath",imagePaths.get(i));
                String path = "";
                if (!StringUtils.isEmpty(imagePaths.get(i))){
                    path = imagePaths.get(i);
                }else {
                    path = AppConfig.getCacheDir()+System.currentTimeMillis()+ DateUtils.randomNumber(6)+".png";
                }

                Log.e("fileName",imagePaths.get(i));

                File file = new File(path);
                if (file.exists()){
                    builder.addFormDataPart("file"+i,file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"),file));
                }
            }
        }



        builder.addFormDataPart("Class","Files");
        builder.addFormDataPart("Command","SaveBBSFiles");
        builder.addFormDataPart("Attribute",params);
        builder.addFormDataPart("Mac",sign);



        return StringArrayAdapter.http().create(ApiService.class).uploadFiles(builder.build());
    }

    /**
     * 房屋缴费主页统计
     * @param commId
     * @param roomId
     */
    public Observable<String> getFeesStatisticsZhongJi(String commId,String roomId){
        // For equal arguments the XML matches getRoomFeesHistory's, with the same signing suffix;
        // only the Command differs.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171030" + "FeesManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("FeesManager_th", "GetFeesStatistics_ZhongJi",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "</attributes>", sign));
    }

    public Observable<String> hasUnreadNotice(String commId,String userId){
        // Community and user identify the unread check; signed under CommunityManager.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171028" + "CommunityManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("CommunityManager_th", "HasUnreadNotice",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>", sign));
    }

    /**
     * 获取门禁AccessToken
     *
     * @param phoneNum
     * @param appKey
     * @param appSecret
     * @param context
     */
    public static Observable<String> getAccessToken2(String phoneNum, String appKey, String appSecret, Context context) {
        // Unlike the other methods this request is unsigned: it sends a parameter map describing
        // the device, app and lock SDK to an absolute URL through getByUrl.
        String url = "https://api-iot.tslsmart.com/v0/Auth/GetAccessToken";
        HashMap<String, String> ret1 = new HashMap<>();
        ret1.put("ClientType", "0");
        // Current time in whole seconds: long division drops the milliseconds, so 12345678 ms
        // becomes the text 12345.
        ret1.put("CurrTime", System.currentTimeMillis()/1000 + "");
        ret1.put("EquipmentId", DeviceInfo.getEquipmentId());
        ret1.put("AppVersion", DeviceInfo.getAppVersion(context));
        ret1.put("SDKVersion", TerminusSDK.getInstance(context).getSdkVersion());
        ret1.put("Lan", SignInterceptor.getLocaleTag(context));
        ret1.put("PackageName", context.getPackageName());
        ret1.put("Device", Build.MODEL);
        ret1.put("SystemVersion", Build.VERSION.RELEASE);

        // If getAccessToken throws TerminusCheckException, neither AccessToken nor SDKSource is
        // added; the exception is only logged and the request is still sent.
        try {
            String accessToken = TerminusSDK.getInstance(context).getAccessToken();
            // An empty stored token leaves the AccessToken key out entirely rather than sending it
            // blank.
            if (!TextUtils.isEmpty(accessToken)) {
                ret1.put("AccessToken", accessToken);
            }

            ret1.put("SDKSource", TerminusSDK.getInstance(context).getAppKey());
        } catch (TerminusCheckException e) {
            Logger.logError(e);
        }

        // Added after the try block, so these three keys are present whether or not the SDK calls
        // succeeded.
        ret1.put("AppKey", appKey);
        ret1.put("AppSecret", appSecret);
        ret1.put("Phone", phoneNum);
        return StringArrayAdapter.http().create(ApiService.class).getByUrl(url,ret1);
    }


    //获取用户门禁列表
    public Observable<String> loadKeyDoor(String commId,String userID){
        // Community and user ID select the doors; signed under CommunityManager and sent as
        // CommunityManager_th.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<UserId>" + userID + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20171028" + "CommunityManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("CommunityManager_th", "LoadKeyDoor",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<UserId>" + userID + "</UserId>" +
                        "</attributes>", sign));
    }

    /**
     * 生成订单(微信)
     * @param commId
     * @param feeIds
     * @param custId
     */
    public Observable<String> getWeixinPayOrder(String commId,String feeIds,String custId){
        // For equal arguments the XML matches generateAlipayOrder's; the signing suffix WeiXinPay
        // makes the Mac differ.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<FeesIds>" + feeIds + "</FeesIds>" +
                "<CustID>" + custId + "</CustID>" +
                "</attributes>"
                ;
        sign = sign.trim();
        sign = sign + dateStr + "20160804" + "WeiXinPay";
        sign = SignUtils.sign(sign);
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("WeiXinPay", "GenerateOrder",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<FeesIds>" + feeIds + "</FeesIds>" +
                        "<CustID>" + custId + "</CustID>" +
                        "</attributes>"
                , sign));
    }

    /**
     * <AndroidPackageName> is added only when packageName differs from the literal below; for that
     * literal the XML is just <Empty></Empty>, the same as getCityList's, so both then compute the
     * same Mac.
     */
    public Observable<String> getCityListByPackage(String packageName){
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder params = new StringBuilder();
        params.append("<attributes>");
        params.append("<Empty>");
        params.append("</Empty>");
        // equals is called on the literal, so a null packageName does not throw; it counts as
        // different, and StringBuilder appends it as the text null.
        if(!"tw.cust.android".equals(packageName)){
            params.append("<AndroidPackageName>");
            params.append(packageName);
            params.append("</AndroidPackageName>");
        }
        params.append("</attributes>");
        // The builder is converted twice, once to sign and once to send; nothing is appended in
        // between, so both copies are identical.
        String sign = params.toString();
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20160803" + "Location");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Location", "GetCityList_new",params.toString() , sign));
    }

    /**
     * Same package rule as getCityListByPackage, with <City> written after the optional package
     * element; a null city is appended as the text null.
     */
    public Observable<String> getCommList(String city,String packageName){
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder params = new StringBuilder();
        params.append("<attributes>");
        params.append("<Empty>");
        params.append("</Empty>");
        if(!"tw.cust.android".equals(packageName)){
            params.append("<AndroidPackageName>");
            params.append(packageName);
            params.append("</AndroidPackageName>");
        }
        params.append("<City>").append(city).append("</City>");
        params.append("</attributes>");
        String sign = params.toString();
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20160803" + "Location");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Location", "GetCommList_new",params.toString() , sign));
    }

    //删除用户接口
    public Observable<String> deleteAccount(String phone){
        // One mobile number is the whole payload; the single params string is both signed and sent
        // under Register_th.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes>" +
                "<Empty>" +
                "</Empty>" +
                "<Mobile>" + phone + "</Mobile>" +
                "</attributes>";
        params = params.trim();
        String sign = SignUtils.sign(params + dateStr + "20171024" + "Register");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Register_th", "DeleteAccount",params,sign));
    }

    /**
     * 开票历史列表
     * @param commId
     * @param user
     * @param startIndex
     * @param count
     * @param isBillng
     * @param roomID
     */
    public static Observable<String> getBillingHistory(String commId, String user, int startIndex, int count, String isBillng,String roomID) {

        // The XML and signing text built here do not enter the request; what is sent is the JSON
        // body below.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommID>" + commId + "</CommID>" +
                "<UserID>" + user + "</UserID>" +
                "<PageSize>" + count + "</PageSize>" +
                "<PageIndex>" + startIndex + "</PageIndex>" +
                "<Invoiced>" + isBillng + "</Invoiced>" +
                "<RoomID>" + roomID + "</RoomID>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20190523" + "EInvoiceManage_JF";

        // The JSON body carries only CommID, CustID and RoomID, with user sent under the key
        // CustID; the action is picked by a query parameter on the e-invoice path.
        Map<String,String> map = new HashMap<>();
        map.put("CommID", commId);
        map.put("CustID", user);
        map.put("RoomID", roomID);
        return StringArrayAdapter.http().create(ApiService.class).postWithFile(
                serviceUrl+"EInvoiceCallBack/EInvoice_ND.ashx?action=BillingHisList",
                toJsonBody(map));
    }

    /**
     * 待开票列表(post)
     * @param communityId
     * @param custID
     * @param startIndex
     * @param count
     * @param receiptStatus
     * @param roomID
     */
    public static Observable<String> getPendingInvoiceList(String communityId, String custID, int startIndex, int count,String receiptStatus,String roomID) {

        // The charge window always runs from a fixed start date to today, formatted yyyy-MM-dd
        // from the current time, so every pending charge up to today falls inside it.
        Map<String,String> map = new HashMap<>();
        map.put("CommID", communityId);
        map.put("CustID", custID);
        map.put("RoomID", roomID);
        map.put("ChargeStartDate", "2000-01-01");
        map.put("ChargeEndDate", DateUtils.format(System.currentTimeMillis(),"yyyy-MM-dd"));

        return StringArrayAdapter.http().create(ApiService.class).postWithFile(
                serviceUrl+"EInvoiceCallBack/EInvoice_ND.ashx?action=PendingInvoiceList",
                toJsonBody(map));
    }


    /**
     * 查可开票金额
     * @param communityId
     * @param custID
     */
    public static Observable<String> getCanInvoiceAmount(String communityId, String custID) {
        // custID fills <ReceID>; unlike the JSON e-invoice calls around it, this one is signed
        // with EncryptUtils and sent through the usual Class and Command map.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommID>" + communityId + "</CommID>" +
                "<ReceID>" + custID + "</ReceID>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20190523" + "EInvoiceManage_JF";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("EInvoiceManage_JF", "GetCanInvioceAmount",
                "<attributes>" +
                        "<CommID>" + communityId + "</CommID>" +
                        "<ReceID>" + custID + "</ReceID>" +
                        "</attributes>"
                , sign));
    }


    /**
     * 发票开票（post）
     * @param commId
     * @param invoiced
     * @param custID
     * @param purchaserName
     * @param purchaserTaxNo
     * @param roomID
     * @param purchaserBankName
     * @param purchaserBankAccount
     * @param purchaserTel
     * @param purchaserEmail
     * @param purchaserAddress
     * @param remark
     */
    public static Observable<String> runBilling(String commId, String invoiced, String custID, String purchaserName, String purchaserTaxNo,
                                                String roomID, String purchaserBankName, String purchaserBankAccount, String purchaserTel,
                                                String purchaserEmail, String purchaserAddress, String remark) {
        // The customer ID in invoiceMain comes from the stored house record, not from the custID
        // argument; the invoice lines come from invoiced, a JSON array string.
        HousesBean housesBean = userModel.loadHousesBean();
        Map<String,Object> map = new HashMap<>();
        JSONObject invoiceMain = new JSONObject();
        // A JSONException is only logged; fields put before it stay in invoiceMain and the request
        // is still sent.
        try {
            invoiceMain.put("CommID",commId);
            invoiceMain.put("CustID",housesBean.getCustID());
            invoiceMain.put("PurchaserTaxNo",purchaserTaxNo);
            invoiceMain.put("PurchaserAddress",purchaserAddress);
            invoiceMain.put("PurchaserBankName",purchaserBankName);
            invoiceMain.put("PurchaserBankAccount",purchaserBankAccount);
            invoiceMain.put("PurchaserEmail",purchaserEmail);
            invoiceMain.put("PurchaserName",purchaserName);
            invoiceMain.put("PurchaserTel",purchaserTel);
            invoiceMain.put("Remark",remark);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        // The org.json object is reparsed from its text into a fastjson object, so both entries of
        // the map are fastjson structures when Gson serialises them.
        map.put("invoiceMain",com.alibaba.fastjson.JSONObject.parseObject(invoiceMain.toString()));
        map.put("invoiceDetails", com.alibaba.fastjson.JSONArray.parseArray(invoiced));

        return StringArrayAdapter.http().create(ApiService.class).postWithFile(
                serviceUrl+"EInvoiceCallBack/EInvoice_ND.ashx?action=RunBilling",
                toJsonBodyObject(map));
    }

    /**
     * 查业主默认开票信息(post)
     * @param custId
     */
    public static Observable<String> getPurchaserInfo(String custId) {

        // Looks up the default purchaser details for one customer ID, posted as a one-key JSON
        // body.
        Map<String,String> map = new HashMap<>();
        map.put("CustID", custId);

        return StringArrayAdapter.http().create(ApiService.class).postWithFile(
                serviceUrl+"EInvoiceCallBack/EInvoice_ND.ashx?action=PurchaserInfoByCust",
                toJsonBody(map));
    }

    /**
     * 查业主发票信息(post)
     * @param invoiceId
     */
    public static Observable<String> getBillingHistoryDetail(String invoiceId) {

        // One invoice ID is posted as JSON to the detail action of the e-invoice path.
        Map<String,String> map = new HashMap<>();
        map.put("InvoiceId", invoiceId);

        return StringArrayAdapter.http().create(ApiService.class).postWithFile(
                serviceUrl+"EInvoiceCallBack/EInvoice_ND.ashx?action=BillingHisDetail",
                toJsonBody(map));

    }

    /**
     * 获取自定义的url
     */
    public static Observable<String> getCustomUrl(String url){
        // Sends a platform marker and the app's package name to whatever URL the caller supplies,
        // with no signing.
        Map<String,String> maps = new HashMap<>();
        maps.put("platform","android");
        maps.put("packageName", App.getApplication().getPackageName());
        return StringArrayAdapter.http().create(ApiService.class).getByUrl(
                url,maps);
    }

    /**
     * 获取公司二手推荐类目
     * @param commId
     */
    public static Observable<String> getSecondHandTopRecommendType(String commId){
        // Page 1 and size 10 are fixed, so only the first ten recommended types are requested.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + commId + "</CommunityId>" +
                "<PageIndex>" + 1 + "</PageIndex>" +
                "<PageSize>" + 10 + "</PageSize>" +
                "</attributes>";
        sign = sign.trim();
        sign = SignUtils.sign(sign + dateStr + "20180327" + "TWBBSManager");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("TWBBSManager", "GetSecondHandMarketTopRecommendType",
                "<attributes>" +
                        "<CommunityId>" + commId + "</CommunityId>" +
                        "<PageIndex>" + 1 + "</PageIndex>" +
                        "<PageSize>" + 10 + "</PageSize>" +
                        "</attributes>", sign));
    }

    /**
     * 收藏与取消收藏
     * @param userID
     * @param resourcesID
     * @param bussID
     */
    public static Observable<String> setResourcesCollection(String userID, String resourcesID,String bussID){
        // Signed with EncryptUtils under ResourcesDetails and sent via requestB, the same pair
        // addGoodsToShopCar uses.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + userID + "</UserId>" +
                "<ResourcesID>" + resourcesID + "</ResourcesID>" +
                "<BussId>" + bussID + "</BussId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161103" + "ResourcesDetails";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestB(buildParams("ResourcesDetails", "SetResourcesCollection",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + userID + "</UserId>" +
                        "<ResourcesID>" + resourcesID + "</ResourcesID>" +
                        "<BussId>" + bussID + "</BussId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 添加商品到购物车
     * @param userId
     * @param goodsId
     * @param bussId
     * @param corpId
     * @param propertysId
     * @param specId
     * @param num
     */
    public static Observable<String> addGoodsToShopCar(String userId, String goodsId, String bussId, int corpId, String propertysId, String specId, long num) {
        // goodsId fills <ResourcesID>; num is a long and corpId an int, both written as decimal
        // text without a decimal point.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "<ResourcesID>" + goodsId + "</ResourcesID>" +
                "<BussId>" + bussId + "</BussId>" +
                "<CorpID>" + corpId + "</CorpID>" +
                "<PropertysId>" + propertysId + "</PropertysId>" +
                "<SpecId>" + specId + "</SpecId>" +
                "<Number>" + num + "</Number>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161103" + "ResourcesDetails";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestB(buildParams("ResourcesDetails", "AddGoodsToShopCar_cc",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<ResourcesID>" + goodsId + "</ResourcesID>" +
                        "<BussId>" + bussId + "</BussId>" +
                        "<CorpID>" + corpId + "</CorpID>" +
                        "<PropertysId>" + propertysId + "</PropertysId>" +
                        "<SpecId>" + specId + "</SpecId>" +
                        "<Number>" + num + "</Number>" +
                        "</attributes>"
                , sign));
    }



    /**
     * 获取资源详情
     */
    public static Observable<String> getResourcesDetailsModel(String resourcesID){
        // The resource ID, after an empty <Empty> element, is the whole payload.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<ResourcesID>" + resourcesID + "</ResourcesID>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161103" + "ResourcesDetails";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ResourcesDetails", "GetResourcesDetailsModel",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<ResourcesID>" + resourcesID + "</ResourcesID>" +
                        "</attributes>"
                , sign));
    }

    /**
     * getShoppingCar and deleteAllShoppingCar build the same XML with the same suffix, so for the
     * same user on the same day they carry the same Mac.
     */
    public static Observable<String> getShoppingCar(String userId){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161121" + "ShoppingCar";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ShoppingCar", "GetShoppingCar",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 修改购物车数量
     * @param userId
     * @param shopCarId
     * @param num
     */
    public static Observable<String> updateShoppingCarDetailedNum(String userId, String shopCarId, int num) {

        // num is an int sent as given; a zero or negative count is not rejected here.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + userId + "</UserId>" +
                "<Id>" + shopCarId + "</Id>" +
                "<Number>" + num + "</Number>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161121" + "ShoppingCar";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ShoppingCar", "UpdateShoppingCarDetailedNum",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<Id>" + shopCarId + "</Id>" +
                        "<Number>" + num + "</Number>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 购物车中删除一个商品
     * @param userId
     * @param shopCarDetailedId
     */
    public static Observable<String> deleteShoppingCarDetailed(String userId, String shopCarDetailedId) {
        // User and cart-line ID identify the item to delete.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + userId + "</UserId>" +
                "<Id>" + shopCarDetailedId + "</Id>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161121" + "ShoppingCar";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ShoppingCar", "DelShoppingCarDetailed",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<Id>" + shopCarDetailedId + "</Id>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 清空购物车
     * @param userId
     */
    public static Observable<String> deleteAllShoppingCar(String userId)
    {
        // Clears the whole cart for one user; only the Command separates it from getShoppingCar.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161121" + "ShoppingCar";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ShoppingCar", "DelShoppingCarAll",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取默认地址信息
     * @param userId
     */
    public static Observable<String> getUserAddressIsDefault(String userId) {
        // Signed under UserAddress with EncryptUtils, while updateUserAddressIsDefault and
        // deleteUserAddress sign the same service name with SignUtils.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161123" + "UserAddress";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("UserAddress", "GetUserAddressIsDefault",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>"
                , sign));
    }

    public static Observable<String> getFreightByShopCar(String province, String shopCarIds) {
        // Element order is Shoppings then Province, the reverse of the parameter order.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Shoppings>" + shopCarIds + "</Shoppings>" +
                "<Province>" + province + "</Province>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "202007221852" + "PMSFreight";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSFreight", "GetFreightBYShopCar",
                "<attributes>" +
                        "<Shoppings>" + shopCarIds + "</Shoppings>" +
                        "<Province>" + province + "</Province>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取地址列表
     * @param userId
     */
    public static Observable<String> getUserAddressCc(String userId)
    {
        // Signed under ResourcesDetails, like the other address calls ending in _cc.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161103" + "ResourcesDetails";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ResourcesDetails", "GetUserAddress_cc",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 保存或更新用户地址
     * @param userId
     * @param name
     * @param phone
     * @param province
     * @param address
     * @param addressId
     */
    public static Observable<String> setUserAddress(String userId, String name, String phone, String province, String address, String addressId) {
        // Only addressId is blanked when empty, so with no address ID the element is sent empty;
        // every other field is sent as given.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>"
                + "<UserId>" + userId + "</UserId>"
                + "<UserName>" + name + "</UserName>"
                + "<Mobile>" + phone + "</Mobile>"
                + "<Province>" + province + "</Province>"
                + "<Address>" + address + "</Address>"
                + "<AddressId>" + (StringUtils.isEmpty(addressId) ? "" : addressId) + "</AddressId>"
                + "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161103" + "ResourcesDetails";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ResourcesDetails", "SetUserAddress_cc",
                "<attributes>"
                        + "<UserId>" + userId + "</UserId>"
                        + "<UserName>" + name + "</UserName>"
                        + "<Mobile>" + phone + "</Mobile>"
                        + "<Province>" + province + "</Province>"
                        + "<Address>" + address + "</Address>"
                        + "<AddressId>" + (StringUtils.isEmpty(addressId) ? "" : addressId) + "</AddressId>"
                        + "</attributes>"
                , sign));
    }

    /**
     * 获取用户默认地址
     * @param userId
     * @param roomID
     */
    public static Observable<String> getUserDefaultAddress(String userId, String roomID) {
        // Uses <RoomId> with a lower-case d, as written in both copies.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "<RoomId>" + roomID + "</RoomId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161103" + "ResourcesDetails";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ResourcesDetails", "GetUserDefaultAddress",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<RoomId>" + roomID + "</RoomId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 更新默认地址
     * @param addressId
     */
    public static Observable<String> updateUserAddressIsDefault(String addressId) {
        // For equal IDs the XML matches deleteUserAddress's, so the two share a Mac and differ
        // only in Command.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<Id>" + addressId + "</Id>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161123" + "UserAddress";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("UserAddress", "UpdateUserAddressIsDefault",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<Id>" + addressId + "</Id>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 删除其他地址
     * @param addressId
     */
    public static Observable<String> deleteUserAddress(String addressId) {
        // Same XML as updateUserAddressIsDefault; Command DelUserAddress selects the deletion.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<Id>" + addressId + "</Id>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161123" + "UserAddress";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("UserAddress", "DelUserAddress",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<Id>" + addressId + "</Id>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取商家配送方式列表
     * @param bizId
     */
    public static Observable<String> getBusinessDispatchingType(String bizId) {
        // The signing suffix is _BusinessCorp while the Class sent is BusinessCorp; the two
        // strings are set separately.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<BusinessId>" + bizId + "</BusinessId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "202007131638" + "_BusinessCorp";
        sign = EncryptUtils.encrypt(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("BusinessCorp", "BussinessDispatchingType",
                "<attributes>" +
                        "<BusinessId>" + bizId + "</BusinessId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取订单列表
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param isDeliver 是否配送
     * @param isPay     是否支付
     * @param handleState 订单状态
     * @param isReceive 是否签收
     */
    public static Observable<String> getOrders(String userId, int pageIndex,int pageSize, String isDeliver, String isPay, String handleState, String isReceive) {
        // Built once in a StringBuilder and both signed and sent from that single string; the page
        // numbers are ints and the four filters are strings passed through unchanged.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder sign = new StringBuilder();
        sign.append("<attributes>");
        sign.append("<Empty>");
        sign.append("</Empty>");
        sign.append("<UserId>");
        sign.append(userId);
        sign.append("</UserId>");
        sign.append("<PageIndex>");
        sign.append( pageIndex);
        sign.append("</PageIndex>");
        sign.append("<PageSize>");
        sign.append( pageSize );
        sign.append("</PageSize>");
        sign.append("<IsDeliver>");
        sign.append(isDeliver);
        sign.append("</IsDeliver>");
        sign.append("<IsPay>");
        sign.append(isPay);
        sign.append("</IsPay>");
        sign.append("<HandleState>");
        sign.append(handleState);
        sign.append("</HandleState>");
        sign.append("<IsReceive>");
        sign.append(isReceive);
        sign.append("</IsReceive>");
        // 已收货的订单只查未评价的
        if("已收货".equals(isReceive)){
            sign.append("<IsEvaluated>");
            sign.append(0);
            sign.append("</IsEvaluated>");
        }
        sign.append("</attributes>");
        // The trimmed string is the one signed and also the one sent, so there is no second copy
        // to keep equal.
        String params = sign.toString().trim();
        String allSign = SignUtils.sign(params+ dateStr + "20161203" + "Orders");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "GetORdersAll_New",
                params, allSign));
    }

    /**
     * 获取订单详情
     * @param orderId
     */
    public static Observable<String> getOrderDetailById(String orderId) {
        // Same receipt-code element as getOrderDetail, without <UserId>.
        String dateStr =DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<ReceiptCode>" + orderId + "</ReceiptCode>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161203" + "Orders";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "GetOrderDetail",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<ReceiptCode>" + orderId + "</ReceiptCode>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取配送信息
     * @param orderId
     */
    public static Observable<String> getDistributionInfo(String orderId)
    {
        // Signed with SignUtils under _BusinessCorp, like getCourierCompany, while
        // getBusinessDispatchingType uses EncryptUtils for the same suffix.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "202007131638" + "_BusinessCorp";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("BusinessCorp", "DistributionInfo",
                "<attributes>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 确认收货
     * @param receiptCode
     */
    public static Observable<String> updateChargeHandleState(String receiptCode){
        // Same XML as getOrderDetailById for the same code; only the Command differs.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<ReceiptCode>" + receiptCode + "</ReceiptCode>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161203" + "Orders";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "UpdateChargeHandleState",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<ReceiptCode>" + receiptCode + "</ReceiptCode>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取订单详情
     * @param id
     */
    public static Observable<String> queryOrderDetail(String id){
        // id fills <Id>; signed under Orders.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Id>" + id + "</Id>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161203" + "Orders";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "QueryOrderDetail",
                "<attributes>" +
                        "<Id>" + id + "</Id>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 删除订单
     * @param receiptCode
     * @param corpID
     */
    public static Observable<String> deleteChargeReceipt(String receiptCode,int corpID) {
        // corpID is an int written into <CorpId>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<ReceiptCode>" + receiptCode + "</ReceiptCode>" +
                "<CorpId>" + corpID + "</CorpId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161203" + "Orders";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "DelChargeReceipt_New",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<ReceiptCode>" + receiptCode + "</ReceiptCode>" +
                        "<CorpId>" + corpID + "</CorpId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 申请退货
     * @param orderId
     * @param reason
     * @param explain
     * @param imgs
     */
    public static Observable<String> returnRequest(String orderId, String reason, String explain, String imgs) {
        // Reason, explanation and image references are sent as given under PMSSalesReturn.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "<Reason>" + reason + "</Reason>" +
                "<Explain>" + explain + "</Explain>" +
                "<Imgs>" + imgs + "</Imgs>" +

                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "202007211029" + "PMSSalesReturn";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSSalesReturn", "ReturnRequest",
                "<attributes>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                        "<Reason>" + reason + "</Reason>" +
                        "<Explain>" + explain + "</Explain>" +
                        "<Imgs>" + imgs + "</Imgs>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取退货申请列表
     * @param orderId
     */
    public static Observable<String> getReturnInfoList(String orderId){
        // Order ID is the whole payload; shares the PMSSalesReturn suffix.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "202007211029" + "PMSSalesReturn";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSSalesReturn", "ReturnInfoList",
                "<attributes>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 提交退货单
     * @param orderId
     * @param time
     * @param retreatC
     * @param retreatN
     */
    public static Observable<String> salesReturn(String orderId, String time, String retreatC, String retreatN)
    {
        // retreatC fills <RetreatCourierNumber> and retreatN fills <RetreatExpressName>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<OrderId>" + orderId + "</OrderId>" +
                "<Time>" + time + "</Time>" +
                "<RetreatCourierNumber>" + retreatC + "</RetreatCourierNumber>" +
                "<RetreatExpressName>" + retreatN + "</RetreatExpressName>" +

                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "202007211029" + "PMSSalesReturn";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSSalesReturn", "SalesReturn",
                "<attributes>" +
                        "<OrderId>" + orderId + "</OrderId>" +
                        "<Time>" + time + "</Time>" +
                        "<RetreatCourierNumber>" + retreatC + "</RetreatCourierNumber>" +
                        "<RetreatExpressName>" + retreatN + "</RetreatExpressName>" +
                        "</attributes>"
                , sign));
    }


    /**
     * 查快递公司
     * @param courierNumber
     */
    public static Observable<String> getCourierCompany(String courierNumber) {
        // courierNumber goes into <ExpressName>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<ExpressName>" + courierNumber + "</ExpressName>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "202007131638" + "_BusinessCorp";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("BusinessCorp", "CourierCompany",
                "<attributes>" +
                        "<ExpressName>" + courierNumber + "</ExpressName>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取用户收藏信息
     * @param userId
     * @param startIndex
     */
    public static Observable<String> getResourcesCollection(String userId, int startIndex){
        // <ResourcesName> is always empty and the page size is fixed at 10, so only the page index
        // varies.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "<ResourcesName>" + "" + "</ResourcesName>" +
                "<PageIndex>" + startIndex + "</PageIndex>" +
                "<PageSize>" + 10 + "</PageSize>" +

                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161103" + "ResourcesDetails";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ResourcesDetails", "GetResourcesCollection",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "<ResourcesName>" + "" + "</ResourcesName>" +
                        "<PageIndex>" + startIndex + "</PageIndex>" +
                        "<PageSize>" + 10 + "</PageSize>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 删除收藏
     * @param ids
     */
    public static Observable<String> deleteResourcesCollection(String ids) {
        // ids fills <Id> as one string.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Id>" + ids + "</Id>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161103" + "ResourcesDetails";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("ResourcesDetails", "DelResourcesCollection",
                "<attributes>" +
                        "<Id>" + ids + "</Id>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 添加商品评论
     * @param strEvaluation
     */
    public static Observable<String> insertCommodityEvaluation(String strEvaluation)
    {
        // The root element here is <EvaluationList>, not <attributes>, and its content is the
        // caller's string inserted verbatim, so the caller supplies the inner XML.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<EvaluationList>" +
                strEvaluation +
                "</EvaluationList>";
        sign = sign.trim();
        sign = sign + dateStr + "20161203" + "Orders";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "InsertResourcesCommodityEvaluation_New",
                "<EvaluationList>" +
                        strEvaluation +
                "</EvaluationList>"
                , sign));
    }

    /**
     * Each bitmap is written to a new PNG path in the cache directory and that file is uploaded.
     */
    public static Observable<String> uploadIncidentImages(List<Bitmap> bitmaps, String commId) {
        String dateStr = DateUtils.format("yyyyMMdd");

        String params = "<attributes>" +
                "<CommID>" + commId + "</CommID>" +
                "</attributes>";

        // Signed with EncryptUtils.encrypt, whereas uploadIncidentFiles signs the same Command's
        // attribute with SignUtils.sign.
        String sign = EncryptUtils.encrypt(params + dateStr + "20160324" + "QualityManageFiles");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (bitmaps!=null&&bitmaps.size()>0){
            for (int i=0;i<bitmaps.size();i++){
                // The millisecond timestamp plus DateUtils.randomNumber(6) lets paths made within
                // one millisecond still differ.
                String path = AppConfig.getCacheDir()+System.currentTimeMillis()+ DateUtils.randomNumber(6)+".png";
                // A bitmap that saveBitmap fails to write is skipped, and its index is still used,
                // so part names can have gaps.
                if (ImageFileUtils.saveBitmap(path,bitmaps.get(i))){
                    File file = new File(path);
                    if (file.exists()){
                        builder.addFormDataPart("file"+i,file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"),file));
                    }
                }
            }
        }

        builder.addFormDataPart("Class","Files");
        builder.addFormDataPart("Command","SaveIncidentAcceptFiles");
        builder.addFormDataPart("Attribute",params);
        builder.addFormDataPart("Mac",sign);

        return StringArrayAdapter.http().create(ApiService.class).uploadFiles(builder.build());
    }

    /**
     * 房屋走访列表
     * @param userId
     * @param commId
     */
    public static Observable<String> getQuestionnaires(String userId,String commId){
        // The XML is one literal with no whitespace; it is signed via EncryptUtils and sent
        // unchanged.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><UserId>"+userId+"</UserId><CommunityId>"+commId+"</CommunityId></attributes>";

        String sign = EncryptUtils.encrypt(params + dateStr + "20191209" + "PMSAppVisit");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppVisit", "GetQuestionnaires",params,sign));
    }

    /**
     * 房屋走访详情
     * @param taskId
     * @param roomId
     * @param commId
     */
    public static Observable<String> getQuestionnaireDetail(String taskId,String roomId,String commId){
        // Task, room and community IDs identify one questionnaire.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><TaskId>"+taskId+"</TaskId><RoomID>"+roomId+"</RoomID><CommunityId>"+commId+"</CommunityId></attributes>";

        String sign = EncryptUtils.encrypt(params + dateStr + "20191209" + "PMSAppVisit");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppVisit", "GetQuestionnaireDetail",params,sign));
    }

    /**
     * 走访对象关系获取
     * @param commId
     */
    public static Observable<String> getRelation(String commId){
        // Community ID is the whole payload; same PMSAppVisit suffix.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commId+"</CommunityId></attributes>";

        String sign = EncryptUtils.encrypt(params + dateStr + "20191209" + "PMSAppVisit");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppVisit", "GetRelation",params,sign));
    }

    public static Observable<String> saveQuestion(String detailId, String name,String relationLabel,String mobile,String commId,String info,String header){
        // Only header is blanked when empty; info goes into <Data> verbatim, so any markup in it
        // becomes part of the XML.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder builder = new StringBuilder();
        builder.append("<attributes><CommunityId>").append( commId).append("</CommunityId><DetailID>");
        builder.append(detailId).append("</DetailID><InterviewedObject>").append( name).append("</InterviewedObject><InterviewedMobile>");
        builder.append( mobile ).append( "</InterviewedMobile><Relation>").append( relationLabel).append( "</Relation><Data>");
        builder.append( info ).append( "</Data><SignatureImg>");
        builder.append(StringUtils.isEmpty(header)?"":header).append( "</SignatureImg></attributes>");
        String params = builder.toString();

        String sign = EncryptUtils.encrypt(params + dateStr + "20191209" + "PMSAppVisit");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppVisit", "SaveQuestion_v2",params,sign));
    }

    /**
     *  高品质样板房(列表)
     * @param commId
     * @param mode
     * @param pageIndex
     * @param pageSize
     */
    public static Observable<String> getQualityRooms(String commId,int mode,int pageIndex,int pageSize ){
        // mode fills <Homepage>; the signing input puts GWAppRentalManage before the fixed string,
        // the order every GWAppRentalManage method here uses.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commId
                +"</CommunityId><Homepage>"+mode +"</Homepage><PageIndex>"+pageIndex+"</PageIndex><PageSize>"+pageSize+"</PageSize></attributes>";

        String sign = params + dateStr + "GWAppRentalManage" + "20200326";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppRentalManage", "GetQualityRooms",params,sign));
    }

    /**
     *  长租公寓(推荐房源)(列表)
     * @param commId
     * @param mode
     * @param pageIndex
     * @param pageSize
     */
    public static Observable<String> getRecommendRooms(String commId,int mode,int pageIndex,int pageSize ){
        // Same XML as getQualityRooms; only the Command differs, so equal arguments give the same
        // Mac.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commId
                +"</CommunityId><Homepage>"+mode +"</Homepage><PageIndex>"+pageIndex+"</PageIndex><PageSize>"+pageSize+"</PageSize></attributes>";
        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppRentalManage", "GetRecommendRooms",params,sign));
    }

    /**
     *  长租公寓轮播图
     * @param commId
     */
    public static Observable<String> getRotation(String commId ){
        // One community ID; same reversed-order signing as the other rental calls.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commId
                +"</CommunityId></attributes>";
        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");
        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppRentalManage", "GetRotation",params,sign));
    }

    /**
     *  长租公寓(获取标签列表)
     * @param commId
     * @param bussType
     */
    public Observable<String> getTagSetting(String commId,String bussType ){
        // bussType fills <BussType> after the community ID.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commId
                +"</CommunityId><BussType>"+bussType+"</BussType></attributes>";
        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");
        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppRentalManage", "GetTagSetting",params,sign));
    }

    /**
     *  长租公寓(新增房源)
     */
    public Observable<String> addRentInfo(String title,
                                                  String adress,
                                                  String userID,
                                                  String commID,
                                                  String area,
                                                  String roomType,
                                                  String orientation,
                                                  String floor,
                                                  String totalFloor,
                                                  String bussType,
                                                  String renovation,
                                                  String amount,
                                                  String linkMan,
                                                  String mobile,
                                                  int sex,
                                                  int elevtorType,
                                                  String imgs,
                                                  String bedroomCount,
                                                  String hallCount,
                                                  String kitchenCount,
                                                  String balconyCount,
                                                  String describe,
                                                  String features){

        // Title, address, description and tags are blanked when empty; every other field is
        // appended as given, so a null there becomes the text null.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder builder = new StringBuilder();

        // This fixed order is also the signed order; balconyCount is written into <BathRooms> and
        // roomType into <BuildingType>.
        builder.append("<attributes><Title>").append( StringUtils.isEmpty(title)?"":title).append("</Title>");
        builder.append("<Address>").append( StringUtils.isEmpty(adress)?"":adress).append("</Address><UserID>").append( userID).append("</UserID><CommunityId>");
        builder.append( commID ).append( "</CommunityId><BuildingArea>").append( area).append( "</BuildingArea><BuildingType>");
        builder.append( roomType ).append( "</BuildingType><Orientation>").append( orientation ).append( "</Orientation><Floor>");
        builder.append( floor ).append( "</Floor><FloorCount>").append( totalFloor).append( "</FloorCount><BussType>");
        builder.append( bussType ).append( "</BussType><Renovation>").append( renovation ).append( "</Renovation><Amount>");
        builder.append( amount ).append( "</Amount><Linkman>").append( linkMan).append( "</Linkman><LinkmanTel>");
        builder.append( mobile ).append( "</LinkmanTel><LinkmanSex>").append( sex ).append( "</LinkmanSex><HasElevator>");
        builder.append( elevtorType ).append( "</HasElevator><Imgs>").append( imgs ).append( "</Imgs><BedRooms>");
        builder.append( bedroomCount ).append( "</BedRooms><LivingRooms>").append( hallCount ).append(  "</LivingRooms><KitchenRooms>");
        builder.append( kitchenCount ).append( "</KitchenRooms><BathRooms>").append( balconyCount ).append( "</BathRooms><Description>");
        builder.append( StringUtils.isEmpty(describe)?"":describe ).append( "</Description><Tags>").append( StringUtils.isEmpty(features)?"":features ).append( "</Tags>");
        builder.append( "</attributes>");

        String params = builder.toString().trim();

        String sign = params + dateStr + "GWAppRentalManage" + "20200326";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("GWAppRentalManage", "AddRentInfo",params,sign));
    }

    /**
     *  长租公寓(更新房源)
     */
    public Observable<String> updateRentInfo(String rentId,
                                                  String title,
                                                  String adress,
                                                  String userID,
                                                  String commID,
                                                  String area,
                                                  String roomType,
                                                  String orientation,
                                                  String floor,
                                                  String totalFloor,
                                                  String bussType,
                                                  String renovation,
                                                  String amount,
                                                  String linkMan,
                                                  String mobile,
                                                  int sex,
                                                  int elevtorType,
                                                  String imgs,
                                                  String bedroomCount,
                                                  String hallCount,
                                                  String kitchenCount,
                                                  String balconyCount,
                                                  String describe,
                                                  String features){

        // Identical to addRentInfo except that <ID> holding rentId comes first and the Command is
        // UpdateRentInfo.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><ID>").append(rentId).append("</ID>");
        builder.append("<Title>").append( StringUtils.isEmpty(title)?"":title).append("</Title>");
        builder.append("<Address>").append( StringUtils.isEmpty(adress)?"":adress).append("</Address><UserID>").append( userID).append("</UserID><CommunityId>");
        builder.append( commID ).append( "</CommunityId><BuildingArea>").append( area).append( "</BuildingArea><BuildingType>");
        builder.append( roomType ).append( "</BuildingType><Orientation>").append( orientation ).append( "</Orientation><Floor>");
        builder.append( floor ).append( "</Floor><FloorCount>").append( totalFloor).append( "</FloorCount><BussType>");
        builder.append( bussType ).append( "</BussType><Renovation>").append( renovation ).append( "</Renovation><Amount>");
        builder.append( amount ).append( "</Amount><Linkman>").append( linkMan).append( "</Linkman><LinkmanTel>");
        builder.append( mobile ).append( "</LinkmanTel><LinkmanSex>").append( sex ).append( "</LinkmanSex><HasElevator>");
        builder.append( elevtorType ).append( "</HasElevator><Imgs>").append( imgs ).append( "</Imgs><BedRooms>");
        builder.append( bedroomCount ).append( "</BedRooms><LivingRooms>").append( hallCount ).append(  "</LivingRooms><KitchenRooms>");
        builder.append( kitchenCount ).append( "</KitchenRooms><BathRooms>").append( balconyCount ).append( "</BathRooms><Description>");
        builder.append( StringUtils.isEmpty(describe)?"":describe ).append( "</Description><Tags>").append( StringUtils.isEmpty(features)?"":features ).append( "</Tags>");
        builder.append( "</attributes>");

        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("GWAppRentalManage", "UpdateRentInfo",params,sign));
    }

    /**
     *  长租公寓(新增求购/求租信息)
     */
    public Observable<String> addBuyAndRentalInfo(int bussType,
                                                          String title,
                                                          String userID,
                                                          String commID,
                                                          String hallCount,
                                                          String bedroomCount,
                                                          String balconyCount,
                                                          String kitchenCount,
                                                          String orientation,
                                                          String area,
                                                          String areaMax,
                                                          String amount,
                                                          String amountMax,
                                                          String linkMan,
                                                          String mobile,
                                                          String describe,
                                                          String renovation,
                                                          int elevtorType){

        // <Address> is always empty, the int bussType fills <Type>, and area and amount each have
        // a ...Max companion element.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><Title>").append( StringUtils.isEmpty(title)?"":title).append("</Title>");
        builder.append("<Address></Address><UserId>").append( userID).append("</UserId><CommunityId>");
        builder.append( commID ).append( "</CommunityId><BuildingArea>").append( area).append( "</BuildingArea><BuildingAreaMax>");
        builder.append( areaMax ).append( "</BuildingAreaMax><Orientation>").append( orientation ).append( "</Orientation><Type>");
        builder.append( bussType ).append( "</Type><Renovation>").append( renovation ).append( "</Renovation><Amount>");
        builder.append( amount ).append( "</Amount><AmountMax>").append( amountMax ).append( "</AmountMax><Linkman>");
        builder.append( linkMan ).append( "</Linkman><LinkmanTel>").append( mobile ).append( "</LinkmanTel><HasElevator>");
        builder.append( elevtorType ).append( "</HasElevator><BedRooms>").append( bedroomCount ).append( "</BedRooms><LivingRooms>");
        builder.append( hallCount ).append( "</LivingRooms><KitchenRooms>").append( kitchenCount ).append( "</KitchenRooms><BathRooms>");
        builder.append( balconyCount ).append( "</BathRooms><Description>").append( StringUtils.isEmpty(describe)?"":describe ).append( "</Description>");
        builder.append( "</attributes>");

        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("GWAppRentalManage", "AddBuyAndRentalInfo",params,sign));
    }

    /**
     *  长租公寓(更新求购/求租信息)
     */
    public Observable<String> updateBuyAndRentalInfo(String ID,
                          String title,
                          String userID,
                          String commID,
                          String hallCount,
                          String bedroomCount,
                          String balconyCount,
                          String kitchenCount,
                          String orientation,
                          String area,
                          String areaMax,
                          String amount,
                          String amountMax,
                          String linkMan,
                          String mobile,
                          String describe,
                          String renovation,
                          int elevtorType
                          ){

        // Unlike the add variant there is no <Address> and no <Type>; <Id> is written after
        // <Title>.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><Title>").append( StringUtils.isEmpty(title)?"":title).append("</Title>");
        builder.append("<Id>").append( ID ).append("</Id><UserId>").append( userID).append("</UserId><CommunityId>");
        builder.append( commID ).append( "</CommunityId><BuildingArea>").append( area).append( "</BuildingArea><BuildingAreaMax>");
        builder.append( areaMax ).append( "</BuildingAreaMax><Orientation>").append( orientation ).append( "</Orientation><Renovation>");
        builder.append( renovation ).append( "</Renovation><Amount>").append( amount ).append( "</Amount><AmountMax>");
        builder.append( amountMax ).append( "</AmountMax><Linkman>").append( linkMan ).append( "</Linkman><LinkmanTel>");
        builder.append( mobile ).append( "</LinkmanTel><HasElevator>").append( elevtorType ).append( "</HasElevator><BedRooms>");
        builder.append( bedroomCount ).append( "</BedRooms><LivingRooms>").append( hallCount ).append( "</LivingRooms><KitchenRooms>");
        builder.append( kitchenCount ).append( "</KitchenRooms><BathRooms>").append( balconyCount ).append( "</BathRooms><Description>");
        builder.append( StringUtils.isEmpty(describe)?"":describe ).append( "</Description>");
        builder.append( "</attributes>");

        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("GWAppRentalManage", "UpdateBuyAndRentalInfo",params,sign));
    }

    /**
     *  长租公寓(更新出售房源)
     */
    public Observable<String> updateSaleInfo(String saleId,
                                                     String title,
                                                     String adress,
                                                     String userID,
                                                     String commID,
                                                     String area,
                                                     String roomType,
                                                     String orientation,
                                                     String floor,
                                                     String totalFloor,
                                                     String renovation,
                                                     String amount,
                                                     String linkMan,
                                                     String mobile,
                                                     int sex,
                                                     int elevtorType,
                                                     String imgs,
                                                     String bedroomCount,
                                                     String hallCount,
                                                     String kitchenCount,
                                                     String balconyCount,
                                                     String describe,
                                                     String buildingAge,
                                                     String tranRoomTime,
                                                     String features){

        // Sale variant of updateRentInfo: no <BussType>, and <BuildingAge> and <TranRoomTime> come
        // before <Tags>.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><ID>").append(saleId).append("</ID>");
        builder.append("<Title>").append( StringUtils.isEmpty(title)?"":title).append("</Title>");
        builder.append("<Address>").append( StringUtils.isEmpty(adress)?"":adress).append("</Address><UserID>").append( userID).append("</UserID><CommunityId>");
        builder.append( commID ).append( "</CommunityId><BuildingArea>").append( area).append( "</BuildingArea><BuildingType>");
        builder.append( roomType ).append( "</BuildingType><Orientation>").append( orientation ).append( "</Orientation><Floor>");
        builder.append( floor ).append( "</Floor><FloorCount>").append( totalFloor).append( "</FloorCount><Renovation>");
        builder.append( renovation ).append( "</Renovation><Amount>").append( amount ).append( "</Amount><Linkman>");
        builder.append( linkMan ).append( "</Linkman><LinkmanTel>").append( mobile ).append( "</LinkmanTel><LinkmanSex>");
        builder.append( sex ).append( "</LinkmanSex><HasElevator>").append( elevtorType ).append( "</HasElevator><Imgs>");
        builder.append( imgs ).append( "</Imgs><BedRooms>").append( bedroomCount ).append( "</BedRooms><LivingRooms>");
        builder.append( hallCount ).append( "</LivingRooms><KitchenRooms>").append( kitchenCount ).append( "</KitchenRooms><BathRooms>");
        builder.append( balconyCount ).append( "</BathRooms><Description>").append( StringUtils.isEmpty(describe)?"":describe ).append( "</Description><BuildingAge>");
        builder.append( buildingAge ).append( "</BuildingAge><TranRoomTime>").append( tranRoomTime ).append( "</TranRoomTime><Tags>");
        builder.append( StringUtils.isEmpty(features)?"":features ).append( "</Tags>");
        builder.append( "</attributes>");

        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("GWAppRentalManage", "UpdateSaleInfo",params,sign));
    }

    /**
     *  长租公寓(新增出售房源)
     */
    public Observable<String> addSaleInfo(String title,
                                                  String adress,
                                                  String userID,
                                                  String commID,
                                                  String area,
                                                  String roomType,
                                                  String orientation,
                                                  String floor,
                                                  String totalFloor,
                                                  String renovation,
                                                  String amount,
                                                  String linkMan,
                                                  String mobile,
                                                  int sex,
                                                  int elevtorType,
                                                  String imgs,
                                                  String bedroomCount,
                                                  String hallCount,
                                                  String kitchenCount,
                                                  String balconyCount,
                                                  String describe,
                                                  String buildingAge,
                                                  String tranRoomTime,
                                                  String features){

        // Same as updateSaleInfo without the leading <ID>.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><Title>").append( StringUtils.isEmpty(title)?"":title).append("</Title>");
        builder.append("<Address>").append( StringUtils.isEmpty(adress)?"":adress).append("</Address><UserID>").append( userID).append("</UserID><CommunityId>");
        builder.append( commID ).append( "</CommunityId><BuildingArea>").append( area).append( "</BuildingArea><BuildingType>");
        builder.append( roomType ).append( "</BuildingType><Orientation>").append( orientation ).append( "</Orientation><Floor>");
        builder.append( floor ).append( "</Floor><FloorCount>").append( totalFloor).append( "</FloorCount><Renovation>");
        builder.append( renovation ).append( "</Renovation><Amount>").append( amount ).append( "</Amount><Linkman>");
        builder.append( linkMan ).append( "</Linkman><LinkmanTel>").append( mobile ).append( "</LinkmanTel><LinkmanSex>");
        builder.append( sex ).append( "</LinkmanSex><HasElevator>").append( elevtorType ).append( "</HasElevator><Imgs>");
        builder.append( imgs ).append( "</Imgs><BedRooms>").append( bedroomCount ).append( "</BedRooms><LivingRooms>");
        builder.append( hallCount ).append( "</LivingRooms><KitchenRooms>").append( kitchenCount ).append( "</KitchenRooms><BathRooms>");
        builder.append( balconyCount ).append( "</BathRooms><Description>").append( StringUtils.isEmpty(describe)?"":describe ).append( "</Description><BuildingAge>");
        builder.append( buildingAge ).append( "</BuildingAge><TranRoomTime>").append( tranRoomTime ).append( "</TranRoomTime><Tags>");
        builder.append( StringUtils.isEmpty(features)?"":features ).append( "</Tags>");
        builder.append( "</attributes>");

        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("GWAppRentalManage", "AddSaleInfo",params,sign));
    }

    /**
     *  长租公寓(预定)
     */
    public Observable<String> addServiceIntention(String userID,
                                                  String linkMan,
                                                  String mobile,
                                                  String remark,
                                                  String buildingType){

        // userID fills <ServiceId> and buildingType fills <AddServiceIntention>; only remark is
        // blanked.
        String dateStr = DateUtils.format("yyyyMMdd");

        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><ServiceId>").append( userID).append( "</ServiceId>");
        builder.append("<LinkMan>").append( linkMan ).append( "</LinkMan><LinkMobile>").append( mobile).append( "</LinkMobile>");
        builder.append("<AddServiceIntention>").append( buildingType).append( "</AddServiceIntention>");
        builder.append("<Remark>").append( StringUtils.isEmpty(remark)?"":remark).append( "</Remark></attributes>");
        String params = builder.toString().trim();

        // Signed in the usual order, fixed string then service name, unlike the GWAppRentalManage
        // calls.
        String sign = SignUtils.sign(params + dateStr + "202009071128" + "PMSCommunityService");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSCommunityService", "AddServiceIntention",params,sign));
    }

    /**
     *  长租公寓(预定服务列表)
     */
    public static Observable<String> getServiceList(String commID,
                                                     int pageIndex,
                                                     int pageSize){

        // An empty commID still sends <CommunityId></CommunityId>.
        String dateStr = DateUtils.format("yyyyMMdd");

        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><CommunityId>").append( StringUtils.isEmpty(commID)?"":commID).append( "</CommunityId>");
        builder.append("<PageIndex>").append( pageIndex ).append( "</PageIndex><PageSize>").append( pageSize).append( "</PageSize>");
        builder.append("</attributes>");
        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "202009071128" + "PMSCommunityService");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("PMSCommunityService", "GetServiceList",params,sign));
    }

    /**
     *  长租公寓(获取用户出租，买房或者卖房信息)
     */
    public static Observable<String> getPublishHistory(String userId,
                                                            int pageindex,
                                                            int pageSize ){
        // User ID plus paging; reversed-order signing under GWAppRentalManage.
        String dateStr = DateUtils.format("yyyyMMdd");

        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><UserId>").append( userId).append( "</UserId>");
        builder.append("<PageIndex>").append( pageindex ).append( "</PageIndex><PageSize>").append( pageSize).append( "</PageSize>");
        builder.append("</attributes>");
        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppRentalManage", "GetPublishHistory",params,sign));
    }

    /**
     *  长租公寓(删除用户出租，买房或者卖房信息)
     */
    public static Observable<String> deleteRental(String ID){
        // For equal IDs the XML matches getRentalDetail's, so both share a Mac.
        String dateStr = DateUtils.format("yyyyMMdd");

        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><Id>").append( ID).append( "</Id>");
        builder.append("</attributes>");
        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppRentalManage", "DeleteRental",params,sign));
    }

    /**
     *  长租公寓(房源详情)
     */
    public static Observable<String> getRentalDetail(String id){

        // One <Id> element; only the Command separates this from deleteRental.
        String dateStr = DateUtils.format("yyyyMMdd");

        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><Id>").append( id).append( "</Id>");
        builder.append("</attributes>");
        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppRentalManage", "GetRentalDetail",params,sign));
    }

    /**
     *  长租公寓(搜索房源)
     */
    public static Observable<String> searchRoom(String bussType,
                                                        String title,
                                                        String city,
                                                        String commId,
                                                        String roomType,
                                                        String rentPrice,
                                                        int pageIndex,
                                                        int pageSize ){

        // Every filter except bussType and the page numbers is blanked when empty; rentPrice goes
        // into <Amount> and roomType into <HouseType>.
        String dateStr = DateUtils.format("yyyyMMdd");

        StringBuilder builder = new StringBuilder();

        builder.append("<attributes><BussType>").append( bussType).append( "</BussType>");
        builder.append("<Title>").append( StringUtils.isEmpty(title)?"":title ).append( "</Title><City>").append( StringUtils.isEmpty(city)?"":city).append( "</City>");
        builder.append("<CommunityId>").append( StringUtils.isEmpty(commId)?"":commId ).append( "</CommunityId><HouseType>").append(StringUtils.isEmpty(roomType)?"": roomType).append( "</HouseType>");
        builder.append("<Amount>").append( StringUtils.isEmpty(rentPrice)?"":rentPrice ).append( "</Amount>");
        builder.append("<PageIndex>").append( pageIndex ).append( "</PageIndex><PageSize>").append( pageSize).append( "</PageSize>");
        builder.append("</attributes>");
        String params = builder.toString().trim();

        String sign = SignUtils.sign(params + dateStr + "GWAppRentalManage" + "20200326");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("GWAppRentalManage", "SearchRoom",params,sign));
    }

    /**
     *  获取好家轮播图
     */
    public static Observable<String> getGoodHomeBannerList(String commId ){
        // Same XML as getBannerByTypeList; only the Command differs.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commId
                +"</CommunityId></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20161103" + "ResourcesDetails");
        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetGoodHomeBannerList",params,sign));
    }

    /**
     *  按类型获取轮播图
     */
    public static Observable<String> getBannerByTypeList(String commId ){
        // One community ID under ResourcesDetails.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commId
                +"</CommunityId></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20161103" + "ResourcesDetails");
        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "BannerByTypeList",params,sign));
    }

    /**
     *  按类型获取广告
     */
    public static Observable<String> getAdvertisingByTypeList(String  commId,int type ){
        // The int type follows the community ID in <Type>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commId
                +"</CommunityId><Type>"+type+"</Type></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20161103" + "ResourcesDetails");
        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "AdvertisingByTypeList",params,sign));
    }

    /**
     *  获取购物车商品数量
     */
    public static Observable<String> getShoppingCarCount(String userId ){
        // Unlike getShoppingCar there is no <Empty> element, so the signed text differs.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";
        sign = sign.trim();
        sign = sign + dateStr + "20161121" + "ShoppingCar";
        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ShoppingCar", "GetShoppingCarCount",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>"
                , sign));
    }

    /**
     *  商城一级菜单
     */
    public static Observable<String> getShopChannelList(String userID){
        // Signed without a trim step; the XML has no surrounding whitespace.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userID + "</UserId>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetShopChannelList_cc",
                "<attributes>" +
                        "<UserId>" + userID + "</UserId>" +
                        "</attributes>"
                , sign));
    }

    /**
     *  商城频道商品列表
     */
    public static Observable<String> getShopChannelGoodsList(String sortPropery,String channelId, int filterValue, int pageIndex,int pageCount, String keyWord ){
        // A null keyWord becomes <KeyWord>null</KeyWord>; filterValue is an int.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<ChannelID>" + channelId + "</ChannelID>" +
                "<FilterValue>" + filterValue + "</FilterValue>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "<KeyWord>" + keyWord + "</KeyWord>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetShopChannelGoodsList_cc",
                "<attributes>" +
                        "<ChannelID>" + channelId + "</ChannelID>" +
                        "<FilterValue>" + filterValue + "</FilterValue>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "<KeyWord>" + keyWord + "</KeyWord>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取商品的二级目录
     */
    public static Observable<String> getSecondTypeList(String userID ) {
        // userID fills <CommunityId>; page 1 and size 100 are fixed.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + userID + "</CommunityId>" +
                "<PageIndex>" + 1 + "</PageIndex>" +
                "<PageSize>"+ 100 +"</PageSize>"+
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetSecondTypeList",
                "<attributes>" +
                        "<CommunityId>" + userID + "</CommunityId>" +
                        "<PageIndex>" + 1 + "</PageIndex>" +
                        "<PageSize>"+ 100 +"</PageSize>"+
                        "</attributes>"
                , sign));
    }

    /**
     * 获取商品的一级目录
     */
    public static Observable<String> getResourcesType(String userID){
        // userID fills <CommunityId>, the only element.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + userID + "</CommunityId>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetResourcesType_New",
                "<attributes>" +
                        "<CommunityId>" + userID + "</CommunityId>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 二级目录对应商品列表
     */
    public  static  Observable<String> getSecondCategoriesGoodsList(String userID,String typeID){
        // typeID fills <ResourcesTypeID>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + userID + "</CommunityId>" +
                "<ResourcesTypeID>" + typeID + "</ResourcesTypeID>"+
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetSecondCategoriesGoodsList_cc",
                "<attributes>" +
                        "<CommunityId>" + userID + "</CommunityId>" +
                        "<ResourcesTypeID>" + typeID + "</ResourcesTypeID>"+
                        "</attributes>"
                , sign));
    }

    /**
     * 获取推荐商品列表
     */
    public static Observable<String> getRecommendGoodsList(String userID,int type, int pageIndex,int pageCount){

        // An empty userID still sends <CommunityId></CommunityId>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + (StringUtils.isEmpty(userID)?"":userID) + "</CommunityId>" +
                "<Type>" + type + "</Type>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetRecommendGoodsList",
                "<attributes>" +
                        "<CommunityId>" + (StringUtils.isEmpty(userID)?"":userID) + "</CommunityId>" +
                        "<Type>" + type + "</Type>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取推荐广告
     */
    public static Observable<String> getBussInfo(String commID){
        // Shares Command GetaAvertisingInfo with getAdvertisingInfoByType, which adds <Type>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + (StringUtils.isEmpty(commID)?"":commID) + "</CommunityId>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20200302" + "PMSAppNotice");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("PMSAppNotice", "GetaAvertisingInfo",
                "<attributes>" +
                        "<CommunityId>" + (StringUtils.isEmpty(commID)?"":commID) + "</CommunityId>" +
                        "</attributes>"
                , sign));
    }

    public static Observable<String> getAdvertisingInfoByType(String userID,String type ) {
        // An empty userID is blanked; type is sent as given.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + (StringUtils.isEmpty(userID)?"":userID) + "</CommunityId>" +
                "<Type>"+type+"</Type>"+
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20200302" + "PMSAppNotice");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("PMSAppNotice", "GetaAvertisingInfo",
                "<attributes>" +
                        "<CommunityId>" + (StringUtils.isEmpty(userID)?"":userID) + "</CommunityId>" +
                        "<Type>"+type+"</Type>"+
                        "</attributes>"
                , sign));
    }

    /**
     * BP商品列表(商家商品)
     */
    public static Observable<String> getBPGoodsList(String userID, int pageIndex,int pageCount){
        // Same layout as getRecommendationServiceGoodsList for equal arguments.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + (StringUtils.isEmpty(userID)?"":userID) + "</CommunityId>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetBPGoodsList",
                "<attributes>" +
                        "<CommunityId>" + (StringUtils.isEmpty(userID)?"":userID) + "</CommunityId>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取推荐服务商品列表
     * @param resourcesId
     */
    public static Observable<String> getRecommendationServiceGoodsList(String resourcesId, int pageIndex,int pageCount)
    {
        // resourcesId fills <CommunityId>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<CommunityId>" + (StringUtils.isEmpty(resourcesId)?"":resourcesId) + "</CommunityId>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetRecommendationServiceGoodsList",
                "<attributes>" +
                        "<CommunityId>" + (StringUtils.isEmpty(resourcesId)?"":resourcesId) + "</CommunityId>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取商家商品列表
     * @param corpId
     * @param communityId
     * @param typeId
     * @param condition
     * @param pageIndex
     * @param pageCount
     */
    public static Observable<String> getCommodity(String corpId, String communityId, String typeId, String condition, int pageIndex, int pageCount) {
        // Only condition is blanked; corpId and communityId are sent as given.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "<CorpID>" + corpId + "</CorpID>" +
                "<CommunityId>" + communityId + "</CommunityId>" +
                "<StrCondition>" + (StringUtils.isEmpty(condition)?"":condition) + "</StrCondition>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetCommodity",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "<CorpID>" + corpId + "</CorpID>" +
                        "<CommunityId>" + communityId + "</CommunityId>" +
                        "<StrCondition>" + (StringUtils.isEmpty(condition) ? "" : condition) + "</StrCondition>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 分类商品列表
     * @param communityId
     * @param resourcesTypeId
     * @param typeId
     * @param pageIndex
     * @param pageCount
     * @param type
     */
    public static Observable<String> getGoodsWithResourcesType(String communityId, String resourcesTypeId, String typeId, int pageIndex, int pageCount, int type) {
        // typeId fills <SecondType>; only communityId is blanked.
        String dateStr = DateUtils.format("yyyyMMdd");

        String sign = "<attributes>" +
                "<CommunityId>" + (StringUtils.isEmpty(communityId) ? "" : communityId) + "</CommunityId>" +
                "<ResourcesTypeID>" + resourcesTypeId + "</ResourcesTypeID>" +
                "<SecondType>" + typeId + "</SecondType>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageCount + "</PageSize>" +
                "<Type>" + type + "</Type>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetGoodsWithResourcesType",
                "<attributes>" +
                        "<CommunityId>" + (StringUtils.isEmpty(communityId) ? "" : communityId) + "</CommunityId>" +
                        "<ResourcesTypeID>" + resourcesTypeId + "</ResourcesTypeID>" +
                        "<SecondType>" + typeId + "</SecondType>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageCount + "</PageSize>" +
                        "<Type>" + type + "</Type>" +
                        "</attributes>"
                , sign));
    }

    /**
     * communityId fills <UserId>.
     */
    public static Observable<String> getGoodsDetail(String resourcesId,String communityId){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes><ResourcesID>"+resourcesId+"</ResourcesID><UserId>"+communityId+"</UserId></attributes>";
        sign = SignUtils.sign( sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetGoodsDetail_cc",
                "<attributes>"+
                "<ResourcesID>" + resourcesId + "</ResourcesID>" +
                        "<UserId>" + communityId + "</UserId>" +
                "</attributes>", sign));
    }

    /**
     * Resource ID plus paging; SignUtils under ResourcesDetails.
     */
    public static Observable<String> getGoodEvaluationList(String resourceId,int pageIndex,int pageSize){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes><ResourcesID>" + resourceId + "</ResourcesID>"
                + "<PageIndex>" + pageIndex + "</PageIndex>"
                + "<PageSize>" + pageSize + "</PageSize>"
                + "</attributes>";

        sign = SignUtils.sign( sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetGoodEvaluationList_cc",
                "<attributes><ResourcesID>" + resourceId + "</ResourcesID>"
                        + "<PageIndex>" + pageIndex + "</PageIndex>"
                        + "<PageSize>" + pageSize + "</PageSize>"
                        + "</attributes>", sign));
    }

    /**
     * corpId fills <BussId>; signed with EncryptUtils.
     */
    public static Observable<String> getBussInfoCc(String corpId){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<BussId>" + corpId + "</BussId>" +
                "</attributes>";
        sign = EncryptUtils.encrypt(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetBussInfo_cc",
                "<attributes>" +
                        "<BussId>" + corpId + "</BussId>" +
                        "</attributes>", sign));
    }

    /**
     * resourcesID fills <BussId>; for equal values the XML matches getResourcesList's, with a
     * different Command.
     */
    public static Observable<String> getResourcesCommodityEvaluationList(String resourcesID,int pageIndex,int pageSize){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<BussId>" + resourcesID + "</BussId>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        sign = EncryptUtils.encrypt(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetResourcesCommodityEvaluationList",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<BussId>" + resourcesID + "</BussId>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageSize + "</PageSize>" +
                        "</attributes>"
                , sign));
    }

    /**
     * Same XML as getResourcesCommodityEvaluationList for equal arguments.
     */
    public static Observable<String> getResourcesList(String corpId,int pageIndex,int pageSize){
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<BussId>" + corpId + "</BussId>" +
                "<PageIndex>" + pageIndex + "</PageIndex>" +
                "<PageSize>" + pageSize + "</PageSize>" +
                "</attributes>";
        sign = EncryptUtils.encrypt(sign + dateStr + "20161103" + "ResourcesDetails");

        return StringArrayAdapter.http().create(ApiService.class).fetchC(buildParams("ResourcesDetails", "GetResourcesList",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<BussId>" + corpId + "</BussId>" +
                        "<PageIndex>" + pageIndex + "</PageIndex>" +
                        "<PageSize>" + pageSize + "</PageSize>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 获取活动主页
     * @param userId
     * @param commID
     * @param roomID
     * @param infoID
     */
    public static Observable<String> getApplyInfo(String userId,String commID,String roomID,String infoID){
        // Signed without a trim step, in the usual order, under HK_CommunityNotification.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserID>" + userId + "</UserID>" +
                "<CommID>" + commID + "</CommID>" +
                "<RoomID>" + roomID + "</RoomID>" +
                "<InfoID>" + infoID + "</InfoID>" +
                "</attributes>";
        sign = sign + dateStr + "20190704" + "HK_CommunityNotification";

        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("HK_CommunityNotification", "GetApplyInfo",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<CommID>" + commID + "</CommID>" +
                        "<RoomID>" + roomID + "</RoomID>" +
                        "<InfoID>" + infoID + "</InfoID>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 报名申请
     * @param userId
     * @param commId
     * @param roomId
     * @param infoId
     * @param applyUser
     * @param mobile
     * @param applyPerson
     * @param iid
     */
    public static Observable<String> activityApply(String userId,
                                                    String commId,
                                                    String roomId,
                                                    String infoId,
                                                    String applyUser,
                                                    String mobile,
                                                    String applyPerson,
                                                    String iid){
        // All eight values are sent as given, after an empty <Empty> element.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserID>" + userId + "</UserID>" +
                "<CommID>" + commId + "</CommID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<InfoID>" + infoId + "</InfoID>" +
                "<ApplyUser>" + applyUser + "</ApplyUser>" +
                "<Mobile>" + mobile + "</Mobile>" +
                "<ApplyPerson>" + applyPerson + "</ApplyPerson>" +
                "<IID>" + iid + "</IID>" +
                "</attributes>";
        sign = sign + dateStr + "20190704" + "HK_CommunityNotification";

        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("HK_CommunityNotification", "ActivityApply",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<CommID>" + commId + "</CommID>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<InfoID>" + infoId + "</InfoID>" +
                        "<ApplyUser>" + applyUser + "</ApplyUser>" +
                        "<Mobile>" + mobile + "</Mobile>" +
                        "<ApplyPerson>" + applyPerson + "</ApplyPerson>" +
                        "<IID>" + iid + "</IID>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 取消报名申请
     * @param userId
     * @param commId
     * @param roomId
     * @param infoId
     */
    public static Observable<String> cancelApply(String userId,
                                                   String commId,
                                                   String roomId,
                                                   String infoId){
        // Same XML as getApplyInfo, so the two share a Mac for equal arguments.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserID>" + userId + "</UserID>" +
                "<CommID>" + commId + "</CommID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<InfoID>" + infoId + "</InfoID>" +
                "</attributes>";
        sign = sign + dateStr + "20190704" + "HK_CommunityNotification";

        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("HK_CommunityNotification", "CancelApply",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<CommID>" + commId + "</CommID>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<InfoID>" + infoId + "</InfoID>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 活动评分
     * @param userId
     * @param commId
     * @param roomId
     * @param infoId
     * @param score
     */
    public static Observable<String> makeScore(String userId,
                                                   String commId,
                                                   String roomId,
                                                   String infoId,
                                                   int score){
        // score is an int written into <Score>.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<UserID>" + userId + "</UserID>" +
                "<CommID>" + commId + "</CommID>" +
                "<RoomID>" + roomId + "</RoomID>" +
                "<InfoID>" + infoId + "</InfoID>" +
                "<Score>" + score + "</Score>" +
                "</attributes>";
        sign = sign + dateStr + "20190704" + "HK_CommunityNotification";

        sign = SignUtils.sign(sign);

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("HK_CommunityNotification", "MakeScore",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<UserID>" + userId + "</UserID>" +
                        "<CommID>" + commId + "</CommID>" +
                        "<RoomID>" + roomId + "</RoomID>" +
                        "<InfoID>" + infoId + "</InfoID>" +
                        "<Score>" + score + "</Score>" +
                        "</attributes>"
                , sign));
    }

    /**
     * 意见列表
     * @param userId
     * @param custID
     * @param commID
     */
    public static Observable<String> getProposalInfoList(String userId,String custID,String commID){
        // Signed under OUserProposal but sent with Class UserProposal.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "<CustID>" + custID + "</CustID>" +
                "<CommunityId>" + commID + "</CommunityId>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20160822" + "OUserProposal");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("UserProposal", "GetProposalInfoList",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                         "<CustID>" + custID + "</CustID>" +
                         "<CommunityId>" + commID + "</CommunityId>" +
                        "</attributes>",sign));
    }

    /**
     * 获取意见信息
     * @param commID
     * @param id
     */
    public Observable<String> getProposalInfo(String commID,String id){
        // Community and proposal ID identify the record.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<Empty>" + "</Empty>" +
                "<CommunityId>" + commID + "</CommunityId>" +
                "<Id>" + id + "</Id>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20160822" + "OUserProposal");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("UserProposal", "GetProposalInfo",
                "<attributes>" +
                        "<Empty>" + "</Empty>" +
                        "<CommunityId>" + commID + "</CommunityId>" +
                        "<Id>" + id + "</Id>" +
                        "</attributes>",sign));
    }

    /**
     * 设置评论
     * @param id
     * @param evaluationLevel
     * @param commID
     * @param reply
     */
    public Observable<String> setEvaluation(String id,int evaluationLevel,String commID,String reply){
        // Only reply is blanked; evaluationLevel is an int.
        String dateStr = DateUtils.format("yyyyMMdd");
        StringBuilder builder = new StringBuilder();
        builder.append("<attributes>");
        builder.append("<Empty>");
        builder.append("</Empty>");
        builder.append("<Id>");
        builder.append(id);
        builder.append("</Id>");
        builder.append("<CommunityId>");
        builder.append(commID);
        builder.append("</CommunityId>");
        builder.append("<EvaluationLevel>");
        builder.append(evaluationLevel);
        builder.append("</EvaluationLevel>");
        builder.append("<ReplyContent>");
        builder.append(StringUtils.isEmpty(reply)?"":reply);
        builder.append("</ReplyContent>");
        builder.append("</attributes>");

        String params = builder.toString().trim();
        String sign = SignUtils.sign(params + dateStr + "20160822" + "OUserProposal");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("UserProposal", "SetEvaluation",params,sign));
    }

    /**
     *  获取在线缴费统计
     * @param userId
     */
    public Observable<String> getChargeReceiptSum(String userId ){
        // User ID is the whole payload, signed under Orders.
        String dateStr = DateUtils.format("yyyyMMdd");
        String sign = "<attributes>" +
                "<UserId>" + userId + "</UserId>" +
                "</attributes>";
        sign = SignUtils.sign(sign + dateStr + "20161203" + "Orders");

        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("Orders", "GetChargeReceiptSum",
                "<attributes>" +
                        "<UserId>" + userId + "</UserId>" +
                        "</attributes>"
                , sign));
    }

    /**
     *  小区停车场列表
     * @param commID
     * @param userID
     */
    public static Observable<String> getMyParking(String commID,String userID ){
        // Community and user ID; PMSAppParkingManage suffix.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><CommunityId>"+commID
                +"</CommunityId><UserId>"+userID+"</UserId></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20200616" + "PMSAppParkingManage");
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppParkingManage", "GetMyParking",params,sign));
    }

    /**
     *  获取App下载地址
     */
    public static Observable<String> getAppDownloadUrl( ){
        // Platform is fixed to android and AppID is read from StringUtils.getAppId at call time;
        // one string is signed and sent.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><Platform>"+"android"
                +"</Platform><AppID>"+ StringUtils.getAppId()+"</AppID></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20200302" + "PMSAppDownload");
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("PMSAppDownload", "GetAppDownloadUrl",params,sign));
    }

    /**
     *  埋点统计(主页)
     * @param coordinate
     * @param type
     */
    public Observable<String> getBuryingPoint(String coordinate,int type){
        // User, community and house are read from the shared UserModel at call time; any that is
        // missing yields an empty element.
        UserBean userBean = userModel.loadUserBean();
        CommunityBean commBean = userModel.loadCommunity();
        HousesBean housesBean = userModel.loadHousesBean();

        // Role checks run in order tenant, household member, owner, so a house flagged both tenant
        // and owner is labelled tenant; with no house or no flag equal to "1", the visitor label
        // stays.
        String userType = "游客";
        if (housesBean!=null){
            if ("1".equals(housesBean.getIsTenant()))
                userType = "租户";
            else if ("1".equals(housesBean.getIsHousehold()))
                userType = "家属";
            else if ("1".equals(housesBean.getIsCust()))
                userType = "业主";
        }

        String dateStr = DateUtils.format("yyyyMMdd");
        // An empty coordinate is sent as the literal text (null); IP, brand and model come from
        // StringUtils when the call is made.
        String params = "<attributes><UserId>"+(userBean==null ? "":userBean.getId()) +"</UserId><CommunityId>"
                + (commBean == null ? "":commBean.getId()) +"</CommunityId><RoomId>"+(housesBean==null?"":housesBean.getRoomID()) +"</RoomId><Coordinate>"
                +(StringUtils.isEmpty(coordinate)?"(null)":coordinate) +"</Coordinate><Ip>"+ StringUtils.getIpAddress()+"</Ip><Brand>"+ StringUtils.getBrand()+"</Brand>"
                +"<Model>"+ StringUtils.getModel()+"</Model>"
                +"<UserType>"+userType+"</UserType><Type>"+type+"</Type></attributes>";
        // Signed as NoticeInfo, the service getNoticeDeskTopInfo uses.
        String sign = SignUtils.sign(params + dateStr + "20160908" + "NoticeInfo");
        return StringArrayAdapter.http().create(ApiService.class).fetchZ(buildParams("NoticeInfo", "BuryingPoint",params,sign));
    }


    /**
     * 生成家人访客链接
     * @param roomName
     * @param custName
     */
    public static Observable<String> createVisitUrl(String roomName,String custName){
        // Room and customer name are sent as given; all four LanvaNoFace methods share one signing
        // suffix.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><RoomName>" + roomName
                +"</RoomName><CustName>" + custName+"</CustName></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20210391" + "LanvaNoFace");
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("LanvaNoFace","CreateVisitUrl",params,sign));
    }

    /**
     * 远程开锁
     * @param roomID
     */
    public static Observable<String> remoteOpen(String roomID){
        // Room ID alone is the payload.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><RoomID>" + roomID
                +"</RoomID></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20210391" + "LanvaNoFace");
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("LanvaNoFace","RemoteOpen",params,sign));
    }

    /**
     * 删除人脸
     * @param relationID
     * @param faceID
     */
    public static Observable<String> deleteFace(String relationID,String faceID){
        // Relation and face IDs identify the face to delete.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><RelationID>" + relationID
                +"</RelationID><FaceID>" + faceID+"</FaceID></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20210391" + "LanvaNoFace");
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("LanvaNoFace","DeleteFace",params,sign));
    }

    /**
     * 添加人脸
     * @param relationID
     * @param imgUrl
     */
    public static Observable<String> addFace(String relationID,String imgUrl){
        // imgUrl fills <FaceUrl>; this method uploads nothing itself.
        String dateStr = DateUtils.format("yyyyMMdd");
        String params = "<attributes><RelationID>" + relationID
                +"</RelationID><FaceUrl>" + imgUrl+"</FaceUrl></attributes>";
        String sign = SignUtils.sign(params + dateStr + "20210391" + "LanvaNoFace");
        return StringArrayAdapter.http().create(ApiService.class).requestA(buildParams("LanvaNoFace","AddFace",params,sign));
    }
}
