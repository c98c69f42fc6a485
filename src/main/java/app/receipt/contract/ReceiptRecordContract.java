/*
 * Defines a paged list of billable fee items that the user selects for an invoice. The presenter
 * totals the selection, updates the select-all icon, amount text and next-button colour, and hands
 * the selection on through toReceiptActivity.
 */
package app.receipt.contract;

import java.util.List;

import thwy.cust.android.bean.Receipt.ReceiptRecordBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * 页面相关操作
 */
public interface ReceiptRecordContract {

    interface View2 extends BaseView {

        void initRecycleView();
        void initListener();
        void initRefresh();
        void getReceiptHistory(String commId, String customerId, int pageIndex, int pageSize, String receiptStatus, String roomID);
        void addList(List<ReceiptRecordBean> list);
        void setList(List<ReceiptRecordBean> list);
        void exit();
        /**
         * ytfBillID receives the JSON array of RFID and FType pairs built from the selected items,
         * and receiptContent receives their comma-joined names.
         */
        void toReceiptActivity(String ytfBillID, double amount, String receiptContent);
        void setImViewResource(int id);
        void setBtNextColor(int color);

        void setAmountText(String s);

        void getCanAmount(String cid, String houseId);
    }

    interface Presenter {
        void initPage();

        void resetPage();

        void loadNextPage();

        void loadRecords();

        void onSelectionChanged(List<ReceiptRecordBean> list);

        void submitSelection();

        void onAmountChanged(double amount);

        void onPageLoaded(List<ReceiptRecordBean> list);
    }
}
