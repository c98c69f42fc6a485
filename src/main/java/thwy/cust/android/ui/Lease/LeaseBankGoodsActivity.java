/*
 * Shows one bank product passed in the intent: title, date, phone and description go into text
 * views and its rich text goes into a WebView wrapped in a fit-to-width HTML page. The listeners
 * and the WebView are set up before the product is checked, so a missing product still gets a
 * working screen for the one second before it closes. The call button opens a bottom dialog
 * listing the phone number; picking it dismisses the dialog and either opens the dialer or,
 * without CALL_PHONE, copies the number to the clipboard. The commit button forwards the same
 * product to SignIntentionActivity under the same extra key.
 */
package thwy.cust.android.ui.Lease;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.reactivex.functions.Consumer;

import phone.PhoneAdapter;

import app.databinding.LeaseBankGoodsBinding;
import app.databinding.PopSelectPhoneBinding;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.BankGoods;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

public class LeaseBankGoodsActivity extends BaseActivity implements PhoneAdapter.OnPhoneClickListener {
    /**
     * Extra key for the product both when this screen is opened and when it opens
     * SignIntentionActivity.
     */
    public static String Bank_Goods = "Bank_Goods";
    private LeaseBankGoodsBinding binding;
    private BankGoods bankGoods;
    /**
     * Holds the latest dialog so onclick can dismiss it; callPhone replaces it with a new dialog
     * each time.
     */
    private Dialog phoneDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_lease_bank_goods);
        bankGoods = (BankGoods) getIntent().getSerializableExtra(Bank_Goods);
        initListener();
        initWebView();
        // A missing extra shows a message and closes after 1000 ms; the return keeps bindData from
        // touching a null product, so bindData may assume one.
        if (bankGoods == null){
            showMsg("获取产品信息失败");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
            return;
        }
        bindData();
    }

    private void bindData(){
        // Empty fields become an empty string instead of a label with nothing after it.
        binding.includedTitlebar.tvTitle.setText(StringUtils.isEmpty(bankGoods.getCustomizedServiceName()) ? "" : bankGoods.getCustomizedServiceName());
        binding.tvDate.setText(StringUtils.isEmpty(bankGoods.getAddTime()) ? "" : "发布时间："+bankGoods.getAddTime());
        binding.tvPhone.setText(StringUtils.isEmpty(bankGoods.getPhone()) ? "" : "联系电话："+bankGoods.getPhone());
        binding.tvContent.setText(StringUtils.isEmpty(bankGoods.getCarouselDescribe()) ? "" : bankGoods.getCarouselDescribe());
        // The WebView is loaded only for non-empty rich text; with a null base URL relative links
        // and images in it have no origin to resolve against.
        if (!StringUtils.isEmpty(bankGoods.getCustomizedIText())){
            String html = bankGoods.getCustomizedIText();
            binding.webView.loadDataWithBaseURL(null, wrapHtml(html), "text/html", "utf-8", null);
        }
    }

    /**
     * The viewport tag stops zooming and the img rule caps images at screen width; for example
     * "<p>x</p>" becomes a full html page with that head and "<p>x</p>" as the body.
     */
    private String wrapHtml(String innerHtml) {
        return "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>" +
                innerHtml + "</body></html>";
    }

    public void initListener(){
        binding.includedTitlebar.back.setOnClickListener(v -> {
            finish();
        });
        binding.tvCall.setOnClickListener(v -> callPhone());
        binding.tvCommit.setOnClickListener(v -> startSignIn());
    }

    /**
     * This screen is not finished, so Back from the sign-up screen returns here.
     */
    private void startSignIn() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SignIntentionActivity.class);
        intent.putExtra(Bank_Goods,bankGoods);
        startActivity(intent);
    }

    public void callPhone(){
        // The call button is live even when no product arrived, so this check covers a tap in the
        // second before the screen closes.
        if (bankGoods != null){
            String phone = StringUtils.isEmpty(bankGoods.getPhone()) ? "" : bankGoods.getPhone();
            phoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            PopSelectPhoneBinding popSelectPhoneBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.pop_select_phone,null,false);
            // The dialog lists exactly one entry; an empty phone still yields a single empty row.
            String[] data = new String[]{phone};
            PhoneAdapter adapter = new PhoneAdapter(this,this);
            popSelectPhoneBinding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
            popSelectPhoneBinding.rvPhone.setAdapter(adapter);
            adapter.setData(data);
            popSelectPhoneBinding.cancel.setOnClickListener(v -> phoneDialog.dismiss());
            phoneDialog.setContentView(popSelectPhoneBinding.getRoot());
            phoneDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = phoneDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Shifts the bottom-anchored dialog 20 pixels off the screen edge.
            lp.y = 20;
            dialogWindow.setAttributes(lp);
            phoneDialog.show();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
        }
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // 8 MB: 1024 * 1024 * 8 = 8,388,608 bytes.
        binding.webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        binding.webView.getSettings().setAppCachePath(appCachePath);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        binding.webView.setLayerType(View.LAYER_TYPE_NONE, null);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.requestFocus(View.FOCUS_DOWN);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(chromeClient);
        // Pages can call MobileSoft.exit() from script. Such calls arrive on a WebView background
        // thread, so finish() is passed through post rather than called directly.
        binding.webView.addJavascriptInterface(new Object (){
            @JavascriptInterface
            public void exit(){
                post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        },"MobileSoft");
    }

    /**
     * Both clients are instance fields, so they exist before onCreate calls initWebView and sets
     * them.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hides the progress indicator once loading reports 100; onPageFinished hides it too.
            if (newProgress == 100) {
                setProgressVisible(false);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        private  Intent createChooserIntent(Intent... intents)
        {
            Intent chooser=new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "请选择"); return chooser;
        }
    };

    WebViewClient webViewClient = new WebViewClient() {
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
            setProgressVisible(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true consumes every navigation the page starts, so tapped links open
            // neither in this view nor elsewhere.
            return true;
        }
    };

    @Override
    public void onclick(String phone) {
        // Dismiss first so the dialog does not stay over the dialer or the clipboard message.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
        }
        call(phone);
    }

    public void call(String phone) {
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // If granted, ACTION_DIAL opens the dialer with the number filled in; an empty
                // phone gives "tel:". If refused, the number goes to the clipboard with a label
                // and the user is told to dial it by hand.
                if (aBoolean) {
                    Intent intent =new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                    startActivity(intent);
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData cd = ClipData.newPlainText("银行产品联系电话", phone);
                    cmb.setPrimaryClip(cd);
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }
}
