/*
 * Checks the user detail screen against the server's users table. A nickname edited in its dialog
 * must be saved both to the server and to the app's saved user, and a sex chosen in the sex dialog
 * must reach the server row. For the avatar, the test writes a JPEG to the cache, answers the
 * picker request with its path, and follows the crop screen until it uploads and finishes with the
 * file name the server stored. The second test changes the sex, then reopens the screen from the
 * user tab and checks that the chosen sex is shown again.
 */
package thwy.cust.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import thwy.cust.android.community.Screens;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Clip.ClipHeadActivity;
import thwy.cust.android.ui.UserDetail.UserDetailActivity;

/** User details: show them, change the nickname and sex, and pick, crop and upload an avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailTest extends AppTestCase {

    @Test
    public void changeNicknameSexAndAvatar() throws Exception {
        AppDriver app = Screens.signIn();
        Activity detail = Screens.open(app, new Intent(app.current(), UserDetailActivity.class));
        TextView nickname = detail.findViewById(R.id.tv_username);
        // The nickname is filled only after the details load, so the test waits for it before
        // reading the other fields.
        Screens.await(app, () -> "业主".equals(nickname.getText().toString()));
        assertEquals("13800000000", ((TextView) detail.findViewById(R.id.tv_mobile)).getText().toString());

        AppDriver.tap(detail.findViewById(R.id.layout_username));
        Dialog edit = ShadowDialog.getLatestDialog();
        AppDriver.type(edit.findViewById(R.id.et_content), "小王");
        AppDriver.tap(edit.findViewById(R.id.bt_confirm));
        assertEquals("保存成功", Screens.toast(app, "保存成功"));
        Screens.await(app, () -> "小王".equals(new UserModel().loadUserBean().getNickName()));
        assertEquals("小王", nickname.getText().toString());
        // user is the JsonObject held in the server's store, so later reads of Sex and UserPic see
        // the server's updates without looking the row up again.
        JsonObject user = server.store().table("users").get(0).getAsJsonObject();
        assertEquals("小王", user.get("NickName").getAsString());

        AppDriver.tap(detail.findViewById(R.id.layout_sex));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl));
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
        // The label is set on the tap, while the save reaches the server later, so the test waits
        // on the server row itself.
        Screens.await(app, () -> "1".equals(user.get("Sex").getAsString()));
        assertEquals("1", user.get("Sex").getAsString());

        // The album hands back a picture; the app crops it and uploads the avatar.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 400 by 400 bitmap compressed as JPEG at quality 90 gives the crop screen a real
            // image file to decode.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppDriver.tap(detail.findViewById(R.id.layout_head));
        // In the head dialog, the tv_girl id is the entry that starts the picker for a result, and
        // the next line reads that request.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl));
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).getNextStartedActivity(); // the picker answers here, the app does not open it
        // The result carries the picture path under select_result as a one-item list. Passing pick
        // back lets Robolectric match the result to the original request.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        Activity clip = Screens.await(app, () -> app.current() instanceof ClipHeadActivity);
        assertEquals(ClipHeadActivity.class, clip.getClass());
        Screens.run(app, 1);
        AppDriver.tap(clip.findViewById(R.id.btn_ok));
        assertEquals("上传成功", Screens.toast(app, "上传成功"));
        Screens.await(app, clip::isFinishing);
        assertTrue(clip.isFinishing());
        // The crop screen returns the uploaded name under ClipHeadActivity.FileStr. That name must
        // equal UserPic in the server row and must end in .jpg.
        String avatar = shadowOf(clip).getResultIntent().getStringExtra(ClipHeadActivity.FileStr);
        assertEquals(avatar, user.get("UserPic").getAsString());
        assertTrue(avatar.endsWith(".jpg"));
    }

    @Test
    public void theSexPickedShowsWhenTheDetailsReopen() throws Exception {
        AppDriver app = Screens.signIn();
        Activity main = app.current();
        // The user tab is opened through the main binding's userText. Tapping rl_userdata on the
        // main activity then opens the detail screen that Screens.run(app, 2) returns.
        AppDriver.tap(AppDriver.<app.databinding.MainActivityBinding>binding(main).userText);
        Screens.run(app, 1);
        AppDriver.tap(main, R.id.rl_userdata);
        Activity detail = Screens.run(app, 2);
        AppDriver.tap(detail, R.id.layout_sex);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_man));
        Screens.run(app, 1);
        // Going back and tapping the row again builds a new detail screen. Its label must
        // therefore come from what was saved, not from the first screen's state.
        detail.onBackPressed();
        AppDriver.tap(main, R.id.rl_userdata);
        Activity again = Screens.run(app, 2);
        assertEquals("男", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
    }
}
