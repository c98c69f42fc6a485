/*
 * The constructor adds the delete holder as a child. setContentView inserts the content at index
 * 0, so SwipeItemLayout treats it as the row and the holder as the menu. A down in either touch
 * method records the start with startDrag. checkDrag turns the gesture into a drag once a move
 * passes the touch slop and is mostly horizontal; onTouchEvent then scrolls with dragTo, and on
 * release either settles the row or treats the gesture as a tap. downX, startOffset and dragging
 * are shared by both methods.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import thwy.cust.android.R;

/**
 * A list row that the user swipes left to show a delete button. setContentView gives it the
 * row's content; the button sits behind it in a holder with id del_holder, for the caller to set
 * a click listener on. It handles its own swipes, so it works in any ListView: a tap that is not
 * a swipe closes an open row or else counts as a click on the list item.
 */
public class SliderView extends SwipeItemLayout {

    private static final int HOLDER_WIDTH_DP = 80;

    /**
     * Scaled touch slop in pixels; the finger must move farther than this before a drag starts.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Scroll offset when the finger went down; the drag adds the finger's travel to it.
     */
    private int startOffset;
    private boolean dragging;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        FrameLayout holder = new FrameLayout(context);
        // The id lets the caller find the holder with findViewById(R.id.del_holder) to set its
        // click listener.
        holder.setId(R.id.del_holder);
        holder.setBackgroundColor(0xFFF23030);
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setTextColor(0xFFFFFFFF);
        holder.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int holderWidth = (int) (HOLDER_WIDTH_DP * getResources().getDisplayMetrics().density);
        // 80 dp wide; this width is what getMenuWidth returns, and so the farthest the row can
        // swipe.
        addView(holder, new ViewGroup.LayoutParams(holderWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts view in front of the delete holder as the row's content. */
    public void setContentView(View view) {
        // Index 0 makes this the content child, which SwipeItemLayout sizes to fill the row.
        addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Closes the row, hiding the delete button. */
    public void shrink() {
        if (getScrollX() != 0) {
            smoothTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is not intercepted, so children can still get taps; the start is
                // recorded in case a later move becomes a drag.
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true once dragging takes the rest of the gesture from the children.
                return checkDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                // Claiming the down keeps the rest of the gesture coming here when no child took
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) {
                    // Moving the finger left raises the scroll: from offset 0, a finger 30 px to
                    // the left gives dragTo(30), which is clamped to between 0 and the menu width.
                    dragTo(startOffset - (int) (ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settle();
                } else if (getScrollX() != 0) {
                    smoothTo(0);
                } else {
                    // The row takes the whole gesture, so the ListView does not see the tap as an
                    // item click; this performs one for it.
                    clickListItem();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel that was not a drag leaves the row where it is.
                if (dragging) {
                    settle();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        startOffset = getScrollX();
        dragging = false;
    }

    /** True once the gesture is a horizontal drag; the list is then kept from scrolling. */
    private boolean checkDrag(MotionEvent ev) {
        if (!dragging) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            // With a slop of 24, a move of 30 right and 10 down starts a drag; 30 right and 40
            // down does not, and the list can scroll instead.
            if (dx > touchSlop && dx > dy) {
                dragging = true;
                // Asks the list not to intercept the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    private void settle() {
        dragging = false;
        // More than half of the menu showing opens the row fully: with a 240 px menu, a scroll of
        // 130 opens it and 120 closes it.
        smoothTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
    }

    private void clickListItem() {
        ViewParent parent = getParent();
        if (parent instanceof AbsListView) {
            AbsListView list = (AbsListView) parent;
            // INVALID_POSITION when this row is not currently a child of the list; the click is
            // then dropped.
            int position = list.getPositionForView(this);
            if (position != AbsListView.INVALID_POSITION) {
                list.performItemClick(this, position, list.getItemIdAtPosition(position));
            }
        }
    }
}
