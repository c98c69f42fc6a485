/*
 * Maps FirstInstallBean objects to rows of the FIRST_INSTALL_BEAN table, which holds an
 * auto-assigned _id and one IS_FIRST flag, by implementing the hooks greenDAO's AbstractDao calls.
 * On insert, bindValues writes the entity into statement slots 1 and 2, and updateKeyAfterInsert
 * copies the new row id back into it. On query, readEntity builds a new entity or refills an
 * existing one from cursor columns, starting at an offset the caller gives. Column position,
 * Property ordinal and bind index (ordinal plus one) must stay in step.
 */
package thwy.cust.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import thwy.cust.android.bean.Main.FirstInstallBean;

/** 
 * DAO for table "FIRST_INSTALL_BEAN".
*/
public class FirstInstallBeanDao extends AbstractDao<FirstInstallBean, Long> {

    public static final String TABLENAME = "FIRST_INSTALL_BEAN";

    /**
     * Properties of entity FirstInstallBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column _id; the boxed Long type lets an entity carry no id
         * until an insert assigns one.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property IsFirst = new Property(1, boolean.class, "isFirst", false, "IS_FIRST");
    }


    public FirstInstallBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FirstInstallBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips the statement when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FIRST_INSTALL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"IS_FIRST\" INTEGER NOT NULL );"); // 1: isFirst
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIRST_INSTALL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FirstInstallBean entity) {
        // Clearing first matters on a reused statement: a null dbId leaves slot 1 unbound, and
        // that slot must be NULL rather than an earlier entity's id so SQLite assigns a fresh one.
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // The boolean is stored as 1 or 0 because the column is INTEGER NOT NULL.
        stmt.bindLong(2, entity.getIsFirst() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FirstInstallBean entity) {
        stmt.clearBindings();

        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getIsFirst() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FirstInstallBean readEntity(Cursor cursor, int offset) {
        // isFirst is read as getShort != 0, so any nonzero stored value becomes true.
        FirstInstallBean entity = new FirstInstallBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getShort(offset + 1) != 0 // isFirst
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FirstInstallBean entity, int offset) {
        // Refills the given instance in place and sets dbId to null when the column is NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsFirst(cursor.getShort(offset + 1) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FirstInstallBean entity, long rowId) {
        // Writes the row id SQLite chose back into the entity, so hasKey turns true and a later
        // update or delete finds the row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FirstInstallBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FirstInstallBean entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
