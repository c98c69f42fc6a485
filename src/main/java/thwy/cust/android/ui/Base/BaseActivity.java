/*
 * Base activity that implements BaseView. It adds a progress overlay, toasts, thread helpers,
 * permission checks, status-bar styling, RxJava request handling, WeChat and JShare sharing,
 * door-error texts and a call dialog. onCreate registers a WeChat API object, and onDestroy
 * unregisters it. The setContentView overrides capture the decor view and add the overlay, so
 * setProgressVisible does nothing until a content view has been set. addRequest and postDelayed
 * put their Disposables into the shared subscription, which onDestroy disposes, so pending
 * responses and timers stop with the activity. showMsg, setProgressVisible and post switch to the
 * main thread, so callers on any thread can use them.
 */
package thwy.cust.android.ui.Base;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.terminus.lock.library.Response;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import http.RequestCallback;

import permissions.PermissionRequester;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.view.AndroidWorkaround;

public class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Stays null until initProgressView inflates it. setProgressVisible returns early while it is
     * null.
     */
    protected View progressView;
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // The decor view is used as the host, so the overlay covers the whole window and not just
        // the content area.
        viewGroup = (ViewGroup) getWindow().getDecorView();
        initProgressView();
    }
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewGroup = (ViewGroup) getWindow().getDecorView();
        initProgressView();
    }

    public ViewGroup viewGroup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册应用到微信
        mWxApi = WXAPIFactory.createWXAPI(this, getString(R.string.WChatAPPID), true);
        mWxApi.registerApp(getString(R.string.WChatAPPID));
        // The navigation-bar workaround is applied to the content frame only on devices that
        // report a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)){
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void showMsg(String msg) {
        // Observing on the main thread lets background threads call showMsg safely. The
        // application context is used, so the toast does not depend on this activity staying
        // alive.
        Flowable.just(msg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) message -> Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show());
    }
    /**
     * @param permission {@link android.Manifest.permission}
     */
    public boolean checkPermission(@NonNull String permission) {
        return new PermissionRequester(this).isGranted(permission);
    }

    protected void initProgressView() {
        // Falls back to the root of the content view if viewGroup has not been set.
        if (viewGroup == null) {
            viewGroup = (ViewGroup) findViewById(android.R.id.content).getRootView();
        }
        // Both setContentView overloads call this method. The null check keeps a second
        // setContentView from adding a second overlay.
        if (progressView == null) {
            // The view is inflated without attaching it and then added at the end, so it is drawn
            // above everything else in the decor view.
            progressView = getLayoutInflater().inflate(R.layout.layout_progress_new, viewGroup, false);
            // The empty listener consumes taps, so the views underneath cannot be pressed while
            // the overlay is showing.
            progressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击拦截
                }
            });
            // Starts hidden. The hide is applied on a later main-thread pass, after the overlay
            // has been added.
            setProgressVisible(false);
            viewGroup.addView(progressView);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setProgressVisible(final boolean shown) {
        Flowable.just(shown)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean shown) {
                        if (progressView == null)
                            return;

                        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
                        // Visibility changes at once, and then the alpha fades over the platform's
                        // short animation time. The animator keeps only one listener, so only the
                        // latest call's value is applied again when its animation ends.
                        progressView.setVisibility(shown ? View.VISIBLE : View.GONE);
                        progressView.animate().setDuration(shortAnimTime).alpha(shown ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                progressView.setVisibility(shown ? View.VISIBLE : View.GONE);
                            }
                        });
                    }
                });

    }
    public void initStatusBar(){
        initStatusBar(false);
    }

    public void initStatusBar(boolean isLight) {
        initStatusBar(isLight, false);
    }
    public void initStatusBar(boolean isLight, boolean isFullScreen) {
        Window window = getWindow();
        //去除标题栏
        if (isFullScreen) {
            // requestFeature works only before setContentView, so this overload must be called
            // before the layout is set, as AllworkActivity does.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置屏幕长亮 设置这个可以一直保持屏幕开启状态
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            if (isLight) {
                //状态栏黑色字体
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
            }
            //允许绘制状态栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //取消状态栏背景
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏背景色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
    public AppComponent getAppComponent() {
        // The cast requires that the manifest's application class is App.
        return ((App) getApplication()).getAppComponent();
    }

    /**
     * onDestroy cancels it only when it has been set and is still running.
     */
    protected org.xutils.common.Callback.Cancelable requestCallback;

    public void addRequest(Observable<String> apiObservable, final RequestCallback requestCallback) {
        // The call runs on the io scheduler and its results arrive on the main thread. The four
        // adapters route the stream's next, error, complete and subscribe events to the
        // RequestCallback.
        subscription.add(apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestSuccessConsumer.create(requestCallback), RequestErrorConsumer.create(requestCallback), RequestCompleteAction.create(requestCallback),
                        RequestSubscribeConsumer.create(requestCallback)));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("CheckResult")
    @Override
    public void run(Runnable r) {
        // Each call gets a new thread. This work is not added to subscription, so it keeps running
        // after onDestroy.
        Flowable.just(r)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) {
                        runnable.run();
                    }
                });
    }
    @SuppressLint("CheckResult")
    public void post(Runnable r) {
        // Always runs r on a later pass of the main thread, even when post is called from the main
        // thread.
        Flowable.just(r)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) {
                        runnable.run();
                    }
                });
    }
    @SuppressLint("CheckResult")
    @Override
    public void postDelayed(Runnable r, long timeMillis) {
        // For example, postDelayed(r, 500) runs r on the main thread about 500 ms later. If the
        // activity is destroyed first, the timer is disposed and r never runs.
        subscription.add(Flowable.timer(timeMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long l) {
                        r.run();
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later straight away, so a
     * request made after onDestroy is cancelled at once.
     */
    public final CompositeDisposable subscription = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestCallback!= null && !requestCallback.isCancelled())

            requestCallback.cancel();
        // Disposing here stops pending requests and delayed tasks before the WeChat registration
        // is removed.
        subscription.dispose();
        //反注册应用到微信
        mWxApi.unregisterApp();
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestPermission(@NonNull String permission, Consumer<Boolean> callback) {
        // The callback runs on the main thread with the result of the permission request.
        new PermissionRequester(this).request(permission).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    @Override
    public boolean hasPermission(@NonNull String permission) {
        return new PermissionRequester(this).isGranted(permission);
    }

    /**
     * Created in onCreate, so calling the sendReq methods before onCreate finds it null.
     */
    public IWXAPI mWxApi;
    //发送到微信
    public void sendReq(Bitmap bitmap) {
        //判断是否安装微信
        if (mWxApi.isWXAppInstalled()){
            WXImageObject wxImageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = wxImageObject;

            //构造一个req  微信分享Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction string, "img" followed by the current milliseconds, labels this
            // request; WeChat returns the transaction in its response.
            req.transaction = "img" + String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends the message to a chat session, as opposed to the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            //调用api接口发送数据到微信
            mWxApi.sendReq(req);
        }else {
            showMsg("请安装微信");
        }
    }
    public void sendReq(String webUrl,String msgTitle,Bitmap thumbImage,String msgDescribe) {
        //判断是否安装微信
        if (mWxApi.isWXAppInstalled()){
            //初始化一个WXWebpageObject对象
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = webUrl;

            WXMediaMessage msg = new WXMediaMessage(webPage);
            //用于描述该消息
            msg.title = msgTitle;
            msg.description = msgDescribe;
            // The thumbnail is scaled to 50x50. createScaledBitmap can return the input unchanged
            // when no scaling is needed, so the caller's bitmap is recycled only when a new one
            // was made, and after that the caller must not use it.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(thumbImage, 50, 50, true);

            if (thumbBitmap != thumbImage) {
                thumbImage.recycle();
            }
            msg.thumbData = BitmapUtils.toByteArray(thumbBitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            //调用api接口发送数据到微信
            mWxApi.sendReq(req);
        }else {
            showMsg("请安装微信");
        }
    }
    //发送到微信
    public void jShare(Bitmap bitmap) {
        // Shares the image only if JShare reports a valid WeChat client. The outcome is shown as a
        // toast through shareListener.
        if(JShareInterface.isClientValid(Wechat.Name)){
            ShareParams shareParams = new ShareParams();
            shareParams.setShareType(2);
            shareParams.setImageData(bitmap);
            JShareInterface.share(Wechat.Name,shareParams,shareListener);
        }else {
            showMsg("分享无效");
        }
    }
    /**
     * Each outcome becomes a toast through showMsg, which switches to the main thread on its own.
     */
    private PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showMsg("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            showMsg("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            showMsg("分享取消");
        }
    };

    /**显示错误码对应解析**/
    public void showErrorMsg(int errorCode, String errorMessage) {
        // A non-empty message always takes priority over the code. Otherwise four codes get fixed
        // texts with the code appended; for example, 2000002 shows "该钥匙已过期2000002". Any other code
        // is described by Response.getErrorDescription from the lock library.
        if (!TextUtils.isEmpty(errorMessage)){
            showMsg("开门失败，"+errorMessage);
        }else {
            switch (errorCode) {
                //蓝牙相关
                case 1000001:
                    showMsg("开门失败，该钥匙类型不支持蓝牙开门" +errorCode);
                    break;
                case 1000002:
                    showMsg("该钥匙类型不支持远程开门" +errorCode);
                    break;
                case 2000001:
                    showMsg("该钥匙不在有效期内" +errorCode);
                    break;
                case 2000002:
                    showMsg("该钥匙已过期" +errorCode);
                    break;
                default:
                    showMsg("开门失败，" + Response.getErrorDescription(this, errorCode));
            }
        }
    }
    public void callMobile(final String phoneNumber) {
        //拨打电话
        new DialogBuilder(this)
                .builder()
                .prepare()
                .setTitle("提示")
                .setMsg("拨打" + phoneNumber + "?")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", view -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    // Before opening the dialer it checks the CALL_PHONE permission. If the
                    // permission is missing, it shows a toast and the dialer does not open.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        showMsg("没有打电话权限,无法拨打");
                        return;
                    }
                    startActivity(intent);
                }).show();
    }
}
