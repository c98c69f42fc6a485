/*
 * Covers the repair report form reached from the home screen. A full report picks a picture
 * through an answered picker result and sets a time in the system date-and-time dialog. Each test
 * then checks the newest incidents row against what the form showed. Two refusal paths show a
 * toast and add nothing: a public-area report with no region chosen, and an empty description.
 */
package thwy.cust.android.repair;

import thwy.cust.android.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.R;
import app.databinding.RepairActivityBinding;
import app.databinding.ReportSelectBinding;

/** Reporting a repair: home 物业报修 -> 户内报事, description, a picture, submit. */
@RunWith(RobolectricTestRunner.class)
public class ReportRepairTest extends AppTestCase {

    @Test
    public void reportWithPictureIsUploadedAndAccepted() throws Exception {
        AppDriver app = RepairScreens.reportSelect();
        RepairActivityBinding form = RepairScreens.indoorForm(app);
        Activity repair = app.current();

        // The add cell of the picture grid, then 从相册选择: the picker answers with one file.
        AppDriver.tap(form.rvImage.getChildAt(0).findViewById(R.id.iv_image));
        // On this form the photo choice menu is a dialog, found as the latest dialog.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_to_select));
        ShadowActivity.IntentForResult pick = shadowOf(repair).getNextStartedActivityForResult();
        File picture = new File(repair.getCacheDir(), "leak.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only the path travels back in the picker result; the bytes are written so that the
            // path names an existing file.
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(repair).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Two items: the picked picture plus the add cell.
        assertEquals(2, form.rvImage.getAdapter().getItemCount());
        // Until its thumbnail replaces the 24 px placeholder.
        app.settleUntil(() -> form.rvImage.getChildAt(0).getHeight() > 24);
        // 自由约定 opens the date-and-time dialog: minute 59 typed in its clock's keyboard mode, then 确定.
        AppDriver.tap(form.rgTime.getChildAt(1));
        android.app.Dialog time = ShadowDialog.getLatestDialog();
        // toggle_mode and input_minute are internal ids of the system time picker, so they are
        // looked up by name in the android package. The toggle switches the clock to keyboard
        // entry so the minute can be typed.
        AppDriver.tap(time.findViewById(android.content.res.Resources.getSystem().getIdentifier("toggle_mode", "id", "android")));
        AppDriver.type(time.findViewById(android.content.res.Resources.getSystem().getIdentifier("input_minute", "id", "android")), "59");
        // button1 is the dialog's positive button.
        AppDriver.tap(time.findViewById(android.R.id.button1));

        RepairScreens.submit(app, form, "厨房水管漏水");

        assertEquals("报事成功", ShadowToast.getTextOfLatestToast());
        // The form finishes itself once the report is accepted.
        assertTrue(repair.isFinishing());
        JsonArray incidents = server.store().table("incidents");
        JsonObject mine = incidents.get(incidents.size() - 1).getAsJsonObject();
        assertEquals("厨房水管漏水", mine.get("IncidentContent").getAsString());
        // The expected ids are those of the signed-in user and the stored house that reportSelect
        // waited for.
        assertEquals("3001", mine.get("RoomID").getAsString());
        assertEquals("1", mine.get("UserID").getAsString());
        assertTrue(mine.get("IncidentImgs").getAsString().endsWith("/leak.jpg"));
        // The reserve date sent must equal the text the form shows, and its minute must be the 59
        // typed above.
        assertEquals(form.tvSelectTime.getText().toString(), mine.get("ReserveDate").getAsString());
        assertTrue(mine.get("ReserveDate").getAsString().endsWith(":59"));
    }

    @Test
    public void publicAreaReportNeedsARegionPickedFromTheCommunitysList() throws Exception {
        AppDriver app = RepairScreens.reportSelect();
        ReportSelectBinding menu = RepairScreens.binding(app.current());
        // The public-area entry opens a form with the same binding as the indoor entry, but that
        // form also requires a region.
        AppDriver.tap(menu.publicLayout);
        app.settle(Duration.ofSeconds(1));
        RepairActivityBinding form = RepairScreens.binding(app.current());

        // The first submit has no region yet and is refused with a toast.
        RepairScreens.submit(app, form, "车库顶棚渗水");
        assertEquals("请选择公区", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(form.tvPublic);
        app.settle(Duration.ofSeconds(4));
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_view);
        // The community's region list holds two entries; position 1 picks the second, 地下车库.
        assertEquals(2, regions.getAdapter().getCount());
        // Clicked through the list with no row view, so only the position and id reach the
        // item-click handling.
        regions.performItemClick(null, 1, 1);
        assertEquals("地下车库", form.tvPublic.getText().toString());
        RepairScreens.submit(app, form, "车库顶棚渗水");

        assertEquals("报事成功", ShadowToast.getTextOfLatestToast());
        JsonArray incidents = server.store().table("incidents");
        JsonObject mine = incidents.get(incidents.size() - 1).getAsJsonObject();
        assertEquals("公区", mine.get("IncidentPlace").getAsString());
        assertEquals("2", mine.get("RegionalID").getAsString());
    }

    @Test
    public void emptyDescriptionIsRefused() throws Exception {
        AppDriver app = RepairScreens.reportSelect();
        RepairActivityBinding form = RepairScreens.indoorForm(app);
        // The count is taken before submitting, so an equal count afterwards proves that nothing
        // was filed.
        int before = server.store().table("incidents").size();

        RepairScreens.submit(app, form, "");

        assertEquals("请输入报事内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().table("incidents").size());
    }
}
