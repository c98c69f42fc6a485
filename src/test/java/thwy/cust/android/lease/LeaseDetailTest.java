/*
 * Opens a whole-rent room from the list and checks the detail screen's community line, its picture
 * indicators and its tag texts. It then taps the owner's phone, picks the number in the dialog and
 * checks that a dial intent for that number was started. The CALL_PHONE grant comes first so the
 * app does not stop to ask for it.
 */
package thwy.cust.android.lease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Lease.LeaseHouseDetailActivity;

/** A room's detail, opened from the room list: pictures, tags and the owner's phone to call. */
@RunWith(RobolectricTestRunner.class)
public class LeaseDetailTest extends AppTestCase {

    @Test
    public void roomFromListShowsItsDetailAndDialsTheOwner() throws Exception {
        // Without this grant the app would request the permission instead of showing the phone
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver app = Lease.openLeaseHome();
        Activity list = Lease.click(app, R.id.ll_whole_rent);
        Lease.clickRow(app, list.findViewById(R.id.lv_lease), "锦华苑两室精装整租");
        Activity detail = app.current();
        assertEquals(LeaseHouseDetailActivity.class, detail.getClass());
        assertEquals("小区：锦华苑", text(detail, R.id.tv_community));
        // The indicator holds one child per picture, so two children means the room's two seeded
        // images.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.indicator_list)).getChildCount());
        assertEquals(Arrays.asList("房屋亮点", "近地铁"), Lease.texts(detail.findViewById(R.id.rv_room_tag), 0));

        AppDriver.tap(detail, R.id.tv_mobile);
        Lease.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13900000001");
        // Idling runs the click's posted work so the dial intent has been started before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of launching them, so the dialer intent
        // is read from the detail activity's shadow.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
