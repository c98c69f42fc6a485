/*
 * Keeps its own copy of the rows: setList replaces it and addList appends a page to it, each
 * followed by the matching RecyclerView notification. Each row view keeps its data binding in a
 * BaseViewHolder, so binding reads the views from there instead of looking them up.
 */
package workadapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AllWorkItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Allwork.AllWorkBean;
import thwy.cust.android.utils.StringUtils;

/**
 * 工单列表的Adapter: one row per work order (content, date, state); a tap goes to the
 * OnAllWorkClickListener.
 */
public class AllWorkAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<AllWorkBean> items;
    private OnAllWorkClickListener listener;

    public AllWorkAdapter(Context context, OnAllWorkClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    /**
     * Replaces the rows; null shows none.
     */
    public void setList(List<AllWorkBean> list) {
        // Copied, so changes to the caller's list do not alter rows the RecyclerView has already
        // been told about.
        this.items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of a further page.
     */
    public void addList(List<AllWorkBean> list) {
        if (StringUtils.isEmpty(list)) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        // Example: with 10 rows, a page of 5 is announced as inserted at positions 10 to 14, so
        // only those rows are bound.
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AllWorkItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_all_work_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // Stored so onBindViewHolder can cast it back to AllWorkItemBinding.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AllWorkItemBinding binding = (AllWorkItemBinding) holder.getBinding();
        final AllWorkBean item = items.get(position);
        if (item == null) {
            return;
        }
        // Empty fields are set to an empty string rather than skipped, so a reused row never keeps
        // text from an earlier order.
        binding.titleText.setText(StringUtils.isEmpty(item.getIncidentContent()) ? "" : item.getIncidentContent());
        binding.timeText.setText(StringUtils.isEmpty(item.getIncidentDate()) ? "" : item.getIncidentDate());
        binding.statusText.setText(StringUtils.isEmpty(item.getState()) ? "" : item.getState());
        // Finished and cancelled orders are grey; open ones stand out in red.
        boolean closed = "完成".equals(item.getState()) || "取消".equals(item.getState());
        // Only the exact states 完成 and 取消 count as closed; any other text, empty included, gets
        // red.
        binding.statusText.setTextColor(ContextCompat.getColor(context, closed ? R.color.gray_9b : R.color.red_f42e32));
        // Set on every bind so the tap reports the item now shown, not one from an earlier use of
        // this view.
        binding.rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnAllWorkClickListener {
        void onClick(AllWorkBean data);
    }
}
