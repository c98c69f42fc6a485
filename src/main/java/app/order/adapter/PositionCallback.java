/*
 * Declares a callback that delivers a single int position.
 */
package app.order.adapter;

public interface PositionCallback {
    void onPosition(int p);
}
