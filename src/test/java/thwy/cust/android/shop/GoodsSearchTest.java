/*
 * Searches from the shop tab through Shop.search and checks the number of results. It also checks
 * the search history that UserModel loads, and the second test empties that history with the clean
 * control.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import app.databinding.GoodsSearchBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.model.User.UserModel;

/** Searching goods by word from the shop tab; the word is kept in the search history. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest extends AppTestCase {

    @Test
    public void aWordFindsItsGoodsAndIsKeptInTheHistory() throws Exception {
        AppDriver app = Shop.openShopTab();
        GoodsSearchBinding binding = Shop.search(app, "苹果");

        assertEquals(1, binding.goodsList.getAdapter().getItemCount());
        // The history is read through a fresh UserModel, which shows that the search stored the
        // word and did not only hold it on the screen.
        assertEquals("苹果", new UserModel().loadSearchHistory().get(0).getKey());
    }

    @Test
    public void theCleanControlEmptiesTheHistory() throws Exception {
        AppDriver app = Shop.openShopTab();
        GoodsSearchBinding binding = Shop.search(app, "苹果");
        AppDriver.type(binding.searchEdit, "苹"); // editing the word shows the history again
        AppDriver.tap(binding.cleanText);
        app.settle(Duration.ofSeconds(2));

        assertEquals(0, new UserModel().loadSearchHistory().size());
        // Both the stored history and the panel's visibility are checked, so clearing only one of
        // them fails the test.
        assertEquals(android.view.View.GONE, binding.historyLayout.getVisibility());
    }
}
