/*
 * Builds WeChat's entry activities from intents addressed to this package's wxapi names and hands
 * each one a response object. A sign-in response must store its code in AppPrefs and finish the
 * entry screen. A mini program response must send a PayWeiXin broadcast. A cancelled payment must
 * start PayResultActivity with type 6. Before each build, called checks that the manifest resolves
 * the name to an alias whose target is the lanvano class.
 */
package thwy.cust.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import lanvano.cust.android.wxapi.WXEntryActivity;
import lanvano.cust.android.wxapi.WXPayEntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.ui.PayResult.PayResultActivity;

/** WeChat's answers, as they reach the entry screens WeChat calls for this app's package. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest extends AppTestCase {

    private static Intent called(String entry) {
        Intent intent = new Intent().setClassName("thwy.cust.android", "thwy.cust.android.wxapi." + entry);
        // activityInfo.targetActivity is set only when the resolved entry is an activity-alias, so
        // this checks that the alias points at the lanvano class.
        assertEquals("lanvano.cust.android.wxapi." + entry, RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.targetActivity);
        return intent;
    }

    @Test
    public void signInAnswerStoresTheCodeAndMiniProgramPaysBroadcast() throws Exception {
        AppDriver.launch();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, called("WXEntryActivity")).setup().get();
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "auth-code-1";
        entry.onResp(ok);
        assertEquals("auth-code-1", AppPrefs.getInstance().getWxCode());
        assertTrue(entry.isFinishing());

        // A new entry screen is built because the first one finished after the sign-in response.
        WXEntryActivity mini = Robolectric.buildActivity(WXEntryActivity.class, called("WXEntryActivity")).setup().get();
        WXLaunchMiniProgram.Resp paid = new WXLaunchMiniProgram.Resp();
        paid.extMsg = "{\"code\":200,\"msg\":\"ok\",\"data\":\"{}\"}";
        mini.onResp(paid);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(broadcast -> "PayWeiXin".equals(broadcast.getAction())));
    }

    @Test
    public void payAnswerOpensThePayResult() throws Exception {
        AppDriver.signIn("13800000000", "123456");
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, called("WXPayEntryActivity")).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        pay.onResp(cancelled);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The 0 default makes a missing type extra fail the check.
        assertEquals(6, result.getIntExtra("type", 0));
    }
}
