package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import org.robolectric.shadows.ShadowContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import app.storage.AppDirs;
import com.google.gson.JsonObject;
import thwy.cust.android.AppDriver;
import thwy.cust.android.AppTestCase;
import thwy.cust.android.R;
import thwy.cust.android.ui.HouseUser.HouseFaceActivity;
import thwy.cust.android.ui.RequestUser.RequestUserActivity;

/** The face photo, from the invite form's face entry: the camera's picture is compressed, uploaded and registered. */
@RunWith(RobolectricTestRunner.class)
public class HouseFaceTest extends AppTestCase {

    @Test
    public void theCamerasPictureIsUploadedAndRegisteredOnceStorageIsGranted() throws Exception {
        AppDriver app = HouseMembersTest.openMembers();
        HouseScreens.click(app, R.id.tv_request, RequestUserActivity.class);
        // The "lanvano" and "nuode" builds show the face entry (RequestUserActivity.initActionBar); this one hides it.
        app.current().findViewById(R.id.tv_add_face).setVisibility(android.view.View.VISIBLE);
        HouseScreens.click(app, R.id.tv_add_face, HouseFaceActivity.class);
        Activity face = app.current();

        // Permissions are not yet granted, so this tap shows only the refusal toast and starts no
        // camera.
        AppDriver.tap(face.findViewById(R.id.tv_add_face));
        app.settle(Duration.ofMillis(200));
        assertEquals("未授予访问设备存储内容的权限，请前往设置授权", ShadowToast.getTextOfLatestToast());

        // Storage and camera permissions are granted together, before the second tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The host's media store: it answers the scan the framework asks for a file:// picture address.
        ContentProvider media = new HostMediaStore();
        // attachInfo binds the provider to the application and runs onCreate;
        // registerProviderInternal routes resolver calls for MediaStore.AUTHORITY to it. Both
        // happen before the tap that leads to the scan.
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        media.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        AppDriver.tap(face.findViewById(R.id.tv_add_face));
        // Takes the intent the app started for a result; passing this same intent to receiveResult
        // lets Robolectric match it to the pending request.
        Intent camera = shadowOf(face).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The host's camera: it writes its picture where the app asked, then answers OK.
        Bitmap picture = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        // The cache directory and the name image.jpg must be where the app asked the camera to
        // write; after RESULT_OK the app finds no picture anywhere else.
        try (OutputStream out = new FileOutputStream(new File(AppDirs.getCacheDir(), "image.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null, so the app must read the picture from the file, not from the
        // intent.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
        // Three seconds covers both the upload and the registration request.
        app.settle(Duration.ofSeconds(3));

        assertEquals("人脸录入成功", ShadowToast.getTextOfLatestToast());
        // Exactly one face record: the picture was registered once.
        assertEquals(1, server.store().table("faces").size());
        JsonObject registered = server.store().table("faces").get(0).getAsJsonObject();
        // Only the ends of FaceUrl are asserted, the user's upload folder and the .jpg suffix, so
        // the generated file name in between may vary.
        assertTrue(registered.get("FaceUrl").getAsString().startsWith("http://127.0.0.1:8099/files/incident/1001/"));
        assertTrue(registered.get("FaceUrl").getAsString().endsWith(".jpg"));
    }

    /** Answers the framework's scan of a file:// address with no content address, so the file one stays. */
    static final class HostMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every call gets an empty, non-null Bundle. query, getType and insert return null, and
         * delete and update report zero rows.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
