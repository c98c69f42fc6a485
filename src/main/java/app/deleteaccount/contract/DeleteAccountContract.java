/*
 * Pairs a view and presenter for account deletion: the presenter has the view request a code,
 * check it, call deletion and then route to login.
 */
package app.deleteaccount.contract;

import thwy.cust.android.ui.Base.BaseView;

public interface DeleteAccountContract {

    interface View2 extends BaseView {
        void initListener();

        void getVerifyCode(String mobile);

        void getDeleteAccount(String mobile);

        void toLoginActivity();
    }

    interface Presenter {
        void start();

        void sendCode();

        void handleCodeResult(String code);

        void confirmDeletion(String verifyCode);

        void goLogin();
    }
}
