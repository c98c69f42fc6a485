/*
 * Shows a paged, pull-to-refresh list of work items and sends taps to a detail screen or a
 * new-repair screen, while AllWorkPresenterImpl makes the decisions. onCreate builds the data
 * binding before it creates the presenter and calls init with the launch Intent. Nothing in this
 * class calls the init* methods, so they run only when the presenter calls them, and they need
 * binding to exist. The presenter requests pages through getAllWorkList. Each response's JSON goes
 * back to presenter.onListResult, and the presenter then calls setAllWorkList to replace the list,
 * addAllWorkList to append to it, or setCanLoadMore. Every onResume asks the presenter for a fresh
 * list.
 */
package thwy.cust.android.ui.Allwork;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import app.databinding.AllWorkActivityBinding;

import workadapter.AllWorkAdapter;

import contract.AllWorkContract;

import presenter.AllWorkPresenterImpl;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Allwork.AllWorkBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.Repair.RepairActivity;
import thwy.cust.android.ui.RepairDetail.RepairDetailActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * 工作-全部工作activity
 */

public class AllworkActivity extends BaseActivity implements AllWorkAdapter.OnAllWorkClickListener, AllWorkContract.AllWorkView {
    private AllWorkActivityBinding binding;
    public static final String mIsEvaluate = "mIsEvaluate";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // DataBindingUtil calls the activity's own setContentView(int), so BaseActivity's override
        // also adds the progress overlay at this point.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_allwork);
        presenter = new AllWorkPresenterImpl(this);
        presenter.init(getIntent());
    }

    private AllWorkContract.AllWorkPresenter presenter;

    @Override
    public void initTitleBar() {
    }
    private AllWorkAdapter adapter;

    @Override
    public void initRecycleView() {

        // The activity is passed in twice: as the Context, and as the OnAllWorkClickListener whose
        // onClick forwards row taps to the presenter.
        adapter = new AllWorkAdapter(this, this);
        binding.rvContainer.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's own, so rows are separated by that
        // drawable instead of the theme's list divider.
        divider.setDrawable(ContextCompat.getDrawable(this,R.drawable.drawable_recyclerview_divider_eeeeee));
        binding.rvContainer.addItemDecoration(divider);
        binding.rvContainer.setAdapter(adapter);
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

    @Override
    public void toRepairDetailActivity(AllWorkBean data) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top, so a fast double tap does
        // not stack two copies of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RepairDetailActivity.class);
        // The detail screen reads the incident ID under the "incidentId" key, so both sides must
        // use the same key.
        intent.putExtra("incidentId",data.getIncidentID());
        startActivity(intent);
    }

    @Override
    public void initRefreshView() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down goes through refresh, and a pull-up goes through loadList(true), so
                // the presenter can tell a reload from a request for the next page.
                presenter.refresh();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
               presenter.loadList(true);
            }
        });
    }

    @Override
    public void getAllWorkList(String userId, String token, int pageSize, int lastIndex, int type) {
        // addRequest runs the call off the main thread and delivers the callbacks on it. The
        // subscription is disposed in onDestroy, so a late response never touches views that are
        // gone.
        addRequest(CustServiceApi.getIncidentHistoryList(userId, token, pageSize, lastIndex, type), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean success, Object rawData, int tag) {
                super.onResult(success, rawData, tag);
                // The tag is passed to the presenter unchanged. When the call fails, the raw
                // payload itself is shown as the toast text.
                if (success){
                    presenter.onListResult(rawData.toString(), tag);
                }else {
                    showMsg(rawData.toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean onCallbackError, String errorMsg) {
                showMsg(errorMsg);
            }

            // Both animations are stopped whichever gesture started the request, so the layout
            // never stays in its spinning state after a request ends.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Pull-up loading is enabled only while the presenter reports that more pages exist.
        binding.refresh.setLoadMore(canLoadMore);
    }

    @Override
    public void addAllWorkList(List<AllWorkBean> data) {
        adapter.addList(data);
    }

    @Override
    public void toRepairActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RepairActivity.class);
        startActivity(intent);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setAllWorkList(List<AllWorkBean> data) {
        // An empty result shows the placeholder and hides the list. The adapter still receives the
        // data, so any rows from an earlier load are cleared.
        if (StringUtils.isEmpty(data)){
            binding.noContent.setVisibility(View.VISIBLE);
            binding.rvContainer.setVisibility(View.GONE);
        }else {
            binding.noContent.setVisibility(View.GONE);
            binding.rvContainer.setVisibility(View.VISIBLE);
        }
        adapter.setList(data);
    }

    @Override
    public void onClick(AllWorkBean data) {
          presenter.onItemClick(data);
    }

    @Override
    public boolean onKeyDown(int keycode,KeyEvent event){
        // Only the key-down of BACK finishes the activity, and returning true consumes it. Every
        // other key goes to the default handling.
        if ((keycode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keycode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate, so it doubles as the first load, and
        // it refreshes the list after the user returns from the detail or repair screen.
        presenter.refresh();
    }
}
