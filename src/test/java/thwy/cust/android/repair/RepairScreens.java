/*
 * Navigation helpers shared by the repair tests. reportSelect signs in and reaches the report
 * menu. indoorForm then goes from that menu to the form, and submit fills in the form and sends
 * it. indoorForm reads the driver's current activity as the menu, so it must follow reportSelect.
 * follow and row let a test carry on from screens that the driver does not track as current.
 */
package thwy.cust.android.repair;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.View;
import java.time.Duration;
import thwy.cust.android.AppDriver;
import thwy.cust.android.R;
import thwy.cust.android.ui.Repair.RepairActivity;
import thwy.cust.android.ui.Repair.ReportSelectActivity;
import app.databinding.RepairActivityBinding;
import app.databinding.ReportSelectBinding;

/** Ways through the app to the repair screens, as the user goes. */
final class RepairScreens {
    private RepairScreens() {
    }

    /** The binding that holds the activity's content view. */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return AppDriver.binding(activity);
    }

    /**
     * The activity that an earlier screen (not the driver's current one, e.g. the menu after the
     * form closed) starts next, opened as the system would, once the app has run a while.
     */
    static Activity follow(AppDriver app, Activity from) throws Exception {
        // Takes the next intent that from started, off the shadow's queue. If from started
        // nothing, this is null and the next line throws.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        // The class is loaded from the intent's component name, so any screen can be opened. setup
        // runs the create, start and resume steps.
        Activity opened = org.robolectric.Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        app.settle(Duration.ofSeconds(5));
        return opened;
    }

    /** The list's row at the position, scrolled into the list. */
    static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idles the main looper for 50 ms so the RecyclerView lays out the row it scrolled to;
        // until it does, the view holder lookup can come back null.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Signs in, waits for the home screen to store the bound house, taps 物业报修. */
    static AppDriver reportSelect() throws Exception {
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        app.settle(Duration.ofSeconds(4));
        AppDriver.tap(app.current().findViewById(R.id.btn_propert_repair));
        // settle returns the activity that is now current, so this proves the tap moved the driver
        // to the menu.
        assertEquals(ReportSelectActivity.class, app.settle(Duration.ofSeconds(1)).getClass());
        return app;
    }

    /** From the report menu, 户内报事: the report form. */
    static RepairActivityBinding indoorForm(AppDriver app) throws Exception {
        ReportSelectBinding menu = binding(app.current());
        AppDriver.tap(menu.indoorLayout);
        assertEquals(RepairActivity.class, app.settle(Duration.ofSeconds(1)).getClass());
        return binding(app.current());
    }

    /** Fills the description and submits the form; returns to the menu when accepted. */
    static void submit(AppDriver app, RepairActivityBinding form, String content) throws Exception {
        AppDriver.type(form.etContent, content);
        // Five seconds lets the submit request finish. On success the form closes, and the caller
        // checks the toast.
        AppDriver.tap(form.btnSubmit);
        app.settle(Duration.ofSeconds(5));
    }
}
