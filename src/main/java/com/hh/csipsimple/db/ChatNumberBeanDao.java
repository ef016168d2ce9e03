package com.hh.csipsimple.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_NUMBER_BEAN".
*/
public class ChatNumberBeanDao extends AbstractDao<ChatNumberBean, Long> {

    public static final String TABLENAME = "CHAT_NUMBER_BEAN";

    /**
     * Properties of entity ChatNumberBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property PhoneContacts = new Property(2, String.class, "phoneContacts", false, "PHONE_CONTACTS");
        public final static Property Nick = new Property(3, String.class, "nick", false, "NICK");
        public final static Property IsZstUser = new Property(4, String.class, "isZstUser", false, "IS_ZST_USER");
        public final static Property IsFriend = new Property(5, String.class, "isFriend", false, "IS_FRIEND");
        public final static Property Ico = new Property(6, String.class, "ico", false, "ICO");
        public final static Property InviteCount = new Property(7, String.class, "inviteCount", false, "INVITE_COUNT");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property Pingyin = new Property(9, String.class, "pingyin", false, "PINGYIN");
        public final static Property ContactsName = new Property(10, String.class, "ContactsName", false, "CONTACTS_NAME");
        public final static Property Group = new Property(11, String.class, "group", false, "GROUP");
        public final static Property Province = new Property(12, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(13, String.class, "city", false, "CITY");
        public final static Property Buiness = new Property(14, String.class, "buiness", false, "BUINESS");
        public final static Property Number = new Property(15, String.class, "number", false, "NUMBER");
        public final static Property ContactId = new Property(16, Long.class, "contactId", false, "CONTACT_ID");
        public final static Property T9Key = new Property(17, String.class, "t9Key", false, "T9_KEY");
        public final static Property Key = new Property(18, String.class, "key", false, "KEY");
        public final static Property AccountId = new Property(19, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property State = new Property(20, int.class, "state", false, "STATE");
        public final static Property GroupState = new Property(21, int.class, "groupState", false, "GROUP_STATE");
    }


    public ChatNumberBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChatNumberBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_NUMBER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"PHONE_CONTACTS\" TEXT," + // 2: phoneContacts
                "\"NICK\" TEXT," + // 3: nick
                "\"IS_ZST_USER\" TEXT," + // 4: isZstUser
                "\"IS_FRIEND\" TEXT," + // 5: isFriend
                "\"ICO\" TEXT," + // 6: ico
                "\"INVITE_COUNT\" TEXT," + // 7: inviteCount
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"PINGYIN\" TEXT," + // 9: pingyin
                "\"CONTACTS_NAME\" TEXT," + // 10: ContactsName
                "\"GROUP\" TEXT," + // 11: group
                "\"PROVINCE\" TEXT," + // 12: province
                "\"CITY\" TEXT," + // 13: city
                "\"BUINESS\" TEXT," + // 14: buiness
                "\"NUMBER\" TEXT," + // 15: number
                "\"CONTACT_ID\" INTEGER," + // 16: contactId
                "\"T9_KEY\" TEXT," + // 17: t9Key
                "\"KEY\" TEXT," + // 18: key
                "\"ACCOUNT_ID\" TEXT," + // 19: accountId
                "\"STATE\" INTEGER NOT NULL," + // 20: state
                "\"GROUP_STATE\" INTEGER NOT NULL);"); // 21: groupState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_NUMBER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatNumberBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String phoneContacts = entity.getPhoneContacts();
        if (phoneContacts != null) {
            stmt.bindString(3, phoneContacts);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
 
        String isZstUser = entity.getIsZstUser();
        if (isZstUser != null) {
            stmt.bindString(5, isZstUser);
        }
 
        String isFriend = entity.getIsFriend();
        if (isFriend != null) {
            stmt.bindString(6, isFriend);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(7, ico);
        }
 
        String inviteCount = entity.getInviteCount();
        if (inviteCount != null) {
            stmt.bindString(8, inviteCount);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String pingyin = entity.getPingyin();
        if (pingyin != null) {
            stmt.bindString(10, pingyin);
        }
 
        String ContactsName = entity.getContactsName();
        if (ContactsName != null) {
            stmt.bindString(11, ContactsName);
        }
 
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(12, group);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(13, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(14, city);
        }
 
        String buiness = entity.getBuiness();
        if (buiness != null) {
            stmt.bindString(15, buiness);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(16, number);
        }
 
        Long contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindLong(17, contactId);
        }
 
        String t9Key = entity.getT9Key();
        if (t9Key != null) {
            stmt.bindString(18, t9Key);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(19, key);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(20, accountId);
        }
 
        stmt.bindLong(21, entity.getState());
 
        stmt.bindLong(22, entity.getGroupState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatNumberBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String phoneContacts = entity.getPhoneContacts();
        if (phoneContacts != null) {
            stmt.bindString(3, phoneContacts);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
 
        String isZstUser = entity.getIsZstUser();
        if (isZstUser != null) {
            stmt.bindString(5, isZstUser);
        }
 
        String isFriend = entity.getIsFriend();
        if (isFriend != null) {
            stmt.bindString(6, isFriend);
        }
 
        String ico = entity.getIco();
        if (ico != null) {
            stmt.bindString(7, ico);
        }
 
        String inviteCount = entity.getInviteCount();
        if (inviteCount != null) {
            stmt.bindString(8, inviteCount);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String pingyin = entity.getPingyin();
        if (pingyin != null) {
            stmt.bindString(10, pingyin);
        }
 
        String ContactsName = entity.getContactsName();
        if (ContactsName != null) {
            stmt.bindString(11, ContactsName);
        }
 
        String group = entity.getGroup();
        if (group != null) {
            stmt.bindString(12, group);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(13, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(14, city);
        }
 
        String buiness = entity.getBuiness();
        if (buiness != null) {
            stmt.bindString(15, buiness);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(16, number);
        }
 
        Long contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindLong(17, contactId);
        }
 
        String t9Key = entity.getT9Key();
        if (t9Key != null) {
            stmt.bindString(18, t9Key);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(19, key);
        }
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(20, accountId);
        }
 
        stmt.bindLong(21, entity.getState());
 
        stmt.bindLong(22, entity.getGroupState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatNumberBean readEntity(Cursor cursor, int offset) {
        ChatNumberBean entity = new ChatNumberBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phoneContacts
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nick
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isZstUser
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isFriend
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ico
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inviteCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pingyin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ContactsName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // group
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // province
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // city
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // buiness
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // number
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // contactId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // t9Key
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // key
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // accountId
            cursor.getInt(offset + 20), // state
            cursor.getInt(offset + 21) // groupState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatNumberBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneContacts(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsZstUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsFriend(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIco(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInviteCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPingyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContactsName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGroup(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProvince(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCity(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBuiness(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNumber(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContactId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setT9Key(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setKey(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAccountId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setState(cursor.getInt(offset + 20));
        entity.setGroupState(cursor.getInt(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatNumberBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatNumberBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChatNumberBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
