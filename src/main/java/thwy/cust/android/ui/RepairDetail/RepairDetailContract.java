/*
 * Splits the repair work-order detail screen into a passive view and a presenter that decides
 * every shown value. Control starts at loadFromIntent. The view makes the network calls
 * (incidentDetail, submit, closeIncident), and their answers come back through the presenter's
 * on-methods, which then drive the view's setters and progress marks. The view never chooses a
 * text, colour, image or visibility itself; it only applies what it is given.
 */
package thwy.cust.android.ui.RepairDetail;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Repair.ScheduleBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract between the work-order detail screen (RepairDetailActivity) and RepairDetailPresenter.
 * Colour and image arguments are resource ids; visibility arguments are View constants.
 */
public interface RepairDetailContract {

    /**
     * Owns the widgets and the requests; the init methods prepare widgets, and the remaining
     * setters only apply values the presenter passes in.
     */
    interface RepairDetailContractView extends BaseView {
        void initTitleBar();

        void initListener();

        void initRecycleview();

        void initRatingbar();

        /**
         * Requests the order's detail (IncidentAcceptManager_th/GetIncidentDetail); the answer goes
         * to RepairDetailContractPresenter.onDetailLoaded.
         */
        void incidentDetail(String communityId, String custId, String incidentId);

        void llScoreVisible(int visible);

        void tvSettingVisible(int visible);

        void tvSettingText(String text);

        void edAppraiseVisible(int visible);

        void edAppraiseEnable(boolean enable);

        void setEdAppraiseText(String text);

        void setTvUserNameText(String text);

        void setCivhead(String url);

        void setCivheadErro(int resId);

        /** true locks the rating bar (the order is rated already). */
        void rbisIndicator(boolean isIndicator);

        /**
         * Star count for the rating bar; after rbisIndicator(true) the user cannot change it.
         */
        void rbStart(float rating);

        void setTvTaskCodeText(String text);

        void setTvState(String text);

        void setTvStateTime(String text);

        void setTvContentText(String text);

        void setImageList(String[] images);

        void seTvSideText(String text);

        /** The progress marks: accepted, assigned, handled, completed and assessed. */
        void initAcceptImage(int resId);

        void initAcceptColor(int colorId);

        void initAssignImage(int resId);

        void initAssignColor(int colorId);

        void initHandleImage(int resId);

        void initHandleColor(int colorId);

        void initCompleteImage(int resId);

        void initCompleteColor(int colorId);

        void initAssessImage(int resId);

        void initAssessColor(int colorId);

        /** The app's name, for orders made in this app. */
        String getAppName();

        /** The progress steps, newest first. */
        void setList(List<ScheduleBean> list);

        /** Asks whether to cancel the order; yes goes to closeIncident. */
        void showCancleDialog();

        /**
         * Sends the rating (PMSAppIncidentAcceptManage/IncidentEvaluate); success goes to
         * onSubmitSuccess.
         */
        void submit(String communityId, String incidentId, String quality, String content);

        /** Cancels the order (IncidentAcceptManager_th/IncidentCancel). */
        void closeIncident(String communityId, String incidentId);

        void showPhoneDialog(String[] phones);

        void hintDialog(String msg);

        void callPhone(String phone);

        void exit();
    }

    /**
     * Its later methods carry no order id, so they depend on what loadFromIntent and
     * onDetailLoaded kept.
     */
    interface RepairDetailContractPresenter {
        /**
         * Reads the "incidentId" extra and asks for the order's detail. Must come first.
         */
        void loadFromIntent(Intent intent);

        /** The "data" of the detail answer: a JSON array holding one RepairDetailBean. */
        void onDetailLoaded(String result);

        /**
         * The action button: with the text "取消报事" it asks to cancel; otherwise it rates the
         * order with num stars and the written content.
         */
        void submitAppraisal(float num, String appraise, String content);

        /**
         * Receives the answer of the view's submit once the rating was accepted.
         */
        void onSubmitSuccess(String result);

        /** A step has several phones: let the user choose one. */
        void onShowPhones(String[] phones);

        void onHint(String msg);

        void onCallPhone(String phone);

        /**
         * Unlike the view's closeIncident of the same name it takes no ids, so it relies on the
         * ids kept from earlier calls.
         */
        void closeIncident();
    }
}
