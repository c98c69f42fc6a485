/*
 * Runs account deletion behind an SMS check. start loads the stored user and sends a code, and
 * handleCodeResult keeps the expected code. confirmDeletion compares the typed code before asking
 * the view to delete, and goLogin clears local users afterwards.
 */
package app.deleteaccount.presenter;

import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;
import app.deleteaccount.contract.DeleteAccountContract;

public class DeleteAccountPresenter implements DeleteAccountContract.Presenter {
    private DeleteAccountContract.View2 view;
    private UserModel userModel;
    /**
     * Expected code; it stays null until handleCodeResult parses a reply, so any input fails the
     * match before then.
     */
    private String code;
    private UserBean user;

    public DeleteAccountPresenter(DeleteAccountContract.View2 view) {
        this.view = view;
        this.userModel = new UserModel();
        this.code = null;
    }

    @Override
    public void start() {
        view.initListener();
        user = userModel.loadUserBean();
        sendCode();
    }

    @Override
    public void sendCode() {
        if (user != null) {
            view.getVerifyCode(user.getMobile());
        }
    }

    @Override
    public void handleCodeResult(String result) {
        try {
            // The result carries the verification code multiplied by 369
            code = String.valueOf(Integer.parseInt(result) / 369);
            if (StringUtils.isEmpty(code)) {
                view.showMsg("获取验证码失败,请重试");
            } else {
                view.showMsg("验证码已发送至手机，请注意查收");
            }
        } catch (NumberFormatException e) {
            view.showMsg("获取验证码失败,请重新获取");
        }
    }

    @Override
    public void confirmDeletion(String inputCode) {
        if (!inputCode.equals(code)) {
            view.showMsg("手机验证码输入错误");
            return;
        }
        view.getDeleteAccount(user.getMobile());
    }

    @Override
    public void goLogin() {
        // Local user records are cleared before routing, so login starts without a stored account.
        userModel.deleteAllUser();
        view.toLoginActivity();
    }
}
