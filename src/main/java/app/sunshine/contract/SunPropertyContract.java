/*
 * Declares the view for a list screen keyed by community and type, with setup, fetch, list and
 * empty-state hooks, and the presenter that reads the intent, reloads and shows results.
 */
package app.sunshine.contract;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Index.SunPropertyDetailBean;
import thwy.cust.android.ui.Base.BaseView;

public interface SunPropertyContract {
    interface View2 extends BaseView {
        void initActionBar(String type);
        void initRecycleView();
        void initListener();
        void initReFresh();
        void getSunPropertyList(String communityID, String type);
        void setNoContentViewVisible(int visibility);
        void setList(List<SunPropertyDetailBean> list);
        void exit();
    }

    interface Presenter {
        void handleIntent(Intent intent);
        void reload();
        void showList(List<SunPropertyDetailBean> list);
    }
}
