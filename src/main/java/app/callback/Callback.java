/*
 * Declares three no-argument hooks that carry no result or error data.
 */
package app.callback;

public interface Callback {

    void onPrepare();

    void onSuccess();

    void onFinish();
}
