/*
 * Keeps one helper in a static field, tied to one context. Asking with a different context
 * dismisses the old dialog and builds a fresh helper, while a null context returns whichever
 * helper exists. The dialog is created on the first show and reused after that.
 */
package thwy.cust.android.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time. getInstance with a context starts a new helper for that context
 * (closing the dialog of the previous one); getInstance(null) returns the current helper, so the
 * screen that showed the dialog can close it from a callback.
 */
public class LoadingDialogHelper {

    private static LoadingDialogHelper instance;

    private final Context context;
    private ProgressDialog dialog;

    private LoadingDialogHelper(Context context) {
        this.context = context;
    }

    public static synchronized LoadingDialogHelper getInstance(Context context) {
        // If getInstance(null) is the first call, it creates a helper with no context. That
        // helper's show does nothing until a call with a real context replaces it.
        if (instance == null || (context != null && context != instance.context)) {
            if (instance != null) {
                instance.dismiss();
            }
            instance = new LoadingDialogHelper(context);
        }
        return instance;
    }

    /**
     * Shows the dialog with msg; without a context there is nothing to show it on.
     */
    public void show(String msg) {
        if (context == null) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
