/*
 * Maps IntegralactiveBean objects to rows of the INTEGRALACTIVE_BEAN SQLite table for greenDAO.
 * Properties gives each field a column index and name, and createTable and dropTable manage the
 * schema. bindValues copies an entity into a prepared statement, while readEntity and readKey turn
 * cursor rows back into objects. All of these share one column order: property ordinal n is cursor
 * column offset+n and statement parameter n+1. Null fields become SQL NULL, NULL columns come back
 * as null, and the row id SQLite assigns on insert is written into the entity's id.
 */
package com.hh.csipsimple.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INTEGRALACTIVE_BEAN".
*/
public class IntegralactiveBeanDao extends AbstractDao<IntegralactiveBean, Long> {

    public static final String TABLENAME = "INTEGRALACTIVE_BEAN";

    /**
     * Properties of entity IntegralactiveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to column _id and is the only primary-key property (the true flag). Ordinals 0
         * to 5 must match the column order in createTable and in both bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DiscountRate = new Property(1, Float.class, "discountRate", false, "DISCOUNT_RATE");
        public final static Property DiscountType = new Property(2, String.class, "discountType", false, "DISCOUNT_TYPE");
        public final static Property AvailableIntegral = new Property(3, Float.class, "availableIntegral", false, "AVAILABLE_INTEGRAL");
        public final static Property ConsumeMoney = new Property(4, Float.class, "consumeMoney", false, "CONSUME_MONEY");
        public final static Property StoreId = new Property(5, String.class, "storeId", false, "STORE_ID");
    }


    /**
     * Builds a DAO with no session. DaoSession uses the two-argument form below.
     */
    public IntegralactiveBeanDao(DaoConfig config) {
        super(config);
    }
    
    public IntegralactiveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite makes it the rowid, which is what
        // lets updateKeyAfterInsert copy the insert's row id into the entity. Float fields are
        // stored as REAL and String fields as TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRALACTIVE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DISCOUNT_RATE\" REAL," + // 1: discountRate
                "\"DISCOUNT_TYPE\" TEXT," + // 2: discountType
                "\"AVAILABLE_INTEGRAL\" REAL," + // 3: availableIntegral
                "\"CONSUME_MONEY\" REAL," + // 4: consumeMoney
                "\"STORE_ID\" TEXT);"); // 5: storeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRALACTIVE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings comes first because prepared statements are reused. A field that is null here
     * is simply not bound, so it reaches SQL as NULL instead of keeping the previous entity's
     * value. With a null id on insert, SQLite picks the key itself.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, IntegralactiveBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float discountRate = entity.getDiscountRate();
        if (discountRate != null) {
            // The Float widens to double for REAL storage. For example, 0.85f is stored as
            // 0.8500000238418579, and getFloat in readEntity narrows it back to 0.85f.
            stmt.bindDouble(2, discountRate);
        }
 
        String discountType = entity.getDiscountType();
        if (discountType != null) {
            stmt.bindString(3, discountType);
        }
 
        Float availableIntegral = entity.getAvailableIntegral();
        if (availableIntegral != null) {
            stmt.bindDouble(4, availableIntegral);
        }
 
        Float consumeMoney = entity.getConsumeMoney();
        if (consumeMoney != null) {
            stmt.bindDouble(5, consumeMoney);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(6, storeId);
        }
    }

    /**
     * Same binding as above, but for a raw Android SQLiteStatement. Both overloads must be changed
     * together when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IntegralactiveBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Float discountRate = entity.getDiscountRate();
        if (discountRate != null) {
            stmt.bindDouble(2, discountRate);
        }
 
        String discountType = entity.getDiscountType();
        if (discountType != null) {
            stmt.bindString(3, discountType);
        }
 
        Float availableIntegral = entity.getAvailableIntegral();
        if (availableIntegral != null) {
            stmt.bindDouble(4, availableIntegral);
        }
 
        Float consumeMoney = entity.getConsumeMoney();
        if (consumeMoney != null) {
            stmt.bindDouble(5, consumeMoney);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(6, storeId);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin, so the key is column
     * offset+0, and it is null when that column is SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new object from one row. isNull is checked per column so that NULL becomes null
     * rather than a primitive default from getLong or getFloat.
     */
    @Override
    public IntegralactiveBean readEntity(Cursor cursor, int offset) {
        IntegralactiveBean entity = new IntegralactiveBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1), // discountRate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // discountType
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // availableIntegral
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // consumeMoney
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // storeId
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place with the same column mapping, so a cached instance can
     * be refreshed without creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, IntegralactiveBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiscountRate(cursor.isNull(offset + 1) ? null : cursor.getFloat(offset + 1));
        entity.setDiscountType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvailableIntegral(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setConsumeMoney(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setStoreId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Receives the row id SQLite assigned on insert, which is the primary key because _id is the
     * rowid. For example, inserting an entity with a null id that lands as row 12 leaves getId()
     * returning 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(IntegralactiveBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(IntegralactiveBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True when the entity already carries a primary key. A null id means no row key has been
     * assigned yet.
     */
    @Override    
    public boolean hasKey(IntegralactiveBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to update existing rows from entities of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
