/*
 * Renders goods as cards in a RecyclerView and forwards a tapped card's ShopGoodsBean to the
 * listener given at construction. The VERSION_TYPE string resource picks one of two card layouts.
 * createItemHolder and bindItem repeat the same prefix test, so the binding stored on a holder
 * matches the cast made when binding. Binding fills the title, summary, price to pay, a
 * struck-through original price when it applies, and a Picasso-loaded image. setGoods replaces the
 * list and addGoods appends to it, each followed by a full redraw.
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

import java.util.ArrayList;
import java.util.List;

import app.databinding.BaoPinSaleBinding;
import app.databinding.BaoPinSaleLanvanoBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.utils.StringUtils;

public class ShopGoodsAdapter extends RecyclerView.Adapter {
    private Context context;
    private GoodsClickListener listener;
    private List<ShopGoodsBean> goods;

    /**
     * 商品点击监听
     */
    public interface GoodsClickListener {
        void onClick(ShopGoodsBean bean);
    }

    public ShopGoodsAdapter(Context context, GoodsClickListener listener) {
        this.context = context;
        this.listener = listener;
        goods = new ArrayList<>();
    }

    public void setGoods(List<ShopGoodsBean> goods) {
        // Empty or null input becomes a fresh empty list; a non-empty list is stored as is, not
        // copied.
        this.goods = StringUtils.isEmpty(goods) ? new ArrayList<>() : goods;
        notifyDataSetChanged();
    }

    public void addGoods(List<ShopGoodsBean> goods) {
        // Appends into the very list stored by setGoods, so the caller's list grows too. That list
        // must allow addAll, as the ArrayList built in the constructor or for empty input does.
        this.goods.addAll(StringUtils.isEmpty(goods) ? new ArrayList<>() : goods);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is unused; the layout depends only on VERSION_TYPE.
        return createItemHolder(parent, viewType);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    /**
     * Builds the "lanvano" layout when VERSION_TYPE starts with "lanvano" or "nuode", otherwise
     * the default layout. The binding is stored on the holder so bindItem can cast it back to the
     * same type.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano") || App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")){
            BaoPinSaleLanvanoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_bao_pin_sale_lanvano, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }else{
            BaoPinSaleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_bao_pin_sale, parent, false);
            holder = new BaseViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }

        return holder;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void bindItem(BaseViewHolder holder, int i) {
        // Must give the same result as the test in createItemHolder, otherwise the cast to
        // BaoPinSaleLanvanoBinding or BaoPinSaleBinding fails.
        if(App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano") || App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")){
            BaoPinSaleLanvanoBinding binding = (BaoPinSaleLanvanoBinding) holder.getBinding();
            ShopGoodsBean bean = goods.get(i);
            if (bean != null) {
                binding.titleText.setText(bean.getResourcesName());
                binding.contentText.setText(bean.getResourcesSimple());
                // A positive seckill value shows the group-buy price, and the original price is
                // shown struck through only when it is higher. For example, group-buy 59.9 and
                // sale 79.9 give "59.90" and "￥79.90".
                if (bean.getSeckill() > 0) {
                    binding.amountText.setText(String.format("%.2f", bean.getGroupBuyPrice()));
                    if (bean.getGroupBuyPrice() < bean.getResourcesSalePrice()) {
                        binding.saleAmountText.setVisibility(View.VISIBLE);
                    } else {
                        binding.saleAmountText.setVisibility(View.GONE);
                    }
                    binding.saleAmountText.setPaintFlags(binding.saleAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // Otherwise the payable amount is the sale price minus the discount, e.g. 100
                    // and 20 give "80.00"; with no positive discount the original price is hidden.
                    // String.format uses the default locale, so the decimal separator may not be a
                    // point.
                    binding.amountText.setText(String.format("%.2f", bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice()));
                    if (0 < bean.getResourcesDisCountPrice()) {
                        binding.saleAmountText.setVisibility(View.VISIBLE);
                        binding.saleAmountText.setPaintFlags(binding.saleAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        binding.saleAmountText.setVisibility(View.GONE);
                    }
                }
                // Set on every path, even while the view is hidden, so a recycled card does not
                // keep the previous bean's price text.
                binding.saleAmountText.setText("￥" + String.format("%.2f", bean.getResourcesSalePrice()));
                if (!StringUtils.isEmpty(bean.getImg())) {
                    // Only the first URL of a comma-separated list is used. Images are cropped to
                    // a 906 by 906 square and decoded as RGB_565, which takes two bytes per pixel
                    // instead of the four of ARGB_8888.
                    if (bean.getImg().contains(",")) {
                        Picasso.with(context)
                                .load((bean.getImg().split(","))[0])
                                .centerCrop()
                                .resize(906, 906)
                                .config(Bitmap.Config.RGB_565)
                                .into(binding.avatarImage);
                    } else {
                        Picasso.with(context)
                                .load(bean.getImg())
                                .centerCrop()
                                .resize(906, 906)
                                .config(Bitmap.Config.RGB_565)
                                .into(binding.avatarImage);
                    }
                } else {
                    // With no image, the bundled default banner is loaded unresized, replacing any
                    // image left on a recycled card.
                    Picasso.with(context)
                            .load(R.mipmap.banner_default_changcheng)
                            .config(Bitmap.Config.RGB_565)
                            .into(binding.avatarImage);
                }
                // The lambda captures this bean, so each rebind points the card at the item it now
                // shows.
                binding.cardView.setOnClickListener(v -> {
                    listener.onClick(bean);
                });
                // The last card hides its divider: with 5 goods, position 4 gets INVISIBLE, which
                // still keeps its space in the layout.
                binding.dividerView.setVisibility(i >= goods.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }else{
            // Same steps as the branch above, using the default card binding.
            BaoPinSaleBinding binding = (BaoPinSaleBinding) holder.getBinding();
            ShopGoodsBean bean = goods.get(i);
            if (bean != null) {
                binding.titleText.setText(bean.getResourcesName());
                binding.contentText.setText(bean.getResourcesSimple());
                if (bean.getSeckill() > 0) {
                    binding.amountText.setText(String.format("%.2f", bean.getGroupBuyPrice()));
                    if (bean.getGroupBuyPrice() < bean.getResourcesSalePrice()) {
                        binding.saleAmountText.setVisibility(View.VISIBLE);
                    } else {
                        binding.saleAmountText.setVisibility(View.GONE);
                    }
                    binding.saleAmountText.setPaintFlags(binding.saleAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.amountText.setText(String.format("%.2f", bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice()));
                    if (0 < bean.getResourcesDisCountPrice()) {
                        binding.saleAmountText.setVisibility(View.VISIBLE);
                        binding.saleAmountText.setPaintFlags(binding.saleAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        binding.saleAmountText.setVisibility(View.GONE);
                    }
                }
                binding.saleAmountText.setText("￥" + String.format("%.2f", bean.getResourcesSalePrice()));
                if (!StringUtils.isEmpty(bean.getImg())) {
                    // The default layout crops to 906 by 654 rather than the square used above.
                    if (bean.getImg().contains(",")) {
                        Picasso.with(context)
                                .load((bean.getImg().split(","))[0])
                                .centerCrop()
                                .resize(906, 654)
                                .config(Bitmap.Config.RGB_565)
                                .into(binding.avatarImage);
                    } else {
                        Picasso.with(context)
                                .load(bean.getImg())
                                .centerCrop()
                                .resize(906, 654)
                                .config(Bitmap.Config.RGB_565)
                                .into(binding.avatarImage);
                    }
                } else {
                    Picasso.with(context)
                            .load(R.mipmap.banner_default_changcheng)
                            .config(Bitmap.Config.RGB_565)
                            .into(binding.avatarImage);
                }
                binding.cardView.setOnClickListener(v -> {
                    listener.onClick(bean);
                });
                binding.dividerView.setVisibility(i >= goods.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
