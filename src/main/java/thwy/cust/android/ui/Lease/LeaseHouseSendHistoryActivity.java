/*
 * Lists either bank products or the user's own published lease posts on one screen; the mode is
 * picked when the presenter calls initRecycleView with isBank. onCreate hands the launching Intent
 * to PublishHistoryPresenter, pull-down calls presenter.refreshList and pull-up calls
 * presenter.loadNextPage. getPublishHistory and getBankGoods request one page, parse the JSON with
 * Gson and return it to presenter.onListLoaded or presenter.showBankGoods, which answers through
 * the set/add list methods and setCanLoadMore. Deleting goes remove, then a confirmation, then
 * removeRental, and a successful delete calls presenter.init() again.
 */
package thwy.cust.android.ui.Lease;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import adapter2.BankGoodsAdapter;
import adapter2.LeaseHistoryAdapter;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import app.lease.LeaseListContract;

import app.databinding.LayoutLeaseHouseSendHistoryBinding;

import com.google.gson.reflect.TypeToken;

import http.RequestCallback;

import java.util.List;

import lease.publish.PublishHistoryPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.BankGoods;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.SwipeItemLayout;

/**
 * 已发布租售Activity
 */

public class LeaseHouseSendHistoryActivity extends BaseActivity implements BankGoodsAdapter.OnGoodsClickListener, LeaseHistoryAdapter.LeaseHistoryListener,LeaseListContract.View2 {


    private LeaseListContract.Presenter presenter;

    /**
     * Name of the flag that selects bank-product mode.
     */
    public static String Is_Bank = "Is_Bank";//是否银行产品
    private LayoutLeaseHouseSendHistoryBinding binding;
    /**
     * Only one of these two adapters is created, depending on the mode given to initRecycleView,
     * and the other stays null. So only the list methods of the active mode may be called.
     */
    private BankGoodsAdapter bankGoodsAdapter;  //银行产品adapter
    private LeaseHistoryAdapter rentalAdapter;   //已发布房源adapter

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_lease_house_send_history);
        presenter = new PublishHistoryPresenter(this);
        presenter.handleResult(getIntent());
    }

    /**
     * Sets title, adapter and layout for the chosen mode. Bank mode also sets the empty-state hint
     * text; post mode enables per-item actions and adds SwipeItemLayout's touch listener for
     * swipeable rows.
     */
    @Override
    public void initRecycleView(boolean isBank){
        if(isBank){
            binding.titleBar.titleText.setText("银行产品");
            bankGoodsAdapter = new BankGoodsAdapter(this, this);
            binding.historyList.setLayoutManager(new LinearLayoutManager(this));
            binding.historyList.setHasFixedSize(true);
            binding.historyList.setNestedScrollingEnabled(false);
            binding.historyList.setAdapter(bankGoodsAdapter);
            binding.noDataHintText.setText("暂无银行产品信息");
        }else{
            binding.titleBar.titleText.setText("我的发布");
            rentalAdapter = new LeaseHistoryAdapter(this, this);
            rentalAdapter.setShowActions(true);
            binding.historyList.setLayoutManager(new LinearLayoutManager(this));
            binding.historyList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            binding.historyList.setHasFixedSize(true);
            binding.historyList.setAdapter(rentalAdapter);
        }
    }

    /**
     * Pull-down goes to presenter.refreshList and pull-up to presenter.loadNextPage. Each
     * request's onFinish closes both indicators again.
     */
    @Override
    public void initFresh() {
        //上拉下拉刷新
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refreshList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadNextPage();
            }
        });
    }

    @Override
    public void initListener(){
        binding.titleBar.backButton.setOnClickListener(v -> finish());
    }

    /**
     * Requests one page of posts for the given mobile number. On success the JSON text becomes a
     * List<QualityRoomsBean> passed to presenter.onListLoaded; otherwise the message is shown.
     */
    @Override
    public void getPublishHistory(String mobile, int pageNo, int pageSize) {
        addRequest(CustServiceApi.getPublishHistory(mobile, pageNo, pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String message) {
                super.onResult(isSuccess, message);
                if (isSuccess) {
                    // The anonymous TypeToken subclass keeps the generic element type, which Gson
                    // needs to build QualityRoomsBean objects rather than plain maps.
                    List<QualityRoomsBean> list = new Gson().fromJson(message, new TypeToken<List<QualityRoomsBean>>() {
                    }.getType());
                    presenter.onListLoaded(list);
                } else {
                    showMsg(message);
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
                // Both the refresh and load-more indicators are closed whichever gesture started
                // the request, so neither spinner is left running.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();

            }
        });
    }

    /**
     * Same flow for bank products by id: the response is parsed into a List<BankGoods> and handed
     * to presenter.showBankGoods.
     */
    @Override
    public void getBankGoods(String id, int pageNo, int pageSize) {
        addRequest(CustServiceApi.getServiceList(id,pageNo, pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String message) {
                super.onResult(isSuccess, message);
                if (isSuccess) {
                    List<BankGoods> list = new Gson().fromJson(message, new TypeToken<List<BankGoods>>(){}.getType());
                    presenter.showBankGoods(list);
                } else {
                    showMsg(message);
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
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Deletes one post by id. The server message is shown in both outcomes, and on success
     * presenter.init() runs again to rebuild the list.
     */
    public void removeRental(String id) {
        addRequest(CustServiceApi.deleteRental(id), new RequestCallback() {
            @Override
            protected void onResult(boolean isSuccess, String message) {
                super.onResult(isSuccess, message);
                showMsg(message);
                if (isSuccess) {
                    presenter.init();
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
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();

            }
        });
    }

    /**
     * 删除item
     */
    @Override
    public void remove(QualityRoomsBean room) {
        // Asks for confirmation, using the post title as the message or an empty string when the
        // title is empty. The post is deleted only from the positive button.
        new DialogBuilder(this).create().initLayout().setTitle("你确定要删除")
            .setMessage(StringUtils.isEmpty(room.getTitle()) ? "" : room.getTitle())
            .setNegativeButton("取消", null)
            .setPositiveButton("确定", v -> {
                removeRental(room.getId());
            }).show();
    }

    @Override
    public void setList(List<QualityRoomsBean> rooms) {
        // The empty-state layout and the list are toggled opposite to each other from the same
        // isEmpty check, so exactly one of them is visible.
        binding.noContentLayout.setVisibility(StringUtils.isEmpty(rooms) ? View.VISIBLE : View.GONE);
        binding.historyList.setVisibility(StringUtils.isEmpty(rooms) ? View.GONE : View.VISIBLE);
        rentalAdapter.setRooms(rooms);
    }

    @Override
    public void addList(List<QualityRoomsBean> rooms) {
        rentalAdapter.appendRooms(rooms);
    }

    @Override
    public void setCanLoadMore(boolean loadmore) {
        // Turns pull-up paging on or off in the refresh layout.
        binding.refreshLayout.setLoadMore(loadmore);
    }

    @Override
    public void setBankGoodsList(List<BankGoods> goods) {
        bankGoodsAdapter.setGoods(goods);
    }

    @Override
    public void addBankGoodsList(List<BankGoods> goods) {
        bankGoodsAdapter.addGoods(goods);
    }

    /**
     * Opens a post. Entries whose bussType contains 求 go to LeaseQiuZuSendActivity with the whole
     * bean; all others go to LeaseHouseDetailActivity. Both receive the id, IS_MY_LEASE set to
     * true and the audit flag under LeaseHouseDetailActivity's keys.
     */
    @Override
    public void onClick(QualityRoomsBean room, boolean isAudit) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (room != null && !StringUtils.isEmpty(room.getBussType()) && room.getBussType().contains("求")) {
            intent.setClass(this, LeaseQiuZuSendActivity.class);
            intent.putExtra(LeaseQiuZuSendActivity.My_QiuZu_Bean, room);
        } else {
            intent.setClass(this, LeaseHouseDetailActivity.class);
        }

        intent.putExtra(LeaseHouseDetailActivity.Lease_ID, room.getId());
        intent.putExtra(LeaseHouseDetailActivity.IS_MY_LEASE, true);
        intent.putExtra(LeaseHouseDetailActivity.IS_AUDIT,isAudit);
        startActivity(intent);
    }

    @Override
    public void onClick(BankGoods bankGoods) {
        // Opens the bank product page with the selected item under Bank_Goods; SINGLE_TOP avoids
        // stacking a second copy when it is already on top.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LeaseBankGoodsActivity.class);
        intent.putExtra(LeaseBankGoodsActivity.Bank_Goods, bankGoods);
        startActivity(intent);
    }
}
