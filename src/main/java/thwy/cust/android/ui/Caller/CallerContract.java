/*
 * Groups the MVP interfaces for the caller screen. CallerActivity implements View2 and
 * CallerPresenter implements Presenter, and each calls the other. ModuleContract declares nothing
 * and serves only as the type CallerModule implements.
 */
package thwy.cust.android.ui.Caller;

import java.util.List;

import thwy.cust.android.bean.Caller.CallerBean;
import thwy.cust.android.ui.Base.BaseView;

public interface CallerContract {
    interface ModuleContract{

    }

    interface View2 extends BaseView{
        void initTitleBar();

        void initRecycleView();

        void initListener();

        void toRequestUserActivity();

        void setTvStateText(String text);

        /**
         * The view, not the presenter, performs the network call. It reports back through
         * Presenter.onRecordsReceived.
         */
        void loadVisitorRecord(String userid, String communtyid, String roomid);

        void setVisitorRecordList(List<CallerBean> callerBeans);

        void toInviteActivity(CallerBean bean);

        void exit();
    }

    interface Presenter{

        void start();

        void onRequestUser();

        void loadRecords();

        void onRecordsReceived(String json);


        void handleItemClick(CallerBean bean);
    }
}
