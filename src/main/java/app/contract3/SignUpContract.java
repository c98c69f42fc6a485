/*
 * Splits a sign-up screen into two sides. The view shows the fields and performs the apply or
 * cancel requests. The presenter fills the fields from intent extras and stored user data, then
 * validates input before calling getApply or getCancelApply.
 */
package app.contract3;

import android.content.Intent;

public interface SignUpContract {
    interface View2{
        void initActionBar();
        void initListener();
        void setTvSignUpText(String text);
        void setTvTitleRightText(String text);

        void setTvUserNameText(String username);

        void setTvRoomNameText(String roomname);

        void setTvMobileText(String mobile);

        void setTvDataText(String data);

        void setTvNumber(String number);

        void getCancelApply(String userId, String cid, String signUpID, String mInfoId);

        void getApply(String userId, String cid, String roomID, String mInfoId, String peopleName, String peopleTel, String number, String signUpID);

        void showMsg(String msg);
    }
    interface Presenter{
        void initData(Intent getIntent);

        void cancelApply();

        void submitApply(String userNameText, String mobileText, String numberText);
    }


}
