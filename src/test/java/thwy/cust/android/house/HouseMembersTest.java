/*
 * Tests the member screen of the current house. openMembers signs in, opens My houses and taps the
 * member entry of list row 1, the current house's item below its heading; HouseFaceTest also
 * starts from it. The tests cover three paths. First, the member rows and unbinding one, which
 * moves it to the removed tab. Second, the invite form producing a QR screen and an entry on the
 * waiting tab. Third, a phone number too short to pass, refused before any invitation is stored.
 */
package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import app.databinding.HouseActivityBinding;
import app.databinding.HouseUserBinding;
import app.databinding.InviteBinding;
import app.databinding.ItemHouseBinding;
import app.databinding.ItemHouseRemoveBinding;
import app.databinding.ItemHouseUserBinding;
import app.databinding.RequestUserBinding;
import com.google.gson.JsonObject;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.Invite.InviteActivity;
import thwy.cust.android.ui.RequestUser.RequestUserActivity;
import thwy.cust.android.ui.House.HouseActivity;

/** Members of the current house, from My houses' member entry: the tabs, removing one, inviting one. */
@RunWith(RobolectricTestRunner.class)
public class HouseMembersTest extends AppTestCase {

    static AppDriver openMembers() throws Exception {
        AppDriver app = HouseScreens.signInAndClickMine(R.id.tv_my_house, HouseActivity.class);
        HouseActivityBinding houses = HouseScreens.binding(app.current(), R.id.rl_house);
        // Row 0 is a section heading, so the current house's item is row 1. Its member entry opens
        // HouseUserActivity only for an owner, which the seeded user is of this house.
        AppDriver.tap(HouseScreens.<ItemHouseBinding>row(houses.houseList, 1).tvHouseUser);
        app.settle(Duration.ofSeconds(2));
        assertEquals(HouseUserActivity.class, app.current().getClass());
        return app;
    }

    @Test
    public void listsTheMembersAndRemovesOneToTheRemovedTab() throws Exception {
        AppDriver app = openMembers();
        HouseUserBinding screen = HouseScreens.binding(app.current(), R.id.rl_state);
        // Two members, each state line being the role plus the phone's last four digits.
        assertEquals(2, screen.recyclerView.getChildCount());
        ItemHouseUserBinding owner = HouseScreens.row(screen.recyclerView, 0);
        assertEquals("业主", owner.tvSwipeUsername.getText().toString());
        assertEquals("业主(手机尾号0000 )", owner.tvSwipeUserState.getText().toString());
        ItemHouseUserBinding family = HouseScreens.row(screen.recyclerView, 1);
        assertEquals("家人", family.tvSwipeUsername.getText().toString());
        assertEquals("家属(手机尾号0001 )", family.tvSwipeUserState.getText().toString());

        // Tapping the row's remove button asks the server to unbind that member.
        AppDriver.tap(family.btRemove);
        app.settle(Duration.ofSeconds(2));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The same binding now shows one row, so the list updates in place without reopening the
        // screen.
        assertEquals(1, screen.recyclerView.getChildCount());
        // The server records the unbinding for room 3001 with RelationID 3.
        assertEquals("3", HouseScreens.record(server.store(), "removedMembers", "RoomID", "3001").get("RelationID").getAsString());

        // removeText switches this same RecyclerView to the removed tab. Its rows then use the
        // ItemHouseRemoveBinding layout, hence the different binding type below.
        AppDriver.tap(screen.removeText);
        app.settle(Duration.ofSeconds(1));
        assertEquals(1, screen.recyclerView.getChildCount());
        assertEquals("家人", HouseScreens.<ItemHouseRemoveBinding>row(screen.recyclerView, 0).tvUsername.getText().toString());
    }

    @Test
    public void invitesAMemberShowsTheInvitationQrAndTheWaitingTab() throws Exception {
        AppDriver app = openMembers();
        // Kept because the invite flow puts InviteActivity on top while this member screen stays
        // underneath; its waiting tab is read at the end.
        Activity members = app.current();
        HouseScreens.click(app, R.id.tv_request, RequestUserActivity.class);
        RequestUserBinding form = HouseScreens.binding(app.current(), R.id.ed_name);
        assertEquals("锦华苑 1-1-101", form.villageText.getText().toString());
        AppDriver.type(form.nameEdit, "王五");
        AppDriver.type(form.mobileEdit, "13600000005");
        // Picks the identity for the invitee; the server later stores InviteType 2, and the
        // waiting row's state text reflects this choice.
        AppDriver.tap(form.tenementLayout);
        AppDriver.tap(form.createText);
        // Three seconds covers the invitation request and building the QR screen.
        app.settle(Duration.ofSeconds(3));

        assertEquals(InviteActivity.class, app.current().getClass());
        InviteBinding invite = HouseScreens.binding(app.current(), R.id.iv_qrcode);
        assertEquals("王五", invite.inviteNameText.getText().toString());
        assertEquals(View.VISIBLE, invite.qrcodeImage.getVisibility());
        // The QR must be set as a BitmapDrawable holding a bitmap; any other drawable type fails
        // here with ClassCastException.
        assertNotNull(((BitmapDrawable) invite.qrcodeImage.getDrawable()).getBitmap());
        JsonObject invitation = HouseScreens.record(server.store(), "invitations", "InviteMobile", "13600000005");
        assertEquals("2", invitation.get("InviteType").getAsString());
        assertEquals("3001", invitation.get("RoomID").getAsString());

        HouseUserBinding screen = HouseScreens.binding(members, R.id.rl_state);
        // The waiting tab on the still-open member screen reloads and now lists the invitee.
        AppDriver.tap(screen.checkingText);
        app.settle(Duration.ofSeconds(1));
        assertEquals(1, screen.recyclerView.getChildCount());
        ItemHouseUserBinding waiting = HouseScreens.row(screen.recyclerView, 0);
        assertEquals("王五", waiting.tvSwipeUsername.getText().toString());
        assertTrue(waiting.tvSwipeUserState.getText().toString().startsWith("租户"));
    }

    @Test
    public void aShortPhoneIsRefusedWithTheCodesMessage() throws Exception {
        AppDriver app = openMembers();
        HouseScreens.click(app, R.id.tv_request, RequestUserActivity.class);
        RequestUserBinding form = HouseScreens.binding(app.current(), R.id.ed_name);
        AppDriver.type(form.nameEdit, "王五");
        // Seven digits fail the app's own format check, so the toast shows and the invitations
        // table stays empty because no request is sent.
        AppDriver.type(form.mobileEdit, "1360000");
        AppDriver.tap(form.createText);
        app.settle(Duration.ofSeconds(1));
        assertEquals("手机格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().table("invitations").size());
    }
}
