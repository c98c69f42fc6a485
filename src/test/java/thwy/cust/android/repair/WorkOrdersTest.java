/*
 * Covers the work-order lists reached from the report menu, an order's detail, cancelling it and
 * evaluating it. reportThenList can first file an order through the indoor form, then opens the
 * follow-up list or the evaluation list from the menu. Each test then opens a row's detail with
 * RepairScreens.follow, because the list and the detail are started by screens the driver does not
 * track. The tests check the latest toast and the order's row in the server's incidents table.
 */
package thwy.cust.android.repair;

import thwy.cust.android.AppTestCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.AppDriver;
import thwy.cust.android.R;
import thwy.cust.android.ui.Allwork.AllworkActivity;
import thwy.cust.android.ui.RepairDetail.RepairDetailActivity;
import app.databinding.AllWorkActivityBinding;
import app.databinding.RepairDetailBinding;
import app.databinding.ReportSelectBinding;

/** My work orders (报事跟进 / 我的评价), one order's detail, cancelling and evaluating it. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrdersTest extends AppTestCase {

    /** Reports content from the menu's 户内报事, then opens the menu's list (follow or appraise). */
    private AllWorkActivityBinding reportThenList(AppDriver app, String content, boolean appraise) throws Exception {
        // The menu is kept before submitting, because the form opens over it and closes. The list
        // is then started from this menu, and follow opens that intent.
        Activity menu = app.current();
        // A null content skips filing. The evaluation test uses this, since its finished order
        // already exists in the server's data.
        if (content != null) {
            RepairScreens.submit(app, RepairScreens.indoorForm(app), content);
            assertEquals("报事成功", ShadowToast.getTextOfLatestToast());
        }
        ReportSelectBinding menuBinding = RepairScreens.binding(menu);
        // appraise selects the evaluation list; otherwise the follow-up list opens.
        AppDriver.tap((appraise ? menuBinding.appraiseLayout : menuBinding.followLayout));
        Activity list = RepairScreens.follow(app, menu);
        assertEquals(AllworkActivity.class, list.getClass());
        return RepairScreens.binding(list);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void justSubmittedOrderIsListedFirst() throws Exception {
        AppDriver app = RepairScreens.reportSelect();
        AllWorkActivityBinding list = reportThenList(app, "楼道灯不亮", false);

        // Two rows: the order just filed and one already in the server's data. The new one must
        // come first, at position 0.
        assertEquals(2, list.rvContainer.getAdapter().getItemCount());
        android.view.View first = RepairScreens.row(list.rvContainer, 0);
        assertEquals("楼道灯不亮", text(first, R.id.tv_title));
        assertEquals("已受理", text(first, R.id.tv_status));
    }

    @Test
    public void acceptedOrderCanBeCancelledFromItsDetail() throws Exception {
        AppDriver app = RepairScreens.reportSelect();
        AllWorkActivityBinding list = reportThenList(app, "门禁卡失灵", false);
        AppDriver.tap(RepairScreens.row(list.rvContainer, 0));
        // The detail is started by the list activity, so follow opens the detail from that
        // activity and not from the driver's current screen.
        Activity detail = RepairScreens.follow(app, (Activity) list.getRoot().getContext());
        assertEquals(RepairDetailActivity.class, detail.getClass());
        RepairDetailBinding screen = RepairScreens.binding(detail);
        assertEquals("门禁卡失灵", screen.contentText.getText().toString());
        assertEquals("取消报事", screen.settingText.getText().toString());

        AppDriver.tap(screen.settingText);
        // btn_pos confirms the cancel dialog.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        app.settle(Duration.ofSeconds(5));

        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The follow-up list held the new order plus one existing order, so row 1 of the incidents
        // table is the order this test filed.
        JsonObject order = server.store().table("incidents").get(1).getAsJsonObject();
        assertEquals("取消", order.get("State").getAsString());
    }

    @Test
    public void finishedOrderIsEvaluatedOnceWithStarsAndWords() throws Exception {
        AppDriver app = RepairScreens.reportSelect();
        AllWorkActivityBinding list = reportThenList(app, null, true);
        // Only one finished order is waiting to be evaluated.
        assertEquals(1, list.rvContainer.getAdapter().getItemCount());
        AppDriver.tap(RepairScreens.row(list.rvContainer, 0));
        Activity detail = RepairScreens.follow(app, (Activity) list.getRoot().getContext());
        RepairDetailBinding screen = RepairScreens.binding(detail);

        // The 4th of the stars drawn, at its middle.
        android.widget.RatingBar stars = screen.scoreBar;
        // The x position is the left padding plus 3.5 star widths, which is the middle of the 4th
        // star. For example, with no padding and 20 px stars, x is 70, between 60 and 80.
        AppDriver.tap(stars, stars.getPaddingLeft() + 3.5f * stars.getProgressDrawable().getIntrinsicWidth(), stars.getHeight() / 2f);
        AppDriver.tap(screen.settingText);
        // A rating with no words is refused.
        app.settle(Duration.ofMillis(200));
        assertEquals("请输入你的评价", ShadowToast.getTextOfLatestToast());

        AppDriver.type(screen.appraiseEdit, "师傅很专业");
        AppDriver.tap(screen.settingText);
        app.settle(Duration.ofSeconds(5));

        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Row 0 is the finished order from the server's data; the four stars are stored as 满意.
        JsonObject order = server.store().table("incidents").get(0).getAsJsonObject();
        assertEquals("满意", order.get("ServiceQuality").getAsString());
        assertEquals("师傅很专业", order.get("ReplyContent").getAsString());
    }
}
