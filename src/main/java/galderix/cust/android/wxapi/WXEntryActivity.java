/*
 * Receives WeChat SDK callbacks for sign-in authorization and for mini-program launch results.
 * onCreate and onNewIntent hand the intent to IWXAPI, which then calls onResp. A successful
 * authorization stores the returned code in AppPrefs, while denied or unknown results show a
 * toast. A mini-program result carries JSON in extMsg: a code of 200 broadcasts the payment data
 * as "PayWeiXin", and any other code shows the returned message. The activity finishes after every
 * response.
 */
package galderix.cust.android.wxapi;

import com.google.gson.reflect.TypeToken;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.databinding.WeixinBinding;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import log.Logger;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.app.AppConfig;
import thwy.cust.android.bean.Payment.WxPayBean;
import thwy.cust.android.utils.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private WeixinBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.weixin);
        // Created with signature checking turned off and the app id taken from AppConfig.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWChatAppId(), false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent when this activity is reused
        // rather than recreated.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {


    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH://授权
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED://授权失败
                        ToastUtils.showToast(this, getString(R.string.errcode_deny));
                        break;
                    case BaseResp.ErrCode.ERR_OK://授权成功
                        // The cast relies on the SDK delivering a SendAuth.Resp for the SENDAUTH
                        // type.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        // The authorization code is only stored here; this class does not exchange
                        // it.
                        AppPrefs.getInstance().setWxCode(code);
                        break;
                    // A user cancellation closes the activity without any message.
                    case BaseResp.ErrCode.ERR_USER_CANCEL://授权取消
                        break;

                    //-4 拒绝
                    //-2 用户取消
                    //0 成功
                    default:
                        // Any other error code shows a generic unknown-error toast.
                        ToastUtils.showToast(this, getString(R.string.errcode_unknown));

                }
                break;
            //小程序支付
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extMsg = launchMiniProResp.extMsg;
                try {
                    // extMsg must be JSON with "code", "msg" and "data". A parse failure or a
                    // missing key is logged, and no message is shown.
                    JSONObject jsonObject = new JSONObject(extMsg);
                    int resultCode = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    String data = jsonObject.getString("data");
                    // Code 200 means success, and "data" holds the JSON for a WxPayBean.
                    if (HttpURLConnection.HTTP_OK == resultCode) {
                        WxPayBean bean = new Gson().fromJson(data,new TypeToken<WxPayBean>() {
                        }.getType());
                        // Listeners for the "PayWeiXin" action receive the bean under the
                        // "WxPayBean" extra.
                        Intent intent = new Intent("PayWeiXin");
                        intent.putExtra("WxPayBean",bean);
                        sendBroadcast(intent);
                    } else {
                        ToastUtils.showToast(this, msg);
                    }
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }

                break;
        }
        // Runs for every response type, including types that no case handles.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        event.getAction();
        return super.onKeyDown(keyCode, event);
    }
}
