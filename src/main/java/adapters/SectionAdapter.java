/*
 * Lays out a list of SectionBean objects as one flat list for a RecyclerView, where a String entry
 * is a header and any other entry is a row. setData flattens the sections and redraws.
 * getItemViewType and onBindViewHolder tell the two kinds apart by the same instanceof String
 * test, and onCreateViewHolder inflates the matching binding into a BindingHolder. Taps on
 * CityBean or CommunityBean rows are sent to the matching ItemClickListener method.
 */
package adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SelectCityHeadBinding;
import app.databinding.SelectCityItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.bean.Base.SectionBean;
import thwy.cust.android.bean.Select.CityBean;
import thwy.cust.android.bean.Select.CommunityBean;

/**
 * The city/community picker's list: each section is a header row (its title) followed by its
 * rows, a city showing its name and a community its CommName. A tap on a row goes to the
 * ItemClickListener; header rows don't react.
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.BindingHolder> {

    public interface ItemClickListener {
        void onSelectCity(CityBean cityBean);

        void onSelectCommunity(CommunityBean communityBean);
    }

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final ItemClickListener listener;
    /**
     * The sections laid out flat: a String is a header, anything else a row.
     */
    private final List<Object> rows = new ArrayList<>();

    public SectionAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces everything shown; null shows nothing.
     */
    public void setData(List<? extends SectionBean<?>> data) {
        // Cleared first, so null data leaves an empty list.
        rows.clear();
        if (data != null) {
            for (SectionBean<?> section : data) {
                if (section == null) {
                    continue;
                }
                // A null title is stored as an empty String, so it still counts as a header.
                // Because strings mark headers, a String item in a section's list would be shown
                // as a header too.
                rows.add(section.getSection() == null ? "" : section.getSection());
                // Null items are dropped. For example, a section titled A with [c1, null, c2] adds
                // A, c1 and c2.
                for (Object item : section.getList()) {
                    if (item != null) {
                        rows.add(item);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? TYPE_HEAD : TYPE_ITEM;
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view type chosen by getItemViewType decides the layout here, and the casts in
        // onBindViewHolder rely on that same choice.
        ViewDataBinding binding = viewType == TYPE_HEAD
                ? DataBindingUtil.<SelectCityHeadBinding>inflate(inflater, R.layout.item_select_city_head, parent, false)
                : DataBindingUtil.<SelectCityItemBinding>inflate(inflater, R.layout.item_select_city_item, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        final Object row = rows.get(position);
        if (row instanceof String) {
            SelectCityHeadBinding head = (SelectCityHeadBinding) holder.binding;
            head.tvCatagory.setText((String) row);
            return;
        }
        SelectCityItemBinding item = (SelectCityItemBinding) holder.binding;
        // Rows of any other type show their String.valueOf text and ignore taps.
        if (row instanceof CityBean) {
            item.tvCityName.setText(((CityBean) row).getCity());
        } else if (row instanceof CommunityBean) {
            item.tvCityName.setText(((CommunityBean) row).getCommName());
        } else {
            item.tvCityName.setText(String.valueOf(row));
        }
        // The lambda captures the row bound now and is replaced on every bind, so a recycled view
        // reports its current row.
        item.getRoot().setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (row instanceof CityBean) {
                listener.onSelectCity((CityBean) row);
            } else if (row instanceof CommunityBean) {
                listener.onSelectCommunity((CommunityBean) row);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Keeps the layout's binding so onBindViewHolder can cast it back to the head or item binding
     * type.
     */
    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
