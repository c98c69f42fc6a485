/*
 * Declares the two sides of the house-user screen. View2 holds the UI hooks and request triggers
 * the presenter calls on the screen, and Presenter holds the user actions plus callbacks that take
 * loaded data as raw text. ModuleApi has no members; the module implements it without adding
 * anything.
 */
package thwy.cust.android.ui.HouseUser;

import java.util.List;

import thwy.cust.android.bean.User.HousePresentBean;
import thwy.cust.android.ui.Base.BaseView;

public interface HouseUserContract {

    interface ModuleApi {
    }

    interface View2 extends BaseView {

        void initTitleBar();

        void initListener();

        void initRecycleview();

        void setList(List<HousePresentBean> list);

        void toHouseFaceActivity();

        /**
         * The tab styling setters take Android resource ids: drawable ids for backgrounds and
         * color ids for text colors.
         */
        void tvPresentBanckgrand(int res);

        void tvPresentTextColor(int res);

        void tvRemoveBankgrand(int res);

        void tvRemoveTextColor(int res);

        void setTvTipsVisible(int res);

        void setTvNoDataHintText(String text);

        void unBinding(String id, String communityId);

        void tvCheckingBanckgrand(int res);

        void tvCheckingTextColor(int res);

        void getUserInfo(String userId, String communityId, String roomId);

        void getWaitingAuditList(String userId, String communityId, String roomId);

        void removeList(List<HousePresentBean> list);

        void getDeleteFace(String reletionId, String faceId);

        void toRequestUserActivity();
    }

    interface Presenter {
        void init();

        void loadUserInfo();

        void openHouseFace();

        void deleteFace(HousePresentBean bean);

        void switchTab(int position);

        /**
         * Receives the payload as a JSON string; the presenter parses it itself.
         */
        void onPresentListLoaded(String list);

        void onWaitingListLoaded(String list);

        void unbind(HousePresentBean housePresentBean);

        void onUnbindResult(String result);

        void openRequestUser();
    }
}
