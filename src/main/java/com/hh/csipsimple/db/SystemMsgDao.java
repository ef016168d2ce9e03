package com.hh.csipsimple.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SYSTEM_MSG".
*/
public class SystemMsgDao extends AbstractDao<SystemMsg, Long> {

    public static final String TABLENAME = "SYSTEM_MSG";

    /**
     * Properties of entity SystemMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property ShopId = new Property(3, String.class, "shopId", false, "SHOP_ID");
        public final static Property PushType = new Property(4, String.class, "pushType", false, "PUSH_TYPE");
        public final static Property Company = new Property(5, String.class, "company", false, "COMPANY");
        public final static Property CoverPhoto = new Property(6, String.class, "coverPhoto", false, "COVER_PHOTO");
        public final static Property CreateDate = new Property(7, String.class, "createDate", false, "CREATE_DATE");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property MediaType = new Property(9, String.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property ShareIcoUrl = new Property(11, String.class, "shareIcoUrl", false, "SHARE_ICO_URL");
        public final static Property Title = new Property(12, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(13, String.class, "url", false, "URL");
    }


    public SystemMsgDao(DaoConfig config) {
        super(config);
    }
    
    public SystemMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG_ID\" TEXT UNIQUE," + // 1: msgId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"SHOP_ID\" TEXT," + // 3: shopId
                "\"PUSH_TYPE\" TEXT," + // 4: pushType
                "\"COMPANY\" TEXT," + // 5: company
                "\"COVER_PHOTO\" TEXT," + // 6: coverPhoto
                "\"CREATE_DATE\" TEXT," + // 7: createDate
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"MEDIA_TYPE\" TEXT," + // 9: mediaType
                "\"REMARK\" TEXT," + // 10: remark
                "\"SHARE_ICO_URL\" TEXT," + // 11: shareIcoUrl
                "\"TITLE\" TEXT," + // 12: title
                "\"URL\" TEXT);"); // 13: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMsg entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(4, shopId);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(5, pushType);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String coverPhoto = entity.getCoverPhoto();
        if (coverPhoto != null) {
            stmt.bindString(7, coverPhoto);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(8, createDate);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String mediaType = entity.getMediaType();
        if (mediaType != null) {
            stmt.bindString(10, mediaType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String shareIcoUrl = entity.getShareIcoUrl();
        if (shareIcoUrl != null) {
            stmt.bindString(12, shareIcoUrl);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMsg entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(4, shopId);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(5, pushType);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(6, company);
        }
 
        String coverPhoto = entity.getCoverPhoto();
        if (coverPhoto != null) {
            stmt.bindString(7, coverPhoto);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(8, createDate);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String mediaType = entity.getMediaType();
        if (mediaType != null) {
            stmt.bindString(10, mediaType);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String shareIcoUrl = entity.getShareIcoUrl();
        if (shareIcoUrl != null) {
            stmt.bindString(12, shareIcoUrl);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(14, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SystemMsg readEntity(Cursor cursor, int offset) {
        SystemMsg entity = new SystemMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shopId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pushType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coverPhoto
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mediaType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shareIcoUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // title
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPushType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoverPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMediaType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShareIcoUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SystemMsg entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SystemMsg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SystemMsg entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
