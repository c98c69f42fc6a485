/*
 * Keeps the paging state for the community post list and turns the view's raw JSON responses into
 * lists. A refresh resets page to 1, and a load-more increments it. The loadingMore flag set by
 * each decides whether the next onDataLoaded replaces the list or appends to it. Every request
 * needs a selected community from UserModel, and the owner id falls back to an empty string when
 * no user is stored.
 */
package thwy.cust.android.ui.CircleList;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import com.google.gson.reflect.TypeToken;

import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;

public class CircleListPresenter implements CircleListContract.PresenterContract {
    private CircleListContract.ViewContract view;
    private UserModel userModel;
    /**
     * Rows per request, fixed at 10. page is 1-based.
     */
    private int pageSize;
    private int page;
    private UserBean user;
    /**
     * True from loadNextPage until the response it triggers arrives. onDataLoaded clears it after
     * appending.
     */
    private boolean loadingMore;

    public CircleListPresenter(CircleListContract.ViewContract view) {
        this.view = view;
        userModel = new UserModel();
        pageSize = 10;
        page = 1;
        loadingMore = false;
    }

    @Override
    public void init() {
        view.initTitleBar();
        view.initListener();
        view.initRefresh();
        view.initRecyclerView();
        loadCircleList();
    }

    @Override
    public void loadCircleList() {
        page = 1;
        loadingMore = false;
        requestPage();
    }

    private void requestPage() {
        CommunityBean community = userModel.loadCommunity();
        UserBean userBean = userModel.loadUserBean();
        // Without a community no request is sent, and the user is asked to pick one.
        if (community == null) {
            view.showToast("请先选择小区!");
            return;
        }
        String ownerId = userBean == null ? "" : userBean.getId();
        String communityId = community.getId();
        view.initCircleList(ownerId, communityId, page, pageSize);
    }

    @Override
    public void onDataLoaded(String json) {
        // The response must be a JSON array of post objects. When Gson returns null, the result is
        // treated as an empty list.
        List<NeighbourBean> list = new Gson().fromJson(json, new TypeToken<List<NeighbourBean>>() {
        }.getType());
        if (null == list) {
            list = new ArrayList<>();
        }
        // Example: after two pages, a third load-more that returns [] shows the no-more-data toast
        // and appends nothing. A refresh that returns [] shows the no-data toast and empties the
        // list.
        if (list.size() == 0) {
            if (loadingMore) {
                view.showToast("没有更多数据了!");
            } else {
                view.showToast("暂无数据!");
            }
        }
        if (loadingMore) {
            view.addList(list);
            loadingMore = false;
        } else {
            view.setList(list);
        }
    }

    @Override
    public void loadNextPage() {
        page++;
        loadingMore = true;
        requestPage();
    }

    @Override
    public void refreshDelayed(final int time) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Waits 500 ms on a new thread, then asks the view to start its automatic
                    // refresh.
                    sleep(500);
                    view.aoutRefresh();
                } catch (InterruptedException e) {
                    Logger.error(e);
                }
            }
        };
        thread.start();
    }

    @Override
    public void onMarketClick(NeighbourBean bean) {
        view.toPostDetailsActivity(bean);
    }

    @Override
    public void onInfo(String s) {

    }

    @Override
    public boolean isRefreshing() {
        return false;
    }
}
