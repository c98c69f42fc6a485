/*
 * Runs the visitor invitation screen. onCreate builds the screen's dependency component, takes the
 * presenter from it and calls init, which calls back into initActionBar and initListener. Taps on
 * the gender buttons and the create button go to the presenter. After validating, the presenter
 * calls createVisitor, which sends the request and passes a successful reply to
 * handleInviteResult. That method calls toInviteActivity, which opens the sharing screen and
 * closes this one.
 */
package thwy.cust.android.ui.RequestCaller;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.databinding.RequestCallerBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Caller.CallerBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Invite.InviteActivity;
import thwy.cust.android.ui.protocol.ProtocolActivity;

/**
 * 访客邀请函
 */

public class RequestCallerActivity extends BaseActivity implements RequestCallerContract.RequestCallerView {

    /**
     * Set in onCreate before presenter.init runs. The view callbacks that init triggers write into
     * this binding, so it must exist first.
     */
    private RequestCallerBinding binding;
    private RequestCallerContract.RequestCallerPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);

        // Must run before presenter.init, because initActionBar and initListener reach the title
        // bar, the text views and the buttons through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_caller);

        RequestCallerComponent component = RequestCallerComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .setModule(new RequestCallerModule(this))
                .build();
        component.inject(this);
        // The component builds a new presenter with this activity as its view. That presenter is
        // then kept for the activity's lifetime.
        presenter = component.getPresenter();

        // Called last, so the binding and the presenter both exist when the presenter calls back
        // into the view.
        presenter.init();
    }

    @Override
    public void initActionBar() {
        binding.titleBar.titleText.setText("访客邀请");

        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意《业主邀约免责申明》");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_d83538));
        // The text has 18 characters. Index 7 is 《 and index 16 is 》, so the exclusive range 8 to
        // 16 colours only the statement title between the brackets.
        builder.setSpan(foregroundColorSpan, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.protocolText.setText(builder);
    }

    @Override
    public void initListener() {

        // The back button finishes the screen without asking the presenter.
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        //先生
        binding.sirText.setOnClickListener(v -> presenter.setVisitorType(1));
        //女士
        binding.ladyText.setOnClickListener(v -> presenter.setVisitorType(0));
        // The name is read when the button is tapped and passed as typed. The presenter rejects an
        // empty name.
        binding.createLayout.setOnClickListener(v -> presenter.submitVisitor(binding.nameEdit.getText().toString()));
        binding.protocolText.setOnClickListener(v -> toProtocolActivity());

    }

    /**
     * 跳转到免责申明界面
     */
    public void toProtocolActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a ProtocolActivity that is already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ProtocolActivity.class);
        // The statement name and title go in under ProtocolActivity's own key constants.
        intent.putExtra(ProtocolActivity.STATEMENT_NAME, "visitor_statement");
        intent.putExtra(ProtocolActivity.STATEMENT_TITLE, "业主邀约免责申明");
        startActivity(intent);
    }

    /**
     * 跳转到分享邀请界面
     */
    @Override
    public void toInviteActivity(CallerBean callerBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InviteActivity.class);
        intent.putExtra("param_caller_bean", callerBean);
        // The village line currently shown is passed as plain text, so the invite screen repeats
        // the community and room shown here.
        intent.putExtra("param_village", binding.villageText.getText().toString());
        startActivity(intent);

        // Finishing here removes the filled form, so going back from the invite screen does not
        // return to it.
        this.finish();
    }

    @Override
    public void createVisitor(String commID, String userID, String roomID, String visitorName, int visitorSex, String visitTime, String deadTime) {
        CustServiceApi custApi = new CustServiceApi();
        // The request goes through addRequest. onStart and onFinish show and hide the progress
        // indicator around it.
        addRequest(custApi.createVisitor(commID, userID, roomID, visitorName, visitorSex, visitTime, deadTime), new RequestCallback() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onResult(boolean state, Object value) {
                // super.onResult runs before the branch, so the base callback still does its own
                // handling.
                super.onResult(state, value);
                if (state) {
                    // On success, the string form of value goes to the presenter, which parses it
                    // as JSON into a CallerBean.
                    presenter.handleInviteResult(value.toString());
                } else {
                    // On failure, value carries the message shown to the user.
                    showMsg(value.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean netUrlError, String errMsg) {
                // Transport or other errors show only errMsg.
                showMsg(errMsg);
            }
        });
    }

    @Override
    public void setTvVillageText(String str) {
        // toInviteActivity later reads this text back and forwards it.
        binding.villageText.setText(str);
    }

    @Override
    public void tvSirBackground(int src) {
        // src is a drawable resource id chosen by setVisitorType.
        binding.sirText.setBackgroundResource(src);
    }

    @Override
    public void tvSirTextColor(int color) {
        // color is a colour resource id, resolved with ContextCompat, not a packed colour value.
        binding.sirText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void tvLadyBackground(int src) {
        binding.ladyText.setBackgroundResource(src);
    }

    @Override
    public void tvLadyTextColor(int color) {
        binding.ladyText.setTextColor(ContextCompat.getColor(this, color));
    }
}
