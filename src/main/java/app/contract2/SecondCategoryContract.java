package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.SecondCategoriesGoodsBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Second Category MVP pattern
 */
public interface SecondCategoryContract {

    /**
     * View interface - defines UI operations for second category
     */
    interface SecondCategoryView extends BaseView  {
        // ==================== RecyclerView Operations ====================
        /**
         * Initialize RecyclerView
         */
        void initRecyclerView();

        /**
         * Set the category goods list data
         * @param list Goods list
         */
        void setSecondCategoriesGoodsList(List<SecondCategoriesGoodsBean> list);

        /**
         * Set the classify list data
         * @param list Classify list
         */
        void setClassifyList(List<ClassifyBean> list);

        // ==================== Header/Action Bar ====================
        /**
         * Initialize title bar
         */
        void initTitleBar();

        /**
         * Set the type image
         * @param url Image URL
         */
        void setTypeImage(String url);

        // ==================== Navigation ====================
        /**
         * Navigate to more goods activity
         * @param mClassifyId Classify ID
         * @param mGoodsTypeId Goods type ID
         * @param mClassifyName Classify name
         */
        void toMoreGoodsActivity(String mClassifyId, String mGoodsTypeId, String mClassifyName);

        /**
         * Initialize listeners
         */
        void initListener();

        // ==================== API Loading ====================
        /**
         * Load classify list from server
         * @param channelId Channel ID
         */
        void getShopClassify(String channelId);

        /**
         * Load second categories goods list from server
         * @param goodsTypeId Goods type ID
         * @param channelId Channel ID
         */
        void getSecondCategoriesGoodsList(String goodsTypeId, String channelId);
    }

    /**
     * Presenter interface - defines business logic
     */
    interface SecondCategoryPresenter {
        // ==================== Data Loading ====================
        /**
         * Load classify list
         */
        void loadCategories();

        /**
         * Load category goods list
         */
        void loadGoods();

        // ==================== User Actions ====================
        /**
         * Handle classify item selection
         * @param bean Selected classify bean
         */
        void onClassifySelected(ClassifyBean bean);

        /**
         * Handle goods item click
         * @param bean Selected goods bean
         */
        void onCategoryGoodsClick(SecondCategoriesGoodsBean bean);

        // ==================== Data Processing ====================
        /**
         * Handle classify list data from API
         * @param list Classify list
         */
        void showClassify(List<ClassifyBean> list);

        /**
         * Handle goods list data from API
         * @param list Goods list
         */
        void showCategoryGoods(List<SecondCategoriesGoodsBean> list);
    }
}
