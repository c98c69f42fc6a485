/*
 * Shows a user's saved items as a paged list with pull-to-refresh, load-more on scroll and per-row
 * delete, with the presenter keeping the paging state. initgetStoreup fetches one page for a user
 * id and page index, parses it and hands the list back to presenter.showStoreups, while setList
 * replaces the rows and addlist appends them. A delete sends the row's id to the presenter, and
 * getDeletAsk later removes the row at the position remembered when it was tapped.
 */
package thwy.cust.android.ui.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;

import app.order.adapter.StoreupAdapter;
import app.contract2.StoreupPresenter;
import app.contract2.StoreupView;
import app.databinding.ActivityStoreupBinding;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.MyStoreupBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * 我的收藏
 */
public class MyStoreUpActivity extends BaseActivity implements StoreupView {
    private StoreupPresenter storeUpPresenter;
    private StoreupAdapter storeUpAdapter;
    /**
     * Holds only the most recent delete tap's position, which getDeletAsk uses to remove the row
     * when its response arrives.
     */
    private int selectedPosition;
    private ActivityStoreupBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_storeup);
        binding.titleBarNew.tvTitle.setText("我的收藏");
        binding.titleBarNew.btnBack.setOnClickListener(view -> finish());
        storeUpPresenter = new app.presenter.StoreupPresenter(this);
        // The first page is requested right after the presenter is created in onCreate.
        storeUpPresenter.loadStoreups();
    }


    @Override
    public void initRecycleview() {
        storeUpAdapter = new StoreupAdapter(this);
        binding.rvStoreup.setAdapter(storeUpAdapter);
        /**
         * 当监听到滑到最底部
         */
        binding.rvStoreup.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row visible and more pages remain.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1) && storeUpPresenter.canLoadMore()) {
                    storeUpPresenter.loadMoreStoreups();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        storeUpAdapter.setListener(new StoreupAdapter.StoreupListener() {
            @Override
            public void onItemDelete(MyStoreupBean bean, int position) {
                if (bean == null) return;
                // The position is stored here and later used to remove the row after a delete
                // response.
                selectedPosition = position;
                storeUpPresenter.onDeleteStoreup(bean.getId());
            }

            @Override
            public void onItemClick(MyStoreupBean bean, int position) {
                if (bean != null) {
                    storeUpPresenter.onStoreupClick(bean.getResourcesID());
                }
            }
        });
    }


    @Override
    public void initFrish() {
        binding.refresh.setSunStyle(true);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pulling to refresh goes back to page 1 and reloads the list.
                storeUpPresenter.refreshStoreups();
            }
        });
    }

    @Override
    public void initgetStoreup(String userId, int pageIndex) {
        addRequest(CustServiceApi.getResourcesCollection(userId, pageIndex), new RequestCallback() {
                    @Override
                    protected void onResponse(boolean isNetError, Object data) {
                        if (isNetError) {
                            // The response text is parsed with Gson as a JSON array of
                            // MyStoreupBean; on the non-success branch nothing is passed to the
                            // presenter.
                            List<MyStoreupBean> beans = new Gson().fromJson(data.toString(), new TypeToken<List<MyStoreupBean>>() {
                            }.getType());
                            storeUpPresenter.showStoreups(beans);
                        }
                    }

                    @Override
                    protected void onError(Throwable e, boolean isNetError, String msg) {
                        showMsg(msg);
                        // After showing the error, null is passed to the presenter in place of a
                        // list.
                        storeUpPresenter.showStoreups(null);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        // One callback serves refresh, first load and load-more, so both the
                        // refresh and load-more animations are stopped whichever kind of load this
                        // was.
                        binding.refresh.finishRefresh();
                        binding.refresh.finishRefreshLoadMore();
                    }
                });
    }

    @Override
    public void setList(List<MyStoreupBean> MyStoreupBean) {
        // An empty or null list swaps the list for the no-content view, but the adapter still
        // receives the list either way.
        if (StringUtils.isEmptyList(MyStoreupBean)) {
            binding.rvStoreup.setVisibility(View.GONE);
            binding.rlNoContent.setVisibility(View.VISIBLE);
        } else {
            binding.rvStoreup.setVisibility(View.VISIBLE);
            binding.rlNoContent.setVisibility(View.GONE);
        }
        storeUpAdapter.setItems(MyStoreupBean);
    }

    @Override
    public void addlist(List<MyStoreupBean> MyStoreupBean) {
        // Appends a later page to the rows already shown and, unlike setList, never toggles the
        // empty view.
        storeUpAdapter.addItems(MyStoreupBean);
    }

    @Override
    public void getMyWebView(String GoodsID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GoodsDetailActivity.class);
        // The saved resource id is passed as TYPE_ID to the goods detail screen.
        intent.putExtra("TYPE_ID", GoodsID);
        startActivity(intent);
    }

    @Override
    public void getDeletAsk(String storeupId) {
        addRequest(CustServiceApi.deleteResourcesCollection(storeupId), new RequestCallback() {
                    @Override
                    protected void onResponse(boolean isNetError, Object data) {
                        if (isNetError) {
                            // A reply equal to the fixed success text shows a delete-success toast
                            // and any other text is shown as it is, while the row at
                            // selectedPosition is removed in both cases.
                            if (data.toString().equals("收藏成功")) {
                                showMsg("删除成功");
                            } else showMsg(data.toString());
                            storeUpAdapter.removeItem(selectedPosition);

                        }
                    }

                    @Override
                    protected void onError(Throwable e, boolean isNetError, String msg) {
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
                }
        );
    }
    /*******************公共部分********************/

    @Override
    public void initTitleBar() {
    }
}
