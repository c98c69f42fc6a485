/*
 * Backs a ListView of communities from CommunityBean items, reusing the city-row layout with its
 * category label hidden. It tracks one chosen community, shown in the highlight color. A tap
 * records the choice, reports it to the OnCommunitySelectedListener and redraws. setCommunities
 * replaces the data and clears the choice. Rows beyond the third slide in with an animation the
 * first time they are bound; lastAnimatedPosition tracks how far that has gone.
 */
package adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.bean.Select.CommunityBean;

public class CommunityAdapter extends BaseAdapter {

    private Context context;
    private List<CommunityBean> communities;
    private OnCommunitySelectedListener listener;
    private CommunityBean selectedCommunity = null;

    @Override
    public Object getItem(int position) {
        // Delegates to getCommunity, which returns null only when the list field itself is null.
        return getCommunity(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public CommunityAdapter(Context context, OnCommunitySelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.communities = new ArrayList<>();
    }

    public CommunityAdapter(Context context, OnCommunitySelectedListener listener,
                            List<CommunityBean> communities) {
        this.context = context;
        this.listener = listener;
        this.communities = communities;
    }

    public interface OnCommunitySelectedListener {
        void onCommunitySelected(CommunityBean community);
    }

    @Override
    public int getCount() {
        return communities == null ? 0 : communities.size();
    }

    public CommunityBean getCommunity(int position) {
        return communities == null ? null : communities.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityViewHolder viewHolder;
        View view;

        // A recycled row carries its CommunityViewHolder as tag, so the view lookups happen once
        // per inflated row.
        if (convertView == null) {
            viewHolder = new CommunityViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_select_city, null);

            viewHolder.categoryView = (TextView) view.findViewById(R.id.tv_catagory);
            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_city_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CommunityViewHolder) convertView.getTag();

            view = convertView;
        }

        // A null entry leaves the recycled row's previous name text in place; only its color is
        // updated below.
        final CommunityBean community = communities.get(position);

        if (community != null) {
            viewHolder.categoryView.setVisibility(View.GONE);
            viewHolder.nameView.setText(community.getCommName());
        }

        // With nothing selected yet, the first entry is highlighted
        if (selectedCommunity == null) {
            if(position == 0)
                viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.main_selected_color));
            else
                viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black_00));
        } else if (selectedCommunity.equals(community)) {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.main_selected_color));
        } else {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black_00));
        }

        // Re-set on every bind so it captures this position's community. The choice is recorded
        // even with no listener, but the redraw only happens when one is set.
        viewHolder.nameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedCommunity = community;
                if (listener != null) {
                    listener.onCommunitySelected(community);
                    notifyDataSetChanged();
                }
            }
        });

        // Animate rows only the first time they scroll into view
        if(position > lastAnimatedPosition){
            boolean animateOnScrollDown = position > lastAnimatedPosition;
            Animation animation = AnimationUtils.loadAnimation(context,
                    animateOnScrollDown ? R.anim.up_from_bottom : R.anim.down_from_top);
            view.startAnimation(animation);
            // Raising the high-water mark stops the animation from replaying when the user scrolls
            // back over rows already seen. Because the mark starts at 2, positions 0 to 2 never
            // animate; position 3 is the first, then 4, and so on.
            lastAnimatedPosition = position;
        }

        return view;
    }

    /**
     * High-water mark of animated positions. setCommunities does not reset it, so a new list only
     * animates rows beyond the furthest position reached before.
     */
    private int lastAnimatedPosition = 2;

    public void setCommunities(List<CommunityBean> data) {
        // Null data becomes an empty list, so getCount and getView keep working. Clearing the
        // choice makes position 0 highlighted again.
        this.communities = data == null ? new ArrayList<>() : data;
        selectedCommunity = null;
        notifyDataSetChanged();
    }

    final static class CommunityViewHolder {
        TextView nameView;
        TextView categoryView;
    }
}
