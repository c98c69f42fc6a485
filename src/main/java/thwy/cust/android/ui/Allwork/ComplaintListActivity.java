/*
 * Lists the user's OpinionBean entries with pull-to-refresh and no paging, with
 * ComplaintListPresenterImpl making the decisions. onCreate sets the binding first, then builds
 * the presenter with a new UserModel and calls init. The presenter requests data through
 * getComplaintList. The reply's JSON goes to presenter.onListResult, and the presenter then calls
 * setComplaintList, which replaces all of the adapter's items. Tapping a row opens
 * ReplyDetailActivity, and the setting button leads to OpinionActivity. The service field is
 * filled by ComplaintListActivity_MembersInjector and is not read in this class.
 */
package thwy.cust.android.ui.Allwork;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import javax.inject.Inject;

import app.community.opinion.OpinionAdapter;

import app.databinding.ActivityComplaintListBinding;

import contract.ComplaintListContract;

import presenter.ComplaintListPresenterImpl;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Opinion.OpinionBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Opinion.OpinionActivity;
import thwy.cust.android.ui.ReplyDetail.ReplyDetailActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * 投诉列表activity
 */

@SuppressWarnings("unchecked")
public class ComplaintListActivity extends BaseActivity implements OpinionAdapter.OnOpinionClickListener, ComplaintListContract.ComplaintView {
    private ActivityComplaintListBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_complaint_list);
        presenter = new ComplaintListPresenterImpl(this,new UserModel());
        presenter.init();
    }

    private ComplaintListContract.ComplaintListPresenter presenter;

    @Override
    public void initTitleBar() {
        // Sends a fire-and-forget tracking call with the stored location. Every callback is left
        // empty, so this request shows no progress overlay and no error toast.
        addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(),5), new RequestCallback() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onResult(boolean isSuccess, Object rawData) {
                super.onResult(isSuccess, rawData);
            }

            @Override
            protected void onFailure(Throwable error, boolean onCallbackError, String errorMsg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }
    private OpinionAdapter adapter;
    @Override
    public void initRecycleView() {
        adapter = new OpinionAdapter(this, this);
        binding.rvContainer.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // so it can skip a full relayout when items change.
        binding.rvContainer.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll deltas to nested-scrolling
        // parents.
        binding.rvContainer.setNestedScrollingEnabled(false);
        binding.rvContainer.setAdapter(adapter);
    }

    @Override
    public void initRefreshView() {
        binding.refresh.setSunStyle(true);
        // Load-more is off because getComplaintList takes no page arguments, so one request
        // returns the whole list.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-up is switched off above, so this handler only keeps the base behaviour.
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        });
    }

    @Override
    public void setComplaintList(List<OpinionBean> data) {
        if (StringUtils.isEmpty(data)){
            binding.noContent.setVisibility(View.VISIBLE);
            binding.rvContainer.setVisibility(View.GONE);
        }else {
            binding.noContent.setVisibility(View.GONE);
            binding.rvContainer.setVisibility(View.VISIBLE);
        }
        // setItems replaces the whole list. When the result is empty, this clears the adapter
        // while the placeholder is shown.
        adapter.setItems(data);
    }

    @Override
    public void initListener() {
        //返回按钮
        binding.ivTitleLeft.setOnClickListener(view->{
            finish();
        });
        binding.tvSetting.setOnClickListener(view->{
            presenter.onSettingClick();
        });
    }

    /**
     * Opens ReplyDetailActivity with the entry's suggestions ID under the "Id" key, which the
     * detail screen must read under that same key.
     */
    @Override
    public void toRepairDetailActivity(OpinionBean data) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReplyDetailActivity.class);
        intent.putExtra("Id",data.getSuggestionsID());
        startActivity(intent);
    }

    @Override
    public void getComplaintList(String userId, String token, String type) {
        addRequest(CustServiceApi.getProposalInfoList(userId, token, type), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean isSuccess, Object rawData,int tag) {
                super.onResult(isSuccess, rawData,tag);
                if (isSuccess){
                    presenter.onListResult(rawData.toString(), tag);
                }else {
                    showMsg(rawData.toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean onCallbackError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both refresh states are ended so that the spinner stops after every request,
                // whether it succeeded or failed.
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toRepairActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Reuses the toRepairActivity name from the contract, but here it opens OpinionActivity.
        intent.setClass(this, OpinionActivity.class);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onClick(OpinionBean data) {
          presenter.onItemClick(data);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event){
        if ((keycode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keycode, event);
    }

    /**
     * The field is not private, so ComplaintListActivity_MembersInjector in this package can
     * assign it directly. It stays null until that injector has run on this instance.
     */
    @Inject
    protected CustServiceApi service;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so the list also
        // reloads after the user returns from a detail or opinion screen.
        presenter.refresh();
    }
}
