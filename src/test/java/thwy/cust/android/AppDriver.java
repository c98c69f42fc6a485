package thwy.cust.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as the system would: starts the launcher activity that the manifest names, lets
 * the main looper run (timers, the stand-in server's answers), and opens each activity that the
 * current one starts, until the app waits for input.
 */
public final class AppDriver {
    private Activity current;

    /** Starts the manifest's launcher activity. */
    public static AppDriver launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        AppDriver driver = new AppDriver();
        driver.current = open(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
        return driver;
    }

    public Activity current() {
        return current;
    }

    /** Runs the app for up to the given time, following every activity it starts; returns the last one. */
    public Activity settle(Duration most) throws Exception {
        long steps = most.toMillis() / 100;
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
        }
        return current;
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the current activity's window into a PNG file. */
    public File screenshot(File file) throws Exception {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
