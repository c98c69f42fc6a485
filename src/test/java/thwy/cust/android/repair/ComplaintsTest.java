/*
 * Drives the complaint screens under Robolectric. Each test signs in through AppDriver, opens a
 * screen directly with start and works on its data-binding views. It then checks the latest toast
 * and the newest row of the server's incidents table. chooseSecondHouse is shared by the two
 * filing tests and must run after the form has settled, because it reads the dialog that the
 * form's house field opens. The list test stops at the intent that the list starts and never opens
 * the next screen.
 */
package thwy.cust.android.repair;

import thwy.cust.android.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.R;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Allwork.ComplaintListActivity;
import thwy.cust.android.ui.Opinion.OpinionActivity;
import thwy.cust.android.ui.Repair.ComplaintActivity;
import app.databinding.ActivityComplaintBinding;
import app.databinding.ActivityComplaintListBinding;

/** Complaints: the complaint form, and my complaints and suggestions with the way to a new one. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest extends AppTestCase {

    /**
     * Builds the screen through its full lifecycle from an intent whose context is the driver's
     * current activity. It then lets pending work run for four seconds so that the screen's loads
     * finish before the caller reads its views.
     */
    private static Activity start(AppDriver app, Class<? extends Activity> screen) throws Exception {
        Intent intent = new Intent(app.current(), screen).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        app.settle(Duration.ofSeconds(4));
        return activity;
    }

    /** Picks the user's second house, 1-1-201, in the form's house dialog. */
    private static void chooseSecondHouse(AppDriver app, ActivityComplaintBinding form) throws Exception {
        AppDriver.tap(form.tvSelectHouse);
        app.settle(Duration.ofSeconds(4));
        // The house list is read from the most recent dialog, so no other dialog may open between
        // the tap above and this lookup.
        android.widget.ListView houses = ShadowDialog.getLatestDialog().findViewById(R.id.lv_view);
        // Position 1 is the second row because positions count from 0. The row is tapped, and it
        // is also clicked through the ListView so that the item-click listener receives that
        // position.
        AppDriver.tap(houses.getChildAt(1));
        houses.performItemClick(houses.getChildAt(1), 1, 1);
        assertEquals("锦华苑 1-1-201", form.tvSelectHouse.getText().toString());
    }

    @Test
    public void complaintIsFiledForTheChosenHouse() throws Exception {
        // The four-second wait lets the home screen finish its startup work after sign-in, before
        // another screen is built over it.
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        app.settle(Duration.ofSeconds(4));
        // No screen starts the complaint form; it is opened as a plain screen of its own.
        ActivityComplaintBinding form = RepairScreens.binding(start(app, ComplaintActivity.class));
        // The user's second house, not the stored one (1-1-101).
        chooseSecondHouse(app, form);

        AppDriver.type(form.etRepairContent, "夜间施工噪音扰民");
        AppDriver.type(form.etRepairContact, "张三");
        // One photo: the grid's add cell, 从相册选择, and the picker answers with one file.
        Activity screen = (Activity) form.getRoot().getContext();
        // While no photo is chosen, cell 0 of the image grid is the add cell. After the pick, cell
        // 0 holds the thumbnail, which the wait below measures.
        AppDriver.tap(form.rvImage.getChildAt(0).findViewById(thwy.cust.android.R.id.iv_image));
        // On this form the choice menu is a popup window, found as the application's latest popup
        // rather than as a dialog.
        AppDriver.tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(thwy.cust.android.R.id.btn_to_select));
        // A real 600 by 600 JPEG is written to the cache so the file at the returned path holds an
        // image.
        java.io.File picture = new java.io.File(screen.getCacheDir(), "noise.jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(600, 600, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The next activity started for a result is the picker. Answering it with RESULT_OK and a
        // one-element select_result list stands for choosing this single file.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath()))));
        // Until its thumbnail replaces the 24 px placeholder.
        app.settleUntil(() -> form.rvImage.getChildAt(0).getHeight() > 24);
        // settingLayout is the form's submit control. Five seconds covers the upload and the
        // filing request.
        AppDriver.tap(form.settingLayout);
        app.settle(Duration.ofSeconds(5));

        assertEquals("报事成功", ShadowToast.getTextOfLatestToast());
        // New rows are appended, so the last index, size() - 1, is the complaint just filed.
        JsonArray incidents = server.store().table("incidents");
        JsonObject complaint = incidents.get(incidents.size() - 1).getAsJsonObject();
        assertEquals("夜间施工噪音扰民", complaint.get("IncidentContent").getAsString());
        // Only the end of the stored image path is compared, so the check holds whatever directory
        // precedes the file name.
        assertTrue(complaint.get("IncidentImgs").getAsString().endsWith("/noise.jpg"));
        assertEquals("1", complaint.get("IsTousu").getAsString());
        assertEquals("张三", complaint.get("CustName").getAsString());
        // CustID and RoomID must be those of the house picked in the dialog, not those of the
        // house stored at sign-in.
        assertEquals("2003", complaint.get("CustID").getAsString());
        assertEquals("3003", complaint.get("RoomID").getAsString());
    }

    @Test
    public void complaintIsFiledForAHouseChosenWhenNoneIsStored() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        app.settle(Duration.ofSeconds(4));
        // As after a change of community: no house is stored.
        new UserModel().deleteAllHousesBean();
        ActivityComplaintBinding form = RepairScreens.binding(start(app, ComplaintActivity.class));
        chooseSecondHouse(app, form);

        AppDriver.type(form.etRepairContent, "楼道灯坏了");
        AppDriver.type(form.etRepairContact, "张三");
        // The count is taken before submitting, so the size check below proves that exactly one
        // row was added.
        int before = server.store().table("incidents").size();
        AppDriver.tap(form.settingLayout);
        app.settle(Duration.ofSeconds(5));

        assertEquals("报事成功", ShadowToast.getTextOfLatestToast());
        JsonArray incidents = server.store().table("incidents");
        assertEquals(before + 1, incidents.size());
        JsonObject complaint = incidents.get(incidents.size() - 1).getAsJsonObject();
        assertEquals("楼道灯坏了", complaint.get("IncidentContent").getAsString());
        assertEquals("3003", complaint.get("RoomID").getAsString());
    }

    @Test
    public void myComplaintsAreListedAndLeadToANewOne() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        app.settle(Duration.ofSeconds(4));
        // As the services page's 投诉 entry opens it.
        Activity list = start(app, ComplaintListActivity.class);
        ActivityComplaintListBinding screen = RepairScreens.binding(list);
        // The list shows the one complaint the signed-in user already has in the server's data.
        assertEquals(1, screen.rvContainer.getAdapter().getItemCount());

        AppDriver.tap(screen.tvSetting);
        // Only the started intent is checked: tvSetting starts OpinionActivity, and that screen is
        // not built.
        assertEquals(OpinionActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
