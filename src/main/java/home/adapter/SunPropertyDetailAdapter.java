/*
 * Groups SunPropertyDetailBean records by task type. Each row shows the type name above a nested
 * vertical list of that type's entries. bindItem builds a SunPropertyDetailItemAdapter on every
 * bind, gives it the record's detail list and attaches it to the row's inner RecyclerView.
 * setItems swaps the outer list and refreshes, and this adapter handles no clicks.
 */
package home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SunPropertyDetailItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Index.SunPropertyDetailBean;
import thwy.cust.android.utils.StringUtils;

public class SunPropertyDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SunPropertyDetailBean> items;

    public SunPropertyDetailAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setItems(List<SunPropertyDetailBean> items) {
        this.items = StringUtils.isEmpty(items) ? new ArrayList<SunPropertyDetailBean>() : items;
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SunPropertyDetailItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sun_property_detail, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        SunPropertyDetailItemBinding binding = (SunPropertyDetailItemBinding) holder.getBinding();
        SunPropertyDetailBean info = items.get(position);
        if (info != null) {
            binding.typeNameText.setText(StringUtils.isEmpty(info.getTaskType()) ? "" : info.getTaskType());
            // Nested list of the inspection entries of this type
            SunPropertyDetailItemAdapter adapter = new SunPropertyDetailItemAdapter(context);
            binding.listView.setLayoutManager(new LinearLayoutManager(context));
            // Tells the inner list that changes to the adapter's content do not change its own
            // size.
            binding.listView.setHasFixedSize(true);
            // The items are set before setAdapter, so the inner list already has its data when it
            // is attached.
            adapter.setItems(info.getDetailList());
            binding.listView.setAdapter(adapter);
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
        // Size of the outer list set last, and 0 before any call to setItems.
        return items.size();
    }

    public interface SunPropertyDetailCallback {
    }
}
