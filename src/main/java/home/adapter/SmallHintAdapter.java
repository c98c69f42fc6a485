/*
 * Lists PropertyBean entries as text rows showing a heading and an issue date, and forwards row
 * taps to an OnHintClickListener. setItems replaces the list and addItems appends to it; each
 * refreshes the whole list. RecyclerView's create and bind callbacks pass their work to
 * createItemViewHolder and bindItem, which share the data binding through BaseViewHolder.
 */
package home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SmallHintItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Property.PropertyBean;

public class SmallHintAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PropertyBean> items;
    private OnHintClickListener listener;

    public SmallHintAdapter(Context context, OnHintClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<PropertyBean> items) {
        this.items = items == null ? new ArrayList<PropertyBean>() : items;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the held list object itself, so a list passed earlier to setItems also grows. A
     * null argument appends nothing.
     */
    public void addItems(List<PropertyBean> items) {
        List<PropertyBean> temp = (items == null ? new ArrayList<PropertyBean>() : items);
        this.items.addAll(temp);
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SmallHintItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_small_hint, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, int position) {

        final SmallHintItemBinding binding = (SmallHintItemBinding) holder.getBinding();
        final PropertyBean info = items.get(position);
        if (info != null) {
            // The heading goes into dataText and the issue date into titleText.
            binding.dataText.setText(info.getHeading());
            binding.titleText.setText(info.getIssueDate());
            // The lambda reads the listener field only at tap time, so a later setListener also
            // takes effect on rows already bound.
            binding.contentLayout.setOnClickListener(view -> {
                listener.onItemClick(info);
            });
        }
    }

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
        // Equals the list size, and 0 for an empty list.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public void setListener(OnHintClickListener listener) {
        this.listener = listener;
    }

    public interface OnHintClickListener {
        void onItemClick(PropertyBean entityData);
    }
}
