/*
 * Switches the login screen to code mode, asks the server for a code, then signs in either with
 * the code the server stored or with a wrong one. askCode counts toasts before the tap, so only
 * the toast answering this request can end its wait.
 */
package thwy.cust.android.signin;

import static org.junit.Assert.assertEquals;
import static thwy.cust.android.signin.SignInScreens.binding;
import static thwy.cust.android.signin.SignInScreens.sentCode;

import app.databinding.LoginBinding;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.MainActivity;

/** Signing in with a code sent by SMS instead of the password. */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeLoginTest extends AppTestCase {

    private LoginBinding askCode(AppDriver app) throws Exception {
        LoginBinding b = binding(app.current(), R.id.et_username);
        AppDriver.tap(b.tvLoginWay);
        AppDriver.type(b.etUsername, "13800000000");
        int toasts = ShadowToast.shownToastCount();
        AppDriver.tap(b.tvVerity);
        SignInScreens.until(app, () -> ShadowToast.shownToastCount() > toasts);
        return b;
    }

    @Test
    public void sentCodeSignsIn() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        LoginBinding b = askCode(app);
        assertEquals("验证码已发送至手机，请注意查收", ShadowToast.getTextOfLatestToast());
        // Uses the code the server stored for the phone, the one the user would read from the SMS.
        AppDriver.type(b.etVerity, sentCode(server.store(), "13800000000"));
        AppDriver.tap(b.btnLogin);
        SignInScreens.until(app, () -> app.current() instanceof MainActivity);
        assertEquals(MainActivity.class, app.current().getClass());
        // Signing in also stores the user's community, which is 1001 for this account.
        assertEquals("1001", new UserModel().loadCommunity().getCommID());
    }

    @Test
    public void wrongCodeShowsTheCodesMessage() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        LoginBinding b = askCode(app);
        AppDriver.type(b.etVerity, "0000");
        AppDriver.tap(b.btnLogin);
        app.settle(Duration.ofSeconds(1));
        assertEquals("手机验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the user on the login screen.
        assertEquals(LoginActivity.class, app.current().getClass());
    }
}
