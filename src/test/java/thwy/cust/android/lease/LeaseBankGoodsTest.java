/*
 * Registers interest in a bank product. It builds the product list directly with the Is_Bank flag,
 * opens one product and submits the sign-intention form. The first submission, with no contact
 * name, must be refused with a toast. The second must store a service intention tied to the
 * product and the signed-in phone.
 */
package thwy.cust.android.lease;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Lease.LeaseBankGoodsActivity;
import thwy.cust.android.ui.Lease.LeaseHouseSendHistoryActivity;
import thwy.cust.android.ui.Lease.SignIntentionActivity;

/** The community's bank goods, and registering interest in one. */
@RunWith(RobolectricTestRunner.class)
public class LeaseBankGoodsTest extends AppTestCase {

    @Test
    public void interestInBankGoodsIsRegistered() throws Exception {
        AppDriver app = Lease.openLeaseHome();
        // The lease home's 银行产品 row (shown on galderix builds) opens the list with Is_Bank.
        Activity goods = Lease.back(app, Robolectric.buildActivity(LeaseHouseSendHistoryActivity.class,
                new Intent(app.current(), LeaseHouseSendHistoryActivity.class).putExtra(LeaseHouseSendHistoryActivity.Is_Bank, true)).setup().get());
        // The hand-built list activity loads its goods asynchronously, so it must settle before
        // its rows exist to click.
        app.settle(Duration.ofSeconds(2));
        Lease.clickRow(app, goods.findViewById(R.id.rl_history), "安居贷");
        assertEquals(LeaseBankGoodsActivity.class, app.current().getClass());
        // tv_commit on the goods page starts the sign-intention form, which Lease.click returns
        // after settling.
        Activity sign = Lease.click(app, R.id.tv_commit);
        assertEquals(SignIntentionActivity.class, sign.getClass());

        AppDriver.tap(sign, R.id.btn_submit);
        // A short settle is enough because a refused submit only raises a toast.
        app.settle(Duration.ofMillis(300));
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());

        Lease.type(sign, R.id.et_name, "张先生");
        AppDriver.tap(sign, R.id.btn_submit);
        app.settle(Duration.ofSeconds(2));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject intention = server.store().table("serviceIntentions").get(0).getAsJsonObject();
        // B1 is the seeded product behind the 安居贷 row. LinkMobile is the signed-in user's number,
        // filled in without being typed.
        assertEquals("B1", intention.get("ServiceId").getAsString());
        assertEquals("13800000000", intention.get("LinkMobile").getAsString());
    }
}
