/*
 * Each getter fetches this app's own PackageInfo afresh through packageInfo and reads one field
 * from it, returning a neutral value when the lookup fails.
 */
package thwy.cust.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 应用安装信息: install times and version of this app, read from the package manager. Each
 * getter answers 0 or "" when the package cannot be read.
 */
public class AppInstallTime {

    private AppInstallTime() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 首次安装时间 (ms)
     */
    public static long getFirstInstallTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.firstInstallTime;
    }

    /**
     * 当前版本的安装时间 (ms): the time of the last install or update.
     */
    public static long getInstallTime(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.lastUpdateTime;
    }

    /**
     * 版本号
     */
    @SuppressWarnings("deprecation")
    public static long getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        // From API 28 getLongVersionCode also carries the upper 32 bits (versionCodeMajor); older
        // systems have only the int versionCode.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    /**
     * 版本名
     */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName is optional in a manifest and can be null, so a null is turned into an empty
        // string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
