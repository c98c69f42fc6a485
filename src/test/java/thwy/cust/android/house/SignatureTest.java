/*
 * Follows a survey's e-signature. SurveyTest.openSurvey reaches the survey, whose sign entry opens
 * the signature pad. The test draws, clears and redraws, then saves, which uploads the picture and
 * finishes the pad screen with its address. It hands that result back to the survey by hand and
 * submits the survey. Native graphics mode lets drawing into a bitmap produce real pixels, which
 * pixel reads to tell ink from blank paper.
 */
package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import app.databinding.RegisterBinding;
import app.databinding.ReportSignUserBinding;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.Visit.ReportSignUserActivity;
import thwy.cust.android.ui.Visit.VisitDetailActivity;

/** The e-signature of a survey: drawn on the pad, cleared, drawn again, saved (uploaded) and sent with the answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest extends AppTestCase {

    /**
     * Sends a down, one move at the midpoint and an up, 10 ms apart and sharing one down time, so
     * the pad sees a single gesture through the midpoint.
     */
    static void stroke(View pad, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Draws the whole view into a fresh ARGB bitmap and reads one pixel. createBitmap throws on a
     * zero width or height, so the pad must already be laid out.
     */
    static int pixel(View pad, int x, int y) {
        Bitmap shot = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    @Test
    public void drawsClearsSavesAndSubmitsTheSignature() throws Exception {
        AppDriver app = SurveyTest.openSurvey();
        Activity detail = app.current();
        RegisterBinding survey = HouseScreens.binding(detail, R.id.rl_view);
        AppDriver.tap(survey.tvSignUser);
        app.settle(Duration.ofSeconds(1));
        assertEquals(ReportSignUserActivity.class, app.current().getClass());
        Activity sign = app.current();

        // The screen asks for landscape; the system then hands it the new configuration.
        Configuration land = new Configuration(sign.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Calling onConfigurationChanged directly keeps the same activity instance, so sign stays
        // valid; the settle lets the pad lay out at its new size.
        sign.onConfigurationChanged(land);
        app.settle(Duration.ofMillis(500));
        ReportSignUserBinding screen = HouseScreens.binding(sign, R.id.graffiti_container);
        // The pad is the container's first child, which the screen adds at run time.
        View pad = screen.graffitiContainer.getChildAt(0);
        assertTrue(pad.getWidth() > 0 && pad.getHeight() > 0);
        int cx = pad.getWidth() / 2;
        int cy = pad.getHeight() / 2;

        // An 80-pixel horizontal stroke centred on (cx, cy), so the centre pixel must be opaque
        // black ink.
        stroke(pad, cx - 40, cy, cx + 40, cy);
        assertEquals(0xff000000, pixel(pad, cx, cy));
        AppDriver.tap(screen.clearButton);
        // After clearing, the centre is no longer opaque black.
        assertNotEquals(0xff000000, pixel(pad, cx, cy));

        // A vertical stroke through the centre, so the saved signature is not blank.
        stroke(pad, cx, cy - 40, cx, cy + 40);
        AppDriver.tap(screen.saveButton);
        app.settle(Duration.ofSeconds(2));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());
        // The result extra carries the uploaded file's address, not a local path.
        String path = shadowOf(sign).getResultIntent().getStringExtra(ReportSignUserActivity.result_path);
        assertTrue(path, path.startsWith("http://127.0.0.1:8099/files/incident/1001/"));

        // Robolectric does not deliver the pad screen's result on its own, so its intent, code and
        // data are passed to the survey's result handler here.
        shadowOf(detail).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        // A returned signature changes the sign entry's label and shows the preview.
        assertEquals("重签", survey.tvSignUser.getText().toString());
        assertEquals(View.VISIBLE, survey.llSignUserPreview.getVisibility());

        // Fills the minimum the survey needs before saving: one answer and the respondent's
        // fields.
        SurveyTest.tick(SurveyTest.question(survey.rlView, "您对物业服务满意吗"), 0);
        AppDriver.type(survey.tvUserObject, "业主");
        AppDriver.type(survey.tvNexus, "本人");
        AppDriver.type(survey.tvPhone, "13800000000");
        AppDriver.tap(survey.tvSave);
        app.settle(Duration.ofSeconds(2));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The submitted detail D1 carries the same address the pad screen returned.
        assertEquals(path, HouseScreens.record(server.store(), "questionnaireDetails", "DetailId", "D1").get("SignatureImg").getAsString());
    }
}
