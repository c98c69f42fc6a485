/*
 * Shows a channel's goods as a paged list with pull-to-refresh, load-more, sorting and filtering,
 * all directed by a ChannelGoodsPresenter that receives the launching Intent in onCreate.
 * getChannelGoodsList fetches one page, parses the JSON array with Gson, and passes the list to
 * presenter.handleGoodsData. It passes null when the request fails or errors. The view methods
 * setList, addList, setIsCanLoadMore, setNoContentViewVisible and setIvPriceImage are here for the
 * presenter to apply its results. A tapped goods item opens its detail screen.
 */
package thwy.cust.android.ui.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.order.adapter.ShopGoodsAdapter2;

import app.databinding.ActivityChannelGoodsBinding;

import app.contract2.ChannelGoodsContract;
import app.presenter.ChannelGoodsPresenter;

import http.RequestCallback;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.StringUtils;

public class ChannelGoodsActivity extends BaseActivity  implements ShopGoodsAdapter2.OnGoodsClickListener,ChannelGoodsContract.ChannelGoodsView {

    /**
     * CHANNEL_ID is also the extra key used when the channel id is passed on to the search screen.
     */
    public static String CHANNEL_ID="CHANNEL_ID";
    public static String CHANNEL_NAME="CHANNEL_NAME";

    private ActivityChannelGoodsBinding binding;
    private ChannelGoodsContract.ChannelGoodsPresenter presenter;

    private ShopGoodsAdapter2 goodsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_channel_goods);
        presenter=new ChannelGoodsPresenter(this);
        presenter.handleActivityResult(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        // Falls back to "商品列表" when the given title is empty.
        binding.tvTitle.setText(StringUtils.isEmpty(title)?"商品列表":title);
    }

    @Override
    public void initRecycleView() {
        // The activity serves as both context and click listener, so a tapped item comes back to
        // onClick.
        goodsAdapter = new ShopGoodsAdapter2(this,this);
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGoods.setHasFixedSize(true);
        binding.rvGoods.setNestedScrollingEnabled(false);
        binding.rvGoods.setAdapter(goodsAdapter);
    }
    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.btnRefresh.setOnClickListener(view -> presenter.refreshData());
        binding.btnFilter.setOnClickListener(view -> presenter.onFilterClick());
        binding.layoutSort.setOnClickListener(view -> presenter.onSortClick());
    }

    @Override
    public void initReFresh() {
        // Pulling down calls presenter.loadData, and pulling up calls presenter.loadMore.
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void setIsCanLoadMore(boolean canLoadMore) {
        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setNoContentViewVisible(int visible) {
        binding.noContentView.setVisibility(visible);
    }

    @Override
    public void setList(List<ShopGoodsBean> goodsBeanList) {
        goodsAdapter.setGoods(goodsBeanList);
    }

    @Override
    public void addList(List<ShopGoodsBean> goodsBeanList) {
        goodsAdapter.addGoods(goodsBeanList);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getChannelGoodsList(String communityId,String changeId, int pageIndex, int pageSize, int sortState) {
        addRequest(CustServiceApi.getShopChannelGoodsList(communityId,changeId,pageIndex,pageSize,sortState,""), new RequestCallback() {
            @Override
            protected void onStringResult(boolean success, String result) {
                super.onStringResult(success, result);
                if (success) {
                    Gson gson = new Gson();
                    List<ShopGoodsBean> goodsBeans = gson.fromJson(result, new TypeToken<List<ShopGoodsBean>>() {}.getType());
                    presenter.handleGoodsData(goodsBeans);
                } else {
                    showMsg(result);
                    presenter.handleGoodsData(null);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isCancel, String errorMessage) {
                presenter.handleGoodsData(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinished() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setIvPriceImage(int priceImage) {
        binding.ivPrice.setImageResource(priceImage);
    }

    @Override
    public void onClick(ShopGoodsBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GoodsDetailActivity.class);
        intent.putExtra("TYPE_ID", bean.getResourcesID());
        startActivity(intent);
    }
    @Override
    public void toSearchGoodsActivity(String channelid) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GoodsSearchActivity.class);
        intent.putExtra(GoodsSearchActivity.IsChannel,true);
        intent.putExtra(CHANNEL_ID,channelid);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
