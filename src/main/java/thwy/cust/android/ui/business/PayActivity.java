/*
 * Runs the order payment screen. It shows up to four payment channels, sends taps to a
 * PayPresenter, and does the work the presenter asks for: it calls the backend through
 * CustServiceApi and launches the Alipay or WeChat SDKs. initView creates the presenter, which
 * every callback here shares, so server replies, SDK results, broadcasts and new intents all flow
 * back into it. The presenter then calls the view methods here to show channels, fill in order
 * text or move to a result screen. Two broadcast receivers are registered during creation and
 * unregistered in onDestroy, and each outcome method opens PayResultActivity with a numeric "type"
 * extra and closes this screen.
 */
package thwy.cust.android.ui.business;

import com.google.gson.reflect.TypeToken;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import app.contract2.PaymentPresenter;
import app.contract2.PaymentView;
import app.databinding.PayBinding;
import app.presenter.PayPresenter;

import http.HttpManager;

import http.RequestCallback;

import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import thwy.cust.android.R;
import thwy.cust.android.app.AppConfig;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Payment.AliPayInfoBean;
import thwy.cust.android.bean.Payment.WxPayInfoBean;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.PayResult.PayResultActivity;
import thwy.cust.android.utils.StringUtils;

public class PayActivity extends BaseActivity implements PaymentView {

	/**
	 * Generated binding for layout_pay, assigned in onCreate; every setter below writes through
	 * it, so none may run before setContentView.
	 */
	private PayBinding binding;

	/**
	 * Listens for the "PayWeiXin" action; it is created and registered in onCreate, and onDestroy
	 * unregisters it only when it is non-null.
	 */
	private MyBroadReceiver receiver;
	/**
	 * Exists from construction, is registered for "PayWeiXinResult" in initView and is
	 * unregistered unconditionally in onDestroy.
	 */
	private final MyWXPayResultBroadReceiver wxPayResultReceiver = new MyWXPayResultBroadReceiver();

	/**
	 * Assigned in initView; onNewIntent, onResume, the click lambdas and every request callback
	 * dereference it.
	 */
	private PaymentPresenter presenter;

	/**支付通道*/
	public final static class PayChannel {
		/**
		 * Codes handed to onPayTypeChanged, one per channel button wired in bindClickListeners, so
		 * each must stay distinct.
		 */
		public static final int ALI_PAY = 1;			//支付宝支付
		public static final int WECHAT_PAY = 2;			//微信支付
		public static final int ALI_PAY_ALLIN = 3;		//支付宝Allin支付
		public static final int WECHAT_PAY_ALLIN = 4;	//微信Allin支付
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar(true);
		receiver = new MyBroadReceiver();
		IntentFilter intentFilter = new IntentFilter("PayWeiXin");
		registerReceiver(receiver, intentFilter);
		// The binding has to exist before initView, because initView passes the launch intent to
		// the presenter immediately and the presenter reports back through setters that use the
		// binding.
		binding = DataBindingUtil.setContentView(this, R.layout.layout_pay);
		initView();
		bindClickListeners();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A redelivered intent is handled the same way as a "PayWeiXinResult" broadcast: both go
		// to onWechatResult.
		presenter.onWechatResult(intent);
	}

	@Override
	public void setLLAliPayVisible(int visibility) {
		// Each channel is a text row plus a divider line, and the two are always shown or hidden
		// together.
		binding.alipayText.setVisibility(visibility);
		binding.alipayLine.setVisibility(visibility);
	}

	@Override
	public void setLLWeChatPayVisible(int visibility) {
		binding.wechatPayText.setVisibility(visibility);
		binding.wechatLine.setVisibility(visibility);
	}

	@Override
	public void setLLAllAliPayVisible(int visibility) {
		binding.alipayAllinText.setVisibility(visibility);
		binding.alipayAllinLine.setVisibility(visibility);
	}

	@Override
	public void setLLAllWeChatPayVisible(int visibility) {
		binding.wechatPayAllinText.setVisibility(visibility);
		binding.wechatAllinLine.setVisibility(visibility);
	}

	@Override
	public void toUrlActivity(String url) {
		// ACTION_VIEW lets the system choose an app for the URL; this screen closes straight after
		// handing off.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		startActivity(intent);
		finish();
	}

	@Override
	public void dataErr(String errMsg) {
		// An error in the order data is shown as a message and the screen is then closed.
		showMsg(errMsg);
		finish();
	}

	@Override
	public void setTvSubject(String content) {
		binding.subjectText.setText(content);
	}

	@Override
	public void setTvSubjectValue(String content) {
		binding.subjectValueText.setText(content);
	}

	@Override
	public void setTvOrderNumText(String content) {
		binding.orderNumText.setText(content);
	}

	@Override
	public void setAmount(double amount) {
		// The double goes straight into String.format, so the conversion in the shop_detail_amount
		// pattern decides how many decimals appear.
		binding.amountText.setText( String.format(getString(R.string.shop_detail_amount), amount));
	}

	@Override
	public void getCouponBalance(String body, boolean isUsed) {}

	@Override
	public void AliPay(String orderNo, String subject, String body, String originalPrice, String currentPrice, String num, String detail, int total, int everyday) {}

	@Override
	public void AliPay(String orderNo) {
		// Continues an existing order through goOnAlipayOrder. If the reply has Result true and a
		// Msg containing "success", the order is already paid and paySuccess runs; otherwise the
		// data field goes to the presenter. With Result false or missing, since optBoolean yields
		// false, nothing happens.
		CustServiceApi api = new CustServiceApi();
		addRequest(api.goOnAlipayOrder(orderNo), new RequestCallback() {
			@Override
			protected void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject object = new JSONObject(result);
					boolean Result = object.optBoolean("Result");
					String Msg = object.optString("Msg");
					String data = object.optString("data");
					if (Result) {
						if ( !StringUtils.isEmpty(Msg) && Msg.contains("success") ) {
							paySuccess();
						} else {
							Gson gson = new Gson();
							// data is a JSON array of AliPayInfoBean; an empty data string makes
							// Gson return null, and that null is passed on as is.
							List<AliPayInfoBean> list = gson.fromJson(data.toString(), new TypeToken<List<AliPayInfoBean>>(){}.getType());
							presenter.onAliPayInfo(list);
						}
					}
				} catch (JSONException ex) {
					Logger.error(ex);
				}
			}

			@Override
			protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
				// Failures whose message contains the pay_lock_str text are routed to onPayLocked,
				// and any other failure message is just displayed.
				if ( msg.contains(getString(R.string.pay_lock_str)) ) {
					presenter.onPayLocked();
				} else {
					showMsg(msg);
				}
			}

			@Override
			protected void onStart() {
				// The progress indicator stays up from onStart until onFinished.
				setProgressVisible(true);
			}

			@Override
			protected void onFinished() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	public void AliPayAllin(String orderNo) {
		// Same reply handling as AliPay, except that the raw data string is passed unparsed to
		// onPayInfo with an empty first argument.
		CustServiceApi api = new CustServiceApi();
		addRequest(api.goOnAlipayAllinOrder(orderNo), new RequestCallback() {
			@Override
			protected void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject object = new JSONObject(result);
					boolean Result = object.optBoolean("Result");
					String Msg = object.optString("Msg");
					String data = object.optString("data");
					if (Result) {
						if ( !StringUtils.isEmpty(Msg) && Msg.contains("success") ) {
							paySuccess();
						} else {
							presenter.onPayInfo("", data);
						}
					}
				} catch (JSONException ex) {
					Logger.error(ex);
				}
			}

			@Override
			protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
				if ( msg.contains(getString(R.string.pay_lock_str)) ) {
					presenter.onPayLocked();
				} else {
					showMsg(msg);
				}
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinished() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	public void WchatPay(String orderNo, String subject, String body, String originalPrice, String currentPrice, String num, String detail, int total, int everyday, int everyitem) {
		// Creates a new WeChat order from the full item details. A successful result is parsed as
		// a list of WxPayInfoBean, and an unsuccessful result's text is shown as the message.
		addRequest(CustServiceApi.generateWeixinOrder(orderNo, subject, body, originalPrice, currentPrice, num, detail, total, everyday, everyitem), new RequestCallback(){
			@Override
			protected void onResult(boolean success, Object result) {
				if ( success ) {
					Gson gson = new Gson();
					List<WxPayInfoBean> mList = gson.fromJson(result.toString(), new TypeToken<List<WxPayInfoBean>>(){}.getType());
					presenter.onWechatInfo(mList);
				} else {
					showMsg(result.toString());
				}
			}

			@Override
			protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
				if ( msg.contains(getString(R.string.pay_lock_str)) ) {
					presenter.onPayLocked();
				} else {
					showMsg(msg);
				}
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinished() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	public void WchatPayAllin(String orderNo, String amount) {
		// Same reply handling as AliPayAllin, with the amount sent to goOnWeixinAllinOrder along
		// with the order number.
		CustServiceApi api = new CustServiceApi();
		addRequest(api.goOnWeixinAllinOrder(orderNo, amount), new RequestCallback() {
			@Override
			protected void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject object = new JSONObject(result);
					boolean Result = object.optBoolean("Result");
					String Msg = object.optString("Msg");
					String data = object.optString("data");
					if (Result) {
						if ( !StringUtils.isEmpty(Msg) && Msg.contains("success") ) {
							paySuccess();
						} else {
							presenter.onPayInfo("", data);
						}
					}
				} catch (JSONException ex) {
					Logger.error(ex);
				}
			}

			@Override
			protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
				if ( msg.contains(getString(R.string.pay_lock_str)) ) {
					presenter.onPayLocked();
				} else {
					showMsg(msg);
				}
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinished() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	public void getSmallRoutine() {
		// The app ID and the mini program ID both come from string resources; this request opens
		// the released mini program at its index page with action=openid.
		IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.WChatAPPID));
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = getString(R.string.WX_miniId); // 填小程序原始id
		req.path = "pages/index/index?action=openid";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
		req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
		api.sendReq(req);
	}

	@Override
	public void getSmallRoutine(String orderno, String heraldic) {
		IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.WChatAPPID));
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = getString(R.string.WX_miniId); // 填小程序原始id
		// Values are concatenated into the query as given: orderno A1 and heraldic x give
		// pages/index/index?action=pay&ordersn=A1&data=x.
		req.path = "pages/index/index?action=pay&ordersn=" + orderno + "&data=" + heraldic;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
		req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
		api.sendReq(req);
	}

	@Override
	public void getBussPermission(String orderNo) {
		CustServiceApi api = new CustServiceApi();
		// Asks the server which channels this order allows. On success the JSON string array goes
		// to showPayMethods; an unsuccessful result and a transport failure both show a message
		// and pass null instead.
		addRequest(api.getBussPayChannel(orderNo), new RequestCallback() {

			@Override
			protected void onResult(boolean success, Object result) {
				super.onResult(success, result);
				if (success) {
					Gson gson = new Gson();
					List<String> list = gson.fromJson(result.toString(), new TypeToken<List<String>>(){}.getType());
					presenter.showPayMethods(list);
				} else {
					showMsg(result.toString());
					presenter.showPayMethods(null);
				}
			}

			@Override
			protected void onFailure(Throwable t, boolean success, String message) {
				showMsg(message);
				presenter.showPayMethods(null);
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinished() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	public void getOrderDetail(String orderNo, String type) {
		CustServiceApi api = new CustServiceApi();
		// Loads the order as a ShopOrderBean for showOrder. An unsuccessful onResult does nothing,
		// while a transport failure shows the message and calls onPermissionInfo with null.
		addRequest(api.getOrderDetail(orderNo, type), new RequestCallback() {

			@Override
			protected void onResult(boolean success, Object result) {
				if (success) {
					Gson gson = new Gson();
					ShopOrderBean bean = gson.fromJson(result.toString(), new TypeToken<ShopOrderBean>() {}.getType());
					presenter.showOrder(bean);
				}
			}

			@Override
			protected void onFailure(Throwable t, boolean success, String message) {
				showMsg(message);
				presenter.onPermissionInfo(null);
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinished() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate and each return from the
		// browser, WeChat or Alipay.
		presenter.onPermissionCheck();
	}

	@Override
	public void WchatPay(String orderNo, int userId) {
		// Continues an existing WeChat order through goOnWeixinOrder, handling the result and the
		// lock message as the other WchatPay does.
		addRequest(CustServiceApi.goOnWeixinOrder(orderNo), new RequestCallback(){
			@Override
			protected void onResult(boolean success, Object result) {
				if ( success ) {
					Gson gson = new Gson();
					List<WxPayInfoBean> mList = gson.fromJson(result.toString(), new TypeToken<List<WxPayInfoBean>>(){}.getType());
					presenter.onWechatInfo(mList);
				} else {
					showMsg(result.toString());
				}
			}

			@Override
			protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
				if ( msg.contains(getString(R.string.pay_lock_str)) ) {
					presenter.onPayLocked();
				} else {
					showMsg(msg);
				}
			}

			@Override
			protected void onStart() {
				setProgressVisible(true);
			}

			@Override
			protected void onFinished() {
				setProgressVisible(false);
			}
		});
	}

	@Override
	public void isEnableAliPay(boolean enableAliPay) {
		// GONE, unlike INVISIBLE, also gives up the row's layout space.
		if ( enableAliPay ) {
			binding.alipayText.setVisibility(View.VISIBLE);
			binding.alipayLine.setVisibility(View.VISIBLE);
		} else {
			binding.alipayText.setVisibility(View.GONE);
			binding.alipayLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void isEnableWChatPay(boolean enableWChatPay) {
		if ( enableWChatPay ) {
			binding.wechatPayText.setVisibility(View.VISIBLE);
			binding.wechatLine.setVisibility(View.VISIBLE);
		} else {
			binding.wechatPayText.setVisibility(View.GONE);
			binding.wechatLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void setTvPayAliPayCompoundDrawables(@DrawableRes int leftResId, @DrawableRes int topResId) {
		// setCompoundDrawables draws nothing without bounds, so each drawable is sized to its
		// minimum width and height first. The second drawable fills the right-hand slot of the
		// call.
		Drawable drawable = ContextCompat.getDrawable(this, leftResId);
		drawable.setBounds(0, 0,
				drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		Drawable drawable1 = ContextCompat.getDrawable(this, topResId);
		drawable1.setBounds(0, 0,
				drawable1.getMinimumWidth(),
				drawable1.getMinimumHeight());
		binding.alipayText.setCompoundDrawables(drawable, null, drawable1, null);
	}

	@Override
	public void setTvPayWeChatPayCompoundDrawables(@DrawableRes int leftResId, @DrawableRes int topResId) {
		Drawable drawable = ContextCompat.getDrawable(this, leftResId);
		drawable.setBounds(0, 0,
				drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		Drawable drawable1 = ContextCompat.getDrawable(this, topResId);
		drawable1.setBounds(0, 0,
				drawable1.getMinimumWidth(),
				drawable1.getMinimumHeight());
		binding.wechatPayText.setCompoundDrawables(drawable, null, drawable1, null);
	}

	@Override
	public void setTvPayAliPayAllinCompoundDrawables(int leftResId, int topResId) {
		Drawable drawable = ContextCompat.getDrawable(this, leftResId);
		drawable.setBounds(0, 0,
				drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		Drawable drawable1 = ContextCompat.getDrawable(this, topResId);
		drawable1.setBounds(0, 0,
				drawable1.getMinimumWidth(),
				drawable1.getMinimumHeight());
		binding.alipayAllinText.setCompoundDrawables(drawable, null, drawable1, null);
	}

	@Override
	public void setTvPayWeChatPayAllinCompoundDrawables(int leftResId, int topResId) {
		Drawable drawable = ContextCompat.getDrawable(this, leftResId);
		drawable.setBounds(0, 0,
				drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		Drawable drawable1 = ContextCompat.getDrawable(this, topResId);
		drawable1.setBounds(0, 0,
				drawable1.getMinimumWidth(),
				drawable1.getMinimumHeight());
		binding.wechatPayAllinText.setCompoundDrawables(drawable, null, drawable1, null);
	}


	@Override
	public boolean isInstallWchat() {
		// The API is created without an app ID, and the configured ID is registered before the
		// install check runs.
		IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
		api.registerApp(AppConfig.getWChatAppId());
		return api.isWXAppInstalled();
	}

	@Override
	public void startAliPay(String body) {
		// PayTask.pay blocks until the Alipay flow ends, so the call runs on HttpManager's
		// background thread.
		Runnable payRunnable = new PayRunnable(body);
		HttpManager.getInstance().runInBackground(payRunnable);
	}

	@Override
	public void startWchatPay(WxPayInfoBean bean) {
		// The source is stored as "shop" before the request goes out. The appid registered and
		// sent is the one in the server's bean, and the timestamp is turned into a String by
		// concatenation.
		AppPrefs.getInstance().setWxPayFrom("shop");
		final IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
		api.registerApp(bean.appid);
		PayReq req = new PayReq();
		req.appId = bean.appid;
		req.partnerId = bean.partnerid;
		req.prepayId = bean.prepayid;// 预支付id
		req.packageValue = "Sign=WXPay";
		req.nonceStr = bean.noncestr;// 随机字符串
		req.timeStamp = bean.timestamp + "";// 时间戳
		req.sign = bean.sign;
		api.sendReq(req);
	}

	@Override
	public void paySuccess() {
		Intent intent = new Intent();
		intent.setClass(PayActivity.this, PayResultActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(PayResultActivity.IsShop, true);
		intent.putExtra("type", 1);
		startActivity(intent);
		finish();
	}

	@Override
	public void payWait() {
		Intent intent = new Intent();
		intent.setClass(PayActivity.this, PayResultActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(PayResultActivity.IsShop, true);
		intent.putExtra("type", 2);
		startActivity(intent);
		finish();
	}

	@Override
	public void payFail() {
		Intent intent = new Intent();
		intent.setClass(PayActivity.this, PayResultActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(PayResultActivity.IsShop, true);
		intent.putExtra("type", 3);
		startActivity(intent);
		finish();
	}

	@Override
	public void payLock() {
		Intent intent = new Intent();
		intent.setClass(PayActivity.this, PayResultActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(PayResultActivity.IsShop, true);
		intent.putExtra("type", 4);
		startActivity(intent);
		finish();
	}

	@Override
	public void payCancel() {
		Intent intent = new Intent();
		intent.setClass(PayActivity.this, PayResultActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(PayResultActivity.IsShop, true);
		intent.putExtra("type", 6);
		startActivity(intent);
		finish();
	}

	@Override
	public void payErr() {
		Intent intent = new Intent();
		intent.setClass(PayActivity.this, PayResultActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra(PayResultActivity.IsShop, true);
		intent.putExtra("type", 4);
		startActivity(intent);
		finish();
	}

	private void bindClickListeners() {
		// Each lambda reads presenter only when tapped, so wiring them after initView gives them
		// the live presenter.
		binding.alipayText.setOnClickListener(v -> presenter.onPayTypeChanged(PayChannel.ALI_PAY));
		binding.wechatPayText.setOnClickListener(v -> presenter.onPayTypeChanged(PayChannel.WECHAT_PAY));
		binding.alipayAllinText.setOnClickListener(v -> presenter.onPayTypeChanged(PayChannel.ALI_PAY_ALLIN));
		binding.wechatPayAllinText.setOnClickListener(v -> presenter.onPayTypeChanged(PayChannel.WECHAT_PAY_ALLIN));
		binding.payButton.setOnClickListener(v->presenter.onPayStart());
		// The title bar's back button closes the screen without telling the presenter.
		binding.titleBar.backButton.setOnClickListener(v->finish());
	}

	/**
	 * Holds the order string from the server and runs the Alipay SDK off the main thread.
	 */
	class PayRunnable implements Runnable {

		String orderInfo = "";

		public PayRunnable(String pOrderInfo) {
			orderInfo = pOrderInfo;
		}

		@Override
		public void run() {

			PayTask alipay = new PayTask(PayActivity.this);
			// Blocks until the user finishes or leaves the Alipay flow, returning the SDK's result
			// string.
			final String result = alipay.pay(orderInfo, true);
			// The result is posted back to the main thread, because the presenter answers it with
			// view calls.
			HttpManager.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					presenter.onPayResult(result);
				}
			});
		}
	}

	/**
	 * A "PayWeiXin" broadcast is handed to onAliResult.
	 */
	public class MyBroadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("小程序", "onResume");
			presenter.onAliResult(intent);
		}
	}

	/**
	 * A "PayWeiXinResult" broadcast is handed to onWechatResult, just like an intent arriving
	 * through onNewIntent.
	 */
	public class MyWXPayResultBroadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("微信支付结果", "onResume");
			presenter.onWechatResult(intent);
		}
	}

	private void initView() {
		// Registered before the presenter exists, so a broadcast that arrives between these two
		// lines would find presenter null.
		registerReceiver(wxPayResultReceiver, new IntentFilter("PayWeiXinResult"));
		presenter = new PayPresenter(this);
		// Gives the presenter the intent that launched this screen, through its onActivityResult
		// method.
		presenter.onActivityResult(getIntent());
		binding.titleBar.titleText.setText("订单支付");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 7 means the payment is waiting, whatever data came back. Otherwise the
		// "pay_result" extra is compared case-insensitively, so "SUCCESS" leads to paySuccess,
		// while any value other than success, fail or cancel does nothing. A null data routes to
		// payErr.
		if (requestCode == 7) {
			presenter.onPayWait();
		} else if (data != null) {
			String pay_result = data.getExtras().getString("pay_result");
			if (pay_result.equalsIgnoreCase("success")) {
				//支付成功
				paySuccess();
			} else if (pay_result.equalsIgnoreCase("fail")) {
				//支付失败
				payFail();
			} else if (pay_result.equalsIgnoreCase("cancel")) {
				//支付取消
				payCancel();
			}
		} else {
			//错误
			payErr();
		}
	}

	@Override
	public Context getContext() {
		// The presenter uses this activity as its Context.
		return this;
	}

	@Override
	public void getPayFruit(String orderNo, String type) {
		// Queries the order status and shows whatever text the server returns. After a result the
		// screen closes 500 ms later, leaving time to see the message; after a failure only the
		// message is shown and the screen stays open.
		addRequest(CustServiceApi.queryPayOrderStatus(orderNo, type), new RequestCallback() {
			@Override
			protected void onResult(boolean success, Object result) {
				super.onResult(success, result);
				showMsg(result.toString());
				postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, 500);
			}

			@Override
			protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
				showMsg(msg);
			}

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinished() {
                setProgressVisible(false);
            }
        });
	}

	private void showPayFailResult(String data) {
		// Like payFail (type 3), but it also passes the given text as the "data" extra.
		Intent intent = new Intent();
		intent.setClass(PayActivity.this, PayResultActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("data", data);
		intent.putExtra(PayResultActivity.IsShop, true);
		intent.putExtra("type", 3);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, while the context is still valid.
		if ( receiver != null ) {
			unregisterReceiver(receiver);
		}
		unregisterReceiver(wxPayResultReceiver);
		super.onDestroy();
	}
}
