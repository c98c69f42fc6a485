/*
 * Places an order for one store's goods from the cart and then pays it. A commit with no delivery
 * way is refused. Courier delivery yields an order with freight added and clears that store's cart
 * lines. Paying ends on the pay result screen with the order still unpaid. The second test picks
 * store delivery with a time slot and checks the slot text stored on the order.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import com.google.gson.JsonObject;
import java.time.Duration;
import app.databinding.PayBinding;
import app.databinding.ShopMakeOrderBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.PayResult.PayResultActivity;
import thwy.cust.android.ui.business.MakeOrderActivity;
import thwy.cust.android.ui.business.PayActivity;

/** Placing an order from the cart (address, delivery, fee) and paying it, which the payment service leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MakeOrderTest extends AppTestCase {

    @Test
    public void orderByExpressThenPayingLeavesItUnpaid() throws Exception {
        AppDriver app = Shop.openShopTab();
        MakeOrderActivity make = (MakeOrderActivity) Shop.checkOut(app, "鲜果坊");
        ShopMakeOrderBinding binding = Shop.binding(make);
        assertEquals("张三", binding.tvUsername.getText().toString());

        AppDriver.tap(binding.btnCommitOrder);
        app.settle(Duration.ofMillis(300));
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(binding.tvDeliverType);
        // The delivery choices appear in a pop-up, read from Robolectric's record of the latest
        // one shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.tap(pop.getContentView().findViewById(R.id.tv_type1)); // 快递
        app.settle(Duration.ofSeconds(2));
        assertEquals("快递", binding.tvDeliverType.getText().toString());
        AppDriver.tap(binding.btnCommitOrder);
        // The commit is expected to create the order and open the pay screen in a single step.
        PayActivity pay = (PayActivity) app.settle(Duration.ofSeconds(3));

        com.google.gson.JsonArray orders = server.store().table("shopOrders");
        // The last order in the table is taken as the one just placed, which assumes that
        // committing appends.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(27.8, order.get("Amount").getAsDouble(), 0.001); // 2 x 9.9 + 8 freight
        assertEquals(1, server.store().table("shopCars").size());     // only the other store's goods

        PayBinding payBinding = Shop.binding(pay);
        AppDriver.tap(payBinding.alipayText);
        AppDriver.tap(payBinding.payButton);
        app.settle(Duration.ofSeconds(3));
        assertEquals(PayResultActivity.class, app.current().getClass());
        assertEquals(6, app.current().getIntent().getIntExtra("type", 0)); // cancelled
        // order is the object read before paying, so this check relies on the store updating that
        // same record, and it shows the cancelled payment left IsPay at 0.
        assertEquals("0", order.get("IsPay").getAsString());
    }

    @Test
    public void storeDeliveryCarriesTheChosenTime() throws Exception {
        AppDriver app = Shop.openShopTab();
        ShopMakeOrderBinding binding = Shop.binding(Shop.checkOut(app, "鲜果坊"));
        AppDriver.tap(binding.tvDeliverType);
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.tap(pop.findViewById(R.id.tv_type2)); // 商家配送
        // The slot is tapped before done so that the confirmed choice carries a time.
        AppDriver.tap(pop.findViewById(R.id.tv_time_one));
        AppDriver.tap(pop.findViewById(R.id.btn_done));
        AppDriver.tap(binding.btnCommitOrder);
        app.settle(Duration.ofSeconds(3));

        com.google.gson.JsonArray orders = server.store().table("shopOrders");
        String time = orders.get(orders.size() - 1).getAsJsonObject().get("DeliveryTime").getAsString();
        // Only the shape of the date is fixed, while the slot part must match exactly; the stored
        // time is the failure message, so a mismatch shows what was saved.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} 09:00-12:00"));
    }
}
