/*
 * Collects the device id and the app's version name that go out with requests. Both methods return
 * "" rather than null, so callers can add them without checks.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import app.identity.UtdidProvider;
import config.AppConfig;

/**
 * Facts about this device and installed app that go with each request.
 */
public class DeviceInfo {

    /**
     * 设备标识: the UTDID, or Android's ANDROID_ID when no UTDID can be had.
     */
    public static String getEquipmentId() {
        Context context = AppConfig.getAppContext();
        String id = UtdidProvider.getUtdid(context);
        // TextUtils.isEmpty covers both null and "", so either one falls back to ANDROID_ID.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // ANDROID_ID can itself be null, hence this last fallback to "".
        return id == null ? "" : id;
    }

    /**
     * 应用版本名, or "" when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
