/*
 * Holds one DAO for each of the six entities over a shared database, built from the master's
 * config map. The constructor clones each DaoConfig so that the identity scope set up for this
 * session is not shared with other sessions. It then builds each DAO from its clone and this
 * session, and registers each DAO under its entity class. clearAllIdentityScopes empties the
 * entity caches of all six configs, and the getters return the same DAO instances for the life of
 * the session.
 */
package thwy.cust.android.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Main.FirstInstallBean;
import thwy.cust.android.bean.NotifyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.SearchHistoryBean;
import thwy.cust.android.model.User.UserBean;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig housesBeanConfig;
    private final DaoConfig firstInstallBeanConfig;
    private final DaoConfig notifyBeanConfig;
    private final DaoConfig communityBeanConfig;
    private final DaoConfig searchHistoryBeanConfig;
    private final DaoConfig userBeanConfig;

    private final HousesBeanDao housesBeanDao;
    private final FirstInstallBeanDao firstInstallBeanDao;
    private final NotifyBeanDao notifyBeanDao;
    private final CommunityBeanDao communityBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning matters because calling initIdentityScope on the master's own config would let
        // every session share one cache; a DAO class missing from the map makes get return null
        // and this line throw.
        housesBeanConfig = daoConfigMap.get(HousesBeanDao.class).clone();
        housesBeanConfig.initIdentityScope(type);

        firstInstallBeanConfig = daoConfigMap.get(FirstInstallBeanDao.class).clone();
        firstInstallBeanConfig.initIdentityScope(type);

        notifyBeanConfig = daoConfigMap.get(NotifyBeanDao.class).clone();
        notifyBeanConfig.initIdentityScope(type);

        communityBeanConfig = daoConfigMap.get(CommunityBeanDao.class).clone();
        communityBeanConfig.initIdentityScope(type);

        searchHistoryBeanConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanConfig.initIdentityScope(type);

        userBeanConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanConfig.initIdentityScope(type);

        // Each DAO is built only after its config has its scope initialised, since the DAO takes
        // its identity scope from the config it is given.
        housesBeanDao = new HousesBeanDao(housesBeanConfig, this);
        firstInstallBeanDao = new FirstInstallBeanDao(firstInstallBeanConfig, this);
        notifyBeanDao = new NotifyBeanDao(notifyBeanConfig, this);
        communityBeanDao = new CommunityBeanDao(communityBeanConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanConfig, this);
        userBeanDao = new UserBeanDao(userBeanConfig, this);

        // Maps each entity class to its DAO, which the base session uses for generic insert, load
        // and delete calls that take only an entity or its class.
        registerDao(HousesBean.class, housesBeanDao);
        registerDao(FirstInstallBean.class, firstInstallBeanDao);
        registerDao(NotifyBean.class, notifyBeanDao);
        registerDao(CommunityBean.class, communityBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }

    /**
     * Entities cached before this call stop being returned from memory; later loads read their
     * rows from the database again.
     */
    public void clearAllIdentityScopes() {
        housesBeanConfig.clearIdentityScope();
        firstInstallBeanConfig.clearIdentityScope();
        notifyBeanConfig.clearIdentityScope();
        communityBeanConfig.clearIdentityScope();
        searchHistoryBeanConfig.clearIdentityScope();
        userBeanConfig.clearIdentityScope();
    }

    public HousesBeanDao getHousesBeanDao() {
        return housesBeanDao;
    }

    public FirstInstallBeanDao getFirstInstallBeanDao() {
        return firstInstallBeanDao;
    }

    public NotifyBeanDao getNotifyBeanDao() {
        return notifyBeanDao;
    }

    public CommunityBeanDao getCommunityBeanDao() {
        return communityBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
