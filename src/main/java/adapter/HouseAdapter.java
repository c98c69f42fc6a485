/*
 * Flattens a list of house sections into heading rows and house rows for a RecyclerView, and each
 * Row keeps its section index and its index inside that section. setList rebuilds the rows and
 * redraws. getItemViewType and onCreateViewHolder choose the heading or house binding by whether
 * the row carries a house, and onBindViewHolder casts the holder's binding back by the same test.
 * The rows list is the only state; the listener may be null, and every tap checks for that.
 */
package adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemHouseBinding;
import app.databinding.ItemHouseStateBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.House.HouseBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.utils.StringUtils;

/**
 * The house list of HouseActivity, in sections. Each HouseBean is one section: its heading
 * (getCoping) and then one row per house. A section without houses is left out entirely.
 * Tapping a row reports the house, the index of its section ("where": 0 is the current-house
 * section) and its index within that section. Rows of the first section also show a house-member
 * entry, reported through onCurrClick.
 */
public class HouseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The view type depends only on whether Row.house is null, so a heading and a house never
     * share a holder layout.
     */
    private static final int TYPE_HEADING = 0;
    private static final int TYPE_HOUSE = 1;

    private final LayoutInflater inflater;
    private final OnHouseClickListener listener;

    /**
     * One entry per visible row, rebuilt by setList.
     */
    private final List<Row> rows = new ArrayList<>();

    public HouseAdapter(Context context, OnHouseClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Replaces the sections. Null, or sections without houses, show nothing.
     */
    public void setList(List<HouseBean> list) {
        // Clearing first means that null input, or input whose sections are all empty, leaves no
        // stale rows behind.
        rows.clear();
        if (list != null) {
            // where counts every input section, skipped ones included, so it stays the index into
            // the given list. For example, with sections [empty, A], the rows of A report where 1,
            // so no row reports 0 and no member entry is shown.
            for (int where = 0; where < list.size(); where++) {
                HouseBean section = list.get(where);
                if (section == null || StringUtils.isEmpty(section.getList())) {
                    continue;
                }
                // The heading row has a null house and position -1; the null house is what marks
                // it as a heading everywhere else.
                rows.add(new Row(section.getCoping(), null, where, -1));
                List<HousesBean> houses = section.getList();
                for (int position = 0; position < houses.size(); position++) {
                    rows.add(new Row(null, houses.get(position), where, position));
                }
            }
        }
        // A full refresh is needed, since rows may have been added or dropped anywhere.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).house == null ? TYPE_HEADING : TYPE_HOUSE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADING) {
            ItemHouseStateBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_house_state,
                    parent, false);
            BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        }
        ItemHouseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_house, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The row is captured here so that the listeners set below report the house bound now, not
        // what the holder shows after a later rebind.
        final Row row = rows.get(position);
        if (row.house == null) {
            ItemHouseStateBinding binding = (ItemHouseStateBinding) holder.getBinding();
            // A null or empty heading shows as blank text.
            binding.tvHouseState.setText(StringUtils.isEmpty(row.heading) ? "" : row.heading);
            return;
        }
        final HousesBean house = row.house;
        ItemHouseBinding binding = (ItemHouseBinding) holder.getBinding();
        // The name is the community name, a space, then the room sign, with a missing part shown
        // as empty. For example, CommName null and RoomSign "2-101" shows " 2-101".
        binding.tvHouseName.setText((StringUtils.isEmpty(house.getCommName()) ? "" : house.getCommName())
                + " " + (StringUtils.isEmpty(house.getRoomSign()) ? "" : house.getRoomSign()));
        binding.tvHouseIdentity.setText(identity(house));
        // The listener is replaced on every bind, so a recycled view reports the house it now
        // shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(house, row.where, row.position);
                }
            }
        });
        // Both branches set the visibility and the listener. Otherwise a holder recycled from
        // section 0 into another section would keep a visible entry that reports the old house.
        if (row.where == 0) {
            binding.tvHouseUser.setVisibility(View.VISIBLE);
            binding.tvHouseUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCurrClick(house);
                    }
                }
            });
        } else {
            binding.tvHouseUser.setVisibility(View.GONE);
            binding.tvHouseUser.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * 业主, 租户 or 住户 after the house's "1" flags, owner first; empty when none is set.
     */
    private static String identity(HousesBean house) {
        // The flags are compared with the string "1", and a null flag counts as not set. Checks
        // run in this order and the first match wins: IsCust "0" with IsTenant and IsHousehold
        // both "1" gives 租户.
        if ("1".equals(house.getIsCust())) {
            return "业主";
        }
        if ("1".equals(house.getIsTenant())) {
            return "租户";
        }
        if ("1".equals(house.getIsHousehold())) {
            return "住户";
        }
        return "";
    }

    /**
     * A section heading (house null) or a house with its section index and index in the section.
     */
    private static final class Row {
        final String heading;
        final HousesBean house;
        /**
         * where indexes the list given to setList, and position is -1 for a heading.
         */
        final int where;
        final int position;

        Row(String heading, HousesBean house, int where, int position) {
            this.heading = heading;
            this.house = house;
            this.where = where;
            this.position = position;
        }
    }

    /**
     * Both callbacks receive the HousesBean held by the row when it was bound.
     */
    public interface OnHouseClickListener {
        /**
         * A house row was tapped: where is its section index (0 = current house), position its
         * index within the section.
         */
        void onClick(HousesBean item, int where, int position);

        /**
         * The house-member entry of the current house was tapped.
         */
        void onCurrClick(HousesBean item);
    }
}
