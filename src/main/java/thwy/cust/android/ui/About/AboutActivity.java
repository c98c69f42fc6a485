package thwy.cust.android.ui.About;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.databinding.ActivityAboutBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.protocol.ProtocolActivity;

public class AboutActivity extends BaseActivity implements AboutContract.AboutView {
    private ActivityAboutBinding binding;
    private AboutContract.AboutPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before presenter.start(), since the callbacks it triggers all
        // touch binding views.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_about);
        // All three builder parts are required; the builder throws IllegalStateException if any
        // one is missing.
        AboutComponent component = DaggerAboutComponent.builder()
                .baseComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .aboutModule(new AboutModule(this))
                .build();
        component.inject(this);
        presenter = component.getPresenter();
        // Runs initTitleBar, initListener and getAppUrl in that order, so the network request
        // starts only after the views and listeners are ready.
        presenter.start();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initTitleBar() {
        binding.titleBar.titleText.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.titleBar.sideText.setTextColor(ContextCompat.getColor(this, R.color.black));
        String appName = getResources().getString(R.string.app_name);
        String companyName = getResources().getString(R.string.company_text);
        binding.titleBar.titleText.setText("关于" + appName);
        // The version comes from the package manager, with a fixed default when the lookup fails.
        binding.versionText.setText(appName + " " + getVersionName());
        binding.copyrightText.setText(getResources().getString(R.string.copyright_text));

        // The SDK entry and its divider show only when VERSION_TYPE starts with "lanvano".
        binding.sdkText.setVisibility(getResources().getString(R.string.VERSION_TYPE).startsWith("lanvano") ? View.VISIBLE : View.GONE);
        binding.lineSdk.setVisibility(getResources().getString(R.string.VERSION_TYPE).startsWith("lanvano") ? View.VISIBLE : View.GONE);




    }

    @Override
    public void initListener() {
        // The back button only finishes this activity; nothing is saved.
        binding.titleBar.backButton.setOnClickListener(v -> {
            finish();
        });

        binding.userAgreementText.setOnClickListener(v -> {
            openAgreement(0);
        });
        binding.privacyAgreementText.setOnClickListener(v -> {
            openAgreement(1);
        });
        binding.sdkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSDKActivity();
            }
        });
    }

    /**
     * Index 0 opens the user agreement; any other value opens the privacy page. AgreementActivity
     * reads the "title" and "url" extras set here.
     */
    private void openAgreement(int typeIndex) {
        Intent intent = new Intent(this, AgreementActivity.class);
        if (typeIndex == 0) {
            intent.putExtra("title", getString(R.string.app_name) + "用户协议");
            intent.putExtra("url", getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName());
        } else {
            intent.putExtra("title", getString(R.string.app_name) + "隐私协议");
            // The privacy URL is the user-agreement URL with "privacy" added straight after the
            // package name in the appid value, with no separator.
            intent.putExtra("url", getString(R.string.SERVICE_URL) + "UserAgreement/Index.aspx?platform=android&appid=" + App.getApplication().getPackageName() + "privacy");
        }
        startActivity(intent);
    }

    /**
     * SINGLE_TOP reuses a ProtocolActivity already at the top of the task instead of stacking a
     * second one; the extras pick which statement it shows.
     */
    public void toSDKActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ProtocolActivity.class);
        intent.putExtra(ProtocolActivity.STATEMENT_NAME, "party3sdk");
        intent.putExtra(ProtocolActivity.STATEMENT_TITLE, "示例社区接入第三方SDK情况说明");
        startActivity(intent);
    }

    @Override
    public void getAppUrl() {
        // The callback drives the whole screen state: onStart and onFinish toggle the progress
        // view around the request, and the result decides between showing the QR image and showing
        // the hint.
        addRequest(CustServiceApi.getAppDownloadUrl(), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object result) {
                super.onResult(isSuccess, result);
                if (isSuccess) {
                    // The reply is trimmed before encoding so that surrounding whitespace does not
                    // end up in the QR content.
                    presenter.loadQrCode(result.toString().trim());
                    setNoContentVisible(false, "");
                } else {
                    showMsg(result.toString());
                    setNoContentVisible(true, result.toString());
                }
            }

            // Transport failures are handled like a failed result: the message is toasted and
            // shown as the empty-content hint.
            @Override
            protected void onError(Throwable e, boolean isIO, String msg) {
                showMsg(msg);
                setNoContentVisible(true, msg);
            }
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setIvImgSource(Bitmap bitmap) {
        binding.appIcon.setImageBitmap(bitmap);
    }

    /**
     * The empty-content block and the QR image are always opposite, so exactly one of them is
     * visible.
     */
    public void setNoContentVisible(boolean isVisible, String hint) {
        binding.noContent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.appIcon.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        binding.hintText.setText(hint);
    }

    /**
     * Any exception from the package lookup is swallowed and the fixed default below is returned.
     */
    private String getVersionName() {
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                    0);
            return packInfo.versionName;
        } catch (Exception e) {
            // 取不到版本号时使用默认值
        }
        return "1.0.1";
    }

}
