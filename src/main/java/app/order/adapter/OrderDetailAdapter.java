/*
 * Shows an order's per-store details in a ListView. Each row gets the store name, a contact phone
 * and a vertical list of goods views that is built again on every bind. Rows are recycled through
 * a holder kept in the view tag, so getView must clear and refill every part it sets. Tapping the
 * phone line passes the shown number to the PhoneClickListener. setDetails replaces the data and
 * addDetails appends to it, and both refresh the list.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import http.HttpManager;

import binding.ViewIdBinding;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.shop.OrderDetailBean;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.font.CustomNormalTextView;

public class OrderDetailAdapter extends BaseAdapter {

    private Context context;
    private List<OrderDetailBean.DetailsBean> details;
    /**
     * Receives the phone number shown in a row when that line is tapped. The constructor that
     * takes a list leaves this null, and then taps do nothing because the handler checks for null.
     */
    private PhoneClickListener listener;

    /* 电话回调 */
    public interface PhoneClickListener {
        void onPhoneClick(String phone);
    }

    /**
     * Starts with an empty list, so rows appear only after setDetails or addDetails is called.
     */
    public OrderDetailAdapter(Context context, PhoneClickListener listener) {
        this.context = context;
        this.listener = listener;
        details = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and uses an empty list in place of null.
     * Later addDetails calls append into that same list.
     */
    public OrderDetailAdapter(Context context, List<OrderDetailBean.DetailsBean> details) {
        this.context = context;
        this.details = details == null ? new ArrayList<OrderDetailBean.DetailsBean>() : details;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        return getDetail(position);
    }

    /**
     * Like the list it reads, this throws IndexOutOfBoundsException for a position outside 0 to
     * getCount()-1.
     */
    public OrderDetailBean.DetailsBean getDetail(int position) {
        return details == null ? null : details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderDetailHolder holder;

        // The holder is created and bound only when no recycled row is offered. Storing it as the
        // tag lets a recycled row reuse its bound views.
        if (convertView == null) {
            holder = new OrderDetailHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, null);
            HttpManager.getInstance().bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderDetailHolder) convertView.getTag();
        }

        OrderDetailBean.DetailsBean bean = details.get(position);
        // A null entry returns the row without setting any of its views.
        if (bean == null) {
            return convertView;
        }

        holder.tvStoreName.setText(bean.getBussName());

        /* 获取电话，为空时取商家电话 */
        String phone = AppPrefs.getInstance().getKeeperMobile(context);
        // The keeper mobile from preferences wins over the store's number. The bean's business
        // mobile is used only when that is empty, and an empty string is used when both are empty.
        // For example, an empty keeper mobile and a store number of 123 shows 123.
        phone = StringUtils.isEmpty(phone) ? StringUtils.isEmpty(bean.getBussMobileTel()) ? "" : bean.getBussMobileTel() : phone;
        // The phone goes into tvOrderState, which is also the tap target set up below.
        holder.tvOrderState.setText(phone);

        /* 构建商品布局 */
        List<OrderDetailBean.DetailsBean.GoodsBean> goods = bean.getGoods();
        goods = goods == null ? new ArrayList<OrderDetailBean.DetailsBean.GoodsBean>() : goods;
        // A recycled row still holds the goods views of the order it showed before, so they are
        // removed before this bean's goods are added.
        holder.llGoods.removeAllViews();

        // Each good is followed by a divider, the last one included, so two goods give four child
        // views.
        for (OrderDetailBean.DetailsBean.GoodsBean good : goods) {
            holder.llGoods.addView(createGoodsView(good));
            holder.llGoods.addView(createDivider());
        }

        final OrderDetailHolder finalHolder = holder;
        // The handler reads the view's text at tap time, so the listener gets exactly the phone
        // set above.
        holder.tvOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhoneClick(finalHolder.tvOrderState.getText().toString());
                }
            }
        });

        return convertView;
    }

    /**
     * Builds a full-width bar 4dp high, converted to pixels and cut to an int, and filled with the
     * white_ff colour.
     */
    private View createDivider() {
        View view = new View(context);
        view.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) DensityUtils.dpToPx(context, 4.0F)));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ff));
        return view;
    }

    @SuppressLint("SetTextI18n")
    private View createGoodsView(OrderDetailBean.DetailsBean.GoodsBean good) {

        // A new item view is inflated for every good on every bind; these views are not recycled.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_order_item, null);

        AppCompatImageView iv_img = (AppCompatImageView) view.findViewById(R.id.iv_img);

        String[] strings = new String[]{""};
        if (!StringUtils.isEmpty(good.getImg())) {
            // The limit -1 keeps empty entries, and only the first comma-separated entry is used.
            // 'a.jpg,b.jpg' loads a.jpg, while ',b.jpg' gives an empty first entry and shows the
            // placeholder.
            strings = good.getImg().split(",", -1);
        }
        // Both branches resize to 400x300 pixels. A URL that fails to load also falls back to the
        // placeholder through error().
        if (StringUtils.isEmpty(strings[0])) {
            Picasso.with(context).load(R.mipmap.ic_default_adimage).resize(400, 300).into(iv_img);
        } else {
            Picasso.with(context).load(strings[0]).resize(400, 300).error(R.mipmap.ic_default_adimage).into(iv_img);
        }

        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);//价格
        TextView tvCost = (TextView) view.findViewById(R.id.tv_cost);//原价格
        tvCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        // The struck-through original price shows only when it is above the current price.
        // Original 12 with current 10 shows both prices, while 10 and 10 shows only the current
        // one.
        if (good.getOriginalPrice() - good.getCurrentPrice() > 0) {//优惠后
            tvCost.setVisibility(View.VISIBLE);
            tvPrice.setText("￥" + String.valueOf(good.getCurrentPrice()));//价格
            tvCost.setText("原价 ￥" + good.getOriginalPrice());//原价格
        } else {
            //当前价格
            tvPrice.setText("￥" + String.valueOf(good.getCurrentPrice()));//价格
            tvCost.setVisibility(View.GONE);//隐藏原价格
        }
        //商品标题
        CustomNormalTextView tv_title = (CustomNormalTextView) view.findViewById(com.xys.libzxing.R.id.tv_title);
        tv_title.setText(good.getResourcesName());

        //数量
        CustomNormalTextView tv_buy_count = (CustomNormalTextView) view.findViewById(R.id.tv_buy_count);
        tv_buy_count.setText("x" + good.getQuantity());

        //商品描述设置为空
        CustomNormalTextView tvDescription = (CustomNormalTextView) view.findViewById(R.id.tv_describe);
        tvDescription.setText("");
        return view;
    }

    /**
     * Stores the caller's list itself, with null becoming an empty list, then redraws all rows.
     */
    public void setDetails(List<OrderDetailBean.DetailsBean> details) {
        Log.e("xxxxxxxx", "1");
        this.details = details == null ? new ArrayList<>() : details;
        notifyDataSetChanged();
    }

    public void addDetails(List<OrderDetailBean.DetailsBean> details) {
        // Appends into the current list. After setDetails or the list constructor, that is the
        // caller's own list, so the caller's list grows too.
        details = details == null ? new ArrayList<>() : details;
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    /* 通过注解绑定视图的ViewHolder */
    static final class OrderDetailHolder {

        @ViewIdBinding(value = R.id.tv_store_name)
        CustomNormalTextView tvStoreName;

        @ViewIdBinding(value = R.id.tv_order)
        CustomNormalTextView tvOrder;

        /**
         * Shows the contact phone and takes the tap that reports it.
         */
        @ViewIdBinding(value = R.id.tv_order_state)
        CustomNormalTextView tvOrderState;

        /**
         * Holds the goods views that getView clears and rebuilds on each bind.
         */
        @ViewIdBinding(value = R.id.ll_goods)
        LinearLayoutCompat llGoods;

        @ViewIdBinding(value = R.id.rl_courier)
        RelativeLayout rlCourier;

        @ViewIdBinding(value = R.id.tv_courier_num)
        CustomNormalTextView tvCourierNum;

        @ViewIdBinding(value = R.id.tv_courier)
        CustomNormalTextView tvCourier;

        @ViewIdBinding(value = R.id.tv_statis)
        CustomNormalTextView tvStatis;

        @ViewIdBinding(value = R.id.tv_time)
        CustomNormalTextView tvTime;

        @ViewIdBinding(value = R.id.btn_mix_l)
        AppCompatButton btnMixL;

        @ViewIdBinding(value = R.id.btn_mix_r)
        AppCompatButton btnMixR;

        @ViewIdBinding(value = R.id.tv_coupon)
        CustomNormalTextView tvCoupon;
    }
}
