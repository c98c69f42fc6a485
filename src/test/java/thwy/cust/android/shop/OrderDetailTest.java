/*
 * Opens the detail of paid order O2, marked as sent with a chosen dispatching type, and checks the
 * left action button. With type 2, the button offers to view the delivery and opens a screen with
 * the deliverer's name and phone. With type 1, it offers to view the logistics and opens a web
 * view whose url ends with the courier code and number. The helper that prepares the order also
 * stores the AppDriver in a field, which the tests use after it returns.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;
import app.databinding.MyOrderBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.ShopOrderDetailBinding;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.ui.business.MyOrderDetailActivity;
import thwy.cust.android.ui.business.OrderDetailActivity;

/** An order's detail from My orders, then its delivery (store delivery) or courier tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends AppTestCase {

    @Test
    public void storeDeliveryShowsWhoDelivers() throws Exception {
        // Type 2 is the dispatching value that, as this test asserts, leads to store delivery.
        Activity detail = openDetailOfSentOrder(2);
        ShopOrderDetailBinding binding = Shop.binding(detail);
        assertEquals("已送出", binding.tvOrderState.getText().toString());
        TextView left = binding.btnMixLeft;
        assertEquals("查看配送", left.getText().toString());

        Activity delivery = Shop.click(app, left);
        assertTrue(delivery instanceof OrderDetailActivity);
        OrderDetailBinding info = Shop.binding(delivery);
        assertEquals("王师傅", info.deliverNameText.getText().toString());
        assertEquals("13900000001", info.deliverPhoneText.getText().toString());
    }

    @Test
    public void courierTrackingOpensWithTheCompanyCode() throws Exception {
        Activity detail = openDetailOfSentOrder(1);
        TextView left = ((ShopOrderDetailBinding) Shop.binding(detail)).btnMixLeft;
        assertEquals("查看物流", left.getText().toString());

        Activity web = Shop.click(app, left);
        assertTrue(web instanceof MyWebViewActivity);
        // Only the end of the url is checked, where the seeded courier code and number must
        // appear.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("expCode=SF&expNo=SF1001"));
    }

    /**
     * Set by openDetailOfSentOrder and read by the tests afterwards, so that helper must run
     * before any Shop.click that uses it.
     */
    private AppDriver app;

    /** O2 (paid) sent out by the dispatching type; its detail opened from the to-receive tab. */
    private Activity openDetailOfSentOrder(int dispatchingType) throws Exception {
        // O2 is taken by its position in the table, and the Id check fails the test at once if the
        // seeded order differs.
        JsonObject order = server.store().table("shopOrders").get(1).getAsJsonObject();
        assertEquals("O2", order.get("Id").getAsString());
        order.addProperty("IsDeliver", "1");
        order.addProperty("DispatchingType", dispatchingType);
        app = Shop.signIn();
        Activity orders = Shop.click(app, Shop.openUserTab(app).findViewById(R.id.ll_order_wait_received));
        ListView list = ((MyOrderBinding) Shop.binding(orders)).orderList;
        // Row 0 is O2, the only order waiting for receipt after the edits above, and tapping its
        // ll_container opens the detail.
        Activity detail = Shop.click(app, list.getChildAt(0).findViewById(R.id.ll_container));
        assertTrue(detail instanceof MyOrderDetailActivity);
        return detail;
    }
}
