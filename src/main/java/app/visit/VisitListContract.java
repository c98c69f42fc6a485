/*
 * Declares the view and presenter for the visit list: the presenter checks login and community,
 * sets up the screen, requests visits by user and community, toggles the empty view and opens a
 * chosen visit.
 */
package app.visit;

import java.util.List;

import thwy.cust.android.bean.visit.VisitBean;

public interface VisitListContract {

    interface View2 {
        void initActionBar();
        void initRecycleView();
        void initFresh();
        void getVisitList(String userId, String communityId);
        void setNoContentVisible(int visibility);
        void setList(List<VisitBean> visits);
        void toVisitDetailActivity(VisitBean bean);
        void showMsg(String msg);
        void post(Runnable runnable);
        void exit();
    }

    interface Presenter {
        void loadVisits();
        void refresh();
        void showVisits(List<VisitBean> visits);
        void openVisit(VisitBean bean);
    }
}
