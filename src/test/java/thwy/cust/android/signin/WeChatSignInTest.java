/*
 * Exercises both ends of WeChat sign-in without the WeChat app. The test builds the entry activity
 * and hands it a response itself, and it calls the login screen's methods that WeChat's user info
 * and token would reach. The first test checks that a denied authorisation leaves no code and no
 * saved user. The second links the WeChat id to an existing account through the register screen,
 * then signs in by that id.
 */
package thwy.cust.android.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static thwy.cust.android.signin.SignInScreens.binding;

import android.app.Activity;
import android.content.Intent;
import app.databinding.ActivityRegisterBinding;
import app.databinding.LoginBinding;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.time.Duration;
import lanvano.cust.android.wxapi.WXEntryActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.Store;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.wchat.WxTokenBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.MainActivity;

/** WeChat sign-in: WeChat answers "not signed in"; an account bound to a WeChat user signs in by its token. */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest extends AppTestCase {

    @Test
    public void deniedAuthorisationLeavesTheUserSignedOut() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        LoginBinding login = binding(app.current(), R.id.et_username);
        // The "lanvano" builds show the WeChat row (LoginActivity.initListener); this one hides it.
        login.llWchatLogin.setVisibility(android.view.View.VISIBLE);
        AppDriver.tap(login.llWchatLogin);
        // WeChat's answer comes back to the entry screen it calls for this package.
        Intent answer = new Intent().setClassName("thwy.cust.android", "thwy.cust.android.wxapi.WXEntryActivity");
        // The class name WeChat calls must resolve to an alias whose target is the lanvano
        // WXEntryActivity; a manifest change that drops the alias fails here.
        assertEquals(WXEntryActivity.class.getName(), app.current().getPackageManager()
                .resolveActivity(answer, 0).activityInfo.targetActivity);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // ERR_AUTH_DENIED is the user refusing in WeChat. The screen shows a toast, finishes and
        // saves nothing.
        entry.onResp(denied);
        assertEquals("授权被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // The code may be null or empty; either means none was kept.
        assertTrue(AppPrefs.getInstance().getWxCode() == null || AppPrefs.getInstance().getWxCode().isEmpty());
        assertNull(new UserModel().loadUserBean());
    }

    @Test
    public void boundAccountSignsInWithItsWeChatToken() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        LoginActivity login = (LoginActivity) app.current();
        // What the login screen does with WeChat's user info when no account has the token yet.
        login.toRegister("微信用户", "男", "", "", "wx-openid-1", 2);
        app.settle(Duration.ofSeconds(1));
        ActivityRegisterBinding b = binding(app.current(), R.id.et_phone);
        // The "lanvano" builds show the link to an existing account (RegisterPresenter.showStep).
        b.btnRelationWChat.setVisibility(android.view.View.VISIBLE);
        // Linking takes the phone of an existing account instead of registering a new one.
        AppDriver.tap(b.btnRelationWChat);
        AppDriver.type(b.etPhone, "13800000000");
        AppDriver.tap(b.btnNext);
        // The wait is on the toast text itself, since linking ends with a toast rather than a
        // screen change.
        SignInScreens.until(app, () -> "关联成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        // The first users row, the account just linked, now holds the WeChat id as WeChatToken.
        assertEquals("wx-openid-1", Store.str(server.store().table("users").get(0).getAsJsonObject(), "WeChatToken"));

        WxTokenBean token = new WxTokenBean();
        token.openid = "wx-openid-1";
        // login is the LoginActivity captured before RegisterActivity opened. Its shadow records
        // the activity it starts, so the test idles the looper rather than following screens with
        // the driver.
        login.logining(token);
        // Waits first for the saved user, then for the started activity.
        SignInScreens.idleUntil(() -> new UserModel().loadUserBean() != null);
        SignInScreens.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", new UserModel().loadUserBean().getMobile());
    }
}
