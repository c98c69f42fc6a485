/*
 * Drives the paged work-order list. init reads the evaluate flag and sets up the view, then
 * refresh or loadList checks the stored user and community and asks the view to fetch one page.
 * The view hands the JSON answer back to onListResult, which either replaces or extends the shown
 * rows and turns load-more on or off. requestedPage is set before each fetch and copied into page
 * only when its answer comes back.
 */
package presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import contract.AllWorkContract;
import thwy.cust.android.bean.Allwork.AllWorkBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Allwork.AllworkActivity;

/**
 * Presenter of the work-order list. Pages hold PAGE_SIZE orders and count from 1; a page only
 * counts as loaded once its answer arrives, so a failed "load more" asks for the same page again
 * next time.
 */
public class AllWorkPresenterImpl implements AllWorkContract.AllWorkPresenter {

    private static final int PAGE_SIZE = 10;

    private AllWorkContract.AllWorkView view;
    private UserModel userModel;
    /** 1 lists the orders waiting for an evaluation, 0 all orders. */
    private int isEvaluate;
    /** The last page shown. */
    private int page;
    /** The page last asked for. */
    private int requestedPage;

    public AllWorkPresenterImpl(AllWorkContract.AllWorkView view) {
        this.view = view;
        this.userModel = new UserModel();
        // 0 means nothing is shown yet, so a first load-more asks for page 1.
        this.page = 0;
        this.requestedPage = 1;
    }

    @Override
    public void init(Intent intent) {
        // A null intent or a missing extra falls back to 0, all orders.
        isEvaluate = intent == null ? 0 : intent.getIntExtra(AllworkActivity.mIsEvaluate, 0);
        view.initTitleBar();
        view.initListener();
        view.initRecycleView();
        view.initRefreshView();
    }

    @Override
    public void refresh() {
        loadList(false);
    }

    @Override
    public void loadList(boolean loadMore) {
        CommunityBean community = userModel.loadCommunity();
        UserBean user = userModel.loadUserBean();
        // The user is checked before the community, so a signed-out user sees only the login
        // message.
        if (user == null) {
            view.showMsg("登录失效请重新登录");
            return;
        }
        if (community == null) {
            view.showMsg("请选择小区");
            return;
        }
        // After page 2 is shown, load-more asks for page 3, while refresh always asks for page 1;
        // page itself is left alone until the answer arrives.
        requestedPage = loadMore ? page + 1 : 1;
        view.getAllWorkList(community.getId(), user.getId(), isEvaluate, requestedPage, PAGE_SIZE);
    }

    @Override
    public void onSettingClick() {
        view.toRepairActivity();
    }

    @Override
    public void onListResult(String result, int tag) {
        List<AllWorkBean> list = null;
        try {
            list = new Gson().fromJson(result, new TypeToken<List<AllWorkBean>>() {
            }.getType());
        } catch (RuntimeException e) {
            // Anything but a JSON array (an empty answer, a message) counts as no orders.
        }
        // A failed parse still reaches the view as an empty list, which clears page 1 and turns
        // load-more off.
        if (list == null) {
            list = new ArrayList<>();
        }
        page = requestedPage;
        // Page 1 replaces the rows and later pages append, so a load-more that returns 10 orders
        // keeps load-more on, while one that returns 7 turns it off.
        if (page <= 1) {
            view.setAllWorkList(list);
        } else {
            view.addAllWorkList(list);
        }
        // A full page may have a next one.
        view.setCanLoadMore(list.size() >= PAGE_SIZE);
    }

    @Override
    public void onItemClick(AllWorkBean data) {
        // A tap with no data does nothing.
        if (data == null) {
            return;
        }
        view.toRepairDetailActivity(data);
    }
}
