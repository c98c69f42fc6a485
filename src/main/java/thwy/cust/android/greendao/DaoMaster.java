/*
 * Builds the greenDAO schema for six entity tables and opens sessions over it. createAllTables and
 * dropAllTables run each DAO's static table statement in a fixed order. The constructor registers
 * the same six DAO classes, so the base class fills a config map that newSession passes on to
 * DaoSession. OpenHelper creates every table when a new database file is made at SCHEMA_VERSION.
 * DevOpenHelper handles a version change by dropping and recreating all tables, which discards
 * stored rows. newDevSession chains helper, master and session into one call.
 */
package thwy.cust.android.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the helpers; when the version stored in the database file
     * differs from this value, the helper's onUpgrade runs, which under DevOpenHelper wipes all
     * six tables.
     */
    public static final int SCHEMA_VERSION = 6;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statements tolerate tables that already exist; onCreate
        // passes false because it only runs for a freshly created file.
        HousesBeanDao.createTable(db, ifNotExists);
        FirstInstallBeanDao.createTable(db, ifNotExists);
        NotifyBeanDao.createTable(db, ifNotExists);
        CommunityBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true, as onUpgrade does, keeps the drop from failing when a table is
        // absent from an older schema.
        HousesBeanDao.dropTable(db, ifExists);
        FirstInstallBeanDao.dropTable(db, ifExists);
        NotifyBeanDao.dropTable(db, ifExists);
        CommunityBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static thwy.cust.android.greendao.DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade before the master
        // wraps it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database adapter so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession looks up must be registered here, because DaoSession reads
        // each config from daoConfigMap by DAO class and fails on a missing entry.
        registerDaoClass(HousesBeanDao.class);
        registerDaoClass(FirstInstallBeanDao.class);
        registerDaoClass(NotifyBeanDao.class);
        registerDaoClass(CommunityBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(UserBeanDao.class);
    }

    @Override
    public thwy.cust.android.greendao.DaoSession newSession() {
        // Session scope caches loaded entities by key for the life of the session, so repeated
        // loads of one row return the same object.
        return new thwy.cust.android.greendao.DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public thwy.cust.android.greendao.DaoSession newSession(IdentityScopeType type) {
        return new thwy.cust.android.greendao.DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreation goes through OpenHelper.onCreate, so any table added to createAllTables
            // is also rebuilt after an upgrade.
            onCreate(db);
        }
    }

}
