/*
 * Shows a short toast through the context's application context, so the toast does not hold the
 * activity that raised it. showToast delegates to show.
 */
package thwy.cust.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts, shown with the application context so they outlive the screen.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }
}
