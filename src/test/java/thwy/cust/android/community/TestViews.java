/*
 * Searches a view tree depth-first for a TextView whose whole text equals the given string.
 */
package thwy.cust.android.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks through what a screen shows. */
final class TestViews {
    private TestViews() {
    }

    /** Whether a TextView under root shows exactly this text. */
    static boolean hasText(View root, String text) {
        // Only an exact match counts: a TextView holding more text around the string gives false.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order, and the walk stops at the first match.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
