/*
 * A lazily made singleton, with its Context ignored, keeps only the last listener set. pay reads
 * none of its params and answers nothing when no listener is set.
 */
package pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands for the unified-checkout pay plugin (UnionPay's UnifyPay plugin: one request carrying a
 * channel, 01 WeChat Pay or 02 Alipay, and the order's pay data, answered through a listener with
 * a result code, 0000 for paid), a payment service no registry serves. This replacement takes no
 * money and opens no pay app: every payment is answered, on the main thread, with 1000, cancelled
 * by the user.
 */
public class PayManager {

    private static PayManager instance;

    private PayListener listener;

    private PayManager() {
    }

    public static synchronized PayManager getInstance(Context context) {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Replaces the listener set before, so only the screen that paid last is answered.
     */
    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void pay(PayParams params) {
        final PayListener answer = listener;
        if (answer == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer.onResult("1000", "用户取消支付");
            }
        });
    }

    public interface PayListener {
        void onResult(String resultCode, String resultInfo);
    }
}
