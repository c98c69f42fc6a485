/*
 * Animates the rows of a group when it is opened. openGroup stamps the group's open time in the
 * adapter's openedAt map, then expands it. As the list asks for child rows, the adapter's final
 * getChildView builds each row through getRealChildView and starts a slide-and-fade on it while
 * the stamp is still recent. The final overrides route the child count and types to the getReal*
 * methods.
 */
package thwy.cust.android.adapter.Base;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that can open a group with an animation: openGroup expands it and the
 * group's rows slide down and fade in as they appear. Its adapter extends
 * AnimatedExpandableListAdapter and supplies the rows through the getReal* methods.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long ANIMATION_MS = 300;

    /**
     * Null when the adapter set is not an AnimatedExpandableListAdapter; openGroup then only
     * expands.
     */
    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter instanceof AnimatedExpandableListAdapter
                ? (AnimatedExpandableListAdapter) adapter : null;
    }

    /** Expands the group; with an AnimatedExpandableListAdapter its rows animate in. */
    public void openGroup(int groupPosition) {
        if (adapter != null) {
            // The stamp is stored before expandGroup, so the rows that expansion builds already
            // see it.
            adapter.openedAt.put(groupPosition, SystemClock.uptimeMillis());
        }
        expandGroup(groupPosition);
    }

    /**
     * An expandable list adapter whose child rows come from getRealChildView and
     * getRealChildrenCount (and, for several row kinds, getRealChildType and
     * getRealChildTypeCount). Rows built within the animation time after openGroup animate in.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * Open times by group position, in uptime milliseconds; an entry lives until a row is
         * built after the window.
         */
        private final SparseArray<Long> openedAt = new SparseArray<>();

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * One row kind by default; subclasses with several kinds override both type methods
         * together.
         */
        public int getRealChildType(int groupPosition, int childPosition) {
            return 0;
        }

        public int getRealChildTypeCount() {
            return 1;
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // If a group opened at 1000 ms, a row built at 1200 ms animates and one built at 1350
            // ms removes the entry, so later scrolling does not animate.
            Long opened = openedAt.get(groupPosition);
            if (opened != null) {
                if (SystemClock.uptimeMillis() - opened < ANIMATION_MS) {
                    AnimationSet slideIn = new AnimationSet(true);
                    slideIn.addAnimation(new AlphaAnimation(0f, 1f));
                    // The row starts one of its own heights above its place and slides down to it
                    // as it fades in.
                    slideIn.addAnimation(new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0));
                    slideIn.setDuration(ANIMATION_MS);
                    view.startAnimation(slideIn);
                } else {
                    openedAt.remove(groupPosition);
                }
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            return getRealChildType(groupPosition, childPosition);
        }

        @Override
        public final int getChildTypeCount() {
            return getRealChildTypeCount();
        }
    }
}
