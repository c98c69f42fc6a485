/*
 * Tests the door features against the lock SDK for the application. Keys and devices are added to
 * the SDK before sign-in, then the main screen's calls open the key list or the door screen.
 * Within two seconds the door screen must either match a key to a scanned device, toast success
 * and finish, or show the failure title, hint and retry. A last test taps the home screen's remote
 * open and checks that the server recorded an opening for room 3001.
 */
package thwy.cust.android.door;

import static thwy.cust.android.AppDriver.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.terminus.lock.library.scan.ScanDevice;
import com.terminus.lock.sdk.TerminusSDK;
import com.terminus.lock.sdk.key.bean.KeyBean;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.ui.OpenDoor.OpenDoorActivity;
import thwy.cust.android.ui.OpenDoor.TslKeyActivity;
import app.databinding.ActivityTslkeyBinding;
import app.databinding.OpenDoorActivityBinding;

/** Door keys, opening a door with the lock SDK (a device stand-in), and the home screen's remote open. */
@RunWith(RobolectricTestRunner.class)
public class DoorTest extends AppTestCase {

    /**
     * Fills a KeyBean from the name and lock address each test passes; the key list below is
     * checked by that name.
     */
    private static KeyBean key(String name, String lock) {
        KeyBean key = new KeyBean();
        key.d = name;
        key.f = lock;
        return key;
    }

    /**
     * Tests add keys and devices through this before signing in, and expect the app's screens to
     * find them there.
     */
    private static TerminusSDK sdk() {
        return TerminusSDK.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Signs in, then the main screen's door call opens the door screen. */
    private AppDriver doorScreen() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        ((MainActivity) app.current()).toOpenDoorActivity();
        // The door screen must already be current after 300 ms of app time.
        assertEquals(OpenDoorActivity.class, app.settle(Duration.ofMillis(300)).getClass());
        return app;
    }

    @Test
    public void myKeysAreTheSdksAndOpenTheDoorScreen() throws Exception {
        // The key is added before sign-in so that it is present when the key list loads.
        sdk().addKey(key("1栋单元门", "C0:11:22:33:44:01"));
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        ((MainActivity) app.current()).tslOpenDoor();
        // Four seconds of app time let the key screen start and fetch its keys before its list is
        // read.
        assertEquals(TslKeyActivity.class, app.settle(Duration.ofSeconds(4)).getClass());

        // Only the SDK's keys are listed: the door screen opens with those alone.
        ActivityTslkeyBinding screen = binding(app.current());
        assertEquals(1, screen.rvView.getAdapter().getItemCount());
        assertEquals("1栋单元门", ((TextView) screen.rvView.getChildAt(0).findViewById(R.id.tv_key_title)).getText().toString());

        // Tapping the only key row must lead to the door screen.
        AppDriver.tap(screen.rvView.getChildAt(0));
        assertEquals(OpenDoorActivity.class, app.settle(Duration.ofMillis(300)).getClass());
    }

    @Test
    public void theFirstKeyThatFitsADoorInRangeOpensIt() throws Exception {
        // Two keys are added, but only the second one's address matches the single device in
        // range. Success therefore shows that the screen looked past the first key.
        sdk().addKey(key("车库门", "C0:11:22:33:44:09"));
        sdk().addKey(key("1栋单元门", "C0:11:22:33:44:01"));
        sdk().addDevice(new ScanDevice("C0:11:22:33:44:01", "-60"));
        AppDriver app = doorScreen();
        Activity door = app.current();

        // Two seconds of app time let the scan and the open finish before the toast is read.
        app.settle(Duration.ofSeconds(2));

        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        assertTrue(door.isFinishing());
    }

    @Test
    public void noKeyFitsTheDoorsInRange() throws Exception {
        sdk().addKey(key("1栋单元门", "C0:11:22:33:44:01"));
        // The device in range has an address that matches no key, which must end in the failure
        // state below.
        sdk().addDevice(new ScanDevice("C0:11:22:33:44:07", "-60"));
        AppDriver app = doorScreen();
        OpenDoorActivityBinding screen = binding(app.current());

        app.settle(Duration.ofSeconds(2));

        assertEquals("失败了", screen.titleText.getText().toString());
        assertEquals("请靠近小区入口道闸或门禁，并点击重试", screen.hintText.getText().toString());
        assertEquals(View.VISIBLE, screen.retryText.getVisibility());
    }

    @Test
    public void homeRemoteOpenOpensTheBoundRoomsGate() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        // Four seconds let the home screen load the bound room before the button is tapped.
        app.settle(Duration.ofSeconds(4));

        AppDriver.tap(app.current().findViewById(R.id.tv_kaimen));
        app.settle(Duration.ofSeconds(4));

        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        // The first opening record on the server must carry room 3001.
        assertEquals("3001", server.store().table("doorOpenings").get(0).getAsJsonObject().get("RoomID").getAsString());
    }
}
