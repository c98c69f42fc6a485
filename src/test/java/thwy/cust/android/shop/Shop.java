/*
 * Gathers the steps the shop tests share: signing in, reaching a tab of the main screen, following
 * a tap to the screen it opens, and finding views by text, by row or by position. Each step that
 * starts work taps through AppDriver and then settles for a fixed time, and settle hands back the
 * activity in front, so helpers return the next screen or its binding. Tab lookups scan the
 * current activity's fragments, so they work only while the main screen is in front. The touch and
 * layout helpers run the main looper by hand so posted work finishes before views are read.
 */
package thwy.cust.android.shop;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import thwy.cust.android.R;
import java.time.Duration;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import app.databinding.FragmentShopBinding;
import app.databinding.MainActivityBinding;
import thwy.cust.android.ui.Main.Fragment.ShopFragment;
import thwy.cust.android.ui.Main.Fragment.UserFragment;
import thwy.cust.android.AppDriver;

/** Test steps shared by the shop tests: the shop tab after sign-in, bindings and list rows. */
final class Shop {
    private Shop() {
    }

    /** Signs in as the seeded user and opens the main screen's shop tab. */
    static AppDriver openShopTab() throws Exception {
        AppDriver app = signIn();
        // The binding is taken from the current activity, so this must run while signIn has left
        // the main screen in front.
        MainActivityBinding main = binding(app.current());
        // communityText is the main screen control that switches to the shop tab.
        AppDriver.tap(main.communityText);
        app.settle(Duration.ofSeconds(2));
        return app;
    }

    /** Signs in as the seeded user and waits for the main screen. */
    static AppDriver signIn() throws Exception {
        return AppDriver.signIn("13800000000", "123456");
    }

    /** Signs in and opens the user tab, whose view is returned. */
    static View openUserTab(AppDriver app) throws Exception {
        // The caller must already be signed in and on the main screen, where userText switches to
        // the user tab.
        MainActivityBinding main = binding(app.current());
        AppDriver.tap(main.userText);
        app.settle(Duration.ofSeconds(2));
        // The tab's view is found by scanning the support fragments for a UserFragment; if none is
        // attached after settling, the helper throws an AssertionError instead of returning null.
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no user tab");
    }

    /** The shop tab's views. */
    static FragmentShopBinding tab(AppDriver app) {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopFragment) {
                // findBinding returns the binding already attached to the fragment's root view, so
                // its fields are the tab's live views.
                return DataBindingUtil.findBinding(fragment.getView());
            }
        }
        throw new AssertionError("no shop tab");
    }

    /** From the shop tab: types the word into the search screen and searches; returns that screen's views. */
    static app.databinding.GoodsSearchBinding search(AppDriver app, String word) throws Exception {
        app.databinding.GoodsSearchBinding search = binding(click(app, tab(app).searchEdit));
        AppDriver.type(search.searchEdit, word);
        // The search runs on the keyboard's search action, not on a button, so that action is
        // fired on the field after typing.
        search.searchEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle(Duration.ofSeconds(2));
        return search;
    }

    /** From the shop tab: searches 苹果 and opens the first goods found. */
    static app.databinding.GoodsDetailBinding openFoundGoods(AppDriver app) throws Exception {
        // cd_view in the first result row opens the goods detail; if the word finds nothing,
        // Shop.row gets no holder and the call throws.
        AppDriver.tap(row(search(app, "苹果").goodsList, 0).findViewById(R.id.cd_view));
        return binding(app.settle(Duration.ofSeconds(3)));
    }

    /** Clicks the view and follows the screen it opens. */
    static Activity click(AppDriver app, View view) throws Exception {
        AppDriver.tap(view);
        // Whatever activity is in front after three seconds is returned, so callers cast it to
        // check that the tap opened the screen they expect.
        return app.settle(Duration.ofSeconds(3));
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return AppDriver.binding(activity);
    }

    /** The first view with the id inside the row (a descendant of list) whose tv_title shows the text. */
    static View inRow(ViewGroup list, String title, int id) {
        // Only direct children are scanned, so rows not laid out are never found; the first row
        // whose tv_title equals the title and that holds the id wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView titleView = row.findViewById(R.id.tv_title);
            if (titleView != null && title.contentEquals(titleView.getText()) && row.findViewById(id) != null) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens the cart from the shop tab and the order page of the store's goods (its pay row). */
    static Activity checkOut(AppDriver app, String store) throws Exception {
        // The cart list mixes store header rows with goods rows. group keeps the last header's
        // name, so a pay button is matched to the store named in the header above it.
        Shop.click(app, tab(app).llShopCart);
        ViewGroup list = (ViewGroup) app.current().findViewById(R.id.eplv_shop_cart);
        String group = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_group_store_name);
            if (name != null) {
                group = name.getText().toString();
            }
            // The name is recorded before this check, so a row that holds both a store name and a
            // pay button matches its own store.
            if (store.equals(group) && row.findViewById(R.id.btn_to_pay) != null) {
                return click(app, row.findViewById(R.id.btn_to_pay));
            }
        }
        throw new AssertionError("no pay row for " + store);
    }

    /** The view under root that shows the text. */
    static View withText(View root, String text) {
        // contentEquals compares characters with any CharSequence, so styled text matches when its
        // characters are the same.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The search is depth first in child order: the first match found is returned, and null
        // when no view under root shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Swipes the row to the left, as a user uncovers the delete button behind it. */
    static void swipeOpen(View row) {
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts 5 px in from the right edge at mid height, and ten moves of width/15
        // cover two thirds of the row. For a 1080 px row that is ten steps of 72 px, from 1075 to
        // 355.
        float x = row.getWidth() - 5, y = row.getHeight() / 2f;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= row.getWidth() / 15f;
            // Each move is stamped 10 ms after the last and the up comes at 110 ms, so the gesture
            // has a speed as well as a distance.
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper for a second lets the row's opening run to its end before the
        // covered control is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays the list out on a tall screen so that every row is there. */
    static void layOut(View list) {
        // EXACTLY specs force 1080 by 6000 px whatever the list's own layout params say, so every
        // row of a short list gets a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The row view at the position, scrolled into the list. */
    static View row(RecyclerView list, int position) {
        // Scrolling first creates the holder for a position off screen, and the short idle lets
        // that layout pass run; past the adapter's end the holder is null and the return throws.
        list.scrollToPosition(position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
