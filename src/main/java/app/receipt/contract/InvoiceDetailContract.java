/*
 * Pairs an invoice detail view, which fetches by id through getSearch and shows each field, with a
 * presenter that reads the id from the intent and fills the view from the first result.
 */
package app.receipt.contract;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * 页面相关操作
 */
public interface InvoiceDetailContract {

    interface View2 extends BaseView {

        void initListener();
        void getSearch(String id);
        void setTvBackText(String bankName);
        void setTvNumberText(String bankAccount);
        void setTvPhoneText(String phone);
        void setTvMailText(String email);
        /**
         * The presenter passes the purchaser address here.
         */
        void setTvIdText(String addr);

        void setTvAmountText(String text);

        void setTvTitleText(String text);

        void setTvContentText(String text);

        void setTvDutyText(String text);
    }

    interface Presenter {
        void initData(Intent getIntent);
        void showDetail(List<ReceiptHistoryBean> list);
    }
}
