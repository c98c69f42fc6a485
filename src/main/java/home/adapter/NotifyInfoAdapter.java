/*
 * Binds NotifyInfoBean notices to rows that show an image, a heading and an issue date, and
 * forwards row taps to an OnNotifyClickListener. setItems replaces the list and addItems appends
 * to it; each is followed by a full refresh. RecyclerView's create and bind callbacks pass their
 * work to createItemViewHolder and bindItem, which share the data-binding object through
 * BaseViewHolder. setListener can swap the listener at any time, because the field is read only
 * when a tap happens.
 */
package home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TipsItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Community.NotifyInfoBean;
import thwy.cust.android.utils.StringUtils;

public class NotifyInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NotifyInfoBean> items;
    private OnNotifyClickListener listener;

    public NotifyInfoAdapter(Context context, OnNotifyClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<NotifyInfoBean> items) {
        this.items = items == null ? new ArrayList<NotifyInfoBean>() : items;
        this.notifyDataSetChanged();
    }

    /**
     * Appends into the list object held now. If that is the list a caller passed to setItems, the
     * caller's list grows too. A null argument adds nothing.
     */
    public void addItems(List<NotifyInfoBean> items) {
        List<NotifyInfoBean> temp = (items == null ? new ArrayList<NotifyInfoBean>() : items);
        this.items.addAll(temp);
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        TipsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_tips_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public void bindItem(BaseViewHolder holder, int position) {

        final TipsItemBinding binding = (TipsItemBinding) holder.getBinding();
        final NotifyInfoBean info = items.get(position);
        if (info != null) {
            // When the image URL is empty nothing is loaded, so a recycled row can keep the image
            // it showed before.
            if (!StringUtils.isEmpty(info.getImageUrl())) {
                // Only the first of several comma-separated images is shown
                if (info.getImageUrl().contains(",")) {
                    // For "a.jpg,b.jpg" only "a.jpg" is requested, and the placeholder shows while
                    // it loads.
                    Picasso.with(context).load(info.getImageUrl().split(",")[0]).placeholder(R.mipmap.ic_default_adimage).into(binding.imView);
                } else {
                    Picasso.with(context).load(info.getImageUrl()).placeholder(R.mipmap.ic_default_adimage).into(binding.imView);
                }
            }
            // Caps the image height at 480 pixels on every bind.
            binding.imView.setMaxHeight(480);
            binding.tvTitle.setText(info.getHeading());
            binding.tvData.setText(info.getIssueDate());
            // The click listener is set again on each bind, so a reused row reports the notice now
            // at its position.
            binding.llView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(info);
                }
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
        // Equals the list size, and 0 when the list is empty.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    public void setListener(OnNotifyClickListener listener) {
        this.listener = listener;
    }

    public interface OnNotifyClickListener {
        void onItemClick(NotifyInfoBean entityData);
    }
}
