/*
 * The pull moves only the translationY of the single child; the scroll position is left alone.
 * lastY is shared by the intercept and touch paths, so each move measures its delta from the last
 * event either method saw. pulling records whether the content is displaced, so that a release
 * knows to spring it back.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content can be pulled past its top or bottom edge, following the finger at
 * half speed, and springs back when released.
 */
public class OverScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;
    private static final long SPRING_BACK_MS = 250;

    private float lastY;
    private boolean pulling;

    public OverScrollView(Context context) {
        super(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded on every intercepted event, so that once the ScrollView takes over, the first
        // delta starts from a recent point.
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved down since the previous event.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                float translation = content.getTranslationY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Pulling down at the top, pulling up at the bottom, or easing back an earlier
                // pull moves the content itself instead of scrolling.
                if ((atTop && (dy > 0 || translation > 0)) || (atBottom && (dy < 0 || translation < 0))) {
                    // Half the finger's travel: a 40 px drag down moves the content 20 px.
                    float next = translation + dy * DAMPING;
                    // A drag that eases a pull back cannot carry it past zero: translation 10 with
                    // dy -40 gives -10, which is set to 0. So a pull can never flip to the other
                    // edge within one move.
                    if (translation > 0 && next < 0 || translation < 0 && next > 0) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    pulling = next != 0;
                    // While the content is displaced the event is consumed, so the ScrollView does
                    // not also scroll. Once it is back at 0, the move falls through to normal
                    // scrolling.
                    if (pulling) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Animates from wherever the pull stopped back to 0.
                    content.animate().translationY(0).setDuration(SPRING_BACK_MS).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
