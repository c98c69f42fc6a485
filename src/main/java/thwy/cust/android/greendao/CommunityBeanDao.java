/*
 * Maps CommunityBean to the COMMUNITY_BEAN table for greenDAO. Properties names each column with
 * its index, and createTable and dropTable manage the schema. bindValues writes an entity into a
 * statement, and readEntity and readKey rebuild it from a cursor. Column k is bind parameter k+1
 * and cursor position offset+k, so the order in Properties, createTable, both bindValues and both
 * readEntity must stay identical. The key is the primitive dbid, stored as _id, which as INTEGER
 * PRIMARY KEY is SQLite's rowid alias.
 */
package thwy.cust.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import thwy.cust.android.bean.Select.CommunityBean;

/** 
 * DAO for table "COMMUNITY_BEAN".
*/
public class CommunityBeanDao extends AbstractDao<CommunityBean, Long> {

    public static final String TABLENAME = "COMMUNITY_BEAN";

    /**
     * Properties of entity CommunityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Dbid is marked as the primary key (fourth argument true). Its column is named _id,
         * the name Android cursor adapters expect.
         */
        public final static Property Dbid = new Property(0, long.class, "dbid", true, "_id");
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property CommID = new Property(2, String.class, "CommID", false, "COMM_ID");
        public final static Property CommName = new Property(3, String.class, "CommName", false, "COMM_NAME");
        public final static Property CorpID = new Property(4, String.class, "CorpID", false, "CORP_ID");
        public final static Property Tel = new Property(5, String.class, "Tel", false, "TEL");
        public final static Property ModuleRights = new Property(6, String.class, "ModuleRights", false, "MODULE_RIGHTS");
    }


    public CommunityBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor but also passes the DaoSession to the base class.
     */
    public CommunityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // every start leaves an existing table alone. With false it fails when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is NOT NULL and unique, so dbid 0 is a real key. A second plain insert with the same
        // dbid violates the key; writing over it takes insertOrReplace.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMUNITY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dbid
                "\"ID\" TEXT ," + // 1: Id
                "\"COMM_ID\" TEXT ," + // 2: CommID
                "\"COMM_NAME\" TEXT ," + // 3: CommName
                "\"CORP_ID\" TEXT ," + // 4: CorpID
                "\"TEL\" TEXT ," + // 5: Tel
                "\"MODULE_RIGHTS\" TEXT );"); // 6: ModuleRights
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMUNITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommunityBean entity) {
        // Statements are reused across entities, so earlier bindings are cleared first. A null
        // field skipped below then stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // dbid is always bound, even when it is 0, so every insert writes an explicit key rather
        // than letting SQLite choose one.
        stmt.bindLong(1, entity.getDbid());

        String id = entity.getId();
        // A null string is left unbound and reaches the table as NULL. Parameter 2 is column index
        // 1.
        if (id != null) {
            stmt.bindString(2, id);
        }

        String commID = entity.getCommID();
        if (commID != null) {
            stmt.bindString(3, commID);
        }

        String commName = entity.getCommName();
        if (commName != null) {
            stmt.bindString(4, commName);
        }

        String corpID = entity.getCorpID();
        if (corpID != null) {
            stmt.bindString(5, corpID);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(6, tel);
        }

        String moduleRights = entity.getModuleRights();
        if (moduleRights != null) {
            stmt.bindString(7, moduleRights);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommunityBean entity) {
        // Binds exactly as the DatabaseStatement version does, for callers that pass a raw
        // SQLiteStatement. The two methods must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbid());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String commID = entity.getCommID();
        if (commID != null) {
            stmt.bindString(3, commID);
        }

        String commName = entity.getCommName();
        if (commName != null) {
            stmt.bindString(4, commName);
        }

        String corpID = entity.getCorpID();
        if (corpID != null) {
            stmt.bindString(5, corpID);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(6, tel);
        }

        String moduleRights = entity.getModuleRights();
        if (moduleRights != null) {
            stmt.bindString(7, moduleRights);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns. Adding offset supports cursors where those
        // columns start later, e.g. in joined queries.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public CommunityBean readEntity(Cursor cursor, int offset) {
        // Checks isNull before getString for each text column, so a NULL cell comes back as null.
        // dbid needs no such check because its column is NOT NULL.
        CommunityBean entity = new CommunityBean( //
            cursor.getLong(offset + 0), // dbid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CommID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CommName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CorpID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Tel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // ModuleRights
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommunityBean entity, int offset) {
        // Fills an existing instance in place instead of creating one, using the same column order
        // as the other readEntity.
        entity.setDbid(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCorpID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModuleRights(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommunityBean entity, long rowId) {
        // Writes the rowid that SQLite reports back into dbid. Because dbid is the rowid alias,
        // this equals the bound value, e.g. 0 for an entity inserted with dbid 0.
        entity.setDbid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommunityBean entity) {
        // Returns null only for a null entity. Any real entity gives its dbid boxed to a Long, 0
        // included.
        if(entity != null) {
            return entity.getDbid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommunityBean entity) {
        // Always throws. A primitive long key is never null, so whether an entity already has a
        // key cannot be told from its value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into an entity after it is created, which
        // setDbid in updateKeyAfterInsert and the in-place readEntity both do.
        return true;
    }
    
}
