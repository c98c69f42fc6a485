/*
 * Contract for a list screen that holds two kinds of items, bank goods and published rooms. The
 * presenter takes the Intent, refreshes, loads the next page and receives each loaded list. The
 * view fetches both kinds by user ID, page and page size, has set and add calls for each kind, and
 * has a load-more switch.
 */
package app.lease;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Lease.BankGoods;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.ui.Base.BaseView;

public interface LeaseListContract {
    interface Presenter {
        void init();

        void handleResult(Intent intent);

        void showBankGoods(List<BankGoods> list);

        void refreshList();

        void onListLoaded(List<QualityRoomsBean> list);

        void loadNextPage();
    }

    interface View2 extends BaseView {
        void initRecycleView(boolean isLoadMore);

        void getBankGoods(String userid, int page, int pageSize);

        void setBankGoodsList(List<BankGoods> list);

        void getPublishHistory(String userid, int page, int pageSize);

        void initListener();

        void initFresh();

        void setList(List<QualityRoomsBean> list);

        void setCanLoadMore(boolean loadMore);

        void addList(List<QualityRoomsBean> list);

        void addBankGoodsList(List<BankGoods> list);
    }
}
