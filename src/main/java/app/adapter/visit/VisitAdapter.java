/*
 * Shows a list of VisitBean items in a RecyclerView, with each row inflated through data binding
 * from the visit item layout. setVisits replaces the list and redraws it. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindHolder. bindHolder fills in one item's plan
 * name, questionnaire category, state and end time, and sends row clicks to the listener given at
 * construction.
 */
package app.adapter.visit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.databinding.VisitItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.visit.VisitBean;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class VisitAdapter extends RecyclerView.Adapter {
    private List<VisitBean> visits;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener listener;
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder, which always returns a
        // BaseViewHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Receives the clicked bean, or null when the row's item is null.
     */
    public interface OnItemClickListener {
        void onItemClick(VisitBean bean);
    }

    public VisitAdapter(Context context, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        visits = new ArrayList<>();
    }

    public void setVisits(List<VisitBean> visits) {
        // A null list becomes an empty one so getItemCount never dereferences null; a non-null
        // list is kept by reference, not copied.
        this.visits = visits == null ? new ArrayList<VisitBean>() : visits;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        VisitItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_visit, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        // The binding is stored on the holder because bindHolder reads it back with getBinding to
        // reach the row's views.
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(BaseViewHolder holder, int position) {
        VisitItemBinding binding = (VisitItemBinding) holder.getBinding();
        // Installed first so that a row whose item is null still reports a click, passing null,
        // instead of keeping a listener left over from the item it showed before being recycled;
        // the listener must be non-null.
        binding.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(null);
            }
        });
        final VisitBean visit = visits.get(position);
        if (visit != null) {
            // A missing or empty text shows "无", so the field is never blank.
            binding.tvPlanName.setText(StringUtils.isEmpty(visit.getPlanName()) ? "无" : visit.getPlanName());
            binding.tvPlanType.setText(StringUtils.isEmpty(visit.getQuestionnaireCategory()) ? "无" : visit.getQuestionnaireCategory());
            // The state label is hidden when empty and made visible otherwise, so a recycled row
            // does not keep a previous item's visibility.
            if (StringUtils.isEmpty(visit.getState())) {
                binding.tvPlanState.setVisibility(View.GONE);
            } else {
                binding.tvPlanState.setVisibility(View.VISIBLE);
                binding.tvPlanState.setText(StringUtils.isEmpty(visit.getState()) ? "" : visit.getState());
            }
            if (!StringUtils.isEmpty(visit.getEndTime())) {
                // The pattern is chosen by separator: an end time containing "-" uses the dash
                // pattern, otherwise the slash pattern is used; the last argument is always the
                // dash pattern.
                String time = DateUtils.formatDate(visit.getEndTime(), visit.getEndTime().contains("-") ? "yyyy-MM-dd HH:mm" : "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm");
                binding.tvPlanDate.setText(time);
            } else {
                binding.tvPlanDate.setText("无");
            }
            // Replaces the null-reporting listener with one that passes this row's bean.
            binding.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(visit);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return visits.size();
    }
}
