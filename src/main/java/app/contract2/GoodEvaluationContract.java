package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.shop.ShopEvaluationBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Good Evaluation MVP pattern
 */
public interface GoodEvaluationContract {

    /**
     * View interface - defines UI operations for good evaluation list
     */
    interface GoodEvaluationView extends BaseView {
        // ==================== RecyclerView Operations ====================
        /**
         * Initialize RecyclerView with adapter
         */
        void initRecycleView();

        /**
         * Set the evaluation list data
         * @param list Evaluation list
         */
        void setList(List<ShopEvaluationBean> list);

        /**
         * Add more evaluations to the list (for pagination)
         * @param list Additional evaluation list
         */
        void addList(List<ShopEvaluationBean> list);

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
        void initActionBar();

        // ==================== Navigation ====================
        /**
         * Exit the activity
         */
        void exit();

        // ==================== API Loading ====================
        /**
         * Load good evaluation list from server
         * @param goodId Good ID
         * @param page Page number
         * @param pageSize Number of items per page
         */
        void getGoodEvaluationList(String goodId, int page, int pageSize);

        /**
         * Initialize listeners
         */
        void initListener();
    }

    /**
     * Presenter interface - defines business logic
     */
    interface GoodEvaluationPresenter {
        // ==================== Data Loading ====================
        /**
         * Load initial evaluation list
         */
        void loadEvaluations();

        /**
         * Load more evaluations (pagination)
         */
        void onLoadMore();

        // ==================== Data Processing ====================
        /**
         * Handle API response data
         * @param list Evaluation list
         */
        void onEvaluationsLoaded(List<ShopEvaluationBean> list);

        /**
         * Handle activity result
         * @param data Intent with result data
         */
        void onActivityResult(Intent data);
    }
}
