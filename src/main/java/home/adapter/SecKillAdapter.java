/*
 * Lays out PropertyBean entries as image cards with a title, sizes each card from the screen
 * width, and reports card taps to an OnPropertyClickListener. setItems puts in a new list and
 * refreshes; when StringUtils.isEmpty reports the argument empty, a fresh empty list is used
 * instead. RecyclerView's callbacks pass their work to createItemViewHolder and bindItem. Card
 * width depends on the total item count, not the position, so every card in one list gets the same
 * size.
 */
package home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SecKillItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;

public class SecKillAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PropertyBean> items;
    private OnPropertyClickListener listener;

    public SecKillAdapter(Context context, OnPropertyClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public void setItems(List<PropertyBean> items) {
        this.items = StringUtils.isEmpty(items) ? new ArrayList<PropertyBean>() : items;
        this.notifyDataSetChanged();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        SecKillItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sec_kill, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(BaseViewHolder holder, int position) {

        final SecKillItemBinding binding = (SecKillItemBinding) holder.getBinding();
        final PropertyBean info = items.get(position);
        if (info != null) {
            // New layout params are built on each bind, with margins of 10 raw pixels on every
            // side.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(10, 10, 10, 10);
            // Cards are narrower when more than two are listed
            if (items.size() > 2) {
                // On a screen 1080 pixels wide this gives 1080*3/8 = 405 px per card.
                params.width = DensityUtils.getScreenWidth(context) * 3 / 8;
            } else {
                // With one or two items, 1080*24/51 = 508 px after integer division, roughly half
                // the screen width.
                params.width = DensityUtils.getScreenWidth(context) * 24 / 51;
            }
            // Height is 70% of the width in integer math: a width of 405 gives 283 and a width of
            // 508 gives 355.
            params.height = params.width * 7 / 10;
            binding.cardView.setLayoutParams(params);
            binding.tvTitle.setText(StringUtils.isEmpty(info.getHeading()) ? "" : info.getHeading());
            if (!StringUtils.isEmpty(info.getImageUrl())) {
                // Of comma-separated images, the first non-empty of the first two is shown
                if (info.getImageUrl().contains(",")) {
                    // The -1 limit keeps empty fields, so ",b.jpg" yields "" at index 0. Index 1
                    // always exists here because the string contains a comma. If both of the first
                    // two parts are empty, no image is requested.
                    if (!StringUtils.isEmpty(info.getImageUrl().split(",", -1)[0])) {
                        Picasso.with(context).load(info.getImageUrl().split(",")[0]).placeholder(R.mipmap.banner_default_changcheng).into(binding.imView);
                    } else if (!StringUtils.isEmpty(info.getImageUrl().split(",", -1)[1])) {
                        Picasso.with(context).load(info.getImageUrl().split(",")[1]).placeholder(R.mipmap.banner_default_changcheng).into(binding.imView);
                    }
                } else {
                    Picasso.with(context).load(info.getImageUrl()).placeholder(R.mipmap.banner_default_changcheng).into(binding.imView);
                }
            } else {
                // Without any URL the default banner resource is loaded, so a recycled card does
                // not keep the previous item's image.
                Picasso.with(context).load(R.mipmap.banner_default_changcheng).placeholder(R.mipmap.banner_default_changcheng).into(binding.imView);
            }
            // Taps are ignored while no listener is set.
            binding.cardView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(info);
                }
            });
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
        // Size of the list set last, and 0 before any call to setItems.
        return items.size();
    }

    public interface OnPropertyClickListener {
        void onItemClick(PropertyBean info);
    }
}
