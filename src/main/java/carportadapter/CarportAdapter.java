/*
 * Shows parking spaces as item_carport cards through data binding. setList replaces the list and
 * redraws it. Each bind writes four labelled lines from the bean and hides the divider on the last
 * card.
 */
package carportadapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CarportItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Carport.CarportBean;
import thwy.cust.android.utils.StringUtils;

/**
 * 车位列表: one card per parking space, with its number, owner, validity dates and the date its
 * fees run out.
 */
public class CarportAdapter extends RecyclerView.Adapter {

    /**
     * Never null: setList swaps a null list for an empty one.
     */
    private List<CarportBean> items;
    private Context context;

    public CarportAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setList(List<CarportBean> list) {
        // The list is kept as given, not copied.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CarportItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_carport,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarportItemBinding binding = (CarportItemBinding) ((BaseViewHolder) holder).getBinding();
        CarportBean bean = items.get(position);
        if (bean != null) {
            // text() turns null into "", so a missing value shows the label alone rather than
            // "null".
            String name = text(bean.getParkName());
            // The owner follows the space number when the server sends one.
            if (!StringUtils.isEmpty(bean.getCustName())) {
                // For example, parkName "B2-015" and custName "X" show as "车位号: B2-015  X", joined
                // by two spaces.
                name = name + "  " + bean.getCustName();
            }
            binding.tvName.setText("车位号: " + name);
            binding.tvStartDate.setText("开始时间: " + text(bean.getParkStartDate()));
            binding.tvEndDate.setText("结束时间: " + text(bean.getParkEndDate()));
            binding.tvStopDate.setText("费用到期: " + text(bean.getFeesEndDate()));
        }
        // No divider under the last card.
        binding.lineBottom.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null-safe text for a field that may be missing.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
