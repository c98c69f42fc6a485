/*
 * Drives a goods search that runs either across the saved community or inside one channel.
 * onActivityResult reads the mode and channel id, sets up the view and shows the saved history. A
 * submitted keyword is saved to history and starts a search from page 1, while onRefresh moves to
 * the next page. Requests go through the view, and results come back through showResults, which
 * replaces or appends according to isLoadMore. keyword, pageNum and isLoadMore are shared state
 * that each path sets before calling onLoadMore.
 */
package app.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.contract2.SearchGoodsContract;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.SearchHistoryBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.business.ChannelGoodsActivity;
import thwy.cust.android.ui.business.GoodsSearchActivity;
import thwy.cust.android.utils.StringUtils;

public class GoodsSearchPresenter implements SearchGoodsContract.SearchGoodsPresenter {

    private UserModel userModel;
    private SearchGoodsContract.SearchGoodsView view;

    private boolean isChannel;      //是否是频道
    private String channelId;       //频道商品ID
    private String keyword;         //搜索词
    private int pageNum;            //当前页
    private int pageSize;           //每页数量
    private boolean isLoadMore;     //是否加载更多

    private CommunityBean community;
    private List<SearchHistoryBean> historyList;

    public GoodsSearchPresenter(SearchGoodsContract.SearchGoodsView view) {
        this.view = view;
        isLoadMore = false;                         //默认不是加载更多
        pageNum = 1;
        pageSize = 10;
        keyword = "";
        isChannel = false;
        channelId = "";
        userModel = new UserModel();
        community = userModel.loadCommunity();
        historyList = new ArrayList<>();
    }

    /**
     * 获取频道参数,初始化界面
     * @param data intent
     */
    @Override
    public void onActivityResult(Intent data) {
        // The channel id may be absent outside channel mode; only channel mode closes the screen
        // when it is missing.
        this.isChannel = data.getBooleanExtra(GoodsSearchActivity.IsChannel, false);
        this.channelId = data.getStringExtra(ChannelGoodsActivity.CHANNEL_ID);

        if (isChannel && StringUtils.isEmpty(channelId)) {
            view.showMsg("参数错误");
            view.exit();
            return;
        }

        view.initListener();
        view.initRecycleView();
        view.initReFresh();

        loadSearchHistory();
    }

    /**
     * 加载历史搜索记录
     */
    private void loadSearchHistory() {
        // Replaces the list with whatever the model has saved; the history area is hidden when
        // nothing is saved.
        historyList = userModel.loadSearchHistory();
        if (!StringUtils.isEmpty(historyList)) {
            view.setLLHistoryVisible(View.VISIBLE);
            view.setHistoryList(historyList);
        } else {
            view.setLLHistoryVisible(View.GONE);
        }
    }


    @Override
    public void onSearchStart() {
        // Reset before the request so that showResults replaces the list instead of appending to
        // it.
        isLoadMore = false;
        pageNum = 1;//新的搜索从第一页开始
        //加载搜索
        onLoadMore();
    }

    /**
     * 加载搜索商品列表
     */
    @Override
    public void onLoadMore() {
        // Sends the request for whatever keyword and pageNum are currently set; both a fresh
        // search and the next page go through here. Without a community no request is made.
        if (community != null) {
            if (isChannel) {
                view.getChannelGoodsList(community.getId(), channelId, 0, pageNum, pageSize, keyword);
            } else {
                view.getSearchGoodsList(community.getCorpID(), community.getId(), "", keyword, pageNum, pageSize);
            }
        } else {
            view.showMsg("请先在首页选择小区");
        }
    }

    /**
     * 清空搜索历史
     */
    @Override
    public void clearHistory() {
        userModel.delSearchHistory();

        loadSearchHistory();
    }

    /**
     * 加载下一页
     */
    @Override
    public void onRefresh() {
        // After page 1 this asks for page 2, and the results are appended through addList.
        isLoadMore = true;//加载更多
        pageNum++;//下一页
        onLoadMore();
    }

    /**
     * 展示商品列表
     * @param result List<ShopGoodsBean> 商品列表数据
     */
    @Override
    public void showResults(List<ShopGoodsBean> result) {
        if (StringUtils.isEmpty(result)) {
            result = new ArrayList<>();
        }

        // The list is always shown; loading more stays enabled only when at least 10 items came
        // back, which matches pageSize.
        view.setRvGoodsVisible(View.VISIBLE);

        // An empty result brings the search history back.
        view.setLLHistoryVisible(StringUtils.isEmpty(result) ? View.VISIBLE : View.GONE);

        //判断是否还可以加载更多
        view.setIsCanLoadMore(result.size() >= 10);

        // The no-content view is set only for a fresh search; an empty next page just appends
        // nothing.
        if (!isLoadMore) {
            //是否显示暂无数据控件
            view.setNoContentViewVisible(StringUtils.isEmpty(result) ? View.VISIBLE : View.GONE);

            //非加载更多
            view.setList(result);
        } else {
            //加载更多
            view.addList(result);
        }
    }

    /**
     * 键盘的搜索
     * @param key 用户输入的keyWord
     */
    @Override
    public void onKeywordSubmit(String key) {
        //保存搜索关键字
        keyword = key;
        // The keyword is stored before the search so that onLoadMore sends it with every later
        // page.
        userModel.saveSearchHistory(key);

        onSearchStart();
    }

    @Override
    public void onFilterClick() {
        //隐藏商品列表,重新显示搜索历史
        view.setRvGoodsVisible(View.GONE);

        // Hides the results and rereads the history, so entries saved since the last load appear.
        loadSearchHistory();
    }
}
