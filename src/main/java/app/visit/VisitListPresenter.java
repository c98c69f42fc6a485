/*
 * Shows the current user's visits for the selected community. loadVisits reads both from storage,
 * exits if either is missing and sets up the screen. refresh requests the list, showVisits
 * displays the reply with an empty-state toggle, and openVisit hands a row to the detail screen.
 */
package app.visit;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.visit.VisitBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class VisitListPresenter implements VisitListContract.Presenter {
    private VisitListContract.View2 view;
    private UserModel userModel;
    private UserBean user;
    private CommunityBean community;

    public VisitListPresenter(VisitListContract.View2 view) {
        this.view = view;
        this.userModel = new UserModel();
    }

    @Override
    public void loadVisits() {
        // User and community are cached here and reused by refresh.
        user = userModel.loadUserBean();
        community = userModel.loadCommunity();
        // Login is checked before community; each failure shows a message and posts exit instead
        // of setting up the screen.
        if (user == null) {
            view.showMsg("请先登录账号");
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            });
            return;
        }
        if (community == null) {
            view.showMsg("请先选择小区");
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            });
            return;
        }
        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
    }

    @Override
    public void refresh() {
        // Precondition: loadVisits has run and found both values, since both are dereferenced
        // here.
        view.getVisitList(user.getId(), community.getId());
    }

    @Override
    public void showVisits(List<VisitBean> visits) {
        if (StringUtils.isEmpty(visits)) {
            visits = new ArrayList<>();
        }
        // A null or empty reply becomes an empty list, which shows the no-content view.
        view.setNoContentVisible(visits.size() == 0 ? View.VISIBLE : View.GONE);
        view.setList(visits);
    }

    @Override
    public void openVisit(VisitBean bean) {
        view.toVisitDetailActivity(bean);
    }
}
