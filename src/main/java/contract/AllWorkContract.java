/*
 * Defines the contract for the work-order list, which is paged. The presenter chooses the page and
 * the filter and asks the view to fetch it. The view does the request and returns the raw "data"
 * text, with the callback's tag, to onListResult. Page 1 goes to setAllWorkList, which replaces
 * the list, and later pages go to addAllWorkList. setCanLoadMore turns further paging on or off.
 */
package contract;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Allwork.AllWorkBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract between the work-order list screen (AllworkActivity) and its presenter. The list is
 * paged from page 1; the screen sends each request and hands the response text back.
 */
public interface AllWorkContract {

    /**
     * The screen side: it builds its widgets, performs the list request and navigates.
     */
    interface AllWorkView extends BaseView {
        void initTitleBar();

        void initRecycleView();

        void initListener();

        void initRefreshView();

        /**
         * Requests one page of work orders (IncidentAcceptManager_th/GetIncidentHistoryList); the
         * answer goes to AllWorkPresenter.onListResult. isEvaluate is 1 for the orders waiting for
         * an evaluation, 0 for all of them; page counts from 1.
         */
        void getAllWorkList(String communityId, String userId, int isEvaluate, int page, int pageSize);

        /** The first page: replaces the list. */
        void setAllWorkList(List<AllWorkBean> data);

        /** A later page: appended to the list. */
        void addAllWorkList(List<AllWorkBean> data);

        /**
         * Turns loading of a further page on or off.
         */
        void setCanLoadMore(boolean canLoadMore);

        /**
         * Opens one order's detail.
         */
        void toRepairDetailActivity(AllWorkBean data);

        /**
         * Opens the form for a new report.
         */
        void toRepairActivity();

        /**
         * Closes the screen.
         */
        void exit();
    }

    interface AllWorkPresenter {
        /**
         * Reads the "mIsEvaluate" extra (0 all orders, 1 orders to evaluate) and sets the screen
         * up. The list loads on refresh.
         */
        void init(Intent intent);

        /** Loads page 1 again. */
        void refresh();

        /**
         * Loads the next page when loadMore is true, otherwise page 1.
         */
        void loadList(boolean loadMore);

        /** The title bar's action: open a new report. */
        void onSettingClick();

        /**
         * The "data" of a list answer (a JSON array of AllWorkBean); tag is the callback's tag.
         */
        void onListResult(String result, int tag);

        /**
         * A tapped order, passed on so its detail can open.
         */
        void onItemClick(AllWorkBean data);
    }
}
