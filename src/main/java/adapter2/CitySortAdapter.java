/*
 * Backs a list of cities grouped by the first sort letter, showing a letter header on the first
 * row of each group. getView asks getSectionForPosition for the row's first sort-letter character
 * code. It then asks getPositionForSection, which scans the list from the start for the first
 * entry whose upper-cased sort letters begin with that code, and shows the header only when the
 * two positions match. setCities replaces the data and redraws. Every entry needs a non-empty
 * sort-letters string, since charAt(0) is read on it.
 */
package adapter2;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.view.CitySortModel;

/**
 * 城市选择Adapter
 */
public class CitySortAdapter extends BaseAdapter implements SectionIndexer {

    // 数据
    private List<CitySortModel> cities = null;
    // 上下文
    private Context context;
    /**
     * When false, headers stay hidden on every row regardless of grouping; the one-argument
     * constructor leaves it true.
     */
    private boolean showSortLetters=true;

    // 构造函数
    public CitySortAdapter(Context context) {
        this.context = context;
        this.cities = new ArrayList<CitySortModel>();
    }

    public CitySortAdapter(Context context, boolean showSortLetters) {
        this.context = context;
        this.showSortLetters=showSortLetters;
        this.cities = new ArrayList<CitySortModel>();
    }

    /**
     * Keeps the given list reference itself, so changes the caller makes later show up after
     * notifyDataSetChanged; a null list gives a count of zero.
     */
    public CitySortAdapter(Context context,boolean showSortLetters, List<CitySortModel> persons) {
        this.context = context;
        this.showSortLetters=showSortLetters;
        this.cities = persons;
    }

    @Override
    public int getCount() {
        if (cities == null)
            return 0;
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        if (cities == null)
            return null;
        // Positions past the end return null instead of throwing; negative positions still reach
        // List.get.
        if (position >= cities.size())
            return null;
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated only when convertView is null, and its holder is stored in the
        // view's tag so later binds skip findViewById.
        CityViewHolder viewHolder = null;
        final CitySortModel mContent = cities.get(position);
        if (convertView == null) {
            viewHolder = new CityViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_select_city, null);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_city_name);
            viewHolder.categoryView = (TextView) convertView
                    .findViewById(R.id.tv_catagory);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }

        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section) && showSortLetters) {
            // For example, with sort letters A, B, B, the row at index 2 gets section 'B', the
            // first B is found at index 1, so index 1 shows the header and index 2 hides it.
            viewHolder.categoryView.setVisibility(View.VISIBLE);
            viewHolder.categoryView.setText(mContent.getSortLetters());
        } else {
            viewHolder.categoryView.setVisibility(View.GONE);
        }

        // 显示
        viewHolder.nameView.setText(cities.get(position).getName());
        viewHolder.nameView.setTextColor(ContextCompat.getColor(context,R.color.black_00));

        return convertView;

    }

    /**
     * Replaces the list reference and redraws; passing null empties the list through getCount.
     */
    public void setCities(List<CitySortModel> cities) {
        this.cities = cities;

        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first sort letter, e.g. 'C' yields 67, not a
        // zero-based section index.
        return cities.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan on every call, and getView calls it for each row; returns -1 when no entry
        // starts with that code, so no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).getSortLetters();
            if (sortStr.toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    // 存放数据
    static final class CityViewHolder {
        TextView nameView;// 城市
        TextView categoryView;// 首字母
    }

}
