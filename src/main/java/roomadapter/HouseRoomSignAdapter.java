/*
 * Feeds a ListView or dialog with the room signs of one floor. setBeans swaps in the list and
 * redraws, getView fills a dialog_item_house row through its data binding, and recycled rows reuse
 * the binding stored in the row's BaseViewHolder tag.
 */
package roomadapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DialogItemHouseBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.SelectHouse.RoomSignBean;
import thwy.cust.android.utils.StringUtils;

/**
 * Lists the rooms of one floor by their room sign, in the shared dialog_item_house row. getItem
 * hands back the RoomSignBean of a tapped row.
 */
public class HouseRoomSignAdapter extends BaseAdapter {

    private Context context;
    private List<RoomSignBean> beans;

    public HouseRoomSignAdapter(Context context) {
        this.context = context;
        this.beans = new ArrayList<RoomSignBean>();
    }

    /**
     * The caller's list is kept, not copied. Null becomes an empty list.
     */
    public void setBeans(List<RoomSignBean> beans) {
        // Later changes to the caller's list show up only after another notifyDataSetChanged.
        this.beans = beans == null ? new ArrayList<RoomSignBean>() : beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // setBeans never stores null, so the check only guards the field.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public RoomSignBean getItem(int position) {
        // Out-of-range positions throw, as List.get does.
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        DialogItemHouseBinding binding;
        View view;
        BaseViewHolder holder;
        // The holder rides in the row's tag, so a recycled row reuses its binding.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.dialog_item_house, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
            view = binding.getRoot();
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BaseViewHolder) view.getTag();
            binding = (DialogItemHouseBinding) holder.getBinding();
        }

        RoomSignBean bean = beans.get(i);
        // A null bean or an empty sign gives a blank row instead of leaving text from a recycled
        // row.
        binding.houseText.setText(bean == null || StringUtils.isEmpty(bean.getRoomSign()) ? ""
                : bean.getRoomSign());
        return view;
    }
}
