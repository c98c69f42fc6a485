/*
 * Application subclass that, once per process in onCreate, stores itself and a database manager in
 * static fields and then sets up the app's libraries: the injection component, two HTTP layers
 * with logging, header and signing interceptors, push, the X5 web kernel, crash reporting,
 * logging, sharing, the smart-lock SDK and Picasso. Other code reaches these objects through the
 * static getters, so those getters return null until onCreate has run. attachBaseContext runs
 * before onCreate and installs MultiDex. disableHiddenApiWarning works through reflection on
 * framework internals and only logs a failure, so startup goes on.
 */
package thwy.cust.android.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import app.sign.SignInterceptor;
import com.chainstrong.httpmodel.HttpModel;
import com.chainstrong.httpmodel.utils.InterceptorUtil;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.terminus.lock.sdk.TerminusSDK;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import http.HttpManager;
import log.Logger;
import logs.LogHelper;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import thwy.cust.android.R;
import thwy.cust.android.model.DBManager;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.AppComponent;
import thwy.cust.android.ui.Base.AppComponentBuilder;
import thwy.cust.android.ui.Base.AppModule;
import thwy.cust.android.utils.OkHttpDownloader;
import thwy.cust.android.utils.AppInstallTime;

/**
 * 应用程序Application
 *
 */
public class App extends Application {
    /**
     * 获取Application实例
     */
    public static Application mApplication;

    /**
     * 获取App实例
     */
    private static App instance;

    /**
     * Built once in onCreate from an AppModule that holds this Application; getAppComponent hands
     * it out for injection elsewhere.
     */
    private AppComponent appComponent;

    /**
     * Static so any class can reach the database through getDBManager; it is built from the
     * application context, which lives as long as the process, so the lint warning about a leaked
     * context is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static DBManager dbManager;

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        // The static references are set before any library setup, so code that calls getInstance
        // or getApplication during the later calls already sees this object.
        mApplication = this;
        instance = this;
        dbManager = DBManager.getInstance(getApplicationContext());
        appComponent = AppComponentBuilder.builder().appModule(new AppModule(this)).build();
        HttpManager.Config.init(this);//全局配置
        HttpManager.Config.setDebug(true);
        HttpModel.Ext.init(this);
        HttpModel.http().addInterceptor(InterceptorUtil.LogInterceptor());
        HttpModel.http().addInterceptor(InterceptorUtil.HeaderInterceptor());
        HttpModel.http().addNetworkInterceptor(new SignInterceptor());
        HttpModel.http().setBaseUrl(CustServiceApi.serviceUrl);
        try {
            //关闭极光推送调试日志
            JPushInterface.setDebugMode(false);
            //初始化极光推送
            JPushInterface.init(getApplicationContext());
        } catch (Exception e) {
            // A failure in push setup goes to CrashReport.postCatchedException instead of
            // propagating, so the rest of onCreate still runs.
            CrashReport.postCatchedException(e);
        }
        //初始化X5内核
        QbSdk.initX5Environment(getApplicationContext(), null);

        //Bugly配置
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // The channel comes from the VERSION_TYPE string resource, while the version name and
        // package name are read at runtime through AppInstallTime, so each report carries the
        // values of the installed build.
        strategy.setAppChannel(getString(R.string.VERSION_TYPE));  //设置渠道
        strategy.setAppVersion(AppInstallTime.getVersionName(getApplicationContext()));      //App的版本
        strategy.setAppPackageName(AppInstallTime.getPackageName(getApplicationContext()));  //App的包名

        // 非开发设备
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);

        // 使用空的VmPolicy，不检测 file:// Uri 的暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        //日志设置
        LogHelper.getConfig()
                .setAllowLog(true)
                //自定义日志TAG信息
                .setTagPrefix("ThwyCust调试信息:")
                .setShowDetails(true)
                //设置格式 %d日期时间
                .setFormat("%d{HH:mm:ss:SSS} %t %c{-5}");

        //极光分享调试模式
        JShareInterface.setDebugMode(true);


        /**
         * 设置微信appid
         */

        JShareInterface.init(this, new PlatformConfig().setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET"));

        //智能门锁SDK初始化
        TerminusSDK.getInstance(this).init(true, true);

        // Called after the SDK setup and before Picasso; it cannot throw, because each of its two
        // reflective steps catches Exception.
        disableHiddenApiWarning();

        //图片缓存库 Picasso
        OkHttpClient okHttpClient = new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
        // Picasso gets its own OkHttpClient limited to HTTP/1.1, wrapped in OkHttpDownloader;
        // setSingletonInstance has to run before anything obtains the default Picasso instance, or
        // Picasso throws because a singleton already exists.
        Picasso.setSingletonInstance(new Picasso.Builder(this).downloader(new OkHttpDownloader(okHttpClient)).build());
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate, so MultiDex is installed before any class used in onCreate has to
        // be loaded from a secondary dex file.
        super.attachBaseContext(base);
        //方法数超过65535后的分包支持
        MultiDex.install(base);
    }

    /**
     * 返回注入对象
     *
     * @return 注入对象
     */
    public AppComponent getAppComponent() {
        // Null until onCreate has built it.
        return appComponent;
    }

    /**
     * 获取App实例
     */
    public static App getInstance() {
        // Same object as mApplication, but typed as App so callers can reach getAppComponent.
        return instance;
    }

    //获取数据库操作
    public static DBManager getDBManager() {
        return dbManager;
    }

    /**
     * 获取Application实例
     */
    public static Application getApplication() {
        return mApplication;
    }

    /**
     * 通过反射关闭隐藏API的警告弹窗
     */
    @SuppressLint("PrivateApi")
    private void disableHiddenApiWarning() {
        try {
            // The first block only looks up the hidden PackageParser$Package(String) constructor
            // and makes it accessible; it never invokes it.
            Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            // Each block has its own catch, so a missing class or member in the first does not
            // stop the second; errors only go to Logger.
            Logger.error(e);
        }
        try {
            // The second block gets the current ActivityThread through its static
            // currentActivityThread method, which is why invoke takes null as the receiver, and
            // then sets that object's mHiddenApiWarningShown flag to true.
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = aClass.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
