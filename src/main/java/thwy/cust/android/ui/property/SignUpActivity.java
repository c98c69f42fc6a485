/*
 * Screen for signing up to a community activity. It binds its layout, creates a sign-up presenter
 * with itself as the view, and exposes setters the presenter can use to fill in the title action,
 * name, room, phone, count and date. Button clicks hand the typed values to the presenter, and
 * getApply and getCancelApply send the apply and cancel requests. Both requests show progress
 * while running, show the returned message, and close the screen one second after success.
 */
package thwy.cust.android.ui.property;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import http.RequestCallback;
import app.contract3.SignUpContract;
import app.databinding.ActivitySignUpBinding;
import app.presenter2.SignUpPresenter;

import thwy.cust.android.R;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

public class SignUpActivity extends BaseActivity implements SignUpContract.View2{
    public static final String mUpBean = "mUpBean";
    public static final String mInfoId = "mInfoId";
    private SignUpContract.Presenter presenter;
    private ActivitySignUpBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is created and given the intent, because every
        // view method here writes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        presenter = new SignUpPresenter(this);
        presenter.initData(getIntent());
    }


    @Override
    public void initActionBar() {
        binding.titleBarNew.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.titleBarNew.tvTitle.setText("我要报名");
        // The participant count starts at 1 until the user or setTvNumber changes it.
        binding.edNumber.setText("1");
    }

    @Override
    public void initListener() {
        binding.titleBarNew.back.setOnClickListener(view -> finish());
        binding.titleBarNew.tvRight.setOnClickListener(view -> presenter.cancelApply());
        // Name, phone and count are read when the button is clicked, as typed and untrimmed, and
        // passed to the presenter as strings.
        binding.tvSignUp.setOnClickListener(view->
                presenter.submitApply( binding.edUserName.getText().toString(),  binding.edMobile.getText().toString(),  binding.edNumber.getText().toString()));
    }

    @Override
    public void setTvSignUpText(String text) {
        binding.tvSignUp.setText(text);
    }

    @Override
    public void setTvUserNameText(String text) {
        binding.edUserName.setText(text);
    }

    @Override
    public void setTvRoomNameText(String text) {
        binding.tvRoomName.setText(text);
    }

    @Override
    public void setTvMobileText(String text) {
        binding.edMobile.setText(text);
    }

    @Override
    public void setTvNumber(String text) {
        binding.edNumber.setText(text);
    }

    @Override
    public void setTvDataText(String text) {
        binding.tvDate.setText(text);
    }

    @Override
    public void setTvTitleRightText(String text) { binding.titleBarNew.tvRight.setText(text); }

    @Override
    public void getCancelApply(String communityId, String p, String hId, String userId) {
        // The returned message is shown whether or not the cancel succeeded, and only success
        // closes the screen.
        addRequest(CustServiceApi.cancelApply(communityId,p,hId,userId), new RequestCallback() {
            @Override
            protected void onResult(boolean isS, Object r) {
                super.onResult(isS, r);
                showMsg(r.toString());
                // The one-second delay lets the message be seen before finish closes the screen.
                if (isS) postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
            }

            @Override
            protected void onError(Throwable t, boolean receiveMsg, String msg) {
                // On error only the message is shown, and the screen stays open for another try.
                showMsg(msg);
            }

            @Override
            protected void onStart() { setProgressVisible(true); }

            @Override
            protected void onFinish() { setProgressVisible(false); }
        });
    }

    @Override
    public void getApply(String userId, String communityId,String userName, String mobile, String fifthValue, String sixthValue, String seventhValue, String eighthValue) {
        // All eight values go to activityApply in the order received. Like cancel, success shows
        // the message and closes the screen after one second.
        addRequest(CustServiceApi.activityApply(userId,communityId,userName,mobile,fifthValue,sixthValue,seventhValue,eighthValue), new RequestCallback() {
            @Override
            protected void onResult(boolean isS, Object r) {
                super.onResult(isS, r);
                showMsg(r.toString());
                if (isS) postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
            }

            @Override
            protected void onError(Throwable t, boolean receiveMsg, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {setProgressVisible(true); }

            @Override
            protected void onFinish() { setProgressVisible(false); }
        });
    }

}
