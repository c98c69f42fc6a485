/*
 * Runs the goods detail screen. It reads a goods id from the intent, then asks the view for the
 * detail, two evaluations and the cart count. The goods returned through showGoodsDetail become
 * shared state for the banner, spec popup, price display, add-to-cart, direct purchase,
 * collecting, calling, store navigation and sharing. Most of these actions first check that this
 * goods is loaded; if it is not, they show a message and request the detail again. The chosen
 * spec, its property group id and the buy count persist between popup openings and feed both the
 * displayed amount and the order. Group-buy pricing applies only when the goods is flagged "是" and
 * the current time lies strictly between its start and end dates.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.contract2.GoodsDetailContract;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.bean.shop.ShopEvaluationBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.bean.shop.ShopPropertyBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class GoodsDetailPresenter implements GoodsDetailContract.GoodsDetailPresenter {

    private UserModel userModel;
    private GoodsDetailContract.GoodsDetailView view;

    private String typeId;                              //商品id
    private ShopGoodsBean goods;                        //商品信息
    /**
     * Holds at most one spec, because selectSpec clears the set before adding; it drives pricing,
     * stock checks and the spec ids sent with cart and order requests.
     */
    private Set<ShopPropertyBean.SpecsListBean> selectedSpecs;  //已经选的属性列表
    /**
     * Seeded from the detail result; toggleCollectStatus flips it between 0 and 1.
     */
    private int collectStatus;                          //收藏状态
    /**
     * Millisecond timestamp of the last collect tap, used by the 1500 ms debounce in
     * onCollectClick.
     */
    private long lastCollectClickTime;                  //上次点击收藏时间
    private String propertyId;                          //属性组ID
    /**
     * Starts at 1 and is changed only by onBuyCountChanged, and only after its stock check passes.
     */
    private int buyCount;                               //购买的数量
    private UserBean user;
    private CommunityBean community;
    /**
     * Banner entries, either image strings split from the goods or one Base64 default image;
     * rebuilt on every detail result.
     */
    private List<String> imageList;

    public GoodsDetailPresenter(GoodsDetailContract.GoodsDetailView view) {
        this.view = view;
        userModel = new UserModel();
        community = userModel.loadCommunity();
        user = userModel.loadUserBean();
        selectedSpecs = new HashSet<>();
        propertyId = "";
        buyCount = 1;
        imageList = new ArrayList<>();
    }

    /**
     * 解析商品ID,初始化界面
     * @param data 数据意图
     */
    @Override
    public void loadIntentData(Intent data) {
        //获取跳转参数:商品ID
        typeId = data.getStringExtra("TYPE_ID");
        // A missing goods id, community or user closes the screen before any request is made. The
        // retry requests elsewhere read user.getId() without their own null check.
        if (StringUtils.isEmpty(typeId) || community == null || user == null) {
            view.showMsg("参数错误");
            view.exit();
            return;
        }

        view.initTitleBar();
        view.initBanner();
        view.initListener();
        view.initRecyclerView();
        view.initShopPopView();

        loadDetail();
    }

    /**
     * 加载商品详情
     */
    @Override
    public void loadDetail() {
        //加载商品详情
        view.getGoodsDetail(typeId, user.getId());

        //加载商品评价列表
        view.getGoodEvaluationList(typeId, 1, 2);

        //查询购物车数量
        view.getShopCartCount(user != null ? user.getId() : "");
    }

    /**
     * 轮播图点击
     * @param position 轮播图的位置
     */
    @Override
    public void onBannerClick(int position) {
        // Guards the index lookup; position refers to the banner built from this same list in
        // showGoodsDetail.
        if (!StringUtils.isEmpty(imageList)) {
            view.showImageList(position, imageList.get(position), imageList);
        }
    }

    /**
     * 展示商品的评论列表
     * @param result 商品评论数据
     */
    @Override
    public void showEvaluations(List<ShopEvaluationBean> result) {
        // loadDetail requests page 1 with two items; a null or empty answer becomes an empty list
        // so the view still gets a list.
        if (StringUtils.isEmpty(result)) {
            result = new ArrayList<>();
        }
        view.setEvaluationList(result);
    }

    /**
     * 展示商品信息
     * @param result 商品信息
     */
    @Override
    public void showGoodsDetail(ShopGoodsBean result) {
        // A null detail closes the screen, because every later action depends on the stored goods.
        if (result == null) {
            view.showMsg("参数错误");
            view.exit();
            return;
        }

        // Once stored, goods lets the popup, cart, buy, collect, contact, store and share actions
        // proceed.
        goods = result;
        view.setDetailData(result);

        //设置轮播图数据
        imageList = new ArrayList<>();
        if (!StringUtils.isEmpty(result.getImg())) {
            // The image field may hold several comma-separated entries: "a,b" gives two banner
            // items, "a" gives one. split(",") drops trailing empty entries.
            if (result.getImg().contains(",")) {
                String[] imgs = result.getImg().split(",");
                imageList.addAll(Arrays.asList(imgs));
            } else {
                imageList.add(result.getImg());
            }
        } else {
            // With no image, the bundled default drawable is encoded to Base64, so the banner
            // always gets at least one entry.
            Bitmap bitmap = BitmapFactory.decodeResource(App.getApplication().getResources(), R.mipmap.banner_default_changcheng);
            imageList.add(BitmapUtils.toBase64(bitmap));
        }
        // The collect flag is read after the banner is set, so toggling starts from the server's
        // value.
        view.setBannerList(imageList);

        //设置关注标志
        collectStatus = result.getIsCollection();
    }

    /**
     * 跳转购物车
     */
    @Override
    public void openShopCart() {
        view.toShopCart();
    }

    /**
     * 显示商品规格弹窗
     */
    @Override
    public void showSpecPopup(int goType) {
        // Without loaded goods the detail is requested again and the popup is not opened; the user
        // has to tap again.
        if (goods == null) {
            view.showMsg("操作失败,请重试");
            //重新加载下商品详情,尽可能获取数据
            view.getGoodsDetail(typeId, user.getId());
            return;
        }

        // Reads the user from the model again instead of using the cached field; null sends the
        // user to login.
        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            view.toLogin();
            return;
        }

        List<ShopPropertyBean> propertys = goods.getPropertysList();
        // split with limit -1 always returns at least one element, and an empty image gives {""},
        // so imgs[0] is always present; "a,b" shows "a".
        String[] imgs = StringUtils.isEmpty(goods.getImg()) ? new String[]{""} : goods.getImg().split(",", -1);

        // The current selectedSpecs and buyCount are passed so the popup reopens with the earlier
        // choices.
        view.showPop(imgs[0], goods, propertys, goType, selectedSpecs, buyCount);
    }

    /**
     * 加入购物车点击
     */
    @Override
    public void onAddToCartClick(boolean isAll, boolean buyNow) {
        if (goods == null) {
            view.showMsg("加入购物车失败,请重试");
            view.getGoodsDetail(typeId, user.getId());
            return;
        }

        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            view.toLogin();
            return;
        }

        // A count of 0 or less is rejected before any spec or stock check.
        if (buyCount <= 0) {
            view.showMsg("请至少添加一件商品");
            return;
        }

        List<ShopPropertyBean> propertys = goods.getPropertysList();

        // Only the isAll path adds to the cart; with isAll false the method ends here after its
        // checks.
        if (isAll) {
            String specId = "";
            // Joins the spec ids with commas and strips the trailing one: ids 5 and 7 give "5,7,"
            // and then "5,7". HashSet order is unspecified, but at most one spec is held anyway.
            if (selectedSpecs != null && selectedSpecs.size() > 0) {
                for (ShopPropertyBean.SpecsListBean bean : selectedSpecs) {
                    specId += bean.getSpecId() + ",";
                }

                specId = specId.substring(0, specId.length() - 1);
            }

            // Goods that have property groups need a chosen spec; goods without properties go
            // through with an empty specId.
            if (StringUtils.isEmpty(specId) && !StringUtils.isEmpty(propertys)) {
                view.showMsg("请选择商品属性");
                return;
            }

            //判断商品库存是否足够
            if (buyCount > goods.getResourcesCount()) {
                // Compared with the goods-level stock, not with the selected spec's inventory that
                // onBuyCountChanged checks.
                view.showMsg("库存不足,请重选数量");
                return;
            }

            view.hiddenPop();

            // parseInt throws NumberFormatException if the community corp id is not numeric;
            // propertyId is whatever selectSpec last stored.
            view.addToShopCart(userBean.getId(), typeId, goods.getBussId(), Integer.parseInt(community.getCorpID()), propertyId, specId, buyCount, buyNow);
        }
    }

    /**
     * 直接购买
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBuyClick() {
        if (goods == null) {
            view.showMsg("购买失败,请重试");
            view.getGoodsDetail(typeId, user.getId());
            return;
        }

        UserBean userBean = userModel.loadUserBean();
        if (userBean == null) {
            view.toLogin();
            return;
        }

        List<ShopPropertyBean> propertys = goods.getPropertysList();

        // Each selected spec becomes a PropertyDetailBean with its price, discount, group price
        // and inventory, so the order page gets spec details without a cart entry.
        List<PropertyDetailBean> propertyDetails = new ArrayList<>();
        String specId = "";
        if (selectedSpecs != null && selectedSpecs.size() > 0) {
            for (ShopPropertyBean.SpecsListBean bean : selectedSpecs) {
                specId += bean.getSpecId() + ",";

                PropertyDetailBean pdb = new PropertyDetailBean();
                pdb.setPrice(bean.getSpecPrice());
                pdb.setPropertyId(propertyId);
                pdb.setSpecName(bean.getSpecName());
                pdb.setSpecId(bean.getSpecId());
                pdb.setDiscountAmount(bean.getSpecDiscountAmount());
                pdb.setGroupBuyingPrice(bean.getSpecGroupBuyingPirce());
                pdb.setInventory(bean.getInventory());
                propertyDetails.add(pdb);
            }

            specId = specId.substring(0, specId.length() - 1);
        }

        // Same rule as in onAddToCartClick: goods with properties need a chosen spec before
        // buying.
        if (StringUtils.isEmpty(specId) && !StringUtils.isEmpty(propertys)) {
            view.showMsg("请选择商品属性");
            return;
        }

        // A one-item cart entry built on the spot. Its empty id makes the ShoppingId element below
        // empty, because the item is not in the cart.
        ShopCartInfoBean bean = new ShopCartInfoBean();
        bean.setId("");
        bean.setResourcesID(goods.getResourcesID());
        bean.setNumber(buyCount);
        bean.setResourcesName(goods.getResourcesName());
        bean.setResourcesDisCountPrice(goods.getResourcesDisCountPrice());
        bean.setImg(goods.getImg());
        bean.setResourcesCount(String.valueOf(goods.getResourcesCount()));
        bean.setBussId(goods.getBussId());
        bean.setBussName(goods.getBussName());
        bean.setIsGroupBuy(goods.getIsGroupBuy());
        bean.setGroupBuyStartDate(goods.getGroupBuyStartDate());
        bean.setGroupBuyEndDate(goods.getGroupBuyEndDate());

        bean.setProperty(propertyDetails);

        List<ShopCartInfoBean> list = new ArrayList<>();
        list.add(bean);

        String storeName = "";
        double totalAmount = 0;
        String bussId = "";

        int totalNumber = 0;
        StringBuilder xml = new StringBuilder("");
        /**
         * <Product>
         *     <Id>商品ID</Id>
         *     <Quantity>商品数量</Quantity>
         *     <ShoppingId>购物车商品ID</ShoppingId>
         *     <RpdMemo>商品规格</RpdMemo>
         * </Product>
         */
        for (ShopCartInfoBean bean1 : list) {
            boolean isGroupBuying = false;
            // A date containing "-" is parsed as yyyy-MM-dd HH:mm:ss, otherwise as yyyy/MM/dd
            // HH:mm:ss. Group pricing needs now to be strictly between start and end.
            if (!StringUtils.isEmpty(bean1.getIsGroupBuy()) && bean1.getIsGroupBuy().equals("是") &&
                    !StringUtils.isEmpty(bean1.getGroupBuyStartDate()) && !StringUtils.isEmpty(bean1.getGroupBuyEndDate())) {
                String startFormat = bean1.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                String endFormat = bean1.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
                long startTime = DateUtils.toMillis(bean1.getGroupBuyStartDate(), startFormat);
                long endTime = DateUtils.toMillis(bean1.getGroupBuyEndDate(), endFormat);
                long currentTime = System.currentTimeMillis();

                if (startTime < currentTime && currentTime < endTime) {
                    //正在团购
                    isGroupBuying = true;
                }
            }

            xml.append("<Product>");
            xml.append("<Id>");
            xml.append(bean1.getResourcesID());
            xml.append("</Id>");
            xml.append("<Quantity>");
            xml.append(bean1.getNumber());
            xml.append("</Quantity>");
            xml.append("<ShoppingId>");
            xml.append(bean1.getId());
            xml.append("</ShoppingId>");

            double price = 0;
            xml.append("<RpdMemo>");
            List<PropertyDetailBean> properties = bean1.getProperty();
            if (properties != null && properties.size() > 0) {
                String specName = "";
                for (PropertyDetailBean propertyDetailBean : properties) {
                    specName += propertyDetailBean.getSpecName() + ",";

                    // The unit price is the sum over the specs of the group price while a group
                    // buy is active, otherwise spec price minus discount: price 20 with discount 5
                    // gives 15, and quantity 3 then adds 45 to totalAmount.
                    if (isGroupBuying) {
                        price += propertyDetailBean.getGroupBuyingPrice();
                    } else {
                        price += propertyDetailBean.getPrice() - propertyDetailBean.getDiscountAmount();
                    }
                }
                // Drops the trailing comma and removes every '+' from the joined spec names.
                specName = specName.substring(0, specName.length() - 1).replace("+", "");
                xml.append(specName);
            } else {
                xml.append("");
                // Without specs the unit price stays 0, so totalAmount gets nothing for this item.
                price = 0;
            }
            xml.append("</RpdMemo>");
            xml.append("</Product>");

            totalNumber += bean1.getNumber();
            totalAmount += (bean1.getNumber() * price);
            storeName += bean1.getResourcesName();
            bussId = bean1.getBussId();
        }

        double discountAmount = 0;

        // Rounds to two decimals through formatting; Locale.US makes the decimal separator a dot
        // that parseDouble accepts, e.g. 44.999 becomes "45.00" and then 45.0.
        totalAmount = Double.parseDouble(String.format(Locale.US, "%.2f", totalAmount));

        // Closes the spec popup before leaving for the order page.
        view.hiddenPop();

        view.toMakeOrderActivity(xml.toString(), totalAmount, storeName, bussId, discountAmount, false,
                false, list, totalNumber);
    }

    /**
     * 购买数量改变
     */
    @Override
    public void onBuyCountChanged(int lastNumber, long currNumber) {
        if (goods == null) {
            return;
        }

        //是否正在团购
        boolean isGroupBuying = false;
        if (!StringUtils.isEmpty(goods.getIsGroupBuy()) && goods.getIsGroupBuy().equals("是") &&
                !StringUtils.isEmpty(goods.getGroupBuyStartDate()) && !StringUtils.isEmpty(goods.getGroupBuyEndDate())) {
            String startFormat = goods.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            String endFormat = goods.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long startTime = DateUtils.toMillis(goods.getGroupBuyStartDate(), startFormat);
            long endTime = DateUtils.toMillis(goods.getGroupBuyEndDate(), endFormat);
            long currentTime = System.currentTimeMillis();

            if (startTime < currentTime && currentTime < endTime) {
                //正在团购
                isGroupBuying = true;
            }
        }

        //计算商品总价格
        double price = 0;

        // Each selected spec's inventory is checked against the requested count lastNumber. If one
        // is exceeded, the view reverts to currNumber and buyCount stays as it was.
        if (selectedSpecs != null && selectedSpecs.size() > 0) {    //有选择属性
            for (ShopPropertyBean.SpecsListBean bean : selectedSpecs) {
                //判断商品库存是否足够
                if (lastNumber > bean.getInventory()) {
                    view.showMsg("库存不足");
                    // currNumber is narrowed from long to int for the view.
                    view.setViewBuyCount((int) currNumber);

                    return;
                } else {
                    if (isGroupBuying) {
                        price += bean.getSpecGroupBuyingPirce();
                    } else {
                        price += bean.getSpecPrice() - bean.getSpecDiscountAmount();
                    }
                }
            }

            // A discount larger than the price would give a negative amount, so it is clamped to
            // 0.
            if (price < 0) {
                price = 0;
            }
        } else {
            //判断商品库存是否足够
            if (lastNumber > goods.getResourcesCount()) {
                // With no spec chosen, stock is checked against the goods count and the unit price
                // stays 0, so the popup amount shows 0.
                view.showMsg("库存不足");
                view.setViewBuyCount((int)currNumber);

                return;
            }
        }

        // Reached only after the stock check passes. The amount is the unit price times the count:
        // unit 12.5 with count 4 shows 50.
        view.setViewBuyCount(lastNumber);
        buyCount = lastNumber;

        price *= lastNumber;
        view.setPopAmount(price);
    }

    /**
     * 设置购物车数量
     * @param result 购物车数量
     */
    @Override
    public void showShopCartCount(String result) {
        int count = 0;
        // An empty or non-numeric count leaves 0, because the parse exception is swallowed.
        if (!StringUtils.isEmpty(result)) {
            try {
                count = Integer.parseInt(result);
            } catch (Exception e) {
            }
        }

        view.setShopCartCount(count);
    }

    /**
     * 选择属性及属性名改变
     * @param selectedSpec 所选的属性
     * @param propertyId 所属的属组ID
     */
    @Override
    public void selectSpec(ShopPropertyBean.SpecsListBean selectedSpec, String propertyId) {
        // Null spec or goods not yet loaded: nothing changes, not even propertyId.
        if (selectedSpec == null) {
            return;
        }

        if (goods == null) {
            return;
        }

        boolean isGroupBuying = false;
        if (!StringUtils.isEmpty(goods.getIsGroupBuy()) && goods.getIsGroupBuy().equals("是") &&
                !StringUtils.isEmpty(goods.getGroupBuyStartDate()) && !StringUtils.isEmpty(goods.getGroupBuyEndDate())) {
            String startFormat = goods.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            String endFormat = goods.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss";
            long startTime = DateUtils.toMillis(goods.getGroupBuyStartDate(), startFormat);
            long endTime = DateUtils.toMillis(goods.getGroupBuyEndDate(), endFormat);
            long currentTime = System.currentTimeMillis();

            if (startTime < currentTime && currentTime < endTime) {
                //正在团购
                isGroupBuying = true;
            }
        }

        //保存属性组ID
        this.propertyId = propertyId;

        // Clearing first keeps a single spec, so a new pick replaces the earlier one, even one
        // from another property group.
        selectedSpecs.clear();
        selectedSpecs.add(selectedSpec);

        double price = 0;
        long inventory = 0;
        String img = "";

        // Iterates the one held spec, so img, inventory and price are simply that spec's values.
        for (ShopPropertyBean.SpecsListBean bean : selectedSpecs) {
            img += bean.getImg();
            inventory += bean.getInventory();

            if (isGroupBuying) {
                price += bean.getSpecGroupBuyingPirce();
            } else {
                price += bean.getSpecPrice() - bean.getSpecDiscountAmount();
            }
        }

        view.setTvInventoryText("库存：" + inventory);
        view.setImgPropertyImage(img, goods.getImg());

        // Clamped like in onBuyCountChanged, then multiplied by the current buyCount: unit 15 with
        // count 2 shows 30.
        if (price < 0) {
            price = 0;
        }

        price *= buyCount;
        view.setPopAmount(price);
    }

    /**
     * 清空已选属性
     */
    @Override
    public void clearSelectedSpecs() {
        // Recreates the set if needed; propertyId and buyCount keep their values.
        if (selectedSpecs == null) {
            selectedSpecs = new HashSet<>();
        }

        selectedSpecs.clear();
    }

    /**
     * 收藏商品
     */
    @Override
    public void onCollectClick() {
        if (goods == null) {
            view.showMsg("获取商家信息失败,请重试");
            view.getGoodsDetail(typeId, user.getId());
            return;
        }

        // Without a logged-in user only a message is shown; there is no redirect to login here.
        UserBean bean = userModel.loadUserBean();
        if (bean != null) {
            // Every tap restarts the 1500 ms window, but only a tap after a longer gap sends the
            // request. With taps at 0, 1000 and 2000 ms, only the first sends, because each later
            // tap is 1000 ms after the previous one.
            if (System.currentTimeMillis() - lastCollectClickTime > 1500) {
                lastCollectClickTime = System.currentTimeMillis();

                view.getStoreUp(bean.getId(), goods.getResourcesID(), goods.getBussId());
            } else {
                lastCollectClickTime = System.currentTimeMillis();
            }
        } else {
            view.showMsg("登录账号后才能收藏");
        }
    }

    /**
     * 联系商家
     */
    @Override
    public void onContactClick() {
        if (goods == null) {
            view.showMsg("暂时无法拨打商家电话");
            view.getGoodsDetail(typeId, user.getId());
            return;
        }

        // An empty merchant phone shows a message instead of starting a call.
        if (StringUtils.isEmpty(goods.getBussMobileTel())) {
            view.showMsg("商家没有留下联系方式");
            return;
        }

        view.callStore(goods.getBussMobileTel());
    }

    /**
     * 进入店铺
     */
    @Override
    public void onStoreHomeClick() {
        if (goods == null) {
            view.showMsg("获取商家信息失败,请重试");
            view.getGoodsDetail(typeId, user.getId());
            return;
        }

        view.toStoreHome(goods.getBussId());
    }

    /**
     * 查看全部评价
     */
    @Override
    public void openAllEvaluations() {
        view.toAllEvaluationActivity(typeId);
    }

    /**
     * 分享到微信
     */
    @Override
    public void onWechatShareClick() {
        if (goods == null) {
            view.showMsg("分享失败,请重试");
            view.getGoodsDetail(typeId, user.getId());
            return;
        }

        String img = "";
        if (!StringUtils.isEmpty(goods.getImg())) {
            // Shares only the first entry of a comma-separated image field; empty images share "".
            img = goods.getImg().contains(",") ? goods.getImg().split(",", -1)[0] : goods.getImg();
        }
        view.shareToWechat(App.getApplication().getString(R.string.downloadUrl), goods.getResourcesName(), img);
    }

    /**
     * 切换收藏状态
     */
    @Override
    public void toggleCollectStatus() {
        // Any nonzero value becomes 0 and 0 becomes 1; only local state and the view change here.
        if (collectStatus == 0) {
            collectStatus = 1;
        } else {
            collectStatus = 0;
        }
        view.refreshCollectStatus(collectStatus);
    }
}
