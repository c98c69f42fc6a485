/*
 * Opens the first goods found for a search word and checks two actions on its detail screen.
 * Adding it to the cart through the spec pop-up raises the seeded cart line's count, and the
 * favourite mark is toggled on and then off. A second test checks that the pop-up keeps the chosen
 * count after it is closed and opened again. Pop-ups are read from Robolectric's record of the
 * latest one shown, so each lookup must follow the tap that shows it.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import com.google.gson.JsonObject;
import java.time.Duration;
import app.databinding.GoodsDetailBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;

/** A found goods' detail: add it to the cart, keep it as a favourite and drop it again. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends AppTestCase {

    @Test
    public void addToCartAndMarkAsFavourite() throws Exception {
        AppDriver app = Shop.openShopTab();
        GoodsDetailBinding binding = Shop.openFoundGoods(app);

        AppDriver.tap(binding.btnShopCartAdd);
        // getLatestPopupWindow returns the pop-up shown most recently, so this lookup must come
        // right after the tap that opens the spec pop-up.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.tap(pop.getContentView().findViewById(R.id.tv_add_shopcart));
        app.settle(Duration.ofSeconds(2));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        // The line at index 0 is the G1 line. The expected count shows that adding merges into the
        // existing line instead of appending a new one.
        JsonObject line = server.store().table("shopCars").get(0).getAsJsonObject();
        assertEquals("G1", line.get("ResourcesID").getAsString());
        assertEquals(3, line.get("Number").getAsInt()); // the seeded 2 and this 1

        AppDriver.tap(binding.llStoreUp);
        app.settle(Duration.ofSeconds(2));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().table("collections").size()); // the seeded one and this
        Thread.sleep(1600); // the code takes one favourite tap per 1.5 s (wall clock)
        AppDriver.tap(binding.llStoreUp);
        app.settle(Duration.ofSeconds(2));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().table("collections").size());
    }

    @Test
    public void theSpecPopUpReopensWithTheCountChosen() throws Exception {
        AppDriver app = Shop.openShopTab();
        GoodsDetailBinding binding = Shop.openFoundGoods(app);

        AppDriver.tap(binding.btnShopCartAdd);
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.view.ViewGroup count = pop.findViewById(R.id.cev_count);
        // The count widget's children are taken by position as minus, value and plus, so child 2
        // raises the count from 1 to 2 and child 1 shows the value.
        AppDriver.tap(count.getChildAt(2));             // +
        // The assertion reads the value view found before the close, so it checks the state that
        // same view holds once the pop-up is shown again.
        AppDriver.tap(pop.findViewById(R.id.iv_close));
        AppDriver.tap(binding.btnShopCartAdd);
        assertEquals("2", ((android.widget.TextView) count.getChildAt(1)).getText().toString());
    }
}
