/*
 * Exercises the housekeeper screen against the StubServer: a rating with stars and text is stored
 * once, after which reopening hides the form and shows the reason line. The phone row opens a
 * number list whose first entry starts a dial intent.
 */
package thwy.cust.android.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.KeeperEvaluate.KeeperEvaluateActivity;

/** The housekeeper: rate once per period (then the reason card shows), and call them. */
@RunWith(RobolectricTestRunner.class)
public class KeeperTest extends AppTestCase {

    @Test
    public void rateOncePerPeriodThenSeeTheReason() throws Exception {
        AppDriver app = Screens.signIn();
        Activity keeper = Screens.open(app, new Intent(app.current(), KeeperEvaluateActivity.class));
        // Before any rating this period, the rating card is shown.
        assertEquals(View.VISIBLE, keeper.findViewById(R.id.evaluate_card).getVisibility());
        ((RatingBar) keeper.findViewById(R.id.rb_score)).setRating(5f);
        // Stars without text must be refused.
        AppDriver.tap(keeper.findViewById(R.id.tv_commit));
        assertEquals("请填写评价内容", Screens.toast(app, "请填写评价内容"));

        AppDriver.type(keeper.findViewById(R.id.et_content), "服务周到");
        AppDriver.tap(keeper.findViewById(R.id.tv_commit));
        assertEquals("评价成功", Screens.toast(app, "评价成功"));
        // The first stored evaluation holds the typed text.
        assertEquals("服务周到", server.store().table("keeperEvaluations").get(0).getAsJsonObject().get("EvaluationContent").getAsString());

        keeper = Screens.open(app, new Intent(app.current(), KeeperEvaluateActivity.class));
        // Reopening reads the new state from the server: the card is hidden and the reason line
        // explains why.
        assertEquals(View.GONE, keeper.findViewById(R.id.evaluate_card).getVisibility());
        assertEquals("每季度可对管家评星，本季度您已评星，感谢您的反馈！", ((TextView) keeper.findViewById(R.id.tv_reason)).getText().toString());
    }

    @Test
    public void callTheKeeper() throws Exception {
        AppDriver app = Screens.signIn();
        // The permission is granted before the screen opens, so a permission check cannot stop the
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity keeper = Screens.open(app, new Intent(app.current(), KeeperEvaluateActivity.class));
        AppDriver.tap(keeper.findViewById(R.id.ll_phone));
        Screens.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_phone), 0);
        Screens.idle();
        // The intent is read straight from the activity; settle is not called, so the dial is
        // never followed.
        Intent dial = shadowOf(keeper).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the first row of the dialog's list.
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
