/*
 * Turns xUtils' JSON callback into three hooks that subclasses override: onSuccess, onFailure and
 * onFinish. Every outcome, whether an answer, an error or a cancellation, ends in onFinish through
 * onFinished.
 */
package callback;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

import java.io.IOException;

/**
 * What a caller does with one xUtils request to the app's server (HttpManager.execute/send). The
 * server answers with the envelope {"Result": true|false, "data": ...}; xUtils hands it over as a
 * JSONObject, and this class reads it:
 * <ul>
 * <li>Result true: onSuccess(data), data being the "data" text (JSON text for an object or an
 * array, "" when there is none);</li>
 * <li>Result false: onFailure with the "data" text (the server's message);</li>
 * <li>no answer, an HTTP error or an answer that is no envelope: onFailure with a message;</li>
 * <li>last, in every case: onFinish.</li>
 * </ul>
 * T is the text type the caller reads data as (String). It can't be left unbounded: xUtils'
 * onSuccess(JSONObject) already takes onSuccess(Object)'s erasure.
 */
public abstract class ResultObserver<T extends CharSequence> implements Callback.CommonCallback<JSONObject> {

    private static final String NET_ERROR = "网络错误，请检查网络连接";

    @Override
    public void onSuccess(JSONObject envelope) {
        // optBoolean returns false when Result is missing or can't be read as a boolean, so such
        // an answer counts as a failure.
        boolean success = envelope.optBoolean("Result");
        Object data = envelope.opt("data");
        // A missing key and a JSON null (JSONObject.NULL) both become "". This means onSuccess and
        // onFailure never get null or the text "null".
        String text = data == null || data == JSONObject.NULL ? "" : data.toString();
        if (!success) {
            onFailure(text);
            return;
        }
        onSuccess(asData(text));
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Network and HTTP failures always show the fixed network message rather than the
        // exception's text.
        if (ex instanceof HttpException || ex instanceof IOException) {
            onFailure(NET_ERROR);
        } else {
            // Any other error passes its own message on, or the fixed message when it has none.
            onFailure(ex == null || ex.getMessage() == null ? NET_ERROR : ex.getMessage());
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        onFinish();
    }

    /**
     * The server accepted the request; data is its "data" part.
     */
    protected void onSuccess(T data) {
    }

    /**
     * The request failed; msg says why (the server's own message when it answered Result false).
     */
    protected void onFailure(String msg) {
    }

    /**
     * Comes last, whether the request succeeded, failed or was cancelled.
     */
    protected void onFinish() {
    }

    @SuppressWarnings("unchecked")
    private T asData(String text) {
        // T is String or CharSequence, both of which the text is.
        return (T) text;
    }
}
