/*
 * Shows one shop item's detail page: a square image banner, the lowest price with a group-buy
 * countdown, an evaluation list, an HTML description in a WebView, and a bottom popup where the
 * buyer picks a property, a spec and a count before adding to the cart or buying now. The activity
 * is the view half of a presenter created in onCreate. The presenter calls back into the init,
 * set, show and navigation methods, and into the get methods and addToShopCart, which send network
 * requests through addRequest and pass Gson-parsed results back to the presenter. The popup
 * widgets are bound by initShopPopView and later read by showPop, setPopAmount, setTvInventoryText
 * and setViewBuyCount, so it must run first. groupBuyEndTime is shared by setDetailData,
 * countdownHandler and updateCountdown.
 */
package thwy.cust.android.ui.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.SimpleTarget;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.youth.banner.Transformer;

import app.databinding.DialogShareBinding;
import app.databinding.GoodsDetailBinding;
import app.databinding.PopSelectPhoneBinding;

import com.google.gson.reflect.TypeToken;

import com.bumptech.glide.request.animation.GlideAnimation;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

import phone.PhoneAdapter;

import app.order.adapter.ShopEvaluationAdapter;

import http.RequestCallback;

import app.contract2.GoodsDetailContract;

import app.presenter.GoodsDetailPresenter;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppConfig;
import thwy.cust.android.bean.shop.ShopCartInfoBean;
import thwy.cust.android.bean.shop.ShopEvaluationBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.bean.shop.ShopPropertyBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.utils.BannerImageLoader;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.BadgeView;
import thwy.cust.android.view.PictureViewer.ImagePagerActivity;
import thwy.cust.android.view.PictureViewer.PictureConfig;
import thwy.cust.android.view.ShapedImageView;
import thwy.cust.android.view.flowlayout.FlowLayout;
import thwy.cust.android.view.flowlayout.TagAdapter;
import thwy.cust.android.view.flowlayout.TagFlowLayout;
import thwy.cust.android.view.font.CustomTitleTextView;
import thwy.cust.android.view.shopcartediter.CountEditerView;

/**
 * Besides the contract's view, it implements View.OnClickListener for the share dialog's WeChat
 * row and PhoneAdapter.OnPhoneClickListener for rows in the dial sheet that callStore builds.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener,PhoneAdapter.OnPhoneClickListener, GoodsDetailContract.GoodsDetailView {

    /**
     * Public intent key; no code in this class reads it.
     */
    public static final String TYPE_ID = "TYPE_ID";
    /**
     * Set in onCreate before any other method runs; nearly every method reads views from it.
     */
    private GoodsDetailBinding binding;

    /**
     * Created on the first setShopCartCount and reused, though each call re-targets it at the cart
     * icon.
     */
    private BadgeView cartBadge; //购物车角标
    /**
     * Built with this activity in onCreate; it receives every click and network result and decides
     * which view method runs next.
     */
    private GoodsDetailContract.GoodsDetailPresenter presenter;
    /**
     * Rebuilt by setBannerList with one dot per image, so index i matches banner page i;
     * onPageSelected depends on that match.
     */
    private List<ImageView> bannerDots = new ArrayList<>(); //轮播图指示点
    /**
     * Created by initRecyclerView; setEvaluationList needs it to exist.
     */
    private ShopEvaluationAdapter evaluationAdapter;    //商品评价

    /**
     * A new dialog replaces this on every shareDialog call; onClick dismisses whichever was built
     * last.
     */
    private AlertDialog shareDialog;  //分享弹窗
    /**
     * Rebuilt on every callStore call; onclick and the cancel row dismiss the current one.
     */
    private Dialog phoneDialog;    //拨号弹窗
    /**
     * Inflated once, on the first initShopPopView. Later calls rebind the widget fields from the
     * same view instead of inflating again.
     */
    private View popView;   //弹窗视图
    /**
     * Created on the first showPop around popView and reused afterwards. It is null until then,
     * hence the null checks in hiddenPop and the close button.
     */
    private PopupWindow popupWindow;    //底部弹窗
    //弹窗控件
    private ShapedImageView popImage;   //图片
    private CustomTitleTextView popAmount;  //价格
    private TextView popShopAmount; //商品金额
    private LinearLayout propertyLayout; //属性布局
    private TextView propertyText;  //商品属性
    private TextView inventoryText; //库存
    private TagFlowLayout propertyTagLayout; //商品属性标签布局
    private TagFlowLayout specTagLayout; //规格标签布局
    /**
     * Bounded to 1 through the stock count by showPop, which also installs its change listener.
     */
    private CountEditerView countEditor;    //购买数编辑框
    private CustomTitleTextView popAmountEnd;   //价格
    /**
     * Visible only when showPop gets buyMode 0; otherwise buyNowButton shows in its place.
     */
    private CustomTitleTextView addCartButton;  //加入购物车按钮
    private CustomTitleTextView buyNowButton;   //立即购买按钮
    private AppCompatImageView popCloseButton;  //关闭按钮
    /**
     * The last count pushed into the editor by showPop or setViewBuyCount. The editor's listener
     * hands it to the presenter as the earlier value beside the new one.
     */
    private long buyCount;   //购买数量

    /**
     * File path the camera intent is told to write to, renamed from the current time on each
     * createCameraIntent call.
     */
    private String photoPath;   //图片路径
    /**
     * Request code for the chooser started by the older openFileChooser path.
     */
    private static final int FILE_REQUEST_CODE = 1;
    /**
     * Request code for the chooser started by onShowFileChooser.
     */
    private static final int FILE_REQUEST_CODE_ANDROID5 = 2;
    /**
     * Holds the callback of the older chooser path. While it is non-null, further requests on that
     * path return at once without storing their callback.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Holds the onShowFileChooser callback. While it is non-null, new requests return true but
     * their callback is dropped.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * Group-buy end time in epoch milliseconds. setDetailData sets it whenever the group-buy
     * fields are filled, and updateCountdown clears it to 0 once the time passes; 0 or less stops
     * the countdown.
     */
    private long groupBuyEndTime;   //团购结束时间

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Binding the layout comes first because every later step, including initWebView and the
        // banner sizing, reads views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_goods_detail);

        presenter = new GoodsDetailPresenter(this);
        // The presenter reads the launch intent's extras before the web view is set up.
        presenter.loadIntentData(getIntent());

        initWebView();
        //设置轮播图片高度为屏幕宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Height and width both become the screen width in pixels, giving a square banner area; a
        // 1080-pixel-wide screen yields a 1080 by 1080 container.
        params.height = params.width = DensityUtils.getScreenWidth(this);
        binding.rlBanner.setLayoutParams(params);
    }

    /**
     * Sets up the banner library, then starts it: pages advance every 3000 ms, and a tap passes
     * the page index to presenter.onBannerClick. The style and indicator gravity are raw numbers
     * handed to the library.
     */
    @Override
    public void initBanner() {
        //设置样式
        binding.banner.setBannerStyle(0);
        //设置加载类
        binding.banner.setImageLoader(new BannerImageLoader());
        //设置动画
        binding.banner.setBannerAnimation(Transformer.Default);
        //设置延迟时间
        binding.banner.setDelayTime(3000);
        //设置是否自动轮播
        binding.banner.isAutoPlay(true);
        //设置指示器的位置
        binding.banner.setIndicatorGravity(6);
        //设置图片的点击事件
        binding.banner.setOnBannerListener(position -> presenter.onBannerClick(position));
        //开始轮播
        binding.banner.start();
    }

    //实例化webview
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        // JavaScript must be on for the page to reach the MobileSoft bridge added below.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The cache-mode call runs only on API 19 and above.
        if(Build.VERSION.SDK_INT >= 19) {
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
        }
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // The page's app cache is capped at 8 × 1024 × 1024 = 8,388,608 bytes, stored in the app's
        // cache directory set on the next line.
        binding.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        binding.webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        binding.webView.setLayerType(View.LAYER_TYPE_NONE, null);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.requestFocus(View.FOCUS_DOWN);

        // Both clients are instance-field initializers further down, so they already exist when
        // onCreate reaches this line.
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(chromeClient);
        // Page script can call MobileSoft.exit() to close the activity. Bridge methods run on a
        // WebView-owned thread rather than the UI thread, so finish is wrapped in a Runnable
        // passed to post.
        binding.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void exit() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        }, "MobileSoft");
    }

    //初始化点击事件
    @Override
    public void initListener() {

        //返回按钮
        binding.tvTitleLeft.setOnClickListener(v -> finish());
        //底部购物车按钮
        binding.ivShopCart.setOnClickListener(v -> presenter.openShopCart());
        //加入购物车
        binding.btnShopCartAdd.setOnClickListener(v -> presenter.showSpecPopup(0));
        //立即购买
        binding.btnBuyNow.setOnClickListener(v -> presenter.showSpecPopup(1));
        //底部 - 收藏按钮
        binding.llStoreUp.setOnClickListener(v -> presenter.onCollectClick());
        //底部 - 联系按钮
        binding.llContact.setOnClickListener(v -> presenter.onContactClick());
        //底部 - 返回店铺
        binding.llStoreHome.setOnClickListener(v -> presenter.onStoreHomeClick());
        //底部 - 更多/选择商品信息
        binding.tvMore.setOnClickListener(v -> presenter.openAllEvaluations());

        // Sharing is visible only in builds whose VERSION_TYPE starts with "lanvano" or "nuode".
        // The listener is still attached, but a GONE view gets no clicks.
        if (getString(R.string.VERSION_TYPE).startsWith("lanvano") || getString(R.string.VERSION_TYPE).startsWith("nuode")) {
            binding.llShare.setVisibility(View.VISIBLE);
        } else {
            binding.llShare.setVisibility(View.GONE);
        }
        binding.llShare.setOnClickListener(v -> shareDialog());
    }

    /**
     * Builds a fresh bottom-sheet dialog on each call. Only the tvWechats row gets this activity
     * as its click listener, so onClick handles that row alone. The window is stretched to full
     * width, and with bottom gravity, lp.y = 20 lifts it 20 pixels above the bottom edge.
     */
    public void shareDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this, R.style.ActionSheetDialogStyle);
        DialogShareBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_share, null, false);
        dialogBinding.tvWechats.setOnClickListener(this);
        customizeDialog.setView(dialogBinding.getRoot());
        shareDialog = customizeDialog.create();
        shareDialog.setContentView(dialogBinding.getRoot());
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.y = 20;
        window.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * 初始化列表相关
     */
    @Override
    public void initRecyclerView() {
        //商品评价列表
        evaluationAdapter = new ShopEvaluationAdapter(this);
        // Nested scrolling is turned off on the next lines' list, so it does not take scroll
        // gestures for itself.
        binding.rvComment.setLayoutManager(new LinearLayoutManager(this));
        binding.rvComment.setHasFixedSize(true);
        binding.rvComment.setItemAnimator(new DefaultItemAnimator());
        binding.rvComment.setNestedScrollingEnabled(false);
        binding.rvComment.setAdapter(evaluationAdapter);
    }

    /**
     * 实例化底部条点击后跳转弹窗
     */
    @Override
    public void initShopPopView() {

        // Inflated with a null parent, so the root's layout params are dropped; the PopupWindow
        // built in showPop sets the size instead.
        if (popView == null) {
            popView = LayoutInflater.from(this).inflate(R.layout.pop_shop_cart_add_new, null, false);
        }
        popImage = popView.findViewById(R.id.iv_img);
        popAmount = popView.findViewById(R.id.tv_amount);
        popShopAmount = popView.findViewById(R.id.tv_shop_amount);
        propertyLayout = popView.findViewById(R.id.ll_propertys);
        propertyText = popView.findViewById(R.id.tv_property);
        inventoryText = popView.findViewById(R.id.tv_inventory);
        propertyTagLayout = popView.findViewById(R.id.rv_property_tag);
        specTagLayout = popView.findViewById(R.id.rv_spec_tag);
        countEditor = popView.findViewById(R.id.cev_count);
        popAmountEnd = popView.findViewById(R.id.tv_amount_end);
        addCartButton = popView.findViewById(R.id.tv_add_shopcart);
        buyNowButton = popView.findViewById(R.id.tv_buy_now);
        // Both popup buttons call the same presenter method; only the second argument differs,
        // false for add-to-cart and true for buy-now.
        addCartButton.setOnClickListener(v -> presenter.onAddToCartClick(true, false));
        buyNowButton.setOnClickListener(v -> presenter.onAddToCartClick(true, true));
        popCloseButton = popView.findViewById(R.id.iv_close);
        // Dismissing here also fires the dismiss listener that showPop installs, which clears the
        // presenter's chosen specs.
        popCloseButton.setOnClickListener(view -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getGoodsDetail(String businessId, String resourcesNo) {
        addRequest(CustServiceApi.getGoodsDetail(businessId, resourcesNo), new RequestCallback() {
            @Override
            protected void onResult(boolean isOk, String content) {
                super.onResult(isOk, content);
                if (isOk) {
                    // The anonymous TypeToken subclass captures the target type so that Gson knows
                    // what to build.
                    Type type = new TypeToken<ShopGoodsBean>() {
                    }.getType();
                    ShopGoodsBean shopGoodsBean = new Gson().fromJson(content, type);
                    presenter.showGoodsDetail(shopGoodsBean);
                } else {
                    showMsg(content);
                }
            }

            @Override
            protected void onError(Throwable e, boolean onFailure, String msg) {
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
        });
    }

    @Override
    public void getGoodEvaluationList(String resourcesNo, int type, int pageNo) {
        addRequest(CustServiceApi.getGoodEvaluationList(resourcesNo, type, pageNo), new RequestCallback() {
            @Override
            protected void onResult(boolean isOk, String content) {
                super.onResult(isOk, content);
                if (isOk) {
                    // The TypeToken keeps List's element type through erasure, so Gson builds
                    // ShopEvaluationBean items rather than generic maps.
                    Type type = new TypeToken<List<ShopEvaluationBean>>() {
                    }.getType();
                    List<ShopEvaluationBean> list = new Gson().fromJson(content, type);
                    presenter.showEvaluations(list);
                } else {
                    showMsg(content);
                }
            }

            @Override
            protected void onError(Throwable e, boolean onFailure, String msg) {
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
        });
    }

    @Override
    public void getShopCartCount(String userId) {
        addRequest(CustServiceApi.getShoppingCarCount(userId), new RequestCallback() {
            @Override
            protected void onResult(boolean isOk, String content) {
                super.onResult(isOk, content);
                if (isOk) {
                    presenter.showShopCartCount(content);
                } else {
                    showMsg(content);
                    presenter.showShopCartCount("");
                }
            }

            @Override
            protected void onError(Throwable e, boolean onFailure, String msg) {
                presenter.showShopCartCount("");
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
        });
    }

    @Override
    public void setEvaluationList(List<ShopEvaluationBean> list) {
        evaluationAdapter.setEvaluations(list);
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void setDetailData(ShopGoodsBean shopGoodsBean) {
        if (shopGoodsBean != null) {
            //商品标题
            binding.tvGoodsTitle.setText(StringUtils.isEmpty(shopGoodsBean.getResourcesName()) ? "" : shopGoodsBean.getResourcesName());
            binding.tvContent.setText(StringUtils.isEmpty(shopGoodsBean.getResourcesSimple()) ? "" : shopGoodsBean.getResourcesSimple());
            //是否在团购时间内
            boolean groupBuying = false;
            // Group-buy applies only when the flag equals "是" and both dates are non-empty. Each
            // date is parsed with the dash pattern if it contains '-', otherwise with the slash
            // pattern.
            if (!StringUtils.isEmpty(shopGoodsBean.getIsGroupBuy())
                    && shopGoodsBean.getIsGroupBuy().equals("是")
                    && !StringUtils.isEmpty(shopGoodsBean.getGroupBuyStartDate()) //开始时间
                    && !StringUtils.isEmpty(shopGoodsBean.getGroupBuyEndDate())) {
                long startTimestamp = DateUtils.parseDate(shopGoodsBean.getGroupBuyStartDate(), shopGoodsBean.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
                // The end time is stored in groupBuyEndTime even when now falls outside the
                // window; the countdown below starts only when now lies strictly between start and
                // end.
                long endTimestamp = groupBuyEndTime = DateUtils.parseDate(shopGoodsBean.getGroupBuyEndDate(), shopGoodsBean.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
                long nowTimestamp = System.currentTimeMillis();
                groupBuying = (startTimestamp < nowTimestamp) && (nowTimestamp < endTimestamp);
                if (groupBuying) { //在团购时间内
                    // Starts the once-per-second loop in countdownHandler, which keeps running
                    // until groupBuyEndTime drops to 0.
                    countdownHandler.sendEmptyMessage(0);
                }
            }

            binding.llSecKill.setVisibility(groupBuying ? View.VISIBLE : View.GONE);
            binding.tvTagSeckill.setVisibility(groupBuying ? View.VISIBLE : View.GONE);

            // Both prices stay 0.0 when the item has no properties or its first property has no
            // specs.
            double minSpecPrice = 0.0;      //最低门市价
            double minSpecGroupBuyingPrice = 0.0;   //最低团购特价
            if (!StringUtils.isEmpty(shopGoodsBean.getPropertysList())) {

                //以第一个规格初始化价格
                if (!StringUtils.isEmpty(shopGoodsBean.getPropertysList().get(0).getSpecsList())) {
                    // Seeding from the first spec is needed because the loop only replaces a value
                    // when it finds one lower. Starting from 0.0, only a negative price would ever
                    // win.
                    minSpecPrice = shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecPrice();
                    // The sale price is the group-buy price inside the window, otherwise the spec
                    // price minus its discount.
                    minSpecGroupBuyingPrice = groupBuying
                            ? shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecGroupBuyingPirce()
                            : (shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecPrice() - shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecDiscountAmount());
                }

                // Finds the lowest shop price, and among specs sharing that price keeps the lowest
                // sale price. Null properties, empty spec lists and null specs are skipped. For
                // specs (100, discount 10), (80, discount 5), (80, discount 15) outside group-buy:
                // the seed is 100/90, then 80 replaces it with sale 75, then the equal 80 lowers
                // the sale to 65.
                for (ShopPropertyBean item : shopGoodsBean.getPropertysList()) {
                    if (item == null || StringUtils.isEmpty(item.getSpecsList())) continue;
                    for (ShopPropertyBean.SpecsListBean item2 : item.getSpecsList()) {
                        if (item2 == null) continue;

                        //获取最低团购特价
                        if (groupBuying) {
                            //获取最低门市价
                            if (minSpecPrice > item2.getSpecPrice()) { //当最小门市价 > 规格价 ，将规格价赋值给最小门市价，规格团购价赋值给特价
                                minSpecGroupBuyingPrice = item2.getSpecGroupBuyingPirce();
                                minSpecPrice = item2.getSpecPrice();
                            } else if (minSpecPrice == item2.getSpecPrice()) {
                                if (minSpecGroupBuyingPrice > item2.getSpecGroupBuyingPirce()) { //当最小门市价 = 规格价时，当前特价 > 规格特价 将规格特价赋值给特价
                                    minSpecGroupBuyingPrice = item2.getSpecGroupBuyingPirce();
                                }
                            }
                        } else {
                            //获取最低门市价
                            if (minSpecPrice > item2.getSpecPrice()) { //当最小门市价 > 规格价 ，将规格价赋值给最小门市价，门市价 - 折扣金额 赋值给特价
                                minSpecGroupBuyingPrice = item2.getSpecPrice() - item2.getSpecDiscountAmount();
                                minSpecPrice = item2.getSpecPrice();
                            } else if (minSpecPrice == item2.getSpecPrice()) {
                                if (minSpecGroupBuyingPrice > item2.getSpecPrice() - item2.getSpecDiscountAmount()) { //当最小门市价 = 规格价时，当前特价 > 规格特价 将规格特价赋值给特价
                                    minSpecGroupBuyingPrice = item2.getSpecPrice() - item2.getSpecDiscountAmount();
                                }
                            }
                        }

                    }
                }

                // Negative values are shown as 0. String.format uses the device's default locale,
                // so the decimal separator follows it.
                binding.tvSalePrice.setText(String.format("%.2f", minSpecGroupBuyingPrice < 0 ? 0 : minSpecGroupBuyingPrice)); //设置特价
                binding.tvShopPrice.setText("￥" + String.format("%.2f", minSpecPrice < 0 ? 0 : minSpecPrice)); //设置门市价
                // The struck-through shop price appears only when the sale price is lower. In the
                // example above, 65 against 80 shows both, with the 80 crossed out.
                if (minSpecGroupBuyingPrice < minSpecPrice) { //当特价 < 门市价 显示门市价(即设置中划线)
                    binding.tvShopPrice.setVisibility(View.VISIBLE);
                    // OR-ing the flag adds strike-through while keeping the paint's other flags.
                    binding.tvShopPrice.setPaintFlags(binding.tvShopPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    binding.tvShopPrice.setVisibility(View.GONE);
                }

            }

            //销售数量 & 库存
            binding.tvSaleCount.setText("销量：" + shopGoodsBean.getSaleCount());
            // Sale count and stock are printed as they come from the bean, with no empty check.
            binding.tvStockCount.setText("库存：" + shopGoodsBean.getResourcesCount());
            //配送方式
            binding.tvDelivery.setText(StringUtils.isEmpty(shopGoodsBean.getExpress()) ? "" : "配送方式：" + shopGoodsBean.getExpress());
            //评价数量
            binding.tvEvaluationCount.setText((App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano")
                    || App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")  ? "宝贝分享(" : "宝贝评价(") + shopGoodsBean.getEvaluationCount() + ")");
            //收藏
            binding.ivStar.setImageResource(shopGoodsBean.getIsCollection() == 0 ? R.mipmap.star_unselect : R.mipmap.star_select);
            //商品详情
            if (!StringUtils.isEmpty(shopGoodsBean.getReleaseAdContent())) {
                String html = shopGoodsBean.getReleaseAdContent();
                // Loaded with no base URL. Link taps in the page do not navigate, because
                // webViewClient's shouldOverrideUrlLoading returns true.
                binding.webView.loadDataWithBaseURL(null, StringUtils.toHtml(html), "text/html", "utf-8", null);
            }
        }
    }

    //实时更新商品团购剩余时间
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            long startTime = System.currentTimeMillis();
            updateCountdown(startTime);

            //每隔一秒发送消息,实现倒计时
            if (groupBuyEndTime > 0) {
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    //更新团购剩余时间
    @SuppressLint("SetTextI18n")
    private void updateCountdown(long currentTimeMillis) {
        // A cleared or never-set end time leaves the display untouched.
        if (0 >= groupBuyEndTime) {
            return;
        }
        long millisUntilFinished = groupBuyEndTime - currentTimeMillis;
        long hour = millisUntilFinished / (1000 * 60 * 60);
        long minute = (millisUntilFinished - hour * (1000 * 60 * 60)) / (1000 * 60);
        long second = millisUntilFinished % (1000 * 60);
        float secondFloat = second / (float) 1000;
        second = Math.round(secondFloat);
        if (hour >= 10) {
            binding.tvMiaoshaHours.setText(hour + "");
        } else {
            binding.tvMiaoshaHours.setText("0" + hour);
        }
        if (minute >= 10) {
            binding.tvMiaoshaMinutes.setText(minute + "");
        } else {
            binding.tvMiaoshaMinutes.setText("0" + minute);
        }
        if (second >= 10) {
            binding.tvMiaoshaSeconds.setText(second + "");
        } else {
            binding.tvMiaoshaSeconds.setText("0" + second);
        }
        //团购结束后停止倒计时并刷新
        if (millisUntilFinished <= 0) {
            groupBuyEndTime = 0;
            presenter.loadDetail();
        }
    }

    /**
     * 显示商铺，底部条点击后跳转弹窗
     * @param imgPropertyImage  属性图片
     * @param shopGoodsBean 商店商品Bean
     * @param propertys 属性
     * @param buyMode   购买模式
     * @param goodProperty  规格集合
     * @param buyCount  购买数量
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showPop(String imgPropertyImage, ShopGoodsBean shopGoodsBean, List<ShopPropertyBean> propertys, int buyMode, Set<ShopPropertyBean.SpecsListBean> goodProperty, int buyCount) {
        if (popupWindow == null) {
            // The PopupWindow is created with popView as its content, so initShopPopView must have
            // inflated it by this point.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        //设置弹窗可触摸
        popupWindow.setTouchable(true);
        //设置点击外部自动消失
        popupWindow.setOutsideTouchable(true);
        //设置弹窗可聚焦
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(binding.llShopBar, Gravity.BOTTOM, 0, -20);
        // Every dismissal, by outside touch, close button or hiddenPop, notifies the presenter
        // through clearSelectedSpecs.
        popupWindow.setOnDismissListener(() -> presenter.clearSelectedSpecs());

        // Leaves the bitmap as is when its width is 0 or narrower than popImage, and otherwise
        // crops a centred square whose side is the shorter edge. An 800 by 600 source with a
        // 300-wide popImage gives a 600 side at offset (100, 0).
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                if (source.getWidth() == 0) { //bitmap的宽度为0，直接返回
                    return source;
                }

                //当图片小于控件的宽度的时候，直接显示
                if (source.getWidth() < popImage.getWidth()) {
                    return source;
                }

                int targetWidth = Math.min(source.getWidth(), source.getHeight());

                //否则裁剪为居中的正方形
                Bitmap resultBitmap = Bitmap.createBitmap(source,
                        ((source.getWidth() - targetWidth) / 2),
                        ((source.getHeight() - targetWidth) / 2),
                        targetWidth, targetWidth);

                // Under Picasso's transform rule, the input must be recycled whenever a new bitmap
                // is returned, and must not be recycled when the same one is handed back.
                if (resultBitmap != source) {
                    source.recycle();
                }
                return resultBitmap;
            }

            @Override
            public String key() {
                // Picasso uses this string in its memory-cache key; the transformation in
                // setImgPropertyImage returns the same key and crops the same way.
                return "transformation desiredWidth";
            }
        };

        // With an empty URL nothing is loaded, and popImage keeps whatever it showed last.
        if (!StringUtils.isEmpty(imgPropertyImage)) {
            Picasso.with(this)
                    .load(imgPropertyImage)
                    .transform(transformation)
                    .error(R.mipmap.default_gray_no_image)
                    .into(popImage);
        }
        // INVISIBLE rather than GONE keeps the property area's space in the layout.
        propertyLayout.setVisibility(StringUtils.isEmpty(propertys) ? View.INVISIBLE : View.VISIBLE);

        popShopAmount.setVisibility(View.GONE);
        double minSpecPrice = 0.0;      //最高价格
        double minSpecGroupBuyingPrice = 0.0;   //最低价格
        // Repeats setDetailData's group-buy window test, but leaves groupBuyEndTime and the
        // countdown alone.
        boolean groupBuying = false;
        if (!StringUtils.isEmpty(shopGoodsBean.getIsGroupBuy())
                && shopGoodsBean.getIsGroupBuy().equals("是")
                && !StringUtils.isEmpty(shopGoodsBean.getGroupBuyStartDate()) //开始时间
                && !StringUtils.isEmpty(shopGoodsBean.getGroupBuyEndDate())) {
            long startTimestamp = DateUtils.parseDate(shopGoodsBean.getGroupBuyStartDate(), shopGoodsBean.getGroupBuyStartDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            long endTimestamp = DateUtils.parseDate(shopGoodsBean.getGroupBuyEndDate(), shopGoodsBean.getGroupBuyEndDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            long nowTimestamp = System.currentTimeMillis();
            groupBuying = (startTimestamp < nowTimestamp) && (nowTimestamp < endTimestamp);
        }

        if (!StringUtils.isEmpty(propertys)) {
            //以第一个规格初始化价格
            if (!StringUtils.isEmpty(shopGoodsBean.getPropertysList().get(0).getSpecsList())) {
                // Both bounds start at the first spec's sale price. The loop then keeps the
                // minimum in minSpecGroupBuyingPrice and the maximum in minSpecPrice, so the text
                // reads low - high. Sale prices 90, 75 and 65 give 65 and 90.
                minSpecPrice = groupBuying
                        ? shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecGroupBuyingPirce()
                        : (shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecPrice() - shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecDiscountAmount());
                minSpecGroupBuyingPrice = groupBuying
                        ? shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecGroupBuyingPirce()
                        : (shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecPrice() - shopGoodsBean.getPropertysList().get(0).getSpecsList().get(0).getSpecDiscountAmount());
            }

            for (ShopPropertyBean item : shopGoodsBean.getPropertysList()) {
                if (item == null || StringUtils.isEmpty(item.getSpecsList())) continue;
                for (ShopPropertyBean.SpecsListBean item2 : item.getSpecsList()) {
                    if (item2 == null) continue;

                    //获取最低价格
                    if (groupBuying) {
                        if (minSpecGroupBuyingPrice > item2.getSpecGroupBuyingPirce())
                            minSpecGroupBuyingPrice = item2.getSpecGroupBuyingPirce();
                    } else {
                        if (minSpecGroupBuyingPrice > item2.getSpecPrice() - item2.getSpecDiscountAmount())
                            minSpecGroupBuyingPrice = item2.getSpecPrice() - item2.getSpecDiscountAmount();
                    }

                    //获取最高价格
                    if (groupBuying) {
                        if (minSpecPrice < item2.getSpecGroupBuyingPirce())
                            minSpecPrice = item2.getSpecGroupBuyingPirce();
                    } else {
                        if (minSpecPrice < item2.getSpecPrice() - item2.getSpecDiscountAmount())
                            minSpecPrice = item2.getSpecPrice() - item2.getSpecDiscountAmount();
                    }
                }
            }
            // Both price views get the same range text, with negatives shown as 0; setPopAmount
            // later replaces it with a single amount.
            popAmount.setText("￥" + String.format(getString(R.string.lease_amount), minSpecGroupBuyingPrice < 0 ? 0 : minSpecGroupBuyingPrice) + " - " + String.format(getString(R.string.lease_amount), minSpecPrice < 0 ? 0 : minSpecPrice));
            popAmountEnd.setText("￥" + String.format(getString(R.string.lease_amount), minSpecGroupBuyingPrice < 0 ? 0 : minSpecGroupBuyingPrice) + " - " + String.format(getString(R.string.lease_amount), minSpecPrice < 0 ? 0 : minSpecPrice));
        }

        // Resets the hint on each showing, since the popup view is reused.
        propertyText.setText("请选择商品属性");
        // The count editor is bounded to 1 through the stock count, narrowed to int. It starts at
        // the buy count handed in.
        countEditor.setMaxCount((int) shopGoodsBean.getResourcesCount());
        countEditor.setMinCount(1);
        countEditor.setBuyCount(buyCount);
        // The field is set along with the editor so that the listener's second argument starts at
        // this count.
        this.buyCount = buyCount;
        // The listener passes the new count and this.buyCount, which does not change here; it
        // changes only in showPop and setViewBuyCount.
        countEditor.setOnBuyCountChangeListener(count -> {
            Log.e("test", "count:" + count);
            if(count > 0){
                presenter.onBuyCountChanged(count, this.buyCount);
            }else{
                presenter.onBuyCountChanged(count, this.buyCount);
            }
        });

        // buyMode 0 comes from the bar's add-to-cart button and shows only the add button; any
        // other value shows only buy-now.
        if (buyMode == 0) {
            buyNowButton.setVisibility(View.GONE);
            addCartButton.setVisibility(View.VISIBLE);
        } else {
            buyNowButton.setVisibility(View.VISIBLE);
            addCartButton.setVisibility(View.GONE);
        }
        // Each tag list allows one selection, so each select set holds at most one index.
        propertyTagLayout.setMaxSelectCount(1);
        specTagLayout.setMaxSelectCount(1);
        if (!StringUtils.isEmpty(propertys)) {
            // Property tags show each property's name.
            propertyTagLayout.setAdapter(new TagAdapter<ShopPropertyBean>(propertys) {
                @Override
                public View getView(FlowLayout parent, int position, ShopPropertyBean goodsProperty) {
                    return createPropertyView(parent, position, goodsProperty);
                }

                public View createPropertyView(FlowLayout parent, int position, ShopPropertyBean goodsProperty) {
                    TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.tag_goods_property, propertyTagLayout, false);
                    tv.setText(goodsProperty.getPropertyName());
                    return tv;
                }
            });

            // The spec tags first list the first property's specs. Their select listener is
            // attached only inside the property listener below, so spec taps reach the presenter
            // only after some property has been chosen.
            specTagLayout.setAdapter(new TagAdapter<ShopPropertyBean.SpecsListBean>(propertys.get(0).getSpecsList()) {
                @Override
                public View getView(FlowLayout parent, int position, ShopPropertyBean.SpecsListBean goodsProperty) {
                    return createSpecView(parent, position, goodsProperty);
                }

                public View createSpecView(FlowLayout parent, int position, ShopPropertyBean.SpecsListBean goodsSpec) {
                    TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.tag_goods_property, specTagLayout, false);
                    tv.setText(goodsSpec.getSpecName());
                    return tv;
                }
            });

            // On a property pick, the spec tags are rebuilt for that property and a spec listener
            // bound to it is attached. An empty set, such as a deselect, changes nothing, and the
            // spec tags keep the earlier list.
            propertyTagLayout.setOnSelectListener(selectPosSet -> {
                for (Integer integer : selectPosSet) {
                    for (int i = 0; i < propertys.size(); i++) {
                        if (integer == i) {
                            specTagLayout.setAdapter(new TagAdapter<ShopPropertyBean.SpecsListBean>(propertys.get(i).getSpecsList()) {
                                @Override
                                public View getView(FlowLayout parent, int position, ShopPropertyBean.SpecsListBean goodsProperty) {
                                    return createSpecView(parent, position, goodsProperty);
                                }

                                public View createSpecView(FlowLayout parent, int position, ShopPropertyBean.SpecsListBean goodsSpec) {
                                    TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.tag_goods_property, specTagLayout, false);
                                    tv.setText(goodsSpec.getSpecName());
                                    return tv;
                                }
                            });

                            // A copy is needed because a lambda can capture only an effectively
                            // final local.
                            int finalI = i;
                            specTagLayout.setOnSelectListener(specPosSet -> {
                                for (Integer integer1 : specPosSet) {
                                    for (int j = 0; j < propertys.get(finalI).getSpecsList().size(); j++) {
                                        if (integer1 == j) {
                                            // The presenter gets the chosen spec bean together
                                            // with the id of the property it belongs to.
                                            presenter.selectSpec(propertys.get(finalI).getSpecsList().get(j), propertys.get(finalI).getPropertyId());
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    //隐藏底部条点击后跳转弹窗
    @Override
    public void hiddenPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void addToShopCart(String userId, String goodsId, String bussId, int corpId, String propertyId, String specId, long buyCount, boolean isBuyNow) {
        addRequest(CustServiceApi.addGoodsToShopCar(userId, goodsId, bussId, corpId, propertyId, specId,buyCount), new RequestCallback() {
            @Override
            protected void onResult(boolean isOk, Object content, int loadType) {
                super.onResult(isOk, content, loadType);
                if (isOk) {
                    if (!isBuyNow) {
                        showMsg(content.toString());
                        presenter.loadDetail();
                    } else {
                        toShopCart();
                    }
                } else {
                    showMsg(content.toString());
                }

            }

            @Override
            protected void onError(Throwable e, boolean onFailure, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }
        });
    }

    @Override
    public void setPopAmount(double amount) {
        if (popAmountEnd != null) {
            popAmountEnd.setText(String.format(getString(R.string.shop_amount), amount));
        }
        if (popAmount != null) {
            popAmount.setText(String.format(getString(R.string.shop_amount), amount));
        }
    }

    @Override
    public void setTvInventoryText(String text) {
        // Needs initShopPopView to have run, since inventoryText is read without a check.
        inventoryText.setText(text);
    }

    @Override
    public void setImgPropertyImage(String imgPropertyImage, String imgPropertyImage1) {
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                if (source.getWidth() == 0) { //bitmap的宽度为0，直接返回
                    return source;
                }

                //当图片小于控件的宽度的时候，直接显示
                if (source.getWidth() < popImage.getWidth()) {
                    return source;
                }

                int targetWidth = Math.min(source.getWidth(), source.getHeight());

                //否则裁剪为居中的正方形
                Bitmap resultBitmap = Bitmap.createBitmap(source,
                        ((source.getWidth() - targetWidth) / 2),
                        ((source.getHeight() - targetWidth) / 2),
                        targetWidth, targetWidth);

                if (resultBitmap != source) {
                    source.recycle();
                }
                return resultBitmap;
            }

            @Override
            public String key() {
                return "transformation desiredWidth";
            }
        };
        if (!StringUtils.isEmpty(imgPropertyImage)) {
            Picasso.with(this)
                    .load(imgPropertyImage)
                    .transform(transformation)
                    .error(R.mipmap.ic_default_adimage)
                    .into(popImage);
        } else if (!StringUtils.isEmpty(imgPropertyImage1)) {
            Picasso.with(this)
                    .load(imgPropertyImage1)
                    .transform(transformation)
                    .error(R.mipmap.ic_default_adimage)
                    .into(popImage);
        }
    }

    //刷新购物车角标数字
    @Override
    public void setShopCartCount(int count) {
        // The badge is created once and reattached to the cart icon on every call.
        if (cartBadge == null) {
            cartBadge = new BadgeView(this);
        }
        cartBadge.setBadgeCount(count);
        cartBadge.setTargetView(binding.ivShopCart);
    }

    //收藏
    @Override
    public void getStoreUp(String businessId, String bussId, String goodsId) {
        addRequest(CustServiceApi.setResourcesCollection(businessId, bussId, goodsId), new RequestCallback() {
            @Override
            protected void onResult(boolean isOk, Object content, int loadType) {
                super.onResult(isOk, content, loadType);
                showMsg(content.toString());
                if (isOk) {
                    presenter.toggleCollectStatus();
                }
            }

            @Override
            protected void onError(Throwable e, boolean onFailure, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onStart() {

            }
        });
    }

    //联系-拨打电话
    @Override
    public void callStore(String mMobilePhone) {
        phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        PopSelectPhoneBinding popSelectPhoneBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_select_phone, null, false);
        String[] phones = {mMobilePhone};
        PhoneAdapter phoneAdapter = new PhoneAdapter(this, this);
        popSelectPhoneBinding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
        popSelectPhoneBinding.rvPhone.setAdapter(phoneAdapter);
        phoneAdapter.setPhones(phones);
        popSelectPhoneBinding.llCancel.setOnClickListener(v -> phoneDialog.dismiss());

        phoneDialog.setContentView(popSelectPhoneBinding.getRoot());
        phoneDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = phoneDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        phoneDialog.show();
    }

    //跳转到购物车
    @Override
    public void toShopCart() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the cart activity if it is already on top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ShopCartActivity.class);
        startActivity(intent);
    }

    @Override
    public void setBannerList(List<String> imagesList) {
        // 更新轮播图片并重建指示点
        binding.banner.update(imagesList);
        bannerDots.clear();
        binding.indicatorList.removeAllViews();
        for (int i = 0; i < imagesList.size(); i++) {
            ImageView image = new ImageView(this);
            LinearLayout.LayoutParams paramsIamge = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsIamge.setMargins(10, 0, 10, 0);
            image.setLayoutParams(paramsIamge);
            if (i == 0) {
                image.setBackgroundResource(R.mipmap.selected_banner);
            } else {
                image.setBackgroundResource(R.mipmap.unselect_banner);
            }
            bannerDots.add(image);
            binding.indicatorList.addView(image);
        }

        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each pass marks the selected dot and resets every other dot, so exactly one dot
                // is marked after the loop.
                for (int i = 0; i < bannerDots.size(); i++) {
                    bannerDots.get(position).setBackgroundResource(R.mipmap.selected_banner);
                    if (position != i) {
                        bannerDots.get(i).setBackgroundResource(R.mipmap.unselect_banner);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void toStoreHome(String bussId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, StoreHomeActivity.class);
        // The store page receives the shop id under the key "BussId".
        intent.putExtra("BussId", bussId);
        startActivity(intent);
    }

    @Override
    public void refreshCollectStatus(int isCollection) {
        binding.ivStar.setImageResource(isCollection == 0 ? R.mipmap.star_unselect : R.mipmap.star_select);
    }

    @Override
    public void toMakeOrderActivity(String strBuyNow, double balance, String bussName, String bussId, double baseAmount, boolean user, boolean isLotteryBuss, List<ShopCartInfoBean> checkList, int balanceType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("Goods", strBuyNow);
        intent.putExtra("Amount", balance);
        intent.putExtra("Subject", bussName);
        intent.putExtra("BussId", bussId);      //商店id
        intent.putExtra("Balance", baseAmount);
        intent.putExtra("IsTag", user);
        intent.putExtra("IsBussNature", isLotteryBuss);
        intent.putExtra("GoodsCount", balanceType);
        // The cast throws at run time unless the list's class is Serializable.
        intent.putExtra("Shop_Cart_Info", (Serializable) checkList); //购物车传递集合
        intent.setClass(this, MakeOrderActivity.class);
        startActivity(intent);
    }

    @Override
    public void toAllEvaluationActivity(String goodsNo) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GoodsCommentActivity.class);
        // The goods number is sent under MoreGoodsActivity's TYPE_ID key.
        intent.putExtra(MoreGoodsActivity.TYPE_ID, goodsNo);
        startActivity(intent);
    }

    @Override
    public void showImageList(int image, String url, List<String> imageList) {
        if(url.contains("mp4")){
            showMsg("图片格式错误");
            return;
        }
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList<String>) imageList)//图片集合
                .setPosition(image)//图片位置
                .setDownloadPath("pictureviewer")//图片下载路径
                .setIsShowNumber(true)//是否显示页签
                .needDownload(true)//是否有下载按钮
                .setPlacrHolder(R.mipmap.sync_no_imgae)//占位符图片
                .build());
    }


    @Override
    public void setViewBuyCount(int buyCount) {
        this.buyCount = buyCount;
        countEditor.setBuyCount(buyCount);
    }

    @Override
    public void shareToWechat(String goodsName, String url, String goodsImage) {

        if (!StringUtils.isEmpty(goodsImage)) {
            Glide.with(this).load(goodsImage).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    sendReq(goodsName, url, bitmap, "业主专属福利来袭！秒杀、爆款、团购、优选...查看更多商品，请下载APP购买");
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    sendReq(goodsName, url, null, "业主专属福利来袭！秒杀、爆款、团购、优选...查看更多商品，请下载APP购买");
                }
            });
        } else {
            sendReq(goodsName, url, null, "业主专属福利来袭！秒杀、爆款、团购、优选...查看更多商品，请下载APP购买");
        }

    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed first, so none runs against views after the activity
        // is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void loadurl(WebView view, String url) {
        if (view == null && StringUtils.isEmpty(url)) {
            new Throwable("url is null");
            return;
        }
        view.loadUrl(url);
    }


    @Override
    public void onclick(String mMobilePhone) {
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        callPhone(mMobilePhone);
    }

    public void callPhone(String mMobilePhone) {
        // If permission is granted, ACTION_DIAL opens the dialer with the number filled in. If it
        // is refused, the number is copied to the clipboard and a message asks the user to dial
        // it.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {

            @Override
            public void accept(Boolean result) throws Exception {
                if (result) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mMobilePhone));
                    startActivity(intent);
                } else {
                    ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("商家联系电话", mMobilePhone);
                    myClipboard.setPrimaryClip(myClip);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        presenter.onWechatShareClick();
        shareDialog.dismiss();
    }

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The progress indicator is hidden once loading reaches 100.
            if (newProgress == 100) {
                setProgressVisible(false);
            }
            super.onProgressChanged(view, newProgress);
        }

        // 旧版WebView选择文件的回调
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            // Only one request at a time: while a callback is pending, a new request returns
            // without calling back its own callback.
            if (filePathCallback != null) {
                return;
            } else {
                filePathCallback = valueCallback;
                startActivityForResult(createImageChooserIntent(), FILE_REQUEST_CODE);
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, "");
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

            if (mUploadMessageForAndroid5 != null) {

                return true;

            }

            mUploadMessageForAndroid5 = filePathCallback;

            startActivityForResult(createImageChooserIntent(), FILE_REQUEST_CODE_ANDROID5);

            return true;
        }


        /**
         * 创建拍照与相册选择图片的Intent
         *
         * @return
         */
        private Intent createImageChooserIntent() {

            // The gallery intent becomes the chooser's main list, and the camera intent is added
            // as an extra initial choice.
            Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType("image/*");

            Intent cameraIntent = createCameraIntent();
            Intent chooserIntent = createChooserIntent(cameraIntent);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);

            return chooserIntent;
        }

        private Intent createChooserIntent(Intent... intent) {
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择");
            return chooserIntent;
        }

        private Intent createCameraIntent() {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A timestamped name gives each capture its own file, and the path is kept in
            // photoPath.
            photoPath = AppConfig.getCacheDir() + System.currentTimeMillis() + ".jpg";
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
            return cameraIntent;
        }

        @Override
        public void onReceivedTitle(WebView view, final String title) {
            super.onReceivedTitle(view, title);
        }
    };

    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            return super.shouldInterceptRequest(webView, s);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);                           //加载完成
            setProgressVisible(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //拦截网页中的所有链接跳转
            return true;
        }

    };
}
