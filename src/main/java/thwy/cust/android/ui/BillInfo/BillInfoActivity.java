/*
 * Drives the bill payment screen as the view half of a presenter pair: it shows bill details and
 * payment channels, sends order requests to the server and launches the matching Alipay, WeChat,
 * UnionPay or PayManager checkout. Button taps go to the presenter through pay-type codes; the
 * presenter calls back into the request methods here; their callbacks hand server data back to the
 * presenter, which then calls one of the start methods. Results come back by several routes:
 * onActivityResult, a local broadcast for WeChat, a PayManager listener, an Alipay result string,
 * and a presenter order query on every onResume. Each final outcome opens PayResultActivity with a
 * numeric type extra and closes this screen.
 */
package thwy.cust.android.ui.BillInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import app.databinding.ActivityBillInfoBinding;

import com.google.gson.reflect.TypeToken;
import http.RequestCallback;
import log.Logger;
import pay.PayManager;
import pay.PayParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import thwy.cust.android.R;
import thwy.cust.android.bean.Payment.WxPayInfoBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.PayResult.PayResultActivity;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;

public class BillInfoActivity extends BaseActivity implements BillInfoContract.View2 {
    /**
     * Public string constants for other classes to reference; this class itself never reads them.
     */
    public static final String isFeesState = "isFeesState";
    public static final String mFeesId = "";
    public static final String mCostName = "mCostName";
    public static final String mHouseBean = "mHouseBean";
    public static final String mAmount = "mAmount";
    public static final String mFeesDate = "mFeesDate";
    private ActivityBillInfoBinding binding;
    private BillInfoContract.Presenter presenter;
    /**
     * Receiver for the "PayWeiXin" action; it is created and registered in onCreate and
     * unregistered in onDestroy, so it lives exactly as long as the activity.
     */
    private MyBroadReceiver receiver;
    /**
     * One PayParams object is reused for every PayManager payment; each start method overwrites
     * both payChannel and payData before calling startPay, so no value carries over between
     * attempts.
     */
    private PayParams payParams;
    /**
     * Shared PayManager instance from getInstance, created once in onCreate and used by startPay.
     */
    private PayManager payManager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        //广播*****
        receiver = new MyBroadReceiver();
        //意图过滤器
        IntentFilter intentFileter = new IntentFilter("PayWeiXin");
        //注册
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 a runtime-registered receiver must declare whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it, while
            // broadcasts from this app still arrive.
            registerReceiver(receiver, intentFileter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFileter);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_info);

        // Dagger builds the component from the app-wide component plus activity and bill modules;
        // the presenter is taken from the component after injectBillInfoActivity has run.
        BillInfoComponent component = DaggerBillInfoComponent.builder()
                .setBaseComponent(getAppComponent())
                .setBaseModule(new ActivityModule(this))
                .setBillInfoModule(new BillInfoModule(this))
                .build();
        component.injectBillInfoActivity(this);
        presenter = component.getPresenter();

        presenter.readIntent(getIntent());

        // When the UnionPay wallet is not present the install prompt comes up as soon as the
        // screen opens, before the user has picked any channel.
        if (!UPPayAssistEx.checkWalletInstalled(this)) {
            UPPayAssistEx.installUPPayPlugin(this);
        }
        payManager = PayManager.getInstance(this);
        payParams = new PayParams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7){
            presenter.queryOrder();
        } else {
            if (data != null) {
                String str = data.getExtras().getString("pay_result");
                if (str.equalsIgnoreCase("success")) {
                    paySuccess();
                } else if (str.equalsIgnoreCase("fail")) {
                    payFail();
                } else if (str.equalsIgnoreCase("cancel")) {
                    payCancel();
                }
            } else {
                payErr();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initListener() {
        binding.titleBar.ivBack.setOnClickListener(v -> finish());
        binding.tvPayAliPay.setOnClickListener(v -> presenter.selectPayType(1));
        binding.tvPayWeChatPay.setOnClickListener(v -> presenter.selectPayType(2));
        binding.tvPayUnionPay.setOnClickListener(v -> presenter.selectPayType(3));
        binding.tvAliPayAll.setOnClickListener(v -> presenter.selectPayType(4));
        binding.tvWeChatAllPay.setOnClickListener(v -> presenter.selectPayType(5));
        binding.tvWeChatAllMiniPay.setOnClickListener(v -> presenter.selectPayType(8));
        binding.tvAllinPayAliPay.setOnClickListener(v -> presenter.selectPayType(6));
        binding.tvAllinPayWeChat.setOnClickListener(v -> presenter.selectPayType(7));
        binding.btnPay.setOnClickListener(v -> presenter.pay());
    }

    @Override
    public void setTvBillSettlementDrawable(@DrawableRes int id) {
        Drawable top = ContextCompat.getDrawable(this, id);
        top.setBounds(0, 0, (int) DensityUtils.dp2px(this,100), (int) DensityUtils.dp2px(this, 100));
        binding.tvBillSettlement.setCompoundDrawables(null, top, null, null);
    }

    @Override
    public void setTvTitleText(String s) {
        binding.titleBar.tvTitle.setText(s);
    }

    @Override
    public void setRlBillSettlementBoxVisible(int visible) {
        binding.rlBillSettlementBox.setVisibility(visible);
    }

    @Override
    public void setTvHouseAddrText(String text) {
        binding.tvHouseAddr.setText(text);
    }

    @Override
    public void setRlBillInfoBoxVisible(int visible) {
        binding.rlBillInfoBox.setVisibility(visible);
    }

    @Override
    public void setTvBillAmountText(String text) {
        binding.tvBillAmount.setText(text);
    }

    @Override
    public void setTvBillTitleText(String text) {
        binding.tvBillTitle.setText(text);
    }

    @Override
    public void setTvBillContentText(String text) {
        binding.tvBillContent.setText(text);
    }

    @Override
    public void setLlPayBoxVisible(int visible) {
        binding.llPayBox.setVisibility(visible);
    }


    @Override
    public void setTvPayAliPayCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        binding.tvPayAliPay.setCompoundDrawables(left, null, right, null);
    }

    @Override
    public void setTvPayWeChatPayCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        binding.tvPayWeChatPay.setCompoundDrawables(left, null, right, null);
    }

    @Override
    public void setTvPayUnionPayCompoundDrawables(@DrawableRes int iconLeft, @DrawableRes int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        binding.tvPayUnionPay.setCompoundDrawables(left, null, right, null);
    }

    @Override
    public void setTvPayScoreCompoundDrawables(int iconLeft, int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
    }

    @Override
    public void setTvAliPayAllCompoundDrawables(int iconLeft, int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        binding.tvAliPayAll.setCompoundDrawables(left, null, right, null);
    }

    @Override
    public void setTvWeChatAllPayCompoundDrawables(int iconLeft, int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        binding.tvWeChatAllPay.setCompoundDrawables(left, null, right, null);
    }

    @Override
    public void setTvWeChatAllMiniPayCompoundDrawables(int iconLeft,int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        binding.tvWeChatAllMiniPay.setCompoundDrawables(left, null, right, null);
    }

    @Override
    public void setTvAllinPayAliPayDrawables(int iconLeft, int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        binding.tvAllinPayAliPay.setCompoundDrawables(left, null, right, null);
    }

    @Override
    public void setTvAllinPayWeChatDrawables(int iconLeft, int iconRight) {
        Drawable left = ContextCompat.getDrawable(this, iconLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        Drawable right = ContextCompat.getDrawable(this, iconRight);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        binding.tvAllinPayWeChat.setCompoundDrawables(left, null, right, null);
    }

    @Override
    public void setTvScoreDescription(List<String> scoreNameList) {
        StringBuilder builder = new StringBuilder();
        if (scoreNameList != null && scoreNameList.size() > 0) {
            for (int i = 0; i < scoreNameList.size(); i++) {
                builder.append(scoreNameList.get(i))
                        .append("");
            }
        }
        String s = "* 积分说明：1.只能冲抵" + (StringUtils.isEmpty(builder.toString()) ? "" : builder.substring(0, builder.length() - 1)) + "。\n"
                + "2.积分数值必须大于所选费用中的" + (StringUtils.isEmpty(builder.toString()) ? "" : builder.substring(0, builder.length() - 1)) + "金额。\n"
                + "3.如所选费用中还有其他付费用就必须勾选其他一种支付方式一并使用。\n"
                + "4.积分支付完成后不可撤销。\n";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_d83538)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvScoreDescription.setText(spannableStringBuilder);
    }

    @Override
    public void UnionPay(String costId, String houseId, String isApp) {
        // Requests a UnionPay order for the cost and house. On success the raw data string goes to
        // the presenter, which is expected to call startUnionPay with the transaction number; on a
        // business failure the server text is shown; on a transport error a fixed message is
        // shown. The progress indicator is switched on in onStart and off in onFinish.
        addRequest(new CustServiceApi().generateUnionPayOrder(costId, houseId, isApp), new RequestCallback() {
            @Override
            protected void onResult(boolean Success, Object Data) {
                super.onResult(Success, Data);
                if(Success){
                    presenter.onUnionPayInfo(Data.toString());
                }else {
                    showMsg(Data.toString());
                }

            }

            @Override
            protected void onError(Throwable t, boolean SystemSuccess, String SystemMsg) {
                showMsg("生成账单失败");
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void startUnionPay(String tn) {
        // Opens the UnionPay plugin with the transaction number; its reply comes back through
        // onActivityResult as the "pay_result" extra.
        UPPayAssistEx.startPay(this,null,null,tn,"");
    }

    @Override
    public void getPayWays(String buildID) {
        // Asks the server which channels the building allows and parses the data as a JSON array
        // of strings. A business failure or a transport error passes null to showPayChannels, so
        // the presenter has to handle null as well as a list.
        addRequest(new CustServiceApi().getPayChannel(buildID), new RequestCallback() {
            @Override
            protected void onResult(boolean Success, Object Data) {
                super.onResult(Success, Data);
                if (Success) {
                    Gson gson = new Gson();
                    List<String> payWaysBean = gson.fromJson(Data.toString(),
                            new TypeToken<List<String>>() {
                            }.getType());
                    presenter.showPayChannels(payWaysBean);
                } else {
                    showMsg(Data.toString());
                    presenter.showPayChannels(null);
                }
            }

            @Override
            protected void onError(Throwable t, boolean SystemSuccess, String SystemMsg) {
                showMsg("获取支付方式失败");
                presenter.showPayChannels(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void queryOrderState(String tn, String houseId, String costId) {
        // Checks the status of an order by its transaction number; success opens the success
        // screen and a business failure opens the failure screen carrying the server text, while a
        // transport error only shows a message and leaves the screen open.
        addRequest(new CustServiceApi().queryUnionQmfOrderStatus(tn, houseId, costId), new RequestCallback() {
            @Override
            protected void onResult(boolean Success, Object Data) {
                super.onResult(Success, Data);
                if (Success) {
                    paySuccess();
                } else {
                    payFailWithMessage(Data.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean SystemSuccess, String SystemMsg) {
                showMsg(SystemMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void postOnPayHY(String houseId, String costId, String openID, String buildingID, String virtualOrderID, String isApp) {
        addRequest(CustServiceApi.onPay(houseId, costId, openID, buildingID, virtualOrderID, isApp), new RequestCallback() {
            // Overrides onResponse to read the raw reply itself. It expects a JSON object with a
            // boolean "Result" and a string "data"; when Result is true, "data" is parsed again as
            // JSON for OrderSN and QrCode, which go to the presenter. A missing key or malformed
            // JSON throws JSONException, which is only logged, so the user sees no message from
            // that path.
            @Override
            protected void onResponse(String Data) {
                try {
                    JSONObject hyOrderJson = new JSONObject(Data);
                    boolean isSuccess = hyOrderJson.getBoolean("Result");
                    String orderData = hyOrderJson.getString("data");
                    if (isSuccess) {
                        JSONObject hyJson = new JSONObject(orderData);
                        String OrderSN = hyJson.getString("OrderSN");
                        String QrCode = hyJson.getString("QrCode");
                        presenter.onUrlData(OrderSN, QrCode);
                    } else {
                        showMsg(orderData);
                    }
                } catch (JSONException e) {
                    Logger.error(e);
                }
            }

            @Override
            protected void onError(Throwable t, boolean SystemSuccess, String SystemMsg) {
                showMsg(SystemMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toUrlActivity(String url) {
        // Hands the URL to any app that can view it, such as a browser; nothing in this activity
        // waits for a result from it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void getSmallRoutine() {
        // Opens the configured mini-program's home page with action=openid on its release build;
        // the app id and mini-program id both come from string resources.
        IWXAPI api = WXAPIFactory.createWXAPI(this,
                getString(R.string.WChatAPPID) );
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = getString(R.string.WX_miniId);
        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.path = "pages/index/index?action=openid";
        /* 可选打开 开发版，体验版和正式版 */
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    @Override
    public void getSmallRoutine(String smallRoutineID) {
        IWXAPI api = WXAPIFactory.createWXAPI(this,
                getString(R.string.WChatAPPID) );
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = getString(R.string.WX_miniId); // 填小程序原始id
        // The caller's string is appended directly after the question mark, so it must already be
        // in query form; for example "a=1" gives "pages/pay/pay?a=1".
        req.path = "pages/pay/pay?" + smallRoutineID;
        /* 可选打开 开发版，体验版和正式版 */
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    @Override
    public void getSmallRoutine(String paySuccessActionID, String smallRoutineID) {
        IWXAPI api = WXAPIFactory.createWXAPI(this,
                getString(R.string.WChatAPPID));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = getString(R.string.WX_miniId); // 填小程序原始id
        // The order id and data are joined into the query unchanged; for example ids X and Y give
        // "pages/index/index?action=pay&ordersn=X&data=Y".
        req.path = "pages/index/index?action=pay&ordersn=" + paySuccessActionID + "&data=" + smallRoutineID;
        /* 可选打开 开发版，体验版和正式版 */
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    @Override
    public void getPayFruit(String houseId, String costId) {
        // Asks the server whether the cost has been paid; the outcome is handled the same way as
        // in queryOrderState: success screen, failure screen with the server text, or a message on
        // transport error.
        addRequest(CustServiceApi.queryPayOrderStatus(houseId, costId), new RequestCallback() {
            @Override
            protected void onResult(boolean Success, Object Data) {
                super.onResult(Success, Data);
                if (Success) {
                    paySuccess();
                } else {
                    payFailWithMessage(Data.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean SystemSuccess, String SystemMsg) {
                showMsg(SystemMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setLLAliPayVisible(int visible) {
        binding.tvPayAliPay.setVisibility(visible);
        binding.viewAliPayLine.setVisibility(visible);
    }

    @Override
    public void setLLWeChatPayVisible(int visible) {
        binding.tvPayWeChatPay.setVisibility(visible);
        binding.viewWeChatPayLine.setVisibility(visible);
    }

    @Override
    public void setLLUnionPayVisible(int visible) {
        binding.tvPayUnionPay.setVisibility(visible);
        binding.viewUnionPayLine.setVisibility(visible);
    }

    @Override
    public void setLLAllAliPayVisible(int visible) {
        binding.tvAliPayAll.setVisibility(visible);
        binding.viewAllAliPayLine.setVisibility(visible);
    }

    @Override
    public void setLLAllWeChatPayVisible(int visible) {
        binding.tvWeChatAllPay.setVisibility(visible);
        binding.viewAllWeChatPayLine.setVisibility(visible);
    }

    @Override
    public void setLLAllWeChatMiNiPayVisible(int visible) {
        binding.tvWeChatAllMiniPay.setVisibility(visible);
        binding.viewAllWeChatMiniPayLine.setVisibility(visible);
    }

    @Override
    public void setLLAllinPayAliPayVisible(int visible) {
        binding.tvAllinPayAliPay.setVisibility(visible);
        binding.viewAllinPayAliPayLine.setVisibility(visible);
    }

    @Override
    public void setLLAllinPayWeChatVisible(int visible) {
        // Only the row changes visibility here; no divider is toggled for this channel.
        binding.tvAllinPayWeChat.setVisibility(visible);
    }

    @Override
    public void startAllAliPay(String orderInfo) {
        // PayManager receives channel code "02" and the order info exactly as the server returned
        // it.
        payParams.payChannel = "02";
        payParams.payData = orderInfo;
        startPay();
    }

    @Override
    public void startAllWeChatPay(String orderInfo) {
        // replace changes every occurrence of the substring, not just the key; for example
        // {"appId":"x"} becomes {"appid":"x"}. The result is sent to PayManager with channel code
        // "01".
        String result = orderInfo.replace("appId","appid");
        payParams.payChannel = "01";
        payParams.payData = result;
        startPay();
    }

    /**
     * A new listener is set before every payment, so only the latest lambda handles the reply. A
     * result code equal to "0000" opens the success screen; any other code, including any code for
     * a cancelled payment, opens the plain failure screen.
     */
    private void startPay(){
        payManager.setListener((resultCode, resultInfo) -> {
            if(resultCode.equals("0000")){
                paySuccess();
            }else{
                payFail();
            }
        });
        Log.e("sssss",payParams.payData);
        payManager.pay(payParams);
    }

    @Override
    public void AliPay(String houseId, String costId, String isApp) {
        addRequest(new CustServiceApi().generateAlipayOrder(houseId, costId, isApp), new RequestCallback() {
            @Override
            protected void onResult(boolean Success, Object Data) {
                super.onResult(Success, Data);
                if (Success) {
                    presenter.onAliPayInfo(Data.toString());
                } else {
                    showMsg(Data.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean SystemSuccess, String SystemMsg) {
                showMsg("生成账单失败");
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }


    @Override
    public void AllPayAliPay(String OpenID, String houseID, String betchCosts, String AllPayMerID, String terminalNo, String payMode) {
        // Sends the order to the combined channel API with merchant and terminal numbers.
        // optString returns an empty string instead of throwing when OrderId or OrderInfo is
        // missing, so the presenter may receive empty values; JSONException is thrown only when
        // the data is not a JSON object, and that case is just logged.
        addRequest(new CustServiceApi().onUnionQmfPay(OpenID, houseID, betchCosts, AllPayMerID, terminalNo, payMode), new RequestCallback() {
            @Override
            protected void onResult(boolean Success, Object Data) {
                super.onResult(Success, Data);
                if (Success) {
                    try {
                        JSONObject jsonObject = new JSONObject(Data.toString());
                        String OrderId = jsonObject.optString("OrderId");
                        String OrderInfo = jsonObject.optString("OrderInfo");
                        presenter.onPayChannelData(OrderId,OrderInfo);
                    } catch (JSONException e) {
                        Logger.error(e);
                    }
                } else {
                    showMsg(Data.toString());
                }
            }

            @Override
            protected void onError(Throwable t, boolean SystemSuccess, String SystemMsg) {
                showMsg("生成账单失败");
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void WeChatPay(String houseId, String costId, String openId) {
        // Requests WeChat prepay data; on success the raw string goes to the presenter, which
        // parses it and calls startWeChatPay.
        addRequest(new CustServiceApi().getWeixinPayOrder(houseId, costId, openId), new RequestCallback() {

            @Override
            protected void onResult(boolean Success, Object Data) {
                super.onResult(Success, Data);
                if (Success) {
                    presenter.onWxPayInfo(Data.toString());
                } else {
                    showMsg(Data.toString());
                }

            }

            @Override
            protected void onError(Throwable t, boolean SystemSuccess, String SystemMsg) {
                showMsg("生成账单失败");
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void startWeChatPay(WxPayInfoBean rb) {
        PayReq req = new PayReq();
        req.appId           = rb.appid;
        req.partnerId       = rb.partnerid;
        req.prepayId        = rb.prepayid;
        req.packageValue    = "Sign=WXPay";
        req.nonceStr        = rb.noncestr;
        req.timeStamp       = "" + rb.timestamp;
        req.sign            = rb.sign;
        mWxApi.sendReq(req);
    }

    @Override
    public void startAliPay(String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs inside run while the progress
        // indicator is shown; the result string is handed back through post, where progress is
        // hidden and the presenter interprets the result.
        setProgressVisible(true);
        run(() -> {
            PayTask alipay = new PayTask(BillInfoActivity.this);
            String result = alipay.pay(orderInfo, true);
            post(() -> {
                setProgressVisible(false);
                presenter.onAlipayResult(result);
            });
        });
    }

    @Override
    public void paySuccess() {
        Intent intent = new Intent();
        intent.setClass(this, PayResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void payErr() {
        Intent intent = new Intent();
        intent.setClass(this, PayResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", 5);
        startActivity(intent);
        finish();
    }

    @Override
    public void payWait() {
        Intent intent = new Intent();
        intent.setClass(this, PayResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", 2);
        startActivity(intent);
        finish();
    }

    @Override
    public void payCancel() {
        Intent intent = new Intent();
        intent.setClass(this, PayResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", 6);
        startActivity(intent);
        finish();
    }

    @Override
    public void payFail() {
        Intent intent = new Intent();
        intent.setClass(this, PayResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", 3);
        startActivity(intent);
        finish();
    }

    /**
     * Same as payFail with type 3, but also passes the server text in a "data" extra so the result
     * screen can show why the payment failed.
     */
    private void payFailWithMessage(String data) {
        Intent intent = new Intent();
        intent.setClass(this, PayResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("data", data);
        intent.putExtra("type", 3);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner, non-static receiver so it can reach the presenter; it forwards the whole broadcast
     * intent to the presenter, which reads the WeChat result from it.
     */
    public class MyBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("", "onResume");
            presenter.onWxPayIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.queryOrder();
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
