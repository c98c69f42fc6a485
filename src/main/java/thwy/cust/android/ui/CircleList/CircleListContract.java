/*
 * Declares both halves of the screen that lists market posts of one type. The view owns the title
 * bar, list, pull-to-refresh, toasts and the network request. The presenter owns the paging and
 * receives each result as raw JSON through onDataLoaded. The presenter's init sets up the view and
 * then asks for the first page. After that, taps and pulls come back to the presenter through
 * onMarketClick, loadNextPage and isRefreshing.
 */
package thwy.cust.android.ui.CircleList;

import java.util.List;

import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract between the second-hand market list of one market type and its presenter. The
 * presenter holds the paging; the view runs the requests and shows the rows.
 */
public interface CircleListContract {

    interface ViewContract extends BaseView {

        void initTitleBar();

        void initListener();

        void initRecyclerView();

        void initRefresh();

        /**
         * Starts a pull-to-refresh as if the user had pulled.
         */
        void aoutRefresh();

        /**
         * Requests one page (navIndex counts from 1) of the market list; the result goes to
         * PresenterContract.onDataLoaded.
         */
        void initCircleList(String ownerId, String communityId, int navIndex, int pageSize);

        void setList(List<NeighbourBean> list);

        void addList(List<NeighbourBean> list);

        void toPostDetailsActivity(NeighbourBean bean);

        void showToast(String msg);
    }

    interface PresenterContract {

        /**
         * Sets up the view, then loads the first page.
         */
        void init();

        void loadCircleList();

        /**
         * json is a JSON array of NeighbourBean.
         */
        void onDataLoaded(String json);

        void loadNextPage();

        void refreshDelayed(int time);

        void onMarketClick(NeighbourBean bean);

        void onInfo(String s);

        boolean isRefreshing();
    }
}
