/*
 * Pages through the customer's receipt history. resetPage starts at page 1 in replace mode, and
 * loadNextPage moves one page on in append mode. Both go through loadReceipts, which checks the
 * stored login and community and asks the view to fetch with the house's ids. The view returns the
 * page to onReceiptsLoaded, which uses the loadingMore flag left by the last request to choose
 * between replacing and appending.
 */
package app.receipt.presenter;

import java.util.ArrayList;
import java.util.List;

import app.receipt.contract.ReceiptHistoryContract;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class ReceiptHistoryPresenter implements ReceiptHistoryContract.Presenter {

    private ReceiptHistoryContract.View2 view;
    private UserModel userModel;
    /**
     * Stays 0 until resetPage first runs.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * False after a reset and true after loadNextPage; it is read when the page arrives.
     */
    private boolean loadingMore;
    public ReceiptHistoryPresenter(ReceiptHistoryContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        pageSize = 10;
    }


    @Override
    public void initPage() {
        view.initRecycleView();
        view.initListener();
        view.initFresh();
        view.onFresh();
    }

    @Override
    public void resetPage() {
        loadingMore = false;
        pageIndex = 1;
        loadReceipts();
    }

    @Override
    public void loadNextPage() {
        loadingMore = true;
        pageIndex++;
        loadReceipts();
    }

    @Override
    public void loadReceipts() {
        UserBean loadUserBean = userModel.loadUserBean();
        CommunityBean loadCommunity = userModel.loadCommunity();
        // A missing login or community shows a message and closes the screen; with no stored
        // house, no request is made at all.
        if (loadUserBean == null) {
            view.showMsg("登录失效请从新登录");
            view.exit();
            return;
        }
        if (loadCommunity == null) {
            view.showMsg("请选择小区");
            view.exit();
            return;
        }
        HousesBean housesBean = userModel.loadHousesBean();
        if (housesBean != null){
            view.getReceiptHistory(loadCommunity.getCommID(), housesBean.getCustID(),pageIndex ,pageSize , "", housesBean.getRoomID());
        }
    }

    @Override
    public void openRecordPage() {
        view.toReceiptRecordActivity();
    }

    @Override
    public void openDetail(ReceiptHistoryBean bean) {
        view.toReceiptDetailActivity(bean);
    }

    @Override
    public void onReceiptsLoaded(List<ReceiptHistoryBean> list) {
        // An empty result is replaced by a new empty list, so setList or addList always receives a
        // non-null list.
        if (StringUtils.isEmptyList(list)) {
            list = new ArrayList<>();
        }
        if (!loadingMore) {
            view.setList(list);
        } else {
            view.addList(list);
        }
    }
}
