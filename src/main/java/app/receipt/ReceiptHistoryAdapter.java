/*
 * Lists receipt history beans in a RecyclerView and passes the tapped bean to
 * OnReceiptHistoryClickListener. Each row shows the billing time, purchaser name and billing
 * amount. setItems replaces the list and addItems appends to it, and both refresh every row. Rows
 * are created and bound through createItemViewHolder and bindItem, with the binding kept on a
 * BaseViewHolder.
 */
package app.receipt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ReceiptHistoryItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.utils.StringUtils;

public class ReceiptHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Built once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater inflater;
    private List<ReceiptHistoryBean> items;
    public interface OnReceiptHistoryClickListener {
        void onClick(ReceiptHistoryBean listBean);
    }
    private OnReceiptHistoryClickListener listener;

    public ReceiptHistoryAdapter(Context context, OnReceiptHistoryClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<ReceiptHistoryBean> items) {
        // Keeps the caller's list itself, so addItems later appends into it. A list that
        // StringUtils.isEmpty reports as empty is replaced by a fresh one.
        this.items = StringUtils.isEmpty(items) ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<ReceiptHistoryBean> items) {
        items = StringUtils.isEmpty(items) ? new ArrayList<>() : items;
        // Appends into whichever list setItems stored, then redraws all rows.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ReceiptHistoryItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_receipt_history, parent, false);
        BaseViewHolder vh = new BaseViewHolder(binding.getRoot());
        vh.setBinding(binding);
        return vh;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always stores a ReceiptHistoryItemBinding.
        ReceiptHistoryItemBinding binding = (ReceiptHistoryItemBinding) holder.getBinding();
        ReceiptHistoryBean bean = items.get(position);
        if (bean != null) {
            binding.billingTimeText.setText(bean.getBillingTime());
            binding.purchaserNameText.setText(bean.getPurchaserName());
            // Concatenating an empty string turns the amount into text for setText.
            binding.amountText.setText(bean.getBillingAmount()+"");

            // The tap listener is attached only for non-null beans.
            binding.itemLayout.setOnClickListener(v -> listener.onClick(bean));

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
