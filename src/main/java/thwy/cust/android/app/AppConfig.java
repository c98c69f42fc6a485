/*
 * Holds app-wide constants: request and result codes, device-type and bill-type codes, the WeChat
 * credentials read from string resources, a 10-second network timeout, and folder paths under
 * TwCust/ on external storage. The WeChat fields are filled when the class first loads, through
 * App.getInstance(), so AppConfig must not be touched before App.onCreate has set that instance.
 * Each directory getter creates its folder, with any missing parents, when it does not exist yet,
 * and then returns the path with a trailing slash, ready for a file name to be appended.
 */
package thwy.cust.android.app;

import android.os.Environment;

import java.io.File;

import thwy.cust.android.R;

/**
 * 系统常量配置
 *
 */
public class AppConfig {

    /** 跳转到本地相册 */
    public static final int REQUEST_ALBUM = 0x01;
    /** 跳转到拍照，保存到本地相册 */
    public static final int REQUEST_CAMERA = 0x02;
    /** 跳转到裁剪 */
    public static final int REQUEST_CROP = 0x03;
    /** 成功 */
    public static final int RESULT_SUCCESS = 0x04;
    /** 失败 */
    public static final int RESULT_FAILURE = 0x05;
    /** 异常 */
    public static final int RESULT_ERROR = 0x06;
    /** Token无效 */
    public static final int RESULT_TOKEN_INVALID = 0x07;
    /** 跳转到智锁蓝牙扫描页面 */
    public static final int REQUEST_LOCK_SCAN = 3023;

    /** Android 手机操作系统 */
    public static final int DEVICE_ANDROID = 1;
    /** iOS 手机操作系统 */
    public static final int DEVICE_IOS = 2;
    /** Android Pad 平板操作系统 */
    public static final int DEVICE_ANDROID_PAD = 3;
    /** IOS Pad 平板操作系统 */
    public static final int DEVICE_IOS_PAD = 49;
    /** Android TV 操作系统 */
    public static final int DEVICE_ANDROID_TV = 4;
    /** 设备类型 5 */
    public static final int DEVICE_TYPE_FIVE = 5;
    /** 设备类型 6 */
    public static final int DEVICE_TYPE_SIX = 6;
    /** 设备类型 7 */
    public static final int DEVICE_TYPE_SEVEN = 7;

    /** 票据类型 发票 */
    public static final int BILL_TYPE_INVOICE = 7;
    /** 票据类型 分销收款 */
    public static final int BILL_TYPE_DISTRIBUTION = 12;

    /** 微信APPID */
    private static final String WChatAppId = App.getInstance().getString(R.string.WChatAPPID);

    /** 微信AppSecret */
    private static final String WChatAppSecret = App.getInstance().getString(R.string.WChatAppSecret);

    /** 网络连接超时时间 */
    private static final long timeoutSeconds = 10;

    /** 扩展卡的根目录 */
    private static final String externalRootDir = Environment.getExternalStorageDirectory() + "/TwCust/";

    /** 本地文件的缓存路径 */
    private static final String fileDir = externalRootDir + "File/";

    /** 用于图片的缓存 */
    private static final String cacheDir = externalRootDir + "Cache/";

    /** 用于补丁的缓存 */
    private static final String patchDir = externalRootDir + "Apatch/";

    /** 数据库缓存文件目录 */
    private static final String databaseDir = externalRootDir + "Database/";

    /**
     * Returns the string read once at class load; a later change of locale or resources does not
     * change it.
     */
    public static String getWChatAppId() {
        return WChatAppId;
    }

    public static String getWChatAppSecret() {
        return WChatAppSecret;
    }

    /**
     * 设置并返回图片的缓存目录
     */
    public static String getCacheDir() {
        // For example, with external storage at /storage/emulated/0 this path is
        // /storage/emulated/0/TwCust/Cache/.
        File file = new File(cacheDir);
        if (!file.exists()) {
            // The boolean from mkdirs is not checked, so the path is returned whether or not the
            // folder could be made; the other directory getters behave the same way.
            file.mkdirs();
        }

        return cacheDir;
    }

    /**
     * 设置并返回数据库文件的缓存目录
     */
    public static String getDatabaseDir() {
        File file = new File(databaseDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return databaseDir;
    }

    /**
     * 设置并返回扩展卡的根目录
     */
    public static String getRootDir() {
        // The other getters do not need this root made first, because mkdirs also creates missing
        // parent folders.
        File file = new File(externalRootDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        return externalRootDir;
    }

    /**
     * 设置并返回补丁文件的缓存目录
     */
    public static String getPatchDir() {
        File file = new File(patchDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return patchDir;
    }


    /**
     * 设置并返回文件的缓存目录
     */
    public static String getFileDir() {
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return fileDir;
    }

    /**
     * 返回网络连接超时时间
     */
    public static long getTimeout() {
        // A bare count of seconds (10); the unit does not travel with the value, so each caller
        // applies it.
        return timeoutSeconds;
    }
}
