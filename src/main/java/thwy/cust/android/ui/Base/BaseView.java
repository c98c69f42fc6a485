/*
 * The view side of every presenter: messages, the progress overlay, thread hops and permissions.
 * BaseActivity implements it, and so does BaseFragment, which forwards the overlay to its host.
 */
package thwy.cust.android.ui.Base;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;

/**
 * What every screen offers its presenter (BaseActivity implements it).
 */
public interface BaseView {
    /**
     * Shows msg as a toast, from any thread.
     */
    void showMsg(String msg);

    /**
     * Shows or hides the screen's progress overlay, from any thread.
     */
    void setProgressVisible(boolean shown);

    /**
     * Runs r on a background thread.
     */
    void run(Runnable r);

    /**
     * Runs r on the main thread after timeMillis.
     */
    void postDelayed(Runnable r, long timeMillis);

    /**
     * Asks for permission if needed; callback gets whether it is granted, on the main thread.
     */
    void requestPermission(@NonNull String permission, Consumer<Boolean> callback);

    /**
     * Only reports the current grant; unlike requestPermission, it never asks the user.
     */
    boolean hasPermission(@NonNull String permission);
}
