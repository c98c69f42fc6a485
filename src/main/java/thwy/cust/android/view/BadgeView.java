/*
 * A TextView styled in code as a rounded red pill with centred white text. setTargetView places it
 * in a FrameLayout together with the target, wrapping the target first when needed. Its own
 * FrameLayout params then pin it to that frame's top end corner. setBadgeCount sets the text and
 * the visibility. The badge starts hidden, so one that is attached but never given a positive
 * count stays invisible.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count shown on the top right corner of another view, such as the number of goods
 * on a cart icon. It hides itself while the count is 0 or less.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF23030);
        // A radius of half the 18dp height makes the ends fully round; at density 2 that is 18px
        // on a 36px-tall badge.
        background.setCornerRadius(9 * density);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // The minimum width equals the height, so a single digit gives a circle rather than a
        // narrow pill.
        setMinWidth((int) (18 * density));
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        // These params only take effect inside a FrameLayout, which is why setTargetView always
        // adds the badge to one.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (18 * density), Gravity.TOP | Gravity.END));
        setVisibility(GONE);
    }

    /** Shows count, or "99+" above 99; 0 or less hides the badge. */
    public void setBadgeCount(int count) {
        // For example, 5 shows "5" and 100 shows "99+", while -3 sets the text "-3" but hides the
        // view.
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Puts the badge over target's top right corner. Unless target already sits in a
     * FrameLayout, target is first wrapped in one that takes its place and layout params.
     * Calling it again with the same target just moves the badge back on top.
     */
    public void setTargetView(View target) {
        // Leaving any current parent first lets the badge move between targets, and a null target
        // simply removes it.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        // A target that has no parent gets no badge.
        ViewParent parent = target.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // A view can have only one parent, so the target must leave its group before the
            // wrapper can hold it. The wrapper takes the target's index and original params, so
            // siblings and layout rules stay as they were.
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            group.addView(container, index, params);
            // The target keeps only its width and height inside the wrapper; margins and other
            // settings stay on the wrapper's params.
            container.addView(target, new FrameLayout.LayoutParams(params.width, params.height));
            container.addView(this);
        }
    }
}
