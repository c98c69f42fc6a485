/*
 * Gives static access to the Application object App holds. Debug mode is read from the installed
 * package's flags rather than from a build constant.
 */
package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import thwy.cust.android.app.App;

/**
 * Settings the network layer reads: whether the app is a debug build, and the application
 * context.
 */
public class AppConfig {

    /**
     * True when the installed app is debuggable. Needs App.onCreate to have run.
     */
    public static boolean isDebug() {
        // Tests the FLAG_DEBUGGABLE bit of the installed app's flags; any other flags set have no
        // effect on the result.
        return (getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Context getAppContext() {
        return App.getApplication();
    }
}
