package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for More Goods MVP pattern
 */
public interface MoreGoodsContract {

    /**
     * View interface - defines UI operations for more goods
     */
    interface MoreGoodsView extends BaseView {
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
         * Initialize action bar with title
         * @param title Title text
         */
        void initActionBar(String title);

        // ==================== Navigation ====================
        /**
         * Exit the activity
         */
        void exit();

        // ==================== API Loading ====================
        /**
         * Load more goods list from server
         */
        void getMoreGoodsList(String classifyId, String goodsTypeName, String namePinyin, int priceRange, int pagerSize, int page);

        /**
         * Load bao pin goods list
         * @param id ID
         * @param page Page number
         * @param pageSize Page size
         */
        void getMoreBaoPinGoodsList(String id, int page, int pageSize);

        /**
         * Load recommend goods list
         */
        void getMoreRecommendGoodsList(String voucher, int page, int pageSize,int page1);

        /**
         * Load recommend services list
         * @param searchName Good name
         * @param page Page number
         * @param pageSize Page size
         */
        void getRecommendServicesList(String searchName, int page, int pageSize);

        /**
         * Initialize listeners
         */
        void initListener();
    }

    /**
     * Presenter interface - defines business logic
     */
    interface MoreGoodsPresenter {
        // ==================== Data Loading ====================
        /**
         * Load initial goods list
         */
        void loadGoods();

        /**
         * Load more goods (pagination)
         */
        void loadMore();

        // ==================== Data Processing ====================
        /**
         * Handle goods list data from API
         * @param list Goods list
         */
        void showGoods(List<ShopGoodsBean> list);

        /**
         * Handle activity result
         * @param data Intent with result data
         */
        void onActivityResult(Intent data);
    }
}
