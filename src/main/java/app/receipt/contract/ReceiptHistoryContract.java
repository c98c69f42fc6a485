/*
 * Defines a paged receipt history list. The presenter keeps the page number and whether the next
 * result is appended, asks the view to fetch through getReceiptHistory, and routes the returned
 * page to setList or addList.
 */
package app.receipt.contract;

import java.util.List;

import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * 页面相关操作
 */
public interface ReceiptHistoryContract {

    interface View2 extends BaseView {

        void initRecycleView();
        void initListener();
        void initFresh();
        /**
         * index is the 1-based page number and size the page length; the presenter passes an empty
         * string for invoiced.
         */
        void getReceiptHistory(String commID, String custID, int index, int size, String invoiced,String roomID);
        /**
         * addList appends a following page; setList replaces the whole list after a reset.
         */
        void addList(List<ReceiptHistoryBean> list);
        void setList(List<ReceiptHistoryBean> list);
        void onFresh();
        void exit();
        void toReceiptRecordActivity();
        void toReceiptDetailActivity(ReceiptHistoryBean bean);
    }

    interface Presenter {
        void initPage();

        void resetPage();

        void loadNextPage();

        void loadReceipts();

        void onReceiptsLoaded(List<ReceiptHistoryBean> list);

        void openRecordPage();

        void openDetail(ReceiptHistoryBean bean);

    }
}
