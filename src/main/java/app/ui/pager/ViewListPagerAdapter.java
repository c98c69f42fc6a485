/*
 * Pages through a fixed list of prebuilt Views, adding each one to the pager when it is
 * instantiated and removing it when it is destroyed. The same View objects are reused, so
 * instantiateItem detaches a view from any earlier parent before adding it again.
 */
package app.ui.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter{

    private List<View> views;

    public ViewListPagerAdapter(List<View> views){
        this.views = views==null?new ArrayList<View>():views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so adding one that is still attached elsewhere would
        // throw IllegalStateException.
        if (views.get(position).getParent()==null) {
            container.addView(views.get(position), 0);
        }else{
            ((ViewGroup) views.get(position).getParent()).removeView(views.get(position));
            container.addView(views.get(position), 0);
        }
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the View itself, because instantiateItem returns the view as the page
        // object.
        return view == object;
    }

}
