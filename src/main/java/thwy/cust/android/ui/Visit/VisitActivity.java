/*
 * Lists the survey plans available to the current customer and opens one in VisitDetailActivity
 * when tapped. The activity acts as the view for VisitListPresenter: it runs the questionnaire
 * request and updates the list, empty-state view and refresh indicator when the presenter calls
 * the View2 methods. User actions (pull-to-refresh, item taps) are forwarded to the presenter.
 * Every onResume starts an automatic refresh, which goes through presenter.refresh, so the list is
 * reloaded after returning from a survey.
 */
package thwy.cust.android.ui.Visit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.adapter.visit.VisitAdapter;

import app.databinding.VisitBinding;

import app.visit.VisitListContract;
import app.visit.VisitListPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.visit.VisitBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

/**
 * 调研计划
 */
public class VisitActivity extends BaseActivity implements VisitAdapter.OnItemClickListener, VisitListContract.View2 {

    /**
     * View binding for the list screen: title bar, refresh layout, recycler view and empty-state
     * view.
     */
    private VisitBinding binding;
    private VisitListContract.Presenter presenter;
    private VisitAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visit);
        // Created before any user interaction so the refresh listener and item clicks always find
        // a presenter.
        presenter = new VisitListPresenter(this);
        presenter.loadVisits();
    }

    @Override
    public void initActionBar() {
        binding.includedTitlebar.titleText.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.includedTitlebar.backText.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.includedTitlebar.titleText.setText("调研计划");
        binding.includedTitlebar.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void initRecycleView() {
        // The adapter reports taps back to this activity through onItemClick.
        adapter = new VisitAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        // Pulling down calls presenter.refresh; the same path runs on each resume through
        // autoRefresh.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void getVisitList(String communityId, String custId) {
        // A successful response is parsed as a JSON array of VisitBean. On failure a "no
        // questionnaire published" message is shown and null is passed to the presenter, so the
        // presenter decides what an empty result looks like.
        addRequest(CustServiceApi.getQuestionnaires(communityId, custId), new RequestCallback() {

            @Override
            protected void onResult(boolean isSuccess, String json) {
                super.onResult(isSuccess, json);
                if (isSuccess) {
                    List<VisitBean> list = new Gson().fromJson(json, new TypeToken<List<VisitBean>>() {
                    }.getType());
                    presenter.showVisits(list);
                } else {
                    showMsg("暂未发布问卷");
                    presenter.showVisits(null);
                }
            }

            // Transport errors are not shown to the user; onFinish still runs and stops the
            // refresh animation.
            @Override
            protected void onError(Throwable exception, boolean isOnCallback, String msg) {

            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                // Both the refresh and load-more indicators are stopped, so whichever one started
                // the request is ended.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void toVisitDetailActivity(VisitBean bean) {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second tap from stacking another copy of the detail screen if it is
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, VisitDetailActivity.class);
        // The plan ID and state go into the extras that VisitDetailActivity reads, which decide
        // what it loads and whether it is editable.
        intent.putExtra(VisitDetailActivity.mTaskId, bean.getTaskID());// 调研计划ID
        intent.putExtra(VisitDetailActivity.mTaskState, bean.getState());// 调研计划状态
        startActivity(intent);
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.noContent.setVisibility(visible);
    }

    @Override
    public void setList(List<VisitBean> list) {
        adapter.setVisits(list);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onItemClick(VisitBean bean) {
        presenter.openVisit(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so data is fetched both on entry and after
        // returning from a survey.
        binding.refreshLayout.autoRefresh();
    }
}
