/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the launching intent to
 * handleIntent, which calls back onResp. A login authorization response stores its code in
 * AppPrefs. A mini-program launch response is parsed as JSON and is either broadcast as a
 * WxPayBean or shown as a toast. The activity finishes after every response.
 */
package lanvano.cust.android.wxapi;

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

import lanvano.cust.android.R;

import app.databinding.WeixinBinding;

import log.Logger;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import thwy.cust.android.app.AppConfig;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Payment.WxPayBean;
import thwy.cust.android.utils.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private WeixinBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.weixin);
        // The app id comes from AppConfig, and the SDK object is created once per activity
        // instance and then reused by onNewIntent.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.getWChatAppId(), false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent matches the callback now being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                WxCommand(resp);
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM: //小程序
                WxProgramCommand(resp);
                break;
        }
        // Finishes for every response type, including types neither case handles, so this screen
        // never stays open.
        finish();
    }

    /**
     * 小程序
     */
    private void WxProgramCommand(BaseResp resp) {
        // The cast relies on the response type checked in onResp.
        String extmsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
        try {
            JSONObject jsonObject = new JSONObject(extmsg);
            int code = jsonObject.getInt("code");
            String msg = jsonObject.getString("msg");
            // All three keys are read before the code is checked, so a missing msg or data key
            // throws JSONException and is only logged, even when the code is not 200.
            String data = jsonObject.getString("data");
            if (200 == code) {
                Gson gson = new Gson();
                WxPayBean wxPayBean = gson.fromJson(data, new TypeToken<WxPayBean>() {
                }.getType());
                // Sent with the action "PayWeiXin" and the bean under the extra "WxPayBean", so
                // any receiver must use both names.
                Intent intent = new Intent("PayWeiXin");
                intent.putExtra("WxPayBean", wxPayBean);
                sendBroadcast(intent);
            } else {
                ToastUtils.show(WXEntryActivity.this, msg);
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
    }

    /**
     * wx command
     */
    private void WxCommand(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.show(WXEntryActivity.this, getString(R.string.errcode_deny));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A cancel is silent: no toast is shown and no code is stored.
                break;
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) resp).code;
                // The code is only stored here; nothing in this class exchanges it further.
                AppPrefs.getInstance().setWxCode(code);
                break;
            default:
                ToastUtils.show(WXEntryActivity.this, getString(R.string.errcode_unknown));
                break;
        }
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
