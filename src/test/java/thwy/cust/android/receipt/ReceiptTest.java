/*
 * Walks the invoice flow from the user tab. The invoice row opens the issued invoices; the title
 * bar's right button there opens the pending items, where two of three are selected and the form
 * opens with their amount. The tests then either submit the form and check the server's invoices
 * and invoiceItems tables, or check that a missing title is refused with no invoice stored. The
 * last test reopens the issued list and one invoice's detail. openPendingItems must run before
 * openForm. Both wait on a visible condition wherever the server's answer may come late.
 */
package thwy.cust.android.receipt;

import static thwy.cust.android.AppDriver.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import app.databinding.ActivityReceiptBinding;
import app.databinding.ActivityReceiptDetailBinding;
import app.databinding.ActivityReceiptHistoryBinding;
import app.databinding.ActivityReceiptRecordBinding;
import app.databinding.MainActivityBinding;
import app.databinding.ReceiptHistoryItemBinding;
import app.databinding.ReceiptRecordItemBinding;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.receipt.ReceiptActivity;
import thwy.cust.android.ui.receipt.ReceiptDetailActivity;
import thwy.cust.android.ui.receipt.ReceiptHistoryActivity;
import thwy.cust.android.ui.receipt.ReceiptRecordActivity;

/** Invoices from the user tab's invoice row: pending items, the invoice form, issued invoices and one's detail. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest extends AppTestCase {

    /**
     * AppDriver.endProcess sets CustServiceApi's static UserModel to null, but its class initializer
     * runs only once in this JVM; a new process would hold a fresh one, so each test gives it one.
     */
    @Before
    public void freshServiceUserModel() throws Exception {
        // The field is static, so set with a null target it replaces the shared value before the
        // test makes any request.
        Field userModel = CustServiceApi.class.getDeclaredField("userModel");
        userModel.setAccessible(true);
        userModel.set(null, new UserModel());
    }

    /** Runs the app until the condition holds (the stand-in server answers on its own thread), at most 5 s. */
    /** Signs in, opens the user tab's invoice row (issued invoices), then its "开发票" (pending items). */
    static AppDriver openPendingItems() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        // signIn's fixed wait may end before the server's answer: run on until the main screen shows.
        app.settleUntil(() -> app.current() instanceof MainActivity && app.current().findViewById(R.id.btn_propert_payment) != null);
        MainActivityBinding main = binding(app.current());
        // Tapping userText switches to the user tab. The half-second settle lets tv_receipt appear
        // before it is looked up on the current activity.
        AppDriver.tap(main.userText);
        app.settle(Duration.ofMillis(500));
        AppDriver.tap(app.current().findViewById(R.id.tv_receipt));
        app.settleUntil(() -> app.current() instanceof ReceiptHistoryActivity);
        ActivityReceiptHistoryBinding history = binding(app.current());
        // The right button in the history screen's title bar opens the pending items screen.
        AppDriver.tap(history.titleBar.tvRight);
        // Waits for both the screen and its first rows, because the list is filled after the
        // screen starts.
        app.settleUntil(() -> app.current() instanceof ReceiptRecordActivity
                && ((ActivityReceiptRecordBinding) binding(app.current())).recyclerView.getChildCount() > 0);
        assertEquals(ReceiptRecordActivity.class, app.current().getClass());
        return app;
    }

    /** Selects the first two pending items and goes on to the form. */
    static ActivityReceiptBinding openForm(AppDriver app) throws Exception {
        ActivityReceiptRecordBinding record = binding(app.current());
        // There are three seeded pending items; the first two are selected, and together they give
        // the 240.00 checked below.
        assertEquals(3, record.recyclerView.getChildCount());
        AppDriver.tap(((ReceiptRecordItemBinding) DataBindingUtil.getBinding(record.recyclerView.getChildAt(0))).itemLayout);
        AppDriver.tap(((ReceiptRecordItemBinding) DataBindingUtil.getBinding(record.recyclerView.getChildAt(1))).itemLayout);
        assertEquals("可开票金额：240.00元", record.tvAmount.getText().toString());
        AppDriver.tap(record.btNext);
        // A fixed half second lets ReceiptActivity start before its class is checked.
        app.settle(Duration.ofMillis(500));
        assertEquals(ReceiptActivity.class, app.current().getClass());
        ActivityReceiptBinding form = binding(app.current());
        // The customer's purchaser details (none yet) fill the form; an empty kind of title makes the tax number required.
        app.settleUntil(() -> "请输入纳税人识别号（必填）".equals(String.valueOf(form.edDuty.getHint())));
        return form;
    }

    @Test
    public void selectedPendingItemsGiveTheAmountAndOpenTheForm() throws Exception {
        ActivityReceiptBinding form = openForm(openPendingItems());
        // The form shows the bare amount, without the label and the 元 suffix that the pending list
        // used.
        assertEquals("240.00", form.tvAmount.getText().toString());
        assertEquals("物管费", form.tvReceiptContent.getText().toString());
    }

    @Test
    public void submittedFormIssuesTheInvoice() throws Exception {
        AppDriver app = openPendingItems();
        ActivityReceiptBinding form = openForm(app);
        AppDriver.type(form.edTitle, "锦华苑业主");
        AppDriver.type(form.edDuty, "91510100MA0000000X");
        AppDriver.type(form.edMail, "owner@example.com");
        AppDriver.tap(form.btnSubmit);
        // Waiting on isFinishing ends as soon as the form closes after submitting, instead of
        // after a fixed delay.
        app.settleUntil(() -> app.current().isFinishing());

        assertEquals("开票成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, app.current().isFinishing());
        JsonObject invoice = server.store().table("invoices").get(0).getAsJsonObject();
        assertEquals("锦华苑业主", invoice.get("PurchaserName").getAsString());
        assertEquals("240.00", invoice.get("BillingAmount").getAsString());
        // Only the selected items are marked Invoiced 1; the third row, at index 2, stays 0.
        assertEquals("1", server.store().table("invoiceItems").get(0).getAsJsonObject().get("Invoiced").getAsString());
        assertEquals("0", server.store().table("invoiceItems").get(2).getAsJsonObject().get("Invoiced").getAsString());
    }

    @Test
    public void formWithoutATitleShowsTheCodesMessage() throws Exception {
        AppDriver app = openPendingItems();
        ActivityReceiptBinding form = openForm(app);
        AppDriver.tap(form.btnSubmit);
        app.settle(Duration.ofMillis(300));
        assertEquals("请输入个人名称或公司名称", ShadowToast.getTextOfLatestToast());
        // An empty invoices table shows that the refused submit stored nothing.
        assertEquals(0, server.store().table("invoices").size());
    }

    @Test
    public void issuedInvoicesListTheNewOneAndOpenItsDetail() throws Exception {
        AppDriver app = openPendingItems();
        ActivityReceiptBinding form = openForm(app);
        AppDriver.type(form.edTitle, "锦华苑业主");
        AppDriver.type(form.edDuty, "91510100MA0000000X");
        AppDriver.type(form.edMail, "owner@example.com");
        AppDriver.tap(form.btnSubmit);
        app.settleUntil(() -> server.store().table("invoices").size() > 0);

        // As the user tab's invoice row opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptHistoryActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The list is built as its own activity with Robolectric, so its rows come from a new
        // request that already includes the invoice just issued.
        Activity history = Robolectric.buildActivity(ReceiptHistoryActivity.class, intent).setup().get();
        ActivityReceiptHistoryBinding list = binding(history);
        app.settleUntil(() -> list.recyclerView.getChildCount() > 0);
        assertEquals(1, list.recyclerView.getChildCount());
        ReceiptHistoryItemBinding row = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        assertEquals("锦华苑业主", row.purchaserNameText.getText().toString());
        assertEquals("240.00", row.amountText.getText().toString());

        AppDriver.tap(row.itemLayout);
        // The row tap only records the intent. The detail screen is built from that intent, so its
        // extras are exactly what the row passed.
        Intent detailIntent = Shadows.shadowOf(history).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(ReceiptDetailActivity.class, detailIntent).setup().get();
        ActivityReceiptDetailBinding shown = binding(detail);
        // The title is filled after the detail request answers, so the test waits for non-empty
        // text before comparing.
        app.settleUntil(() -> shown.tvTitle.getText().length() > 0);
        assertEquals("锦华苑业主", shown.tvTitle.getText().toString());
        assertEquals("owner@example.com", shown.tvMail.getText().toString());
    }
}
