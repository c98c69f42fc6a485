package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.SearchHistoryBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Search Goods MVP pattern
 */
public interface SearchGoodsContract {

    /**
     * View interface - defines UI operations for search goods
     */
    interface SearchGoodsView extends BaseView {
        // ==================== RecyclerView Operations ====================
        /**
         * Initialize RecyclerView with adapter
         */
        void initRecycleView();

        /**
         * Set the goods list data
         * @param list Goods list
         */
        void setList(List<ShopGoodsBean> list);

        /**
         * Add more goods to the list (for pagination)
         * @param list Additional goods list
         */
        void addList(List<ShopGoodsBean> list);

        /**
         * Control goods RecyclerView visibility
         * @param visible Visibility value
         */
        void setRvGoodsVisible(int visible);

        // ==================== Search History ====================
        /**
         * Set the search history list
         * @param list History list
         */
        void setHistoryList(List<SearchHistoryBean> list);

        /**
         * Control history list visibility
         * @param visible Visibility value
         */
        void setLLHistoryVisible(int visible);

        // ==================== Load More Control ====================
        /**
         * Set whether loading more is enabled
         * @param canLoadMore true if can load more
         */
        void setIsCanLoadMore(boolean canLoadMore);

        /**
         * Initialize refresh
         */
        void initReFresh();

        /**
         * Control no content view visibility
         * @param visible Visibility value
         */
        void setNoContentViewVisible(int visible);

        // ==================== Listeners ====================
        /**
         * Initialize listeners
         */
        void initListener();

        // ==================== Navigation ====================
        /**
         * Exit the activity
         */
        void exit();

        // ==================== API Loading ====================
        /**
         * Load channel goods list from server
         */
        void getChannelGoodsList(String channelId, String searchName, int page, int which, int pagerSize, String appId);

        /**
         * Load search goods list from server
         */
        void getSearchGoodsList(String userName, String searchName, String appId, String type, int page, int pagerSize);
    }

    /**
     * Presenter interface - defines business logic
     */
    interface SearchGoodsPresenter {
        // ==================== Search Operations ====================
        /**
         * Handle search start
         */
        void onSearchStart();

        /**
         * Handle keyword submission
         * @param keyword Search keyword
         */
        void onKeywordSubmit(String keyword);

        /**
         * Handle refresh action
         */
        void onRefresh();

        /**
         * Handle load more action
         */
        void onLoadMore();

        /**
         * Handle filter button click
         */
        void onFilterClick();

        // ==================== History Management ====================
        /**
         * Clear search history
         */
        void clearHistory();

        // ==================== Data Processing ====================
        /**
         * Show search results from API
         * @param list Goods list
         */
        void showResults(List<ShopGoodsBean> list);

        /**
         * Handle activity result
         * @param data Intent with result data
         */
        void onActivityResult(Intent data);
    }
}
