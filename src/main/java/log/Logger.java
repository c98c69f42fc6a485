package log;

import android.util.Log;

import logs.LogHelper;

/**
 * The app's logger. Messages go to logcat only while LogHelper's config allows logging, under
 * LogHelper's tag prefix; with details shown, each line starts with the header LogHelper's format
 * describes (time, thread, calling class).
 */
public class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    /**
     * 输出调试信息
     */
    public static void debug(String msg) {
        LogHelper.Config config = LogHelper.getConfig();
        if (config.isAllowLog()) {
            Log.d(config.getTagPrefix() + TAG, config.header() + msg);
        }
    }

    /**
     * 输出异常信息
     */
    public static void error(Throwable e) {
        LogHelper.Config config = LogHelper.getConfig();
        if (config.isAllowLog()) {
            Log.e(config.getTagPrefix() + TAG, config.header() + String.valueOf(e), e);
        }
    }

    public static void printStackTrace(Throwable e) {
        error(e);
    }

    public static void logError(Throwable e) {
        error(e);
    }

    public static void logException(Throwable e) {
        error(e);
    }
}
