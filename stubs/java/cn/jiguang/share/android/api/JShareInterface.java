package cn.jiguang.share.android.api;

import android.content.Context;

/**
 * Stands for cn.jiguang.share.android.api.JShareInterface of the JShare SDK (JiGuang share),
 * which no registry serves. This replacement reaches no share client: no platform's client counts
 * as installed, and a share is answered with an error.
 */
public class JShareInterface {

    private JShareInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void init(Context context, PlatformConfig config) {
    }

    public static boolean isClientValid(String platformName) {
        return false;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            // Passes a null platform here, where the SDK gives the listener its Platform object.
            listener.onError(null, Platform.ACTION_SHARE, -1,
                    new IllegalStateException(platformName + " client is not available"));
        }
    }
}
