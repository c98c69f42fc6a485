/*
 * Runs registration and password reset on RegisterActivity, opened from the login screen, against
 * the server's users and verifyCodes tables. toStepTwo opens the screen in either mode and sends
 * the phone. fillStepTwo then types both passwords and the two codes: the SMS code read from the
 * store and the image code read from the presenter. Each test ends either by waiting for the
 * completion box or by checking the toast and the users table. PHONE has no account at the start,
 * while 13800000000 is an existing account.
 */
package thwy.cust.android.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static thwy.cust.android.signin.SignInScreens.binding;
import static thwy.cust.android.signin.SignInScreens.field;
import static thwy.cust.android.signin.SignInScreens.sentCode;

import app.databinding.ActivityRegisterBinding;
import app.databinding.LoginBinding;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.Regist.RegisterActivity;

/** Registering from the login screen (phone, SMS code, password, user type), and resetting a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestCase {
    private static final String PHONE = "13900000001";

    /** Login screen -> register (mode 1) or forgot password (mode 2) -> phone sent, step 2 shown. */
    private ActivityRegisterBinding toStepTwo(AppDriver app, boolean forgot, String phone) throws Exception {
        LoginBinding login = binding(app.current(), R.id.et_username);
        AppDriver.tap(forgot ? login.tvLostPassword : login.tvFastReg);
        app.settle(Duration.ofSeconds(1));
        ActivityRegisterBinding b = binding(app.current(), R.id.et_phone);
        AppDriver.type(b.etPhone, phone);
        // Toasts are counted before the tap, so the wait below ends on the server's answer, a new
        // toast, whether it reports a sent code or a refusal.
        int toasts = ShadowToast.shownToastCount();
        AppDriver.tap(b.btnNext);
        SignInScreens.until(app, () -> ShadowToast.shownToastCount() > toasts);
        return b;
    }

    private void fillStepTwo(AppDriver app, ActivityRegisterBinding b, String password, String code) throws Exception {
        AppDriver.type(b.etPassword, password);
        AppDriver.type(b.etConfirmPassword, password);
        AppDriver.type(b.etPhoneVerifyCode, code);
        // presenter and imageCode are private fields, so both are read by reflection; renaming
        // either one breaks these tests.
        AppDriver.type(b.etImageVerifyCode, (String) field(field(app.current(), "presenter"), "imageCode"));
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        ActivityRegisterBinding b = toStepTwo(app, false, PHONE);
        AppDriver.tap(b.tvUser);
        // Item 1 of the user-type list is 租户, the second choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("租户", b.tvUser.getText().toString());
        fillStepTwo(app, b, "abc123", sentCode(server.store(), PHONE));
        // Registration mode also needs cbRegister ticked before next; the reset test below does
        // not tap it.
        AppDriver.tap(b.cbRegister);
        AppDriver.tap(b.btnNext);
        SignInScreens.until(app, () -> b.llCompleteBox.getVisibility() == View.VISIBLE);
        assertEquals("恭喜您注册成功", b.tvCompleteTips.getText().toString());

        // Signed in, the new user (no community yet) is asked to choose one.
        AppDriver again = AppDriver.signIn(PHONE, "abc123");
        // With no community yet, the new user lands on SelectCityActivity, not on MainActivity as
        // in the reset test.
        SignInScreens.until(again, () -> again.current() instanceof SelectCityActivity);
        assertEquals(SelectCityActivity.class, again.current().getClass());
        assertEquals(PHONE, new UserModel().loadUserBean().getMobile());
    }

    @Test
    public void wrongSmsCodeShowsTheCodesMessage() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        ActivityRegisterBinding b = toStepTwo(app, false, PHONE);
        fillStepTwo(app, b, "abc123", "0000");
        AppDriver.tap(b.cbRegister);
        AppDriver.tap(b.btnNext);
        app.settle(Duration.ofSeconds(1));
        assertEquals("手机验证码错误", ShadowToast.getTextOfLatestToast());
        // The wrong code creates no user row.
        assertNull(find(PHONE));
    }

    @Test
    public void registeredPhoneGetsNoCode() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        ActivityRegisterBinding b = toStepTwo(app, false, "13800000000");
        // toStepTwo returns at the first new toast, which here is the refusal, and the screen
        // stays open.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class, app.current().getClass());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        ActivityRegisterBinding b = toStepTwo(app, true, "13800000000");
        fillStepTwo(app, b, "newpass", sentCode(server.store(), "13800000000"));
        AppDriver.tap(b.btnNext);
        SignInScreens.until(app, () -> b.llCompleteBox.getVisibility() == View.VISIBLE);
        assertEquals("恭喜找回密码成功", b.tvCompleteTips.getText().toString());

        AppDriver again = AppDriver.signIn("13800000000", "newpass");
        // The existing account already has a community, so signing in reaches MainActivity.
        SignInScreens.until(again, () -> again.current() instanceof MainActivity);
        assertEquals(MainActivity.class, again.current().getClass());
    }

    /**
     * Scans the users table for the first row whose Mobile equals mobile and returns null when
     * there is none.
     */
    private Object find(String mobile) {
        for (com.google.gson.JsonElement e : server.store().table("users")) {
            if (stubserver.Store.str(e.getAsJsonObject(), "Mobile").equals(mobile)) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void aNewPhoneGetsAnotherCode() throws Exception {
        AppDriver app = SignInScreens.loginScreen();
        ActivityRegisterBinding b = toStepTwo(app, false, PHONE);
        // Toasts are counted again so that only the toast from this second request ends the wait.
        int toasts = ShadowToast.shownToastCount();
        AppDriver.tap(b.tvGetVerifyCode);
        SignInScreens.until(app, () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码已发送至手机，请注意查收", ShadowToast.getTextOfLatestToast());
    }
}
