/*
 * Loads one invoice's details. initData reads the invoice id from the intent and asks the view to
 * search for it. When the view passes the result list back to showDetail, the first entry's
 * purchaser, amount, tax number, bank and contact fields are written to the view.
 */
package app.receipt.presenter;

import android.content.Intent;

import java.util.List;

import app.receipt.contract.InvoiceDetailContract;

import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.utils.StringUtils;

public class InvoiceDetailPresenter implements InvoiceDetailContract.Presenter {
    private InvoiceDetailContract.View2 view;
    private String invoiceId;

    public InvoiceDetailPresenter(InvoiceDetailContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initData(Intent getIntent) {
        invoiceId = getIntent.getStringExtra("mInvoiceID");

        view.initListener();

        loadDetail();
    }

    private void loadDetail() {
        view.getSearch(invoiceId);

    }

    @Override
    public void showDetail(List<ReceiptHistoryBean> list) {
        // A list that StringUtils.isEmptyList reports empty leaves the view unchanged; when
        // several entries come back, only the first is shown.
        if (!StringUtils.isEmptyList(list) && list.size()>0) {
            ReceiptHistoryBean e = list.get(0);
            view.setTvAmountText(e.getBillingAmount());
            view.setTvTitleText(e.getPurchaserName());
            view.setTvDutyText(e.getPurchaserTaxNo());
            view.setTvContentText(e.getRemark());
            view.setTvBackText(e.getPurchaserBankName());
            view.setTvNumberText(e.getPurchaserBankAccount());
            view.setTvPhoneText(e.getPurchaserTel());
            view.setTvMailText(e.getEmail());
            view.setTvIdText(e.getPurchaserAddr());
        }


    }
}
