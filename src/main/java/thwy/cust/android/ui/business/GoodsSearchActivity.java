/*
 * Runs the goods search screen as the view half of a view/presenter pair, with the presenter
 * deciding what to do and this activity doing the drawing and network calls. onCreate binds the
 * layout, builds a GoodsSearchPresenter with this activity and hands it the launching intent. The
 * keyboard search key, history tags and text edits report to the presenter, and so do
 * pull-to-refresh and load-more. The presenter then calls getSearchGoodsList or
 * getChannelGoodsList. Each reply is parsed into ShopGoodsBean rows and returned through
 * presenter.showResults, or null on failure. Rows reach the list through setList and addList.
 */
package thwy.cust.android.ui.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Set;

import app.order.adapter.ShopGoodsAdapter2;

import app.databinding.GoodsSearchBinding;

import http.RequestCallback;

import app.contract2.SearchGoodsContract;

import app.presenter.GoodsSearchPresenter;

import thwy.cust.android.R;
import thwy.cust.android.bean.shop.SearchHistoryBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Base.BaseActivity;
import thwy.cust.android.view.flowlayout.FlowLayout;
import thwy.cust.android.view.flowlayout.TagAdapter;
import thwy.cust.android.view.flowlayout.TagFlowLayout;

/*
商品搜索
 */
public class GoodsSearchActivity extends BaseActivity implements ShopGoodsAdapter2.OnGoodsClickListener, SearchGoodsContract.SearchGoodsView {

    /**
     * Assigned in onCreate and used by every view method, so no view method can run before
     * setContentView.
     */
    private GoodsSearchBinding binding;
    private SearchGoodsContract.SearchGoodsPresenter presenter;
    /**
     * Null until initRecycleView runs, and setList and addList dereference it.
     */
    private ShopGoodsAdapter2 adapter;

    /**
     * Extra key whose value is the same text as its name, "IsChannel".
     */
    public static String IsChannel = "IsChannel";


    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initStatusBar(true);
        // The layout is bound before the presenter is created and given the intent, since every
        // view method the presenter can call goes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_search);//加载容器id
        presenter = new GoodsSearchPresenter(this);  //加载presenter
        // Hands the presenter the intent that started this screen; this is the presenter's method,
        // not the Android result callback.
        presenter.onActivityResult(getIntent());
    }


    @Override
    public void initRecycleView() { //初始化recycleview
        // This activity is both the context and the click listener, so a tapped row arrives in
        // onClick.
        adapter = new ShopGoodsAdapter2(GoodsSearchActivity.this, this);
        binding.goodsList.setLayoutManager(new LinearLayoutManager(this));
        binding.goodsList.setHasFixedSize(true);
        binding.goodsList.setNestedScrollingEnabled(false);
        binding.goodsList.setAdapter(adapter);
    }


    @Override
    public void initListener() {
        // 返回listener
        binding.cancelText.setOnClickListener(view -> finish());

        // 键盘的搜索按钮
        binding.searchEdit.setOnEditorActionListener((view, i, keyEvent) -> {
            // The listener returns true for every IME action, so all actions are consumed, but
            // only the search action reaches the presenter, with the raw untrimmed text.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                presenter.onKeywordSubmit(binding.searchEdit.getText().toString());
            }
            return true;
        });

        //清除按钮
        binding.cleanText.setOnClickListener(view -> {
            // The clean button clears the search history through the presenter.
            presenter.clearHistory();
        });
        // Only afterTextChanged does work, so every change to the field calls the presenter once,
        // including deleting all text.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onFilterClick();
            }
        });
    }


    @Override
    public void initReFresh() {  //初始化刷新插件
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down restarts the search through onSearchStart, while load-more goes
                // through presenter.onRefresh.
                presenter.onSearchStart();
            }
            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // Base behaviour runs first, then the presenter loads the next page.
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.onRefresh();
            }
        });
    }


    @Override
    public void setIsCanLoadMore(boolean canLoadMore) {  //是否可以加载更多
        binding.refreshLayout.setLoadMore(canLoadMore);
    }

    @Override
    public void setNoContentViewVisible(int visibility) {//设置资源不存在的view是否可见
        binding.noContentLayout.setVisibility(visibility);
    }

    @Override
    public void setList(List<ShopGoodsBean> goods) {
        adapter.setGoods(goods);
    }

    @Override
    public void addList(List<ShopGoodsBean> goods) {
        adapter.addGoods(goods);
    }


    @Override
    public void exit() {
        finish();
    }

    /**
     * The whole field set, with page and pageSize, goes to the commodity search service.
     */
    @Override
    public void getSearchGoodsList(String uid, String keyword, String classifyId, String minPrice, int page, int pageSize) {
        addRequest(CustServiceApi.getCommodity(uid, keyword, classifyId, minPrice, page, pageSize), new RequestCallback() {  //调用接口搜索
            @Override
            protected void onStart() {  //弹出加载动画
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSucceed, String message) {
                super.onResponse(isSucceed, message);
                if (isSucceed) {
                    // The success message is read as a JSON array of goods, and that list,
                    // possibly empty, goes to the presenter.
                    List<ShopGoodsBean> goods = new Gson().fromJson(message, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.showResults(goods);
                } else {
                    showMsg(message);
                    presenter.showResults(null);
                }
            }

            // Errors show no message here; the presenter only gets null, the same as a failed
            // reply.
            @Override
            protected void onError(Throwable throwable, boolean isNetworkError, String message) {
                presenter.showResults(null);
            }

            @Override
            protected void onFinish() {
                // 关闭加载动画
                setProgressVisible(false);
                // 取消刷新控件
                binding.refreshLayout.finishRefresh();
                // Both end states are cleared because the same request serves a pull-down refresh
                // and a load-more, and the callback cannot tell which one started it.
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Same flow as getSearchGoodsList against the channel goods service, with a corp id and an int
     * classify id in place of the price filter.
     */
    @Override
    public void getChannelGoodsList(String uid, String corpId, int pageIndex, int pageSize, int selectedClassifyId, String keyword) {
        addRequest(CustServiceApi.getShopChannelGoodsList(uid, corpId, pageIndex, pageSize, selectedClassifyId, keyword), new RequestCallback() { //查询商品
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResponse(boolean isSucceed, String message) {
                super.onResponse(isSucceed, message);
                if (isSucceed) {
                    List<ShopGoodsBean> beans = new Gson().fromJson(message, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.showResults(beans);
                } else {
                    showMsg(message);
                    presenter.showResults(null);
                }
            }

            @Override
            protected void onError(Throwable throwable, boolean isNetworkError, String message) {
                presenter.showResults(null);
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
    public void setLLHistoryVisible(int visibility) {
        binding.historyLayout.setVisibility(visibility);
    }

    @Override
    public void setHistoryList(final List<SearchHistoryBean> historyBeans) {  //设置历史记录集合
        // With at most one tag selectable, each selection event carries at most one position.
        binding.historyTagLayout.setMaxSelectCount(1);
        binding.historyTagLayout.setAdapter(new TagAdapter<SearchHistoryBean>(historyBeans) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryBean searchHistoryBean) {
                return createTagView(parent, position, searchHistoryBean);
            }

            public View createTagView(FlowLayout parent, int position, SearchHistoryBean searchHistoryBean) {
                // The tag is inflated against the tag layout for its layout params but not
                // attached, since the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(GoodsSearchActivity.this).inflate(R.layout.tag_lease, binding.historyTagLayout, false);
                tv.setText(searchHistoryBean.getKey());
                return tv;
            }

        });
        binding.historyTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each selected position is matched to its index in historyBeans and that entry's
                // key is submitted; for example, selecting the third tag submits
                // historyBeans.get(2).getKey(), and a position past the list end submits nothing.
                for (Integer i : selectPosSet) {
                    for (int j = 0; j < historyBeans.size(); j++) {
                        if (i == j) {
                            presenter.onKeywordSubmit(historyBeans.get(j).getKey());
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setRvGoodsVisible(int visibility) {
        binding.goodsList.setVisibility(visibility);
    }

    @Override
    public void onClick(ShopGoodsBean bean) {  //跳转商品详情
        Intent intent = new Intent();
        // SINGLE_TOP reuses a detail screen that is already at the top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, GoodsDetailActivity.class);
        // The detail screen is keyed by the goods' resources ID under "TYPE_ID".
        intent.putExtra("TYPE_ID", bean.getResourcesID());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Zero enter and exit animations are set before super.onPause, so the screen leaves with
        // no transition animation.
        overridePendingTransition(0, 0);
        super.onPause();
    }
}
