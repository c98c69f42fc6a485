/*
 * Drives the opinion screen and the reply screen against the StubServer. The first test answers
 * the image picker itself: it writes a small JPEG, starts the pick from the dialog, drops the
 * picker's start and delivers a result naming the file. The second reads the rating popup through
 * reflection, submits it without and then with stars, and opens a reply picture in the pager.
 * Stored rows are checked through server.store().
 */
package thwy.cust.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Opinion.OpinionActivity;
import thwy.cust.android.ui.ReplyDetail.ReplyDetailActivity;
import thwy.cust.android.view.PictureViewer.ImagePagerActivity;

/** Feedback: a suggestion with a picture for the house, then the reply thread and rating the reply. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTestCase {

    @Test
    public void suggestionWithAPictureIsSubmitted() throws Exception {
        AppDriver app = Screens.signIn();
        OpinionActivity opinion = (OpinionActivity) Screens.open(app, new Intent(app.current(), OpinionActivity.class));
        AppDriver.tap(opinion.findViewById(R.id.tv_submit));
        // An empty suggestion is refused before the picture step.
        assertEquals("请输入您的意见或建议", Screens.toast(app, "请输入您的意见或建议"));

        // The picker hands back one picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 JPEG is enough for a file the app can read as a picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Opens the add-image dialog as its click would.
        opinion.onAddImageClick();
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_to_select));
        // A start for result is recorded both here and in the plain started list; this takes the
        // intent whose result is delivered below, and the next line drops the plain record so a
        // later settle does not open the picker.
        Intent pick = shadowOf(opinion).getNextStartedActivityForResult().intent;
        shadowOf(opinion).getNextStartedActivity(); // the picker answers here, the app does not open it
        // receiveResult calls the screen's onActivityResult with the picked path under
        // select_result.
        shadowOf(opinion).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        Screens.run(app, 1);

        AppDriver.type(opinion.findViewById(R.id.ed_content), "小区绿化需要修剪");
        AppDriver.tap(opinion.findViewById(R.id.tv_submit));
        assertEquals("提交成功", Screens.toast(app, "提交成功"));
        assertTrue(opinion.isFinishing());
        // Index 1 is the new proposal; index 0 is held from the start and is the one rated in the
        // other test.
        JsonObject saved = server.store().table("proposals").get(1).getAsJsonObject();
        assertEquals("小区绿化需要修剪", saved.get("SuggestionsContent").getAsString());
        // The room is not typed into the form, yet the stored row carries 3001.
        assertEquals(3001, saved.get("RoomID").getAsLong());
        // The stored image name keeps the .jpg ending of the uploaded picture.
        assertTrue(saved.get("SuggestionsImages").getAsString().endsWith(".jpg"));
    }

    /** The rating popup the screen shows. */
    private static View popup(Activity reply) throws Exception {
        // Reflection reads the private popup field; a renamed field throws NoSuchFieldException.
        java.lang.reflect.Field field = ReplyDetailActivity.class.getDeclaredField("evaluatePopup");
        field.setAccessible(true);
        return ((PopupWindow) field.get(reply)).getContentView();
    }

    @Test
    public void replyIsShownAndRatedOnce() throws Exception {
        AppDriver app = Screens.signIn();
        Activity reply = Screens.open(app, new Intent(app.current(), ReplyDetailActivity.class).putExtra("Id", "1"));
        assertEquals("已安排维修", ((TextView) reply.findViewById(R.id.tv_reply_content)).getText().toString());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.tv_create).getVisibility());

        View popup = popup(reply);
        // Submitting before any star is chosen must give the warning.
        AppDriver.tap(popup.findViewById(R.id.btn_submit));
        assertEquals("请进行评星", Screens.toast(app, "请进行评星"));

        AppDriver.tap(reply.findViewById(R.id.tv_create));
        popup = popup(reply);
        ((RatingBar) popup.findViewById(R.id.rating_bar)).setRating(4f);
        // The stars are set directly, not by touch, before submitting.
        AppDriver.tap(popup.findViewById(R.id.btn_submit));
        assertEquals("评价成功", Screens.toast(app, "评价成功"));
        // The level is stored as text on the proposal with Id 1.
        assertEquals("4", server.store().table("proposals").get(0).getAsJsonObject().get("EvaluationLevel").getAsString());

        // Its second picture opens in the picture pager, numbered.
        Screens.clickRow(reply.findViewById(R.id.rv_view), 1);
        Activity pager = Screens.run(app, 1);
        assertEquals(ImagePagerActivity.class, pager.getClass());
        // Row 1 was the second picture, so the pager's counter must read 2/2.
        assertTrue(TestViews.hasText(pager.getWindow().getDecorView(), "2/2"));
    }
}
