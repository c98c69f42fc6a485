/*
 * Feeds push broadcasts into the signed-in app through JPushInterface.deliver, each with a JSON
 * extra naming a command, and checks what the app does with it. Incident commands set AppState's
 * incident-updated flag whether they arrive as a message or as a notification. A community news
 * message leaves the flag unchanged. Opening a community news notification starts
 * PropertyActivity, with the infoid passed on as InfoID.
 */
package thwy.cust.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import cn.jpush.android.api.JPushInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.app.AppState;
import thwy.cust.android.ui.property.PropertyActivity;

/** Push messages reaching the signed-in app through the push service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestCase {

    private static void push(String action, String extra) {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, extra);
        extras.putInt(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), action, extras);
        // Idling the main looper runs whatever the delivery posted, so the checks after push see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void incidentMessagesMarkTheRepairsUpdated() throws Exception {
        AppDriver.signIn("13800000000", "123456");
        // The flag is cleared before the pushes, so a true afterwards can only come from a push.
        AppState.getInstance().setIncidentUpdated(false);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"command\":\"NEWS_COMMUNITY\"}");
        assertFalse(AppState.getInstance().isIncidentUpdated());
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"command\":\"INCIDENT_END\"}");
        assertTrue(AppState.getInstance().isIncidentUpdated());

        // Cleared again so the notification path is checked on its own, apart from the message
        // path above.
        AppState.getInstance().setIncidentUpdated(false);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"command\":\"INCIDENT_PROGRESS_NOTIFY\"}");
        assertTrue(AppState.getInstance().isIncidentUpdated());
    }

    @Test
    public void openedCommunityNewsOpensTheNotice() throws Exception {
        AppDriver.signIn("13800000000", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Sign-in starts activities of its own. Draining them leaves the queue empty, so the next
        // intent read is the one the opened notification started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the sign-in started
        }
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"command\":\"NEWS_COMMUNITY\",\"infoid\":\"n1\"}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PropertyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("n1", opened.getStringExtra("InfoID"));
    }
}
