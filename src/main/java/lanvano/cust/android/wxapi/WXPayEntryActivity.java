/*
 * Receives WeChat Pay results through the SDK: onCreate and onNewIntent pass the intent to
 * handleIntent, which calls onResp. For a pay response, error codes 0, -1 and -2 each open
 * PayResultActivity with the shop flag and a type of 1, 5 or 6, then finish this activity. Any
 * other code or response type leaves this screen open.
 */
package lanvano.cust.android.wxapi;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lanvano.cust.android.R;

import app.databinding.LayoutWxBinding;

import thwy.cust.android.app.App;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.PayResult.PayResultActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutWxBinding binding = DataBindingUtil.setContentView(this, R.layout.layout_wx);
        binding.titleBar.tvTitle.setText("微信支付");
        Log.e("微信1", "001");
        // The app id is read from a string resource through the application object, and the SDK
        // object is reused by onNewIntent.
        wxApi = WXAPIFactory.createWXAPI(this, App.getApplication().getString(R.string.WChatAPPID));
        Log.e("微信1", "002");
        wxApi.handleIntent(getIntent(), this);
        Log.e("微信1", "003");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent in step with the callback handled next.
        setIntent(intent);
        Log.e("微信1", "004");
        wxApi.handleIntent(intent, this);
        Log.e("微信1", "005");
    }

    /**
     * Incoming requests are only logged.
     */
    @Override
    public void onReq(BaseReq req) {
        Log.e("微信1", "006");
        req.getType();
        Log.e("微信1", "007");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信1", "008,返回类型" + resp.getType());
        // Responses of any other type are logged and otherwise ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    Intent intent = new Intent();
                    intent.setClass(this, PayResultActivity.class);
                    // SINGLE_TOP lets a PayResultActivity already at the top of the stack receive
                    // these extras instead of a new copy being started.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(PayResultActivity.IsShop, true);
                    // For example, errCode 0 reaches PayResultActivity with type 1, errCode -1
                    // with type 5, and errCode -2 with type 6.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                    break;
                case -1:
                    Intent intent1 = new Intent();
                    intent1.setClass(this, PayResultActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent1.putExtra(PayResultActivity.IsShop, true);
                    intent1.putExtra("type", 5);
                    startActivity(intent1);
                    finish();
                    break;
                case -2:
                    Intent intent2 = new Intent();
                    intent2.setClass(this, PayResultActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.putExtra(PayResultActivity.IsShop, true);
                    intent2.putExtra("type", 6);
                    startActivity(intent2);
                    finish();
                    break;
                // Any other error code starts nothing and does not finish the activity.
                default:
                    break;
            }
        }
    }
}
