/*
 * Drives the account deletion screen: opening it sends a code, and a wrong code is refused with a
 * toast. The code the server last stored in verifyCodes is then typed in, which deletes the
 * account. After deletion the app must be back on the login screen with no saved user, and signing
 * in again with the old number must be refused.
 */
package thwy.cust.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.community.Screens;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.UserDetail.CleanActivity;

/** Deleting the account: the code sent to the phone, then the user is signed out and cannot sign in. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest extends AppTestCase {

    @Test
    public void rightCodeDeletesTheAccount() throws Exception {
        AppDriver app = Screens.signIn();
        Activity clean = Screens.open(app, new Intent(app.current(), CleanActivity.class));
        assertEquals("验证码已发送至手机，请注意查收", Screens.toast(app, "验证码已发送至手机，请注意查收"));

        AppDriver.type(clean.findViewById(R.id.et_code), "12");
        AppDriver.tap(clean.findViewById(R.id.btn_confirm));
        assertEquals("手机验证码输入错误", Screens.toast(app, "手机验证码输入错误"));

        // The loop keeps the last row, so if several codes were sent the last one stored is used.
        // If no code was stored, code stays null.
        String code = null;
        for (JsonElement sent : server.store().table("verifyCodes")) {
            code = sent.getAsJsonObject().get("Code").getAsString();
        }
        AppDriver.type(clean.findViewById(R.id.et_code), code);
        AppDriver.tap(clean.findViewById(R.id.btn_confirm));
        assertEquals("账号已注销", Screens.toast(app, "账号已注销"));
        Activity login = Screens.await(app, () -> app.current() instanceof LoginActivity);
        assertEquals(LoginActivity.class, login.getClass());
        // A null from loadUserBean shows that no user remains saved in the app after deletion.
        assertNull(new UserModel().loadUserBean());

        AppDriver.type(login.findViewById(R.id.et_username), "13800000000");
        AppDriver.type(login.findViewById(R.id.et_password), "123456");
        AppDriver.tap(login.findViewById(R.id.btn_login));
        assertEquals("该手机号尚未注册", Screens.toast(app, "该手机号尚未注册"));
    }
}
