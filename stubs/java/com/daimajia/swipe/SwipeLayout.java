package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for com.daimajia.swipe.SwipeLayout (com.daimajia.swipe:library, AndroidSwipeLayout),
 * which no registry serves: a row whose last child (the surface) lies over the others (the
 * bottom view, e.g. a delete button at the right edge). Dragging the surface to the left uncovers
 * the bottom view; let go past half its width and the row opens, else it closes. Only the members
 * the app calls are here: the listener, getSurfaceView, open and close.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private static final long ANIMATION_MS = 150;

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private Status status = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub reads none of the library's XML attributes, such as drag edge and show mode.
        // The surface therefore only ever slides left, over a bottom view laid at the right edge.
        // The library lets the drag edge be chosen.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The top-most child, the part of the row that slides.
     */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * The child under the surface, uncovered when the row opens.
     */
    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public Status getOpenStatus() {
        return status;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveTo(-openDistance(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveTo(0, smooth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bottom view sits at the right edge, under the surface.
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            bottomView.layout(right - left - width, bottomView.getTop(), right - left, bottomView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = surfaceOffset();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = surfaceOffset();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    if (status == Status.Close) {
                        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartOpen(this);
                    } else if (status == Status.Open) {
                        for (SwipeListener l : new ArrayList<>(listeners)) l.onStartClose(this);
                    }
                    status = Status.Middle;
                    float offset = Math.max(-openDistance(), Math.min(0, startOffset + dx));
                    setSurfaceOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // This stub always passes a velocity of 0, 0. The library gives listeners the
                    // actual release velocity of the drag.
                    for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, 0, 0);
                    // Only the position decides here. The library also weighs the release
                    // velocity, so there a quick fling opens or closes the row whatever the
                    // distance.
                    if (-surfaceOffset() > openDistance() / 2f) {
                        open();
                    } else {
                        close();
                    }
                    dragging = false;
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int openDistance() {
        View bottomView = getBottomView();
        return bottomView == null ? 0 : bottomView.getWidth();
    }

    private float surfaceOffset() {
        View surface = getSurfaceView();
        return surface == null ? 0 : surface.getTranslationX();
    }

    private void setSurfaceOffset(float offset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(offset);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, (int) offset, 0);
    }

    private void moveTo(final float offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        final boolean opening = offset != 0;
        if (status != Status.Middle) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (opening) l.onStartOpen(this);
                else l.onStartClose(this);
            }
        }
        Runnable end = new Runnable() {
            @Override
            public void run() {
                status = opening ? Status.Open : Status.Close;
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    if (opening) l.onOpen(SwipeLayout.this);
                    else l.onClose(SwipeLayout.this);
                }
            }
        };
        if (smooth) {
            surface.animate().translationX(offset).setDuration(ANIMATION_MS).withEndAction(end).start();
        } else {
            surface.setTranslationX(offset);
            end.run();
        }
    }
}
