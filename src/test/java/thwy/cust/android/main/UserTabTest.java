/*
 * Opens the user tab of the signed-in main screen and checks the name, phone, identity, member
 * count and order counts that the fragment fills from the server's seeded data. It then taps each
 * row through started to check which activity that row starts. The second test edits the server's
 * bindingRooms rows for UserID 1 before signing in, so the tab loads the changed identity. In that
 * case the member row only shows a refusal toast and starts nothing. openUserTab taps the bottom
 * bar's user entry, settles for a second so the fragment can load, and returns its binding.
 */
package thwy.cust.android.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.JsonElement;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.FragmentUserBinding;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.ui.Allwork.AllworkActivity;
import thwy.cust.android.ui.House.HouseActivity;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.Main.Fragment.UserFragment;
import thwy.cust.android.ui.UserDetail.UserDetailActivity;
import thwy.cust.android.ui.business.MyOrderActivity;
import thwy.cust.android.ui.business.ShopCartActivity;
import thwy.cust.android.ui.receipt.ReceiptHistoryActivity;

/** The user tab: name, phone, standing in the bound room, its members and the order counts; its rows. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends AppTestCase {

    @Test
    public void userTabShowsTheUserAndOpensItsRows() throws Exception {
        FragmentUserBinding user = openUserTab(AppDriver.signIn("13800000000", "123456"));
        assertEquals("业主", user.tvUsername.getText().toString());
        assertEquals("13800000000", user.tvHouseAddr.getText().toString());
        assertEquals("业主", user.tvUserIdentity.getText().toString());
        assertEquals("2", user.tvHouseUserCount.getText().toString());
        // Seeded orders of user 1: one to pay, one to receive, one to evaluate.
        assertEquals("1", user.tvOrderWaitPayCount.getText().toString());
        assertEquals("1", user.tvOrderWaitReceivedCount.getText().toString());
        assertEquals("1", user.tvOrderWaitEvaluateCount.getText().toString());
        // Three seeded orders in all, one in each of the statuses above.
        assertEquals("3", user.tvOrderAllCount.getText().toString());

        // The fragment's root view has the hosting main activity as its context, and the cast
        // relies on this to reach that activity's shadow.
        AppCompatActivity main = (AppCompatActivity) user.getRoot().getContext();
        assertEquals(UserDetailActivity.class.getName(), started(main, user.rlUserdata).getComponent().getClassName());
        assertEquals(AllworkActivity.class.getName(), started(main, user.tvAllWork).getComponent().getClassName());
        assertEquals(HouseActivity.class.getName(), started(main, user.tvMyHouse).getComponent().getClassName());
        assertEquals(HouseUserActivity.class.getName(), started(main, user.llHouseSum).getComponent().getClassName());
        assertEquals(ReceiptHistoryActivity.class.getName(), started(main, user.tvReceipt).getComponent().getClassName());
        assertEquals(ShopCartActivity.class.getName(), started(main, user.tvShopCart).getComponent().getClassName());
        Intent orders = started(main, user.llOrderWaitPay);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The wait-to-pay row opens MyOrderActivity with MyOrderType 2. The -1 default makes a
        // missing extra fail the check.
        assertEquals(2, orders.getIntExtra("MyOrderType", -1));
    }

    @Test
    public void householdMemberIsNotLetIntoTheRoomsMembers() throws Exception {
        // Changes the server's stored rows in place before signIn, so the app reads IsCust 0 for
        // user 1 from its very first request. Rows of other users keep their values.
        for (JsonElement binding : server.store().table("bindingRooms")) {
            if ("1".equals(binding.getAsJsonObject().get("UserID").getAsString())) {
                binding.getAsJsonObject().addProperty("IsCust", "0");
            }
        }
        FragmentUserBinding user = openUserTab(AppDriver.signIn("13800000000", "123456"));
        assertEquals("家属", user.tvUserIdentity.getText().toString());
        AppDriver.tap(user.llHouseSum);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ShadowToast.showedToast("你不是此房屋业主"));
        // A null from getNextStartedActivity proves that the refused tap started no activity.
        assertEquals(null, shadowOf((AppCompatActivity) user.getRoot().getContext()).getNextStartedActivity());
    }

    private static FragmentUserBinding openUserTab(AppDriver app) throws Exception {
        AppCompatActivity main = (AppCompatActivity) app.current();
        AppDriver.tap(MainScreen.bar(main).userText);
        // One second of settling lets the user fragment's requests answer before its binding is
        // read and its texts are checked.
        app.settle(Duration.ofSeconds(1));
        return MainScreen.page(main, UserFragment.class);
    }

    /**
     * Pops rather than peeks, so each row's check sees only the intent that its own tap started.
     */
    private static Intent started(AppCompatActivity main, View row) {
        AppDriver.tap(row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("started by " + row, true, intent != null);
        return intent;
    }
}
