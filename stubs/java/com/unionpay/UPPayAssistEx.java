package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Stands for com.unionpay.UPPayAssistEx of the UnionPay mobile payment SDK (UPPay), a payment
 * service. This replacement takes no money and opens no UnionPay app: no wallet is installed,
 * installing does nothing, and a payment started from an activity comes back cancelled the way
 * the SDK answers, in that activity's onActivityResult with the extra pay_result=cancel.
 */
public class UPPayAssistEx {

    /**
     * The request code the SDK answers with.
     */
    private static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }

    public static boolean installUPPayPlugin(Context context) {
        return false;
    }

    /**
     * Returns 0 (started); the cancel arrives later, on the main thread.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            final Intent data = new Intent();
            data.putExtra("pay_result", "cancel");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(activity, data);
                }
            });
        }
        return 0;
    }

    private static void deliver(Activity activity, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
