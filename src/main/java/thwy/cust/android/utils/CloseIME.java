/*
 * Only delegates to DensityUtils.hideKeyboard, so when no view has focus nothing happens.
 */
package thwy.cust.android.utils;

import android.app.Activity;

/**
 * 关闭软键盘: hides the soft keyboard before a picker or sheet opens over the form.
 */
public class CloseIME {

    private CloseIME() {
    }

    /** Hides the keyboard of the activity's focused view, if it shows one. */
    public static void hide(Activity activity) {
        DensityUtils.hideKeyboard(activity);
    }
}
