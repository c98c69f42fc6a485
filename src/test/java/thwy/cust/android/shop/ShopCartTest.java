/*
 * Drives the cart screen the way a user would, and after each step checks both the screen and the
 * server's shopCars table. Every tap that reaches the server is followed by settle, so the request
 * and the list refresh finish before the asserts run. The second test runs checkout under a German
 * default locale and restores the old locale in finally, because the default is shared by the
 * whole JVM.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import java.time.Duration;
import java.util.Locale;
import app.databinding.ShopCartBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.business.MakeOrderActivity;
import thwy.cust.android.ui.business.ShopCartActivity;

/** The cart from the shop tab: goods by store, remove one, change a count, see the total, check out. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest extends AppTestCase {

    @Test
    public void removeOneChangeACountAndCheckOut() throws Exception {
        AppDriver app = Shop.openShopTab();
        ShopCartActivity cart = (ShopCartActivity) Shop.click(app, Shop.tab(app).llShopCart);
        ShopCartBinding binding = Shop.binding(cart);
        // The cart starts with two groups, one for each store.
        assertEquals(2, binding.eplvShopCart.getExpandableListAdapter().getGroupCount());

        android.view.View delete = Shop.inRow(binding.eplvShopCart, "抽纸", R.id.del_holder);
        // The delete holder sits inside a swipe row, so the row is opened first, as a user would
        // before tapping delete.
        Shop.swipeOpen((android.view.View) delete.getParent());
        AppDriver.tap(delete);
        // Deleting asks for confirmation. Only tapping 确定 sends the removal, after which the store
        // and the list each drop to one.
        AppDriver.tap(Shop.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        app.settle(Duration.ofSeconds(2));
        assertEquals(1, server.store().table("shopCars").size());
        assertEquals(1, binding.eplvShopCart.getExpandableListAdapter().getGroupCount());

        android.view.ViewGroup count = (android.view.ViewGroup) Shop.inRow(binding.eplvShopCart, "红富士苹果", R.id.cev_count);
        AppDriver.tap(count.getChildAt(2)); // +
        app.settle(Duration.ofSeconds(2));
        JsonObject line = server.store().table("shopCars").get(0).getAsJsonObject();
        assertEquals(3, line.get("Number").getAsInt());

        AppDriver.tap(binding.eplvShopCart.findViewById(R.id.btn_to_pay));
        MakeOrderActivity order = (MakeOrderActivity) app.settle(Duration.ofSeconds(3));
        // The amount follows the raised count: 3 × 9.9 = 29.7. The next test asserts 19.8, which
        // is the unchanged count of 2 × 9.9.
        assertEquals(29.7, order.getIntent().getDoubleExtra("Amount", 0), 0.001);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show both shops' totals
    public void payingAShopsGroupOrdersFromThatShopInACommaDecimalLocale() throws Exception {
        // Moves the second cart line to shop 2, so checking out 鲜果坊 (CorpId 1, asserted below)
        // must leave that line out of the amount.
        server.store().table("shopCars").get(1).getAsJsonObject().addProperty("CorpId", 2);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // writes 19,80 for 19.80
        try {
            AppDriver app = Shop.openShopTab();
            MakeOrderActivity order = (MakeOrderActivity) Shop.checkOut(app, "鲜果坊");
            assertEquals(1, order.getIntent().getIntExtra("CorpId", 0));
            assertEquals(19.8, order.getIntent().getDoubleExtra("Amount", 0), 0.001);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
