/*
 * Declares the contract for one screen as two nested interfaces. FileView extends BaseView and
 * lists what the screen itself must do. FileCallback lists the events the screen hands to its
 * other half. Nothing here runs code, so the order of calls and any shared state come entirely
 * from the implementing classes.
 */
package app.contract;

import java.io.File;

import thwy.cust.android.ui.Base.BaseView;

public interface FileContract {
    /**
     * Every member returns void, so an implementation reports results by calling into its
     * FileCallback or by updating its own UI, not through return values.
     */
    interface FileView extends BaseView {
        void loadAvatarRes(int index);
        void showFileName(String str);
        void showNickname(String str);
        void openMyOrder(int num);
        void showPhone(String url);
        void showCommunity(String str);
        void showHouse(String str);
        void bindListeners();
        void fetchUserInfo(String str);
        void openAllWork();
        void openUserDetail();
        void openLogin();
        void openHouse();
        void openHouseUsers();
        void openOpinion();
        void openAbout();
        void fetchDetail(String msg);
        void showPaidCount(int position);
        void openMyPost();
        void openNotify();
        void logout2();
        void openReceiptHistory();
        void openFeesHistory();
        void openShopCart();
        void submitUserInfo(String fileName, String fileUrl, String fileSize);
        void showCurrentHouse(String sizeText);
        void showUnpaidCount(int status);
        void openStoreUp();
        void bindHouse(String title, String content, String extra);
        void showCompletedCount(int count);
        void showRefundCount(int index);
        void promptBindHouse();
        void openCarport();

    }

    interface FileCallback {
        void onItemClick(int count);
        void start();
        void loadUserInfo();
        void onMyHouseClick();
        void onOrdersClick();
        void onAboutClick();
        void onCommentClick();
        void onReceiptClick();
        void onSettingsClick();
        void onFeesHistoryClick();
        void onStoreUpClick();
        /**
         * Takes a plain Object, so the implementation has to check or cast the result type itself;
         * the compiler will not do it.
         */
        void onHouseUserLoaded(Object result);
        /**
         * Deletes the plain files below dir, then reports that the cache is cleared.
         */
        void clearCache(File dir);
        void onShopCartClick();
        void onHouseUsersClick(String role);
        void onCarportClick();
        void onAllWorkClick();
        void onUserDetailClick();
        void logout();
        void onUserDetailLoaded(String json);
        void onOrderCountLoaded(String path);
        void loadHouses(String name);
        void onHousesLoaded(String url);

    }
}
