/*
 * Shared helpers the house tests use to reach screens as a user would and to read their state. The
 * navigation helpers all end in click, which taps a view on the current activity, settles and
 * asserts that the expected activity is on top, so a wrong turn fails at the step that caused it.
 * The reading helpers go through data binding for views and through the stub server's Store tables
 * for data, and record returns null when nothing matches.
 */
package thwy.cust.android.house;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import java.util.ArrayList;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Store;
import thwy.cust.android.AppDriver;
import thwy.cust.android.ui.Main.MainActivity;

/** Ways into this area's screens, as the app offers them, and what the tests read off them. */
final class HouseScreens {
    private HouseScreens() {
    }

    /** Signs in, then clicks the view with the id (on the main screen) and waits for the screen it opens. */
    static AppDriver signInAndClick(int id, Class<? extends Activity> expected) throws Exception {
        return click(signIn(), id, expected);
    }

    /** Signs in, opens the user tab (我的), then clicks the view with the id there and waits for the screen it opens. */
    static AppDriver signInAndClickMine(int id, Class<? extends Activity> expected) throws Exception {
        AppDriver app = signIn();
        // Opens the user tab on the main screen; the settle lets the tab lay out before click
        // looks up the id.
        AppDriver.tap(app.current(), thwy.cust.android.R.id.tv_user);
        app.settle(Duration.ofMillis(500));
        return click(app, id, expected);
    }

    /** Signs in the seeded user and waits for the main screen. */
    static AppDriver signIn() throws Exception {
        // Always the same seeded account, so every test here sees the same houses, members and
        // surveys.
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        assertEquals(MainActivity.class, app.current().getClass());
        return app;
    }

    /**
     * Taps the view and waits three seconds for the screen it opens and its requests. A missing id
     * fails with the id and the current screen's name, instead of a NullPointerException inside
     * tap.
     */
    static AppDriver click(AppDriver app, int id, Class<? extends Activity> expected) throws Exception {
        View view = app.current().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + app.current().getClass().getSimpleName());
        }
        AppDriver.tap(view);
        app.settle(Duration.ofSeconds(3));
        assertEquals(expected, app.current().getClass());
        return app;
    }

    /** The binding of the screen's content (any view of it with the id). */
    static <T extends ViewDataBinding> T binding(Activity activity, int id) {
        // findBinding looks for a binding from the given view upward, so any view inside the bound
        // layout will do.
        return DataBindingUtil.findBinding(activity.findViewById(id));
    }

    /** The binding of a list row. */
    static <T extends ViewDataBinding> T row(ViewGroup list, int i) {
        // getChildAt reaches only laid-out children, so i counts rows on screen, not adapter
        // positions; SurveyTest.option scrolls for that reason.
        return DataBindingUtil.findBinding(list.getChildAt(i));
    }

    /** Clicks the list's row that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches any view whose text contains the string, ignoring case; the first match wins,
        // and no match makes found.get(0) throw.
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // Climbs from the matching text view to the list's direct child, so the tap lands on the
        // whole row.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
    }

    /** Clicks the view with the id in the dialog shown last. */
    static void clickInDialog(int id) {
        // Uses the most recently shown dialog, so the tap that opens it must come just before this
        // call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(id);
        AppDriver.tap(view);
    }

    /** The first record of the server's table whose field has the value, or null. */
    static JsonObject record(Store store, String table, String field, String value) {
        for (JsonElement element : store.table(table)) {
            // Store.str reads the field as text; records are checked in table order, so the first
            // match is returned.
            if (Store.str(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
