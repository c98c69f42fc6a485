/*
 * Shows neighbourhood posts in a RecyclerView, one item_neighbour row per NeighbourBean, with a
 * single type flag deciding whether every row shows price and quality. setList replaces the
 * backing list with a copy and addList appends to it, and both redraw the whole list. setType only
 * stores the flag, so it takes effect on the next redraw. onBindViewHolder fills the texts, loads
 * the first picture with Picasso and sends a tap to onMarketClickLister.
 */
package adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemNeighbourBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.bean.Community.NotifyInfoBean;
import thwy.cust.android.utils.StringUtils;

/**
 * 邻里列表: posts of the neighbourhood, one row each with the first picture, the title, the
 * seller and the date. Type 2 is the second-hand market, whose rows also show price and quality.
 * A tap on a row reports the post.
 */
public class NeighbourAdapter extends RecyclerView.Adapter {

    /**
     * Compared with the value given to setType; any other type hides price and quality on every
     * row.
     */
    public static final int TYPE_MARKET = 2;

    /**
     * Never null: setList swaps a null list for an empty one, addList appends to it.
     */
    private List<NeighbourBean> items;
    private Context context;
    private OnItemClickListener listener;
    private int type;

    public NeighbourAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    /**
     * Does not redraw by itself; the list setters that follow do.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<NeighbourBean> list) {
        // The copy means later addList calls never append into the caller's list.
        items = list == null ? new ArrayList<NeighbourBean>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * A null list appends nothing.
     */
    public void addList(List<NeighbourBean> list) {
        if (list != null) {
            // New posts go after the current ones; for example, 10 shown plus 10 added gives 20
            // rows.
            items.addAll(list);
        }
        // Redraws even when nothing was appended.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNeighbourBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_neighbour,
                parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemNeighbourBinding binding = (ItemNeighbourBinding) ((BaseViewHolder) holder).getBinding();
        final NeighbourBean item = items.get(position);
        if (item == null) {
            return;
        }
        binding.tvTitle.setText(text(item.getTitle()));
        binding.tvUserName.setText(text(item.getUserName()));
        binding.tvDate.setText(text(item.getLastEditDate()));
        // Only the market type shows a price, and quality also needs a non-empty value to be
        // visible.
        if (type == TYPE_MARKET) {
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvQuality.setVisibility(StringUtils.isEmpty(item.getQuality()) ? View.GONE : View.VISIBLE);
            // A missing price shows as ¥0; otherwise the string is used as is, so "35.5" shows as
            // ¥35.5.
            binding.tvPrice.setText("¥" + (StringUtils.isEmpty(item.getPrice()) ? "0" : item.getPrice()));
            binding.tvQuality.setText(text(item.getQuality()));
        } else {
            binding.tvPrice.setVisibility(View.GONE);
            binding.tvQuality.setVisibility(View.GONE);
        }

        // Only the first of the comma-separated pictures is shown; without one, the default
        // picture is loaded so a recycled row never keeps another post's picture.
        String url = "";
        if (!StringUtils.isEmpty(item.getImages())) {
            // For example, "a.jpg, b.jpg" gives "a.jpg" once trimmed.
            url = item.getImages().split(",")[0].trim();
        }
        if (!StringUtils.isEmpty(url)) {
            // The default picture serves as both placeholder and error image. Picasso's centerCrop
            // needs the target size that resize gives, here 320 by 320.
            Picasso.with(context).load(url).placeholder(R.mipmap.ic_default_adimage)
                    .error(R.mipmap.ic_default_adimage).resize(320, 320).centerCrop().into(binding.ivImage);
        } else {
            Picasso.with(context).load(R.mipmap.ic_default_adimage).resize(320, 320).into(binding.ivImage);
        }

        // The listener is replaced on each bind, so a tap reports the post this row now shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMarketClickLister(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Turns null into empty text for the TextViews.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    public interface OnItemClickListener {
        void onMarketClickLister(NeighbourBean bean);

        void onClickLister(NotifyInfoBean bean);
    }
}
