/*
 * Signs in through the login screen against the StubServer and checks both the screen shown next
 * and what the app stored.
 */
package thwy.cust.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.MainActivity;

/** Signing in with phone and password from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {

    @Test
    public void rightPasswordStoresTheUserAndOpensMain() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        assertEquals(MainActivity.class, app.current().getClass());
        // A fresh UserModel reads back what the app saved during sign-in, including the community
        // the server returned.
        assertEquals("13800000000", new UserModel().loadUserBean().getMobile());
        assertEquals("1001", new UserModel().loadCommunity().getCommID());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "bad");
        assertEquals(LoginActivity.class, app.current().getClass());
        // The toast must carry the server's message text unchanged.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused sign-in leaves no stored user.
        assertNull(new UserModel().loadUserBean());
    }
}
