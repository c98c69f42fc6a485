/*
 * Shows pages of goods as cards with an image, name, summary, sales count and prices, and passes
 * the tapped goods to the listener. setGoods replaces the list, while addGoods appends a further
 * page to it; both redraw every row. Flash-sale goods (seckill above 0) show the group-buy price
 * with a tag; other goods show the sale price minus the discount. A struck-out original price
 * appears only when it exceeds the shown price.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ChannelGoodsItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.utils.StringUtils;

public class ShopGoodsAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ShopGoodsBean> goods;
    private OnGoodsClickListener listener;

    public interface OnGoodsClickListener {
        void onClick(ShopGoodsBean bean);
    }

    public ShopGoodsAdapter2(Context ctx, OnGoodsClickListener listener) {
        this.context = ctx;
        this.listener = listener;
        inflater = LayoutInflater.from(ctx);
        goods = new ArrayList<>();
    }

    public void setGoods(List<ShopGoodsBean> goods) {
        // The list is kept by reference, so later addGoods calls append into the caller's list.
        this.goods = (goods == null) ? new ArrayList<>() : goods;
        notifyDataSetChanged();
    }

    public void addGoods(List<ShopGoodsBean> goods) {
        // A null page adds nothing but still redraws the rows.
        List<ShopGoodsBean> temp = (goods == null) ? new ArrayList<>() : goods;
        this.goods.addAll(temp);
        notifyDataSetChanged();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ChannelGoodsItemBinding binding = (ChannelGoodsItemBinding) holder.getBinding();
        final ShopGoodsBean goodsBean = goods.get(position);
        if (goodsBean == null) return;

        final Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // A zero-width bitmap is passed through unchanged.
                if (source.getWidth() == 0) {
                    return source;
                }
                //如果图片小于设置的宽度，则返回原图
                if (source.getWidth() < binding.imView.getWidth()) {
                    return source;
                } else {
                    //截取居中的正方形区域
                    int x = Math.min(source.getWidth(), source.getHeight());
                    Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - x) / 2,
                            (source.getHeight() - x) / 2, x, x);
                    // Only a distinct source is recycled, since createBitmap can return the source
                    // itself when the cut covers it all.
                    if (result != source) {
                        source.recycle();
                    }
                    return result;
                }
            }

            @Override
            public String key() {
                // Picasso uses this key to tell transformed results apart in its cache; it is the
                // same for every goods item.
                return "transformation desiredWidth";
            }
        };

        if (!StringUtils.isEmpty(goodsBean.getImg())) {
            // When the field holds several comma-separated URLs, only the first is loaded.
            if (goodsBean.getImg().contains(",")) {
                Picasso.with(context).load(goodsBean.getImg().split(",")[0]).transform(transformation).into(binding.imView);
            } else {
                Picasso.with(context).load(goodsBean.getImg()).transform(transformation).into(binding.imView);
            }
        } else {
            // Goods without an image show the default image resource.
            Picasso.with(context).load(R.mipmap.ic_default_adimage).into(binding.imView);
        }
        binding.tvTitle.setText(goodsBean.getResourcesName());
        binding.tvContent.setText(StringUtils.isEmpty(goodsBean.getResourcesSimple()) ? "" : goodsBean.getResourcesSimple());
        binding.tvSaleCount.setText("销量 " + goodsBean.getSaleCount());

        if (goodsBean.getSeckill() > 0) {//是秒杀商品
            binding.tvTagSeckill.setVisibility(View.VISIBLE);
            //显示秒杀价格
            binding.tvSalePrice.setText("￥" + String.format("%.2f", (goodsBean.getGroupBuyPrice() < 0) ? 0 : goodsBean.getGroupBuyPrice()));
            //显示原价格
            if (goodsBean.getGroupBuyPrice() < goodsBean.getResourcesSalePrice()) {
                binding.tvShopPrice.setVisibility(View.VISIBLE);
                binding.tvShopPrice.setPaintFlags(binding.tvShopPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.tvShopPrice.setVisibility(View.GONE);
            }
        } else {//正常情况
            binding.tvTagSeckill.setVisibility(View.GONE);
            //显示折后价格
            double discountPrice = goodsBean.getResourcesSalePrice() - goodsBean.getResourcesDisCountPrice();
            binding.tvSalePrice.setText("￥" + String.format("%.2f", (discountPrice < 0) ? 0 : discountPrice));
            //显示原价格
            if (0 < goodsBean.getResourcesDisCountPrice()) {
                binding.tvShopPrice.setVisibility(View.VISIBLE);
                binding.tvShopPrice.setPaintFlags(binding.tvShopPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.tvShopPrice.setVisibility(View.GONE);
            }
        }

        // The original price text is set on every bind, whether or not it is visible, and is
        // floored at 0 like the other prices.
        binding.tvShopPrice.setText("￥" + String.format("%.2f", (goodsBean.getResourcesSalePrice() < 0) ? 0 : goodsBean.getResourcesSalePrice()));
        // The listener is called without a null check, so the adapter must be given a non-null
        // listener.
        binding.cdView.setOnClickListener(v -> listener.onClick(goodsBean));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChannelGoodsItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_channel_goods, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(binding.getRoot());
        baseViewHolder.setBinding(binding);
        return baseViewHolder;
    }
}
