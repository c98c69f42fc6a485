/*
 * Runs the app under Robolectric as one user session. launch resolves and opens the launcher
 * activity, and settle moves RxJava's computation clock and the main looper together in 100 ms
 * steps, opening any activity the current one starts. The static tap, type and binding helpers act
 * on a view only after assertShown has checked that a user could see it. The current field is the
 * only instance state; endProcess and beginProcess reset static singletons so each test starts a
 * fresh App.
 */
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
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import android.databinding.DataBindingUtil;
import app.databinding.LoginBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import thwy.cust.android.ui.Login.LoginActivity;

/**
 * Drives the app as the system would: starts the launcher activity that the manifest names, lets
 * the main looper run (timers, the stand-in server's answers), and opens each activity that the
 * current one starts, until the app waits for input.
 */
public final class AppDriver {
    /** Timers on RxJava's computation scheduler run on the driver's clock, with the main looper's. */
    private static final TestScheduler CLOCK = new TestScheduler();
    /**
     * The activity opened last; started intents are read from it only, so once settle switches
     * screens, intents from earlier screens are no longer followed.
     */
    private Activity current;

    /** Starts the manifest's launcher activity. */
    public static AppDriver launch() throws Exception {
        // Must run before the launcher activity is built, so the app's timers are made on CLOCK;
        // endProcess undoes it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> CLOCK);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        AppDriver driver = new AppDriver();
        // When no activity matches the launcher intent, resolveActivity returns null and this line
        // throws.
        driver.current = open(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
        return driver;
    }

    /**
     * From the launcher to the main screen: waits for the login screen, signs in with the phone
     * and password typed into it, and follows the app to the screen it then shows.
     */
    public static AppDriver signIn(String mobile, String password) throws Exception {
        AppDriver app = launch();
        // Four seconds of app time carry the splash to the login screen; if it routes anywhere
        // else, the cast below throws ClassCastException.
        app.settle(Duration.ofSeconds(4));
        LoginActivity login = (LoginActivity) app.current;
        // findBinding walks up from the username field to the view that holds the login binding.
        LoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.et_username));
        type(binding.etUsername, mobile);
        type(binding.etPassword, password);
        // Clearing earlier toasts lets the loop below stop only on a message from this sign-in.
        ShadowToast.reset();
        // In the loop after this tap, each round sleeps 15 ms plus 5 ms inside settle, so 500
        // rounds take about 10 s of real time; it ends early once another activity opens or a
        // toast appears.
        tap(binding.btnLogin);
        // The answer comes over the network: wait (up to 10 s) for the next screen or a message.
        for (int i = 0; i < 500 && app.current == login && ShadowToast.getLatestToast() == null; i++) {
            app.settle(Duration.ofMillis(100));
            Thread.sleep(15);
        }
        // Two more seconds let the next screen finish its own loading.
        app.settle(Duration.ofSeconds(2));
        return app;
    }

    public Activity current() {
        return current;
    }

    /** Runs the app for up to the given time, following every activity it starts; returns the last one. */
    public Activity settle(Duration most) throws Exception {
        // Time is cut into whole 100 ms steps: 250 ms gives 2 steps, and anything under 100 ms
        // gives none.
        long steps = most.toMillis() / 100;
        for (long i = 0; i < steps; i++) {
            // CLOCK and the looper advance by the same 100 ms, so RxJava timers and Handler delays
            // fire in step with each other.
            CLOCK.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep lets threads off the looper, such as calls to the StubServer,
            // make progress.
            Thread.sleep(5);
            // getNextStartedActivity removes the intent it returns, so each started intent is
            // followed once, at most one per step.
            Intent next = shadowOf(current).getNextStartedActivity();
            // An intent for another app (no component here) leaves the app where it is.
            if (next != null && next.getComponent() != null) {
                current = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
        }
        return current;
    }

    /**
     * Ends the process's singletons, as a new process would, so that the next test's App starts
     * afresh (Picasso takes one singleton per process; the database and preferences are opened
     * once per process on the first App's context; App adds its interceptors to the HTTP setup).
     */
    public static void endProcess() throws Exception {
        // Removes the computation scheduler handler that launch installed.
        RxJavaPlugins.reset();
        clear(com.squareup.picasso.Picasso.class, "singleton");
        clear(thwy.cust.android.model.DBManager.class, "instance");
        clear(thwy.cust.android.app.AppPrefs.class, "instance");
        clear(thwy.cust.android.service.CustServiceApi.class, "instance");
        clear(com.terminus.lock.sdk.TerminusSDK.class, "instance");
        clear(thwy.cust.android.utils.LocationHelper.class, "instance");
        // Emptying both lists on the shared instance keeps the next App from running each
        // interceptor twice.
        for (String list : new String[]{"interceptors", "networkInterceptors"}) {
            java.lang.reflect.Field f = com.chainstrong.httpmodel.HttpModel.class.getDeclaredField(list);
            f.setAccessible(true);
            ((java.util.List<?>) f.get(com.chainstrong.httpmodel.HttpModel.http())).clear();
        }
    }

    /** What a new process's class initialisers do after App has started: CustServiceApi's user model. */
    public static void beginProcess() throws Exception {
        // Runs from AppTestCase's @Before after the server starts; it puts a new UserModel into
        // CustServiceApi's static field, which endProcess leaves alone.
        java.lang.reflect.Field userModel = thwy.cust.android.service.CustServiceApi.class.getDeclaredField("userModel");
        userModel.setAccessible(true);
        userModel.set(null, new thwy.cust.android.model.User.UserModel());
    }

    /**
     * Nulls a static field through reflection; a renamed field throws NoSuchFieldException and
     * fails the teardown.
     */
    private static void clear(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Runs the app until the condition holds (the stand-in server answers in real time), at most
     * ten seconds of real time; returns the current screen.
     */
    public Activity settleUntil(java.util.function.BooleanSupplier condition) throws Exception {
        // The deadline is in real time; the condition is checked before each 100 ms settle, and
        // the current screen is returned even when it never held, so callers must check the
        // result.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return current;
    }

    /** The binding that holds the activity's content view. */
    public static <T extends android.databinding.ViewDataBinding> T binding(Activity activity) {
        // The first child of android.R.id.content is the layout's root, where DataBindingUtil
        // keeps the binding.
        return DataBindingUtil.getBinding(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, as the
        // system would before the user sees it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the activity's view of that id as a user would (see {@link #tap(View)}). */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps a view as a user would: scrolls it into the window first, and fails when the user
     * cannot see it: gone or invisible, of zero size, outside the window, or showing no word or
     * image.
     */
    public static void tap(View view) {
        // A view that fails the checks raises AssertionError and is never clicked; performClick
        // then runs its click handling directly.
        assertShown(view);
        view.performClick();
    }

    /**
     * Taps a view at a place of its own (x, y from its top left), as a finger does (down, then
     * up there), for views that act on where they are touched (a rating bar's stars); it must be
     * shown as for {@link #tap(View)}.
     */
    public static void tap(View view, float x, float y) {
        assertShown(view);
        // The events go to the view itself, so x and y are in its own coordinates; the up event is
        // stamped 50 ms after the down.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types into a field that the user can see and that says what goes in it (text or hint). */
    public static void type(android.widget.TextView field, CharSequence text) {
        assertShown(field);
        // The text is set in one call with no key events, though text watchers on the field still
        // run.
        field.setText(text);
    }

    private static void assertShown(View view) {
        if (view == null) throw new AssertionError("no such view on the screen");
        // Idling before and after the scroll request lets pending layout and the scroll run before
        // the view's size and place are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // An id whose top byte is zero is not a resource id, so it has no entry name and the class
        // name is used instead.
        String name = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        // isShown also fails when any ancestor is hidden or the view is not attached to a window.
        if (!view.isShown()) throw new AssertionError(name + " is not shown (gone or invisible)");
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError(name + " has zero size");
        android.graphics.Rect seen = new android.graphics.Rect();
        View root = view.getRootView();
        // The visible rectangle must overlap the root's bounds, so a view scrolled wholly off the
        // window fails here.
        if (!view.getGlobalVisibleRect(seen) || !seen.intersect(0, 0, root.getWidth(), root.getHeight())) {
            throw new AssertionError(name + " lies outside the window");
        }
        if (!showsWordOrImage(view)) throw new AssertionError(name + " shows no word or image");
    }

    private static boolean showsWordOrImage(View view) {
        // Hidden or zero-size children count as showing nothing, so a group passes only through a
        // child the user could see.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            if (text.length() > 0 || (text.getHint() != null && text.getHint().length() > 0)) return true;
            // An icon beside the text (a drop-down arrow), drawn at its bounds' size.
            for (android.graphics.drawable.Drawable icon : text.getCompoundDrawables()) {
                // Only drawables with non-empty bounds count, as empty ones draw nothing.
                if (icon != null && !icon.getBounds().isEmpty()) return true;
            }
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) return true;
        // A seek bar, rating bars included, shows through its progress drawable even with no text.
        if (view instanceof android.widget.AbsSeekBar && ((android.widget.AbsSeekBar) view).getProgressDrawable() != null) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first search that stops at the first child showing something.
                if (showsWordOrImage(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Draws the current activity's window into a PNG file. */
    public File screenshot(File file) throws Exception {
        View root = current.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap refuses a zero width or
        // height, as before the window is laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory on first use.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument changes nothing.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
