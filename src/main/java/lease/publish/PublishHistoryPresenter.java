/*
 * Loads either the user's publish history or, when the Intent flag is set, the saved community's
 * bank goods, in pages of 10. handleResult sets up the view and runs the first load. refreshList
 * and loadNextPage adjust pageNo and loadingMore before calling init, which asks the view to
 * fetch. The view returns rows through onListLoaded or showBankGoods, which replace or append
 * depending on loadingMore.
 */
package lease.publish;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.lease.LeaseListContract;
import thwy.cust.android.bean.Lease.BankGoods;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.Lease.LeaseHouseSendHistoryActivity;
import thwy.cust.android.utils.StringUtils;

public class PublishHistoryPresenter implements LeaseListContract.Presenter{
    private UserModel userModel;
    private LeaseListContract.View2 view;

    private boolean loadingMore;
    private int pageNo;
    private int pageSize;
    /**
     * Set once from the Intent; it decides which fetch init requests.
     */
    private boolean isBank;

    public PublishHistoryPresenter(LeaseListContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        loadingMore = false;
        pageNo = 1;
        pageSize = 10;
        isBank = Boolean.FALSE;
    }

    /**
     * 读取Intent的传参
     */
    @Override
    public void handleResult(Intent intent) {
        view.initListener();
        // Read before initRecycleView, since the list layout depends on it.
        isBank = intent.getBooleanExtra(LeaseHouseSendHistoryActivity.Is_Bank,Boolean.FALSE);
        view.initRecycleView(isBank);
        view.initFresh();
        init();
    }

    @Override
    public void refreshList() {
        loadingMore = false;
        pageNo = 1;
        init();
    }

    @Override
    public void loadNextPage() {
        // loadingMore stays true until refreshList resets it, so every later page keeps appending.
        loadingMore = true;
        pageNo++;
        init();
    }

    /**
     * 读取发布记录的网络列表
     */
    @Override
    public void init() {
        UserBean userBean = userModel.loadUserBean();
        CommunityBean communityBean = userModel.loadCommunity();

        // Without a saved user and community nothing is requested, and the list stays as it is.
        if (userBean == null || communityBean == null) {
            return;
        }
        if (isBank) {
            view.getBankGoods(communityBean.getId(), pageNo, pageSize);
        } else {
            view.getPublishHistory(userBean.getId(), pageNo, pageSize);
        }
    }

    /**
     * 网络数据列表加载成功后的处理，能够上啦刷新和下拉加载
     *
     */
    @Override
    public void onListLoaded(List<QualityRoomsBean> rentRoomDetailBeans) {
        if (StringUtils.isEmpty(rentRoomDetailBeans)) {
            rentRoomDetailBeans = new ArrayList<>();
        }
        // A full page keeps load-more enabled; e.g. 10 rows leave it on, 9 turn it off.
        view.setCanLoadMore(rentRoomDetailBeans.size() >= pageSize);
        if (!loadingMore) {
            view.setList(rentRoomDetailBeans);
        } else {
            view.addList(rentRoomDetailBeans);
        }
    }

    @Override
    public void showBankGoods(List<BankGoods> requestResult) {
        if (StringUtils.isEmpty(requestResult)) {
            requestResult=new ArrayList<>();
        }
        view.setCanLoadMore(requestResult.size() >= pageSize);
        if (!loadingMore) {
            view.setBankGoodsList(requestResult);
        } else {
            view.addBankGoodsList(requestResult);
        }
    }
}
