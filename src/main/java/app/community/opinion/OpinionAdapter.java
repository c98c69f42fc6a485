/*
 * Binds community suggestion entries to rows that show the content, the date and one of three
 * status labels: not replied, replied or evaluated. setItems supplies the list and refreshes.
 * RecyclerView then goes through inflateHolder and bindItem, and a tap on a row's container
 * reports its OpinionBean to the optional listener.
 */
package app.community.opinion;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.OpinionItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Opinion.OpinionBean;
import thwy.cust.android.utils.StringUtils;

/**
 * 社区的建议页面的列表界面的Adapter
 */
public class OpinionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OpinionBean> items;
    private OnOpinionClickListener listener;
    /**
     * Created once from the constructor's context and reused for every row that is inflated.
     */
    private LayoutInflater inflater;

    public OpinionAdapter(Context context, OnOpinionClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<OpinionBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        OpinionItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_opinion_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        OpinionItemBinding binding = (OpinionItemBinding) holder.getBinding();
        final OpinionBean item = items.get(position);
        if (item != null) {
            // When the content is empty the row shows a blank line rather than the label prefix on
            // its own.
            binding.tvContent.setText(StringUtils.isEmpty(item.getSuggestionsContent()) ? "" : "社区建议内容：" + item.getSuggestionsContent());
            binding.tvDate.setText(StringUtils.isEmpty(item.getIssueDate()) ? "" : item.getIssueDate());
            if (!StringUtils.isEmpty(item.getReplyStats())) {
                // Only the two status strings matched here change the labels. Any other value, or
                // an empty status, leaves the visibility from the layout or from the row this view
                // last showed.
                switch (item.getReplyStats()) {
                    case "已回复" :
                        binding.tvNoReply.setVisibility(View.GONE);
                        binding.tvReply.setVisibility(View.VISIBLE);
                        binding.tvEvaluated.setVisibility(View.GONE);
                        break;
                    case "未回复" :
                        binding.tvNoReply.setVisibility(View.VISIBLE);
                        binding.tvReply.setVisibility(View.GONE);
                        binding.tvEvaluated.setVisibility(View.GONE);
                        break;
                }
            }

            // This runs after the status switch so that a non-empty evaluation level wins. For
            // example, a "已回复" entry that also has an evaluation level first shows the replied
            // label, then hides it, leaving only the evaluated label.
            if (!StringUtils.isEmpty(item.getEvaluationLevel())) {
                binding.tvNoReply.setVisibility(View.GONE);
                binding.tvReply.setVisibility(View.GONE);
                binding.tvEvaluated.setVisibility(View.VISIBLE);
            }

            // Only non-null items get a click handler, and the null check on listener lets the
            // adapter be built without one.
            binding.llContainer.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return StringUtils.isEmptyList(items) ? 0 : items.size();
    }

    public interface OnOpinionClickListener {
        void onClick(OpinionBean item);
    }
}
