/*
 * Runs the owner's publishing flows end to end against the fake server. It covers rent, sale,
 * wanted ads and a parking space, plus editing and deleting from the publish history, and the
 * validation toasts. Forms are filled through three helpers. Lease.type fills text fields; choose
 * opens a wheel sheet and sets its wheels; pickCommunity and addPictures answer the screens the
 * form starts, delivering their results by hand through the activity shadow. A successful submit
 * appends a record to the rentals table, which the test reads back as its last entry. Five rentals
 * are seeded, the fifth (R5) belonging to the signed-in user.
 */
package thwy.cust.android.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Lease.LeaseHouseSendHistoryActivity;
import thwy.cust.android.ui.Lease.LeaseOwnerActivity;
import thwy.cust.android.ui.Lease.LeaseParkingLotActivity;
import thwy.cust.android.ui.Lease.LeaseQiuZuSendActivity;
import thwy.cust.android.ui.Lease.LeaseRentActivity;
import thwy.cust.android.ui.Lease.LeaseSellActivity;
import thwy.cust.android.ui.Lease.ModifyImageActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;

/** Publishing a room for rent from the owner's menu, and the publish history showing it. */
@RunWith(RobolectricTestRunner.class)
public class LeasePublishTest extends AppTestCase {

    @Test
    public void roomForRentIsPublishedAndShowsInTheHistory() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        // The owner activity is kept so the test can later return to it with Lease.back after the
        // rent form finishes.
        Activity owner = Lease.click(app, R.id.ll_owner);
        assertEquals(LeaseOwnerActivity.class, owner.getClass());
        Activity rent = Lease.click(app, R.id.ll_hire);
        assertEquals(LeaseRentActivity.class, rent.getClass());

        Lease.type(rent, R.id.et_title, "锦华苑一室出租");
        Lease.type(rent, R.id.et_address, "锦华路1号2栋");
        Lease.type(rent, R.id.et_area, "45");
        Lease.type(rent, R.id.et_amount, "1800");
        Lease.type(rent, R.id.et_name, "张先生");
        Lease.type(rent, R.id.et_mobile, "13800000000");
        // The community is picked through its own screen, whose result is handed back before the
        // wheels are chosen.
        pickCommunity(app, rent);
        // Hall wheels (1, 1, 1) are saved as HouseType 1室1厅1卫.
        choose(rent, R.id.tv_hall, 1, 1, 1);
        choose(rent, R.id.tv_orientation, 1);
        // Floor wheel position 8 is saved as Floor 6, and count position 17 as FloorCount 18, as
        // the assertions below check.
        choose(rent, R.id.tv_floors, 8, 17);
        // Lift position 0 is saved as HasElevator true. Decoration position 2 below is saved as
        // 精装.
        choose(rent, R.id.tv_lift, 0);
        choose(rent, R.id.tv_decoration_type, 2);
        choose(rent, R.id.tv_use, 0);
        Lease.clickText(rent.findViewById(R.id.rv_room_tag), "近地铁");
        addPictures(rent, "room.jpg");

        AppDriver.tap(rent, R.id.tv_commit);
        // Submitting uploads the picture before the record is saved, hence the longer settle.
        app.settle(Duration.ofSeconds(3));
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(rent.isFinishing());
        JsonArray rentals = server.store().table("rentals");
        // New listings are appended, so the last entry is the one just published.
        JsonObject room = rentals.get(rentals.size() - 1).getAsJsonObject();
        assertEquals("锦华苑一室出租", room.get("Title").getAsString());
        // UserId 1 is the signed-in user's id, taken from the session rather than the form.
        assertEquals("1", room.get("UserId").getAsString());
        assertEquals("整租", room.get("BussType").getAsString());
        assertEquals("1室1厅1卫", room.get("HouseType").getAsString());
        assertEquals(6, room.get("Floor").getAsInt());
        assertEquals(18, room.get("FloorCount").getAsInt());
        assertTrue(room.get("HasElevator").getAsBoolean());
        assertEquals("精装", room.get("Renovation").getAsString());
        // Tags are stored nested: a list of groups, each with its own Tags list of named entries.
        assertEquals("近地铁", room.getAsJsonArray("Tags").get(0).getAsJsonObject().getAsJsonArray("Tags").get(0).getAsJsonObject().get("Name").getAsString());
        // Only the suffix is checked: the stored path ends with the uploaded file's name.
        assertTrue(room.get("Img").getAsString().endsWith("/room.jpg"));

        // The rent form has finished, so the driver is pointed back at the owner menu to open the
        // history from there.
        Lease.back(app, owner);
        Activity history = Lease.click(app, R.id.ll_publish);
        assertEquals(LeaseHouseSendHistoryActivity.class, history.getClass());
        // The history lists the user's own listings, the new one first and the seeded 转租 one after
        // it, both unaudited.
        assertEquals(Arrays.asList("锦华苑一室出租", "锦华苑一室转租"), Lease.texts(history.findViewById(R.id.rl_history), R.id.tv_title));
        assertEquals(Arrays.asList("未审核", "未审核"), Lease.texts(history.findViewById(R.id.rl_history), R.id.tv_audit_state));
    }

    @Test
    public void roomForSaleIsPublished() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        Lease.click(app, R.id.ll_owner);
        Activity sell = Lease.click(app, R.id.ll_sell);
        assertEquals(LeaseSellActivity.class, sell.getClass());
        Lease.type(sell, R.id.et_title, "锦华苑两室出售");
        Lease.type(sell, R.id.et_address, "锦华路1号2栋");
        Lease.type(sell, R.id.et_area, "88");
        // The sale amount is entered in units of ten thousand: 150 is stored as 1500000.0.
        Lease.type(sell, R.id.et_amount, "150");
        Lease.type(sell, R.id.et_name, "张先生");
        Lease.type(sell, R.id.et_mobile, "13800000000");
        pickCommunity(app, sell);
        choose(sell, R.id.tv_hall, 2, 1, 1);
        choose(sell, R.id.tv_orientation, 1);
        choose(sell, R.id.tv_floors, 8, 17);
        choose(sell, R.id.tv_lift, 0);
        choose(sell, R.id.tv_decoration_type, 2);
        // Build-age position 60 is saved as year 2010, as asserted below.
        choose(sell, R.id.tv_build_age, 60);
        choose(sell, R.id.tv_use, 0);
        AppDriver.tap(sell, R.id.tv_tranroom_time);
        // The transfer date dialog is accepted as it opens, so the stored date is its default,
        // checked only for its yyyy-MM-dd form.
        AppDriver.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Lease.clickText(sell.findViewById(R.id.rv_room_tag), "满五唯一");
        addPictures(sell, "front.jpg", "kitchen.jpg");
        // The picture editor: the first picture is taken out again.
        Activity pictures = Lease.click(app, R.id.tv_modify_img);
        assertEquals(ModifyImageActivity.class, pictures.getClass());
        // The first delete button removes front.jpg, leaving kitchen.jpg as the only picture.
        AppDriver.tap(Lease.views(pictures.findViewById(R.id.rv_image), R.id.iv_del).get(0));
        AppDriver.tap(pictures, R.id.tv_setting);
        // Robolectric does not pass results between activities, so the editor's result intent is
        // handed to the sale form here.
        shadowOf(sell).receiveResult(new Intent(sell, ModifyImageActivity.class), Activity.RESULT_OK, shadowOf(pictures).getResultIntent());
        // Points the driver back at the sale form so its commit can be tapped and settled.
        Lease.back(app, sell);

        AppDriver.tap(sell, R.id.tv_commit);
        app.settle(Duration.ofSeconds(3));
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        JsonArray rentals = server.store().table("rentals");
        JsonObject room = rentals.get(rentals.size() - 1).getAsJsonObject();
        assertEquals("出售", room.get("BussType").getAsString());
        assertEquals(1500000.0, room.get("Amount").getAsDouble(), 0);
        assertEquals(2010, room.get("BuildingAge").getAsInt());
        // The regex allows one trailing comma after the only remaining picture, so front.jpg must
        // be gone.
        assertTrue(room.get("Img").getAsString().matches("http://127.0.0.1:8099/files/rental/1001/kitchen.jpg,?"));
        assertTrue(room.get("TranRoomTime").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("满五唯一", room.getAsJsonArray("Tags").get(0).getAsJsonObject().getAsJsonArray("Tags").get(0).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    public void missingTitleShowsTheFormsMessage() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        Lease.click(app, R.id.ll_owner);
        Activity rent = Lease.click(app, R.id.ll_hire);
        Lease.type(rent, R.id.et_address, "锦华路1号2栋");
        AppDriver.tap(rent, R.id.tv_commit);
        app.settle(Duration.ofMillis(300));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // The count is still the seeded five, so the refused form sent nothing.
        assertEquals(5, server.store().table("rentals").size());
    }

    @Test
    public void ownListingIsEditedFromItsDetailAndRemovedFromTheHistory() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        Lease.click(app, R.id.ll_owner);
        Activity history = Lease.click(app, R.id.ll_publish);
        // 锦华苑一室转租 is the seeded R5, the user's own listing.
        Activity detail = Lease.clickRow(app, history.findViewById(R.id.rl_history), "锦华苑一室转租");
        Activity edit = Lease.click(app, R.id.tv_setting);
        assertEquals(LeaseRentActivity.class, edit.getClass());
        Lease.type(edit, R.id.et_title, "锦华苑一室精装转租");
        AppDriver.tap(edit, R.id.tv_commit);
        app.settle(Duration.ofSeconds(2));
        assertEquals("修改成功,等待审核", ShadowToast.getTextOfLatestToast());
        // An edit updates R5 in place at index 4 instead of appending a new record.
        JsonObject room = server.store().table("rentals").get(4).getAsJsonObject();
        assertEquals("R5", room.get("Id").getAsString());
        assertEquals("锦华苑一室精装转租", room.get("Title").getAsString());
        // No new picture was added, so the existing image path is kept.
        assertTrue(room.get("Img").getAsString().startsWith("http://127.0.0.1:8099/images/room-5.png"));

        Lease.back(app, history);
        Lease.clickText(history.findViewById(R.id.rl_history), "删除");
        // The delete confirmation is a plain dialog, so its 确定 button is found by text in the
        // dialog window.
        Lease.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        app.settle(Duration.ofSeconds(2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting R5 leaves four rentals and an empty history, since R5 was the user's only
        // listing.
        assertEquals(4, server.store().table("rentals").size());
        assertEquals(Arrays.asList(), Lease.texts(history.findViewById(R.id.rl_history), R.id.tv_title));
    }

    /** The 求租 form, opened from the owner menu, with title, areas, amounts and contact typed. */
    private static Activity openFilledWantedForm(AppDriver app) throws Exception {
        // Opening the owner menu first leaves the driver's flow as it would be on a device, before
        // the form is hand-built.
        Activity owner = Lease.click(app, R.id.ll_owner);
        // The menu's 求租 row (shown on galderix builds) opens the form with type 0.
        Activity wanted = Lease.back(app, Robolectric.buildActivity(LeaseQiuZuSendActivity.class,
                new Intent(owner, LeaseQiuZuSendActivity.class).putExtra(LeaseQiuZuSendActivity.My_Lease_Type, 0)).setup().get());
        // Each range takes a start and an end field. The end amount 2500 becomes AmountMax in the
        // record.
        Lease.type(wanted, R.id.et_title, "求租锦华苑两室");
        Lease.type(wanted, R.id.et_area_start, "60");
        Lease.type(wanted, R.id.et_area_end, "90");
        Lease.type(wanted, R.id.et_amount_start, "1500");
        Lease.type(wanted, R.id.et_amount_end, "2500");
        Lease.type(wanted, R.id.et_link_name, "张先生");
        Lease.type(wanted, R.id.et_link_phone, "13800000000");
        return wanted;
    }

    @Test
    public void wantedAdIsPublished() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        Activity wanted = openFilledWantedForm(app);
        // Unlike the refused case below, this one picks a community, which the form requires.
        pickCommunity(app, wanted);
        choose(wanted, R.id.tv_hall, 2, 1, 1);
        AppDriver.tap(wanted, R.id.tv_commit);
        app.settle(Duration.ofSeconds(3));
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(wanted.isFinishing());
        JsonArray rentals = server.store().table("rentals");
        JsonObject ad = rentals.get(rentals.size() - 1).getAsJsonObject();
        assertEquals("求租", ad.get("BussType").getAsString());
        assertEquals("1", ad.get("UserId").getAsString());
        // The first hall wheel, set to 2, becomes BedRooms 2 for a wanted ad.
        assertEquals(2, ad.get("BedRooms").getAsInt());
        assertEquals(2500.0, ad.get("AmountMax").getAsDouble(), 0);
    }

    @Test
    public void wantedAdWithoutACommunityIsRefused() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        // The count is taken before the form opens, so the assertion compares against whatever
        // this test started with.
        int before = server.store().table("rentals").size();
        Activity wanted = openFilledWantedForm(app);
        choose(wanted, R.id.tv_hall, 2, 1, 1);
        AppDriver.tap(wanted, R.id.tv_commit);
        app.settle(Duration.ofSeconds(3));
        // The community is checked on submit; nothing is added to the store.
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().table("rentals").size());
    }

    @Test
    public void parkingSpaceForSaleIsPublished() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        Lease.click(app, R.id.ll_owner);
        Activity parking = Lease.click(app, R.id.ll_sell_parking_lot);
        assertEquals(LeaseParkingLotActivity.class, parking.getClass());
        // The empty parking form is refused first on the missing community, before any field is
        // filled.
        AppDriver.tap(parking, R.id.tv_commit);
        app.settle(Duration.ofMillis(300));
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        Lease.type(parking, R.id.et_title, "锦华苑地下车位出售");
        Lease.type(parking, R.id.et_area, "12");
        // As with sales, 25 is in units of ten thousand and is stored as 250000.0.
        Lease.type(parking, R.id.et_amount, "25");
        Lease.type(parking, R.id.et_name, "李女士");
        Lease.type(parking, R.id.et_mobile, "13800000000");
        pickCommunity(app, parking);
        // Position 1 on the floor wheel is saved as Floor -1, an underground level.
        choose(parking, R.id.tv_floors, 1);
        AppDriver.tap(parking, R.id.rb_type_2);
        // The women option is saved as LinkManSex 0.
        AppDriver.tap(parking, R.id.tv_women);
        addPictures(parking, "space.jpg");

        AppDriver.tap(parking, R.id.tv_commit);
        app.settle(Duration.ofSeconds(3));
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(parking.isFinishing());
        JsonArray rentals = server.store().table("rentals");
        JsonObject space = rentals.get(rentals.size() - 1).getAsJsonObject();
        assertEquals("锦华苑地下车位出售", space.get("Title").getAsString());
        assertEquals("车位", space.get("BuildingType").getAsString());
        assertEquals("出售", space.get("BussType").getAsString());
        assertEquals(-1, space.get("Floor").getAsInt());
        assertEquals(250000.0, space.get("Amount").getAsDouble(), 0);
        assertEquals(0, space.get("LinkManSex").getAsInt());
        assertTrue(space.get("Img").getAsString().endsWith("/space.jpg"));
    }

    /** The community picker: the city, then the community, handed back to the form. */
    private static void pickCommunity(AppDriver app, Activity form) throws Exception {
        // The picker screen shows cities first. Choosing one loads its communities, and choosing a
        // community finishes the screen with its result.
        Activity select = Lease.click(app, R.id.tv_community);
        assertEquals(SelectCityActivity.class, select.getClass());
        Lease.clickText(select.getWindow().getDecorView(), "成都市");
        app.settle(Duration.ofSeconds(2));
        Lease.clickText(select.getWindow().getDecorView(), "锦华苑");
        app.settle(Duration.ofSeconds(1));
        assertTrue(select.isFinishing());
        // The finished picker's result intent is delivered to the form by hand, since Robolectric
        // does not do so itself.
        shadowOf(form).receiveResult(new Intent(form, SelectCityActivity.class), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Lease.back(app, form);
        // The form shows the community name once it has handled the result.
        assertEquals("锦华苑", ((android.widget.TextView) form.findViewById(R.id.tv_community)).getText().toString());
    }

    private static void choose(Activity form, int field, int... positions) {
        // Tapping the field opens its wheel sheet; pick then sets the wheels and confirms.
        AppDriver.tap(form, field);
        Lease.pick(positions);
    }

    /** Pictures from the album (the system picker's answer). */
    private static void addPictures(Activity form, String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            // Each picture is a real three-byte file in the form's cache directory, so the upload
            // has content to send.
            File picture = new File(form.getCacheDir(), name);
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            paths.add(picture.getPath());
        }
        AppDriver.tap(form, R.id.iv_add_img);
        if (form instanceof LeaseParkingLotActivity) { // its choices come in a popup window
            AppDriver.tap(Lease.popup().findViewById(R.id.btn_to_select));
        } else {
            Lease.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        }
        // The album picker is recorded, not launched, so the form gets its answer through
        // receiveResult with the paths under select_result.
        Intent picker = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void ownWantedAdIsEditedFromThePublishHistory() throws Exception {
        // The copy shares R5's owner and unaudited state, so the added R6 shows in the user's
        // publish history.
        JsonObject wanted = server.store().table("rentals").get(4).getAsJsonObject().deepCopy(); // R5: the user's, not audited
        wanted.addProperty("Id", "R6");
        wanted.addProperty("Title", "求租锦华苑两室");
        wanted.addProperty("BussType", "求租");
        server.store().table("rentals").add(wanted);
        AppDriver app = Lease.openLeaseHome();
        AppDriver.tap(app.current().findViewById(R.id.ll_owner));
        app.settle(Duration.ofSeconds(2));
        AppDriver.tap(app.current().findViewById(R.id.ll_publish));
        Activity history = app.settle(Duration.ofSeconds(2));
        // Rows are found by their title and tapped through the nearest ancestor with a click
        // listener.
        for (android.view.View title : Lease.views(history.findViewById(R.id.rl_history), R.id.tv_title)) {
            if ("求租锦华苑两室".equals(((android.widget.TextView) title).getText().toString())) {
                while (!title.hasOnClickListeners()) {
                    title = (android.view.View) title.getParent();
                }
                AppDriver.tap(title);
            }
        }
        Activity edit = app.settle(Duration.ofSeconds(2));
        assertEquals(LeaseQiuZuSendActivity.class, edit.getClass());
        AppDriver.type(edit.findViewById(R.id.et_title), "求租锦华苑三室");
        AppDriver.tap(edit, R.id.tv_commit);
        app.settle(Duration.ofSeconds(2));
        assertEquals("修改成功,等待审核", ShadowToast.getTextOfLatestToast());
        // R6 was appended after the five seeded rentals, so it sits at index 5 and is updated
        // there in place.
        JsonObject ad = server.store().table("rentals").get(5).getAsJsonObject();
        assertEquals("求租锦华苑三室", ad.get("Title").getAsString());
        // BussType stays 求租 after the edit, so editing keeps the wanted-ad type.
        assertEquals("求租", ad.get("BussType").getAsString());
    }
}
