/*
 * Holds its own copy of the steps, replaced whole by setList. Each row has a phone line and a
 * four-column picture grid. onBindViewHolder shows or hides both for each step and builds a fresh
 * PictureGridAdapter from the step's comma-separated image string.
 */
package workadapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adapter.PictureGridAdapter;
import app.databinding.ItemScheduleBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Repair.ScheduleBean;
import thwy.cust.android.utils.StringUtils;

/**
 * 报事进度的Adapter: the progress steps of a work order, newest first as given. A step shows its
 * phone only when it has one (a tap goes to the OnPhoneClickListener) and its pictures only when
 * it has some.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ScheduleBean> items;
    private OnPhoneClickListener listener;

    public ScheduleAdapter(Context context, OnPhoneClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    public void setList(List<ScheduleBean> list) {
        this.items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Copied, so later changes to the caller's list do not reach the rows; null shows no
        // steps.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemScheduleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_schedule, parent, false);
        // Set once per holder, since the grid's layout does not depend on the step.
        binding.imageList.setLayoutManager(new GridLayoutManager(context, 4));
        binding.imageList.setNestedScrollingEnabled(false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemScheduleBinding binding = (ItemScheduleBinding) holder.getBinding();
        final ScheduleBean item = items.get(position);
        if (item == null) {
            return;
        }
        // An empty name or date is set to an empty string, so a reused row keeps no older text.
        binding.nameText.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        binding.dateText.setText(StringUtils.isEmpty(item.getData()) ? "" : item.getData());
        if (StringUtils.isEmpty(item.getPhone())) {
            binding.phoneText.setVisibility(View.GONE);
            // The listener is cleared along with hiding, so a reused row cannot report the phone
            // of an earlier step.
            binding.phoneText.setOnClickListener(null);
        } else {
            binding.phoneText.setVisibility(View.VISIBLE);
            // The label is only for display; the listener receives item.getPhone() without it.
            binding.phoneText.setText("联系电话：" + item.getPhone());
            binding.phoneText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPhoneClick(item.getPhone());
                }
            });
        }
        if (StringUtils.isEmpty(item.getImage())) {
            binding.imageList.setVisibility(View.GONE);
        } else {
            binding.imageList.setVisibility(View.VISIBLE);
            PictureGridAdapter pictureAdapter = new PictureGridAdapter(context, null);
            // Java's split drops trailing empty strings, so a value of two names followed by a
            // comma gives two pictures; a new adapter is made on every bind.
            pictureAdapter.setImages(item.getImage().split(","));
            binding.imageList.setAdapter(pictureAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnPhoneClickListener {
        /** The step's phone text as given; it may hold several numbers separated by commas. */
        void onPhoneClick(String phone);
    }
}
