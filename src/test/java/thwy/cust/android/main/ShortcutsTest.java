/*
 * Signs in, takes the home page's binding from the main screen, and taps each home shortcut in
 * turn through started, checking which activity each tap starts. For the notice and activity
 * entries it also checks the Is_Active and curr_Type extras. Each tap must start exactly one
 * activity, which started pops from the main activity's queue, so the order of taps pairs every
 * intent with its own shortcut. Two shortcuts start nothing. One only shows a toast. The
 * invitation shortcut shows a link as a toast; the page behind that link is fetched over the
 * network and checked for the bound room.
 */
package thwy.cust.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.FragmentIndexBinding;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.ui.Caller.CallerActivity;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.Main.Fragment.HomeFragment;
import thwy.cust.android.ui.Main.LeaseActivity;
import thwy.cust.android.ui.Payment.PaymentActivity;
import thwy.cust.android.ui.Repair.ReportSelectActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.property.PropertyActivity;

/** Each home shortcut starts its screen with the extras the home page passes. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsTest extends AppTestCase {

    @Test
    public void homeShortcutsStartTheirScreens() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        AppCompatActivity main = (AppCompatActivity) app.current();
        FragmentIndexBinding home = MainScreen.page(main, HomeFragment.class);

        assertEquals(ReportSelectActivity.class.getName(), started(main, home.btnPropertRepair).getComponent().getClassName());
        assertEquals(PaymentActivity.class.getName(), started(main, home.btnPropertPayment).getComponent().getClassName());
        assertEquals(CallerActivity.class.getName(), started(main, home.btOpen).getComponent().getClassName());
        assertEquals(HouseUserActivity.class.getName(), started(main, home.tvGuanli).getComponent().getClassName());
        assertEquals(LeaseActivity.class.getName(), started(main, home.imLease).getComponent().getClassName());
        assertEquals(SelectCityActivity.class.getName(), started(main, home.btMyKeeper).getComponent().getClassName());

        // The notice and activity entries open the same PropertyActivity and differ only in their
        // extras. The defaults passed to getBooleanExtra and getIntExtra are the opposite of the
        // expected values, so a missing extra fails the check.
        Intent notices = started(main, home.btCommNotice);
        assertEquals(PropertyActivity.class.getName(), notices.getComponent().getClassName());
        assertFalse(notices.getBooleanExtra("Is_Active", true));
        assertEquals(0, notices.getIntExtra("curr_Type", -1));
        Intent activities = started(main, home.tvActivesMore);
        assertTrue(activities.getBooleanExtra("Is_Active", false));
        assertEquals(3, activities.getIntExtra("curr_Type", -1));

        AppDriver.tap(home.btnVisit);
        // Idling runs the tasks the tap left on the main looper, so a posted toast has been shown
        // before ShadowToast is asked about it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("暂未发布问卷"));

        // 访客邀请 shows the visitor link the server makes for the current house; it opens the invitation.
        AppDriver.tap(home.tvYaoqing);
        // The link arrives asynchronously. String.valueOf turns a null latest toast into "null",
        // so the condition stays false instead of throwing until a toast starting with http
        // appears.
        app.settleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("http"));
        String link = ShadowToast.getTextOfLatestToast();
        // The \A delimiter makes Scanner.next return the whole page as one token, so contains
        // searches the full HTML.
        try (java.util.Scanner html = new java.util.Scanner(new java.net.URL(link).openStream(), "UTF-8")) {
            assertTrue(html.useDelimiter("\\A").next().contains("业主 邀请您到访 1栋1单元101"));
        }
    }

    /**
     * Pops the next started intent instead of peeking, so each call sees only what its own tap
     * started. A null means the tap started nothing, and the failure message names the view.
     */
    private static Intent started(AppCompatActivity main, View shortcut) {
        AppDriver.tap(shortcut);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue("nothing started by " + shortcut, intent != null);
        return intent;
    }
}
