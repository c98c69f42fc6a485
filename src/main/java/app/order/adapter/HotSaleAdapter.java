/*
 * Binds cards for hot-selling goods: an image, title, summary, current price, an optional
 * struck-through original price, an optional seckill tag and an optional sold count. setGoods
 * replaces the list and addGoods appends to it, and each is followed by a full rebind. The compact
 * and showSales flags, read at bind time, choose the card sizing and whether the sold count shows.
 * In compact mode card width depends on the total number of goods. Adding goods that take the
 * count past two therefore changes every card's width on the next rebind. Card taps go to the
 * HotSaleClickListener.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemHotSaleBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;

/**
 *  热销商品列表
 */

public class HotSaleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ShopGoodsBean> goods;
    private boolean showSales;//是否显示销量
    private boolean compact;//是否为紧凑Item 形状
    private HotSaleClickListener listener;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    public HotSaleAdapter(Context context, HotSaleClickListener listener) {
        this.context = context;
        this.listener = listener;
        goods = new ArrayList<>();
        showSales = false;
        compact = false;
    }

    /**
     * Neither this setter nor setCompact notifies, so set both flags before setGoods for them to
     * apply to the first bind.
     */
    public void setShowSales(boolean showSales) {
        this.showSales = showSales;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setGoods(List<ShopGoodsBean> list) {
        // Empty input becomes a fresh list. A non-empty list is stored by reference, so later
        // addGoods calls append into that same list object.
        this.goods = StringUtils.isEmpty(list) ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addGoods(List<ShopGoodsBean> list) {
        // Empty input is swapped for an empty list, so addAll adds nothing but the rebind still
        // runs.
        list = StringUtils.isEmpty(list) ? new ArrayList<>() : list;
        goods.addAll(list);
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int position) {
        ItemHotSaleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_hot_sale, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void bindHolder(BaseViewHolder holder, int position) {
        ItemHotSaleBinding binding = (ItemHotSaleBinding) holder.getBinding();
        ShopGoodsBean bean = goods.get(position);

        if (bean != null) {

            if (compact){
                final FrameLayout.LayoutParams fParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                fParam.setMargins(5, 10, 5, 10);
                // With more than two goods, compact cards take 7/16 of the screen width, for
                // example 1080 * 7 / 16 = 472 px. With one or two goods they take 24/51, for
                // example 1080 * 24 / 51 = 508 px. Multiplying before dividing keeps integer
                // division from dropping the fraction to zero.
                if (goods.size() > 2) {
                    fParam.width = DensityUtils.getScreenWidth(context) * 7 / 16;
                    // The card is 75dp taller than its square image.
                    fParam.height = (int) (fParam.width + DensityUtils.dp2px(context, 75f));
                } else {
                    fParam.width = DensityUtils.getScreenWidth(context) * 24 / 51;
                    fParam.height = (int) (fParam.width + DensityUtils.dp2px(context, 75f));
                }
                binding.cardView.setLayoutParams(fParam);

                // The image is a square matching the card width chosen above, using the same
                // item-count rule.
                final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (goods.size() > 2) {
                    param.width = DensityUtils.getScreenWidth(context) * 7 / 16;
                } else {
                    param.width = DensityUtils.getScreenWidth(context) * 24 / 51;
                }
                param.height = param.width;
                binding.imView.setLayoutParams(param);
            }else {
                final FrameLayout.LayoutParams fParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Non-compact cards always use 24/51 of the screen width, whatever the list size,
                // with 10 px margins on all sides.
                fParam.setMargins(10, 10, 10, 10);
                fParam.width = DensityUtils.getScreenWidth(context) * 24 / 51;
                fParam.height = (int) (fParam.width + DensityUtils.dp2px(context, 75f));
                binding.cardView.setLayoutParams(fParam);

                final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                param.width = DensityUtils.getScreenWidth(context) * 24 / 51;
                param.height = param.width;
                binding.imView.setLayoutParams(param);
            }


            binding.tvTitle.setText(bean.getResourcesName());
            binding.tvContent.setText(bean.getResourcesSimple());

            // For seckill items, the current price is the group-buy price clamped at 0. The
            // original price is hidden when the group-buy price is not lower; for example,
            // group-buy 30 against sale 30 hides it.
            if (bean.getSeckill() > 0) {
                binding.tvTagSeckill.setVisibility(View.VISIBLE);
                binding.tvSalePrice.setText("￥" + String.format("%.2f", (bean.getGroupBuyPrice() < 0 ? 0f : bean.getGroupBuyPrice())));
                if (bean.getGroupBuyPrice() >= bean.getResourcesSalePrice()){
                    binding.tvShopPrice.setVisibility(View.GONE);
                }else{
                    binding.tvShopPrice.setVisibility(View.VISIBLE);
                }
                // The strike-through flag is OR'd in and never cleared, so in either branch
                // tvShopPrice is struck through whenever it is visible.
                binding.tvShopPrice.setPaintFlags(binding.tvShopPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.tvTagSeckill.setVisibility(View.GONE);
                // For regular items, the current price is sale minus discount, clamped at 0; for
                // example, 50 - 8 gives ￥42.00.
                binding.tvSalePrice.setText("￥" + String.format("%.2f", (bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice() < 0 ? 0f : bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice())));

                // The original price appears only when there is a positive discount.
                if (bean.getResourcesDisCountPrice() > 0f) {
                    binding.tvShopPrice.setVisibility(View.VISIBLE);
                    binding.tvShopPrice.setPaintFlags(binding.tvShopPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.tvShopPrice.setVisibility(View.GONE);
                }
            }
            // The original price text is set on every bind, whether or not it is visible, from the
            // sale price clamped at 0.
            binding.tvShopPrice.setText("￥" + String.format("%.2f", bean.getResourcesSalePrice() < 0 ? 0f : bean.getResourcesSalePrice()));

            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    if (source.getWidth() == 0) {
                        return source;
                    }
                    //如果图片大小大于等于设置的大小，则截取
                    if (source.getWidth() >= binding.imView.getWidth()) {
                        Bitmap result;
                        if (source.getWidth() <= source.getHeight()) {
                            double ratio = StringUtils.getScale(binding.imView.getWidth(), source.getWidth(), 2);
                            int targetWidth = (int) (source.getWidth() * ratio);
                            int targetHeight = (int) (source.getHeight() * ratio);
                            result = Bitmap.createBitmap(source, (targetWidth - binding.imView.getWidth()) / 2, 0, targetWidth, targetHeight);
                        } else {
                            double ratio = StringUtils.getScale(binding.imView.getHeight(), source.getHeight(), 2);
                            int targetWidth = (int) (source.getWidth() * ratio);
                            int targetHeight = (int) (source.getHeight() * ratio);
                            result = Bitmap.createBitmap(source, (targetWidth - binding.imView.getWidth()) / 2, 0, targetWidth, targetHeight);
                        }
                        if (result != source) {
                            source.recycle();
                        }
                        return result;
                    } else {
                        return source;
                    }
                }

                @Override
                public String key() {
                    return "transformation" + " desiredWidth";
                }
            };

            // Only the first of several comma-separated URLs is loaded. centerCrop relies on the
            // 800x800 resize for its target size, and RGB_565 uses two bytes per pixel.
            if (!StringUtils.isEmpty(bean.getImg())) {
                if (bean.getImg().contains(",")) {
                    Picasso.with(context)
                            .load(bean.getImg().split(",")[0])
                            .centerCrop()
                            .resize(800, 800)
                            .config(Bitmap.Config.RGB_565)
                            .into(binding.imView);
                } else {
                    Picasso.with(context)
                            .load(bean.getImg())
                            .centerCrop()
                            .resize(800, 800)
                            .config(Bitmap.Config.RGB_565)
                            .into(binding.imView);
                }
            } else {
                // Goods without an image get a bundled default image, uncropped.
                Picasso.with(context)
                        .load(R.mipmap.banner_default_changcheng)
                        .config(Bitmap.Config.RGB_565)
                        .into(binding.imView);
            }
            // The sold-count text is always set; showSales only decides whether it is visible.
            binding.tvSaleCount.setVisibility(showSales ? View.VISIBLE : View.GONE);
            binding.tvSaleCount.setText("已售:" + bean.getSaleCount());
            // The listener captures this row's bean and is replaced on every rebind, so a recycled
            // card reports its current item.
            binding.cardView.setOnClickListener(v -> listener.onClick(bean));
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public interface HotSaleClickListener {
        void onClick(ShopGoodsBean bean);
    }
}
