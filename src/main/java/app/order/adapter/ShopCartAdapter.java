/*
 * Groups shopping-cart entries into sections of an animated expandable list, one section per
 * business, with service-type entries kept in separate sections, and ends each section with a null
 * trailer row that is drawn as a pay summary. setData builds the sections and must run before any
 * view callback, since every callback indexes into them. Taps on rows or checkboxes change each
 * entry's selection and the section's all-selected flag. Selecting entries can start
 * coupon-balance requests, and those write one shared couponBalance field. The pay row reads
 * couponBalance when tapped and sends it, the selected entries and a tenant id to the
 * ShopCartListener.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultObserver;
import http.HttpManager;
import binding.ViewIdBinding;
import log.Logger;
import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.adapter.Base.AnimatedExpandableListView;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.BlanseBean;
import thwy.cust.android.bean.shop.KeyValueBean;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.RegisterRequestFactory;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.LoadingDialogHelper;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.SliderView;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;
import thwy.cust.android.view.shopcartediter.CountEditerView;

/**
 * The adapter also serves as the list's child click listener, so a tap anywhere on a row toggles
 * its selection in the same way as tapping its checkbox.
 */
public class ShopCartAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements ExpandableListView.OnChildClickListener {
    private Context context;
    /**
     * Rebuilt by setData. Each group's item list holds its cart entries and then one null, so the
     * last child position of every group is the pay row.
     */
    private List<GroupInfo> groups;

    private ShopCartListener listener;

    /**
     * The same list reference passed to setData, or a fresh empty list when null was passed.
     * GroupCheckClickListener walks it across all groups.
     */
    private List<ShopCartInfoBean> cartItems;

    /**
     * Holds the sum of balances from the coupon response that finished last, or 0 after a failed
     * request. It is read only when the pay button is clicked.
     */
    private double couponBalance = 0; //优惠券余额
    /**
     * Overwritten each time a pay row is bound, using the first entry of that row's group.
     */
    private int corpId = 0; //租户Id


    /**
     * Starts with an empty cart, so there are no groups until setData is called with items.
     */
    public ShopCartAdapter(Context context, ShopCartListener listener) {
        this.context = context;
        this.listener = listener;
        setData(null);
    }

    public ShopCartAdapter(Context context, ShopCartListener listener, List<ShopCartInfoBean> cartItems) {
        this.context = context;
        this.listener = listener;
        setData(cartItems);
    }

    /**
     * Works in two passes: first it makes one GroupInfo per new key, then it gives each group the
     * matching entries. For example, entries A(bussId "7"), B("7") and service entry C("7", id
     * "3") give keys "7" and "7,3". That yields group "7" holding A and B, and group "7service"
     * holding C.
     */
    public void setData(List<ShopCartInfoBean> cartItems) {
        // A null list counts as an empty cart, so the adapter then shows no groups.
        if (cartItems == null) {
            cartItems = new ArrayList<>();
        }
        if (groups == null) {
            groups = new ArrayList<>();
        } else {
            // The existing groups list is cleared and reused, not replaced.
            groups.clear();
        }
        this.cartItems = cartItems;

        Set<GroupInfo> groupInfos = new HashSet<>(); //ShopCartInfo里bussID相同的ShopCartInfo，集合倒一个GroupInfo里
        Set<String> groupIds = new HashSet<>(); //存放以前给groupInfo设置的bussID
        for (ShopCartInfoBean item : cartItems) {
            // An entry is service-type only when its flag is exactly "是". An empty or missing flag
            // sends it to the plain-business branch.
            if (!StringUtils.isEmpty(item.getIsServiceType()) && item.getIsServiceType().equals("是")){
                if (groupIds.add(item.getBussId() + "," + item.getId())) { //service类型，这里bussID相同的时候不一定能添加进去，因为要把ID也拼接上
                    GroupInfo group = new GroupInfo();
                    group.groupId = item.getBussId() + "service"; //区分服务类型的组
                    group.groupName = item.getBussName();
                    group.addTime = item.getAddTime();
                    groupInfos.add(group);
                }
            } else {
                // Set.add returns false for a bussId already seen, so the first entry of each
                // business supplies the group's name and addTime.
                if (groupIds.add(item.getBussId())) {
                    GroupInfo group = new GroupInfo();
                    group.groupId = item.getBussId();
                    group.groupName = item.getBussName();
                    group.addTime = item.getAddTime();
                    groupInfos.add(group);
                }
            }
        }

        // HashSet iteration order is unspecified, which is why the groups are sorted by addTime
        // after this loop.
        for (GroupInfo group : groupInfos) {
            group.items = new ArrayList<>();

            // The flag stays true only if every entry put in this group is selected.
            boolean isAllSelect = true; //判断该组下的子项（children）是否全部为选中
            for (ShopCartInfoBean item : cartItems) {
                if (!StringUtils.isEmpty(item.getIsServiceType()) && item.getIsServiceType().equals("是")){

                    // Service entries match on bussId plus the suffix, so they never land in the
                    // plain group with the same bussId.
                    if ((item.getBussId() + "service").equals(group.groupId)){
                        if (!item.isSelect()) {
                            isAllSelect = false;
                        }
                        group.items.add(item);
                    }
                } else {
                    if (item.getBussId().equals(group.groupId)) {
                        if (!item.isSelect()) {
                            isAllSelect = false;
                        }
                        group.items.add(item);
                    }
                }
            }
            // This trailer is what getRealChildType treats as the pay row. getChildBean returns
            // null there, and the selection loops skip it.
            group.items.add(null); //添加尾项（最后一项是合计金额和去支付按钮）
            group.isAllSelected = isAllSelect;

            groups.add(group);
        }

        //group排序（根据addTime）
        Collections.sort(groups, new Comparator() {
            @Override
            public int compare(Object arg0, Object arg1) {
                return compareGroupInfo((GroupInfo) arg0, (GroupInfo) arg1);
            }

            public int compareGroupInfo(GroupInfo p1, GroupInfo p2) {
                String str1 = p1 != null && !StringUtils.isEmpty(p1.addTime) ? p1.addTime : "";
                String str2 = p2 != null && !StringUtils.isEmpty(p2.addTime) ? p2.addTime : "";
                return str1.compareTo(str2);
            }
        });

        notifyDataSetChanged();
    }

    /**
     * Returns the list that setData kept, so changes made through the adapter, such as selection
     * or counts, show in it.
     */
    public List<ShopCartInfoBean> getCartItems() {
        return cartItems;
    }

    //开始以下方法，返回控件个数，是否可点击，获取控件中数据时用
    @Override
    public int getGroupCount() {
        //group item的个数
        return groups != null ? groups.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupBean(groupPosition);
    }

    /**
     * Builds a new KeyValueBean on each call, with key groupId and value groupName. It returns
     * null when there are no groups.
     */
    public KeyValueBean getGroupBean(int groupPosition) {
        if (groups != null && groups.size() > 0) {
            GroupInfo groupCartItem = groups.get(groupPosition);
            if (groupCartItem != null) {
                KeyValueBean groupBean = new KeyValueBean();
                groupBean.setKey(groupCartItem.groupId);
                groupBean.setValue(groupCartItem.groupName);
                return groupBean;
            }
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    /**
     * Returns null at the trailer position, because the trailer is stored as null, and also when
     * there are no groups.
     */
    public ShopCartInfoBean getChildBean(int groupPosition, int childPosition) {
        if (groups != null && groups.size() > 0) {
            GroupInfo groupCartItem = groups.get(groupPosition);
            if (groupCartItem != null) {
                List<ShopCartInfoBean> items = groupCartItem.items;
                if (items != null && items.size() > 0) {
                    return items.get(childPosition);
                }
            }
        }
        return null;
    }

    //获取组的View，复用convertView
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View viewGroup;
        GroupViewHolder groupViewHolder;
        // Standard holder reuse: a new view gets its annotated holder fields bound by inject and
        // is tagged. A recycled view gives back its holder from the tag.
        if (convertView == null) {
            viewGroup = LayoutInflater.from(context).inflate(R.layout.item_group_store, null);
            groupViewHolder = new GroupViewHolder();
            HttpManager.view().inject(groupViewHolder, viewGroup);
            viewGroup.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
            viewGroup = convertView;
        }

        GroupInfo groupInfo = groups.get(groupPosition);
        if (groupInfo != null) {
            groupViewHolder.storeNameText.setText(groupInfo.groupName);

            groupViewHolder.storeCheckBox.setChecked(groupInfo.isAllSelected);
            // A new listener is attached on every bind, because a recycled header may now stand
            // for a different group position.
            groupViewHolder.storeCheckBox.setOnClickListener(new GroupCheckClickListener(groupPosition));
        }

        return viewGroup;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //判断是需要去支付活着其他的子项
        final View viewGroup;
        // The last child position in each group is the pay row. Every other position is a cart
        // entry row.
        if (getRealChildType(groupPosition, childPosition) == ItemType.TYPE_PAY) {
            PayViewHolder payViewHolder;
            if (convertView == null) {
                viewGroup = LayoutInflater.from(context).inflate(R.layout.item_group_item_shop_cart_pay, null);
                payViewHolder = new PayViewHolder();
                HttpManager.view().inject(payViewHolder, viewGroup);
                viewGroup.setTag(payViewHolder);
            } else {
                payViewHolder = (PayViewHolder) convertView.getTag();
                viewGroup = convertView;
            }

            //读取group中的数据
            GroupInfo groupInfo = groups.get(groupPosition);
            if (groupInfo != null) {
                final List<ShopCartInfoBean> items = groupInfo.items;
                // Holds the selected entries with a positive number. It is captured by the pay
                // button's click handler below.
                final List<ShopCartInfoBean> payItems = new ArrayList<>(); /*已选择的（isSelect = 1） 商品信息*/
                if (items != null && items.size() > 0) {
                    int count = 0; /*商品总数（已选择的）*/
                    double amount = 0; /*已选择的商品金额之和*/
                    for (ShopCartInfoBean item : items) {
                        if (item == null) {
                            continue;
                        }
                        boolean isSeckill;
                        // An entry counts as a live flash sale only if its flag is "是", both dates
                        // are present and the current time lies strictly between start and end.
                        // The date pattern is chosen by whether the text contains "-".
                        if (!StringUtils.isEmpty(item.getIsGroupBuy()) && item.getIsGroupBuy().equals("是")
                                &&!StringUtils.isEmpty(item.getGroupBuyStartDate()) && !StringUtils.isEmpty(item.getGroupBuyEndDate())){ /*是否是秒杀（抢购）*/
                            long startTime = DateUtils.parseToMillis(item.getGroupBuyStartDate(), (item.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                            long groupBuyEndDate = DateUtils.parseToMillis(item.getGroupBuyEndDate(), (item.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                            long currentDate = System.currentTimeMillis();

                            isSeckill = startTime < currentDate && currentDate < groupBuyEndDate;

                        } else {
                            isSeckill = false;
                        }
                        if (item.isSelect()) { /*已选择的*/
                            // Count adds the quantity of every selected entry, even one with no
                            // properties, which adds nothing to the amount.
                            count += item.getNumber();

                            // The unit price is the sum over the entry's properties of the
                            // group-buy price during a flash sale, or of price minus discount
                            // otherwise. The total then adds unit price times quantity. For
                            // example, properties (10, discount 2) and (5, discount 0) give 13,
                            // and quantity 3 adds 39.
                            List<PropertyDetailBean> propertyDetailBeens = item.getProperty();
                            if (propertyDetailBeens != null && propertyDetailBeens.size() > 0) {
                                double totalAmount = 0;
                                for (PropertyDetailBean propertyDetailBean : propertyDetailBeens) {
                                    if (isSeckill){
                                        totalAmount += propertyDetailBean.getGroupBuyingPrice();
                                    } else {
                                        totalAmount += propertyDetailBean.getPrice() - propertyDetailBean.getDiscountAmount();
                                    }

                                }
                                amount += (totalAmount * item.getNumber());
                            }
                            // Selected entries with quantity 0 are counted but not sent to the pay
                            // callback.
                            if (item.getNumber() > 0) {
                                payItems.add(item);
                            }
                        }
                    }
                    //商品总数
                    payViewHolder.countText.setText("" + count);
                    //商品金额总计
                    payViewHolder.amountText.setText(String.format(context.getString(R.string.shop_cart_amount), amount));

                    //读取租户ID
                    ShopCartInfoBean cartItem = items.get(0);
                    if(cartItem != null) {
                        corpId = cartItem.getCorpId();
                    }
                    // This group's tenant id is copied into a final local, because the corpId
                    // field is overwritten when another group's pay row is bound.
                    final int payCorpId = corpId;
                    //设置点击事件
                    payViewHolder.payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // Passes the coupon balance last loaded for the selected items.
                                listener.onPayOnClick(v, payItems, couponBalance, payCorpId); /*传已选买的商品信息列表*/
                            }
                        }
                    });
                }
            }
        } else {
            ItemViewHolder itemViewHolder;
            if (convertView == null) {
                View containerView = LayoutInflater.from(context).inflate(R.layout.item_group_item_shop_cart, null);
                // Entry rows are wrapped in a SliderView that holds the inflated layout. Only
                // newly built rows are shrunk, to start collapsed.
                viewGroup = new SliderView(context);
                ((SliderView) viewGroup).setContentView(containerView);
                ((SliderView) viewGroup).shrink();

                itemViewHolder = new ItemViewHolder();
                // Binding goes through the SliderView, whose contents include the inflated row,
                // and the holder is tagged on the SliderView.
                HttpManager.view().inject(itemViewHolder, viewGroup);
                viewGroup.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
                viewGroup = convertView;
            }

            GroupInfo groupInfo = groups.get(groupPosition);
            if (groupInfo != null) {
                final List<ShopCartInfoBean> items = groupInfo.items;
                if (items != null && items.size() > 0) {
                    final ShopCartInfoBean item = items.get(childPosition);
                    if (item != null) {
                        itemViewHolder.checkBox.setChecked(item.isSelect());

                        //显示第一张图片
                        String[] imgs;
                        // The image field holds comma-separated URLs, and only the first one is
                        // loaded. An empty field becomes a one-element array with an empty string,
                        // so the default image is used.
                        if(StringUtils.isEmpty(item.getImg())){
                            imgs = new String[]{""};
                        }else {
                            imgs = item.getImg().split(",");
                        }

                        //显示第一张图片
                        if(!StringUtils.isEmpty(imgs[0])) {
                            final ItemViewHolder holder = itemViewHolder;

                            // Center-crops the loaded bitmap to a square when it is at least as
                            // wide as the target view. For example, 800x600 gives size 600, x 100
                            // and y 0, so the crop is 600x600 from the middle.
                            Transformation transformation = new Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    if(source.getWidth() == 0) {
                                        return source;
                                    }

                                    //如果图片小于设置的宽度，则返回原图
                                    if(source.getWidth() < holder.image.getWidth()) {
                                        return source;
                                    }

                                    int size = Math.min(source.getWidth(), source.getHeight());

                                    int x = (source.getWidth() - size) / 2;
                                    int y = (source.getHeight() - size) / 2;

                                    Bitmap bitmap = Bitmap.createBitmap(source, x, y, size, size);
                                    // Picasso expects the source to be recycled when a different
                                    // bitmap is returned. createBitmap can return the source
                                    // itself, and that one must not be recycled.
                                    if (bitmap != source) {
                                        source.recycle();
                                    }

                                    return bitmap;
                                }

                                @Override
                                public String key() {
                                    // The key is the same for every image and view size, and
                                    // Picasso caches transformed results under their key.
                                    return "transformation" + " desiredWidth";
                                }
                            };

                            Picasso.with(context)
                                    .load(imgs[0])
                                    .transform(transformation)
                                    .error(R.mipmap.ic_default_adimage)
                                    .into(itemViewHolder.image);
                        } else {
                            Picasso.with(context)
                                    .load(R.mipmap.ic_default_adimage)
                                    .into(itemViewHolder.image);
                        }
                        //商品价格（根据是否是秒杀，显示不同价格）
                        boolean isSeckill;
                        // The same flash-sale test as the pay row, so the line price and the pay
                        // total use the same price per property.
                        if (!StringUtils.isEmpty(item.getIsGroupBuy()) && item.getIsGroupBuy().equals("是")
                                &&!StringUtils.isEmpty(item.getGroupBuyStartDate()) && !StringUtils.isEmpty(item.getGroupBuyEndDate())){
                            long startTime = DateUtils.parseToMillis(item.getGroupBuyStartDate(), (item.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                            long groupBuyEndDate = DateUtils.parseToMillis(item.getGroupBuyEndDate(), (item.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss"));
                            long currentDate = System.currentTimeMillis();

                            isSeckill = startTime < currentDate && currentDate < groupBuyEndDate;
                        } else {
                            isSeckill = false;
                        }
                        itemViewHolder.seckillTag.setVisibility(isSeckill ? View.VISIBLE : View.GONE);
                        //拼接规格字符串
                        String propertyString = "";
                        // This is the unit price for one piece, not multiplied by quantity as in
                        // the pay row total.
                        double amount = 0;
                        List<PropertyDetailBean> properties = item.getProperty();
                        if (properties != null && properties.size() > 0) {
                            for (PropertyDetailBean property : properties) {
                                // Builds "name spec," for each property, then the trailing comma
                                // is cut off. For example, (Color, Red) and (Size, L) become
                                // "Color Red,Size L".
                                propertyString += property.getPropertyName() + " " + property.getSpecName() + ",";
                                if (isSeckill){
                                    amount += property.getGroupBuyingPrice();
                                } else {
                                    amount += property.getPrice() - property.getDiscountAmount();
                                }
                            }
                            //去掉最后一项的“，”这个符号
                            propertyString = propertyString.substring(0, propertyString.length() - 1);

                            itemViewHolder.amountText.setText(String.format(context.getString(R.string.shop_cart_amount), amount));
                        }

                        itemViewHolder.titleText.setText(item.getResourcesName());

                        itemViewHolder.sumText.setText(propertyString);

                        // The count editor limits quantity to between 1 and 999999999 and starts
                        // at the stored number.
                        itemViewHolder.countEditor.setMaxCount(999999999);
                        itemViewHolder.countEditor.setMinCount(1);
                        itemViewHolder.countEditor.setBuyCount(item.getNumber());
                        // For a positive count, the stored number is written back unchanged, and
                        // the listener gets the new count together with the stored number.
                        // setChildNumber and updateChildNumber are the adapter's ways to store a
                        // new count. A count of zero or less is stored at once.
                        itemViewHolder.countEditor.setOnBuyCountChangeListener(new CountEditerView.OnBuyCountChangeListener() {
                            @Override
                            public void onBuyCountChanged(final int count) {
                                if (count > 0) {
                                    item.setNumber(item.getNumber());

                                    notifyDataSetChanged();

                                    if (listener != null) {
                                        listener.onBuyCountChanged(item, count, groupPosition, childPosition, item.getNumber());
                                    }
                                } else {
                                    item.setNumber(count);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        //添加点击事件
                        itemViewHolder.checkBox.setOnClickListener(new ChildCheckClickListener(groupPosition, childPosition));

                        // Deletion is passed to the listener with the entry. The adapter does not
                        // remove anything itself.
                        itemViewHolder.deleteHolder.setOnClickListener(v -> {
                            if (listener != null) {
                                listener.onShopDelted(v, item);
                            }
                        });
                    }
                }
            }
        }

        return viewGroup;
    }

    //修改子项数量的方法
    public void setChildNumber(int count, int groupPosition, int childPosition) {
        GroupInfo groupInfo = groups.get(groupPosition);
        if (groupInfo != null) {
            List<ShopCartInfoBean> items = groupInfo.items;
            if (items != null && items.size() > 0) {
                ShopCartInfoBean item = items.get(childPosition);
                if (item != null) {
                    item.setNumber(count);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Behaves the same as setChildNumber: it stores the count on the entry at that position and
     * refreshes.
     */
    public void updateChildNumber(int count, int groupPosition, int childPosition) {
        GroupInfo groupInfo = groups.get(groupPosition);
        if (groupInfo != null) {
            List<ShopCartInfoBean> items = groupInfo.items;
            if (items != null && items.size() > 0) {
                ShopCartInfoBean item = items.get(childPosition);
                if (item != null) {
                    item.setNumber(count);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getRealChildType(int groupPosition, int childPosition) {
        //每个group中最后一项返回TYPE_PAY，其他的返回TYPE_ITEM
        return childPosition == getChildrenCount(groupPosition) - 1 ? ItemType.TYPE_PAY : ItemType.TYPE_ITEM;
    }

    @Override
    public int getRealChildTypeCount() {
        // Four view types are declared, but only TYPE_ITEM (1) and TYPE_PAY (2) are ever returned.
        return 4;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are simply their positions.
        return childPosition;
    }
    //子项（children）个数
    @Override
    public int getRealChildrenCount(int groupPosition) {
        if (groups != null && groups.size() > 0) {
            GroupInfo groupInfo = groups.get(groupPosition);
            if (groupInfo != null) {
                List<ShopCartInfoBean> items = groupInfo.items;
                if (items != null && items.size() > 0) {
                    return items.size();
                }
            }
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The arguments are child position first, then group position. Selecting an entry that
     * supports coupons (value 1) starts a balance request, and deselecting starts none. The group
     * flag is then recomputed over non-null entries only. For example, three entries with two
     * selected leave it false.
     */
    public void toggleChildSelect(int cPos, int gPos) {
        List<ShopCartInfoBean> shopCartInfos = groups.get(gPos).items;

        final ShopCartInfoBean shopCartInfoBean = shopCartInfos.get(cPos);
        if (shopCartInfoBean != null) {
            shopCartInfoBean.setSelect(!shopCartInfoBean.isSelect());
            if(shopCartInfoBean.isSelect()){ /*选中时，请求优惠券余额*/
                if (1 == shopCartInfoBean.getIsSupportCoupon()){ /*是否支持优惠券*/
                    loadCouponBalance(shopCartInfoBean);
                }

            }
        }
        int length = shopCartInfos.size();
        boolean isAllSelect = true;
        for (int i = 0; i < length; i++) {
            ShopCartInfoBean ciBean = shopCartInfos.get(i);
            if (ciBean != null && !ciBean.isSelect()) {
                isAllSelect = false;
            }
        }
        groups.get(gPos).isAllSelected = isAllSelect;
        notifyDataSetChanged();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
        toggleChildSelect(childPosition, groupPosition);
        return true;
    }

    /**
     * 请求优惠券余额
     * @param shopCartInfos
     */
    private void loadCouponBalance(final ShopCartInfoBean shopCartInfos) {
        UserModel userModel = new UserModel();
        final UserBean fetchedUser = userModel.loadUserBean();
        final CommunityBean communityBean = userModel.loadCommunity();

        if (fetchedUser != null && 1 == shopCartInfos.getIsSupportCoupon() && communityBean != null) { /*用户不为空，并且支持优惠券*/
            LoadingDialogHelper.getInstance(context).show("加载中...");
            HttpManager.http().send(RegisterRequestFactory.getInstance().getCouponBalance(fetchedUser.getId(), shopCartInfos.getBussId(), Integer.parseInt(communityBean.getCorpID())), new ResultObserver<String>() {
                @Override
                protected void onSuccess(String s) {
                    super.onSuccess(s);

                    Gson gson = new Gson();
                    List<BlanseBean> blanseBeans = gson.fromJson(s, new TypeToken<List<BlanseBean>>() {
                    }.getType());
                    // The total is reset before summing, so it reflects only this response and
                    // does not add to earlier ones.
                    couponBalance = 0;
                    /*列表中所有余额的总和*/
                    for (BlanseBean blanseBean : blanseBeans){
                        couponBalance += blanseBean.getBalance();
                    }

                    Log.e("总额", couponBalance+"");
                }

                @Override
                protected void onFailure(String s) {
                    super.onFailure(s);
                    couponBalance = 0;
                }

                @Override
                protected void onFinish() {
                    // Runs after success or failure alike. It hides the loading dialog and
                    // refreshes rows, so pay rows rebind after the balance changes.
                    super.onFinish();
                    LoadingDialogHelper.getInstance(null).dismiss();
                    notifyDataSetChanged();
                }
            });
        }
        // Refreshes at once, whether or not a request was sent.
        notifyDataSetChanged();
    }


    static final class PayViewHolder {

        @ViewIdBinding(R.id.tv_count)
        private CustomNormalTextView countText;

        @ViewIdBinding(R.id.tv_amount)
        private CustomNormalTextView amountText;

        @ViewIdBinding(R.id.btn_to_pay)
        private CustomTitleTextView payButton;

    }

    /**
     * Bound against the SliderView that wraps the entry row, so the delete holder and the content
     * views are looked up under the same root.
     */
    static final class ItemViewHolder {

        @ViewIdBinding(R.id.rb_item_select)
        private AppCompatRadioButton checkBox;

        @ViewIdBinding(R.id.iv_img)
        private ImageView image;

        @ViewIdBinding(com.xys.libzxing.R.id.tv_title)
        private CustomNormalTextView titleText;

        @ViewIdBinding(R.id.tv_sum)
        private CustomNormalTextView sumText;

        @ViewIdBinding(R.id.tv_amount)
        private CustomNormalTextView amountText;

        @ViewIdBinding(R.id.cev_count)
        private CountEditerView countEditor;

        @ViewIdBinding(R.id.del_holder)
        private ViewGroup deleteHolder;

        @ViewIdBinding(R.id.tv_tag_seckill)
        private CustomNormalTextView seckillTag;

        @ViewIdBinding(R.id.rl_container)
        private RelativeLayout container;

    }

    static final class GroupViewHolder {
        @ViewIdBinding(R.id.rb_group_store_select)
        private AppCompatRadioButton storeCheckBox;

        @ViewIdBinding(R.id.tv_group_store_name)
        private CustomNormalTextView storeNameText;

    }

    /**
     * Values returned by getRealChildType to tell entry rows from pay rows.
     */
    static final class ItemType {

        public static final int TYPE_ITEM = 1;
        public static final int TYPE_PAY = 2;

    }

    /**
     * Callbacks to the host screen. onPayOnClick receives the selected positive-quantity entries,
     * the last loaded coupon total and the group's tenant id. In onBuyCountChanged, currentNum is
     * the editor's new count and number is the stored quantity.
     */
    public interface ShopCartListener {

        void onPayOnClick(View target, List<ShopCartInfoBean> items, double couponBalance, int corpId);

        void onBuyCountChanged(ShopCartInfoBean shopCartInfo, int currentNum, int groupPos, int childPos, int number);

        void showToast(String msg);

        void onShopDelted(View v, ShopCartInfoBean cartBean);

        void onGoodsClick(ShopCartInfoBean shopCartInfo);
    }


    /**
     * Keeps the positions from the bind that created it. Rebinding after notifyDataSetChanged
     * attaches a fresh listener.
     */
    class ChildCheckClickListener implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;

        ChildCheckClickListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            toggleChildSelect(childPosition, groupPosition);
        }
    }

    /**
     * Flips the group flag and sets every non-null entry in the group to match.
     */
    class GroupCheckClickListener implements View.OnClickListener {
        private int pos;

        GroupCheckClickListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            GroupInfo groupCartItem = groups.get(pos);
            groupCartItem.isAllSelected = !groupCartItem.isAllSelected;

            int length = groupCartItem.items.size();
            boolean isAllSelect = groupCartItem.isAllSelected;
            for (int i = 0; i < length; i++) {
                ShopCartInfoBean shopCartInfo = groupCartItem.items.get(i);
                if (shopCartInfo != null) {
                    shopCartInfo.setSelect(isAllSelect);
                }
            }

            // Then calls loadCouponBalance for every entry in the whole cart, on select and
            // deselect alike. For example, three entries that support coupons send three requests,
            // and the last to finish sets couponBalance.
            for (ShopCartInfoBean shopCartInfos : cartItems){
                if (shopCartInfos == null){
                    continue;
                }
                loadCouponBalance(shopCartInfos);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * One list section: groupId is the bussId, or the bussId with the suffix "service". items ends
     * with the null trailer, and isAllSelected mirrors whether every entry is selected.
     */
    class GroupInfo {
        String groupId;
        String groupName;
        boolean isAllSelected;
        String addTime; /*添加时间*/
        List<ShopCartInfoBean> items;
    }
    /**
     * Reads the "Balance" number from a JSON object. Invalid JSON or a missing key is logged and
     * gives 0. The result is returned in a local variable, and the couponBalance field is left
     * unchanged.
     */
    public double parseBalance(String json) {
        double couponBalance = 0;
        try {
            JSONObject jsonObject = new JSONObject(json);
            couponBalance = jsonObject.getDouble("Balance");
        } catch (JSONException e) {
            Logger.logError(e);
        }
        return couponBalance;
    }
}
