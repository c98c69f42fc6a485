/*
 * Finds the view bindings that the tests read. bar takes the binding that owns the main pager
 * view. page scans the activity's fragments for the first one of a given type and returns its
 * view's binding, with the binding type inferred at the call site.
 */
package thwy.cust.android.main;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import app.databinding.MainActivityBinding;
import thwy.cust.android.R;

/** Reaches the main screen's parts as the user sees them: its tab bar and each tab's page. */
final class MainScreen {
    private MainScreen() {
    }

    static MainActivityBinding bar(AppCompatActivity main) {
        return DataBindingUtil.findBinding(main.findViewById(R.id.m_view_pager));
    }

    /** The binding of the page of the given fragment type. */
    static <B extends ViewDataBinding> B page(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Only the first matching fragment counts; any later instance of the same type is
                // never returned.
                return DataBindingUtil.getBinding(fragment.getView());
            }
        }
        // An AssertionError makes an absent page a plain test failure that names the type and the
        // activity searched.
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }
}
