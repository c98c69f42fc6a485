/*
 * Stores and reads the app's locally kept user data through greenDAO: the user, community, house,
 * latest notification, search history and a first-install flag. Most entities are kept as at most
 * one row by deleting before inserting. Search history instead keeps one row per distinct key.
 * deleteAllUser clears the user, houses, community and notification tables together, and
 * saveUserBean calls it first, so saving a user also drops the earlier house, community and
 * notification rows. Each DAO field comes from its own newSession() call on the app's database
 * manager.
 */
package thwy.cust.android.model.User;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.app.App;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Main.FirstInstallBean;
import thwy.cust.android.bean.NotifyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.SearchHistoryBean;
import thwy.cust.android.greendao.CommunityBeanDao;
import thwy.cust.android.greendao.FirstInstallBeanDao;
import thwy.cust.android.greendao.HousesBeanDao;
import thwy.cust.android.greendao.NotifyBeanDao;
import thwy.cust.android.greendao.SearchHistoryBeanDao;
import thwy.cust.android.greendao.UserBeanDao;
import thwy.cust.android.utils.StringUtils;

public class UserModel {
    /**
     * These fields initialise when Dagger builds the class through the injected constructor, so
     * App.getDBManager() must already be set up before the first UserModel is created.
     */
    private final UserBeanDao mUserBeanDao = App.getDBManager().newSession().getUserBeanDao();

    // 保存所属小区列表
    private final CommunityBeanDao mCommunityBeanDao = App.getDBManager().newSession().getCommunityBeanDao();

    // 常用房屋信息
    private final HousesBeanDao mHousesBeanDao = App.getDBManager().newSession().getHousesBeanDao();

    //未读推送消息
    private final NotifyBeanDao mNotifyBeanDao = App.getDBManager().newSession().getNotifyBeanDao();

    // 搜索历史
    private final SearchHistoryBeanDao mSearchHistoryBeanDao = App.getDBManager().newSession().getSearchHistoryBeanDao();

    // 引导页
    private final FirstInstallBeanDao mFirstInstallBeanDao = App.getDBManager().newSession().getFirstInstallBeanDao();

    @Inject
    public UserModel() {
    }


    /**
     * 加载用户
     */
    @Nullable
    public UserBean loadUserBean() {
        // 从本地数据库加载用户信息
        return mUserBeanDao.loadByRowId(0);
    }

    /**
     * 保存用户信息
     */
    public boolean saveUserBean(@NonNull UserBean bean) {
        // 先删除后插入
        this.deleteAllUser();

        // greenDAO's insert returns the row id of the new row; the result is true when that id is
        // greater than -1.
        return mUserBeanDao.insert(bean) > -1;
    }

    /**
     * 保存用户信息
     */
    public void updateUserBean(@NonNull UserBean bean) {
        // update matches the stored row by the bean's key, so the bean must already have been
        // saved or loaded; unlike saveUserBean, it leaves the related tables untouched.
        mUserBeanDao.update(bean);
    }

    /**
     * 清除用户信息
     */
    public void deleteAllUser() {
        // Search history and the first-install flag are not in this list, so they survive clearing
        // the user.
        mUserBeanDao.deleteAll();
        mHousesBeanDao.deleteAll();
        mCommunityBeanDao.deleteAll();
        mNotifyBeanDao.deleteAll();
    }

    /**
     * Returns the first error message that applies, checking the user name before the password, or
     * null when both are non-empty; for example, ("a", "") yields the password message.
     */
    public String validation(String userName, String pwd) {

        if (userName == null || "".equals(userName)) {
            return "用户名不能为空";
        }
        if (pwd == null || "".equals(pwd)) {
            return "密码不能为空";
        }
        return null;
    }

    /**
     * 小区列表保存
     */
    public boolean saveCommunityBean(CommunityBean bean) {
        // 先删除后插入
        this.deleteAllCommunity();

        return mCommunityBeanDao.insert(bean) > -1;
    }


    /**
     * 加载小区列表
     */
    @Nullable
    public CommunityBean loadCommunity() {
        return mCommunityBeanDao.loadByRowId(0);
    }

    /**
     * 清除小区信息
     */
    public void deleteAllCommunity() {
        mCommunityBeanDao.deleteAll();
    }


    /**
     * 保存房屋信息
     */
    public boolean saveHousesBean(HousesBean bean) {
        // 先删除后插入
        this.deleteAllHousesBean();

        return mHousesBeanDao.insert(bean) > -1;
    }

    /**
     * 加载房屋信息
     */
    @Nullable
    public HousesBean loadHousesBean() {
        return mHousesBeanDao.loadByRowId(0);
    }

    /**
     * 清除房屋信息
     */
    public void deleteAllHousesBean() {
        mHousesBeanDao.deleteAll();
    }

    /**
     * 保存新的未读通知信息
     */
    public void saveNotifyBean(NotifyBean bean) {
        // 先删除后插入
        this.deleteNotifyBean();

        mNotifyBeanDao.insert(bean);
    }

    /**
     * 获取未读推送消息
     */
    @Nullable
    public NotifyBean loadNotifyBean() {
        // Takes the first of all stored rows; saveNotifyBean deletes before inserting, so in
        // normal use the list holds zero or one entry.
        List<NotifyBean> list = mNotifyBeanDao.loadAll();

        NotifyBean bean = null;
        if (list != null && list.size() > 0) {
            bean = list.get(0);
        }
        return bean;
    }

    /**
     * 清除未读推送消息
     */
    public void deleteNotifyBean() {
        mNotifyBeanDao.deleteAll();
    }

    public void saveSearchHistory(String s) {
        // Keys that are already present are skipped, so the history holds one row per distinct
        // string.
        if (getSearchHistory(s) == null) {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setKey(s);
            mSearchHistoryBeanDao.insertOrReplace(bean);
        }

    }

    public void delSearchHistory() {
        mSearchHistoryBeanDao.deleteAll();
    }

    public SearchHistoryBean getSearchHistory(String s) {
        // greenDAO's unique() returns null when no row matches and throws when more than one does;
        // the check in saveSearchHistory keeps matches to one.
        return mSearchHistoryBeanDao.queryBuilder().where(SearchHistoryBeanDao.Properties.key.eq(s)).unique();
    }

    public List<SearchHistoryBean> loadSearchHistory() {
        return mSearchHistoryBeanDao.loadAll();
    }

    @Nullable
    public FirstInstallBean loadFirstInstallBean() {
        List<FirstInstallBean> list = new ArrayList<>();
        list = mFirstInstallBeanDao.loadAll();

        Log.e("sssss", "获取" + list.size());
        // Returns the first row when StringUtils.isEmpty reports the list as non-empty, and null
        // otherwise.
        return !StringUtils.isEmpty(list) ? list.get(0) : null;
    }

    public void saveFirstInstallBean(@NonNull FirstInstallBean bean) {
        Log.e("sssss", "插入" + bean.getIsFirst());
        // Deleting first keeps a single flag row even when the new bean's key differs from the
        // stored one, which insertOrReplace alone would not ensure.
        mFirstInstallBeanDao.deleteAll();
        mFirstInstallBeanDao.insertOrReplace(bean);
    }

    public void deleteFirstInstallBean() {
        mFirstInstallBeanDao.deleteAll();
    }

}
