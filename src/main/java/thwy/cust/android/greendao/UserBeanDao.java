/*
 * Maps UserBean objects to rows of the USER_BEAN table for greenDAO's AbstractDao, which runs
 * every operation through these hooks. Writing goes through bindValues, which fills a prepared
 * statement column by column. Reading goes through readKey and the two readEntity methods, which
 * take columns from a cursor starting at an offset. The column positions fixed in Properties and
 * createTable, the bind indices (position plus one) and the cursor offsets must all agree. After
 * an insert, updateKeyAfterInsert copies SQLite's row id back into dbid.
 */
package thwy.cust.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import thwy.cust.android.model.User.UserBean;

/** 
 * DAO for table "USER_BEAN".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: readEntity uses it as the cursor offset,
         * and bindValues uses it plus one as the bind index. The last argument is the column name
         * used in createTable. Only Dbid is marked as the primary key.
         */
        public final static Property Dbid = new Property(0, long.class, "dbid", true, "_id");
        public final static Property Id = new Property(1, String.class, "Id", false, "ID");
        public final static Property Mobile = new Property(2, String.class, "Mobile", false, "MOBILE");
        public final static Property NickName = new Property(3, String.class, "NickName", false, "NICK_NAME");
        public final static Property Sex = new Property(4, int.class, "Sex", false, "SEX");
        public final static Property Email = new Property(5, String.class, "Email", false, "EMAIL");
        public final static Property UserPic = new Property(6, String.class, "UserPic", false, "USER_PIC");
    }


    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing. In SQLite a
        // column declared INTEGER PRIMARY KEY is the table's row id. SEX is NOT NULL to match the
        // primitive int field.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dbid
                "\"ID\" TEXT ," + // 1: Id
                "\"MOBILE\" TEXT ," + // 2: Mobile
                "\"NICK_NAME\" TEXT ," + // 3: NickName
                "\"SEX\" INTEGER NOT NULL ," + // 4: Sex
                "\"EMAIL\" TEXT ," + // 5: Email
                "\"USER_PIC\" TEXT );"); // 6: UserPic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Clearing first matters when a statement is bound again. A null string field is left
        // unbound below, so it is stored as NULL rather than as the value bound last time.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbid());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        stmt.bindLong(5, entity.getSex());

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(7, userPic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must change
        // together when a column is added or moved.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbid());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        stmt.bindLong(5, entity.getSex());

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }

        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(7, userPic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, and offset is where those columns start in
        // the cursor row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order. The
        // isNull checks read a NULL text column back as null, matching how bindValues stores a
        // null field.
        UserBean entity = new UserBean( //
            cursor.getLong(offset + 0), // dbid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Mobile
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NickName
            cursor.getInt(offset + 4), // Sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Email
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // UserPic
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Fills an existing instance instead of making a new one, reading the same columns at the
        // same offsets as the method above.
        entity.setDbid(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserPic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Because _id is the row id, the returned rowId equals the bound dbid. An entity inserted
        // with dbid 0 is stored at _id 0, SQLite returns 0, and dbid stays 0.
        entity.setDbid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getDbid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBean entity) {
        // dbid is a primitive long and bindValues always binds it, so there is no keyless state to
        // test; every call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
