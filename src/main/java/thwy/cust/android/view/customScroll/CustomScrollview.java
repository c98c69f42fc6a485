/*
 * Only the interception decision is changed; the scrolling itself is left to ScrollView.
 */
package thwy.cust.android.view.customScroll;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A ScrollView that takes over a drag only when it is mostly vertical, so horizontal lists and
 * banners inside it keep their sideways swipes.
 */
public class CustomScrollview extends ScrollView {

    /**
     * Distance in pixels a finger must move before the drag counts as sideways.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public CustomScrollview(Context context) {
        this(context, null);
    }

    public CustomScrollview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the origin for every later move; ScrollView still sees the
                // down event through the super call below.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a slop of 8: moving 30 across and 10 down returns false, so the
                // child keeps the gesture. Once ScrollView has intercepted, it is not asked again
                // for that gesture.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
