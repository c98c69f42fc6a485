/*
 * Shows a paged list of reviews for one commodity, with pull-to-refresh and load-more. The
 * presenter is built from the launching Intent and drives the view through the contract methods.
 * It asks for pages through getGoodEvaluationList and receives each parsed page through
 * onEvaluationsLoaded. The adapter is then filled with setList or extended with addList. An
 * unsuccessful or failed request hands null to the presenter, and onFinish stops both refresh
 * indicators.
 */
package thwy.cust.android.ui.business;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.order.adapter.ShopEvaluationAdapter;

import app.databinding.GoodsCommentBinding;

import http.RequestCallback;

import app.contract2.GoodEvaluationContract;

import app.presenter.GoodsEvaluationPresenter;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.shop.ShopEvaluationBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;

/**
 * 商品评价
 */
public class GoodsCommentActivity extends BaseActivity implements GoodEvaluationContract.GoodEvaluationView {

    private GoodsCommentBinding binding;//视图控件
    private GoodEvaluationContract.GoodEvaluationPresenter presenter;
    private ShopEvaluationAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_comment);
        presenter = new GoodsEvaluationPresenter(this);
        // The launching Intent goes to a presenter method that shares its name with the Activity
        // callback but is called directly here.
        presenter.onActivityResult(getIntent());
    }

    @Override
    public void initActionBar() {
        // Builds whose VERSION_TYPE starts with "lanvano" or "nuode" show "宝贝分享"; all others show
        // "宝贝评价". The same rule is repeated in setNoContentViewVisible and must stay in step.
        binding.titlebar.title.setText((!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano") &&
                !App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode"))
                ? "宝贝评价" : "宝贝分享");
    }

    @Override
    public void initRecycleView() {
        // The adapter must exist before setList or addList is called, since both write straight
        // into it.
        adapter = new ShopEvaluationAdapter(this);
        binding.goodsList.setLayoutManager(new LinearLayoutManager(this));
        binding.goodsList.setHasFixedSize(true);
        binding.goodsList.setNestedScrollingEnabled(false);
        binding.goodsList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.titlebar.back.setOnClickListener(v -> finish());
    }

    @Override
    public void initReFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down goes to loadEvaluations and a pull-up to onLoadMore. The page index
                // and size arrive back as arguments of getGoodEvaluationList, so paging state
                // lives in the presenter.
                presenter.loadEvaluations();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.onLoadMore();
            }

        });
    }

    @Override
    public void setIsCanLoadMore(boolean isLoadMore) {
        // While this is false, pulling up at the bottom does not start onRefreshLoadMore.
        binding.refreshLayout.setLoadMore(isLoadMore);
    }

    @Override
    public void setNoContentViewVisible(int visibility) {
        binding.hintText.setText((!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("lanvano") &&
                !App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode"))
                ? "暂无宝贝评价" : "暂无宝贝分享");
        binding.noContentLayout.setVisibility(visibility);
    }

    @Override
    public void setList(List<ShopEvaluationBean> evaluations) {
        adapter.setEvaluations(evaluations);

    }

    @Override
    public void addList(List<ShopEvaluationBean> evaluations) {
        adapter.addEvaluations(evaluations);

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getGoodEvaluationList(String commodityID, int pageIndex, int pageSize) {
        // The reply body is a JSON array parsed into ShopEvaluationBean objects. When the result
        // is unsuccessful, the body text is shown as the message. In both the unsuccessful and the
        // failed case the presenter receives null.
        addRequest(CustServiceApi.getGoodEvaluationList(commodityID, pageIndex, pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean success, String object) {
                super.onResult(success, object);
                if (success) {
                    Gson gson = new Gson();
                    List<ShopEvaluationBean> evaluations = gson.fromJson(object, new TypeToken<List<ShopEvaluationBean>>() {
                    }.getType());
                    presenter.onEvaluationsLoaded(evaluations);
                } else {
                    showMsg(object);
                    presenter.onEvaluationsLoaded(null);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean result, String message) {
                presenter.onEvaluationsLoaded(null);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }
}
