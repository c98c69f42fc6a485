/*
 * Declares the view and presenter for a visit sign-in form. The view sets up the screen, fills
 * fields, fetches questions and relation options, opens the relation, signature and picture
 * screens, and saves. The presenter checks the task, supplies defaults, formats relations, fills
 * in the registration and submits.
 */
package app.visit;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.visit.NexusBean;
import thwy.cust.android.bean.visit.RegisterBean;

public interface SignContract {

    interface View2 {
        void initTitleBar();
        void initRecycleView();
        void initListener();
        void initUI(boolean registered);
        void setDefaultData(String interviewedObject, String interviewedMobile);
        void setTvNexusText(String text);
        void setTvTitleText(String text);
        void setTvUserObjectText(String text);
        void setTvPhoneText(String text);
        void setTvScoreText(String text);
        void setTvSignUserText(String text);
        void setLlSignUserPreviewVisible(int visibility);
        void setIvSignUserPath(String path);
        void setList(List<RegisterBean.QuestionsBean> list, boolean registered);
        void getQuestions(String taskId, String roomId, String communityId);
        void getNexus(String communityId);
        void showMsg(String msg);
        void showNexusDialog(List<NexusBean> nexus, List<NexusBean> selectedNexus);
        void toSignUser(String queryParam, String communityId);
        /**
         * answers is a JSON array string of IID and Result pairs, and signPath may be empty when
         * no signature was taken.
         */
        void toSave(String detailId, String object, String relation, String phone, String communityId, String answers, String signPath);
        void toPictureView(String signPath);
        /**
         * The presenter passes exit through this rather than calling it directly.
         */
        void post(Runnable runnable);
        void exit();
    }

    interface Presenter {
        void handleIntent(Intent intent);
        void loadDefaults();
        void showNexusDialog2();
        void handleNexusList(List<NexusBean> list);
        void formatNexus(List<NexusBean> list);
        void showRegister(RegisterBean data);
        void submitVisit(String object, String relation, String phone, List<RegisterBean.QuestionsBean> questions);
        void signUser();
        void showSignature(String path);
        void viewSignature();
        void showScore(double total);
    }
}
