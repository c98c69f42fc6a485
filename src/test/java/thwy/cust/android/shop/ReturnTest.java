/*
 * Tests returns of the received courier order O3 from the to-evaluate tab of My orders. Applying
 * needs a reason picked from a dialog plus a note. A return the store has agreed to is followed,
 * and the goods are sent back with a courier number. The refund total is checked when each goods
 * line has its own offset. Each test first edits O3 through receivedCourierOrder and, where
 * needed, seeds a shopReturns record, both before sign-in so the screens load them. orderButton
 * then finds the button by its text, and the assertions read the server's records after
 * submitting.
 */
package thwy.cust.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import app.databinding.LayoutShopApplyReturnBinding;
import app.databinding.MyOrderBinding;
import app.databinding.ShopReturnProcessBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.business.ApplyReturnActivity;
import thwy.cust.android.ui.business.ReturnProcessActivity;

/** Returns of a received courier order (O3, to evaluate), from My orders. */
@RunWith(RobolectricTestRunner.class)
public class ReturnTest extends AppTestCase {

    @Test
    public void applyForAReturn() throws Exception {
        // With return state 1 the row offers the apply button, and a successful apply is expected
        // to move the state to 2.
        JsonObject order = receivedCourierOrder(1);
        AppDriver app = Shop.signIn();
        ApplyReturnActivity apply = (ApplyReturnActivity) Shop.click(app, orderButton(app, "申请退货"));
        LayoutShopApplyReturnBinding form = Shop.binding(apply);

        // A submit with no reason chosen must be refused with a toast before anything is stored.
        AppDriver.tap(form.btnSubmit);
        app.settle(Duration.ofMillis(100));
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());

        AppDriver.tap(form.tvRoomSign);
        // The reasons list lives in the latest dialog, and Shop.layOut measures and lays it out so
        // its row views exist before one is clicked.
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_view);
        Shop.layOut(reasons);
        // The second entry is clicked with position 1 and id 1, and its text is the Reason
        // expected in the stored step below.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        AppDriver.type(form.etReason, "外壳裂了");
        AppDriver.tap(form.btnSubmit);
        app.settle(Duration.ofSeconds(2));
        assertEquals("退货申请成功!", ShadowToast.getTextOfLatestToast());
        // The first shopReturns record is taken as the new one, which assumes the table starts
        // empty in this test.
        JsonObject record = server.store().table("shopReturns").get(0).getAsJsonObject();
        assertEquals("O3", record.get("OrderId").getAsString());
        // Data holds the steps of the return, and the application is stored as its first step.
        JsonObject step = record.getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("收到商品破损、损坏", step.get("Reason").getAsString());
        assertEquals("外壳裂了", step.get("Explain").getAsString());
        // order is the object read before sign-in, so this relies on the store updating that same
        // record.
        assertEquals(2, order.get("ReturnSatus").getAsInt());
    }

    @Test
    public void followAnAgreedReturnAndSendTheGoodsBack() throws Exception {
        receivedCourierOrder(2);
        // The seeded record has status 2 and two steps: first the store's review, which agrees and
        // gives the return address and recipient, then the original application.
        JsonObject record = JsonParser.parseString("{\"OrderId\":\"O3\",\"Status\":2,\"Data\":["
                + "{\"Type\":\"商家审核\",\"Time\":\"2024-03-02 10:00:00\",\"IsAgree\":\"是\",\"RetreatAddress\":\"锦华苑1栋\","
                + "\"Recipient\":\"店长\",\"RecipientTelephone\":\"13900000002\"},"
                + "{\"Type\":\"退货申请\",\"Time\":\"2024-03-01 10:00:00\",\"Reason\":\"商品质量问题\",\"Explain\":\"\",\"Images\":\"\"}]}")
                .getAsJsonObject();
        server.store().table("shopReturns").add(record);
        AppDriver app = Shop.signIn();
        ReturnProcessActivity process = (ReturnProcessActivity) Shop.click(app, orderButton(app, "查看退货"));
        ShopReturnProcessBinding progress = Shop.binding(process);
        // Because the record holds the store's agreement, the deal card is shown and the schedule
        // lists both steps.
        assertEquals(View.VISIBLE, progress.returnDealCard.getVisibility());
        assertEquals(2, progress.scheduleRecycler.getAdapter().getItemCount());

        // returnDealText opens the same apply-return form, now with the deal section for sending
        // the goods back.
        Activity deal = Shop.click(app, progress.returnDealText);
        LayoutShopApplyReturnBinding form = Shop.binding(deal);
        assertEquals(View.VISIBLE, form.layoutDeal.getVisibility());
        // A submit without a courier number must be refused with a toast.
        AppDriver.tap(form.btnSubmit);
        app.settle(Duration.ofMillis(100));
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        AppDriver.type(form.etDealContent, "SF2002");
        AppDriver.type(form.etDealRemark, "顺丰速运");
        AppDriver.tap(form.btnSubmit);
        app.settle(Duration.ofSeconds(2));
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // The status moves from 2 to 3, and a send-back step holding the typed courier number is
        // placed first in Data.
        assertEquals(3, record.get("Status").getAsInt());
        JsonObject sent = record.getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("退货办理", sent.get("Type").getAsString());
        assertEquals("SF2002", sent.get("RetreatCourierNumber").getAsString());
    }

    @Test
    public void refundTotalTakesEachLineOffsetOnce() throws Exception {
        JsonObject order = receivedCourierOrder(2);
        // Two lines of 9.90 each, with 1.00 and 2.00 taken off.
        JsonArray lines = order.getAsJsonArray("Details");
        // The second line is a copy of the first with its own RpdCode and an offset of 2.00, and
        // the first line gets an offset of 1.00.
        JsonObject second = lines.get(0).getAsJsonObject().deepCopy();
        second.addProperty("RpdCode", "O3-2");
        second.addProperty("OffsetMoney", 2.0);
        lines.get(0).getAsJsonObject().addProperty("OffsetMoney", 1.0);
        lines.add(second);
        server.store().table("shopReturns").add(JsonParser.parseString("{\"OrderId\":\"O3\",\"Status\":1,\"Data\":["
                + "{\"Type\":\"退货申请\",\"Time\":\"2024-03-01 10:00:00\",\"Reason\":\"商品质量问题\",\"Explain\":\"\",\"Images\":\"\"}]}"));
        AppDriver app = Shop.signIn();
        ReturnProcessActivity process = (ReturnProcessActivity) Shop.click(app, orderButton(app, "查看退货"));
        ShopReturnProcessBinding progress = Shop.binding(process);
        assertEquals(2, progress.goodsLayout.getChildCount());
        // Refund = (9.90 - 1.00) + (9.90 - 2.00) = 8.90 + 7.90 = 16.80, so each line's offset is
        // taken off exactly once, and both lines appear as children of goodsLayout.
        assertEquals("￥16.80", progress.returnMoneyText.getText().toString());
    }

    /** O3 (paid, received, not evaluated) sent by courier, with the given return state. */
    private JsonObject receivedCourierOrder(int returnState) {
        // O3 is the third seeded order, and the Id check stops the test at once if the seed order
        // differs.
        JsonObject order = server.store().table("shopOrders").get(2).getAsJsonObject();
        assertEquals("O3", order.get("Id").getAsString());
        // Dispatching type 1 makes O3 a courier order, which the return buttons in these tests
        // need.
        order.addProperty("DispatchingType", 1);
        order.addProperty("ReturnSatus", returnState);
        return order;
    }

    /** The button with the text in the to-evaluate tab of My orders. */
    private View orderButton(AppDriver app, String text) throws Exception {
        // Opens the user tab and its to-evaluate list on every call, so it must be called while
        // the main screen is in front, right after sign-in.
        Activity orders = Shop.click(app, Shop.openUserTab(app).findViewById(R.id.ll_order_wait_evaluate));
        ListView list = ((MyOrderBinding) Shop.binding(orders)).orderList;
        View button = Shop.withText(list, text);
        // The text is passed as the failure message, so a missing button names the label that was
        // looked for.
        assertTrue(text, button != null);
        return button;
    }
}
