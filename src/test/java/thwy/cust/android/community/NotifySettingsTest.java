/*
 * Exercises NotifyActivity's switches against the push tags kept in the JPush tags preferences
 * file and the settings that UserModel loads. Turning news off and leaving with back must drop the
 * BBS_REPLY tag and save the switch. Reopening the screen must then show news off and the notify
 * switch still on, and turning news back on must restore the tag at once. A second test checks
 * that the caller switch changes only its own saved flag.
 */
package thwy.cust.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;
import cn.jpush.android.api.JPushInterface;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Notify.NotifyActivity;

/** Notification settings: a switch clears or sets its push tag, and its state is kept. */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingsTest extends AppTestCase {

    /**
     * Reads the tag set straight from the preferences file, so the checks see what was written and
     * not what the screen holds. It gives null if no set was ever saved.
     */
    private static Set<String> tags() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(JPushInterface.TAGS_FILE, Context.MODE_PRIVATE)
                .getStringSet("tags", null);
    }

    @Test
    public void switchingNewsOffClearsItsTagAndIsKept() throws Exception {
        AppDriver app = Screens.signIn();
        Activity settings = Screens.open(app, new Intent(app.current(), NotifyActivity.class));
        Switch news = settings.findViewById(R.id.sw_news);
        assertTrue(news.isChecked());
        // A fresh sign-in starts with every tag present, including the community id 1001.
        assertTrue(tags().containsAll(java.util.Arrays.asList("BBS_REPLY", "COMMUNITY_ACTIVITY", "1001", "NEW_ROOM_RELATION", "NEW_VISITOR")));

        AppDriver.tap(news);
        // The first tap's effects are read only after back is pressed, whereas the second tap
        // below is checked without leaving the screen.
        settings.onBackPressed();
        assertFalse(tags().contains("BBS_REPLY"));
        assertFalse(new UserModel().loadNotifyBean().getNews());

        settings = Screens.open(app, new Intent(app.current(), NotifyActivity.class));
        assertFalse(((Switch) settings.findViewById(R.id.sw_news)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.sw_notify)).isChecked());
        news = settings.findViewById(R.id.sw_news);
        AppDriver.tap(news);
        // Turning news back on must add BBS_REPLY straight away, while the screen is still open.
        assertTrue(tags().contains("BBS_REPLY"));
        assertEquals(true, news.isChecked());
    }

    @Test
    public void switchingVisitorsOffLeavesTheCommunityNoticeOn() throws Exception {
        AppDriver app = Screens.signIn();
        Activity settings = Screens.open(app, new Intent(app.current(), NotifyActivity.class));
        Switch caller = settings.findViewById(R.id.sw_caller);
        assertTrue(caller.isChecked());

        AppDriver.tap(caller);
        settings.onBackPressed();
        assertFalse(new UserModel().loadNotifyBean().getCaller());
        // The community flag must stay true when only the caller switch changes.
        assertTrue(new UserModel().loadNotifyBean().getCommunity());
    }
}
