/*
 * Shows a shop page in a Tencent X5 WebView and serves as the view for a presenter. onCreate
 * builds the presenter, which reads the launch intent and then calls back into initWebView,
 * loadUrl, isShop, setShopCartVisible and the popup methods. The bottom-bar buttons only forward
 * to presenter calls, and the presenter decides which navigation, dialog or request method runs
 * next. One popup view, inflated by initShopPopView, is shared by showPop, setPropertyText and
 * setPopAmount, so initShopPopView must run before them. File uploads requested by the page go
 * through a chooser activity, and onActivityResult returns the picked Uri to whichever WebView
 * callback is pending.
 */
package thwy.cust.android.ui.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.contract2.ProductDetailView;
import app.contract2.ShopDetailView;
import app.databinding.ShopWebViewBinding;
import app.presenter.GoodsDetailPresenter2;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import http.HttpManager;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.AppConfig;
import thwy.cust.android.bean.shop.PropertyDetailBean;
import thwy.cust.android.bean.shop.ShopGoodsDetailBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Login.LoginActivity;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.utils.ToastUtils;

public class ShopWebViewActivity extends BaseActivity implements View.OnClickListener, ProductDetailView {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        JShareInterface.setDebugMode(true);//正式版的时候设置false，避免未要输出的日志在控制台中输出
        JShareInterface.init(this);//初始化

        binding = DataBindingUtil.setContentView(this, R.layout.layout_shop_webview);
        initPresenter();
        bindClickListeners();

    }

    /**
     * Assigned once in onCreate. Every view access goes through it, so nothing that touches the
     * binding may run before setContentView.
     */
    private ShopWebViewBinding binding;
    /**
     * Declared as ShopDetailView, but the object is a GoodsDetailPresenter2 that was given this
     * activity as its view.
     */
    private ShopDetailView presenter;


    /**
     * Inflated lazily and kept for the activity's lifetime. The fields below point into it and
     * stay null until initShopPopView runs.
     */
    private View popView;
    private AppCompatImageView popImage;
    private TextView amountText;
    private TextView propertyText;
    private TextView inventoryText;
    private LinearLayoutCompat propertyContainer;
    private AppCompatButton okButton;
    private AppCompatImageView closeButton;

    private void initPresenter() {
        presenter = new GoodsDetailPresenter2(this);
        presenter.initIntentData(getIntent());

        // This title is only a placeholder; onReceivedTitle replaces it once the page reports its
        // own title.
        binding.titleText.setText(getResources().getString(R.string.loading));

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.initIntentData(intent);
    }

    /**
     * Each button calls exactly one presenter method, and the presenter decides what that call
     * does. Change the button-to-method pairing here and in the presenter together.
     */
    private void bindClickListeners() {
        //退出当前页面
        binding.backButton.setOnClickListener(view -> finish());
        binding.addToCartButton.setOnClickListener(view -> presenter.setRefreshing(false));
        binding.cartButton.setOnClickListener(view -> presenter.showLoading());
        binding.storeButton.setOnClickListener(view -> presenter.hideLoading());
        binding.collectButton.setOnClickListener(view -> presenter.initView());
        binding.callButton.setOnClickListener(view -> presenter.exit());
    }



    @Override
    public void setShopCartVisible(int visibility) {
        binding.addToCartButton.setVisibility(visibility);
        binding.cartButton.setVisibility(visibility);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initWebView(String agent) {
        if (!StringUtils.isEmpty(agent)) {
            binding.webView.getSettings().setUserAgent(agent);
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.getSettings().setCacheMode(0);
        }
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        binding.webView.getSettings().setAppCachePath(appCachePath);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.requestFocus(View.FOCUS_DOWN);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(chromeClient);
        // Lets the page close this screen on the main thread
        binding.webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void exit() {
                HttpManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        ShopWebViewActivity.this.finish();
                    }
                });

            }
        }, "MobileSoft");
    }

    @Override
    public void loadUrl(String url) {
        loadurl(binding.webView, url);
    }

    @Override
    public void isShop(boolean isShop) {
        if (isShop) {
            binding.shopBar.setVisibility(View.VISIBLE);
        } else {
            binding.shopBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsDetail(String shopId) {
        addRequest(CustServiceApi.getResourcesDetailsModel(shopId), new RequestCallback() {

            @Override
            protected void onResult(boolean b, Object o, int i) {
                super.onResult(b, o, i);
                if (b) {
                    Gson gson = new Gson();
                    // o.toString() must be JSON array text such as "[{...}]"; a lone object makes
                    // Gson throw, and that exception is not caught here.
                    List<ShopGoodsDetailBean> list = gson.fromJson(o.toString(), new TypeToken<List<ShopGoodsDetailBean>>() {
                    }.getType());
                    presenter.showGoodsList(list);
                } else {
                    presenter.showGoodsList(null);
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean b, String s) {
                presenter.showGoodsList(null);
                showMsg(s);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void addToShopCart(String shopId, String batchId, String imgUrl, String color, int num) {
    }

    @Override
    public void toLogin() {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(ShopWebViewActivity.this, LoginActivity.class);
        startActivity(i);
    }

    @Override
    public void toShopCart() {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(ShopWebViewActivity.this, ShopCartActivity.class);
        startActivity(i);
    }

    @Override
    public void toStoreHome(String storeId, String storeName) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.setClass(ShopWebViewActivity.this, StoreHomeActivity.class);
        // The store name and id go out under the keys "BussName" and "BussId". Renaming these keys
        // changes what the receiving screen gets.
        i.putExtra("BussName", storeName);
        i.putExtra("BussId", storeId);
        startActivity(i);
    }

    @Override
    public void showPop(String shopImgUrl, double shopPrice, String inventory, List<PropertyDetailBean> propertys) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(popView);
            // ColorDrawable takes ARGB, so an alpha of 0x7f gives a roughly half-transparent black
            // backdrop behind the panel.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        }
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupWindow.showAtLocation(binding.shopBar, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                presenter.initListener();
            }
        });

        // The image is resized to 400x300 pixels before it is shown in the popup.
        Picasso.with(this).load(shopImgUrl).resize(400,300).into(popImage);
        // shop_amount must hold a placeholder that accepts a double, such as %.2f, or
        // String.format throws. setPopAmount formats the price the same way.
        amountText.setText(String.format(getString(R.string.shop_amount),shopPrice));
        propertyText.setText("请选择商品属性");
        inventoryText.setText(String.format(getString(R.string.shop_inventory),inventory));
        // Rows are cleared first so repeated opens do not pile up rows from earlier calls.
        // propertys itself must not be null, but null entries in it are skipped.
        propertyContainer.removeAllViews();

        for(PropertyDetailBean bean : propertys){
            if(bean != null){
                View v = createPropertyView(bean);
                if(v != null) propertyContainer.addView(v);
            }
        }
    }

    private View createPropertyView(PropertyDetailBean bean) {
        // The row is inflated without attaching it to a parent, and the caller adds it to
        // propertyContainer.
        return LayoutInflater.from(this).inflate(R.layout.view_shop_type,null,false);
    }

    @Override
    public void callStore(String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("拨打商家电话吗");
        builder.setMessage(phone);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in, for example "tel:12345",
                // and does not place the call. Even so, the check below blocks the launch with a
                // toast whenever CALL_PHONE has not been granted.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(ShopWebViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(getApplicationContext(),"未授予拨打电话的权限");
                    return;
                }
                //启动
                startActivity(phoneIntent);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void initShopPopView() {

        if(popView == null) popView = LayoutInflater.from(this).inflate(R.layout.pop_shop_cart_add, null, false);

        popImage = popView.findViewById(R.id.iv_img);
        amountText = popView.findViewById(R.id.tv_amount);
        propertyText = popView.findViewById(R.id.tv_property);
        inventoryText = popView.findViewById(R.id.tv_inventory);
        propertyContainer = popView.findViewById(R.id.ll_propertys);
        okButton = popView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.setRefreshing(true);
            }
        });
        closeButton = popView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void setPropertyText(String propertyText) {
        if(this.propertyText != null){
            if(StringUtils.isEmpty(propertyText)){
                this.propertyText.setText("请选择商品属性");
            }else {
                this.propertyText.setText(propertyText);
            }
        }
    }

    @Override
    public void setPopAmount(double amount) {
        if(this.amountText!=null){
            this.amountText.setText(String.format(getString(R.string.shop_amount),amount));
        }
    }

    @Override
    public void getStoreUp(String userId, String resId, String status) {
       addRequest(CustServiceApi.setResourcesCollection(userId, resId, status), new RequestCallback() {
           @Override
           protected void onStart() {

           }

           @Override
           protected void onFinish() {

           }

           @Override
           protected void onResult(boolean b, Object o, int i) {
               super.onResult(b, o, i);
               showMsg(o.toString());
           }

           @Override
           protected void onError(Throwable throwable, boolean b, String s) {
               showMsg(s);
           }
       });
    }

    /**
     * Created on the first showPop. hiddenPop and the close button both check for null and for
     * isShowing before they dismiss it.
     */
    private PopupWindow popupWindow;

    @Override
    public void hiddenPop() {
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_FILE_CHOOSER && requestCode != REQUEST_CODE_FILE_CHOOSER_5) return;
        Uri result = null;
        if (resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                result = data.getData();
            } else if (imagePath != null && new File(imagePath).exists()) {
                result = Uri.fromFile(new File(imagePath));
            }
        }
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(result);
            fileChooserCallback = null;
        } else if (requestCode == REQUEST_CODE_FILE_CHOOSER_5 && mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadMessageForAndroid5 = null;
        }
    }

    /**
     * These codes tell the single-Uri legacy callback (1) apart from the Uri-array callback (2)
     * when the result comes back.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 1;
    private static final int REQUEST_CODE_FILE_CHOOSER_5 = 2;
    /**
     * Rewritten each time a chooser intent is built. It marks where the camera app is asked to
     * write the photo.
     */
    private String imagePath;

    private ValueCallback<Uri> fileChooserCallback;
    /**
     * A non-null value means an onShowFileChooser request is waiting for onActivityResult.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    WebChromeClient chromeClient = new WebChromeClient() {
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            startFileChooser(valueCallback, "");
        }

        public void startFileChooser(ValueCallback<Uri> valueCallback, String capture) {
            // A second request is ignored while one is pending; the first callback keeps receiving
            // the result.
            if (fileChooserCallback != null) return;
            fileChooserCallback = valueCallback;
            Intent intent = createChooserIntent();
            startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            startFileChooser(uploadMsg, "");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The method still returns true, so the WebView treats the request as handled and
            // waits on the earlier callback.
            if (mUploadMessageForAndroid5 != null)
                return true;
            mUploadMessageForAndroid5 = filePathCallback;
            Intent intent = createChooserIntent();
            startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER_5);
            return true;
        }

        private Intent createChooserIntent() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            // The camera capture is an initial option, and the image picker is the main
            // EXTRA_INTENT, so the user can either take a photo or choose one.
            Intent chooser = createChooser(createCameraIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, intent);
            return chooser;
        }

        private Intent createChooser(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "请选择");
            return chooser;
        }

        private Intent createCameraIntent() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name comes from the current milliseconds and is joined to
            // AppConfig.getCacheDir() without adding a separator.
            imagePath = AppConfig.getCacheDir()+System.currentTimeMillis()+".jpg";
            Uri value = Uri.fromFile(new File(imagePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, value);
            return intent;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // A value of 100 means the load is complete, so the bar and the progress overlay are
            // hidden. Lower values show the bar again if it was hidden.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
                setProgressVisible(false);
            } else {
                if (binding.progressBar.getVisibility() == View.GONE)
                    binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The quota is set to double the space the page asked for; for example, a page needing
            // 8 MB gets 16 MB.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.titleText.setText(title);

        }
    };

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Schemes other than http, such as tel: or app links, go to the system through
            // ACTION_VIEW with the BROWSABLE category and no component or selector. Returning true
            // stops the WebView from trying to load them. If no app accepts the link, the
            // exception is swallowed and the page stays put.
            if (!s.startsWith("http") && !s.startsWith("https")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
            // http and https links stay in this WebView. The overlay is shown, the URL is loaded
            // by hand, and true is returned so the WebView does not load it a second time.
            setProgressVisible(true);
            loadurl(webView, s);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The finished URL is passed to presenter.showError, and the overlay that was shown
            // for the navigation is hidden.
            presenter.showError(url);
            setProgressVisible(false);
        }
    };

    /**
     * Shared by loadUrl and the link override, so every page load ends in this single call.
     */
    public void loadurl(final WebView view, String url) {
        if (view == null && StringUtils.isEmpty(url)) {
            new Throwable("url is null");
            return;
        }
        view.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and closes the screen only when there is no page
        // left to go back to. Returning true consumes the key in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
