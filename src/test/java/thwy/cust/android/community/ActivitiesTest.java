/*
 * Walks community activities through their list, page, sign-up form and grade screen against the
 * StubServer, then checks the rows the server stores. activityPage is the shared route: it opens
 * PropertyActivity with the activity-list extras, waits until the server's two entries are listed,
 * and opens the chosen row's page. Row 0 takes sign-ups and row 1 can be graded; both tests rely
 * on the rows the server already holds before they start.
 */
package thwy.cust.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.property.GradeActivity;
import thwy.cust.android.ui.property.PropertyActivity;
import thwy.cust.android.ui.property.SignUpActivity;

/** Community activities: sign up from an activity's page, cancel, and grade one that has ended. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends AppTestCase {

    /** From the activity list (community-activity mode) to row `row`'s page. */
    private static Activity activityPage(AppDriver app, int row) throws Exception {
        // Is_Active true and curr_Type 0 are the extras that open this screen as the activity
        // list.
        PropertyActivity list = (PropertyActivity) Screens.open(app, new Intent(app.current(), PropertyActivity.class)
                .putExtra("Is_Active", true).putExtra("curr_Type", 0));
        RecyclerView rows = list.findViewById(R.id.rv_property);
        // The list fills from the server off the main path, so the click waits until both rows are
        // there.
        Screens.await(app, () -> rows.getAdapter().getItemCount() == 2);
        Screens.clickRow(rows, row);
        return Screens.run(app, 2);
    }

    @Test
    public void signUpWithTheFormThenCancel() throws Exception {
        AppDriver app = Screens.signIn();
        Activity first = activityPage(app, 0);
        // The page the web view loads is the stand-in server's, made from the activity.
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) first.findViewById(R.id.wv_myweb)).getLastLoadedUrl();
        try (java.util.Scanner html = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(html.useDelimiter("\\A").next().contains("<h3>亲子运动会</h3>"));
        }
        AppDriver.tap(first.findViewById(R.id.tv_sign_up));
        Activity form = Screens.run(app, 1);
        assertEquals(SignUpActivity.class, form.getClass());

        // An empty name must be refused before anything is sent.
        AppDriver.type(form.findViewById(R.id.ed_user_name), "");
        AppDriver.tap(form.findViewById(R.id.tv_sign_up));
        assertEquals("请输入报名人", Screens.toast(app, "请输入报名人"));

        AppDriver.type(form.findViewById(R.id.ed_user_name), "张三");
        AppDriver.type(form.findViewById(R.id.ed_number), "3");
        AppDriver.tap(form.findViewById(R.id.tv_sign_up));
        assertEquals("报名成功", Screens.toast(app, "报名成功"));
        Screens.run(app, 2);
        assertTrue(form.isFinishing());
        // The new sign-up sits at index 1, after the one the server already holds at index 0.
        JsonObject apply = server.store().table("activityApplies").get(1).getAsJsonObject();
        assertEquals("A1", apply.get("InfoID").getAsString());
        assertEquals(3, apply.get("SignUpCount").getAsInt());

        // Its page now offers to change the sign-up; the form in edit mode cancels it.
        Activity page = activityPage(app, 0);
        // Reopening from the list reads the page again, now with the changed button text.
        assertEquals("修改报名", ((TextView) page.findViewById(R.id.tv_sign_up)).getText().toString());
        AppDriver.tap(page.findViewById(R.id.tv_sign_up));
        Activity edit = Screens.run(app, 1);
        // The edit form comes back filled with the stored count.
        assertEquals("3", ((EditText) edit.findViewById(R.id.ed_number)).getText().toString());
        AppDriver.tap(edit.findViewById(R.id.tv_retry));
        assertEquals("取消报名成功", Screens.toast(app, "取消报名成功"));
        // After cancelling, only the row held from the start remains.
        assertEquals(1, server.store().table("activityApplies").size());
    }

    @Test
    public void gradeAnEndedActivityOnceThenSeeTheScore() throws Exception {
        AppDriver app = Screens.signIn();
        Activity page = activityPage(app, 1);
        assertEquals("我要打分", ((TextView) page.findViewById(R.id.tv_grade)).getText().toString());
        AppDriver.tap(page.findViewById(R.id.tv_grade));
        Activity grade = Screens.run(app, 1);
        assertEquals(GradeActivity.class, grade.getClass());

        AppDriver.tap(grade.findViewById(R.id.tv_create));
        // Submitting with no stars must be refused.
        assertEquals("请进行评分", Screens.toast(app, "请进行评分"));

        ((RatingBar) grade.findViewById(R.id.rb_score)).setRating(3.5f);
        // The rating is set directly, not by touch; 3.5 stars are stored as the whole score 4.
        AppDriver.tap(grade.findViewById(R.id.tv_create));
        assertEquals("评分成功", Screens.toast(app, "评分成功"));
        // Index 0 is the held sign-up for the ended activity.
        assertEquals(4, server.store().table("activityApplies").get(0).getAsJsonObject().get("Score").getAsInt());

        page = activityPage(app, 1);
        assertEquals("我已打分", ((TextView) page.findViewById(R.id.tv_grade)).getText().toString());
        AppDriver.tap(page.findViewById(R.id.tv_grade));
        grade = Screens.run(app, 1);
        // On reopening, the score shows as 4, the bar only displays it, and the submit button is
        // gone, so grading happens once.
        assertEquals(4f, ((RatingBar) grade.findViewById(R.id.rb_score)).getRating(), 0f);
        assertTrue(((RatingBar) grade.findViewById(R.id.rb_score)).isIndicator());
        assertEquals(View.GONE, grade.findViewById(R.id.tv_create).getVisibility());
    }
}
