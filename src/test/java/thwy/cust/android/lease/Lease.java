/*
 * Shared helpers for the lease tests. They sign in and open the lease home, click views by id or
 * by shown text, and read texts or views out of a view tree. They also answer the popup menus and
 * wheel sheets the app shows. Methods that start a new screen settle the app for two seconds and
 * return whatever activity is then current. The lookups walk the view tree depth-first in child
 * order, so any list they return follows layout order. back repoints the driver at an earlier
 * activity when Robolectric leaves finished or hand-built screens out of its flow.
 */
package thwy.cust.android.lease;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import thwy.cust.android.AppDriver;
import thwy.cust.android.R;

/** Test helpers: the lease home from the main screen, texts shown in a view tree, popup choices. */
final class Lease {
    private Lease() {
    }

    /** Signs in as the seeded user and opens the lease home from the main screen's lease tile. */
    static AppDriver openLeaseHome() throws Exception {
        // The phone number and password are the seeded user's. The lease tests later compare
        // stored UserId 1 and LinkMobile against this sign-in.
        AppDriver app = AppDriver.signIn("13800000000", "123456");
        android.view.View tile = app.current().findViewById(R.id.im_lease);
        // A missing tile fails with the activity's name rather than a NullPointerException inside
        // tap.
        if (tile == null) {
            throw new AssertionError("no lease tile on " + app.current());
        }
        AppDriver.tap(tile);
        // Two seconds lets the lease home load its lists from the fake server before callers read
        // them.
        app.settle(Duration.ofSeconds(2));
        return app;
    }

    /** Clicks the view with that id on the current screen and follows the app. */
    static Activity click(AppDriver app, int id) throws Exception {
        AppDriver.tap(app.current(), id);
        // Returns the activity the driver holds after settling. That is the new screen if the
        // click started one, or the same screen otherwise.
        return app.settle(Duration.ofSeconds(2));
    }

    /** The texts the user sees in the views with that id under root (any id: 0), in order. */
    static List<String> texts(View root, int id) {
        // Only visible views count, so texts hidden by the app are left out. For example, an id of
        // 0 under a row returns every visible TextView's text in that row.
        List<String> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    /** The views with that id under root, in order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        // Unlike texts, this walk ignores visibility and includes root itself when its id matches.
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        // Returning here skips the whole subtree, so a GONE or INVISIBLE parent hides every text
        // below it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An id of 0 means every TextView matches. No real resource id is 0, so the two cases
        // cannot collide.
        if ((id == 0 || view.getId() == id) && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The content of the popup window the app showed last. */
    static View popup() {
        // Reads the latest popup recorded by Robolectric's application shadow. A test that calls
        // this before any popup is shown fails on the null returned.
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the choice with that text in the popup window the app showed last. */
    static void choose(String text) {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(popup.getContentView(), text);
    }

    /** Clicks the list row under root whose title shows that text, and follows the app. */
    static Activity clickRow(AppDriver app, View root, String text) throws Exception {
        clickText(root, text);
        return app.settle(Duration.ofSeconds(2));
    }

    /** Clicks the view showing that text under root (or its nearest clickable parent). */
    static void clickText(View root, String text) {
        // Idling the main looper first runs pending layout and adapter binding, so rows a click or
        // data load just produced can be found.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View choice = find(root, text);
        if (choice == null) {
            throw new AssertionError("no choice " + text);
        }
        // Text views inside list rows usually have no listener of their own. Climbing to the first
        // ancestor with one taps the row. If none has a listener, the climb stops at the tree's
        // root and taps that.
        while (!choice.hasOnClickListeners() && choice.getParent() instanceof View) {
            choice = (View) choice.getParent();
        }
        AppDriver.tap(choice);
    }

    /** Turns the wheels of the choice sheet the app showed last to these positions and confirms. */
    static void pick(int... positions) {
        // Only a popup window is searched, so a sheet shown as a dialog would not be found.
        View root = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<android.widget.NumberPicker> wheels = new ArrayList<>();
        wheels(root, wheels);
        // Values are set by wheel order in the tree. For example, pick(8, 17) sets the first wheel
        // to 8 and the second to 17. More values than wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
        // setValue does not fire the app's change listeners, so the sheet's confirm button must
        // read the wheels' values itself for the choice to take effect.
        clickText(root, "确定");
    }

    private static void wheels(View view, List<android.widget.NumberPicker> found) {
        // The walk stops at a NumberPicker and does not collect its inner children.
        if (view instanceof android.widget.NumberPicker) {
            found.add((android.widget.NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Types text into the field with that id. */
    static void type(Activity activity, int id, String text) {
        // The cast expects an editable TextView; a wrong id yields a null and fails inside
        // AppDriver.type.
        AppDriver.type((TextView) activity.findViewById(id), text);
    }

    /** Goes back to an earlier screen (the one under the screens that finished), to follow it on. */
    static Activity back(AppDriver app, Activity to) throws Exception {
        // AppDriver exposes no setter for its current activity, so reflection writes the private
        // current field. Later current() and settle calls then work from the given activity.
        // Nothing is finished or resumed.
        java.lang.reflect.Field current = AppDriver.class.getDeclaredField("current");
        current.setAccessible(true);
        current.set(app, to);
        return to;
    }

    private static View find(View view, String text) {
        // The first exact match in depth-first order wins, invisible views included. Duplicate
        // texts resolve to the earliest in layout order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
