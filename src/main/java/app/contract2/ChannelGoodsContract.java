package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Channel Goods MVP pattern
 */
public interface ChannelGoodsContract {

    /**
     * View interface - defines UI operations for channel goods list
     */
    interface ChannelGoodsView extends BaseView {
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
         * Control no content view visibility
         * @param visible Visibility value
         */
        void setNoContentViewVisible(int visible);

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

        // ==================== Header/Action Bar ====================
        /**
         * Initialize action bar
         */
        void initActionBar(String title);

        /**
         * Update price sort button icon
         * @param resId Drawable resource for sort icon
         */
        void setIvPriceImage(int resId);

        // ==================== Navigation ====================
        /**
         * Navigate to search goods activity
         * @param channelId Channel ID
         */
        void toSearchGoodsActivity(String channelId);

        /**
         * Exit the activity
         */
        void exit();

        // ==================== API Loading ====================
        /**
         * Load channel goods list from server
         */
        void getChannelGoodsList(String channelId, String searchName, int page, int which, int pageSize);

        /**
         * Initialize listeners
         */
        void initListener();
    }

    /**
     * Presenter interface - defines business logic
     */
    interface ChannelGoodsPresenter {
        // ==================== Data Loading ====================
        /**
         * Load initial goods list
         */
        void loadData();

        /**
         * Load more goods (pagination)
         */
        void loadMore();

        /**
         * Refresh goods list
         */
        void refreshData();

        // ==================== Sorting & Filtering ====================
        /**
         * Handle price sort button click
         */
        void onSortClick();

        /**
         * Handle filter button click (search)
         */
        void onFilterClick();

        // ==================== Data Processing ====================
        /**
         * Handle API response data
         * @param list Goods list
         */
        void handleGoodsData(List<ShopGoodsBean> list);

        /**
         * Handle activity result
         * @param data Intent with result data
         */
        void handleActivityResult(Intent data);
    }
}
