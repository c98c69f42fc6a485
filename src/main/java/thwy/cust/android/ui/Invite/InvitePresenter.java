/*
 * Drives an invite screen in one of two modes, picked by whether the intent carries a caller bean.
 * Without one it shows the inviter's name, mobile and village. It then asks the view for an app
 * URL, and onUrlLoaded turns that URL into an 800×800 QR image. With a caller it shows the
 * visitor's name with an honorific, the formatted end date and village, and uses the caller id as
 * the QR content. handleIntent must run before cancelInvite, because it stores the caller that
 * cancelInvite reads.
 */
package thwy.cust.android.ui.Invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import javax.inject.Inject;

import qrcode.QrCodeEncoder;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Caller.CallerBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class InvitePresenter implements InviteContract.Presenter {

    private InviteContract.View2 view;
    private UserModel userModel;
    /**
     * Set only in handleIntent from the intent extra; it stays null in the invite-registration
     * mode.
     */
    private CallerBean caller;

    @Inject
    public InvitePresenter(InviteContract.View2 view, UserModel model) {
        this.view = view;
        this.userModel = model;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The presence of this bean alone decides which layout branch runs below.
        caller = intent.getParcelableExtra("param_caller_bean");
        String inviteName = intent.getStringExtra("param_name");
        String inviteState = intent.getStringExtra("param_mobile");
        int visitorState = intent.getIntExtra("param_state", 0);
        String inviteVillage = intent.getStringExtra("param_village");

        view.initTitBar();
        view.initListener();

        // No caller means the invite-registration layout; the visitor-pass layout is hidden, and
        // so is the setting entry.
        if (caller == null) {
            if (StringUtils.isEmpty(inviteName)) {
                view.showMsg("数据异常");
                view.exit();
            }
            // In this mode the QR image is not built here; onUrlLoaded renders it once a URL is
            // passed in.
            view.getAppUrl();
            view.setLlInviteVisible(View.VISIBLE);
            view.setLlVisitorVisible(View.GONE);
            view.setTvSettingVisible(View.GONE);

            view.setTvInviteNameText(inviteName);
            view.setTvInviteStateText(inviteState);
            view.setTvInviteVillage(inviteVillage);
            view.setTvInviteBottom("扫描二维码，注册" + App.getInstance().getString(R.string.app_name));
        } else {
            view.setLlInviteVisible(View.GONE);
            view.setLlVisitorVisible(View.VISIBLE);
            view.setTvSettingVisible(View.VISIBLE);

            // A sex code of 1 appends "先生" (Mr.); any other value, including an unset 0, appends
            // "女士" (Ms.).
            view.setTvVisitorNameText(caller.getVisitorName() + " " + (caller.getVisitorSex() == 1 ? "先生" : "女士"));
            // Reparses the end date from a dash-separated 24-hour timestamp with seconds into a
            // year/month/day form with hours and minutes and no seconds.
            view.setTvVisitorDateText(DateUtils.formatDate(caller.getEndDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"));
            view.setTvInviteVillage(inviteVillage);
            view.setTvVisitorBottom("请在门岗出示二维码，即可进入");

            // The gate scans this QR, which holds the caller id.
            view.setQrCodeContent(caller.getId());
        }
    }

    @Override
    public void onUrlLoaded(String url) {
        // A null or empty URL leaves the current image untouched rather than encoding an empty
        // code.
        if (!StringUtils.isEmpty(url)) {
            Bitmap bitmap = QrCodeEncoder.encode(url, 800, 800, null);
            view.setIvImgSource(bitmap);
        }
    }


    @Override
    public void onLoadingChanged(boolean isOk) {
        // Maps the save outcome to a "saved" or "save failed" toast.
        if (isOk) {
            view.showMsg("保存成功");
        } else {
            view.showMsg("保存失败");
        }
    }


    @Override
    public void shareBitmap(Bitmap bitmap) {
        view.weChatShare(bitmap);
    }

    @Override
    public void cancelInvite() {
        // A community must be selected; without one the user is prompted and no delete is
        // requested.
        CommunityBean bean = userModel.loadCommunity();
        if (bean == null) {
            view.showMsg("请选择小区");
            return;
        }
        // The deletion is keyed by both the community id and the caller id stored by handleIntent.
        view.setVisitorDelete(bean.getId(), caller.getId());

    }
}
