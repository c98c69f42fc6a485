/*
 * Tests property fees reached from the home screen's payment button, against the server's fee
 * tables. openPayment signs in, taps the button and waits until PaymentActivity shows rows in both
 * its unpaid and paid fragments. fragment, row and month then reach into those screens through
 * data binding. The tests cover group totals, switching house, paying with nothing chosen, Alipay
 * and WeChat Pay answers that leave bills unpaid, the owed total and choosing by month. In the
 * seed, the first house's unpaid fees 11, 12 and 13 total 275.50, and fee 10 is the one paid bill
 * at 120.00.
 */
package thwy.cust.android.fees;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import lanvano.cust.android.wxapi.WXPayEntryActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.databinding.ActivityBillInfoBinding;
import app.databinding.ActivityFeesHistoryBinding;
import app.databinding.CurrentFeesItemBinding;
import app.databinding.FragmentPaymentHistoryBinding;
import app.databinding.PaymentActivityBinding;
import app.databinding.PaymentNewBinding;
import app.databinding.PayResultBinding;
import app.payment.fragment.HistoryFragment;
import app.payment.fragment.NewFeesFragment;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.ui.BillInfo.BillInfoActivity;
import thwy.cust.android.ui.PayResult.PayResultActivity;
import thwy.cust.android.ui.Payment.FeesHistoryActivity;
import thwy.cust.android.ui.Payment.PaymentActivity;

/** Property fees from the home screen's payment button: the user's house's unpaid and paid bills, and paying them. */
@RunWith(RobolectricTestRunner.class)
public class FeesTest extends AppTestCase {

    /** Signs in and clicks the home screen's payment button. */
    static AppDriver openPayment() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        // signIn's fixed wait may end before the server's answer: run on until the main screen shows.
        app.settleUntil(() -> app.current() instanceof MainActivity && app.current().findViewById(R.id.btn_propert_payment) != null);
        AppDriver.tap(app.current(), R.id.btn_propert_payment);
        // The wait is on child counts and not only on the activity, so both lists are laid out
        // before tests read rows by index; otherwise they could find empty lists.
        app.settleUntil(() -> app.current() instanceof PaymentActivity
                && ((PaymentNewBinding) DataBindingUtil.findBinding(fragment(app, NewFeesFragment.class).getView())).rlView.getChildCount() > 0
                && ((FragmentPaymentHistoryBinding) DataBindingUtil.findBinding(fragment(app, HistoryFragment.class).getView())).recyclerView.getChildCount() > 0);
        assertEquals(PaymentActivity.class, app.current().getClass());
        return app;
    }

    /**
     * Gives the first attached fragment of the given type on the current activity. It fails the
     * test with an AssertionError when none is found, so callers never handle null.
     */
    static <T extends Fragment> T fragment(AppDriver app, Class<T> type) {
        for (Fragment f : ((AppCompatActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Runs the app until the condition holds (the stand-in server answers on its own thread), at most 5 s. */
    static CurrentFeesItemBinding row(RecyclerView list, int i) {
        // Rows are read by child index, which counts laid-out views, so row i exists only while it
        // is on screen; findBinding turns the row view into its CurrentFeesItemBinding.
        return DataBindingUtil.findBinding(list.getChildAt(i));
    }

    @Test
    public void unpaidBillsAreGroupedWithTheSelectedTotalAndPaidBillsShown() throws Exception {
        AppDriver app = openPayment();
        PaymentNewBinding unpaid = DataBindingUtil.findBinding(fragment(app, NewFeesFragment.class).getView());
        // There are two groups: 物管费 at 240.00 and a second at 35.50, which together make the
        // 275.50 total while both are selected.
        assertEquals(2, unpaid.rlView.getChildCount());
        assertEquals("物管费", row(unpaid.rlView, 0).itemCostNameText.getText().toString());
        assertEquals("240.00", row(unpaid.rlView, 0).amountSumText.getText().toString());
        assertEquals("275.50", unpaid.tvAmountSum.getText().toString());

        // Unticking the second group removes its 35.50: 275.50 − 35.50 = 240.00.
        AppDriver.tap(row(unpaid.rlView, 1).itemSelectCheckBox);
        assertEquals("240.00", unpaid.tvAmountSum.getText().toString());

        FragmentPaymentHistoryBinding paid = DataBindingUtil.findBinding(fragment(app, HistoryFragment.class).getView());
        assertEquals(1, paid.recyclerView.getChildCount());
        assertEquals("已缴费", row(paid.recyclerView, 0).markText.getText().toString());
        assertEquals("120.00", row(paid.recyclerView, 0).amountSumText.getText().toString());

        // The paid-bill record screen, as the user tab opens it (its row does so on "nuode" builds).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeesHistoryActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The record screen is built directly with Robolectric rather than reached by a tap, and
        // must load the same paid bill of 120.00.
        Activity records = Robolectric.buildActivity(FeesHistoryActivity.class, intent).setup().get();
        ActivityFeesHistoryBinding history = DataBindingUtil.findBinding(records.findViewById(R.id.rl_view));
        // The record list fills from a server reply, so it is awaited through the driver before
        // its rows are counted.
        app.settleUntil(() -> history.rvView.getChildCount() > 0);
        assertEquals(1, history.rvView.getChildCount());
        assertEquals("120.00", row(history.rvView, 0).amountSumText.getText().toString());
    }

    @Test
    public void choosingAnotherHouseShowsItsBills() throws Exception {
        AppDriver app = openPayment();
        PaymentActivityBinding payment = DataBindingUtil.findBinding(app.current().findViewById(R.id.ll_house));
        // The first house is shown by default.
        assertEquals("锦华苑 1栋1单元101", payment.houseAddrText.getText().toString());
        AppDriver.tap(payment.houseLayout);
        app.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ListView houses = ShadowDialog.getLatestDialog().findViewById(R.id.lv_view);
        assertEquals(2, houses.getCount());
        // Position 1 picks the second house as a tap would. The unpaid list is then awaited until
        // it holds that house's single bill.
        houses.performItemClick(houses.getChildAt(1), 1, 1);
        PaymentNewBinding unpaid = DataBindingUtil.findBinding(fragment(app, NewFeesFragment.class).getView());
        app.settleUntil(() -> unpaid.rlView.getChildCount() == 1);

        assertEquals("锦华苑 1栋1单元201", payment.houseAddrText.getText().toString());
        assertEquals(1, unpaid.rlView.getChildCount());
        // The second house owes one bill of 80.00, so the total equals it.
        assertEquals("80.00", unpaid.tvAmountSum.getText().toString());
    }

    @Test
    public void payingWithoutASelectedBillShowsTheCodesMessage() throws Exception {
        AppDriver app = openPayment();
        PaymentNewBinding unpaid = DataBindingUtil.findBinding(fragment(app, NewFeesFragment.class).getView());
        // Tapping select-all while every group is ticked clears them all, which takes the total to
        // 0.00.
        AppDriver.tap(unpaid.cbAllSelect);
        assertEquals("0.00", unpaid.tvAmountSum.getText().toString());
        AppDriver.tap(unpaid.btnPay);
        app.settle(Duration.ofMillis(300));
        // Paying with nothing chosen must only toast the prompt.
        assertEquals("请选择费项", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayThatAnswersNotPaidShowsCancelledAndLeavesTheBillsUnpaid() throws Exception {
        AppDriver app = openPayment();
        PaymentNewBinding unpaid = DataBindingUtil.findBinding(fragment(app, NewFeesFragment.class).getView());
        // All bills are selected by default, so paying opens the bill screen at the full 275.50.
        AppDriver.tap(unpaid.btnPay);
        app.settle(Duration.ofSeconds(2));
        BillInfoActivity bill = (BillInfoActivity) app.current();
        ActivityBillInfoBinding billBinding = DataBindingUtil.findBinding(bill.findViewById(R.id.btn_pay));
        assertEquals("275.50", billBinding.tvBillAmount.getText().toString());

        // The Alipay answer in this test is not paid, so the result screen must show the cancelled
        // text.
        AppDriver.tap(billBinding.tvPayAliPay);
        AppDriver.tap(billBinding.btnPay);
        app.settleUntil(() -> app.current() instanceof PayResultActivity);

        assertEquals(PayResultActivity.class, app.current().getClass());
        PayResultBinding result = DataBindingUtil.findBinding(app.current().findViewById(R.id.result_text));
        assertEquals("支付取消", result.resultText.getText().toString());
        JsonElement order = server.store().table("feeOrders").get(0);
        // The order lists fees 11, 12 and 13 as one comma-separated string and stays at IsPaid 0.
        assertEquals("11,12,13", order.getAsJsonObject().get("FeesIds").getAsString());
        assertEquals("0", order.getAsJsonObject().get("IsPaid").getAsString());
        // Every fee keeps its state: only fee 10, the already paid one, has IsPaid 1.
        for (JsonElement fee : server.store().table("fees")) {
            String id = fee.getAsJsonObject().get("FeesID").getAsString();
            assertEquals(id.equals("10") ? "1" : "0", fee.getAsJsonObject().get("IsPaid").getAsString());
        }
    }

    /**
     * WeChat Pay's answer comes back from the WeChat app to WXPayEntryActivity; here (no WeChat
     * app) the test plays it: the intent WeChat sends with a cancelled (not paid) PayResp.
     */
    @Test
    public void weChatPayAnsweringCancelledShowsTheResultAndLeavesTheBillsUnpaid() throws Exception {
        AppDriver app = openPayment();
        PaymentNewBinding unpaid = DataBindingUtil.findBinding(fragment(app, NewFeesFragment.class).getView());
        AppDriver.tap(unpaid.btnPay);
        app.settle(Duration.ofSeconds(2));
        ActivityBillInfoBinding billBinding = DataBindingUtil.findBinding(app.current().findViewById(R.id.btn_pay));
        AppDriver.tap(billBinding.tvPayWeChatPay);
        AppDriver.tap(billBinding.btnPay);
        // The order row is awaited because the WeChat answer below needs its OrderSN as prepayId.
        app.settleUntil(() -> server.store().table("feeOrders").size() > 0);
        JsonObject order = server.store().table("feeOrders").get(0).getAsJsonObject();
        assertEquals("wechatpay", order.get("PayChannel").getAsString());

        PayResp resp = new PayResp();
        // The PayResp carries the user-cancel code, and toBundle writes it into the extras in the
        // form WeChat sends.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = order.get("OrderSN").getAsString();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content string, SDK version and package all feed the checksum extra, so each must
        // match the value put on the intent.
        String content = "weixin://sendresp?appid=" + RuntimeEnvironment.getApplication().getString(R.string.WChatAPPID);
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        // Building the entry activity makes it handle the intent. It must start PayResultActivity,
        // which is then built from that same intent so its shown text can be read.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        Intent shown = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), shown.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(PayResultActivity.class, shown).setup().get();
        assertEquals("支付取消", ((TextView) result.findViewById(R.id.result_text)).getText().toString());
        assertEquals("0", order.get("IsPaid").getAsString());
        // The first fee must stay unpaid after the cancelled answer.
        assertEquals("0", server.store().table("fees").get(0).getAsJsonObject().get("IsPaid").getAsString());
    }

    @Test
    public void thePaymentScreenShowsTheOwedTotal() throws Exception {
        AppDriver app = openPayment();
        PaymentActivityBinding payment = DataBindingUtil.findBinding(app.current().findViewById(R.id.ll_house));
        // amountText is filled by a later reply, so the wait is on its length before the value is
        // compared.
        app.settleUntil(() -> payment.amountText.length() > 0);
        assertEquals("275.50", payment.amountText.getText().toString());
    }

    /** The community's cycle setting (a month with those before it): tapping a month of a bill group chooses by it. */
    @Test
    public void tappingAMonthOfABillGroupChoosesItWithTheMonthsBefore() throws Exception {
        AppDriver app = openPayment();
        PaymentNewBinding unpaid = DataBindingUtil.findBinding(fragment(app, NewFeesFragment.class).getView());
        // Tapping selectLayout on group 0 opens its month list; the 300 ms run lets that list lay
        // out.
        AppDriver.tap(row(unpaid.rlView, 0).selectLayout); // opens 物管费's months
        app.settle(Duration.ofMillis(300));
        // The first tap on January leaves every month of 物管费 unchosen, so the total drops by
        // 240.00: 275.50 − 240.00 = 35.50.
        AppDriver.tap(month(unpaid, 0).rlFeeData); // January, chosen with the rest: all of 物管费 unchosen
        app.settle(Duration.ofMillis(300));
        assertEquals("35.50", unpaid.tvAmountSum.getText().toString());
        // A second tap chooses January alone: 35.50 + 120.00 = 155.50. January thus costs 120.00,
        // and month 1 must stay unticked.
        AppDriver.tap(month(unpaid, 0).rlFeeData); // January alone
        app.settle(Duration.ofMillis(300));
        assertEquals("155.50", unpaid.tvAmountSum.getText().toString());
        assertEquals(false, month(unpaid, 1).cbState.isChecked());
    }

    /**
     * Gives the binding of month i in the first group's nested month list, read by laid-out child
     * index.
     */
    private static app.databinding.ItemFeesNewBinding month(PaymentNewBinding unpaid, int i) {
        return DataBindingUtil.findBinding(row(unpaid.rlView, 0).recyclerView.getChildAt(i));
    }
}
