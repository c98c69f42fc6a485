/*
 * Lists shops in a RecyclerView, each row showing the first image, name and net price, and hands
 * the tapped ShopBean to the click listener. setShops replaces the whole list and redraws every
 * row.
 */
package app.order.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopBean;
import thwy.cust.android.utils.StringUtils;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopViewHolder> {
    private Context context;
    private final OnShopClickListener listener;
    private List<ShopBean> shops = new ArrayList<>();
    private int selectedPosition = -1;

    public interface OnShopClickListener {
        void onItemClick(ShopBean bean);
    }

    public ShopAdapter(Context context, OnShopClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setShops(List<ShopBean> shops) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never see
        // null.
        if (shops == null) {
            shops = new ArrayList<>();
        }
        // The caller's list is stored as it is, not copied.
        this.shops = shops;
        notifyDataSetChanged();
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycler_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        final ShopBean bean = shops.get(position);
        if (bean != null) {
            String[] imgs;
            // The img field holds comma-separated URLs; only the first is loaded. With the -1
            // limit, empty parts are kept, so ",b" gives an empty first entry.
            if (StringUtils.isEmpty(bean.getImg())) {
                imgs = new String[]{""};
            } else {
                imgs = bean.getImg().split(",", -1);
            }
            // An empty first URL issues no image load for this row.
            if (!StringUtils.isEmpty(imgs[0])) {
                Picasso.with(context)
                        .load(imgs[0])
                        .resize(160, 120).into(holder.imageView);
            }
            holder.titleView.setText(bean.getResourcesName());
            // The price shown is the sale price minus the discount, at two decimals: 25.0 - 5.5
            // shows "19.50".
            holder.amountView.setText(String.format("%.2f", bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice()));

            // The click handler captures the bean bound here, so a tap reports the shop currently
            // shown in this row.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    public class ShopViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayoutCompat layout;
        public final AppCompatImageView imageView;
        public final TextView titleView;
        public final TextView amountView;

        public ShopViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.ll_view);
            imageView = itemView.findViewById(R.id.iv_img);
            titleView = itemView.findViewById(com.xys.libzxing.R.id.tv_title);
            amountView = itemView.findViewById(R.id.tv_amount);
        }
    }
}
