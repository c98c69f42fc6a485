package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stands for com.cjj.MaterialRefreshLayout (com.cjj.materialrefeshlayout:library), which no
 * registry serves: a pull-to-refresh and pull-to-load-more container for one content view (its
 * first child). Pulling the content down when it is scrolled to the top, past the header height,
 * shows a spinning header and calls the listener's onRefresh; with load more on, pulling up at
 * the bottom shows a footer and calls onRefreshLoadMore. The caller ends them with finishRefresh
 * and finishRefreshLoadMore. This replacement draws one kind of header, a progress spinner, with
 * or without the sun style.
 */
public class MaterialRefreshLayout extends FrameLayout {

    private static final int HEADER_HEIGHT_DP = 56;
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIMATION_MS = 200;

    private final int touchSlop;
    private final int headerHeight;
    private final ProgressBar header;
    private final ProgressBar footer;
    private View content;
    private MaterialRefreshListener refreshListener;
    private boolean refreshEnable = true;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int pullDirection;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The library's own XML attributes are not read here; attrs reaches only FrameLayout, so
        // load more must be turned on in code.
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        int size = headerHeight * 2 / 3;
        addView(header, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(footer, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Whether pulling down refreshes (on by default). */
    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    /** Whether pulling up at the bottom loads more (off by default). */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** Accepted for the API: the header looks the same in either style here. */
    public void setSunStyle(boolean sunStyle) {
    }

    /** Shows the refreshing header and calls onRefresh, as if the user had pulled. */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        startRefresh();
    }

    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.setVisibility(GONE);
        moveContent(0);
        if (refreshListener != null) {
            refreshListener.onfinish();
        }
    }

    public void finishRefreshLoadMore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        footer.setVisibility(GONE);
        moveContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pullDirection = pullDirectionFor(ev.getY() - downY);
                return pullDirection != 0;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loadingMore) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch; keep it to see the pull.
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    pullDirection = pullDirectionFor(dy);
                }
                float offset = dy * DRAG_RATE;
                if (pullDirection > 0) {
                    content.setTranslationY(Math.max(0, Math.min(offset, headerHeight * 2)));
                } else if (pullDirection < 0) {
                    content.setTranslationY(Math.min(0, Math.max(offset, -headerHeight * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean farEnough = Math.abs(dy * DRAG_RATE) >= headerHeight
                        && ev.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = pullDirection;
                pullDirection = 0;
                if (farEnough && direction > 0) {
                    startRefresh();
                } else if (farEnough && direction < 0) {
                    startLoadMore();
                } else {
                    moveContent(0);
                }
                return true;
        }
        return true;
    }

    /** 1 for a pull down at the top that may refresh, -1 for a pull up that may load more, else 0. */
    private int pullDirectionFor(float dy) {
        if (dy > touchSlop && refreshEnable && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        moveContent(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        moveContent(-headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefreshLoadMore(this);
        }
    }

    private void moveContent(float translationY) {
        if (content != null) {
            content.animate().translationY(translationY).setDuration(ANIMATION_MS).start();
        }
    }
}
