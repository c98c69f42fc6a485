/*
 * Drives room binding end to end. openProving walks from the user tab through the city list, the
 * community list, the building, unit and floor lists and the room list to the owner-proving form,
 * asserting the expected screen at each step. Each test then fills that form and checks two
 * things: the toast, and the stub server's bindingRooms table as read by binding(). Reading the
 * store as well as the screen shows whether a binding really reached the server, not just whether
 * a message appeared.
 */
package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import app.databinding.ActivityUserProvingBinding;
import com.google.gson.JsonObject;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.House.HouseActivity;
import thwy.cust.android.ui.HouseList.HouseListActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.SelectHouse.SelectHouseActivity;
import thwy.cust.android.ui.UserProving.UserProvingActivity;

/** Binding a room from My houses' "add": city, community, building, unit, floor, room, then the owner's details. */
@RunWith(RobolectricTestRunner.class)
public class BindRoomTest extends AppTestCase {

    /** From My houses to the proving form of room 1-1-102. */
    static AppDriver openProving() throws Exception {
        AppDriver app = HouseScreens.signInAndClickMine(R.id.tv_my_house, HouseActivity.class);
        HouseScreens.click(app, R.id.ll_add_house, SelectCityActivity.class);
        // The same RecyclerView is clicked for the city and then for the community, so after the
        // city pick it must reload in place with the city's communities.
        RecyclerView cities = app.current().findViewById(R.id.rv_select);
        HouseScreens.clickRow(cities, "成都市");
        // Polls until the community's text is bound in the reloaded list; clickRow takes
        // found.get(0), so clicking before the row exists would throw instead of tapping.
        app.settleUntil(() -> {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            cities.findViewsWithText(found, "锦华苑", android.view.View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        HouseScreens.clickRow(cities, "锦华苑");
        app.settle(Duration.ofSeconds(2));
        assertEquals(SelectHouseActivity.class, app.current().getClass());
        // Position 0 of each list is clicked in order, with no settle in between, so each list
        // must already hold rows when its turn comes.
        for (int id : new int[]{R.id.lv_build, R.id.lv_unit, R.id.lv_floor}) {
            ListView list = app.current().findViewById(id);
            list.performItemClick(null, 0, 0);
        }
        app.settle(Duration.ofSeconds(2));
        assertEquals(HouseListActivity.class, app.current().getClass());
        ListView rooms = app.current().findViewById(R.id.lv_home);
        // The chosen floor must offer exactly two rooms; position 1 is the second, which the form
        // below shows as 1-1-102.
        assertEquals(2, rooms.getAdapter().getCount());
        rooms.performItemClick(null, 1, 1);
        app.settle(Duration.ofSeconds(1));
        assertEquals(UserProvingActivity.class, app.current().getClass());
        return app;
    }

    /**
     * Returns the first bindingRooms record whose UserID is "1" and RoomID is "3002", or null.
     * getAsString turns numeric JSON values into text, so the ids may be stored as numbers or
     * strings; a record lacking either field throws NullPointerException.
     */
    static JsonObject binding(stubserver.Store store) {
        for (com.google.gson.JsonElement element : store.table("bindingRooms")) {
            JsonObject b = element.getAsJsonObject();
            if ("1".equals(b.get("UserID").getAsString()) && "3002".equals(b.get("RoomID").getAsString())) {
                return b;
            }
        }
        return null;
    }

    @Test
    public void theOwnersDetailsBindTheRoom() throws Exception {
        AppDriver app = openProving();
        // Any view of the form's layout yields its binding; the verify button is used.
        ActivityUserProvingBinding form = HouseScreens.binding(app.current(), R.id.btn_verify);
        assertEquals("当前房屋: 1-1-102", form.tvHouses.getText().toString());
        AppDriver.type(form.etName, "张三");
        AppDriver.type(form.etIdNumbers, "5678");
        AppDriver.type(form.etMobile, "13700000002");
        AppDriver.tap(form.btnVerify);
        app.settle(Duration.ofSeconds(2));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // assertNotNull guards the next line, which would otherwise fail with a
        // NullPointerException rather than an assertion.
        assertNotNull(binding(server.store()));
        // The server marks the new binding with IsCust "1".
        assertEquals("1", binding(server.store()).get("IsCust").getAsString());
    }

    @Test
    public void wrongDetailsAreRefusedWithTheServersMessageAndAnEmptyFieldWithTheCodes() throws Exception {
        AppDriver app = openProving();
        ActivityUserProvingBinding form = HouseScreens.binding(app.current(), R.id.btn_verify);
        AppDriver.type(form.etName, "张三");
        // Only the name is filled, so the app refuses locally before any request; a short settle
        // is enough to see the toast.
        AppDriver.tap(form.btnVerify);
        app.settle(Duration.ofMillis(200));
        assertEquals("请填写身份证后四位", ShadowToast.getTextOfLatestToast());
        AppDriver.type(form.etIdNumbers, "1234");
        AppDriver.type(form.etMobile, "13700000002");
        AppDriver.tap(form.btnVerify);
        // Now the ID digits do not match the owner's, so the server refuses: no binding is stored
        // and the form stays open for another try.
        app.settle(Duration.ofSeconds(2));
        assertEquals("业主信息验证失败，请核对后重试", ShadowToast.getTextOfLatestToast());
        assertNull(binding(server.store()));
        assertEquals(UserProvingActivity.class, app.current().getClass());
    }
}
