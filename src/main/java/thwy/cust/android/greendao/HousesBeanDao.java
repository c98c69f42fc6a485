/*
 * Maps HousesBean objects to the HOUSES_BEAN table of twenty columns: a primitive long key stored
 * as _id and nineteen optional text fields. Two bindValues overloads fill insert and update
 * statements, one for greenDAO's Database wrapper and one for Android's SQLiteStatement.
 * readEntity and readKey turn cursor rows back into entities, starting at a column offset the
 * caller supplies. The key is never null, so the entity's own dbid is always written as _id and
 * SQLite does not pick one; updateKeyAfterInsert then stores the resulting row id back. Each
 * column's Property ordinal, CREATE TABLE position, bind index minus one and cursor offset must
 * agree.
 */
package thwy.cust.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import thwy.cust.android.bean.House.HousesBean;

/** 
 * DAO for table "HOUSES_BEAN".
*/
public class HousesBeanDao extends AbstractDao<HousesBean, Long> {

    public static final String TABLENAME = "HOUSES_BEAN";

    /**
     * Properties of entity HousesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Dbid uses primitive long, so an entity can never report a missing key; the _id column is
         * accordingly INTEGER PRIMARY KEY NOT NULL, without AUTOINCREMENT.
         */
        public final static Property Dbid = new Property(0, long.class, "dbid", true, "_id");
        /**
         * Every remaining property, including the IsCust, IsTenant, IsHousehold and BindingCount
         * ones, is a String stored as TEXT that may be null, so the database enforces no format on
         * these values.
         */
        public final static Property CustID = new Property(1, String.class, "CustID", false, "CUST_ID");
        public final static Property RoomID = new Property(2, String.class, "RoomID", false, "ROOM_ID");
        public final static Property CommName = new Property(3, String.class, "CommName", false, "COMM_NAME");
        public final static Property CommID = new Property(4, String.class, "CommID", false, "COMM_ID");
        public final static Property BuildSNum = new Property(5, String.class, "BuildSNum", false, "BUILD_SNUM");
        public final static Property BuildName = new Property(6, String.class, "BuildName", false, "BUILD_NAME");
        public final static Property UnitSNum = new Property(7, String.class, "UnitSNum", false, "UNIT_SNUM");
        public final static Property RoomSign = new Property(8, String.class, "RoomSign", false, "ROOM_SIGN");
        public final static Property RoomName = new Property(9, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property IsCust = new Property(10, String.class, "IsCust", false, "IS_CUST");
        public final static Property IsTenant = new Property(11, String.class, "IsTenant", false, "IS_TENANT");
        public final static Property IsHousehold = new Property(12, String.class, "IsHousehold", false, "IS_HOUSEHOLD");
        public final static Property CustName = new Property(13, String.class, "CustName", false, "CUST_NAME");
        public final static Property TenantName = new Property(14, String.class, "TenantName", false, "TENANT_NAME");
        public final static Property MemberName = new Property(15, String.class, "MemberName", false, "MEMBER_NAME");
        public final static Property RelationID = new Property(16, String.class, "RelationID", false, "RELATION_ID");
        public final static Property CommunityID = new Property(17, String.class, "CommunityID", false, "COMMUNITY_ID");
        public final static Property BindingCount = new Property(18, String.class, "BindingCount", false, "BINDING_COUNT");
        public final static Property CustMobile = new Property(19, String.class, "CustMobile", false, "CUST_MOBILE");
    }


    public HousesBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HousesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions readEntity reads: _id at offset 0, CUST_ID at 1,
        // and so on up to CUST_MOBILE at 19. With ifNotExists false, creating a table that already
        // exists makes execSQL throw.
        db.execSQL("CREATE TABLE " + constraint + "\"HOUSES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: dbid
                "\"CUST_ID\" TEXT ," + // 1: CustID
                "\"ROOM_ID\" TEXT ," + // 2: RoomID
                "\"COMM_NAME\" TEXT ," + // 3: CommName
                "\"COMM_ID\" TEXT ," + // 4: CommID
                "\"BUILD_SNUM\" TEXT ," + // 5: BuildSNum
                "\"BUILD_NAME\" TEXT ," + // 6: BuildName
                "\"UNIT_SNUM\" TEXT ," + // 7: UnitSNum
                "\"ROOM_SIGN\" TEXT ," + // 8: RoomSign
                "\"ROOM_NAME\" TEXT ," + // 9: RoomName
                "\"IS_CUST\" TEXT ," + // 10: IsCust
                "\"IS_TENANT\" TEXT ," + // 11: IsTenant
                "\"IS_HOUSEHOLD\" TEXT ," + // 12: IsHousehold
                "\"CUST_NAME\" TEXT ," + // 13: CustName
                "\"TENANT_NAME\" TEXT ," + // 14: TenantName
                "\"MEMBER_NAME\" TEXT ," + // 15: MemberName
                "\"RELATION_ID\" TEXT ," + // 16: RelationID
                "\"COMMUNITY_ID\" TEXT ," + // 17: CommunityID
                "\"BINDING_COUNT\" TEXT ," + // 18: BindingCount
                "\"CUST_MOBILE\" TEXT );"); // 19: CustMobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent passes without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOUSES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HousesBean entity) {
        // clearBindings sets every slot to NULL first; each null String below is skipped rather
        // than bound, so without the clear a reused statement would keep the previous entity's
        // string in that column.
        stmt.clearBindings();
        // The key is bound unconditionally because the getter returns a primitive; inserting two
        // entities with the same dbid therefore collides on the primary key.
        stmt.bindLong(1, entity.getDbid());

        // The bind index is the Property ordinal plus one: CustID, ordinal 1, goes to slot 2, and
        // CustMobile, ordinal 19, goes to slot 20.
        String custID = entity.getCustID();
        if (custID != null) {
            stmt.bindString(2, custID);
        }

        String roomID = entity.getRoomID();
        if (roomID != null) {
            stmt.bindString(3, roomID);
        }

        String commName = entity.getCommName();
        if (commName != null) {
            stmt.bindString(4, commName);
        }

        String commID = entity.getCommID();
        if (commID != null) {
            stmt.bindString(5, commID);
        }

        String buildSNum = entity.getBuildSNum();
        if (buildSNum != null) {
            stmt.bindString(6, buildSNum);
        }

        String buildName = entity.getBuildName();
        if (buildName != null) {
            stmt.bindString(7, buildName);
        }

        String unitSNum = entity.getUnitSNum();
        if (unitSNum != null) {
            stmt.bindString(8, unitSNum);
        }

        String roomSign = entity.getRoomSign();
        if (roomSign != null) {
            stmt.bindString(9, roomSign);
        }

        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(10, roomName);
        }

        // The Is... values are bound as the strings they are, with no conversion to 1 or 0.
        String isCust = entity.getIsCust();
        if (isCust != null) {
            stmt.bindString(11, isCust);
        }

        String isTenant = entity.getIsTenant();
        if (isTenant != null) {
            stmt.bindString(12, isTenant);
        }

        String isHousehold = entity.getIsHousehold();
        if (isHousehold != null) {
            stmt.bindString(13, isHousehold);
        }

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(14, custName);
        }

        String tenantName = entity.getTenantName();
        if (tenantName != null) {
            stmt.bindString(15, tenantName);
        }

        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(16, memberName);
        }

        String relationID = entity.getRelationID();
        if (relationID != null) {
            stmt.bindString(17, relationID);
        }

        String communityID = entity.getCommunityID();
        if (communityID != null) {
            stmt.bindString(18, communityID);
        }

        String bindingCount = entity.getBindingCount();
        if (bindingCount != null) {
            stmt.bindString(19, bindingCount);
        }

        String custMobile = entity.getCustMobile();
        if (custMobile != null) {
            stmt.bindString(20, custMobile);
        }
    }

    /**
     * Binds the same values as the Database overload, for callers that hold Android's
     * SQLiteStatement directly; a column added to one overload must be added to both at the same
     * index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HousesBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbid());

        String custID = entity.getCustID();
        if (custID != null) {
            stmt.bindString(2, custID);
        }

        String roomID = entity.getRoomID();
        if (roomID != null) {
            stmt.bindString(3, roomID);
        }

        String commName = entity.getCommName();
        if (commName != null) {
            stmt.bindString(4, commName);
        }

        String commID = entity.getCommID();
        if (commID != null) {
            stmt.bindString(5, commID);
        }

        String buildSNum = entity.getBuildSNum();
        if (buildSNum != null) {
            stmt.bindString(6, buildSNum);
        }

        String buildName = entity.getBuildName();
        if (buildName != null) {
            stmt.bindString(7, buildName);
        }

        String unitSNum = entity.getUnitSNum();
        if (unitSNum != null) {
            stmt.bindString(8, unitSNum);
        }

        String roomSign = entity.getRoomSign();
        if (roomSign != null) {
            stmt.bindString(9, roomSign);
        }

        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(10, roomName);
        }

        String isCust = entity.getIsCust();
        if (isCust != null) {
            stmt.bindString(11, isCust);
        }

        String isTenant = entity.getIsTenant();
        if (isTenant != null) {
            stmt.bindString(12, isTenant);
        }

        String isHousehold = entity.getIsHousehold();
        if (isHousehold != null) {
            stmt.bindString(13, isHousehold);
        }

        String custName = entity.getCustName();
        if (custName != null) {
            stmt.bindString(14, custName);
        }

        String tenantName = entity.getTenantName();
        if (tenantName != null) {
            stmt.bindString(15, tenantName);
        }

        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(16, memberName);
        }

        String relationID = entity.getRelationID();
        if (relationID != null) {
            stmt.bindString(17, relationID);
        }

        String communityID = entity.getCommunityID();
        if (communityID != null) {
            stmt.bindString(18, communityID);
        }

        String bindingCount = entity.getBindingCount();
        if (bindingCount != null) {
            stmt.bindString(19, bindingCount);
        }

        String custMobile = entity.getCustMobile();
        if (custMobile != null) {
            stmt.bindString(20, custMobile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the offset with no null check because the column is NOT NULL; the offset
        // lets this entity's columns start later in a wider cursor row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public HousesBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the twenty-argument constructor in column order. Each text
        // column becomes null when it holds SQL NULL rather than an empty string, so a field saved
        // as null reads back as null; for example, a row whose BUILD_NAME is NULL yields
        // getBuildName() == null.
        HousesBean entity = new HousesBean( //
            cursor.getLong(offset + 0), // dbid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CustID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RoomID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CommName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CommID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // BuildSNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // BuildName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UnitSNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RoomSign
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RoomName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // IsCust
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // IsTenant
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // IsHousehold
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CustName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // TenantName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // MemberName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RelationID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CommunityID
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // BindingCount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // CustMobile
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HousesBean entity, int offset) {
        // Refills an existing instance in place with the same column mapping; every setter is
        // called, so NULLs in the row overwrite any values the entity had.
        entity.setDbid(cursor.getLong(offset + 0));
        entity.setCustID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCommName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBuildSNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBuildName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnitSNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoomSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRoomName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsCust(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsTenant(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsHousehold(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCustName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTenantName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMemberName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRelationID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCommunityID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBindingCount(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCustMobile(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HousesBean entity, long rowId) {
        // Stores the row id returned by the insert; because _id is an INTEGER PRIMARY KEY,
        // SQLite's row id equals the bound dbid, so this leaves the value unchanged.
        entity.setDbid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HousesBean entity) {
        // A null entity yields a null key instead of throwing; otherwise the primitive dbid is
        // boxed, so a non-null entity never has a null key.
        if(entity != null) {
            return entity.getDbid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HousesBean entity) {
        // Every call throws; a primitive key leaves no unset state for this check to report, so
        // callers must not use hasKey with this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may write into entities after an insert and on
        // refresh, which updateKeyAfterInsert and the in-place readEntity depend on.
        return true;
    }
    
}
