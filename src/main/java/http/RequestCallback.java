package http;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * What a screen does with one server request (BaseActivity.addRequest). The server answers with
 * the envelope {"Result": true|false, "data": ...}: onSuccess gets the body as it came, and by
 * default reads the envelope and hands Result and data to the onResult/onResponse forms. A failed
 * request (no answer, or an HTTP error) goes to onError/onFailure instead. onStart comes first;
 * onFinish/onFinished/onComplete come last, whether the request succeeded or failed.
 *
 * Every hook is empty here, so a screen overrides only the forms it uses. The type parameter
 * names what the request answers with; the service calls answer String.
 */
public abstract class RequestCallback<T> {

    private static final String NET_ERROR = "网络错误，请检查网络连接";

    /**
     * Called by the request's subscribe consumer, before the request is sent.
     */
    public void dispatchStart() {
        onStart();
    }

    /**
     * Called by the request's success consumer with the response body, which is a String.
     */
    public void onSuccess(Object body) {
        onSuccess((String) body);
    }

    /**
     * Called by the request's error consumer when the request failed; the request ends here.
     */
    public void onError(Throwable e) {
        fail(e);
        end();
    }

    /**
     * Called by the request's complete action after the body was delivered.
     */
    public void dispatchComplete() {
        end();
    }

    protected void onStart() {
    }

    /**
     * The body as the server sent it. Reads the envelope: data is the value of "data" (JSON text
     * for an object or array, the text itself for a string), or "" when there is none.
     */
    protected void onSuccess(String body) {
        onResponse(body);
        JSONObject envelope;
        try {
            envelope = new JSONObject(body);
        } catch (JSONException e) {
            fail(e);
            return;
        }
        boolean success = envelope.optBoolean("Result");
        Object data = envelope.opt("data");
        if (data == null || data == JSONObject.NULL) {
            data = "";
        }
        String text = data.toString();
        onResult(success, data);
        onResult(success, text);
        onResult(success, data, 0);
        onResponse(success, data);
        onResponse(success, text);
        onResponse(success, data, 0);
        onResponse(success ? 200 : 500, text, data);
        onStringResult(success, text);
    }

    protected void onResponse(String body) {
    }

    protected void onResult(boolean success, Object data) {
    }

    protected void onResult(boolean success, String data) {
    }

    protected void onResult(boolean success, Object data, int tag) {
    }

    protected void onResponse(boolean success, Object data) {
    }

    protected void onResponse(boolean success, String data) {
    }

    protected void onResponse(boolean success, Object data, int tag) {
    }

    /**
     * status is 200 when Result is true; message is data's text.
     */
    protected void onResponse(int status, String message, Object data) {
    }

    protected void onStringResult(boolean success, String data) {
    }

    /**
     * networkError is true when no answer came (an IOException); msg is always set.
     */
    protected void onError(Throwable e, boolean networkError, String msg) {
    }

    protected void onFailure(Throwable e, boolean networkError, String msg) {
    }

    protected void onFinish() {
    }

    protected void onFinished() {
    }

    protected void onComplete() {
    }

    private void fail(Throwable e) {
        boolean networkError = e instanceof IOException;
        String msg = networkError ? NET_ERROR : String.valueOf(e.getMessage());
        onError(e, networkError, msg);
        onFailure(e, networkError, msg);
    }

    private void end() {
        onFinish();
        onFinished();
        onComplete();
    }
}
