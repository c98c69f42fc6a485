/*
 * Opening a row means scrolling this ViewGroup horizontally. The children are laid side by side
 * from x 0, and scrollX runs from 0 (closed) to getMenuWidth (fully open), pushing the content off
 * to the left and bringing the menu in. dragTo jumps within that range, and smoothTo animates
 * there with the ValueAnimator kept in settle. Both cancel a running animation first, so only one
 * thing writes scrollX at a time. The nested listener keeps the gesture state and the open row for
 * one RecyclerView and calls the same two methods that SliderView uses.
 */
package thwy.cust.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that can be swiped left to show buttons behind it. The first child is the row's
 * content and fills the row; the other children (the menu, e.g. a delete button) sit to its right
 * and slide into view with it. The swiping is done by an OnSwipeItemTouchListener added to the
 * RecyclerView that holds the rows.
 */
public class SwipeItemLayout extends ViewGroup {

    private static final long SETTLE_MS = 200;

    /**
     * The animation in flight, or null when none is running.
     */
    private ValueAnimator settle;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        if (content == null) {
            // With no children the row is zero-sized, unless the spec requires a size.
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        // The first pass finds the content's natural size, which the row then adopts.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Measured again at exactly the row's size, so that the content fills it.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Menu children keep their own width and take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // With padding 0, getChildMeasureSpec gives each menu child its layout width (for
            // example a fixed 80 dp) within the row's width spec.
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The layout runs from x 0 and ignores l and t, since child positions are relative to this
        // view. Each menu child starts at the previous child's right edge, beyond the visible
        // width, so only scrolling shows it.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The height comes from measuring, which made it the row's height for every child.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /** Total width of the menu children, the farthest the row can be swiped. */
    int getMenuWidth() {
        // Uses measured widths, so the result is 0 before the first measure. GONE children are
        // skipped, just as onLayout skips them.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getMeasuredWidth();
            }
        }
        return width;
    }

    void dragTo(int offset) {
        cancelSettle();
        // Clamped: an offset of -20 becomes 0, and 500 with a 240 px menu becomes 240.
        scrollTo(Math.max(0, Math.min(offset, getMenuWidth())), 0);
    }

    void smoothTo(int offset) {
        cancelSettle();
        // Starts from the current scroll, so an interrupted drag or animation carries on from
        // where it stopped.
        settle = ValueAnimator.ofInt(getScrollX(), offset);
        settle.setDuration(SETTLE_MS);
        settle.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        settle.start();
    }

    private void cancelSettle() {
        if (settle != null) {
            settle.cancel();
            settle = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled and reset, so a recycled row attaches again closed.
        cancelSettle();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Swipes the SwipeItemLayout rows of a RecyclerView: a mostly horizontal drag on a row moves
     * it, and on release it opens fully if more than half its menu shows, else closes. Only one
     * row stays open; touching anywhere else first closes it.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        /**
         * The row under the current down, or null when there is none or it is not a
         * SwipeItemLayout.
         */
        private SwipeItemLayout touched;
        /**
         * The row left open, which the next down elsewhere closes.
         */
        private SwipeItemLayout open;
        private float downX;
        private float downY;
        private int startOffset;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // Returning true sends the rest of the gesture to onTouchEvent, which ignores
                    // it because dragging is false. So the whole gesture is swallowed: no click
                    // and no scroll.
                    if (open != null && open != touched) {
                        // A touch outside the open row only closes it.
                        open.smoothTo(0);
                        open = null;
                        touched = null;
                        return true;
                    }
                    if (touched != null) {
                        // If the touched row is the open one, the drag starts from its open
                        // offset.
                        startOffset = touched.getScrollX();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Needs a swipeable row: with a slop of 24, dx -30 and dy 10 start a drag.
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Keeps the RecyclerView's own parents from taking the gesture while the
                        // row is dragged.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touched == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left opens the row: from offset 240, a finger 50 px to the right
                    // gives 190.
                    touched.dragTo(startOffset - (int) (e.getX() - downX));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The same rule as SliderView: open fully when more than half of the menu
                    // shows, otherwise close.
                    boolean opens = touched.getScrollX() > touched.getMenuWidth() / 2;
                    touched.smoothTo(opens ? touched.getMenuWidth() : 0);
                    // Remembered, so that a later down on another row closes this one first.
                    open = opens ? touched : null;
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
