package com.hh.csipsimple.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADD_USER_TIMESTAMP_BEAN".
*/
public class addUserTimestampBeanDao extends AbstractDao<addUserTimestampBean, Long> {

    public static final String TABLENAME = "ADD_USER_TIMESTAMP_BEAN";

    /**
     * Properties of entity addUserTimestampBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Updatetimestamp = new Property(2, String.class, "updatetimestamp", false, "UPDATETIMESTAMP");
        public final static Property Downcontacttimwstamp = new Property(3, String.class, "downcontacttimwstamp", false, "DOWNCONTACTTIMWSTAMP");
        public final static Property Downfriendtimestamp = new Property(4, String.class, "downfriendtimestamp", false, "DOWNFRIENDTIMESTAMP");
        public final static Property Standby = new Property(5, String.class, "standby", false, "STANDBY");
        public final static Property Systemmaxtimestmap = new Property(6, String.class, "systemmaxtimestmap", false, "SYSTEMMAXTIMESTMAP");
        public final static Property Buinessmaxtimestamp = new Property(7, String.class, "buinessmaxtimestamp", false, "BUINESSMAXTIMESTAMP");
        public final static Property Expandstimestamp = new Property(8, String.class, "expandstimestamp", false, "EXPANDSTIMESTAMP");
    }


    public addUserTimestampBeanDao(DaoConfig config) {
        super(config);
    }
    
    public addUserTimestampBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_USER_TIMESTAMP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"UPDATETIMESTAMP\" TEXT," + // 2: updatetimestamp
                "\"DOWNCONTACTTIMWSTAMP\" TEXT," + // 3: downcontacttimwstamp
                "\"DOWNFRIENDTIMESTAMP\" TEXT," + // 4: downfriendtimestamp
                "\"STANDBY\" TEXT," + // 5: standby
                "\"SYSTEMMAXTIMESTMAP\" TEXT," + // 6: systemmaxtimestmap
                "\"BUINESSMAXTIMESTAMP\" TEXT," + // 7: buinessmaxtimestamp
                "\"EXPANDSTIMESTAMP\" TEXT);"); // 8: expandstimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_USER_TIMESTAMP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, addUserTimestampBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String updatetimestamp = entity.getUpdatetimestamp();
        if (updatetimestamp != null) {
            stmt.bindString(3, updatetimestamp);
        }
 
        String downcontacttimwstamp = entity.getDowncontacttimwstamp();
        if (downcontacttimwstamp != null) {
            stmt.bindString(4, downcontacttimwstamp);
        }
 
        String downfriendtimestamp = entity.getDownfriendtimestamp();
        if (downfriendtimestamp != null) {
            stmt.bindString(5, downfriendtimestamp);
        }
 
        String standby = entity.getStandby();
        if (standby != null) {
            stmt.bindString(6, standby);
        }
 
        String systemmaxtimestmap = entity.getSystemmaxtimestmap();
        if (systemmaxtimestmap != null) {
            stmt.bindString(7, systemmaxtimestmap);
        }
 
        String buinessmaxtimestamp = entity.getBuinessmaxtimestamp();
        if (buinessmaxtimestamp != null) {
            stmt.bindString(8, buinessmaxtimestamp);
        }
 
        String expandstimestamp = entity.getExpandstimestamp();
        if (expandstimestamp != null) {
            stmt.bindString(9, expandstimestamp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, addUserTimestampBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String updatetimestamp = entity.getUpdatetimestamp();
        if (updatetimestamp != null) {
            stmt.bindString(3, updatetimestamp);
        }
 
        String downcontacttimwstamp = entity.getDowncontacttimwstamp();
        if (downcontacttimwstamp != null) {
            stmt.bindString(4, downcontacttimwstamp);
        }
 
        String downfriendtimestamp = entity.getDownfriendtimestamp();
        if (downfriendtimestamp != null) {
            stmt.bindString(5, downfriendtimestamp);
        }
 
        String standby = entity.getStandby();
        if (standby != null) {
            stmt.bindString(6, standby);
        }
 
        String systemmaxtimestmap = entity.getSystemmaxtimestmap();
        if (systemmaxtimestmap != null) {
            stmt.bindString(7, systemmaxtimestmap);
        }
 
        String buinessmaxtimestamp = entity.getBuinessmaxtimestamp();
        if (buinessmaxtimestamp != null) {
            stmt.bindString(8, buinessmaxtimestamp);
        }
 
        String expandstimestamp = entity.getExpandstimestamp();
        if (expandstimestamp != null) {
            stmt.bindString(9, expandstimestamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public addUserTimestampBean readEntity(Cursor cursor, int offset) {
        addUserTimestampBean entity = new addUserTimestampBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // updatetimestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downcontacttimwstamp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downfriendtimestamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // standby
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // systemmaxtimestmap
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // buinessmaxtimestamp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // expandstimestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, addUserTimestampBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdatetimestamp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDowncontacttimwstamp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownfriendtimestamp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandby(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSystemmaxtimestmap(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBuinessmaxtimestamp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExpandstimestamp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(addUserTimestampBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(addUserTimestampBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(addUserTimestampBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
