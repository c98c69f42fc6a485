/*
 * Walks from a found goods' detail to its comment list and back, then to its store's home,
 * switches tabs there and ends at a dial request. The store-home steps reuse the detail binding,
 * so the comment screen is finished first to return to the detail.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import app.databinding.ActivityStoreHomeBinding;
import app.databinding.GoodsCommentBinding;
import app.databinding.GoodsDetailBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.ui.business.GoodsCommentActivity;
import thwy.cust.android.ui.business.StoreHomeActivity;

/** From a goods' detail: all its comments, then its store's home (goods, evaluations tab, calling the store). */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest extends AppTestCase {

    @Test
    public void commentsThenStoreHomeAndCallingTheStore() throws Exception {
        AppDriver app = Shop.openShopTab();
        GoodsDetailBinding detail = Shop.openFoundGoods(app);

        GoodsCommentActivity comments = (GoodsCommentActivity) Shop.click(app, detail.tvMore);
        GoodsCommentBinding commentBinding = Shop.binding(comments);
        assertEquals(1, commentBinding.goodsList.getAdapter().getItemCount());
        comments.finish();

        StoreHomeActivity store = (StoreHomeActivity) Shop.click(app, detail.llStoreHome);
        ActivityStoreHomeBinding binding = Shop.binding(store);
        assertEquals(3, binding.rvAll.getAdapter().getItemCount()); // 鲜果坊's goods
        AppDriver.tap(binding.tvEvaluation);
        assertEquals(android.view.View.VISIBLE, binding.lvEvaluation.getVisibility());

        AppDriver.tap(binding.tvContract);
        assertEquals("13900000001", binding.tvMobile.getText().toString());
        // Granted before the tap, so the steps below run as they would for a user who has already
        // allowed calls.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.tap(binding.tvMobile);
        app.settle(Duration.ofMillis(300));
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The tap goes to the sheet's row, which is the number's parent, rather than to the text
        // itself.
        AppDriver.tap((android.view.View) Shop.withText(sheet, "13900000001").getParent());
        // Runs the main looper so the work queued by the tap is done before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialler with the number filled in; it does not
        // place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
