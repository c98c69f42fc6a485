/*
 * Binds a list of shop orders to list rows. Each order's pay, delivery, receipt and evaluation
 * fields become a status label, two action buttons and a computed total. getView inflates or
 * recycles a row, derives a state string, and rebuilds the goods area with one createItemView row
 * plus one createDivider per item. It then wires click handlers that route to the
 * OrderItemListener according to that state, and writes each total back into its order through
 * setAmount. setOrders replaces the order list and addOrders extends it; both trigger a redraw.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import http.HttpManager;

import binding.ViewIdBinding;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.ExpressUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.font.CustomNormalTextView;

@SuppressWarnings("all")
public class ShopOrderAdapter extends BaseAdapter {

    /**
     * Receives every button, courier and row click; while null, clicks do nothing because every
     * handler checks it first.
     */
    private ShopOrderAdapter.OrderItemListener listener;

    /**
     * Never null after construction, because each assignment swaps a null argument for an empty
     * list. The list is stored by reference, so a list passed in here is the same object addOrders
     * later appends to.
     */
    private List<ShopOrderBean> orders;
    private Context context;
    /**
     * Overwritten with the corpId of whichever order getView bound last; the click handlers read
     * corpId from their own order instead.
     */
    private int corpId;

    public ShopOrderAdapter(Context context) {
        this.context = context;
        this.orders = new ArrayList<>();
    }

    public ShopOrderAdapter(Context context, List<ShopOrderBean> orders) {
        this.context = context;
        this.orders = orders == null ? new ArrayList<>() : orders;
    }

    public void setListener(ShopOrderAdapter.OrderItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    public ShopOrderBean getOrder(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return orders == null ? null : orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view = convertView;
        // Inflating and injecting happen only for a fresh row; the holder is stored as the row's
        // tag so a recycled convertView reuses it and skips both steps.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_order, null);
            HttpManager.getInstance().inject(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null entry skips all binding, so the row keeps whatever was last written into it.
        final ShopOrderBean order = orders.get(position);
        if (order != null) {
            this.corpId = order.getCorpId();
            holder.storeName.setText(order.getBussName());

            // Dispatch types 1, 2 and 4 each show a label; any other value, e.g. 3, hides it so a
            // recycled row shows no stale label.
            switch (order.getDispatchingType()) {
                case 1:
                    holder.deliveryType.setVisibility(View.VISIBLE);
                    holder.deliveryType.setText("快递");
                    break;
                case 2:
                    holder.deliveryType.setVisibility(View.VISIBLE);
                    holder.deliveryType.setText("配送");
                    break;
                case 4:
                    holder.deliveryType.setVisibility(View.VISIBLE);
                    holder.deliveryType.setText("自提");
                    break;
                default:
                    holder.deliveryType.setVisibility(View.GONE);
                    break;
            }

            // state drives pricing and click routing and takes one of five values; orderState is
            // only the displayed text and can vary by dispatch type, e.g. a paid, undelivered
            // order of type 2 has state "待发货" but shows "未送出".
            final String state;
            String orderState;
            // The checks run in a fixed order and the first match wins: unpaid, then not delivered
            // (empty counts as not delivered), then not received, then evaluated "1", and anything
            // left awaits evaluation. Every branch sets both buttons' visibility and hides
            // courierLayout, because the row may be recycled from an order in another state.
            if ("未付款".equals(order.getIsPay())) {
                state = "待付款";
                orderState = state;
                holder.courierLayout.setVisibility(View.GONE);

                holder.leftButton.setBackgroundResource(R.drawable.bg_light_order);
                holder.leftButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_9a));
                holder.leftButton.setText("取消订单");
                holder.leftButton.setVisibility(View.VISIBLE);

                holder.rightButton.setBackgroundResource(R.drawable.bg_dark_order);
                holder.rightButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn));
                holder.rightButton.setText("立即付款");
                holder.rightButton.setVisibility(View.VISIBLE);
            } else if (StringUtils.isEmpty(order.getIsDeliver()) || "未发货".equals(order.getIsDeliver())) {
                state = "待发货";
                switch (order.getDispatchingType()) {
                    case 2:
                        orderState = "未送出";
                        break;
                    case 4:
                        orderState = "未预约";
                        break;
                    default:
                        orderState = "未发货";
                        break;
                }
                holder.courierLayout.setVisibility(View.GONE);
                holder.courier.setText(StringUtils.isEmpty(order.getExpress()) ? "暂无物流信息" : order.getExpress());
                holder.courierNum.setText(StringUtils.isEmpty(order.getExpressNum()) ? "" : order.getExpressNum());

                // Both buttons stay invisible in this state and neither click handler has a case
                // for "待发货", so the texts and colours set below are not acted on while the order
                // stays here.
                holder.leftButton.setVisibility(View.INVISIBLE);

                holder.leftButton.setBackgroundResource(R.drawable.bg_light_order);
                holder.leftButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_9a));
                holder.leftButton.setText("查看物流");

                holder.rightButton.setBackgroundResource(R.drawable.bg_dark_order);
                holder.rightButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn));
                holder.rightButton.setText("确认收货");
                holder.rightButton.setVisibility(View.INVISIBLE);
            } else if (StringUtils.isEmpty(order.getIsReceive()) || "未收货".equals(order.getIsReceive())) {
                state = "待收货";
                // The left button text chosen here is passed back verbatim to onOrderDetailClick,
                // which lets the listener tell logistics, delivery and pickup-code requests apart;
                // other dispatch types keep the button invisible.
                switch (order.getDispatchingType()) {
                    case 1:
                        orderState = "已发货";
                        holder.leftButton.setVisibility(View.VISIBLE);

                        holder.leftButton.setBackgroundResource(R.drawable.bg_light_order);
                        holder.leftButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_9a));
                        holder.leftButton.setText("查看物流");
                        break;
                    case 2:
                        orderState = "已送出";
                        holder.leftButton.setVisibility(View.VISIBLE);

                        holder.leftButton.setBackgroundResource(R.drawable.bg_light_order);
                        holder.leftButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_9a));
                        holder.leftButton.setText("查看配送");
                        break;
                    case 4:
                        orderState = "已预约";
                        holder.leftButton.setVisibility(View.VISIBLE);

                        holder.leftButton.setBackgroundResource(R.drawable.bg_light_order);
                        holder.leftButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_9a));
                        holder.leftButton.setText("查看提货码");
                        break;
                    default:
                        orderState = "已发货";
                        holder.leftButton.setVisibility(View.INVISIBLE);
                        holder.leftButton.setBackgroundResource(R.drawable.bg_light_order);
                        holder.leftButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_9a));
                        holder.leftButton.setText("查看物流");
                        break;
                }
                holder.courierLayout.setVisibility(View.GONE);
                holder.courier.setText(StringUtils.isEmpty(order.getExpress()) ? "暂无物流信息" : order.getExpress());
                holder.courierNum.setText(StringUtils.isEmpty(order.getExpressNum()) ? "" : order.getExpressNum());

                holder.rightButton.setBackgroundResource(R.drawable.bg_dark_order);
                holder.rightButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn));
                holder.rightButton.setText("确认收货");
                holder.rightButton.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(order.getIsEvaluated()) && order.getIsEvaluated().equals("1")) {
                state = "交易完成";
                orderState = state;
                holder.courierLayout.setVisibility(View.GONE);
                holder.courier.setText(order.getExpress());
                holder.courierNum.setText(order.getExpressNum());

                holder.leftButton.setVisibility(View.INVISIBLE);

                holder.rightButton.setBackgroundResource(R.drawable.bg_dark_order);
                holder.rightButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn));
                holder.rightButton.setText("删除订单");
                holder.rightButton.setVisibility(View.VISIBLE);

            } else {
                state = "待评价";
                orderState = state;
                holder.courierLayout.setVisibility(View.GONE);
                holder.courier.setText(order.getExpress());
                holder.courierNum.setText(order.getExpressNum());

                // Returns are offered only for dispatch type 1 with a positive return status: 1
                // shows the apply text, 2 or more the view text, and either click goes to
                // onApplyReturnClick.
                if (order.getDispatchingType() == 1 && order.getReturnSatus() > 0) {
                    holder.leftButton.setVisibility(View.VISIBLE);

                    holder.leftButton.setBackgroundResource(R.drawable.bg_light_order);
                    holder.leftButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_9a));
                    holder.leftButton.setText(order.getReturnSatus() == 1 ? "申请退货" : "查看退货");
                } else {
                    holder.leftButton.setVisibility(View.INVISIBLE);
                }

                holder.rightButton.setBackgroundResource(R.drawable.bg_dark_order);
                holder.rightButton.setTextColor(ContextCompat.getColor(context, R.color.text_color_btn));
                holder.rightButton.setText("评价");
                holder.rightButton.setVisibility(View.VISIBLE);
            }

            holder.orderState.setText(orderState);

            // Null details count as no goods, so the total becomes the freight alone.
            List<ShopOrderItemBean> itemBeans = order.getDetails();
            if (itemBeans == null) {
                itemBeans = new ArrayList<>();
            }

            //先移除商品，再将list里的view一个个添加进去
            holder.goodsContainer.removeAllViews();

            // Starts at zero on each bind, so totals never carry over between recycled rows.
            double sumPrice = 0;

            for (ShopOrderItemBean itemBean : itemBeans) {
                //是否开启拼团
                boolean isGroupIn = false;
                // Group pricing applies only when the flag is "是", both dates are present and now
                // lies strictly between start and end. A date containing '-' is parsed with the
                // dashed pattern, any other with the slashed one. createItemView repeats this
                // test, so the row's prices and the total use the same rule.
                if (StringUtils.isEmpty(itemBean.getIsGroupBuy()) == false && itemBean.getIsGroupBuy().equals("是")) {
                    if (StringUtils.isEmpty(itemBean.getGroupBuyStartDate()) == false && StringUtils.isEmpty(itemBean.getGroupBuyEndDate()) == false) {
                        long startTime = DateUtils.parseToMillis(itemBean.getGroupBuyStartDate(), itemBean.getGroupBuyStartDate().contains("-") == true ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
                        long endTime = DateUtils.parseToMillis(itemBean.getGroupBuyEndDate(), itemBean.getGroupBuyEndDate().contains("-") == true ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
                        long now = System.currentTimeMillis();
                        isGroupIn = startTime < now && now < endTime ? true : false;
                    }
                }
                // Items without properties add nothing to the total but still get a goods row.
                if (StringUtils.isEmptyList(itemBean.getProperty()) == false) {
                    double upPrice = 0;
                    // Unpaid orders are priced live from the properties: the group price while the
                    // window is open, otherwise price minus discount; once paid, the stored unit
                    // price is used.
                    if ("待付款".equals(state)) {
                        if (isGroupIn) {
                            for (PropertyDetailBean bean : itemBean.getProperty()) {
                                upPrice += bean.getGroupBuyingPrice();
                            }
                        } else {
                            for (PropertyDetailBean bean : itemBean.getProperty()) {
                                upPrice += (bean.getPrice() - bean.getDiscountAmount());
                            }
                        }
                    } else {
                        upPrice = itemBean.getUnitPrice();
                    }

                    // Worked example: properties priced 30 and 20 with discounts 5 and 0, no group
                    // buy, quantity 2, gives (25 + 20) × 2 = 90. A negative unit figure is clamped
                    // to 0 before multiplying.
                    upPrice = upPrice < 0 ? 0 : upPrice;
                    upPrice = upPrice * itemBean.getQuantity();
                    sumPrice += upPrice;
                }
                // Each goods row is followed by a divider, the last one included.
                View viewT = createItemView(itemBean, state);
                holder.goodsContainer.addView(viewT);
                View dividerView = createDivider();
                holder.goodsContainer.addView(dividerView);
            }

            holder.orderNo.setText("订单号：" + order.getReceiptSign());
            // Freight is added after the item loop, so with freight 8 the example above totals 98.
            // The sum is also stored in the order bean, so a later getAmount sees the value from
            // the latest bind.
            sumPrice += order.getFreight();
            order.setAmount(sumPrice);
            holder.totalAmount.setText(String.format(context.getString(R.string.shop_my_order_item_price), sumPrice));
            // The fee text is always set, but its layout shows only for a positive freight.
            if (order.getFreight() > 0) {
                holder.deliverFeesLayout.setVisibility(View.VISIBLE);
            } else {
                holder.deliverFeesLayout.setVisibility(View.GONE);
            }
            holder.deliverFees.setText(String.format(context.getString(R.string.shop_my_order_item_price), order.getFreight()));
            String time = "";
            // Slashes become dashes so both date separators display alike; an empty or null date
            // shows as blank.
            if (!StringUtils.isEmpty(order.getReceiptDate())) {
                if (order.getReceiptDate().contains("/")) {
                    time = order.getReceiptDate().replace("/", "-");
                } else {
                    time = order.getReceiptDate();
                }
            }
            holder.time.setText(time);
            holder.coupon.setVisibility(View.GONE);

            // Handlers are reattached on each bind and capture this bind's order and state, so a
            // rebound row acts on the order it now shows. Left button: cancel when unpaid, detail
            // request when awaiting receipt, return when awaiting evaluation; other states do
            // nothing.
            holder.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("待付款".equals(state)) {
                        if (listener != null) {
                            listener.onDelOrderClick(order, order.getCorpId());
                        }
                    } else if ("待收货".equals(state)) {
                        if (listener != null) {
                            // Reads the button text at click time, which is the text set in the
                            // awaiting-receipt branch.
                            listener.onOrderDetailClick(order, holder.leftButton.getText().toString());
                        }
                    } else if ("待评价".equals(state)) {
                        if (listener != null) {
                            listener.onApplyReturnClick(order);
                        }
                    }
                }
            });
            // Right button: pay, confirm receipt, evaluate, or delete a completed order. Both the
            // cancel on the left and this delete go to onDelOrderClick with the order's own
            // corpId.
            holder.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("待付款".equals(state)) {
                        if (listener != null) {
                            listener.onContinuePayOrderClick(order);
                        }
                    } else if ("待收货".equals(state)) {
                        if (listener != null) {
                            listener.onConfirmGoodsClick(order);
                        }
                    } else if ("待评价".equals(state)) {
                        if (listener != null) {
                            listener.onEvalClick(order);
                        }
                    } else if ("交易完成".equals(state)) {
                        if (listener != null) {
                            listener.onDelOrderClick(order, order.getCorpId());
                        }
                    }
                }
            });

            // ExpressUtils converts the express name to a code before it reaches the listener,
            // along with the raw tracking number.
            holder.courierLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCourierClick(view, ExpressUtils.getExpressCode(order.getExpress()), order.getExpressNum());
                    }
                }
            });

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(order);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Builds a full-width spacer 4 dp tall; LinearLayoutCompat params match the goods container it
     * is added to.
     */
    private View createDivider() {
        View dividerView = new View(context);
        dividerView.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                (int) DensityUtils.dpToPx(context, 4f)));
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_ff));

        return dividerView;
    }

    @SuppressLint("SetTextI18n")
    private View createItemView(final ShopOrderItemBean itemBean, final String state) {
        // A new view is inflated per item on every bind; nothing inside goodsContainer is
        // recycled.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_order_item, null);
        final ImageView image = view.findViewById(R.id.iv_img);
        // split with limit -1 keeps empty pieces, and only the first piece is used: "a.jpg,b.jpg"
        // loads a.jpg, while ",b.jpg" or an empty img yields "" and the default image.
        String[] images;
        if (StringUtils.isEmpty(itemBean.getImg())) {
            images = new String[]{""};
        } else {
            images = itemBean.getImg().split(",", -1);
        }
        if (StringUtils.isEmpty(images[0])) {
            Picasso.with(context).load(R.mipmap.ic_default_adimage).into(image);
        } else {
            //居中裁剪为正方形
            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // Returns the bitmap unchanged when its width is zero or it is narrower than
                    // the ImageView's current width; otherwise it crops the centred square, e.g. a
                    // 300×200 source gives size 200, x 50, y 0.
                    if (source.getWidth() == 0) {
                        return source;
                    }
                    if (source.getWidth() < image.getWidth()) {
                        return source;
                    }
                    int size = Math.min(source.getWidth(), source.getHeight());
                    int x = (source.getWidth() - size) / 2;
                    int y = (source.getHeight() - size) / 2;
                    Bitmap bitmap = Bitmap.createBitmap(source, x, y, size, size);
                    // createBitmap can return the source itself; only a distinct copy lets the
                    // source be recycled, as Picasso expects of a transformation that returns a
                    // new bitmap.
                    if (bitmap != source) {
                        source.recycle();
                    }
                    return bitmap;
                }

                @Override
                public String key() {
                    // Picasso adds this key to the cache key of the transformed image.
                    return "transformation desiredWidth";
                }
            };
            Picasso.with(context).load(images[0]).transform(transformation).error(R.mipmap.ic_default_adimage).into(image);
        }

        final CustomNormalTextView tv_price = view.findViewById(R.id.tv_price);
        final CustomNormalTextView tv_cost = view.findViewById(R.id.tv_cost);
        final CustomNormalTextView tv_tag_seckill = view.findViewById(R.id.tv_tag_seckill);
        // tv_cost shows the original price with strike-through and is hidden below when no
        // reduction applies.
        tv_cost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        boolean isGroupIn = false;
        if (StringUtils.isEmpty(itemBean.getIsGroupBuy()) == false && itemBean.getIsGroupBuy().equals("是")) {
            if (StringUtils.isEmpty(itemBean.getGroupBuyStartDate()) == false && StringUtils.isEmpty(itemBean.getGroupBuyEndDate()) == false) {
                long startTime = DateUtils.parseToMillis(itemBean.getGroupBuyStartDate(), itemBean.getGroupBuyStartDate().contains("-") == true ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
                long endTime = DateUtils.parseToMillis(itemBean.getGroupBuyEndDate(), itemBean.getGroupBuyEndDate().contains("-") == true ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
                long now = System.currentTimeMillis();
                isGroupIn = startTime < now && now < endTime ? true : false;
            }
        }
        // Without properties, no price text is written and the group tag keeps its layout default.
        if (StringUtils.isEmptyList(itemBean.getProperty()) == false) {
            double upPrice = 0;
            double downPrice = 0;
            // Unpaid: downPrice sums list prices and upPrice sums group or discounted prices, both
            // per single unit since quantity is not applied here; e.g. price 50 with discount 10
            // shows 40, with 50 struck through. Other states use the stored sale and unit prices.
            if (!StringUtils.isEmpty(state) && state.equals("待付款")) {
                tv_tag_seckill.setVisibility(isGroupIn ? View.VISIBLE : View.GONE);
                List<PropertyDetailBean> list = itemBean.getProperty();
                if (list != null && list.size() > 0) {
                    for (PropertyDetailBean bean : list) {
                        downPrice += bean.getPrice();
                        if (isGroupIn) {
                            upPrice += bean.getGroupBuyingPrice();
                        } else {
                            upPrice += (bean.getPrice() - bean.getDiscountAmount());
                        }
                    }
                }
            } else {
                tv_tag_seckill.setVisibility(View.GONE);
                downPrice = itemBean.getResourcesSalePrice();
                upPrice = itemBean.getUnitPrice();
            }

            // Negative prices display as 0, but the comparison below uses the unclamped values.
            tv_cost.setText(String.format(context.getString(R.string.shop_cart_amount), downPrice < 0 ? 0.0 : downPrice));
            tv_price.setText(String.format(context.getString(R.string.shop_cart_amount), upPrice < 0 ? 0.0 : upPrice));
            // The struck-through price appears only when it is strictly higher than the shown
            // price.
            if (upPrice >= downPrice) {
                tv_cost.setVisibility(View.GONE);
            } else {
                tv_cost.setVisibility(View.VISIBLE);
            }
        }

        CustomNormalTextView tv_title = view.findViewById(com.xys.libzxing.R.id.tv_title);
        tv_title.setText(itemBean.getResourcesName());
        CustomNormalTextView tv_buy_count = view.findViewById(R.id.tv_buy_count);
        tv_buy_count.setText("x" + itemBean.getQuantity());
        CustomNormalTextView tv_describe = view.findViewById(R.id.tv_describe);
        tv_describe.setText("");

        return view;
    }

    public void setOrders(List<ShopOrderBean> orders) {
        // A null argument becomes an empty list; the given list is stored as is and the view is
        // told to redraw.
        final List<ShopOrderBean> newList = orders == null ? new ArrayList<ShopOrderBean>() : orders;
        Log.e("xxxxxxxx", "1");
        this.orders = newList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which may be the one a caller passed to the
     * constructor or setOrders; a null argument adds nothing but still redraws.
     */
    public void addOrders(List<ShopOrderBean> orders) {
        final List<ShopOrderBean> newList = orders == null ? new ArrayList<ShopOrderBean>() : orders;
        this.orders.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; each field's ViewIdBinding gives the layout id it stands for, and the
     * holder lives in the row's tag for reuse.
     */
    final static class ViewHolder {

        @ViewIdBinding(value = R.id.ll_container)
        LinearLayoutCompat container;
        @ViewIdBinding(value = R.id.tv_store_name)
        CustomNormalTextView storeName;
        @ViewIdBinding(value = R.id.tv_order)
        CustomNormalTextView orderNo;
        @ViewIdBinding(value = R.id.tv_order_state)
        CustomNormalTextView orderState;
        @ViewIdBinding(value = R.id.ll_goods)
        LinearLayoutCompat goodsContainer;
        @ViewIdBinding(value = R.id.rl_courier)
        RelativeLayout courierLayout;
        @ViewIdBinding(value = R.id.tv_courier_num)
        CustomNormalTextView courierNum;
        @ViewIdBinding(value = R.id.tv_courier)
        CustomNormalTextView courier;
        @ViewIdBinding(value = R.id.ll_deliver_fees)
        LinearLayout deliverFeesLayout;
        @ViewIdBinding(value = R.id.tv_deliver_fees)
        CustomNormalTextView deliverFees;
        @ViewIdBinding(value = R.id.tv_statis)
        CustomNormalTextView totalAmount;
        @ViewIdBinding(value = R.id.tv_time)
        CustomNormalTextView time;
        @ViewIdBinding(value = R.id.btn_mix_l)
        AppCompatButton leftButton;
        @ViewIdBinding(value = R.id.btn_mix_r)
        AppCompatButton rightButton;
        @ViewIdBinding(value = R.id.tv_coupon)
        CustomNormalTextView coupon;

        @ViewIdBinding(value = R.id.tv_delive_type)
        CustomNormalTextView deliveryType;
    }

    /**
     * Callbacks fired by getView's click handlers; which one fires depends on the state derived
     * for that order.
     */
    public interface OrderItemListener {
        /**
         * Fired by the left button on unpaid orders and by the right button on completed orders.
         */
        void onDelOrderClick(ShopOrderBean orderBean, int corpId);

        /**
         * Fired by the left button while awaiting receipt; status is that button's visible text.
         */
        void onOrderDetailClick(ShopOrderBean orderBean, String status);

        /**
         * Fired by courierLayout; courier is the code from ExpressUtils, courierNo the tracking
         * number.
         */
        void onCourierClick(View view, String courier, String courierNo);

        /**
         * Fired by the left button while awaiting evaluation, shown only for type-1 orders with a
         * positive return status.
         */
        void onApplyReturnClick(ShopOrderBean orderBean);

        /**
         * Fired by the right button while awaiting receipt.
         */
        void onConfirmGoodsClick(ShopOrderBean orderBean);

        /**
         * Fired by the right button while awaiting evaluation.
         */
        void onEvalClick(ShopOrderBean orderBean);

        /**
         * Fired by the right button on unpaid orders.
         */
        void onContinuePayOrderClick(ShopOrderBean orderBean);

        /**
         * Fired by any tap on the row container.
         */
        void onItemClick(ShopOrderBean itemBean);
    }
}
