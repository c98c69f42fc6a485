/*
 * Feeds a ListView of cities, one text row per CitySortModel, and keeps one chosen city that is
 * drawn in the highlight color while every other row is black. Tapping a row stores it as the
 * choice, tells the OnCitySelectedListener and redraws the list. setCities swaps the data and
 * clears the choice. Through SectionIndexer, a section is identified by the character code of a
 * city's first sort letter, so an index bar can jump to the first city under a letter.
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

public class CitySelectAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    /**
     * Held by reference, not copied. The three-argument constructor may pass null, and then
     * getCount reports 0 so getView is never asked for a row.
     */
    private List<CitySortModel> cities = null;
    private OnCitySelectedListener listener = null;
    /**
     * The current choice. While it is null, getView highlights position 0 instead.
     */
    private CitySortModel selectedCity = null;

    public CitySelectAdapter(Context context, OnCitySelectedListener listener) {
        this.context = context;
        this.listener = listener;
        this.cities = new ArrayList<>();
    }

    public CitySelectAdapter(Context context, OnCitySelectedListener listener, List<CitySortModel> cities) {
        this.context = context;
        this.listener = listener;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities == null ? null : cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CitySortModel city = cities.get(position);
        CityViewHolder viewHolder;
        View view;

        // A recycled row already carries its CityViewHolder as tag, so the findViewById lookups
        // run only once per inflated row.
        if (convertView == null) {
            viewHolder = new CityViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_select_city, null);

            viewHolder.nameView = (TextView) view.findViewById(R.id.tv_city_name);
            viewHolder.categoryView = (TextView) view.findViewById(R.id.tv_catagory);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
            view = convertView;
        }

        // Every bind resets the category label and sets the color in each branch below, so a
        // reused row keeps nothing from the city it showed before.
        viewHolder.categoryView.setVisibility(View.GONE);

        viewHolder.nameView.setText(city.getName());

        // With nothing selected yet, the first entry is highlighted
        if (selectedCity == null) {
            if(position == 0)
                viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.main_selected_color));
            else
                viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black_00));
        } else if (selectedCity.equals(city)) {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.main_selected_color));
        } else {
            viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black_00));
        }

        // Rebuilt on each bind so it captures this row's city. The choice is stored even without a
        // listener, but the list is redrawn only when a listener is set.
        viewHolder.nameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedCity = city;
                if (listener != null) {
                    listener.onCitySelected(city);
                    notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    public void setCities(List<CitySortModel> cities) {
        this.cities = cities;
        // A new list starts with no choice, so position 0 is highlighted again.
        selectedCity = null;
        notifyDataSetChanged();
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw character code of the first sort letter, so 'B' gives 66. Every sort
        // string must be non-empty or charAt(0) throws.
        return cities.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first city whose upper-cased first sort letter equals the section
        // code. With sort letters A, B, B, C, section 66 returns 1; a letter with no city returns
        // -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(CitySortModel city);
    }

    final static class CityViewHolder {
        TextView nameView;
        TextView categoryView;
    }
}
