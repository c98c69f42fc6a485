/*
 * Shows favourited goods in a swipeable list. Each row displays an image, the goods and store
 * names, a sale price with an optional struck-through regular price, a seckill tag and the receipt
 * time. The swipe adapter inflates rows in generateView and fills them in fillValues. Tapping the
 * row surface reports onItemClick. Tapping the right-hand text revealed by the swipe closes open
 * rows and reports onItemDelete. Reporting a delete does not remove data; the caller does that
 * through removeItem. setListener must be called before rows can be tapped, since both handlers
 * call the listener directly.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.MyStoreupBean;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.font.CustomNormalTextView;

public class StoreupAdapter extends BaseSwipeAdapter {
    private Context context;
    private List<MyStoreupBean> items;
    private LayoutInflater inflater;
    //点击和删除的监听
    private StoreupListener listener;
    /**
     * Reassigned on every fillValues, so it refers to the swipe layout of the row bound most
     * recently.
     */
    private SwipeLayout swipeLayout;    //左滑布局

    /*接口*/
    public interface StoreupListener{
        void onItemDelete(MyStoreupBean item, int position);//删除
        void onItemClick(MyStoreupBean item, int position);//点击
    }
    public void setListener(StoreupListener listener){
        this.listener = listener;
    }

    public StoreupAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<MyStoreupBean> items) {
        // Keeps the caller's list itself, with null becoming an empty list, then redraws all rows.
        this.items = items == null ? new ArrayList<MyStoreupBean>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<MyStoreupBean> items) {
        // Appends into the held list, which may be the list last passed to setItems.
        items = items == null ? new ArrayList<MyStoreupBean>() : items;
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when removeItem shifts later rows up.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe adapter finds each row's SwipeLayout by this id inside the inflated row.
        return R.id.swip; //swip的id
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Called only for a new row and inflated with no parent; fillValues then fills it on each
        // bind.
        return LayoutInflater.from(context).inflate(R.layout.item_storeup, null);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void fillValues(final int position, View convertView) {
        // Views are looked up by id on every bind rather than cached in a holder.
        RelativeLayout item = (RelativeLayout) convertView.findViewById(R.id.item_left);//常规布局
        CustomNormalTextView item_right = (CustomNormalTextView) convertView.findViewById(R.id.item_right_txt);
        ImageView im_storeimage = (ImageView) convertView.findViewById(R.id.im_storeimage);//商品图片
        CustomNormalTextView tv_storename = (CustomNormalTextView) convertView.findViewById(R.id.tv_storename);//商品名称
        CustomNormalTextView tv_busname = (CustomNormalTextView) convertView.findViewById(R.id.tv_storebusname);//商店名称
        CustomNormalTextView tv_sale_price = (CustomNormalTextView) convertView.findViewById(R.id.tv_sale_price);//优惠后
        CustomNormalTextView tv_shop_price = (CustomNormalTextView) convertView.findViewById(R.id.tv_shop_price);//销售价
        CustomNormalTextView tv_storetime = (CustomNormalTextView) convertView.findViewById(R.id.tv_storetime);//收藏时间
        CustomNormalTextView tv_tag_seckill = (CustomNormalTextView) convertView.findViewById(R.id.tv_tag_seckill);//秒杀
        // The bean and position are captured by both click handlers set during this bind.
        final MyStoreupBean bean = items.get(position);
        swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
        // Every callback here is empty, so swipe gestures start no extra work in this adapter.
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        //item点击事件
        swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean,position);
            }
        });
        if (bean != null) {
            /*商品图片*/
            if (!StringUtils.isEmpty(bean.getImg())) {//图片不为空时加载图片
                //Picasso转换类
                Transformation transformation = new Transformation(){
                    @Override
                    public Bitmap transform(Bitmap source) {
                        if (source.getWidth() == 0) {
                            return source;
                        }
                        // 如果图片小于设置的宽度，则返回原图
                        if (source.getWidth() < im_storeimage.getWidth()) {
                            return source;
                        } else {  //否则裁剪为居中的正方形
                            int size = Math.min(source.getWidth(), source.getHeight());
                            int x = (source.getWidth() - size) / 2;
                            int y = (source.getHeight() - size) / 2;
                            Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
                            // Recycles the source only when createBitmap returned a new bitmap, as
                            // Picasso requires for replaced sources.
                            if (result != source) {
                                source.recycle();
                            }
                            return result;
                        }
                    }

                    @Override
                    public String key() {
                        return "transformation desiredWidth";
                    }
                };
                if (bean.getImg().contains(",")) {//如果有多张图片，则取第一张显示
                    // split drops trailing empty parts. So ',,' yields no entries and falls
                    // through to the placeholder, while ',b.jpg' yields an empty first entry and
                    // loads b.jpg.
                    String[] imgs = bean.getImg().split(",");
                    if (imgs.length > 0 && !StringUtils.isEmpty(imgs[0])) {
                        Picasso.with(context).load(imgs[0]).transform(transformation).into(im_storeimage);
                    } else if (imgs.length > 1 && !StringUtils.isEmpty(imgs[1])) {//第一张图片路径为空，取第二张
                        Picasso.with(context).load(imgs[1]).transform(transformation).into(im_storeimage);
                    } else {//第二张图片也为空，现实默认图片
                        Picasso.with(context).load(R.mipmap.ic_default_adimage).transform(transformation).into(im_storeimage);
                    }
                } else {//如果只有一张图片，则显示此图
                    Picasso.with(context).load(bean.getImg()).transform(transformation).into(im_storeimage);
                }
            }else {//如果图片为空，显示默认图片
                Picasso.with(context).load(R.mipmap.ic_default_adimage).into(im_storeimage);
            }

            //商品名称
            tv_storename.setText(bean.getResourcesName());
            //商店名称
            tv_busname.setText(bean.getBussName());
            /*优惠后价格 和销售价格*/
            //秒杀状态
            int secKill = bean.getSeckill();
            // A positive seckill value shows the group-buy price, never below 0, as the sale
            // price. The regular price shows struck through only when the unclamped group-buy
            // price is below it.
            if (secKill > 0) {
                tv_tag_seckill.setVisibility(View.VISIBLE);
                //秒杀价格
                double groupBuyprice = bean.getGroupBuyPrice() < 0 ? 0 : bean.getGroupBuyPrice();
                // 优惠后的价格为秒杀表的 groupBuyprice
                tv_sale_price.setText("￥" + String.format("%.2f",groupBuyprice));

                if(bean.getGroupBuyPrice() >= bean.getResourcesSalePrice()){//秒杀界面不显示销售价格
                    tv_shop_price.setVisibility(View.GONE);
                }else {
                    tv_shop_price.setVisibility(View.VISIBLE);
                }
                tv_shop_price.setPaintFlags(tv_shop_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//给销售价格加删除线
            } else {
                tv_tag_seckill.setVisibility(View.GONE);
                //设置优惠价格
                double resourcesdiscount = bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice() < 0 ? 0 :
                        bean.getResourcesSalePrice() - bean.getResourcesDisCountPrice();
                tv_sale_price.setText("￥" + String.format("%.2f",resourcesdiscount));
                //非活动中：只要有优惠，就显示优惠价格
                if (0 < bean.getResourcesDisCountPrice()) {
                    tv_shop_price.setVisibility(View.VISIBLE);
                    //给销售价格加删除线
                    tv_shop_price.setPaintFlags(tv_shop_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {//不需要优惠就不显示
                    tv_shop_price.setVisibility(View.GONE);
                }
            }
            //设置销售价格
            double salePrice = bean.getResourcesSalePrice();
            tv_shop_price.setText("￥" + String.format("%.2f",salePrice));
            String receiptTime = "";
            if (!StringUtils.isEmpty(bean.getReceiptDate())) {
                // Values with a 'T' separator are parsed and reformatted with a space, and others
                // are shown as given. If parsing fails, the error is logged and the time text
                // stays blank.
                if (bean.getReceiptDate().contains("T")) {
                    SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");//转换之前
                    SimpleDateFormat simpleDateFormat_w =
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//转换之后
                    try {
                        receiptTime = simpleDateFormat_w.format(simpleDateFormat.parse(bean.getReceiptDate()));
                    } catch (ParseException e) {
                        Logger.error(e);
                    }
                } else {
                    receiptTime = bean.getReceiptDate();
                }
            }
            tv_storetime.setText(receiptTime);//收藏时间
            //删除按钮
            item_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes every swiped-open row first, then reports the delete for this bean
                    // and position.
                    closeAllItems();
                    listener.onItemDelete(bean,position);
                }
            });
        }
    }
    //删除当前item,刷新界面
    public void removeItem(int position) {
        // The position must be within 0 to getCount()-1, or List.remove throws. Later rows shift
        // up by one and the whole list redraws.
        items.remove(position);
        notifyDataSetChanged();
    }
}
