/*
 * Fills the payment result screen from the launching Intent in a single handleIntent pass. It sets
 * up the title and back button and shows the stored community's phone number when one is saved. It
 * then reads the integer "type" and string "data" extras and pushes the status, current time, tip
 * and result text to the view. Status codes 1 to 6 are labelled success, awaiting confirmation,
 * failed, bill locked, error and cancelled.
 */
package thwy.cust.android.ui.PayResult;

import android.content.Intent;

import javax.inject.Inject;

import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;

/**
 * 支付结果
 */
public class PayResultPresenter implements PayResultContract.Presenter {
    private PayResultContract.View2 view;
    private UserModel userModel;

    /**
     * Status read from the "type" extra; 0 when the extra is absent.
     */
    private int type;

    @Inject
    public PayResultPresenter(PayResultContract.View2 view, UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
    }

    @Override
    public void handleIntent(Intent intent) {
        view.initTitleBar();
        view.initListener();
        CommunityBean communityBean = userModel.loadCommunity();
        // Skipped when no community is stored, so the phone text keeps its layout value.
        if(communityBean != null)
            view.setTvTelText(communityBean.getTel());
        type = intent.getIntExtra("type", 0);
        String data = intent.getStringExtra("data");
        view.setTvHintDataText(data);
        view.showResultView(type);
        // The timestamp is the device time when handleIntent runs, formatted to the second.
        view.showResultTime(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        view.setTvTipsText(type);
        // Only code 1 gets the success colour. Codes outside 1 to 6, such as the default 0, leave
        // the result text and its colour unchanged.
        switch (type) {
            case 1:
                view.setTvResultTextColor(true);
                view.setTvResultText("支付成功");
                break;
            case 2:
                view.setTvResultTextColor(false);
                view.setTvResultText("支付待确认");
                break;
            case 3:
                view.setTvResultTextColor(false);
                view.setTvResultText("支付失败");
                break;
            case 4:
                view.setTvResultTextColor(false);
                view.setTvResultText("账单锁定");
                break;
            case 5:
                view.setTvResultTextColor(false);
                view.setTvResultText("支付错误");
                break;
            case 6:
                view.setTvResultTextColor(false);
                view.setTvResultText("支付取消");
                break;
        }
    }
}
