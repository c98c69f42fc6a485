/*
 * Serves fragment tabs to a ViewPager from a list of TabItem entries. The constructor keeps the
 * list and attaches itself to the pager. Position i maps to the i-th item's fragment and title.
 */
package thwy.cust.android.adapter.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, one per tab, in the order of the list. The constructor sets the adapter on
 * the pager, so a TabLayout set up with that pager gets one tab per item, titled with its title.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<TabItem> tabs;

    public TabPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<TabItem> tabs) {
        super(fragmentManager);
        // A null list becomes empty; any other list is kept as given, not copied.
        this.tabs = tabs == null ? new ArrayList<TabItem>() : tabs;
        // The tabs field is assigned first because setAdapter may call getCount right away.
        viewPager.setAdapter(this);
    }

    @Override
    public Fragment getItem(int position) {
        // The stored fragment is returned each time, not a new one.
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    /**
     * One tab: its title and the fragment it shows.
     */
    public static class TabItem {
        private final String title;
        private final Fragment fragment;

        public TabItem(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
