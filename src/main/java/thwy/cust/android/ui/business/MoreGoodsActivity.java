/*
 * Shows shop goods in a two-column grid and fetches them from one of four goods queries. onCreate
 * only binds the layout and hands the launch intent to the presenter. The title, grid, back button
 * and refresh setup, and every request, live in the contract view methods below. Each request
 * parses its JSON reply into a ShopGoodsBean list and hands it to presenter.showGoods instead of
 * to the adapter. The adapter is filled only through setList, which replaces its contents, and
 * addList, which appends. Pull-down and pull-up gestures go back to the presenter through
 * loadGoods and loadMore.
 */
package thwy.cust.android.ui.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.contract2.MoreGoodsContract;
import app.databinding.MoreGoodsBinding;
import app.order.adapter.HotSaleAdapter;
import app.presenter.MoreGoodsPresenterImpl;

import java.util.List;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

public class MoreGoodsActivity extends BaseActivity implements HotSaleAdapter.HotSaleClickListener, MoreGoodsContract.MoreGoodsView {
    /**
     * Intent extra keys. They are public and not final, so any class can reassign them. TYPE_ID is
     * also the key onClick uses to pass a goods resource ID to the detail screen.
     */
    public static String TYPE_ID = "TYPE_ID";
    public static String SECOND_TYPE_ID = "SECOND_TYPE_ID";
    public static String SECOND_TYPE_NAME = "SECOND_TYPE_NAME";
    public static String IS_BaoPin = "IS_BaoPin";
    public static String mShopState = "mShopState";
    public static String IS_Recommend = "IS_Recommend";
    private HotSaleAdapter adapter;
    private MoreGoodsBinding binding;
    /**
     * Created in onCreate before the intent is handed over; the refresh listener and every request
     * callback reach it through this field.
     */
    private MoreGoodsContract.MoreGoodsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter sees the intent, because every view method
        // below writes through binding and would hit a null field before this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_goods);
        presenter = new MoreGoodsPresenterImpl(this);
        // No views are configured here directly, so the title, grid, back button and refresh
        // layout stay unset unless the contract methods below are invoked.
        presenter.onActivityResult(getIntent());

    }

    @Override
    public void initActionBar(String title) {
        // Falls back to a fixed default title when the supplied title is null or empty.
        binding.titlebar.titleText.setText(StringUtils.isEmpty(title) ? "商品列表" : title);
    }

    @Override
    public void initRecycleView() {
        adapter = new HotSaleAdapter(this, this);
        binding.goodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Declares that the RecyclerView's own size does not depend on adapter content, so item
        // changes need not trigger a full re-measure.
        binding.goodsRecyclerView.setHasFixedSize(true);
        binding.goodsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.titlebar.backButton.setOnClickListener(v -> MoreGoodsActivity.this.finish());
    }

    @Override
    public void initReFresh() {
        binding.refreshLayout.setSunStyle(true);
        // Pull-down goes to presenter.loadGoods and pull-up to presenter.loadMore; neither touches
        // the adapter directly.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadGoods();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void setIsCanLoadMore(boolean isCanLoadMore) {
        // With false, the pull-up gesture is switched off, so onRefreshLoadMore above is no longer
        // offered.
        binding.refreshLayout.setLoadMore(isCanLoadMore);
    }

    @Override
    public void setNoContentViewVisible(int visible) {
        binding.noContentLayout.setVisibility(visible);
    }

    @Override
    public void setList(List<ShopGoodsBean> shopGoodsBeans) {
        adapter.setGoods(shopGoodsBeans);
    }

    @Override
    public void addList(List<ShopGoodsBean> shopGoodsBeans) {
        adapter.addGoods(shopGoodsBeans);
    }

    @Override
    public void exit() {
        MoreGoodsActivity.this.finish();
    }

    @Override
    public void getMoreRecommendGoodsList(String city, int resourcesType, int pageIndex, int pageSize) {
        // Each of the four fetch methods handles its reply the same way. On success the JSON text
        // in msg is parsed by Gson; the anonymous TypeToken subclass keeps the generic element
        // type, so the list holds ShopGoodsBean objects. On failure the server message is shown.
        // Unlike the other three, this request does not report failure to the presenter.
        addRequest(CustServiceApi.getRecommendGoodsList(city, resourcesType, pageIndex, pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String msg) {
                super.onResult(success, msg);
                if (success) {
                    List<ShopGoodsBean> data = new Gson().fromJson(msg, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.showGoods(data);
                } else {
                    showMsg(msg);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {

            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            // Stops both animations because the same request serves pull-down and pull-up, and
            // either may be running.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });

    }

    @Override
    public void getRecommendServicesList(String city, int resourcesType, int state) {/*推荐服务*/
        addRequest(CustServiceApi.getRecommendationServiceGoodsList(city, resourcesType, state), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String msg) {
                super.onResult(success, msg);
                if (success) {
                    List<ShopGoodsBean> data = new Gson().fromJson(msg, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.showGoods(data);
                } else {
                    showMsg(msg);
                    // A failed result is also passed to the presenter, as null instead of a list.
                    presenter.showGoods(null);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                // Errors report null to the presenter without showing msg.
                presenter.showGoods(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getMoreBaoPinGoodsList(String city, int resourcesType, int state) {
        // Same result and error handling as the recommended-services request, filtered by state
        // and with no paging parameters.
        addRequest(CustServiceApi.getBPGoodsList(city, resourcesType, state), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String msg) {
                super.onResult(success, msg);
                if (success) {
                    List<ShopGoodsBean> data = new Gson().fromJson(msg, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.showGoods(data);
                } else {
                    showMsg(msg);
                    presenter.showGoods(null);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                presenter.showGoods(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void getMoreGoodsList(String city, String resourcesKindID, String resourcesTypeID, int resourcesType, int pageIndex, int pageSize) {
        // Only this request and the recommended-goods one take pageIndex and pageSize; kind and
        // type IDs narrow the goods.
        addRequest(CustServiceApi.getGoodsWithResourcesType(city, resourcesKindID, resourcesTypeID,
                resourcesType, pageIndex, pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String msg) {
                super.onResult(success, msg);
                if (success) {
                    List<ShopGoodsBean> data = new Gson().fromJson(msg, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.showGoods(data);
                } else {
                    showMsg(msg);
                    presenter.showGoods(null);
                }
            }

            @Override
            protected void onError(Throwable e, boolean isNetWorkError, String msg) {
                presenter.showGoods(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void onClick(ShopGoodsBean bean) {
        Intent in = new Intent();
        // SINGLE_TOP reuses the detail screen if it is already at the top of the task instead of
        // stacking another copy.
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        in.setClass(MoreGoodsActivity.this, GoodsDetailActivity.class);
        // Only the goods resource ID is passed, under the TYPE_ID key.
        in.putExtra(TYPE_ID, bean.getResourcesID());
        startActivity(in);
    }
}
