/*
 * Shows SunShineProperty.ListBean inspection records as rows with a task type, a last execution
 * time and a type icon, and reports row taps to an OnSunPropertyClickListener. setItems puts in
 * the new list and refreshes; when StringUtils.isEmpty reports the argument empty, an empty list
 * is used instead. RecyclerView's callbacks run through createItemViewHolder and bindItem. These
 * reach the views through the binding stored on BaseViewHolder.
 */
package home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SunPropertyItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Index.SunShineProperty;
import thwy.cust.android.utils.StringUtils;

public class SunPropertyAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SunShineProperty.ListBean> items;
    private OnSunPropertyClickListener listener;

    public SunPropertyAdapter(Context context, OnSunPropertyClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<SunShineProperty.ListBean> items) {
        this.items = StringUtils.isEmpty(items) ? new ArrayList<SunShineProperty.ListBean>() : items;
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SunPropertyItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sun_property, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        final SunPropertyItemBinding binding = (SunPropertyItemBinding) holder.getBinding();
        final SunShineProperty.ListBean info = items.get(position);
        if (info != null) {
            // An empty value shows as blank text. The task type goes into dateText and the last
            // execution time into nameText.
            binding.dateText.setText(StringUtils.isEmpty(info.getTaskType()) ? "" : info.getTaskType());
            binding.nameText.setText(StringUtils.isEmpty(info.getLastExecuteTime()) ? "" : info.getLastExecuteTime());
            // If the task type is empty or matches none of the three labels, the icon stays as the
            // layout or an earlier bind of this recycled row left it.
            if (!StringUtils.isEmpty(info.getTaskType())) {
                // Icon by inspection type
                switch (info.getTaskType()) {
                    case "环境巡检":
                        binding.iconImage.setImageResource(R.mipmap.index_environment_ins);
                        break;
                    case "安全巡检":
                        binding.iconImage.setImageResource(R.mipmap.index_safe_ins);
                        break;
                    case "设备巡检":
                        binding.iconImage.setImageResource(R.mipmap.index_equipment_ins);
                        break;
                }
            }
            // The listener is set again on every bind, so a tap reports the record now shown in
            // this row.
            binding.rootLayout.setOnClickListener(view -> {
                listener.onItemClick(info);
            });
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
        // Size of the list set last, and 0 before any call to setItems.
        return items.size();
    }

    public interface OnSunPropertyClickListener {
        void onItemClick(SunShineProperty.ListBean entityData);
    }
}
