/*
 * Declares the view and callback interfaces that DesignFragment and DesignPresenter implement,
 * plus DesignRouter, which has no members and is implemented by DesignModule.
 */
package app.ui.design;

import java.util.List;

import thwy.cust.android.bean.High.HighBean;
import thwy.cust.android.ui.Base.BaseView;

public interface DesignContract {
    interface DesignView extends BaseView {
        void showProgress();
        void showCommunityId(String communityId);
        void showHighs(List<HighBean> highs);
        void openHighDetail(HighBean highBean);

    }

    interface DesignRouter {
    }

    interface DesignCallback {
        void onStart();
        void onHighSelected(String json);
        void onRefresh();
        void onHighClicked(HighBean highBean);
    }
}
