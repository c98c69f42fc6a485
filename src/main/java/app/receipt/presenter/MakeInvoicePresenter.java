/*
 * Prepares and validates an invoice request for receipts chosen earlier. initData reads the
 * receipt id, content text and amount from the intent and shows them. It then asks the view to
 * fetch the customer's stored purchaser details, which come back through showPurchaser to prefill
 * the form. submitInvoice checks the required fields and passes everything, with the community id,
 * to getMakeInvoice; whether a tax number is required is set separately through setNeedTaxNo.
 */
package app.receipt.presenter;

import android.content.Intent;

import app.receipt.contract.MakeInvoiceContract;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Receipt.ReceiptHistoryBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class MakeInvoicePresenter implements MakeInvoiceContract.Presenter {

    private MakeInvoiceContract.View view;
    private double amount;
    private String receiptId;
    private UserModel userModel;
    private CommunityBean community;
    /**
     * Starts false, so the tax number is optional until setNeedTaxNo(true) is called.
     */
    private boolean needTaxNo;
    public MakeInvoicePresenter(MakeInvoiceContract.View view) {
        this.view = view;
        needTaxNo = false;
        userModel = new UserModel();
    }

    @Override
    public void initData(Intent getIntent) {
        receiptId = getIntent.getStringExtra("mReceiptId");
        String receiptContent = getIntent.getStringExtra("ReceiptContent");
        // A missing amount extra defaults to 0.
        amount = getIntent.getDoubleExtra("mAmount", 0);
        community = userModel.loadCommunity();
        // A missing receipt id or no stored community shows an error and posts exit to run 1000 ms
        // later.
        if (StringUtils.isEmpty(receiptId) || community ==null) {
            view.showMsg("参数错误");
            view.postDelayed(() -> {
                view.exit();
            } , 1000);
        }
        // The amount is formatted through the lease_amount string resource.
        view.setTvAmount(String.format(App.getApplication().getString(R.string.lease_amount), amount));
        view.setTvReceiptContentText(receiptContent);
        view.initListener();
        loadPurchaser();
    }

    private void loadPurchaser() {
        HousesBean housesBean = userModel.loadHousesBean();
        // The purchaser lookup is keyed by the customer id of the stored house.
        view.getPurchaser(housesBean.getCustID());
    }
    //回显
    @Override
    public void showPurchaser(ReceiptHistoryBean data) {
        // A null result leaves the form fields untouched for manual entry.
        if (data == null) {
            return;
        }
        view.setEdTitleText(data.getPurchaserName());
        view.setEdTypeText(data.getBillCustType());
        view.setEdDutyText(data.getPurchaserTaxNo());
        view.setEdBackText(data.getPurchaserBankName());
        view.setEdNumberText(data.getPurchaserBankAccount());
        view.setEdPhoneText(data.getPurchaserTel());
        view.setEdMailText(data.getPurchaserEmail());
        view.setEdIdText(data.getPurchaserAddress());
        view.setEdRemarkText(data.getRemark());
    }

    @Override
    public void submitInvoice(String type, String title, String duty, String content, String bank, String bankNo, String phone, String mail, String id, String remark) {

        // Title and content are always required, and the tax number only when needTaxNo is set;
        // the first failing check shows its prompt and stops.
        if (StringUtils.isEmpty(title)) {
            view.showMsg("请输入个人名称或公司名称");
            return;
        }
        if (StringUtils.isEmpty(duty) && needTaxNo) {
            view.showMsg("请输入纳税人识别号");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入开票内容");
            return;
        }

        // Every field that StringUtils.isEmpty reports as empty is sent as an empty string, so
        // each request argument carries a string value.
        view.getMakeInvoice(community.getCommID(),receiptId,
                StringUtils.isEmpty(type)?"":type, StringUtils.isEmpty(title)?"":title,
                StringUtils.isEmpty(duty)?"":duty, StringUtils.isEmpty(content)?"":content,
                StringUtils.isEmpty(bank)?"":bank, StringUtils.isEmpty(bankNo)?"":bankNo,
                StringUtils.isEmpty(phone)?"":phone, StringUtils.isEmpty(mail)?"":mail,
                StringUtils.isEmpty(id)?"":id,StringUtils.isEmpty(remark)?"":remark);
    }

    @Override
    public void setNeedTaxNo(boolean b) {
        needTaxNo = b;
    }


}
