/*
 * Presenter for notification settings. start loads the stored community and the saved NotifyBean,
 * wires the switches, restores their states, and shows the tag button only when logged in. Switch
 * changes collect in updatedNotify, which saveSettings writes back as a whole.
 */
package thwy.cust.android.ui.Notify;

import android.view.View;

import javax.inject.Inject;

import thwy.cust.android.app.App;
import thwy.cust.android.bean.NotifyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class NotifyPresenter implements NotifyContract.Presenter {
    private NotifyContract.View2 view;
    private UserModel userModel;

    private NotifyBean loadedNotify;
    /**
     * Starts as a new NotifyBean, so any field that onCheckChanged never sets is saved with that
     * bean's initial value.
     */
    private NotifyBean updatedNotify;

    private CommunityBean communityBean;
    private String communityId;

    @Inject
    public NotifyPresenter(NotifyContract.View2 view, UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
        // Stays empty unless a stored community exists when start runs.
        communityId = "";
        updatedNotify = new NotifyBean();
    }

    @Override
    public void start() {
        view.initTitleBar();
        communityBean = userModel.loadCommunity();
        loadedNotify = userModel.loadNotifyBean();
        loadNotifyState();

    }

    private void loadNotifyState() {
        if (communityBean != null){
            communityId = communityBean.getCommID();
        }
        // Listeners are wired before the states are restored, so a restored state that changes a
        // switch reaches onCheckChanged and lands in updatedNotify.
        view.initListener(communityId);
        // With no saved bean, the switches keep their layout defaults.
        if(loadedNotify != null){
            view.setNewsCheckd(loadedNotify.getNews());
            view.setNotifyCheckd(loadedNotify.getNotify());
            view.setManagerCheckd(loadedNotify.getManager());
            view.setHouseCheckd(loadedNotify.getHouse());
            view.setCallerCheckd(loadedNotify.getCaller());
        }

        if(StringUtils.isLogin(App.getApplication())){
            view.setTvRightVisible(View.VISIBLE);
        }else{
            view.setTvRightVisible(View.GONE);
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked, int type) {
        // Type codes not listed here, such as 3, are ignored.
        switch (type){
            case 1:
                updatedNotify.setNews(isChecked);
                break;
            case 2:
                updatedNotify.setNotify(isChecked);
                break;
            case 0:
                updatedNotify.setManager(isChecked);
                break;
            case 4:
                updatedNotify.setHouse(isChecked);
                break;
            case 5:
                updatedNotify.setCaller(isChecked);
                break;
            case 6:
                updatedNotify.setCommunity(isChecked);
                break;

        }
    }



    @Override
    public void saveSettings() {
        // Called from both exit paths of the activity.
        userModel.saveNotifyBean(updatedNotify);
    }

    @Override
    public void showTags() {
        view.showJPushTang();
    }
}
