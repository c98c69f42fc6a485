/*
 * Presents a paged favourites list. loadStoreups resolves the user id, prepares the view and
 * requests page 1. loadMoreStoreups and refreshStoreups adjust pageNum and loadingMore before
 * requesting again, and showStoreups appends or replaces depending on that flag. canLoadMore
 * reports whether the last page was full.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.List;

import app.contract2.StoreupView;
import thwy.cust.android.bean.shop.MyStoreupBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class StoreupPresenter implements app.contract2.StoreupPresenter {

    private StoreupView view;
    private UserModel userModel;
    private boolean loadingMore = false;
    private int pageNum = 1;
    private String userId;
    private boolean hasMore;


    public StoreupPresenter(StoreupView view) {
        this.view = view;
    }

    @Override
    public void loadStoreups() {
        userModel = new UserModel();
        UserBean userBean = userModel.loadUserBean();
        if (userBean != null) {
            // With no stored user, userId stays null and is still passed to the request.
            userId = userBean.getId();
        }
        view.initRecycleview();
        view.initTitleBar();
        view.initFrish();
       onRefresh();
    }
    @Override
    public void onRefresh() {
        // Requests whatever page pageNum currently holds; callers set pageNum first.
        view.initgetStoreup(userId,pageNum);
    }



    @Override
    public void showStoreups(List<MyStoreupBean> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // A page with fewer than 5 items ends paging: 4 items set hasMore false and 5 set it true.
        // hasMore starts false, so canLoadMore returns false until a full page arrives.
        if (datas.size() < 5) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        if (loadingMore) {
            view.addlist(datas);
        } else {
            view.setList(datas);
        }
    }

    @Override
    public boolean canLoadMore() {
        if (!hasMore) {
            view.showMsg("沒有更多內容了");
        }
        return hasMore;
    }

    @Override
    public void loadMoreStoreups() {
        // Advances a page. loadingMore stays true until refreshStoreups resets it.
        loadingMore = true;
        pageNum ++;

        onRefresh();

    }

    @Override
    public void refreshStoreups() {
        loadingMore = false;
        pageNum = 1;
        onRefresh();

    }

    @Override
    public void onStoreupClick(String id) {
        // Empty ids are ignored here and in onDeleteStoreup, so nothing is opened or deleted.
        if (!StringUtils.isEmpty(id)){
            view.getMyWebView(id);
        }

    }

    @Override
    public void onDeleteStoreup(String storeupId) {

        if (!StringUtils.isEmpty(storeupId)){
            view.getDeletAsk(storeupId);
        }
    }


}
