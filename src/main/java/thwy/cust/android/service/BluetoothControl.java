/*
 * Checks that the device can open doors over bluetooth and starts the lock SDK. Handling each
 * result is left to a subclass's onResult or to a DoorCallback.
 */
package thwy.cust.android.service;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.terminus.lock.sdk.TerminusSDK;

/**
 * One-key door opening over bluetooth. init prepares the lock SDK on a device that has bluetooth;
 * a subclass gets each opening's result code in onResult, 0 meaning the door opened.
 */
public abstract class BluetoothControl {

    /**
     * False when the device has no bluetooth adapter; the control cannot open doors then.
     */
    public boolean init(Context context) {
        // A null context is refused the same way as a missing adapter, before the SDK is touched.
        if (context == null || BluetoothAdapter.getDefaultAdapter() == null) {
            return false;
        }
        // The SDK is given the application context rather than the caller's screen.
        TerminusSDK.getInstance(context.getApplicationContext()).init(false, true);
        return true;
    }

    /**
     * The result of one opening: 0 when the door opened, any other value when it failed.
     */
    public abstract void onResult(int result);

    /**
     * Told the result of each door opening a screen started.
     */
    public interface DoorCallback {
        void onResult(int result);
    }
}
