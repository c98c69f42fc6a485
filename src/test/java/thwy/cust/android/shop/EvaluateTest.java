/*
 * Tests of goods evaluation. The first test starts on the user tab, opens the order waiting for
 * evaluation, and submits first with nothing filled in, then with stars and words. It checks the
 * toasts and the rows the test server's store gains. The second test drives ShopEvalAdapter
 * directly with a single view holder, to check that a reused row shows the values of the item it
 * is bound to.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import android.databinding.DataBindingUtil;
import app.databinding.MyOrderBinding;
import app.databinding.ShopEvalBinding;
import app.databinding.ShopEvalItemBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.business.EvalActivity;
import thwy.cust.android.ui.business.MyOrderActivity;

/** Evaluating the goods of a received order, from the user tab's "to evaluate" orders. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends AppTestCase {

    @Test
    public void anEvaluationNeedsStarsAndWords() throws Exception {
        AppDriver app = Shop.signIn();
        View user = Shop.openUserTab(app);
        MyOrderActivity orders = (MyOrderActivity) Shop.click(app, user.findViewById(R.id.ll_order_wait_evaluate));
        ListView list = Shop.<MyOrderBinding>binding(orders).orderList;
        // Tapping the row's "评价" button opens EvalActivity for that order.
        EvalActivity eval = (EvalActivity) Shop.click(app, Shop.withText(list, "评价"));
        ShopEvalBinding binding = Shop.binding(eval);

        // The title bar's tvRetry acts as the submit button. With no stars and no words it only
        // shows a toast.
        AppDriver.tap(binding.titlebarInclude.tvRetry);
        app.settle(Duration.ofMillis(300));
        assertEquals("至少对一个商品进行评价", ShadowToast.getTextOfLatestToast());

        // Takes the binding of the goods list's first row.
        ShopEvalItemBinding item = DataBindingUtil.findBinding(Shop.row(binding.rvGoods, 0));
        item.rbScore.setRating(4);
        AppDriver.type(item.etContent, "很新鲜");
        AppDriver.tap(binding.titlebarInclude.tvRetry);
        app.settle(Duration.ofSeconds(2));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonArray evaluations = server.store().table("goodsEvaluations");
        // The newest evaluation is the last element of the goodsEvaluations table.
        JsonObject added = evaluations.get(evaluations.size() - 1).getAsJsonObject();
        assertEquals("很新鲜", added.get("EvaluateContent").getAsString());
        assertEquals(4, added.get("Star").getAsInt());
        // Only order O3 is checked; its IsEvaluated field must now be "1".
        for (com.google.gson.JsonElement e : server.store().table("shopOrders")) {
            if ("O3".equals(e.getAsJsonObject().get("Id").getAsString())) {
                assertEquals("1", e.getAsJsonObject().get("IsEvaluated").getAsString());
            }
        }
    }

    @Test
    public void aReusedRowShowsTheStarsAndWordsOfItsNewItem() throws Exception {
        // A bare activity serves only as a Context for the adapter and the list.
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        app.order.adapter.ShopEvalAdapter adapter = new app.order.adapter.ShopEvalAdapter(screen, null);
        thwy.cust.android.bean.shop.ShopOrderItemBean rated = new thwy.cust.android.bean.shop.ShopOrderItemBean();
        rated.setRating(4);
        rated.setEvalContent("很新鲜");
        adapter.setOrderItems(java.util.Arrays.asList(rated, new thwy.cust.android.bean.shop.ShopOrderItemBean()));
        android.support.v7.widget.RecyclerView list = new android.support.v7.widget.RecyclerView(screen);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(screen));
        // One holder bound twice stands for RecyclerView reusing a scrolled-off row for another
        // item.
        thwy.cust.android.adapter.Base.BaseViewHolder holder = adapter.onCreateViewHolder(list, 0);
        ShopEvalItemBinding row = (ShopEvalItemBinding) holder.getBinding();

        adapter.onBindViewHolder(holder, 0);
        assertEquals(4f, row.rbScore.getRating(), 0f);
        assertEquals("很新鲜", row.etContent.getText().toString());
        adapter.onBindViewHolder(holder, 1);
        // The second item has no rating and no text, so the row must show 0 and an empty string,
        // not values left over from the first item.
        assertEquals(0f, row.rbScore.getRating(), 0f);
        assertEquals("", row.etContent.getText().toString());
        // Rebinding must not write the row's displayed values back into the first item.
        assertEquals(4f, rated.getRating(), 0f);
        assertEquals("很新鲜", rated.getEvalContent());
    }
}
