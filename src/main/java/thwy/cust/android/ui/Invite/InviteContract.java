/*
 * Declares the invite screen's contract. View2 holds the setters, sharing, exit and request hooks
 * the presenter can call on the activity, and Presenter holds the intent entry point and the
 * callbacks the activity calls with results. ModuleApi has no members.
 */
package thwy.cust.android.ui.Invite;

import android.content.Intent;
import android.graphics.Bitmap;

import thwy.cust.android.ui.Base.BaseView;

public interface InviteContract {

    interface ModuleApi {
    }

    interface View2 extends BaseView {

        void initListener();

        void initTitBar();

        void setIvImgSource(Bitmap bitmap);

        /**
         * Visibility setters here take View visibility constants such as View.VISIBLE or
         * View.GONE, which the activity passes straight to setVisibility.
         */
        void setTvSettingVisible(int res);

        void setQrCodeContent(String str);

        void setTvInviteBottom(String str);

        void setTvInviteVillage(String str);

        void setTvInviteStateText(String str);

        void setTvInviteNameText(String str);

        void setLlVisitorVisible(int res);

        void setLlInviteVisible(int res);

        void setTvVisitorDateText(String str);

        void weChatShare(Bitmap bitmap);

        void setTvVisitorBottom(String str);

        void setTvVisitorNameText(String str);

        void exit();

        void getAppUrl();

        void setVisitorDelete(String mobile, String roomId);
    }

    interface Presenter {

        void handleIntent(Intent intent);

        void onUrlLoaded(String url);

        void cancelInvite();

        void shareBitmap(Bitmap bitmap);

        void onLoadingChanged(boolean isActive);
    }
}
