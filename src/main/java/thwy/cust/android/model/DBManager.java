/*
 * Opens the app's database file once per process and hands out greenDAO sessions on it. Every
 * session shares the single DaoMaster made in the constructor.
 */
package thwy.cust.android.model;

import android.content.Context;

import thwy.cust.android.greendao.DaoMaster;
import thwy.cust.android.greendao.DaoSession;

/**
 * 数据库管理: opens the app's database once and hands out sessions on it.
 */
public class DBManager {

    private static final String DB_NAME = "thwy_cust.db";

    private static volatile DBManager instance;

    private final DaoMaster daoMaster;

    private DBManager(Context context) {
        // DevOpenHelper: a schema version change drops and recreates the tables.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // getWritableDb opens the database on the calling thread, creating or upgrading it as
        // needed, so the first getInstance call does disk work.
        daoMaster = new DaoMaster(helper.getWritableDb());
    }

    /**
     * The one manager of the process. Built on the application context of the first caller.
     */
    public static DBManager getInstance(Context context) {
        // The volatile field lets later calls skip the lock. The second check inside the lock
        // stops two threads that both saw null from building two managers.
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A new session, with its own cache of loaded entities.
     */
    public DaoSession newSession() {
        return daoMaster.newSession();
    }
}
