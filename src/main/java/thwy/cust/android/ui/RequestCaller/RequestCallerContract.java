/*
 * Defines the contract between the visitor invitation screen and its presenter. The view exposes
 * UI updates, navigation and the network call. The presenter receives user actions and the
 * server's success reply.
 */
package thwy.cust.android.ui.RequestCaller;

import thwy.cust.android.bean.Caller.CallerBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * 访客邀请契约
 */

public interface RequestCallerContract {

    interface RequestCallerView extends BaseView {

        void initActionBar();

        void initListener();

        void toInviteActivity(CallerBean callerBean);

        void setTvVillageText(String str);

        /**
         * Both times are already formatted strings. visitorSex is 1 for sir and 0 for lady, as
         * kept by the presenter.
         */
        void createVisitor(String commID, String userID, String roomID, String visitorName, int visitorSex, String visitTime, String deadTime);

        void tvSirBackground(int src);

        void tvSirTextColor(int color);

        void tvLadyBackground(int src);

        void tvLadyTextColor(int color);
    }

    interface RequestCallerPresenter {

        void init();

        void setVisitorType(int visitorType);

        void submitVisitor(String name);

        /**
         * Receives the string form of createVisitor's success value.
         */
        void handleInviteResult(String str);
    }

    /**
     * Empty marker type, implemented by RequestCallerModule.
     */
    interface RequestCallerMarker {}
}
