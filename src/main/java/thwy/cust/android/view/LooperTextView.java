/*
 * Cycles the tips with a single Runnable posted to this view's own queue. Each run moves the index
 * on by one, wrapping at the end, then swaps the text, plays a slide-in and posts itself again.
 * setTipList, onAttachedToWindow and onDetachedFromWindow each remove any pending post before
 * posting again, so only one cycle is ever queued and none runs while the view is off screen. The
 * click listener reads the same index, so the callback always gets the tip being shown.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text view that cycles through a list of tips, sliding the next one in from below
 * every three seconds. A tap passes the tip on show to the callback.
 */
public class LooperTextView extends TextView {

    /**
     * Pause between tips, and also the first delay after setTipList or attaching.
     */
    private static final long INTERVAL_MS = 3000;
    private static final long SLIDE_MS = 400;

    /**
     * The view's own copy; setTipList fills it from the caller's list.
     */
    private final List<String> tips = new ArrayList<>();
    private int current;
    private CallBack callBack;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 tips, index 2 becomes 0. This only runs when there are at least
            // two tips, because every post is guarded by size > 1.
            current = (current + 1) % tips.size();
            setText(tips.get(current));
            // Slides the new text in from one full view height below (y 1 relative to self) up to
            // its place (y 0).
            Animation slideIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            slideIn.setDuration(SLIDE_MS);
            startAnimation(slideIn);
            // Reposting from inside the run is what keeps the cycle going; removeCallbacks(next)
            // is the only thing that stops it.
            postDelayed(this, INTERVAL_MS);
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Ignores taps while there is no callback or the list is empty.
        setOnClickListener(v -> {
            if (callBack != null && !tips.isEmpty()) {
                callBack.onTipClick(tips.get(current));
            }
        });
    }

    /** Shows the first tip at once; with more than one, starts cycling. A null list clears. */
    public void setTipList(List<String> tipList) {
        // Cancels first, because a run left pending against a cleared list would compute % 0 and
        // throw ArithmeticException.
        removeCallbacks(next);
        tips.clear();
        if (tipList != null) {
            tips.addAll(tipList);
        }
        current = 0;
        setText(tips.isEmpty() ? "" : tips.get(0));
        if (tips.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    public void initCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means a post already made by setTipList before attaching cannot run as a
        // second cycle alongside this one.
        removeCallbacks(next);
        if (tips.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle while detached; reattaching restarts it from the current tip.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface CallBack {
        void onTipClick(String tip);
    }
}
