/*
 * Each test starts from the manifest's launcher and follows, on AppDriver's clock, where the
 * splash screens route: a new user to login, a stored user to main, and nowhere when the splash is
 * left early. The older splash is started by hand from a running screen and routed by whoever is
 * then signed in. Users are stored before launch, or by a sign-in through AppDriver.
 */
package thwy.cust.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.ui.Main.ADActivity;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.ui.Splash.SplashActivity;
import thwy.cust.android.ui.Splash.SplashNewActivity;

/** The app's start: App runs, the launcher splash waits, then routes by the stored user. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest extends AppTestCase {

    @Test
    public void newUserIsSentToLogin() throws Exception {
        AppDriver app = AppDriver.launch();
        assertTrue(app.current().getApplication() instanceof App);
        assertEquals(SplashNewActivity.class, app.current().getClass());
        // Two checkpoints bound the splash wait: still on the splash after 2 s of app time, on the
        // login screen by 4 s.
        assertEquals(SplashNewActivity.class, app.settle(Duration.ofSeconds(2)).getClass());
        assertEquals(LoginActivity.class, app.settle(Duration.ofSeconds(2)).getClass());
    }

    @Test
    public void leavingTheSplashBeforeItsWaitOpensNoNextScreen() throws Exception {
        AppDriver app = AppDriver.launch();
        Activity splash = app.settle(Duration.ofSeconds(1));
        assertEquals(SplashNewActivity.class, splash.getClass());
        // Back is pressed one second into the splash's wait.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // The system ends the finished screen.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // These lifecycle calls are not made for the finished activity here, so the test makes
        // them in the system's order.
        system.callActivityOnPause(splash);
        system.callActivityOnStop(splash);
        system.callActivityOnDestroy(splash);
        // The driver stays on the splash only if nothing with a component is started after it
        // ends.
        assertEquals(SplashNewActivity.class, app.settle(Duration.ofSeconds(4)).getClass());
    }

    @Test
    public void storedUserIsSentToMain() throws Exception {
        UserBean user = new UserBean();
        user.setId("1");
        user.setMobile("13800000000");
        UserModel model = new UserModel();
        // Saved before launch, so the splash finds a stored user and community when it routes.
        model.saveUserBean(user);
        CommunityBean community = new CommunityBean();
        community.setId("1001");
        community.setCommID("1001");
        community.setCommName("锦华苑");
        model.saveCommunityBean(community);
        AppDriver app = AppDriver.launch();
        assertEquals(MainActivity.class, app.settle(Duration.ofSeconds(4)).getClass());
    }

    /** The older splash, opened as the system opens an activity, routes after its three-second wait. */
    @Test
    public void olderSplashRoutesByUserAndOpensTheAdvert() throws Exception {
        AppDriver app = AppDriver.launch();
        app.settle(Duration.ofSeconds(4));
        app.current().startActivity(new Intent(app.current(), SplashActivity.class));
        // One 100 ms step is enough for settle to follow the intent started above.
        assertEquals(SplashActivity.class, app.settle(Duration.ofMillis(100)).getClass());
        assertEquals(LoginActivity.class, app.settle(Duration.ofSeconds(4)).getClass());

        // signIn launches a second session from the launcher; the first driver is not used after
        // this.
        AppDriver user = AppDriver.signIn("13800000000", "123456");
        user.current().startActivity(new Intent(user.current(), SplashActivity.class));
        assertEquals(MainActivity.class, user.settle(Duration.ofSeconds(4)).getClass());

        // A lanvano build's presenter asks for the splash advert instead; the advert opens ADActivity.
        user.current().startActivity(new Intent(user.current(), SplashActivity.class));
        // The cast fails if the 100 ms step did not open the splash.
        SplashActivity splash = (SplashActivity) user.settle(Duration.ofMillis(100));
        // Calling this method directly puts the splash on its advert path with the argument "2".
        splash.getLanvaNoAdInfo("2");
        // settleUntil is used because the advert's answer comes from the StubServer in real time;
        // it returns once another activity is current.
        assertEquals(ADActivity.class, user.settleUntil(() -> user.current() != splash).getClass());
    }
}
