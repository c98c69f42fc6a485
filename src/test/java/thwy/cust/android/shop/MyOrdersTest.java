/*
 * Robolectric tests of the user tab's order screens against the test server's shopOrders table.
 * The tests edit rows before sign-in and read them back after each action through order(). One
 * flow confirms receipt of paid order O2 and cancels unpaid order O1. Another checks the unpaid
 * total and the amount handed to the pay screen. A lifecycle test checks that the orders and pay
 * screens leave no pay broadcast receivers registered once destroyed.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;
import java.time.Duration;
import app.databinding.MyOrderBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.business.MyOrderActivity;

/** My orders from the user tab: confirm receipt of a paid order, delete an unpaid one. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends AppTestCase {

    @Test
    public void confirmReceiptThenDeleteAnUnpaidOrder() throws Exception {
        // These edits happen before sign-in, so the first order request already sees O2 as sent by
        // the store.
        order("O2").addProperty("IsDeliver", "1"); // the store has sent the paid order out
        order("O2").addProperty("DispatchingType", 1);
        AppDriver app = Shop.signIn();
        android.view.View user = Shop.openUserTab(app);
        MyOrderActivity orders = (MyOrderActivity) Shop.click(app, user.findViewById(R.id.ll_order_wait_received));
        MyOrderBinding binding = Shop.binding(orders);
        ListView list = binding.orderList;
        assertEquals(1, list.getAdapter().getCount()); // O2: paid, not received
        AppDriver.tap(Shop.withText(list, "确认收货"));
        // Presses the confirm button of the dialog that the tap opened.
        AppDriver.tap(Shop.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        app.settle(Duration.ofSeconds(2));
        assertEquals("1", order("O2").get("IsReceive").getAsString());
        assertEquals(2, list.getAdapter().getCount()); // to evaluate: O2 and O3

        // Switches the same list to unpaid orders.
        AppDriver.tap(binding.waitPayLayout);
        app.settle(Duration.ofSeconds(2));
        assertEquals(1, list.getAdapter().getCount()); // O1: unpaid
        AppDriver.tap(Shop.withText(list, "取消订单"));
        AppDriver.tap(Shop.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        app.settle(Duration.ofSeconds(2));
        // Cancelling removes O1 from the store entirely, so order() finds no match.
        assertNull(order("O1"));
    }

    @Test
    public void aClosedOrdersScreenNoLongerTakesPayBroadcasts() throws Exception {
        Shop.signIn();
        // Each screen runs its full lifecycle through destroy, so any receiver it registered
        // should be unregistered by then.
        org.robolectric.Robolectric.buildActivity(MyOrderActivity.class).setup().pause().stop().destroy();
        org.robolectric.Robolectric.buildActivity(thwy.cust.android.ui.business.PayActivity.class).setup().pause().stop().destroy();
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        // getReceiversForIntent lists receivers registered with the application that match the
        // action.
        assertEquals(0, app.getReceiversForIntent(new android.content.Intent("paySuccess")).size());
        assertEquals(0, app.getReceiversForIntent(new android.content.Intent("PayWeiXinResult")).size());
    }

    /**
     * Scans shopOrders linearly by "Id" and returns the store's own JsonObject, so edits made
     * through it reach the server. Returns null when no row matches.
     */
    private com.google.gson.JsonObject order(String id) {
        for (com.google.gson.JsonElement e : server.store().table("shopOrders")) {
            if (id.equals(e.getAsJsonObject().get("Id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void anUnpaidOrderShowsItsTotalAndPaysThatAmount() throws Exception {
        AppDriver app = Shop.signIn();
        // tv_user opens the user tab.
        AppDriver.tap(app.current().findViewById(R.id.tv_user));
        app.settle(Duration.ofSeconds(2));
        AppDriver.tap(app.current().findViewById(R.id.ll_order_wait_pay));
        MyOrderActivity orders = (MyOrderActivity) app.settle(Duration.ofSeconds(3));
        android.view.View row = Shop.<MyOrderBinding>binding(orders).orderList.getChildAt(0); // O1: 2 x (20.00 - 2.00)
        // Two units at 20.00 less 2.00 each make 2 × 18.00 = 36.00.
        assertEquals("￥36.00", ((android.widget.TextView) row.findViewById(R.id.tv_statis)).getText().toString());
        AppDriver.tap(row.findViewById(R.id.btn_mix_r)); // 立即付款
        android.app.Activity pay = app.settle(Duration.ofSeconds(2));
        // The pay screen gets the same 36.0 as a double extra; 0.001 absorbs rounding.
        assertEquals(36.0, pay.getIntent().getDoubleExtra("Amount", 0), 0.001);
        assertEquals("￥36.00", ((android.widget.TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
    }
}
