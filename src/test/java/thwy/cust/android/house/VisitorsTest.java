/*
 * Drives the visitor screens of the signed-in user's house through a fake backend and checks what
 * is shown and what ends up stored. Each test starts with openVisitors. It reads each screen
 * through its view binding, acts on it with AppDriver taps and typing, and lets the app run with
 * settle before asserting. It checks the outcome both on screen and in the server's store tables.
 * Text-heavy assertions depend on the seeded data: two visitor records, one valid and one expired,
 * for room 3001.
 */
package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import app.databinding.ActivityCallerBinding;
import app.databinding.CallerItemBinding;
import app.databinding.InviteBinding;
import app.databinding.RequestCallerBinding;
import com.google.gson.JsonObject;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Caller.CallerActivity;
import thwy.cust.android.ui.Invite.InviteActivity;
import thwy.cust.android.ui.RequestCaller.RequestCallerActivity;

/** Visitors of the current house, from the home screen's visitor tile: records, the pass, voiding it, inviting one. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest extends AppTestCase {

    /**
     * Signs in and taps the tile with id bt_open. It returns the driver once the visitor screen is
     * current, so every test starts from the same CallerActivity.
     */
    static AppDriver openVisitors() throws Exception {
        return HouseScreens.signInAndClick(R.id.bt_open, CallerActivity.class);
    }

    @Test
    public void listsTheRecordsAndVoidsAValidPass() throws Exception {
        AppDriver app = openVisitors();
        // The binding is looked up from a view id inside the layout, so a changed layout id breaks
        // every assertion that follows.
        ActivityCallerBinding screen = HouseScreens.binding(app.current(), R.id.rv_caller);
        assertEquals("锦华苑 1-1-101", screen.tvState.getText().toString());
        // The seed holds exactly two visitor records. A third seeded record would change this
        // count and shift the row indexes used below.
        assertEquals(2, screen.rvCaller.getChildCount());
        CallerItemBinding valid = HouseScreens.row(screen.rvCaller, 0);
        assertEquals("赵六 先生", valid.usernameText.getText().toString());
        assertEquals("有效", valid.stateText.getText().toString());
        assertEquals("已过期", HouseScreens.<CallerItemBinding>row(screen.rvCaller, 1).stateText.getText().toString());

        // An expired pass does not open.
        AppDriver.tap(HouseScreens.<CallerItemBinding>row(screen.rvCaller, 1).containerLayout);
        // A short settle is enough here because nothing should start: the screen must still be the
        // visitor list afterwards.
        app.settle(Duration.ofMillis(300));
        assertEquals(CallerActivity.class, app.current().getClass());

        AppDriver.tap(valid.containerLayout);
        // Opening the pass builds a QR bitmap. The longer settle gives that work time to finish
        // before the class check.
        app.settle(Duration.ofSeconds(2));
        assertEquals(InviteActivity.class, app.current().getClass());
        InviteBinding pass = HouseScreens.binding(app.current(), R.id.iv_qrcode);
        assertEquals("赵六 先生", pass.visitorNameText.getText().toString());
        assertEquals("2099年12月31日 18:00", pass.visitorDateText.getText().toString());
        assertNotNull(((BitmapDrawable) pass.qrcodeImage.getDrawable()).getBitmap());

        AppDriver.tap(pass.settingText);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // On this confirm dialog the negative button is the one that voids the pass, as the toast
        // and the IsDelete flag checked below show.
        AppDriver.tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        app.settle(Duration.ofSeconds(2));
        assertEquals("作废成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current().isFinishing());
        // Voiding marks record Id 1 with IsDelete 1 rather than removing it from the visitors
        // table.
        assertEquals(1, HouseScreens.record(server.store(), "visitors", "Id", "1").get("IsDelete").getAsInt());
    }

    @Test
    public void invitesAVisitorAndShowsThePass() throws Exception {
        AppDriver app = openVisitors();
        // The request form shows the same house label as the list, so the room comes from the
        // signed-in user's current house, not from anything typed.
        HouseScreens.click(app, R.id.btn_request, RequestCallerActivity.class);
        RequestCallerBinding form = HouseScreens.binding(app.current(), R.id.ed_name);
        assertEquals("锦华苑 1-1-101", form.villageText.getText().toString());
        // Tapping the lady option before submitting is what makes the stored VisitorSex 0 and the
        // shown suffix 女士.
        AppDriver.tap(form.ladyText);
        AppDriver.type(form.nameEdit, "孙八");
        AppDriver.tap(form.createLayout);
        app.settle(Duration.ofSeconds(2));

        assertEquals(InviteActivity.class, app.current().getClass());
        InviteBinding pass = HouseScreens.binding(app.current(), R.id.iv_qrcode);
        assertEquals("孙八 女士", pass.visitorNameText.getText().toString());
        assertNotNull(((BitmapDrawable) pass.qrcodeImage.getDrawable()).getBitmap());
        JsonObject visitor = HouseScreens.record(server.store(), "visitors", "VisitorName", "孙八");
        // RoomID 3001 is the current house's room, filled in by the form without user input.
        assertEquals("3001", visitor.get("RoomID").getAsString());
        assertEquals(0, visitor.get("VisitorSex").getAsInt());
    }

    @Test
    public void anEmptyNameIsRefusedWithTheCodesMessage() throws Exception {
        AppDriver app = openVisitors();
        HouseScreens.click(app, R.id.btn_request, RequestCallerActivity.class);
        RequestCallerBinding form = HouseScreens.binding(app.current(), R.id.ed_name);
        AppDriver.tap(form.createLayout);
        app.settle(Duration.ofMillis(200));
        // The check is on the toast only; the store count below proves no request reached the
        // server.
        assertEquals("请输入访客姓名", ShadowToast.getTextOfLatestToast());
        // The count is still the seeded two records, so a refused form adds nothing.
        assertEquals(2, server.store().table("visitors").size());
    }
}
