/*
 * Handles WeChat Pay result callbacks by passing each incoming intent to IWXAPI, which then calls
 * onResp. For pay responses it opens PayResultActivity with IsShop set to true and a "type" code:
 * 1 for success, 6 for cancel and 5 for failure. It then finishes itself.
 */
package galderix.cust.android.wxapi;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.databinding.LayoutWxBinding;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.PayResult.PayResultActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutWxBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_wx);
        // Sets the title bar text shown while the result is pending.
        binding.titleBar.tvTitle.setText("微信支付");
        Log.e("微信1", "001");
        // The app id comes from a string resource rather than AppConfig.
        wxApi = WXAPIFactory.createWXAPI(this, App.getApplication().getString(R.string.WChatAPPID));
        Log.e("微信1", "002");
        wxApi.handleIntent(getIntent(), this);
        Log.e("微信1", "003");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when the activity is reused, before the new intent is handled.
        setIntent(intent);
        Log.e("微信1", "004");
        wxApi.handleIntent(intent, this);
        Log.e("微信1", "005");
    }


    @Override
    public void onReq(BaseReq req) {
        Log.e("微信1", "006");
        req.getType();
        Log.e("微信1", "007");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信1", "008,返回类型" + resp.getType());
        // Only pay responses are acted on; any other response type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than these three have no case, so no result screen opens and the
            // activity stays open.
            switch (resp.errCode) {
                case ErrCode.ERR_OK://支付成功
                    Intent intent = new Intent();
                    intent.setClass(this, PayResultActivity.class);
                    // SINGLE_TOP delivers the intent to an existing PayResultActivity through
                    // onNewIntent when it is already on top, instead of stacking a second
                    // instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(PayResultActivity.IsShop, true);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    // Finishes only after the result screen has been started, so the user lands on
                    // it.
                    finish();
                    break;
                case ErrCode.ERR_USER_CANCEL://支付取消
                    Intent intent1 = new Intent();
                    intent1.setClass(this, PayResultActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent1.putExtra(PayResultActivity.IsShop, true);
                    intent1.putExtra("type", 6);
                    startActivity(intent1);
                    finish();
                    break;
                case ErrCode.ERR_COMM://支付失败
                    Intent intent2 = new Intent();
                    intent2.setClass(this, PayResultActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra(PayResultActivity.IsShop, true);
                    intent2.putExtra("type", 5);
                    startActivity(intent2);
                    finish();
                    break;
            }
        }
    }
}
