/*
 * Shows shopping-cart goods in a RecyclerView. setCartItems stores the list and asks for a full
 * rebind. onCreateViewHolder inflates a data-bound item layout and wraps it in a BaseViewHolder,
 * and onBindViewHolder fills one entry's title, group-buy tag, price total, count and image.
 * Whether the group-buy window is open now decides both whether the tag shows and which price
 * field is summed. Images load through Picasso with a centre-square crop.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import app.databinding.OrderGoodsItemBinding;

import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.BaseViewHolder;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

@SuppressLint({"DefaultLocale", "SetTextI18n"})
public class CartAdapter extends RecyclerView.Adapter {

    private Context context;
    // Never null: the constructor starts it empty and setCartItems swaps in an empty list rather
    // than storing an empty one.
    private List<ShopCartInfoBean> cartItems;

    public CartAdapter(Context context){
        this.context = context;
        this.cartItems = new ArrayList<ShopCartInfoBean>();
    }

    public void setCartItems(List<ShopCartInfoBean> cartItems){
        // The passed list is kept by reference, not copied, so later changes to it show only after
        // another notify. When StringUtils.isEmpty reports it empty, a fresh ArrayList takes its
        // place.
        this.cartItems = StringUtils.isEmpty(cartItems) ? new ArrayList<ShopCartInfoBean>() : cartItems;
        this.notifyDataSetChanged();
    }

    // Every holder gets an OrderGoodsItemBinding here, which is what makes the cast in
    // bindViewHolder hold.
    public BaseViewHolder inflateViewHolder(ViewGroup parent,int viewType){
        OrderGoodsItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_goods, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemBinding.getRoot());
        holder.setBinding(itemBinding);
        return holder;
    }

    public void bindViewHolder(BaseViewHolder holder, int position){
        OrderGoodsItemBinding binding = (OrderGoodsItemBinding)holder.getBinding();
        ShopCartInfoBean cartInfoBean = cartItems.get(position);

        // A null entry leaves the recycled holder showing whatever it was last bound with, because
        // no view is reset in that case.
        if(cartInfoBean != null) {
            String title = StringUtils.isEmpty(cartInfoBean.getResourcesName()) ? "" : cartInfoBean.getResourcesName();
            binding.tvTitle.setText(title);

            // Becomes true only when the group-buy flag equals "是", both dates are non-empty, and
            // the current time lies strictly between start and end. A time equal to either edge
            // counts as outside the window.
            boolean seckill = false;
            if (!StringUtils.isEmpty(cartInfoBean.getIsGroupBuy()) && cartInfoBean.getIsGroupBuy().equals("是")) {
                if (!StringUtils.isEmpty(cartInfoBean.getGroupBuyStartDate()) && !StringUtils.isEmpty(cartInfoBean.getGroupBuyEndDate())) {
                    long startTime, endTime;

                    // Each date picks its own pattern: a value containing "-" is parsed with the
                    // dash pattern, any other with the slash pattern.
                    String formatStart = cartInfoBean.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                    startTime = DateUtils.parseToMillis(cartInfoBean.getGroupBuyStartDate(), formatStart);

                    String formatEnd = cartInfoBean.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                    endTime = DateUtils.parseToMillis(cartInfoBean.getGroupBuyEndDate(), formatEnd);

                    long currentTime = System.currentTimeMillis();

                    if (startTime < currentTime
                            && currentTime < endTime)
                        seckill = true;
                }
            }
            binding.tvTagSeckill.setVisibility(seckill ? View.VISIBLE : View.GONE);

            List<PropertyDetailBean> propertyDetails = cartInfoBean.getProperty();
            if (propertyDetails != null && propertyDetails.size() > 0) {
                // Sums over every property entry. For example, prices 10 and 5 with discounts 3
                // and 0 give 7 + 5 = 12, shown as "12.00". When the window is open, the
                // group-buying prices are added instead and discounts are ignored.
                double amount = 0d;
                for (PropertyDetailBean detailBean : propertyDetails) {
                    if (seckill)
                        amount += detailBean.getGroupBuyingPrice();
                    else
                        amount += detailBean.getPrice() - detailBean.getDiscountAmount();
                }
                // Discounts larger than the price would give a negative total; for example, price
                // 5 with discount 8 gives -3, which is shown as "0.00".
                amount = amount < 0d ? 0d : amount;
                // Uses the default locale, so the decimal separator follows the device settings.
                binding.tvAmount.setText(String.format("%.2f", amount));
            } else {
                binding.tvAmount.setText("");
            }
            binding.tvCount.setText("x"+cartInfoBean.getNumber());
            if (!StringUtils.isEmpty(cartInfoBean.getImg())) {
                Transformation transformation = new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        // The crop is skipped when the source has zero width or is narrower than
                        // the image view. The view's width is read when Picasso runs the
                        // transform, so a view still at width 0 lets every non-empty image be
                        // cropped.
                        if (source.getWidth() == 0) {
                            return source;
                        }

                        //如果图片小于设置的宽度，则返回原图
                        if (source.getWidth() < binding.ivImg.getWidth()) {
                            return source;
                        }

                        // Takes a centred square of the shorter side. For example, a 400×300
                        // source gives size 300, x 50 and y 0, so a 300×300 square starting 50
                        // pixels in.
                        int size = Math.min(source.getWidth(), source.getHeight());
                        int x = (source.getWidth() - size) / 2;
                        int y = (source.getHeight() - size) / 2;
                        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
                        // Picasso requires the source to be recycled when a different bitmap is
                        // returned. createBitmap can hand back the source itself when the crop
                        // covers all of it, so that bitmap must not be recycled.
                        if (squaredBitmap != source) {
                            source.recycle();
                        }
                        return squaredBitmap;
                    }

                    @Override
                    public String key() {
                        // Picasso adds this string to the cache key of transformed results.
                        return "transformation desiredWidth";
                    }
                };
                // A comma-separated value loads only its first entry.
                if (cartInfoBean.getImg().contains(",")) {
                    Picasso.with(context).load(cartInfoBean.getImg().split(",")[0]).transform(transformation).into(binding.ivImg);
                } else {
                    Picasso.with(context).load(cartInfoBean.getImg()).transform(transformation).into(binding.ivImg);

                }
            } else {
                Picasso.with(context).load(R.mipmap.ic_default_adimage).into(binding.ivImg);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BaseViewHolder instances.
        bindViewHolder((BaseViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }
}
