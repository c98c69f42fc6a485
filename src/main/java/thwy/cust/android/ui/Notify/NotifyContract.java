/*
 * Groups the view and presenter interfaces of the notification settings screen. The presenter
 * restores switch states through View2, and the view reports changes through onCheckChanged.
 */
package thwy.cust.android.ui.Notify;

import thwy.cust.android.ui.Base.BaseView;

public interface NotifyContract {

    /**
     * Empty interface implemented by NotifyModule.
     */
    public interface NotifyBase{
    }
    interface  View2 extends BaseView{
        void setTvRightVisible(int visible);

        void showJPushTang();

        void setNewsCheckd(boolean isCheckd);

        void setNotifyCheckd(boolean isCheckd);

        void setManagerCheckd(boolean isCheckd);

        void setHouseCheckd(boolean isCheckd);

        void setCallerCheckd(boolean isCheckd);

        void initTitleBar();

        void initListener(String communityId);
    }

    interface Presenter{

        void start();

        /**
         * Type codes: 0 manager, 1 news, 2 notify, 4 house, 5 caller, 6 community.
         */
        void onCheckChanged(boolean isChecked, int type);

        void saveSettings();

        void showTags();
    }
}
