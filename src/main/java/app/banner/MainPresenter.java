/*
 * Presenter for the main tabbed screen, driving a view interface with data read from UserModel.
 * onStart builds the pager, selects the first tab, attaches listeners and checks for updates.
 * onTabSelected highlights one navigation tab's icon and text colour and then switches the shown
 * page. initData and loadKeyDoor require a stored user and otherwise clear user data and route to
 * login, while onAttach checks user, community and house before asking for Bluetooth door access.
 * setupTags turns stored notification switches into push tags, and onResultReceived clears stored
 * houses when the returned list is empty.
 */
package app.banner;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.contract.HomeContract;
import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.NotifyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.service.BluetoothControl;
import thwy.cust.android.utils.StringUtils;

public class MainPresenter implements HomeContract.HomeCallback {

    private HomeContract.HomeView view;
    private UserModel model;
    private BluetoothControl messageService;
    private List<BluetoothControl.DoorCallback> receivers;

    public MainPresenter(HomeContract.HomeView view) {
        this.view = view;
        model = new UserModel();
    }

    @Override
    public void onStart() {
        view.initViewPager();
        // The first tab is selected before listeners attach, so its icon, colour and status bar
        // are set as soon as the screen starts.
        onTabSelected(0);
        view.initListener();
        view.checkUpdate();
    }

    @Override
    public void setupTags() {
        UserBean userBean = model.loadUserBean();
        NotifyBean notifyBean = model.loadNotifyBean();

        // Tags are set only when both a user and notification settings are stored, and only for
        // the kinds of message the settings leave switched on.
        if (userBean == null || notifyBean == null) return;

        // An empty set is still passed to the view when every switch is off; the five tag strings
        // differ, so each switch adds at most one tag.
        Set<String> tagSet = new HashSet<>();
        if (notifyBean.getNews()) tagSet.add("BBS_REPLY");
        if (notifyBean.getNotify()) tagSet.add("COMMUNITY_ACTIVITY");
        if (notifyBean.getHouse()) tagSet.add("NEW_ROOM_RELATION");
        if (notifyBean.getCaller()) tagSet.add("NEW_VISITOR");
        if (notifyBean.getCommunity()) tagSet.add("NEWS_COMMUNITY");

        view.setTags(tagSet);
    }

    @Override
    public void loadKeyDoor() {
        UserBean userBean = model.loadUserBean();
        // A missing user clears all stored user data and goes to login; with a user but no
        // community the door key load is skipped without any message.
        if (userBean == null) {
            model.deleteAllUser();
            view.showMsg("请先登录");
            view.toLoginActivity();
            return;
        }
        CommunityBean community = model.loadCommunity();
        if (community != null) {
            view.getLoadKeyDoor(community.getId(), userBean.getId());
        }
    }

    @Override
    public void onTabSelected(int tabId) {
        // Every case except tab 1 on some builds highlights exactly one tab, setting the pressed
        // icon and colour on it and the normal ones on the other three.
        switch (tabId) {
            case 0:
                view.setTvIndexDrawable(R.mipmap.main_index_pressed);
                view.setTvCommunityDrawable(R.mipmap.main_community_nomal);
                view.setTvDesignDrawable(R.mipmap.main_design_nomal);
                view.setTvUserDrawable(R.mipmap.main_user_nomal);

                view.setStatusBarLightMode(true);
                view.setTvIndexColor(R.color.black_main_navigation_pressed);
                view.setTvCommunityColor(R.color.black_main_navigation_nomal);
                view.setTvDesignColor(R.color.black_main_navigation_nomal);
                view.setTvUserColor(R.color.black_main_navigation_nomal);
                break;
            case 1:
                // Builds whose VERSION_TYPE resource starts with this prefix highlight the user
                // tab for index 1 instead of the design tab, so tab 1 then looks like tab 3.
                if (App.getApplication()
                        .getString(R.string.VERSION_TYPE).startsWith("nuode")) {
                    view.setTvIndexDrawable(R.mipmap.main_index_nomal);
                    view.setTvCommunityDrawable(R.mipmap.main_community_nomal);
                    view.setTvDesignDrawable(R.mipmap.main_design_nomal);
                    view.setTvUserDrawable(R.mipmap.main_user_pressed);
                    view.setStatusBarLightMode(true);

                    view.setTvIndexColor(R.color.black_main_navigation_nomal);
                    view.setTvCommunityColor(R.color.black_main_navigation_nomal);
                    view.setTvDesignColor(R.color.black_main_navigation_nomal);
                    view.setTvUserColor(R.color.black_main_navigation_pressed);
                    break;
                }
                view.setTvIndexDrawable(R.mipmap.main_index_nomal);
                view.setTvDesignDrawable(R.mipmap.main_design_pressed);
                view.setTvCommunityDrawable(R.mipmap.main_community_nomal);
                view.setTvUserDrawable(R.mipmap.main_user_nomal);

                view.setStatusBarLightMode(true);
                view.setTvIndexColor(R.color.black_main_navigation_nomal);
                view.setTvDesignColor(R.color.black_main_navigation_pressed);
                view.setTvCommunityColor(R.color.black_main_navigation_nomal);
                view.setTvUserColor(R.color.black_main_navigation_nomal);
                break;
            case 2:
                view.setTvIndexDrawable(R.mipmap.main_index_nomal);
                view.setTvDesignDrawable(R.mipmap.main_design_nomal);
                view.setTvCommunityDrawable(R.mipmap.main_community_pressed);
                view.setTvUserDrawable(R.mipmap.main_user_nomal);

                view.setStatusBarLightMode(true);
                view.setTvIndexColor(R.color.black_main_navigation_nomal);
                view.setTvDesignColor(R.color.black_main_navigation_nomal);
                view.setTvCommunityColor(R.color.black_main_navigation_pressed);
                view.setTvUserColor(R.color.black_main_navigation_nomal);
                break;
            case 3:
                view.setTvIndexDrawable(R.mipmap.main_index_nomal);
                view.setTvCommunityDrawable(R.mipmap.main_community_nomal);
                view.setTvDesignDrawable(R.mipmap.main_design_nomal);
                view.setTvUserDrawable(R.mipmap.main_user_pressed);

                view.setStatusBarLightMode(true);
                view.setTvIndexColor(R.color.black_main_navigation_nomal);
                view.setTvCommunityColor(R.color.black_main_navigation_nomal);
                view.setTvDesignColor(R.color.black_main_navigation_nomal);
                view.setTvUserColor(R.color.black_main_navigation_pressed);
                break;
        }
        // Runs for every tabId, including values outside 0 to 3, which change no icons or colours.
        view.switchView(tabId);
    }

    @Override
    public void initData() {
        UserBean userBean = model.loadUserBean();
        if (userBean == null) {
            model.deleteAllUser();
            view.showMsg("请先登录");
            view.toLoginActivity();
            return;
        }
        CommunityBean community = model.loadCommunity();
        if (community != null) {
            // Houses are requested only when a community is stored, but the push check below runs
            // for any logged-in user.
            view.initHouse(community.getId(), userBean.getId(), userBean.getMobile());
        }
        view.checkJPush(userBean.getMobile());
    }

    @Override
    public void onAttach(Activity activity) {
        // Checks run in the order user, community, house, each stopping with its own message; door
        // access goes ahead only when the community's ModuleRights is exactly "是", otherwise a
        // not-enabled message is shown.
        UserBean userBean = model.loadUserBean();
        CommunityBean community = model.loadCommunity();
        if (userBean == null) {
            view.showMsg("登录失效请从新登录");
            return;
        }
        if (community == null) {
            view.showMsg("请选择小区");
            return;
        }
        if (model.loadHousesBean() == null) {
            view.showMsg("请选择房屋");
            return;
        }

        Log.e("小区信息", community.toString());
        if (!StringUtils.isEmpty(community.getModuleRights()) &&
                "是".equals(community.getModuleRights())) {
            view.isOpenBlue();
        } else {
            view.showMsg("该小区未开通门禁功能！");
        }
    }

    @Override
    public void onResultReceived(Object data) {
        // Stored houses are removed only when the list is null or empty; a non-empty result leaves
        // them unchanged. data must not be null, since toString is called on it.
        List<HousesBean> houses = new Gson().fromJson(data.toString(), new TypeToken<List<HousesBean>>() {
        }.getType());
        if (houses == null || houses.size() == 0) {
            model.deleteAllHousesBean();
        }
    }
}
