/*
 * Defines the contract between the household invitation screen and its presenter. The view exposes
 * UI updates, navigation and the network call. The presenter receives user taps and the success
 * reply.
 */
package thwy.cust.android.ui.RequestUser;

import thwy.cust.android.ui.Base.BaseView;

/**
 * 邀请住户契约
 */
public interface RequestUserContract {

    interface RequestUserView extends BaseView {

        void initActionBar();

        void initListener();

        void setImOwnerImageResult(int imResult);

        void setImTenementImageResult(int imResult);

        void setTvVillageText(String str);

        /**
         * identity is 1 for owner and 2 for tenant. The presenter fills userID with the inviting
         * user's mobile.
         */
        void getInviteUser(String commID, String userID, String relationID, String tenantName, String tenantMobile, int identity, String roomID);

        /**
         * Receives the name, mobile and identity that the presenter stored when the request was
         * submitted.
         */
        void toInviteActivity(String tenantName, String tenantMobile, int identity);

        void toHouseFaceActivity();
    }

    interface RequestUserPresenter {

        void init();

        void setIdentity(int identity);

        void submitUser(String tenantName, String tenantMobile);

        /**
         * Called with the string form of the success value.
         */
        void openInvite(String str);

        void openHouseFace();
    }

    /**
     * Empty marker type, implemented by RequestUserModule.
     */
    interface RequestUserMarker {}
}
