/*
 * Keeps a row of indicator dots in step with the selected pager page and passes every page event
 * on to an optional wrapped listener. On each selection the selected dot gets the second image and
 * every other dot gets the first.
 */
package app.order.adapter;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import java.util.ArrayList;

public class PageIndicatorListener implements OnPageChangeListener {

    private OnPageChangeListener listener;
    private ArrayList<ImageView> dots;
    /**
     * Index 0 is the image for an unselected dot, index 1 the image for the selected dot.
     */
    private int[] dotResIds;

    public PageIndicatorListener(ArrayList<ImageView> dots, int[] dotResIds) {
        this.dots = dots;
        this.dotResIds = dotResIds;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(listener != null) listener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // 管理点
        for (int i = 0; i < dots.size(); i++) {
            // The position is used directly as a dot index, so it must be below dots.size().
            dots.get(position).setImageResource(dotResIds[1]);
            if (position != i) {
                dots.get(i).setImageResource(dotResIds[0]);
            }
        }

        // 监听器
        if (listener != null) listener.onPageSelected(position);
    }

    /**
     * May be left unset or set to null; events are then only used for the dots.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }
}
