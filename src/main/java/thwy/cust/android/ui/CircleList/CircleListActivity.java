/*
 * Shows a paged, pull-to-refresh list of market posts for the user's selected community: the
 * presenter decides what to load, and this activity makes the network calls and draws the rows.
 * onCreate reads the intent extras, then creates the presenter and calls init, which calls back
 * into initTitleBar, initListener, initRefresh and initRecyclerView before the first load, so the
 * title and adapter exist before any data arrives. Each load runs presenter → initCircleList here
 * → the service request → presenter.onDataLoaded → setList or addList back here. A row tap goes
 * through the presenter to toPostDetailsActivity.
 */
package thwy.cust.android.ui.CircleList;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import adapter.NeighbourAdapter;

import app.databinding.ActivityCircleListBinding;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.bean.Community.NotifyInfoBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.PostDetails.PostDetailsActivity;

public class CircleListActivity extends BaseActivity implements NeighbourAdapter.OnItemClickListener, CircleListContract.ViewContract {
    private ActivityCircleListBinding binding;
    private CircleListContract.PresenterContract presenter;
    private String title;
    private int infoType;
    private String marketTypeId;
    private NeighbourAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_list);
        loadData();
    }

    /**
     * The extras must be read before presenter.init, because init at once calls initTitleBar,
     * which shows title, and starts the first request, which sends marketTypeId. Missing extras
     * leave title and marketTypeId null and infoType 0.
     */
    private void loadData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        infoType = intent.getIntExtra("infoType", 0);
        marketTypeId = intent.getStringExtra("marketTypeId");
        presenter = new CircleListPresenter(this);
        presenter.init();

    }


    @Override
    public void initTitleBar() {
        binding.titleBar.titleText.setText(title);
    }

    @Override
    public void initListener() {
        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new NeighbourAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            // 下拉刷新
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down sends the presenter back to page 1, and the result replaces the list.
                presenter.loadCircleList();
            }

            // 上拉加载更多
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Pull-up moves the presenter to the next page, and its result is appended.
                presenter.loadNextPage();
            }
        });
    }

    @Override
    public void aoutRefresh() {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initCircleList(String ownerId, String communityId, int navIndex, int pageSize) {
        CustServiceApi service = new CustServiceApi();
        addRequest(service.getSecondHandMarketList(ownerId, communityId, marketTypeId, pageSize, navIndex, 0, 0), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, Object object) {
                super.onResult(isSuccess, object);
                if (isSuccess) {
                    // On success the raw response text goes to the presenter to parse. On failure
                    // the response object's text is shown as the message.
                    presenter.onDataLoaded(object.toString());
                } else {
                    showMsg(object.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both the refresh and the load-more indicators are stopped whichever gesture
                // started the request, so no spinner is left running after a success or an error.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });

    }

    @Override
    public void setList(List<NeighbourBean> list) {
        // A null or empty list swaps the list for the empty view. The adapter still receives the
        // list, so stale rows are cleared.
        if (null == list || list.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter type is set before both setList and addList, so a refresh and an append hand
        // rows to the adapter under the same type.
        adapter.setType(2);
        adapter.setList(list);
    }

    @Override
    public void addList(List<NeighbourBean> list) {
        adapter.setType(2);
        adapter.addList(list);
    }

    /**
     * Taps on market rows are routed through the presenter, which calls toPostDetailsActivity
     * back.
     */
    @Override
    public void onMarketClickLister(NeighbourBean bean) {
        presenter.onMarketClick(bean);
    }

    @Override
    public void onClickLister(NotifyInfoBean bean) {
    }

    @Override
    public void toPostDetailsActivity(NeighbourBean bean) {
        Intent intent = new Intent();
        intent.setClass(this, PostDetailsActivity.class);
        // With SINGLE_TOP, a second details screen is not stacked when the details activity is
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // infoType from this screen's own intent is forwarded under the key Type. The other extras
        // are fields of the tapped post.
        intent.putExtra("Type", infoType);
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("infoId", bean.getID());
        intent.putExtra("userPic", bean.getUserPic());
        intent.putExtra("userName", bean.getUserName());
        intent.putExtra("userId", bean.getUserID());
        intent.putExtra("imgs", bean.getImages());
        intent.putExtra("price", bean.getPrice());
        intent.putExtra("quality", bean.getQuality());
        intent.putExtra("time", bean.getLastEditDate());
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        showMsg(msg);
    }
}
