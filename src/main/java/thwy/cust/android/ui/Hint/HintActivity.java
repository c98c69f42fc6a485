/*
 * Pages through the community's hints with pull-to-refresh. pageIndex records the last page that
 * loaded successfully. Pull-down requests page 1, and pull-up requests pageIndex + 1. Every
 * request ends by hiding the progress and stopping both refresh spinners. Tapping a hint opens
 * MyWebViewActivity on a URL built from the service base address, the community id and the hint's
 * id.
 */
package thwy.cust.android.ui.Hint;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.databinding.HintActivityBinding;
import home.adapter.SmallHintAdapter;
import http.RequestCallback;
import thwy.cust.android.R;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;

/**
 * 小提示: the community's hints, PAGE_SIZE a page. Pull down reloads the first page, pull up loads
 * the next; a tap opens the hint's page.
 */
public class HintActivity extends BaseActivity implements SmallHintAdapter.OnHintClickListener {

    private static final int PAGE_SIZE = 10;

    private HintActivityBinding binding;
    private SmallHintAdapter adapter;
    private CommunityBean community;
    /**
     * Changes only after a successful response, so a failed pull-up asks again for the same next
     * page.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hint);
        binding.titlebar.tvTitle.setText("小提示");
        binding.titlebar.back.setOnClickListener(v -> finish());

        adapter = new SmallHintAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setSunStyle(true);
        // Pull-up starts enabled; after each response it stays on only if that page came back
        // full.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadHints(1);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadHints(pageIndex + 1);
            }
        });

        // The refresh listener is attached before this check, so pulls can still happen without a
        // community. loadHints guards that case.
        community = new UserModel().loadCommunity();
        if (community == null) {
            showMsg("请先选择小区");
            return;
        }
        loadHints(1);
    }

    /**
     * Page 1 replaces the list, later pages are appended. A short page turns pull-up off.
     */
    private void loadHints(final int page) {
        if (community == null) {
            // Without a community no request is made, but an active pull still has to be stopped
            // here.
            finishRefresh();
            return;
        }
        // The server call takes the community id, then the page number, then PAGE_SIZE.
        addRequest(new CustServiceApi().getQQTSList(community.getId(), page, PAGE_SIZE), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean success, String data) {
                if (!success) {
                    showMsg(data);
                    return;
                }
                List<PropertyBean> hints = new Gson().fromJson(data, new TypeToken<List<PropertyBean>>() {
                }.getType());
                // Gson returns null for JSON null or empty text. An empty list keeps the paging
                // logic below working.
                if (hints == null) {
                    hints = new ArrayList<>();
                }
                pageIndex = page;
                // Page 1 replaces the rows, so a pull-down after several pages returns to a single
                // page.
                if (page == 1) {
                    adapter.setItems(hints);
                } else {
                    adapter.addItems(hints);
                }
                // With PAGE_SIZE 10, a page of 10 keeps pull-up on, while a page of 7 turns it
                // off. A later refresh that returns 10 turns it back on.
                binding.refreshLayout.setLoadMore(hints.size() >= PAGE_SIZE);
            }

            @Override
            protected void onError(Throwable e, boolean networkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                // Stopping the spinners here instead of in onResult means errors also end the
                // pull.
                setProgressVisible(false);
                finishRefresh();
            }
        });
    }

    /**
     * Both are stopped because the caller does not track whether the pull was down or up.
     */
    private void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
    }

    @Override
    public void onItemClick(PropertyBean entityData) {
        if (entityData == null || community == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MyWebViewActivity.class);
        intent.putExtra("heading", entityData.getHeading());
        // Sent as "Url", which MyWebViewActivity loads directly, with the hint's heading as the
        // title.
        intent.putExtra("Url", getString(R.string.SERVICE_WEB_URL) + "CommunityInfo/CommunityInfoDetail?CommunityId="
                + community.getId() + "&InfoId=" + entityData.getInfoID());
        startActivity(intent);
    }
}
