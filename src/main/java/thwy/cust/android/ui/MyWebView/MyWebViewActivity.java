/*
 * Shows a web page or a block of HTML, and for community activity pages adds a sign-up and grade
 * bar. The activity only renders and forwards; NewWebPresenterImpl makes the decisions. onCreate
 * puts the page address under "Url" and passes the intent to the presenter. Clicks, the sign-up
 * lookup result and the house-list result all go back to the presenter, which answers through the
 * NewWebViewContract methods implemented here. Sharing builds a WeChat webpage message from the
 * URL and title.
 */
package thwy.cust.android.ui.MyWebView;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import app.databinding.NewWebViewBinding;
import http.RequestCallback;
import thwy.cust.android.R;
import thwy.cust.android.bean.Actives.SignUpBean;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.House.HouseActivity;
import thwy.cust.android.ui.NewWebView.NewWebPresenterImpl;
import thwy.cust.android.ui.NewWebView.NewWebViewContract;
import thwy.cust.android.ui.NewWebView.NewsPresenter;
import thwy.cust.android.ui.property.GradeActivity;
import thwy.cust.android.ui.property.SignUpActivity;
import thwy.cust.android.utils.DialogBuilder;

/**
 * The web page screen: shows the page a caller passes ("url", or "Url" for an activity's page; an
 * ad's HTML text when "isHtmlContent" is set), with the title in "heading", and for
 * community activities the sign-up and grade bar that NewWebPresenterImpl drives.
 */
public class MyWebViewActivity extends BaseActivity implements NewWebViewContract {

    /**
     * Set once in onCreate. All view access goes through it, so no view method may run before
     * setContentView.
     */
    private NewWebViewBinding binding;
    /**
     * Created with this activity as its view. Every click and request result below is forwarded to
     * it.
     */
    private NewsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newwebview);
        presenter = new NewWebPresenterImpl(this);
        // Plain pages come with "url"; activity pages with "Url" and their details.
        Intent intent = getIntent();
        // The copy runs only when "Url" is absent, so an activity page keeps its own "Url". For
        // example, an intent with url=X and no Url ends up with Url=X, and the presenter reads one
        // key either way.
        if (!intent.hasExtra("Url")) {
            intent.putExtra("Url", intent.getStringExtra("url"));
        }
        // This must come after the copy above, or a plain page would reach the presenter without
        // "Url".
        presenter.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and each return from a
        // screen this activity started, such as sign-up or house binding.
        presenter.refresh();
    }

    @Override
    public void initWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient makes links load inside this WebView instead of in an outside
        // browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar shows while loading is below 100 and hides at 100. For example, 40 shows
                // it and 100 hides it.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        // An ad's text comes as HTML under "url", with "isHtmlContent" set.
        if (getIntent().getBooleanExtra("isHtmlContent", false)) {
            // Here the url argument is the HTML body itself, not an address. With a null base URL,
            // relative links in that HTML have nothing to resolve against.
            binding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void initView() {
        binding.titlebar.tvTitle.setText(getIntent().getStringExtra("heading"));
    }

    @Override
    public void initListener() {
        binding.titlebar.tvTitleLeft.setOnClickListener(v -> finish());
        binding.signUpText.setOnClickListener(v -> presenter.onSignUpClick());
        binding.gradeText.setOnClickListener(v -> presenter.onGradeClick());
    }

    @Override
    public void setTvSignUpText(String text) {
        binding.signUpText.setText(text);
    }

    @Override
    public void setTvSignUpVisible(int visible) {
        binding.signUpText.setVisibility(visible);
    }

    @Override
    public void setTvGradeText(String text) {
        binding.gradeText.setText(text);
    }

    @Override
    public void setTvGradeVisible(int visible) {
        binding.gradeText.setVisibility(visible);
    }

    @Override
    public void setLlSignUpVisible(int visible) {
        binding.signUpLayout.setVisibility(visible);
    }

    @Override
    public void setLlShopBarVisible(int visible) {
        // This layout has no shop bar.
    }

    @Override
    public void showNoticeHouseDialog() {
        // Cancel only closes the dialog. The confirm button leaves the next step to
        // presenter.onBindHouseConfirmed.
        new DialogBuilder(this).setMessage("请先绑定房屋")
                .setNegativeButton("取消", v -> { })
                .setPositiveButton("去绑定", v -> presenter.onBindHouseConfirmed())
                .show();
    }

    @Override
    public void toBindHouseActivity() {
        startActivity(new Intent(this, HouseActivity.class));
    }

    @Override
    public void toSignUpActivity(String infoId, SignUpBean signUpBean, PropertyBean propertyBean) {
        Intent intent = new Intent(this, SignUpActivity.class);
        // These extra keys must match what SignUpActivity reads. The beans travel as Serializable
        // or Parcelable extras, depending on which putExtra overload their types select.
        intent.putExtra("mInfoId", infoId);
        intent.putExtra("mUpBean", signUpBean);
        intent.putExtra("Property_Bean", propertyBean);
        startActivity(intent);
    }

    @Override
    public void toGradeActivity(String infoId, SignUpBean signUpBean) {
        Intent intent = new Intent(this, GradeActivity.class);
        intent.putExtra("mInfoId", infoId);
        intent.putExtra("mUpBean", signUpBean);
        startActivity(intent);
    }

    @Override
    public void getApplyInfo(String userId, String commId, String roomId, String businessId) {
        addRequest(CustServiceApi.getApplyInfo(userId, commId, roomId, businessId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object result) {
                super.onResult(success, result);
                // On success the response text is parsed as a JSON array of SignUpBean; on failure
                // the list is null.
                List<SignUpBean> list = success ? new Gson().fromJson(result.toString(),
                        new com.google.gson.reflect.TypeToken<List<SignUpBean>>() {}.getType()) : null;
                // Only the first entry is used. A failure, an empty array "[]" or a null parse
                // result all send null to the presenter. An array of two records sends the first
                // one.
                presenter.showSignUpInfo(list == null || list.isEmpty() ? null : list.get(0));
            }
        });
    }

    @Override
    public void initSelectHouse(String communityId, String userId, String mobile) {
        addRequest(CustServiceApi.getInstance().getBindingRoomList(communityId, userId, mobile), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object result) {
                super.onResult(success, result);
                if (success) {
                    // On success the raw response text goes to the presenter. On failure the same
                    // text is shown to the user as the error message.
                    presenter.onHouseBound(result.toString());
                } else {
                    showMsg(result.toString());
                }
            }
        });
    }

    @Override
    public void setHintDialog(String houseName) {
        showMsg("当前房屋：" + houseName);
    }

    @Override
    public void shareDialog() {
        presenter.onShareClick();
    }

    @Override
    public void shareToWechat(String url, String heading, String imgUrl) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = heading;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags this request. WXSceneSession sends the page to a
        // chat.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // sendReq returns false when the request cannot be handed to WeChat, for example when it
        // is not installed. The app id comes from the WChatAPPID string resource.
        if (!WXAPIFactory.createWXAPI(this, getString(R.string.WChatAPPID)).sendReq(req)) {
            showMsg("分享失败，请确认已安装微信");
        }
    }
}
