/*
 * Shared helpers for the community tests built on AppDriver. They sign in, start screens from the
 * current activity and advance the app's clock in short steps while sleeping, so the server has
 * real time to answer. They also wait on conditions and toasts and tap list rows. run is the base
 * of open, and await is the base of signIn and toast.
 */
package thwy.cust.android.community;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import java.time.Duration;
import thwy.cust.android.AppDriver;

/** Opens screens as their callers do, and reads what they show. */
public final class Screens {
    private Screens() {
    }

    /** Signs in the seeded user and waits for the main screen. */
    public static AppDriver signIn() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        // The stand-in server answers in real time: wait for the main screen if it is not there yet.
        await(app, () -> app.current() instanceof thwy.cust.android.ui.Main.MainActivity);
        return app;
    }

    /** The current screen starts the intent as the caller would; the app then runs for two seconds. */
    public static Activity open(AppDriver app, Intent intent) throws Exception {
        // The new screen is returned only after the run below, so callers get it once it has
        // started and its first requests have had time to be answered.
        app.current().startActivity(intent);
        return run(app, 2);
    }

    /** Runs the app for `seconds` of its clock, giving the stand-in server real time to answer. */
    public static Activity run(AppDriver app, int seconds) throws Exception {
        // Each second is ten steps of 100 ms of app time, each followed by 40 ms of real sleep.
        // Two seconds thus means twenty steps and about 800 ms of real waiting.
        for (int i = 0; i < seconds * 10; i++) {
            app.settle(Duration.ofMillis(100));
            Thread.sleep(40);
        }
        return app.current();
    }

    /** Runs what the main looper holds (messages the app posts to it), without following activities. */
    public static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Runs the app until the condition holds (the stand-in server answers in real time), at most
     * ten seconds of real time; then returns the current screen.
     */
    public static Activity await(AppDriver app, java.util.function.BooleanSupplier condition) throws Exception {
        return app.settleUntil(condition);
    }

    /** Runs the app until it shows the toast (or ten seconds pass); returns the latest toast's text. */
    public static String toast(AppDriver app, String expected) throws Exception {
        // The latest toast must equal the expected text, so an earlier toast with other text keeps
        // the wait going. If time runs out, whatever text is latest is returned and the caller's
        // assertEquals shows it.
        await(app, () -> expected.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Taps row `position` of the list, scrolled into view. */
    public static void clickRow(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the list lay out the row. Without this,
        // findViewHolderForAdapterPosition can give null for a row off screen and the tap below
        // fails.
        list.scrollToPosition(position);
        idle();
        AppDriver.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
