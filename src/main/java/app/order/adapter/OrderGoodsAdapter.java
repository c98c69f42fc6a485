/*
 * Binds the goods lines of one order into a RecyclerView, one data-bound row per
 * ShopOrderItemBean, showing name, memo, a price pair, quantity and the first image. The order
 * status decides where the prices come from. For a '待付款' order they are summed from the item's
 * properties, using group-buy prices while the item's buying window is open. For any other status
 * the item's stored prices are shown. setOrderStatus does not refresh the list, so call it before
 * setItems, which does.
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

import app.databinding.OrderGoodsItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * 订单商品
 */

public class OrderGoodsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Compared with '待付款'. Null or any other value means stored prices are used and the seckill
     * tag is hidden.
     */
    private String orderStatus;
    private List<ShopOrderItemBean> items;

    public OrderGoodsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setItems(List<ShopOrderItemBean> items) {
        // Null or empty input, as judged by StringUtils.isEmpty, is replaced with a fresh list.
        // Otherwise the caller's list is kept, and a full refresh follows either way.
        this.items = StringUtils.isEmpty(items) ? new ArrayList<ShopOrderItemBean>() : items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it. The binding is kept on the holder so
        // bindItem can fetch its typed views.
        OrderGoodsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_order_goods, parent, false);

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void bindItem(BaseViewHolder holder, int position) {

        final OrderGoodsItemBinding binding = (OrderGoodsItemBinding) holder.getBinding();
        final ShopOrderItemBean bean = items.get(position);
        // A null bean returns without setting any view.
        if (bean == null) {
            return;
        }
        //商品名称
        String resourcesName = StringUtils.isEmpty(bean.getResourcesName()) ? "" : bean.getResourcesName();
        //备注
        String rpdMemo = StringUtils.isEmpty(bean.getRpdMemo()) ? "" : bean.getRpdMemo();
        binding.tvTitle.setText(resourcesName);//设置商品名称
        // Set to visible on every bind, so the memo line takes space even when the memo is empty.
        binding.tvPropertyName.setVisibility(View.VISIBLE);//取消隐藏
        binding.tvPropertyName.setText(rpdMemo);//设置属性值

        //判断是否为秒杀中
        boolean isSecKill = false;
        String isGroupBuy = bean.getIsGroupBuy();
        // The window counts only when the flag equals '是' and both the start and end strings are
        // present.
        if (!StringUtils.isEmpty(isGroupBuy) && isGroupBuy.equals("是") &&
                !StringUtils.isEmpty(bean.getGroupBuyStartDate()) &&
                !StringUtils.isEmpty(bean.getGroupBuyEndDate())) {
            String startDate = bean.getGroupBuyStartDate();
            String endDate = bean.getGroupBuyEndDate();
            // Each date picks its pattern by whether it contains '-'. Dashed strings use
            // yyyy-MM-dd and others use yyyy/MM/dd, both followed by HH:mm:ss.
            String start = (startDate.contains("-") ? "yyyy-MM-dd HH:mm:ss"
                    : "yyyy/MM/dd HH:mm:ss");
            String end = (endDate.contains("-") ? "yyyy-MM-dd HH:mm:ss"
                    : "yyyy/MM/dd HH:mm:ss");
            long beginTimeStamp = DateUtils.parse(startDate, start);
            long endTimStamp = DateUtils.parse(endDate, end);
            long systemTimeStamp = System.currentTimeMillis();
            // Both bounds are exclusive, so a time exactly at the start or end is outside the
            // window.
            if (beginTimeStamp < systemTimeStamp && systemTimeStamp < endTimStamp) {
                isSecKill = true;
            }
        }
        //销售价和优惠价
        double resourceSalePrice = 0;
        double unitPrice = 0;
        //已经支付，不显示秒米标签
        if (!StringUtils.isEmpty(orderStatus) && orderStatus.equals("待付款")) {
            binding.tvTagSeckill.setVisibility(isSecKill ? View.VISIBLE : View.GONE);
            if (bean.getProperty() != null && bean.getProperty().size() > 0) {
                // Prices add up across all properties. Prices 10 and 5 with discounts 2 and 0 give
                // sale 15 and unit 13 outside a seckill. Inside a seckill, the unit price is the
                // two group-buy prices added together. An empty property list leaves both at 0.
                for (PropertyDetailBean propertyDetailBean : bean.getProperty()) {
                    resourceSalePrice += propertyDetailBean.getPrice();
                    if (isSecKill) {
                        unitPrice += propertyDetailBean.getGroupBuyingPrice();
                    } else {
                        unitPrice += propertyDetailBean.getPrice() - propertyDetailBean.getDiscountAmount();
                    }
                }
            }
        } else {
            binding.tvTagSeckill.setVisibility(View.GONE);
            resourceSalePrice = bean.getResourcesSalePrice();
            unitPrice = bean.getUnitPrice();
        }
        // A negative unit price is shown as 0.00. The text uses the default locale, two decimals
        // and no currency sign.
        binding.tvAmount.setText(String.format("%.2f", unitPrice < 0 ? 0 : unitPrice));
        // OR-ing keeps the view's other paint flags, and rebinding leaves the strike flag set.
        binding.tvSalePrice.setPaintFlags(binding.tvSalePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck sale price shows only when it is above the unit price, compared before the
        // sale price is clamped. Sale 15 and unit 13 shows '￥15.00'.
        binding.tvSalePrice.setVisibility(resourceSalePrice > unitPrice ? View.VISIBLE : View.GONE);
        resourceSalePrice = resourceSalePrice < 0 ? 0 : resourceSalePrice;
        binding.tvSalePrice.setText(String.format("￥%.2f", resourceSalePrice));
        binding.tvCount.setText("x" + bean.getQuantity());

        if (!StringUtils.isEmpty(bean.getImg())) {
            //Picasso转换类
            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    if (source.getWidth() == 0) {
                        return source;
                    }
                    // 如果图片小于设置的宽度，则返回原图
                    if (source.getWidth() < binding.ivImg.getWidth()) {
                        return source;
                    } else {  //否则裁剪为居中的正方形
                        int size = Math.min(source.getWidth(), source.getHeight());
                        int x = (source.getWidth() - size) / 2;
                        int y = (source.getHeight() - size) / 2;
                        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
                        // Picasso expects a replaced source to be recycled. createBitmap may
                        // return the source itself, and then it is kept.
                        if (result != source) {
                            source.recycle();
                        }
                        return result;
                    }
                }

                @Override
                public String key() {
                    // Picasso folds this key into its cache key, and the key carries no view
                    // width.
                    return "transformation desiredWidth";
                }
            };

            if (bean.getImg().contains(",")) {
                // Only the text before the first comma is loaded.
                String img = bean.getImg().split(",")[0];
                Picasso.with(context).load(img).transform(transformation).into(binding.ivImg);
            } else {
                Picasso.with(context).load(bean.getImg()).transform(transformation).into(binding.ivImg);
            }
        } else {
            // Without an image string the bundled placeholder is shown with no transformation.
            Picasso.with(context).load(R.mipmap.ic_default_adimage).into(binding.ivImg);
        }
    }
}
