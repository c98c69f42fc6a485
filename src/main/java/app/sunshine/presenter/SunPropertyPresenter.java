/*
 * Loads a list filtered by the current community and by a type passed in the intent. handleIntent
 * checks the type, sets up the screen and fetches, and reload fetches again with the same type.
 * showList feeds the results back with an empty-state toggle.
 */
package app.sunshine.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import thwy.cust.android.bean.Index.SunPropertyDetailBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.SunShineProperty.SunShinePropertyActivity;
import thwy.cust.android.utils.StringUtils;
import app.sunshine.contract.SunPropertyContract;

public class SunPropertyPresenter implements SunPropertyContract.Presenter {
    private SunPropertyContract.View2 view;
    private UserModel userModel;
    /**
     * Read once at construction, so a community chosen later is not seen until a new presenter is
     * made.
     */
    private CommunityBean community;
    private String type;

    public SunPropertyPresenter(SunPropertyContract.View2 view) {
        this.view = view;
        this.userModel = new UserModel();
        this.community = userModel.loadCommunity();
    }

    @Override
    public void handleIntent(Intent intent) {
        type = intent.getStringExtra(SunShinePropertyActivity.TYPE_NAME);
        // A missing type ends the screen before any view setup or fetch.
        if (StringUtils.isEmpty(type)) {
            view.showMsg("参数错误");
            view.exit();
            return;
        }
        view.initActionBar(type);
        view.initRecycleView();
        view.initListener();
        view.initReFresh();
        loadData();
    }

    @Override
    public void reload() {
        loadData();
    }

    private void loadData() {
        if (community != null) {
            view.getSunPropertyList(community.getId(), type);
        } else {
            view.showMsg("请先在首页选择小区");
        }
    }

    @Override
    public void showList(List<SunPropertyDetailBean> list) {
        if (StringUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // An empty or missing result shows the no-content view, and setList still receives a
        // non-null list.
        view.setNoContentViewVisible(StringUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
        view.setList(list);
    }
}
