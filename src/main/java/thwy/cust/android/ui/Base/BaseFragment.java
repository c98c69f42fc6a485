/*
 * Gives every fragment the BaseView calls its presenter uses, doing the thread hops with RxJava:
 * work moves to io or new threads, and results are observed on the main thread. Disposables that
 * must end with the fragment go into subscription, which onDestroy disposes. The toast, run and
 * requestPermission subscriptions are not added to it, so they outlive the fragment. Calls that
 * need a host activity check getActivity first, and on a detached fragment they do nothing or
 * answer false.
 */
package thwy.cust.android.ui.Base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import http.RequestCallback;

import permissions.PermissionRequester;

/**
 * Base for the fragments, the counterpart of BaseActivity. The progress overlay and the status
 * bar belong to the host activity, so those calls go to it when it is a BaseActivity; requests
 * added with addRequest are held in subscription and dropped in onDestroy.
 */
public class BaseFragment extends Fragment implements BaseView {

    /**
     * Disposed once, in onDestroy. A CompositeDisposable that is already disposed disposes
     * anything added later at once, so a request or delay started after onDestroy never runs its
     * callbacks.
     */
    public final CompositeDisposable subscription = new CompositeDisposable();

    /**
     * Set by a fragment once its views are ready for loading.
     */
    protected boolean prepared;

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    @SuppressLint("CheckResult")
    @Override
    public void showMsg(String msg) {
        // The toast uses the application context, so it still shows if the fragment is detached
        // before the main thread gets to it.
        Context context = getContext();
        // A detached fragment has no context, so the message is dropped.
        if (context == null)
            return;
        final Context appContext = context.getApplicationContext();
        Flowable.just(msg)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) message -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * The overlay is the host activity's; a fragment in another activity, or not attached, shows
     * none.
     */
    @Override
    public void setProgressVisible(boolean shown) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            ((BaseView) activity).setProgressVisible(shown);
        }
    }

    /**
     * Styles the host activity's status bar, see BaseActivity.initStatusBar(boolean).
     */
    public void initStatusBar(boolean isLight) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).initStatusBar(isLight);
        }
    }

    /**
     * Each request is added to subscription so that the dispose in onDestroy covers it.
     */
    public void addRequest(Observable<String> apiObservable, final RequestCallback requestCallback) {
        // subscribeOn(io) runs the request off the main thread, and observeOn delivers success,
        // error and completion on the main thread. The subscribe consumer fires on the calling
        // thread as the subscription is made, so dispatchStart comes before anything else.
        subscription.add(apiObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RequestSuccessConsumer.create(requestCallback), RequestErrorConsumer.create(requestCallback), RequestCompleteAction.create(requestCallback),
                        RequestSubscribeConsumer.create(requestCallback)));
    }

    /**
     * The same as addRequest.
     */
    public void request(Observable<String> apiObservable, final RequestCallback requestCallback) {
        addRequest(apiObservable, requestCallback);
    }

    @SuppressLint("CheckResult")
    @Override
    public void run(Runnable r) {
        // Each call gets its own new thread. The call is not added to subscription, so the
        // runnable still runs after the fragment is destroyed.
        Flowable.just(r)
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable runnable) {
                        runnable.run();
                    }
                });
    }

    /**
     * Runs r on the main thread after timeMillis, unless the fragment is destroyed first.
     */
    @Override
    public void postDelayed(Runnable r, long timeMillis) {
        // Flowable.timer waits on RxJava's computation scheduler. Disposing subscription in
        // onDestroy cancels a wait that has not yet fired.
        subscription.add(Flowable.timer(timeMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long l) {
                        r.run();
                    }
                }));
    }

    /**
     * Asks through the host activity; a fragment that is not attached gets false.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestPermission(@NonNull String permission, Consumer<Boolean> callback) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // accept may throw a checked exception, so it is caught and printed here; the callback
            // runs synchronously on the current thread.
            try {
                callback.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        new PermissionRequester(activity).request(permission).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    @Override
    public boolean hasPermission(@NonNull String permission) {
        FragmentActivity activity = getActivity();
        // Reads the current grant without asking the user; a detached fragment gets false.
        return activity != null && new PermissionRequester(activity).isGranted(permission);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the fragment's own teardown comes first, then every
        // pending request and delay in subscription is ended.
        subscription.dispose();
    }
}
