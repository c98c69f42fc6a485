/*
 * Writes a market post through PostingActivity and checks that it reaches the server and the
 * market list. The test first submits an empty form to get the title prompt, waits for the two
 * post types to load and picks the first. It then feeds a small JPEG back through the image
 * dialog's picker result, fills the text fields and submits. The server's secondHandPosts table
 * must then hold the post as its third row, and reopening the M1 market list must show three posts
 * where there were two.
 */
package thwy.cust.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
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
import thwy.cust.android.ui.CircleList.CircleListActivity;
import thwy.cust.android.ui.Posting.PostingActivity;

/**
 * Writing a market post. No screen of the app opens PostingActivity (see the report), so the test
 * starts it from the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PostingTest extends AppTestCase {

    @Test
    public void postWithAPictureAppearsInTheMarket() throws Exception {
        AppDriver app = Screens.signIn();
        PostingActivity posting = (PostingActivity) Screens.open(app, new Intent(app.current(), PostingActivity.class));
        // Submitting before anything is filled must stop at the title check.
        AppDriver.tap(posting.findViewById(R.id.tv_submit));
        assertEquals("请输入标题", Screens.toast(app, "请输入标题"));

        LinearLayout types = posting.findViewById(R.id.ll_types);
        // The type views are built from a server reply, so tapping before they exist would find no
        // child at index 0.
        Screens.await(app, () -> types.getChildCount() == 2);
        AppDriver.tap(types.getChildAt(0));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stroller.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 bitmap compressed to JPEG gives a real, readable image file in the app's
            // cache directory for the upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        posting.onAddImageClick();
        // The dialog's select button starts the picker for a result. Its intent is captured so
        // that the result can be delivered against it.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_to_select));
        Intent pick = shadowOf(posting).getNextStartedActivityForResult().intent;
        shadowOf(posting).getNextStartedActivity(); // the picker answers here, the app does not open it
        // The picture's path goes back under select_result in a one-element list, so the post
        // carries exactly one image.
        shadowOf(posting).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));

        AppDriver.type(posting.findViewById(R.id.et_title), "儿童自行车");
        AppDriver.type(posting.findViewById(R.id.et_content), "骑过一年");
        AppDriver.type(posting.findViewById(R.id.et_original_price), "300");
        AppDriver.type(posting.findViewById(R.id.et_price), "120");
        AppDriver.type(posting.findViewById(R.id.et_seller), "个人");
        AppDriver.tap(posting.findViewById(R.id.tv_submit));
        assertEquals("发布成功", Screens.toast(app, "发布成功"));
        assertTrue(posting.isFinishing());

        // Index 2 is the third row because the two seeded posts come first.
        JsonObject saved = server.store().table("secondHandPosts").get(2).getAsJsonObject();
        assertEquals("儿童自行车", saved.get("Title").getAsString());
        // LinkPhone must be the signed-in number, which was never typed on this screen.
        assertEquals("13800000000", saved.get("LinkPhone").getAsString());
        assertTrue(saved.get("Images").getAsString().endsWith("stroller.jpg"));

        Activity market = Screens.open(app, new Intent(app.current(), CircleListActivity.class)
                .putExtra("title", "活动秒杀区").putExtra("marketTypeId", "M1").putExtra("infoType", 4));
        RecyclerView posts = market.findViewById(R.id.recycler_view);
        // The list is opened fresh, so the count of three comes from the server and not from the
        // posting screen.
        Screens.await(app, () -> posts.getAdapter().getItemCount() == 3);
        assertEquals(3, posts.getAdapter().getItemCount());
    }
}
