/*
 * Defines how the 求租/求购 form screen and its presenter talk to each other. The screen passes its
 * launch intent, each picker result and, on submit, the typed fields and the button label to
 * Presenter. The presenter calls back into View2 to set up the action bar, fill in and lock
 * fields, and send the request. submitContent and updateContent take the same form fields in the
 * same order. Only their first argument differs: the int type for a new request, the request's id
 * for an edit.
 */
package app.lease;

import android.content.Intent;

import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * 求租/求购 form: a new request, or an existing one of the user's opened to edit or only to look
 * at. The presenter validates the form and hands it to submitContent (new) or updateContent
 * (edit, with the request's id first).
 */
public interface LeaseEditContract {

    /**
     * Called by the screen: first with the launch intent, then with each picker's choice, and last
     * with the form's texts when submit is pressed.
     */
    interface Presenter {
        /**
         * Reads the launch extras (LeaseQiuZuSendActivity.My_Lease_Type, My_QiuZu_Bean,
         * "IS_MY_LEASE", "IS_AUDIT") and sets the screen up.
         */
        void loadIntentData(Intent intent);

        /**
         * The community picked in its picker, passed as the whole bean.
         */
        void setCommunity(CommunityBean community);

        /** The picked 户型 parts, e.g. "3室", "2厅", "1卫". */
        void setRoomCounts(String bedRooms, String livingRooms, String bathRooms);

        /** The picked elevator choice ("有电梯" / "无电梯") in the first part. */
        void setElevator(String elevator, String unused1, String unused2);

        /**
         * Checks the form and sends it. submitText is the submit button's label; one containing
         * "修改" updates the opened request.
         */
        void submit(String title, String minArea, String maxArea, String minPrice, String maxPrice,
                    String orientation, String renovation, String contactName, String contactPhone,
                    String description, String submitText);
    }

    /**
     * The screen side, called by the presenter to set up and fill in the form and to send it.
     */
    interface View2 extends BaseView {
        /**
         * Wires the screen's click handlers to the presenter.
         */
        void initListener();

        /** type 0 is 求租 (rent), any other 求购 (buy). */
        void initActionBar(int type);

        /**
         * editable: an existing request is shown (bean filled in); readOnly: it may only be looked
         * at.
         */
        void setEnableText(boolean editable, boolean readOnly, QualityRoomsBean bean);

        /**
         * Shows the picked community's name.
         */
        void setTvCommunityText(String communityName);

        /**
         * A new request, in CustServiceApi.addBuyAndRentalInfo's order: type (0 rent, 1 buy), then
         * the texts, then hasElevator (1 or 0).
         */
        void submitContent(int type, String title, String userId, String communityId, String livingRooms,
                           String bedRooms, String bathRooms, String kitchenRooms, String orientation,
                           String minArea, String maxArea, String minPrice, String maxPrice,
                           String contactName, String contactPhone, String description,
                           String renovation, int hasElevator);

        /** An edited request, in CustServiceApi.updateBuyAndRentalInfo's order. */
        void updateContent(String id, String title, String userId, String communityId, String livingRooms,
                           String bedRooms, String bathRooms, String kitchenRooms, String orientation,
                           String minArea, String maxArea, String minPrice, String maxPrice,
                           String contactName, String contactPhone, String description,
                           String renovation, int hasElevator);

        /**
         * Closes the screen.
         */
        void exit();
    }
}
