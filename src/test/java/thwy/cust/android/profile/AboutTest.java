/*
 * Opens the About screen on a signed-in app and checks the version line built from the app_name
 * string. It then decodes the QR bitmap in iv_app with ZXing and checks the address it encodes.
 */
package thwy.cust.android.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.community.Screens;
import thwy.cust.android.ui.About.AboutActivity;

/** About: the version, and the QR code of the app's download address. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends AppTestCase {

    @Test
    public void showsVersionAndDownloadQrCode() throws Exception {
        AppDriver app = Screens.signIn();
        Activity about = Screens.open(app, new Intent(app.current(), AboutActivity.class));
        String name = about.getString(R.string.app_name);
        assertEquals(name + " 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        ImageView qr = about.findViewById(R.id.iv_app);
        // The image is set after the screen opens, so the test waits until the drawable is a
        // BitmapDrawable before casting it.
        Screens.await(app, () -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels copies the whole bitmap row by row into the ARGB array that RGBLuminanceSource
        // reads, using a stride equal to the width. HybridBinarizer turns that into the
        // black-and-white matrix QRCodeReader decodes, and decode throws if it finds no code.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("http://127.0.0.1:8099/download/cust.apk", text);
    }
}
