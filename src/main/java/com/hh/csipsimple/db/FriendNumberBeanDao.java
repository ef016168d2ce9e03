package com.hh.csipsimple.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FRIEND_NUMBER_BEAN".
*/
public class FriendNumberBeanDao extends AbstractDao<FriendNumberBean, Long> {

    public static final String TABLENAME = "FRIEND_NUMBER_BEAN";

    /**
     * Properties of entity FriendNumberBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property FriendName = new Property(2, String.class, "friendName", false, "FRIEND_NAME");
        public final static Property Sub = new Property(3, String.class, "sub", false, "SUB");
        public final static Property Nick = new Property(4, String.class, "nick", false, "NICK");
        public final static Property RemarkName = new Property(5, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property CreatTime = new Property(6, String.class, "creatTime", false, "CREAT_TIME");
        public final static Property FriendIco = new Property(7, String.class, "friendIco", false, "FRIEND_ICO");
        public final static Property Count = new Property(8, String.class, "count", false, "COUNT");
        public final static Property Pinyin = new Property(9, String.class, "pinyin", false, "PINYIN");
        public final static Property AccountId = new Property(10, String.class, "accountId", false, "ACCOUNT_ID");
    }


    public FriendNumberBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FriendNumberBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_NUMBER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"FRIEND_NAME\" TEXT," + // 2: friendName
                "\"SUB\" TEXT," + // 3: sub
                "\"NICK\" TEXT," + // 4: nick
                "\"REMARK_NAME\" TEXT," + // 5: remarkName
                "\"CREAT_TIME\" TEXT," + // 6: creatTime
                "\"FRIEND_ICO\" TEXT," + // 7: friendIco
                "\"COUNT\" TEXT," + // 8: count
                "\"PINYIN\" TEXT," + // 9: pinyin
                "\"ACCOUNT_ID\" TEXT);"); // 10: accountId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_NUMBER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendNumberBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String friendName = entity.getFriendName();
        if (friendName != null) {
            stmt.bindString(3, friendName);
        }
 
        String sub = entity.getSub();
        if (sub != null) {
            stmt.bindString(4, sub);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(6, remarkName);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(7, creatTime);
        }
 
        String friendIco = entity.getFriendIco();
        if (friendIco != null) {
            stmt.bindString(8, friendIco);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(9, count);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(10, pinyin);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(11, accountId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendNumberBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String friendName = entity.getFriendName();
        if (friendName != null) {
            stmt.bindString(3, friendName);
        }
 
        String sub = entity.getSub();
        if (sub != null) {
            stmt.bindString(4, sub);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }
 
        String remarkName = entity.getRemarkName();
        if (remarkName != null) {
            stmt.bindString(6, remarkName);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(7, creatTime);
        }
 
        String friendIco = entity.getFriendIco();
        if (friendIco != null) {
            stmt.bindString(8, friendIco);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(9, count);
        }
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(10, pinyin);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(11, accountId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FriendNumberBean readEntity(Cursor cursor, int offset) {
        FriendNumberBean entity = new FriendNumberBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // friendName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sub
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nick
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remarkName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // creatTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // friendIco
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // count
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pinyin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // accountId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendNumberBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFriendName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSub(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemarkName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreatTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFriendIco(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAccountId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FriendNumberBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FriendNumberBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FriendNumberBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
