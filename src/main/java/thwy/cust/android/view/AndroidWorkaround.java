/*
 * On each layout pass, the content view's height is set to the bottom edge of the window's visible
 * frame. assistActivity attaches a global-layout listener that calls resizeContent. The listener
 * keeps the instance alive, so callers need not hold on to it. checkDeviceHasNavigationBar is a
 * separate static check that callers may run first.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a screen's content above an on-screen navigation bar: the content view's height follows
 * the visible part of the window.
 */
public class AndroidWorkaround {

    private final View content;
    /**
     * Read once, when the view is attached, so the content view must already have layout params at
     * that point; resizeContent writes its heights into this same object.
     */
    private final ViewGroup.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first pass whose frame bottom is non-zero always applies a height.
     */
    private int usableHeightPrevious;

    private AndroidWorkaround(View content) {
        this.content = content;
        this.layoutParams = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeContent);
    }

    public static void assistActivity(View content) {
        new AndroidWorkaround(content);
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no such boolean, and that case is read
        // as no navigation bar.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    private void resizeContent() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // The frame's bottom edge is used rather than its height, so the area above the frame's
        // top is counted in the content's height.
        int usableHeight = visible.bottom;
        // This listener runs after every layout, so requesting layout only when the bottom changes
        // keeps it from triggering another layout on each pass.
        if (usableHeight != usableHeightPrevious) {
            layoutParams.height = usableHeight;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
