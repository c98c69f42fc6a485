/*
 * Shows the visitor-invitation records for the user's selected house, and lets the user open a
 * record or request a new visitor. onCreate builds the presenter through DaggerCallerComponent and
 * calls start, which calls back initTitleBar, initRecycleView, initListener and setTvStateText.
 * Each onResume asks the presenter to load records. The presenter then calls loadVisitorRecord
 * here, the network result goes back to it as JSON, and the parsed list returns through
 * setVisitorRecordList into the adapter. Item taps go from the adapter through onItemClick to
 * presenter.handleItemClick, which may call toInviteActivity.
 */
package thwy.cust.android.ui.Caller;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.List;

import app.databinding.ActivityCallerBinding;

import calleradapter.CallerAdapter;
import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Caller.CallerBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.ActivityModule;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Invite.InviteActivity;
import thwy.cust.android.ui.RequestCaller.RequestCallerActivity;

public class CallerActivity extends BaseActivity implements CallerAdapter.CallerAdapterListener, CallerContract.View2 {

    private ActivityCallerBinding binding;

    private CallerContract.Presenter presenter;

    private CallerAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must be assigned before presenter.start() runs, because start calls
        // initTitleBar, initRecycleView and setTvStateText, and all of them use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_caller);


        CallerComponent component = DaggerCallerComponent.builder()
                .setAppComponent(getAppComponent())
                .setBaseModule(new ActivityModule(this))
                .setCallerModule(new CallerModule(this))
                .build();
        component.inject(this);
        // The shown component's inject does nothing, so this is the only place the presenter field
        // is set. Each call to presenter() builds a new instance, so this one must be kept.
        presenter = component.presenter();
        // start may call exit() when no user, community or house is stored, which finishes the
        // activity right after creation.
        presenter.start();
    }

    @Override
    public void initTitleBar() {
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.caller));
    }

    @Override
    public void initRecycleView() {
        // The activity implements CallerAdapterListener, so it can be handed to the adapter as the
        // receiver of onItemClick.
        adapter = new CallerAdapter(this,this);

        binding.rvCaller.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCaller.setHasFixedSize(true);
        binding.rvCaller.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        /**
         * 返回键
         */
        binding.titleBar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRequestUser();
            }
        });
    }

    @Override
    public void toRequestUserActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already at the top of the task, instead
        // of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,RequestCallerActivity.class);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvStateText(String text) {
        binding.tvState.setText(text);
    }

    @Override
    public void loadVisitorRecord(String userId, String community, String roomid) {
        // BaseActivity.addRequest runs the call. onStart and onFinish show and hide the progress
        // indicator around it. A success hands the result to the presenter, and a failure shows
        // the result text as a message.
        addRequest(new CustServiceApi().getVisitorRecord(userId,community,roomid), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object result) {
                super.onResult(success, result);
                if (success){
                    // The result's string form is treated as a JSON array of CallerBean and parsed
                    // by the presenter.
                    presenter.onRecordsReceived(result.toString());
                }else {
                    showMsg(result.toString());
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
    public void setVisitorRecordList(List<CallerBean> recordList) {
        adapter.setList(recordList);
    }

    @Override
    public void onItemClick(CallerBean bean) {
        presenter.handleItemClick(bean);
    }

    @Override
    public void toInviteActivity(CallerBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InviteActivity.class);
        // The bean goes in as an extra, so CallerBean must be Serializable or Parcelable for this
        // putExtra overload.
        intent.putExtra("param_caller_bean",bean);
        // The village label is whatever tvState shows, which is the "community room" text set in
        // start. For example, "Garden" and "1-201" give "Garden 1-201".
        intent.putExtra("param_village",binding.tvState.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again when returning from InviteActivity or
        // RequestCallerActivity, so the list is reloaded each time the screen is shown.
        presenter.loadRecords();
    }
}
