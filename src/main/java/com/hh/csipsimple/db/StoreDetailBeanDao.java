package com.hh.csipsimple.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STORE_DETAIL_BEAN".
*/
public class StoreDetailBeanDao extends AbstractDao<StoreDetailBean, Long> {

    public static final String TABLENAME = "STORE_DETAIL_BEAN";

    /**
     * Properties of entity StoreDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property StoreName = new Property(2, String.class, "storeName", false, "STORE_NAME");
        public final static Property StoreLogo = new Property(3, String.class, "storeLogo", false, "STORE_LOGO");
        public final static Property StoreUrl = new Property(4, String.class, "storeUrl", false, "STORE_URL");
        public final static Property OpenHours = new Property(5, String.class, "openHours", false, "OPEN_HOURS");
        public final static Property SaledCount = new Property(6, String.class, "saledCount", false, "SALED_COUNT");
        public final static Property Distance = new Property(7, String.class, "distance", false, "DISTANCE");
        public final static Property IsShopCoalition = new Property(8, String.class, "isShopCoalition", false, "IS_SHOP_COALITION");
        public final static Property Rating = new Property(9, String.class, "rating", false, "RATING");
        public final static Property Latitude = new Property(10, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(11, String.class, "longitude", false, "LONGITUDE");
    }


    public StoreDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StoreDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"STORE_NAME\" TEXT," + // 2: storeName
                "\"STORE_LOGO\" TEXT," + // 3: storeLogo
                "\"STORE_URL\" TEXT," + // 4: storeUrl
                "\"OPEN_HOURS\" TEXT," + // 5: openHours
                "\"SALED_COUNT\" TEXT," + // 6: saledCount
                "\"DISTANCE\" TEXT," + // 7: distance
                "\"IS_SHOP_COALITION\" TEXT," + // 8: isShopCoalition
                "\"RATING\" TEXT," + // 9: rating
                "\"LATITUDE\" TEXT," + // 10: latitude
                "\"LONGITUDE\" TEXT);"); // 11: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreDetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(3, storeName);
        }
 
        String storeLogo = entity.getStoreLogo();
        if (storeLogo != null) {
            stmt.bindString(4, storeLogo);
        }
 
        String storeUrl = entity.getStoreUrl();
        if (storeUrl != null) {
            stmt.bindString(5, storeUrl);
        }
 
        String openHours = entity.getOpenHours();
        if (openHours != null) {
            stmt.bindString(6, openHours);
        }
 
        String saledCount = entity.getSaledCount();
        if (saledCount != null) {
            stmt.bindString(7, saledCount);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(8, distance);
        }
 
        String isShopCoalition = entity.getIsShopCoalition();
        if (isShopCoalition != null) {
            stmt.bindString(9, isShopCoalition);
        }
 
        String rating = entity.getRating();
        if (rating != null) {
            stmt.bindString(10, rating);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(11, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(12, longitude);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreDetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(3, storeName);
        }
 
        String storeLogo = entity.getStoreLogo();
        if (storeLogo != null) {
            stmt.bindString(4, storeLogo);
        }
 
        String storeUrl = entity.getStoreUrl();
        if (storeUrl != null) {
            stmt.bindString(5, storeUrl);
        }
 
        String openHours = entity.getOpenHours();
        if (openHours != null) {
            stmt.bindString(6, openHours);
        }
 
        String saledCount = entity.getSaledCount();
        if (saledCount != null) {
            stmt.bindString(7, saledCount);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(8, distance);
        }
 
        String isShopCoalition = entity.getIsShopCoalition();
        if (isShopCoalition != null) {
            stmt.bindString(9, isShopCoalition);
        }
 
        String rating = entity.getRating();
        if (rating != null) {
            stmt.bindString(10, rating);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(11, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(12, longitude);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StoreDetailBean readEntity(Cursor cursor, int offset) {
        StoreDetailBean entity = new StoreDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // storeLogo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // storeUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // openHours
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // saledCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // distance
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isShopCoalition
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // rating
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // latitude
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // longitude
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StoreDetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStoreName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreLogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStoreUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpenHours(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSaledCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDistance(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsShopCoalition(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRating(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLatitude(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StoreDetailBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StoreDetailBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StoreDetailBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
