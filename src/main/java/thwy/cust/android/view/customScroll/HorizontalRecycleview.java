/*
 * Works in dispatchTouchEvent, which runs before any of this view's own touch handling. It relies
 * on requestDisallowInterceptTouchEvent, which the framework passes up through every ancestor.
 */
package thwy.cust.android.view.customScroll;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A RecyclerView for horizontal lists placed inside vertically scrolling parents (a
 * CustomScrollview inside a refresh layout). While a drag is mostly horizontal it keeps the
 * parents from taking the gesture; once it turns out mostly vertical it lets them have it.
 */
public class HorizontalRecycleview extends RecyclerView {

    /**
     * Pixels a finger must move before a drag counts as vertical.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public HorizontalRecycleview(Context context) {
        this(context, null);
    }

    public HorizontalRecycleview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecycleview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claims the gesture from the start, so no parent can intercept before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a slop of 8: moving 40 down and 10 across releases the parents,
                // which may then intercept and cancel this view's gesture.
                if (dy > touchSlop && dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the parents so the next gesture starts with interception allowed again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
