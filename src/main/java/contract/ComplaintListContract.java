/*
 * Defines the contract for the suggestion list screen, whose list comes in a single answer. The
 * presenter asks the view for the list. The view requests it and returns the raw "data" text to
 * onListResult, and the result is shown through setComplaintList. A tapped row or the title bar's
 * action leads to one of the two navigation calls.
 */
package contract;

import java.util.List;

import thwy.cust.android.bean.Opinion.OpinionBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract between the complaint (suggestion) list screen (ComplaintListActivity) and its
 * presenter. The whole list comes in one answer; there is no paging.
 */
public interface ComplaintListContract {

    interface ComplaintView extends BaseView {
        void initTitleBar();

        void initRecycleView();

        void initRefreshView();

        void initListener();

        /**
         * Requests the user's suggestions (UserProposal/GetProposalInfoList); the answer goes to
         * ComplaintListPresenter.onListResult.
         */
        void getComplaintList(String userId, String custId, String communityId);

        /**
         * Shows the whole list given, replacing the previous one.
         */
        void setComplaintList(List<OpinionBean> data);

        /** Opens the reply detail of one suggestion. */
        void toRepairDetailActivity(OpinionBean data);

        /** Opens the form for a new suggestion. */
        void toRepairActivity();

        void exit();
    }

    interface ComplaintListPresenter {
        /**
         * Sets the screen up; it takes no intent, as this screen reads no launch extras.
         */
        void init();

        /** Loads the list again. */
        void refresh();

        /** The title bar's action: write a new suggestion. */
        void onSettingClick();

        /**
         * The "data" of the list answer (a JSON array of OpinionBean); tag is the callback's tag.
         */
        void onListResult(String result, int tag);

        /**
         * A tapped suggestion, passed on so its reply detail can open.
         */
        void onItemClick(OpinionBean data);
    }
}
