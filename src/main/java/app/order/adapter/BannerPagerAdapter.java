/*
 * Supplies pages to a looping banner pager. With looping on, it reports 300 times the item count
 * and maps each pager position back to an item index by remainder. Each page gets a holder from
 * the supplied creator, which fills it with that item. After each pager update, a current position
 * at either end of the range is moved, without animation, to a position supplied by the attached
 * loop pager, so setViewPager must be called before the pager first updates.
 */
package app.order.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.view.customBanner.CBLoopViewPager;
import thwy.cust.android.view.customBanner.CBViewHolderCreator;
import thwy.cust.android.view.customBanner.Holder;

public class BannerPagerAdapter<T> extends PagerAdapter {

    /**
     * Multiplier for the looping count: 5 items give the pager 1500 positions.
     */
    private final int loopCount = 300;
    protected CBViewHolderCreator holderCreator;
    protected List<T> items;

    private boolean loop = true;
    //viewPager
    private CBLoopViewPager viewPager;

    public BannerPagerAdapter(CBViewHolderCreator creator, List<T> datas) {
        this.holderCreator = creator;
        this.items = datas;
    }

    /**
     * 真实的位置
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        // An empty list maps every position to 0, which also keeps the remainder below from
        // dividing by zero; otherwise position 1237 with 5 items maps to 1237 % 5 = 2.
        if (realCount == 0) return 0;
        return position % realCount;
    }

    @Override
    public int getCount() {
        return loop ? getRealCount() * loopCount : getRealCount();
    }


    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewPosition = getRealPosition(position);
        // A null view is passed, so every page gets a new holder and view rather than reusing one.
        View view = getView(viewPosition, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        int position = viewPager.getCurrentItem();
        // Positions 0 and getCount() - 1 are the two ends of the range; being on one jumps to the
        // pager's getFristItem or getLastItem position instead.
        if (position == 0) {
            position = viewPager.getFristItem();
        } else if (position == getCount() - 1) {
            position = viewPager.getLastItem();
        }
        try {
            // An IllegalStateException from this call is caught, and the position is left
            // unchanged.
            viewPager.setCurrentItem(position, false);
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public View getView(int position, View view, ViewGroup container) {
        Holder holder = null;
        if (view == null) {
            holder = (Holder) holderCreator.createHolder();
            view = holder.createView(container.getContext());
            // The holder is stored on the view under this tag so that a view passed back in can
            // find its holder again.
            view.setTag(R.id.cb_item_tag, holder);
        } else {
            holder = (Holder) view.getTag(R.id.cb_item_tag);
        }
        // With no items, the view is returned without being filled.
        if (items == null || items.isEmpty()) return view;
        holder.UpdateUI(container.getContext(), position, items.get(position));

        return view;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * viewpager
     */
    public void setViewPager(CBLoopViewPager vp) {
        viewPager = vp;
    }
}
