/*
 * Shows visitor invitations as item_caller rows through data binding. setList replaces the whole
 * list and redraws it. Each bind works out the row's name, end date and state from the bean at
 * that moment. A row tap hands its bean to the listener given at construction.
 */
package calleradapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CallerItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Caller.CallerBean;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * 访客记录列表: each row shows the visitor, the end of the invitation's validity and its state
 * (有效 / 已过期 / 已删除). A tap on a row goes to the listener, which decides whether the
 * invitation can still be opened.
 */
public class CallerAdapter extends RecyclerView.Adapter {

    /**
     * The layout endDate must have for DateUtils.toMillis to turn it into a time.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Never null: setList swaps a null list for an empty one.
     */
    private List<CallerBean> items;
    private Context context;
    private CallerAdapterListener listener;

    public CallerAdapter(Context context, CallerAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void setList(List<CallerBean> list) {
        // The given list is kept as is, not copied. Later changes to it show only after another
        // setList or a notify call.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CallerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_caller,
                parent, false);
        // The holder keeps the binding so that onBindViewHolder can get it back without looking up
        // views again.
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CallerItemBinding binding = (CallerItemBinding) ((BaseViewHolder) holder).getBinding();
        // A null entry skips binding, so the row keeps whatever it showed for its previous item.
        final CallerBean bean = items.get(position);
        if (bean == null) {
            return;
        }
        String name = bean.getVisitorName() == null ? "" : bean.getVisitorName();
        // A visitorSex of 1 shows 先生; any other value, 0 included, shows 女士.
        binding.usernameText.setText(name + " " + (bean.getVisitorSex() == 1 ? "先生" : "女士"));
        String endDate = bean.getEndDate();
        binding.timeText.setText("有效期至: " + (StringUtils.isEmpty(endDate) ? "" : endDate));

        // Text and colour are set in every branch, so a recycled row never keeps another state.
        if (bean.getIsDelete() == 1) {
            // Deletion is checked first, so a deleted invitation shows 已删除 even when its date has
            // also passed.
            binding.stateText.setText("已删除");
            binding.stateText.setTextColor(ContextCompat.getColor(context, R.color.gray_9b));
        } else if (StringUtils.isEmpty(endDate)
                || System.currentTimeMillis() > DateUtils.toMillis(endDate, DATE_PATTERN)) {
            // An empty date, or an end time already behind the current clock, counts as expired.
            // For example, an end one minute ago shows 已过期.
            binding.stateText.setText("已过期");
            binding.stateText.setTextColor(ContextCompat.getColor(context, R.color.gray_9b));
        } else {
            // Only an invitation that is not deleted and whose end is still ahead shows 有效.
            binding.stateText.setText("有效");
            binding.stateText.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }

        // bean is final so the listener captures this row's own bean. The listener is set again on
        // every bind, replacing the one from the row's previous item.
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface CallerAdapterListener {
        void onItemClick(CallerBean bean);
    }
}
