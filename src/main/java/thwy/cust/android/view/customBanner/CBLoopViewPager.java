/*
 * Adds two page lookups to ViewPager that read the current adapter each time they are called, so
 * they follow adapter changes and keep no state of their own.
 */
package thwy.cust.android.view.customBanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import app.order.adapter.BannerPagerAdapter;

/**
 * The banner's ViewPager. With a looping BannerPagerAdapter (whose count is a multiple of the
 * real item count) the adapter jumps from the first page to getFristItem and from the last page
 * to getLastItem, so the banner can be swiped on without end.
 */
public class CBLoopViewPager extends ViewPager {

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The page that shows the first item away from the start: the real item count when looping,
     * else 0.
     */
    public int getFristItem() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof BannerPagerAdapter) {
            BannerPagerAdapter<?> bannerAdapter = (BannerPagerAdapter<?>) adapter;
            int realCount = bannerAdapter.getRealCount();
            // Example: 4 real items in an adapter of 12 pages gives page 4; an adapter no larger
            // than its real count is not looping, so the first item is page 0.
            return bannerAdapter.getCount() > realCount ? realCount : 0;
        }
        return 0;
    }

    /**
     * The page that shows the last item: the real item count minus one.
     */
    public int getLastItem() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof BannerPagerAdapter) {
            return Math.max(0, ((BannerPagerAdapter<?>) adapter).getRealCount() - 1);
        }
        // Other adapters use their own last page; a null or empty adapter gives 0.
        return adapter == null ? 0 : Math.max(0, adapter.getCount() - 1);
    }
}
