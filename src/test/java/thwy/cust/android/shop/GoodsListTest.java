/*
 * Follows the shop tab's category entry into the goods list screen. It checks the two seeded
 * categories and the two second categories of the first one. It then opens the first second
 * category and checks the screen's title and its two goods.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import app.databinding.GoodsListBinding;
import app.databinding.MoreGoodsBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.business.GoodsListActivity;
import thwy.cust.android.ui.business.MoreGoodsActivity;

/** Goods by category: the shop tab's category entry, a second category's full list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest extends AppTestCase {

    @Test
    public void categoriesShowTheirSecondCategoriesAndOneOpensItsGoods() throws Exception {
        AppDriver app = Shop.openShopTab();
        // On the shop tab binding, tvSetting is the control that opens the category screen.
        GoodsListActivity list = (GoodsListActivity) Shop.click(app, Shop.tab(app).tvSetting);
        GoodsListBinding binding = Shop.binding(list);
        assertEquals(2, binding.typeList.getAdapter().getItemCount());        // 生鲜, 日用
        assertEquals(2, binding.hotSuggestList.getAdapter().getItemCount());  // 水果, 蔬菜 of 生鲜

        AppDriver.tap(Shop.row(binding.hotSuggestList, 0).findViewById(R.id.ll_second_good_list));
        // settle returns the activity in front after waiting, so the cast fails if the tap opened
        // any other screen.
        MoreGoodsActivity more = (MoreGoodsActivity) app.settle(Duration.ofSeconds(3));
        MoreGoodsBinding moreBinding = Shop.binding(more);
        assertEquals("水果", moreBinding.titlebar.titleText.getText().toString());
        assertEquals(2, moreBinding.goodsRecyclerView.getAdapter().getItemCount());
    }
}
