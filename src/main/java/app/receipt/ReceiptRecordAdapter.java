/*
 * Shows receipt records as checkable rows, each with a checkbox image, charge date, cost name and
 * due amount. The selection lives in each bean's click flag. A tap toggles one flag, setAllChecked
 * sets the flag on every non-null bean, and isAllChecked reads the flags back. After a change, the
 * full items list is handed to RecordListListener and all rows are redrawn, so the caller has to
 * pick the checked beans out of the list itself.
 */
package app.receipt;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ReceiptRecordItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Receipt.ReceiptRecordBean;
import thwy.cust.android.utils.StringUtils;

public class ReceiptRecordAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    public interface RecordListListener {
        /**
         * Receives the whole backing list, checked and unchecked beans alike.
         */
        void setRecordList(List<ReceiptRecordBean> recordList);
    }
    private RecordListListener listener;
    private List<ReceiptRecordBean> items;

    public ReceiptRecordAdapter(Context context, RecordListListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<ReceiptRecordBean> items) {
        // Stores the caller's list itself, so toggles and addItems act on that same list.
        this.items = StringUtils.isEmpty(items) ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<ReceiptRecordBean> items) {
        items = StringUtils.isEmpty(items) ? new ArrayList<>() : items;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ReceiptRecordItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_receipt_record, parent, false);
        BaseViewHolder vh = new BaseViewHolder(binding.getRoot());
        vh.setBinding(binding);
        return vh;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        // The cast holds because createItemViewHolder stores a ReceiptRecordItemBinding.
        ReceiptRecordItemBinding binding = (ReceiptRecordItemBinding) holder.getBinding();
        final ReceiptRecordBean bean = items.get(position);
        if (bean != null) {
            // The image follows the bean's flag on every bind, so a reused row shows this bean's
            // state.
            binding.checkImage.setImageResource(bean.isClick() ? R.mipmap.checkbox_true : R.mipmap.checkbox_false);
            binding.chargeDateText.setText(bean.getChargeDate());
            binding.costNameText.setText(bean.getCostName());
            binding.dueAmountText.setText(String.valueOf(bean.getDueAmount()));

            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped first, then every row is redrawn, which updates this
                    // row's checkbox image, and then the list goes to the listener with the new
                    // state already in it.
                    bean.setClick(!bean.isClick());
                    notifyDataSetChanged();
                    listener.setRecordList(items);
                }
            });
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

    /**
     * 全选
     */
    public void setAllChecked(boolean clicked) {
        // A null list leaves every flag untouched and skips both the listener and the redraw.
        if (items == null) {
            return;
        }
        for (ReceiptRecordBean bean : items) {
            if (bean == null) {
                continue;
            }
            // Null entries are skipped, so only real beans get the new state.
            bean.setClick(clicked);
        }
        if (listener != null) {
            listener.setRecordList(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true unless some non-null bean is unchecked. An empty list, or one holding only
     * nulls, counts as all checked. For example, [checked, null] gives true, while [checked,
     * unchecked] stops at the second bean and gives false.
     */
    public boolean isAllChecked() {
        if (items == null) {
            return false;
        }
        boolean isAllChecked = true;
        for (ReceiptRecordBean bean : items) {
            if (bean == null) {
                continue;
            }
            if (!bean.isClick()) {
                isAllChecked = false;
                break;
            }
        }
        return isAllChecked;
    }


}
