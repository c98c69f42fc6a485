/*
 * Shows the entries of one inspection type as rows, each a label with a begin time, with a divider
 * between rows. The parent adapter creates one of these per group, calls setItems and attaches it.
 * RecyclerView then calls onCreateViewHolder and onBindViewHolder, which pass their work to
 * createItemViewHolder and bindItem.
 */
package home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemSunPropertyItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Index.SunPropertyDetailBean;
import thwy.cust.android.utils.StringUtils;

public class SunPropertyDetailItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SunPropertyDetailBean.DetailListBean> items;

    public SunPropertyDetailItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<SunPropertyDetailBean.DetailListBean> items) {
        // The list is stored by reference; when StringUtils.isEmpty reports it empty, a fresh
        // empty list is kept instead.
        this.items = StringUtils.isEmpty(items) ? new ArrayList<SunPropertyDetailBean.DetailListBean>() : items;
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemSunPropertyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sun_property_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        ItemSunPropertyItemBinding binding = (ItemSunPropertyItemBinding) holder.getBinding();
        SunPropertyDetailBean.DetailListBean info = items.get(position);
        if (info != null) {
            // A fixed label prefix is followed by the begin time, or stands alone when the time is
            // empty.
            binding.startDate.setText("巡检时间：" + (StringUtils.isEmpty(info.getTaskBeginTime()) ? "" : info.getTaskBeginTime()));
            // No divider below the last entry
            if (position == items.size() - 1) {
                // INVISIBLE hides the line but keeps its layout space. With 3 entries, only
                // position 2 hides it.
                binding.line.setVisibility(View.INVISIBLE);
            } else {
                // Set explicitly because a recycled holder may have hidden the line while it was
                // bound to the last position.
                binding.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Number of entries in this group, and 0 before any call to setItems.
        return items.size();
    }

    public interface DetailItemCallback {
    }
}
