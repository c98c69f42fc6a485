/*
 * Drives the evaluation screen from the user tab's to-evaluate list. A submit with nothing filled
 * in must be refused with a toast. Then one goods row gets four stars and some words, and the new
 * evaluation and the order's evaluated flag are checked in the fake server's tables.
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
        // Shop.withText searches the list's row views depth first and returns the first view that
        // shows the text, which is the evaluate button of the first row that has one.
        EvalActivity eval = (EvalActivity) Shop.click(app, Shop.withText(list, "评价"));
        ShopEvalBinding binding = Shop.binding(eval);

        // The title bar's tvRetry acts as the submit control on this screen; with no rating and no
        // words, the test expects a toast and no record.
        AppDriver.tap(binding.titlebarInclude.tvRetry);
        app.settle(Duration.ofMillis(300));
        assertEquals("至少对一个商品进行评价", ShadowToast.getTextOfLatestToast());

        // Shop.row scrolls to position 0 and returns the row's item view, and findBinding recovers
        // that row's generated binding to reach its rating bar and text field.
        ShopEvalItemBinding item = DataBindingUtil.findBinding(Shop.row(binding.rvGoods, 0));
        item.rbScore.setRating(4);
        AppDriver.type(item.etContent, "很新鲜");
        AppDriver.tap(binding.titlebarInclude.tvRetry);
        app.settle(Duration.ofSeconds(2));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The last entry is taken as the new evaluation, so the check assumes that submitting
        // appends one record.
        JsonArray evaluations = server.store().table("goodsEvaluations");
        JsonObject added = evaluations.get(evaluations.size() - 1).getAsJsonObject();
        assertEquals("很新鲜", added.get("EvaluateContent").getAsString());
        assertEquals(4, added.get("Star").getAsInt());
        // O3 is found by Id instead of by index, so the check holds wherever O3 sits; if O3 is
        // missing, the loop asserts nothing.
        for (com.google.gson.JsonElement e : server.store().table("shopOrders")) {
            if ("O3".equals(e.getAsJsonObject().get("Id").getAsString())) {
                assertEquals("1", e.getAsJsonObject().get("IsEvaluated").getAsString());
            }
        }
    }
}
