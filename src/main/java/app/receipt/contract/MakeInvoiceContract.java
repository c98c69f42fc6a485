/*
 * Defines the contract between the invoice form screen and its presenter for one receipt. The
 * presenter reads the receipt from the intent and asks the view to load the last purchaser. The
 * answer comes back through showPurchaser, which fills the setEd… fields. submitInvoice hands the
 * typed fields to View.getMakeInvoice, which sends them.
 */
package app.receipt.contract;

import android.content.Intent;

import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * 开票信息编辑: the invoice form for one receipt, prefilled from the purchaser last used.
 */
public interface MakeInvoiceContract {

    interface View extends BaseView {
        void setTvAmount(String amount);

        void setTvReceiptContentText(String text);

        void initListener();

        void exit();

        /**
         * Requests the purchaser last used; the result goes to Presenter.showPurchaser.
         */
        void getPurchaser(String custID);

        /**
         * Sends the invoice. It takes the ten fields of Presenter.submitInvoice in the same order,
         * preceded by a community id and the receipt id.
         */
        void getMakeInvoice(String communityID, String receiptId, String type, String title, String duty, String content, String bank, String bankNo, String phone, String mail, String id, String remark);

        void setEdTitleText(String text);

        void setEdTypeText(String text);

        void setEdDutyText(String text);

        void setEdBackText(String text);

        void setEdNumberText(String text);

        void setEdPhoneText(String text);

        void setEdMailText(String text);

        void setEdIdText(String text);

        void setEdRemarkText(String text);
    }

    interface Presenter {
        /**
         * Reads the receipt id, content and amount from the launching intent.
         */
        void initData(Intent intent);

        /**
         * Takes the purchaser the view fetched and can prefill the form's fields from it.
         */
        void showPurchaser(ReceiptHistoryBean data);

        void submitInvoice(String type, String title, String duty, String content, String bank, String bankNo, String phone, String mail, String id, String remark);

        void setNeedTaxNo(boolean needTaxNo);
    }
}
