/*
 * Helpers shared by the sign-in tests: reaching the login screen, finding a screen's binding,
 * reading the code the server stored or a private field, and waiting for a condition.
 */
package thwy.cust.android.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import java.lang.reflect.Field;
import java.time.Duration;
import stubserver.Store;
import thwy.cust.android.AppDriver;

/** Helpers of the sign-in tests: the screens' bindings, the SMS the server sent, a screen's own state. */
final class SignInScreens {
    private SignInScreens() {
    }

    /** From the launcher to the login screen of a new user. */
    static AppDriver loginScreen() throws Exception {
        AppDriver app = AppDriver.launch();
        // The settle lets the launch screens hand over to the login screen before a test reads it.
        app.settle(Duration.ofSeconds(4));
        return app;
    }

    static <T extends ViewDataBinding> T binding(Activity activity, int viewId) {
        // Looks upward from the given view for its binding. With this project's DataBindingUtil, a
        // tagged layout root that has no binding yet is bound here.
        return DataBindingUtil.findBinding(activity.findViewById(viewId));
    }

    /** The last verification code the stand-in server sent to the phone (the SMS the user reads). */
    static String sentCode(Store store, String mobile) {
        for (com.google.gson.JsonElement e : store.table("verifyCodes")) {
            // Returns at the first matching row in the table's order, and null when the phone has
            // none.
            if (Store.str(e.getAsJsonObject(), "Mobile").equals(mobile)) {
                return Store.str(e.getAsJsonObject(), "Code");
            }
        }
        return null;
    }

    /** A private field of an object (the captcha the screen draws, which the user reads off the picture). */
    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only the owner's own class, not its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Runs the app (following its screens) until done holds, or at most ten seconds of real time. */
    static void until(AppDriver app, java.util.function.BooleanSupplier done) throws Exception {
        app.settleUntil(done);
    }

    /** Runs the main looper, for screens the driver does not follow, until done holds (at most ten seconds). */
    static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Each round advances the looper 100 ms and sleeps 20 ms of real time so background
        // requests can finish. The loop ends quietly when time runs out, and the caller's
        // assertions then fail.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
