/*
 * Maps CardcouponactiveBean to the CARDCOUPONACTIVE_BEAN SQLite table through greenDAO's
 * AbstractDao. Three places must agree on column positions: the Properties ordinals, the column
 * order in createTable, and the 1-based bind indexes and 0-based cursor offsets used to write and
 * read. On insert, a null id lets SQLite pick the row id, and updateKeyAfterInsert stores it back
 * into the entity.
 */
package com.hh.csipsimple.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CardcouponactiveBeanDao extends AbstractDao<CardcouponactiveBean, Long> {

    public static final String TABLENAME = "CARDCOUPONACTIVE_BEAN";

    /**
     * Properties of entity CardcouponactiveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the entity key. Its column name "_id" is
         * the one createTable and the cursor reads use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConsumeMoney = new Property(1, Float.class, "consumeMoney", false, "CONSUME_MONEY");
        public final static Property CouponMoney = new Property(2, Float.class, "couponMoney", false, "COUPON_MONEY");
        public final static Property StoreId = new Property(3, String.class, "storeId", false, "STORE_ID");
    }


    public CardcouponactiveBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CardcouponactiveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARDCOUPONACTIVE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONSUME_MONEY\" REAL," + // 1: consumeMoney
                "\"COUPON_MONEY\" REAL," + // 2: couponMoney
                "\"STORE_ID\" TEXT);"); // 3: storeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARDCOUPONACTIVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CardcouponactiveBean entity) {
        // The statement is reused and a null field is simply not bound. Clearing first is what
        // makes that field go in as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float consumeMoney = entity.getConsumeMoney();
        if (consumeMoney != null) {
            // The Float is widened to double for binding; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(2, consumeMoney);
        }
 
        Float couponMoney = entity.getCouponMoney();
        if (couponMoney != null) {
            stmt.bindDouble(3, couponMoney);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CardcouponactiveBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float consumeMoney = entity.getConsumeMoney();
        if (consumeMoney != null) {
            stmt.bindDouble(2, consumeMoney);
        }
 
        Float couponMoney = entity.getCouponMoney();
        if (couponMoney != null) {
            stmt.bindDouble(3, couponMoney);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(4, storeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is nonzero when the row
        // is part of a wider result. With offset 4, id is column 4 and storeId is column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CardcouponactiveBean readEntity(Cursor cursor, int offset) {
        CardcouponactiveBean entity = new CardcouponactiveBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // consumeMoney
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // couponMoney
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // storeId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CardcouponactiveBean entity, int offset) {
        // Fills an existing instance in place, using the same column order and null handling as
        // the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConsumeMoney(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setCouponMoney(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CardcouponactiveBean entity, long rowId) {
        // rowId is the value SQLite assigned, or the id already given. Writing it back lets later
        // update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CardcouponactiveBean entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CardcouponactiveBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update rows of this entity in place.
        return true;
    }
    
}
