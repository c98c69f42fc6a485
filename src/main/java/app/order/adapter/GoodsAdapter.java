/*
 * Binds a grid of goods cards, each with a cropped product image, a name plus summary line, a
 * price and an optional seckill tag. CategoryGoodsAdapter nests one of these per section. setGoods
 * supplies the list and rebinds. The wide flag, read at bind time, decides card width, which of
 * two image views is shown, the crop offset and whether the image is resized. CategoryGoodsAdapter
 * pairs wide with a two-column grid and narrow with a three-column grid. Taps on a card reach the
 * GoodsClickListener as that card's bean.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemGoodsListBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;

/**
 *  商品列表(二级目录商品RecyclerView)
 */

public class GoodsAdapter
        extends RecyclerView.Adapter {

    private Context context;
    private List<ShopGoodsBean> goods;
    private GoodsClickListener listener;
    /**
     * False by default, giving the three-column sizing; CategoryGoodsAdapter calls setWide(true)
     * before setGoods for its two-column mode.
     */
    private boolean wide;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }


    public GoodsAdapter(Context context, GoodsClickListener listener) {
        this.context = context;
        this.listener = listener;
        goods = new ArrayList<>();
        wide = false;
    }

    public void setWide(boolean wide) {
        this.wide = wide;
    }

    public void setGoods(List<ShopGoodsBean> list) {
        // Input that StringUtils.isEmpty reports empty becomes a fresh list, so getItemCount
        // always sizes a real list.
        this.goods = StringUtils.isEmpty(list) ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int position) {
        ItemGoodsListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_goods_list, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void bindHolder(BaseViewHolder holder, int position) {
        ItemGoodsListBinding binding = (ItemGoodsListBinding) holder.getBinding();
        ShopGoodsBean bean = goods.get(position);

        if (bean != null) {

            if (wide) {
                // Wide card width is half of (screen width minus 40dp), and its height is 4/3 of
                // that width. For a 1080 px screen where dp2px(40) gives 120: (1080 - 120) / 2 =
                // 480 wide and 480 * 4 / 3 = 640 tall. Margins are raw pixels, 10 on each side.
                final LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                llParam.setMargins(10, 10, 10, 10);
                llParam.width = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f)) / 2f);
                llParam.height = llParam.width * 4 / 3;
                binding.llRoot.setLayoutParams(llParam);

                // The index image is a square of the card width, leaving 160 px of the 640 px card
                // in the example above for the text and price.
                final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                param.width = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 40f)) / 2f);
                param.height = param.width;
                binding.imViewIndex.setLayoutParams(param);
            } else {
                final LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                llParam.setMargins(10, 10, 10, 10);
                // Narrow card width is a third of (screen width minus 130dp). With dp2px(130) =
                // 390 on a 1080 px screen, that is 690 / 3 = 230 px. Height stays MATCH_PARENT.
                llParam.width = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 130f)) / 3f);
                binding.llRoot.setLayoutParams(llParam);

                final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                param.width = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 130f)) / 3f);
                // The image is a square of the same width as the card.
                param.height = param.width;
                binding.imView.setLayoutParams(param);
            }

            // Values that StringUtils.isEmpty reports empty are replaced by "" before the name and
            // summary are joined with a space.
            String num = StringUtils.isEmpty(bean.getResourcesName()) ? "" : bean.getResourcesName();
            String superStr = StringUtils.isEmpty(bean.getResourcesSimple()) ? "" : bean.getResourcesSimple();
            binding.tvContent.setText(num + " " + superStr);

            // Seckill items show the group-buy price; other items show sale price minus discount.
            // Both clamp negatives to 0. For example, sale 20 with discount 5.5 gives ￥15.50,
            // while sale 12 with discount 15 gives ￥0.00.
            if (bean.getSeckill() > 0) {
                binding.tvTagSeckill.setVisibility(View.VISIBLE);
                binding.tvSalePrice.setText("￥" + String.format("%.2f", (bean.getGroupBuyPrice() < 0 ? 0f : bean.getGroupBuyPrice())));
            } else {
                binding.tvTagSeckill.setVisibility(View.GONE);
                binding.tvSalePrice.setText("￥" + String.format("%.2f", (bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice() < 0 ? 0f : bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice())));
            }

            // Crops the decoded image to a square of its shorter side, but only when the image is
            // at least as wide as imView; narrower images and zero-width images pass through
            // unchanged.
            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    if (source.getWidth() == 0) {
                        return source;
                    }
                    //如果图片大小大于等于设置的大小，则截取
                    if (source.getWidth() >= binding.imView.getWidth()) {
                        int size = Math.min(source.getWidth(), source.getHeight());
                        int x, y;
                        if (wide) {
                            // Wide mode places the crop two thirds of the way into the spare
                            // length instead of centring it. For a 600x800 source, size is 600, x
                            // is 0 and y is 200 * 2 / 3 = 133, while the centred branch gives y =
                            // 100.
                            x = (source.getWidth() - size) * 2 / 3;
                            y = (source.getHeight() - size) * 2 / 3;
                        } else {
                            x = (source.getWidth() - size) / 2;
                            y = (source.getHeight() - size) / 2;
                        }
                        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
                        // Picasso's Transformation contract needs the input recycled when a
                        // different bitmap is returned. createBitmap may hand back the source
                        // itself when nothing is cut away, and then it must stay alive.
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

            // Each branch sets the visibility of both image views, so a recycled card bound in the
            // other mode is reset.
            if (wide) {
                binding.imView.setVisibility(View.GONE);
                binding.imViewIndex.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(bean.getImg())) {
                    // img may hold several comma-separated URLs; only the first is loaded.
                    if (bean.getImg().contains(",")) {
                        // Wide images are resized to 600x600 and decoded as RGB_565, which uses
                        // two bytes per pixel and has no alpha.
                        Picasso.with(context)
                                .load(bean.getImg().split(",")[0])
                                .transform(transformation)
                                .resize(600, 600)
                                .config(Bitmap.Config.RGB_565)
                                .into(binding.imViewIndex);
                    } else {
                        Picasso.with(context)
                                .load(bean.getImg())
                                .transform(transformation)
                                .resize(600, 600)
                                .config(Bitmap.Config.RGB_565)
                                .into(binding.imViewIndex);
                    }
                } else {
                    // An empty img falls back to the bundled default image, loaded without the
                    // crop.
                    Picasso.with(context).load(R.mipmap.ic_default_adimage).config(Bitmap.Config.RGB_565).into(binding.imViewIndex);
                }
            } else {
                binding.imView.setVisibility(View.VISIBLE);
                binding.imViewIndex.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(bean.getImg())) {
                    if (bean.getImg().contains(",")) {
                        Picasso.with(context)
                                .load(bean.getImg().split(",")[0])
                                .transform(transformation)
                                .config(Bitmap.Config.RGB_565)
                                .into(binding.imView);
                    } else {
                        Picasso.with(context)
                                .load(bean.getImg())
                                .transform(transformation)
                                .config(Bitmap.Config.RGB_565)
                                .into(binding.imView);
                    }
                } else {
                    Picasso.with(context).load(R.mipmap.ic_default_adimage).config(Bitmap.Config.RGB_565).into(binding.imView);
                }
            }
            // The lambda captures this row's bean, and every bind replaces it, so a recycled card
            // reports the item it currently shows.
            binding.llRoot.setOnClickListener(v -> listener.onClick(bean));
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public interface GoodsClickListener {
        void onClick(ShopGoodsBean bean);
    }
}
