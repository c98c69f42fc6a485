/*
 * Persists NotifyBean objects as rows of NOTIFY_BEAN: an auto-assigned _id plus six on/off flags
 * named news, notify, manager, house, caller and community. When bindValues fills a statement,
 * each flag becomes 1 or 0 in an INTEGER NOT NULL column. When readEntity reads the cursor, any
 * nonzero value becomes true again. A null dbId lets SQLite choose the row id on insert, and
 * updateKeyAfterInsert then writes it back so later updates and deletes address that row.
 */
package thwy.cust.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import thwy.cust.android.bean.NotifyBean;

/** 
 * DAO for table "NOTIFY_BEAN".
*/
public class NotifyBeanDao extends AbstractDao<NotifyBean, Long> {

    public static final String TABLENAME = "NOTIFY_BEAN";

    /**
     * Properties of entity NotifyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long key: null means not yet stored. Because _id is AUTOINCREMENT, SQLite hands
         * out increasing ids and does not reuse the ids of deleted rows.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property News = new Property(1, boolean.class, "news", false, "NEWS");
        public final static Property Notify = new Property(2, boolean.class, "notify", false, "NOTIFY");
        public final static Property Manager = new Property(3, boolean.class, "manager", false, "MANAGER");
        public final static Property House = new Property(4, boolean.class, "house", false, "HOUSE");
        public final static Property Caller = new Property(5, boolean.class, "caller", false, "CALLER");
        public final static Property Community = new Property(6, boolean.class, "community", false, "COMMUNITY");
    }


    public NotifyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NotifyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches Property ordinals 0 to 6, which readEntity uses as offsets from its
        // start column.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"NEWS\" INTEGER NOT NULL ," + // 1: news
                "\"NOTIFY\" INTEGER NOT NULL ," + // 2: notify
                "\"MANAGER\" INTEGER NOT NULL ," + // 3: manager
                "\"HOUSE\" INTEGER NOT NULL ," + // 4: house
                "\"CALLER\" INTEGER NOT NULL ," + // 5: caller
                "\"COMMUNITY\" INTEGER NOT NULL );"); // 6: community
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotifyBean entity) {
        // clearBindings keeps slot 1 NULL when dbId is null, instead of holding the id bound for a
        // previous entity on a reused statement; a NULL in an INTEGER PRIMARY KEY makes SQLite
        // assign a new id.
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Flags go to slots 2 through 7, one past their ordinals; for example, community, ordinal
        // 6, binds to slot 7, and true is written as 1L.
        stmt.bindLong(2, entity.getNews() ? 1L: 0L);
        stmt.bindLong(3, entity.getNotify() ? 1L: 0L);
        stmt.bindLong(4, entity.getManager() ? 1L: 0L);
        stmt.bindLong(5, entity.getHouse() ? 1L: 0L);
        stmt.bindLong(6, entity.getCaller() ? 1L: 0L);
        stmt.bindLong(7, entity.getCommunity() ? 1L: 0L);
    }

    /**
     * Binds the same values as the Database overload, for Android's SQLiteStatement; both
     * overloads must bind the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotifyBean entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getNews() ? 1L: 0L);
        stmt.bindLong(3, entity.getNotify() ? 1L: 0L);
        stmt.bindLong(4, entity.getManager() ? 1L: 0L);
        stmt.bindLong(5, entity.getHouse() ? 1L: 0L);
        stmt.bindLong(6, entity.getCaller() ? 1L: 0L);
        stmt.bindLong(7, entity.getCommunity() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, so callers can tell a missing key apart from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NotifyBean readEntity(Cursor cursor, int offset) {
        // Example: a row (5, 1, 0, 0, 1, 0, 0) read at offset 0 gives dbId 5, with news and house
        // true and the other four flags false.
        NotifyBean entity = new NotifyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getShort(offset + 1) != 0, // news
            cursor.getShort(offset + 2) != 0, // notify
            cursor.getShort(offset + 3) != 0, // manager
            cursor.getShort(offset + 4) != 0, // house
            cursor.getShort(offset + 5) != 0, // caller
            cursor.getShort(offset + 6) != 0 // community
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NotifyBean entity, int offset) {
        // Overwrites every field of the given instance, including setting dbId to null when the
        // column is NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNews(cursor.getShort(offset + 1) != 0);
        entity.setNotify(cursor.getShort(offset + 2) != 0);
        entity.setManager(cursor.getShort(offset + 3) != 0);
        entity.setHouse(cursor.getShort(offset + 4) != 0);
        entity.setCaller(cursor.getShort(offset + 5) != 0);
        entity.setCommunity(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NotifyBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NotifyBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotifyBean entity) {
        // True only once dbId is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
