/*
 * Shows the outcome of a payment. onCreate reads the IsShop flag from the launching Intent, builds
 * a PayResultComponent from the app component and two modules, and passes the same Intent to the
 * presenter. The presenter then calls back into the setters below to fill in the title, back
 * button, phone number, status view, timestamp, tip text and result text. isShop must be read
 * before handleIntent runs, because setTvTipsText checks it during that call.
 */
package thwy.cust.android.ui.PayResult;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import app.databinding.PayResultBinding;

import thwy.cust.android.R;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity
        implements PayResultContract.View2 {
    private PayResultContract.Presenter presenter;
    private PayResultBinding binding;
    /**
     * Set once in onCreate from the IsShop extra, defaulting to false. Only status 1 in
     * setTvTipsText looks at it.
     */
    private boolean isShop = false;

    /**
     * Intent extra key that callers set to true to mark a shop payment.
     */
    public static String IsShop = "IsShop";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payresult);
        isShop = getIntent().getBooleanExtra(IsShop, false);

        // build() throws IllegalStateException unless appComponent, activityModule and
        // payResultModule are all supplied. PayResultModule wraps this activity as the View2 the
        // presenter drives.
        PayResultComponent component = PayResultComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .payResultModule(new PayResultModule(this))
                .build();
        component.inject(this);
        // getPresenter constructs a new presenter on every call, so this field keeps the only
        // instance the activity uses.
        presenter = component.getPresenter();
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initTitleBar() {
        binding.titlebar.titleText.setText("支付结果");
    }

    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void setTvHintDataText(String s) {
        // A hint that StringUtils.isEmpty rejects is replaced by an empty string before display.
        binding.hintText.setText(StringUtils.isEmpty(s) ? "" : s);
    }

    @Override
    public void setTvTelText(String tel) {
        binding.telText.setText(tel);
    }

    @Override
    public void showResultView(int status) {
        // prdView receives the raw status code, the same value later passed to setTvTipsText.
        binding.prdView.setResultType(status);
    }

    @Override
    public void showResultTime(String s) {
        binding.timeText.setText(s);
    }

    @Override
    public void setTvTipsText(int status) {
        // Starts empty, so any status outside 1 to 6 clears the tips text. That includes the 0 the
        // presenter uses when the Intent has no "type" extra.
        String s = "";
        switch (status) {
            case 1:
                // For a shop payment that succeeded, the notice layout is hidden but keeps its
                // space (INVISIBLE), and the tips text stays empty.
                if (isShop) {
                    binding.llNotice.setVisibility(View.INVISIBLE);
                } else {
                    s = getString(R.string.pay_success_tips);
                }
                break;
            case 2:
                s = getString(R.string.pay_wait_tips);
                break;
            case 3:
                s = getString(R.string.pay_fail_tips);
                break;
            case 4:
                s = getString(R.string.pay_lock_tips);
                break;
            case 5:
                s = getString(R.string.pay_err_tips);
                break;
            case 6:
                s = getString(R.string.pay_cancel_tips);
                break;
        }
        binding.tipsText.setText(s);
    }

    @Override
    public void setTvResultTextColor(boolean success) {
        // The presenter passes true only for status 1, so success is blue and every other known
        // status is red.
        if (success)
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.material_blue));
        else
            binding.resultText.setTextColor(ContextCompat.getColor(this, R.color.material_red));
    }

    @Override
    public void setTvResultText(String s) {
        binding.resultText.setText(s);
    }
}
