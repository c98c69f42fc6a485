/*
 * Wraps xUtils as one shared instance. Config.init(app) must run before any request or task,
 * because x.http() and x.task() depend on it. Requests go out with their own method and report to
 * the callback. Runnables are posted to the main thread or run in the background. inject fills
 * annotated view-holder fields through reflection.
 */
package http;

import android.app.Application;
import android.view.View;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.lang.reflect.Field;

import binding.ViewIdBinding;

/**
 * One entry to xUtils for the app: its set-up (Config), its HTTP requests, its task threads, and
 * filling view holders whose fields carry @ViewIdBinding.
 */
public class HttpManager {

    /**
     * Created eagerly at class load; http(), view() and getInstance() all return this same object.
     */
    private static final HttpManager INSTANCE = new HttpManager();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public static HttpManager http() {
        return INSTANCE;
    }

    public static HttpManager view() {
        return INSTANCE;
    }

    /**
     * Global set-up, done once by the application.
     */
    public static class Config {
        public static void init(Application app) {
            x.Ext.init(app);
        }

        public static void setDebug(boolean debug) {
            x.Ext.setDebug(debug);
        }
    }

    /**
     * Sends the request with its own method (GET when it names none); the callback is called on
     * the main thread. The result cancels the request.
     */
    public <T> Callback.Cancelable execute(RequestParams params, Callback.CommonCallback<T> callback) {
        // RequestParams with no method set go out as GET.
        HttpMethod method = params.getMethod() == null ? HttpMethod.GET : params.getMethod();
        return x.http().request(method, params, callback);
    }

    public <T> Callback.Cancelable send(RequestParams params, Callback.CommonCallback<T> callback) {
        return execute(params, callback);
    }

    /**
     * Runs r on the main thread.
     */
    public void execute(Runnable r) {
        runOnMainThread(r);
    }

    public void runOnMainThread(Runnable r) {
        // Posts r to the main thread's queue, so it runs later even when called from the main
        // thread.
        x.task().post(r);
    }

    public void runInBackground(Runnable r) {
        // Hands r to xUtils' background task runner.
        x.task().run(r);
    }

    /**
     * Runs r on the main thread after timeMillis.
     */
    public void postDelayed(Runnable r, long timeMillis) {
        x.task().postDelayed(r, timeMillis);
    }

    /**
     * Sets each field of holder (and of its superclasses) marked @ViewIdBinding to the view with
     * that id found under root.
     */
    public void inject(Object holder, View root) {
        // Starts at the holder's own class and climbs, so inherited annotated fields are filled
        // too. It stops before Object, whose fields are never scanned.
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewIdBinding binding = field.getAnnotation(ViewIdBinding.class);
                if (binding == null) {
                    continue;
                }
                // Lets private fields be set.
                field.setAccessible(true);
                try {
                    // An id not found under root sets the field to null, since findViewById
                    // returns null.
                    field.set(holder, root.findViewById(binding.value()));
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked, as setAccessible was already called on the field.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Same as inject.
     */
    public void bind(Object holder, View root) {
        inject(holder, root);
    }
}
