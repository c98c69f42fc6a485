/*
 * Covers My houses, a sectioned list: row 0 is the current-house heading, row 1 the current house
 * and row 3 another bound house. Switching goes through a row tap and a confirm dialog. The first
 * test checks the switch in the list order and in UserModel's saved house, then the owner-only
 * member entry. The second test shows that the choice is still there after leaving the screen and
 * reopening it.
 */
package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import app.databinding.HouseActivityBinding;
import app.databinding.ItemHouseBinding;
import app.databinding.ItemHouseStateBinding;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.House.HouseActivity;

/** My houses, from the user tab's "my house" row: the bound houses in two sections, switching the current one, and the owner-only member entry. */
@RunWith(RobolectricTestRunner.class)
public class MyHousesTest extends AppTestCase {

    @Test
    public void listsTheCurrentAndOtherHousesAndSwitchesTheCurrentOne() throws Exception {
        AppDriver app = HouseScreens.signInAndClickMine(R.id.tv_my_house, HouseActivity.class);
        HouseActivityBinding screen = HouseScreens.binding(app.current(), R.id.rl_house);
        // Four rows: the current section's heading and house, then the other section's row 2 and
        // house at row 3.
        assertEquals(4, screen.houseList.getChildCount());
        assertEquals("当前房屋", HouseScreens.<ItemHouseStateBinding>row(screen.houseList, 0).tvHouseState.getText().toString());
        ItemHouseBinding current = HouseScreens.row(screen.houseList, 1);
        assertEquals("锦华苑 1-1-101", current.tvHouseName.getText().toString());
        assertEquals("业主", current.tvHouseIdentity.getText().toString());
        ItemHouseBinding other = HouseScreens.row(screen.houseList, 3);
        assertEquals("锦华苑 1-1-201", other.tvHouseName.getText().toString());
        assertEquals("租户", other.tvHouseIdentity.getText().toString());

        // Tapping a house that is not current opens a dialog; its operate button confirms the
        // switch.
        AppDriver.tap(other.getRoot());
        HouseScreens.clickInDialog(R.id.operate);
        app.settle(Duration.ofSeconds(2));

        // The locally saved current house is now room 3003, the house switched to.
        assertEquals("3003", new UserModel().loadHousesBean().getRoomID());
        // The two houses trade places on the same binding, so the list is rebuilt in place after
        // the switch.
        assertEquals("锦华苑 1-1-201", HouseScreens.<ItemHouseBinding>row(screen.houseList, 1).tvHouseName.getText().toString());
        assertEquals("锦华苑 1-1-101", HouseScreens.<ItemHouseBinding>row(screen.houseList, 3).tvHouseName.getText().toString());

        // Only an owner may open the members of the current house; here the user is its tenant.
        AppDriver.tap(HouseScreens.<ItemHouseBinding>row(screen.houseList, 1).tvHouseUser);
        app.settle(Duration.ofMillis(300));
        // The refusal shows only a toast and the screen stays on My houses.
        assertEquals("你不是此房屋业主", ShadowToast.getTextOfLatestToast());
        assertEquals(HouseActivity.class, app.current().getClass());
    }

    @Test
    public void theHouseMadeCurrentStaysCurrentWhenTheScreenReopens() throws Exception {
        AppDriver app = HouseScreens.signIn();
        android.app.Activity main = app.current();
        // The user tab is opened through MainActivity's binding, and main is kept so the my-house
        // entry can be tapped again after going back.
        AppDriver.tap(AppDriver.<app.databinding.MainActivityBinding>binding(main).userText);
        app.settle(Duration.ofSeconds(1));
        AppDriver.tap(main.findViewById(R.id.tv_my_house));
        app.settle(Duration.ofSeconds(3));
        HouseActivityBinding screen = HouseScreens.binding(app.current(), R.id.rl_house);
        // Row 3 is the other house; the dialog's operate button makes it current.
        AppDriver.tap(HouseScreens.<ItemHouseBinding>row(screen.houseList, 3).getRoot());
        AppDriver.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.operate));
        app.settle(Duration.ofSeconds(2));

        // Back closes My houses, leaving main in front, so its entry opens a fresh HouseActivity.
        app.current().onBackPressed();
        AppDriver.tap(main.findViewById(R.id.tv_my_house));
        app.settle(Duration.ofSeconds(3));
        HouseActivityBinding again = HouseScreens.binding(app.current(), R.id.rl_house);
        // The new screen lists the switched house first, so the choice was saved, not just held by
        // the closed screen.
        assertEquals("锦华苑 1-1-201", HouseScreens.<ItemHouseBinding>row(again.houseList, 1).tvHouseName.getText().toString());
    }
}
