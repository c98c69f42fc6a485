/*
 * Drives the bill detail screen and its payment flow for one bill or a comma-separated group of
 * bills. readIntent loads the bill and house from the launching Intent and sets up the view for
 * the paid or unpaid case. selectPayType then records a numeric pay type, which pay() uses to
 * choose between direct app payments, channel requests carrying a fee JSON payload, a form post,
 * or a mini-program parameter string. The on... callbacks hand channel data to the view and store
 * tradeNo or orderSn, so that queryOrder and fetchPayFruit can later ask for the order's outcome.
 * payType, feesId and house are shared across these calls, so readIntent must run first and
 * selectPayType must run before pay.
 */
package thwy.cust.android.ui.BillInfo;

import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import log.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Payment.AliPayInfoBean;
import thwy.cust.android.bean.Payment.AlipayResultBean;
import thwy.cust.android.bean.Payment.WxPayBean;
import thwy.cust.android.bean.Payment.WxPayInfoBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.CodecUtils;
import thwy.cust.android.utils.StringUtils;

public class BillInfoPresenter implements BillInfoContract.Presenter {


    /**
     * Receives every UI change and every network request; the presenter itself only calls the view
     * and userModel and never touches widgets.
     */
    private BillInfoContract.View2 view;
    private UserModel userModel;

    /**
     * true means the bill is unpaid: readIntent then shows the pay box and asks for pay ways,
     * while false shows the settlement box instead.
     */
    private boolean feesState;
    /**
     * Holds one fee ID or several joined by commas; postPayHY, buildFeesJson and
     * requestSmallRoutine all split it on ','.
     */
    private String feesId;
    private String feesDate;
    private String costName;
    private double amount;
    private HousesBean house;
    /**
     * Always prints two decimals, at least one integer digit and no grouping, so 5 shows as "5.00"
     * and 1234.5 as "1234.50".
     */
    private DecimalFormat amountFormat = new DecimalFormat("######0.00");
    /**
     * Selected channel code, 0 until selectPayType runs. pay(), onPayChannelData, queryOrder,
     * onUrlData and onWxPayIntent all branch on it, and codes 1 to 8 match the rows toggled in
     * selectPayType.
     */
    private int payType;
    /**
     * 支付渠道返回的tradeNo
     */
    private String tradeNo;
    /**
     * 支付url返回的ordersn
     */
    private String orderSn;

    @Inject
    BillInfoPresenter(BillInfoContract.View2 view, UserModel userModel) {
        this.view = view;
        this.payType = 0;
        this.userModel = userModel;
    }

    /**
     * Listeners are wired before validation, so they exist even when a missing fee ID or house
     * ends setup early. In those cases only a message is shown and the bill texts stay unset.
     */
    @Override
    public void readIntent(Intent intent) {
        feesState = intent.getBooleanExtra("isFeesState", false);
        feesId = intent.getStringExtra("mFeesId");
        feesDate = intent.getStringExtra("mFeesDate");
        costName = intent.getStringExtra("mCostName");
        amount = intent.getDoubleExtra("mAmount", 0);
        house = (HousesBean) intent.getSerializableExtra("mHouseBean");

        view.initListener();

        if (StringUtils.isEmpty(feesId)) {
            view.showMsg("账单数据异常");
            return;
        }

        if (house == null) {
            view.showMsg("房屋数据异常");
            return;
        }

        view.setTvBillSettlementDrawable(R.mipmap.bill_settlement);
        // Paid bills show the settlement box and hide the pay box. Unpaid ones show the pay box
        // and request the pay ways for the stored community id.
        if (!feesState) {
            view.setTvTitleText("已缴账单详情");
            view.setRlBillSettlementBoxVisible(View.VISIBLE);
            view.setRlBillInfoBoxVisible(View.VISIBLE);
            view.setLlPayBoxVisible(View.GONE);
            view.setTvBillAmountText(amountFormat.format(amount));
        } else {
            view.setTvTitleText("未缴账单详情");
            view.setRlBillSettlementBoxVisible(View.GONE);
            view.setRlBillInfoBoxVisible(View.VISIBLE);
            view.setLlPayBoxVisible(View.VISIBLE);
            CommunityBean community = userModel.loadCommunity();
            // With no stored community the method returns before the amount, period, cost name and
            // address are filled in.
            if (community == null) {
                view.showMsg("参数错误");
                return;
            } else {
                view.getPayWays(community.getId());
            }
        }
        // The cost name is wrapped in parentheses, and the address joins the community name and
        // room name with one space, so "A" and "101" give "A 101".
        view.setTvBillAmountText(amountFormat.format(amount));
        view.setTvBillTitleText(feesDate);
        view.setTvBillContentText("(" + costName + ")");
        view.setTvHouseAddrText(house.getCommName() + " " + house.getRoomName());
    }

    /**
     * Stores the code and redraws all eight option rows so that only the chosen row carries the
     * checked radio icon. Codes 6 and 7 check the rows whose pay() branches use the
     * allinpay_alipay and allinpay_wechatpay channels. Any other code, 0 included, still replaces
     * payType but leaves the icons as they were.
     */
    @Override
    public void selectPayType(int type) {
        payType = type;
        switch (type) {
//            支付宝支付
            case 1:
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_checked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayUnionPayCompoundDrawables(R.mipmap.unionpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAliPayAllCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllMiniPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayAliPayDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayWeChatDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
//            微信支付
            case 2:
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_checked_radio_shop);
                view.setTvPayUnionPayCompoundDrawables(R.mipmap.unionpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAliPayAllCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllMiniPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayAliPayDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayWeChatDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
//            手机银联
            case 3:
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayUnionPayCompoundDrawables(R.mipmap.unionpay, R.mipmap.btn_checked_radio_shop);
                view.setTvAliPayAllCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllMiniPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayAliPayDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayWeChatDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
//            银联统一支付  支付宝支付
            case 4:
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayUnionPayCompoundDrawables(R.mipmap.unionpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAliPayAllCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_checked_radio_shop);
                view.setTvWeChatAllPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllMiniPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayAliPayDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayWeChatDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
//            银联统一支付  微信支付
            case 5:
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayUnionPayCompoundDrawables(R.mipmap.unionpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAliPayAllCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_checked_radio_shop);
                view.setTvWeChatAllMiniPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayAliPayDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayWeChatDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
//            银联统一支付  小程序支付
            case 8:
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayUnionPayCompoundDrawables(R.mipmap.unionpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAliPayAllCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllMiniPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_checked_radio_shop);
                view.setTvAllinPayAliPayDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayWeChatDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
            case 6:
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayUnionPayCompoundDrawables(R.mipmap.unionpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAliPayAllCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllMiniPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayAliPayDrawables(R.mipmap.alipay, R.mipmap.btn_checked_radio_shop);
                view.setTvAllinPayWeChatDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                break;
            case 7:
                view.setTvPayAliPayCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayWeChatPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvPayUnionPayCompoundDrawables(R.mipmap.unionpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAliPayAllCompoundDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvWeChatAllMiniPayCompoundDrawables(R.mipmap.wchatpay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayAliPayDrawables(R.mipmap.alipay, R.mipmap.btn_unchecked_radio_shop);
                view.setTvAllinPayWeChatDrawables(R.mipmap.wchatpay, R.mipmap.btn_checked_radio_shop);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the community first, because every branch needs its id; if none is stored, nothing is
     * sent. Codes 1 to 3 pass the community id, the fee IDs and the customer id straight to the
     * view. Codes 4 and 5 send the buildFeesJson payload with an empty openid. Code 6 posts
     * through postPayHY. A code of 0 asks the user to pick a method, and any unlisted code shows
     * an in-development message. This relies on readIntent having set house and feesId.
     */
    @Override
    public void pay() {
        CommunityBean community = userModel.loadCommunity();
        if (community == null) {
            view.showMsg("参数错误");
            return;
        }
        switch (payType) {
            default:
                view.showMsg("开发中");
                break;
            case 0:
                view.showMsg("请先选择支付方式");
                break;
            case 1:
                view.AliPay(community.getId(), feesId, house.getCustID());
                break;
            case 2:
                view.WeChatPay(community.getId(), feesId, house.getCustID());
                break;
            case 3:
                view.UnionPay(community.getId(), feesId, house.getCustID());
                break;
            case 6:
                postPayHY(community.getId(), "allinpay_alipay", "", house.getRoomID(), house.getCustID());
                break;
            case 4:
                // Codes 4 and 5 make the same call and differ only in the channel string.
                view.AllPayAliPay(community.getId(), house.getCustID(), house.getRoomID(), "unionpay_alipay", buildFeesJson(), "");
                break;
            case 5:
                view.AllPayAliPay(community.getId(), house.getCustID(), house.getRoomID(), "unionpay_wechatpay", buildFeesJson(), "");
                break;
            // Codes 7 and 8 differ only in the channel passed to requestSmallRoutine.
            case 7:
                String communityId7 = community.getId();
                String roomID7 = house.getRoomID();
                String custID7 = house.getCustID();
                requestSmallRoutine(communityId7, roomID7, custID7, "allinpay_wechatpay");
                break;
            case 8:
                String communityId8 = community.getId();
                String roomID8 = house.getRoomID();
                String custID8 = house.getCustID();
                requestSmallRoutine(communityId8, roomID8, custID8, "unionpay_wechatpay_mini");
                break;
        }
    }

    /**
     * 按费用ID拼装支付数据并提交支付请求
     *
     * @param communityId 社区id
     * @param payChannel  支付方式
     * @param custId      业主id
     */
    private void postPayHY(String communityId, String payChannel, String openId, String roomId, String custId) {
        // Builds the Data array by hand. For "a,b", each pass wraps one FeesId object in an array,
        // strips the brackets and adds a comma, giving {"FeesId":"a"},{"FeesId":"b"}, with a
        // trailing comma.
        String str = "";
        try {
            if (feesId.contains(",")) {
                String[] FeesIds = feesId.split(",");
                for (int i = 0; i < FeesIds.length; i++) {
                    String FeesIdStr = FeesIds[i];
                    JSONArray json1 = new JSONArray();
                    JSONObject json2 = new JSONObject();
                    json2.put("FeesId", FeesIdStr);
                    json1.put(json2);
                    str += json1.toString().substring(1, json1.toString().length() - 1) + ",";
                }
            } else {
                JSONArray json1 = new JSONArray();
                JSONObject json2 = new JSONObject();
                json2.put("FeesId", feesId);
                json1.put(json2);
                str = json1.toString();
            }
        } catch (JSONException e) {
            str = "[]";
        }
        // Only the multi-ID path leaves a trailing comma, so this step drops it and adds the
        // brackets back. A single ID yields [{"FeesId":"a"}], which has no comma and passes
        // through unchanged, as does the "[]" fallback.
        if (!StringUtils.isEmpty(str) && str.contains(",")) {
            str = "[" + str.substring(0, str.length() - 1) + "]";
        }
        // Wraps the list as {"Type": 1, "Data":[...]} with Type as a number, whereas buildFeesJson
        // stores it as the string "1".
        str = "{\"Type\": 1, \"Data\":" + str + "}";
        // Empty room and customer ids are sent as empty strings. openId is passed as given: empty
        // on the code 6 path, and the WeChat openid when called from onWxPayIntent.
        view.postOnPayHY(communityId, StringUtils.isEmpty(roomId) ? "" : roomId
                , StringUtils.isEmpty(custId) ? "" : custId, payChannel, str, openId);
    }

    /**
     * Builds the same fee list as postPayHY but through JSONObject, so "a,b" gives Type "1" as a
     * string and Data [{"FeesId":"a"},{"FeesId":"b"}]. An ID with no commas becomes a one-element
     * array. On any exception the error is logged and whatever was built so far is returned.
     */
    private String buildFeesJson() {
        JSONObject json = new JSONObject();
        JSONArray dataArr = new JSONArray();
        String[] split = feesId.split(",");
        try {
            json.putOpt("Type", "1");
            // The loop variable shadows the feesId field; each value is one piece of the split.
            for (String feesId : split) {
                JSONObject object = new JSONObject();
                object.put("FeesId", feesId);
                dataArr.put(object);
            }
            json.putOpt("Data", dataArr);
        } catch (Exception e) {
            Logger.error(e);
        }
        return json.toString().trim();
    }

    /**
     * 拼装小程序支付所需的参数串
     */
    private void requestSmallRoutine(String communityId, String roomId, String custId, String payChannel) {
        // Assembles Data and handles commas the same way as postPayHY, so "a,b" ends as {"Type":
        // 1, "Data":[{"FeesId":"a"},{"FeesId":"b"}]}.
        String str = "";
        try {
            if (feesId.contains(",")) {
                String[] FeesIds = feesId.split(",");
                for (int i = 0; i < FeesIds.length; i++) {
                    String FeesIdStr = FeesIds[i];
                    JSONArray json1 = new JSONArray();
                    JSONObject json2 = new JSONObject();
                    json2.put("FeesId", "" + FeesIdStr);
                    json1.put(json2);
                    str += json1.toString().substring(1, json1.toString().length() - 1) + ",";
                }
            } else {
                JSONArray json1 = new JSONArray();
                JSONObject json2 = new JSONObject();
                json2.put("FeesId", "" + feesId);
                json1.put(json2);
                str = json1.toString();
            }
        } catch (JSONException e) {
            str = "[]";
        }
        if (!StringUtils.isEmpty(str) && str.contains(",")) {
            str = "[" + str.substring(0, str.length() - 1) + "]";
        }
        str = "{\"Type\": 1, \"Data\":" + str + "}";
        // FeesInfo carries the room sign as Title, the amount through Double.toString (100 becomes
        // "100.0", not amountFormat's "100.00"), the fee period from feesDate, and the cost name.
        StringBuilder builder = new StringBuilder();
        builder.append("FeesInfo={");
        builder.append("\"Title\":\"" + house.getRoomSign() + "\",");
        builder.append("\"Amount\": \"" + amount + "\",");
        builder.append("\"FeesArea\":\"" + feesDate + "\",");
        builder.append("\"CostName\":\"" + costName + "\"}");
        // Only the FeesInfo block, including its "FeesInfo=" prefix, and the PayData value go
        // through CodecUtils.encode. The community, customer and room ids and the channel are
        // appended between them as they are.
        StringBuilder params = new StringBuilder();
        params.append("&CommunityId=" + communityId);
        params.append("&CustID=" + custId);
        params.append("&RoomID=" + roomId);
        params.append("&PayChannel=" + payChannel);
        params.append("&PayData=");
        Log.e("ssssss", CodecUtils.encode(builder.toString()) + params.toString() + CodecUtils.encode(str));
        view.getSmallRoutine(CodecUtils.encode(builder.toString()) + params.toString() + CodecUtils.encode(str));
    }

    /**
     * Runs pay() again with the current payType and bill data, so it reloads the community and
     * rebuilds any payload.
     */
    @Override
    public void retryPay() {
        pay();
    }

    /**
     * Expects a JSON array holding exactly one AliPayInfoBean; a null result or any other count
     * reports a pay error. A total_fee that parses to zero counts as paid and skips Alipay. An
     * unparsable fee, or any exception thrown while starting Alipay, shows the amount-error
     * message. startAliPay receives the bean's toString output.
     */
    @Override
    public void onAliPayInfo(String aliPayInfo) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<AliPayInfoBean>>() {
        }.getType();
        List<AliPayInfoBean> infoBeanList = gson.fromJson(aliPayInfo, type);
        if (infoBeanList != null && infoBeanList.size() == 1) {
            AliPayInfoBean aliPayInfoBean = infoBeanList.get(0);
            try {
                double total_fee = Double.parseDouble(aliPayInfoBean.getTotal_fee());
                if (total_fee == 0) {
                    view.paySuccess();
                } else {
                    view.startAliPay(aliPayInfoBean.toString());
                }
            } catch (Exception e1) {
                view.showMsg("金额有误");
            }
        } else {
            view.payErr();
        }
    }

    /**
     * Maps the status from AlipayResultBean to the view: 9000 is success, 8000 is waiting, 6001 is
     * cancelled and 6002 is an error. Every other status counts as failure.
     */
    @Override
    public void onAlipayResult(String result) {
        AlipayResultBean alipayResultBean = new AlipayResultBean(result);
        String resultStatus = alipayResultBean.getResultStatus();
        switch (resultStatus) {
            case "9000":
                view.paySuccess();
                break;
            case "8000":
                view.payWait();
                break;
            case "6001":
                view.payCancel();
                break;
            case "6002":
                view.payErr();
                break;
            default:
                view.payFail();
                break;
        }
    }

    /**
     * Applies the same single-element rule as onAliPayInfo, but hands the bean to startWeChatPay
     * with no amount check.
     */
    @Override
    public void onWxPayInfo(String wxPayInfo) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<WxPayInfoBean>>() {
        }.getType();
        List<WxPayInfoBean> wxPayInfoBeanList = gson.fromJson(wxPayInfo, type);
        if (wxPayInfoBeanList != null && wxPayInfoBeanList.size() == 1) {
            WxPayInfoBean wxPayInfoBean = wxPayInfoBeanList.get(0);
            view.startWeChatPay(wxPayInfoBean);
        } else {
            view.payErr();
        }
    }

    @Override
    public void onUnionPayInfo(String payInfo) {
        // A payInfo that StringUtils.isEmpty rejects reports an error; any other value is passed
        // unchanged to startUnionPay.
        if (StringUtils.isEmpty(payInfo)) {
            view.payErr();
        } else {
            view.startUnionPay(payInfo);
        }
    }

    /**
     * Each known channel name shows its row when present and hides it otherwise, so
     * ["alipay","unionpay_wechatpay"] leaves only those two rows visible. A list that
     * StringUtils.isEmptyList rejects changes nothing, and every row keeps its previous
     * visibility.
     */
    @Override
    public void showPayChannels(List<String> channels) {
        if (!StringUtils.isEmptyList(channels)) {
            view.setLLAliPayVisible(channels.contains("alipay") ? View.VISIBLE : View.GONE);
            view.setLLWeChatPayVisible(channels.contains("wechatpay") ? View.VISIBLE : View.GONE);
            view.setLLUnionPayVisible(channels.contains("unionpay") ? View.VISIBLE : View.GONE);
            view.setLLAllAliPayVisible(channels.contains("unionpay_alipay") ? View.VISIBLE : View.GONE);
            view.setLLAllWeChatPayVisible(channels.contains("unionpay_wechatpay") ? View.VISIBLE : View.GONE);
            view.setLLAllWeChatMiNiPayVisible(channels.contains("unionpay_wechatpay_mini") ? View.VISIBLE : View.GONE);
            view.setLLAllinPayAliPayVisible(channels.contains("allinpay_alipay") ? View.VISIBLE : View.GONE);
            view.setLLAllinPayWeChatVisible(channels.contains("allinpay_wechatpay") ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores tradeNo for queryOrder whatever the pay type. Code 8 sends the data to the
     * mini-program, and codes 4 and 5 pass it to the matching Alipay or WeChat start. Other codes
     * only keep the trade number.
     */
    @Override
    public void onPayChannelData(String tradeNo, String data) {
        this.tradeNo = tradeNo;
        switch (payType) {
            case 8:
                view.getSmallRoutine(tradeNo, data);
                break;
            case 4:
                view.startAllAliPay(data);
                break;
            case 5:
                view.startAllWeChatPay(data);
                break;
        }
    }

    /**
     * Codes 4 and 5 ask for the order state by community, room and the stored tradeNo, sent as ""
     * if none arrived. Code 6 queries by orderSn through fetchPayFruit. Other codes do nothing.
     */
    @Override
    public void queryOrder() {
        switch (payType) {
            case 4:
            case 5:
                CommunityBean community = userModel.loadCommunity();
                if (community == null) {
                    view.showMsg("参数错误");
                    return;
                }
                view.queryOrderState(community.getId(), house.getRoomID(), StringUtils.isEmpty(tradeNo) ? "" : tradeNo);
                break;
            case 6:
                fetchPayFruit();
                break;
        }
    }

    /**
     * Keeps ordersn for fetchPayFruit. Code 6 opens the returned data as a page. Code 7 parses
     * data as a JSON object, serializes it again and URL-encodes it as UTF-8 for the mini-program.
     * Invalid JSON is only logged, and nothing starts.
     */
    @Override
    public void onUrlData(String ordersn, String data) {
        orderSn = ordersn;
        switch (payType) {
            case 6:
                //请求url
                view.toUrlActivity(data);
                break;
            case 7:
                try {
                    String util8 = URLEncoder.encode(new JSONObject(data).toString(), "utf-8");
                    view.getSmallRoutine(ordersn, util8);
                } catch (UnsupportedEncodingException e) {
                    Logger.error(e);
                } catch (JSONException e) {
                    Logger.error(e);
                }
                break;
        }
    }

    /**
     * Queries the payment result by community id and the orderSn saved in onUrlData; with no
     * stored community it returns without doing anything.
     */
    @Override
    public void fetchPayFruit() {
        CommunityBean community = userModel.loadCommunity();
        if (community != null) {
            view.getPayFruit(community.getId(), orderSn);
        }
    }

    /**
     * Reads the WxPayBean extra from the returned Intent. With no openid it queries the result for
     * the bean's order number. With an openid it submits the payment carrying it: through
     * AllPayAliPay on unionpay_wechatpay for code 8, and through postPayHY on allinpay_wechatpay
     * for any other code.
     */
    @Override
    public void onWxPayIntent(Intent data) {
        CommunityBean community = userModel.loadCommunity();
        WxPayBean wxPayBean = data.getParcelableExtra("WxPayBean");
        if (StringUtils.isEmpty(wxPayBean.getOpenid())) {
            view.getPayFruit(community.getId(), wxPayBean.getOrdersn());
        } else {
            if (payType == 8) {
                view.AllPayAliPay(community.getId(), house.getCustID(), house.getRoomID(), "unionpay_wechatpay", buildFeesJson(), wxPayBean.getOpenid());
            } else {
                postPayHY(community.getId(), "allinpay_wechatpay", wxPayBean.getOpenid()
                        , house.getRoomID(), house.getCustID());
            }
        }
    }

}
