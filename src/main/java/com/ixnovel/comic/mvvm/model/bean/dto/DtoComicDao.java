/*
 * Maps DtoComic to the one-column DTO_COMIC table. createTable and dropTable build the SQL, the
 * two bindValues overloads write the id into statements, and the readEntity pair builds or refills
 * an entity from a cursor row. The string id is the key throughout, so the row ids that inserts
 * return are ignored.
 */
package com.ixnovel.comic.mvvm.model.bean.dto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "DTO_COMIC".
*/
public class DtoComicDao extends AbstractDao<DtoComic, String> {

    public static final String TABLENAME = "DTO_COMIC";

    /**
     * Properties of entity DtoComic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset added in readEntity, and ordinal plus one is the bind
         * index; a new column needs the next ordinal in every one of these places.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
    }


    public DtoComicDao(DaoConfig config) {
        super(config);
    }
    
    public DtoComicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "DTO_COMIC", so a
        // repeated call leaves an existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DTO_COMIC\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DTO_COMIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DtoComic entity) {
        // Clearing first means a null id leaves parameter 1 unbound, which SQLite treats as NULL,
        // so inserting it fails the NOT NULL key.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DtoComic entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; at offset 0 the key is column
        // 0, and SQL NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DtoComic readEntity(Cursor cursor, int offset) {
        DtoComic entity = new DtoComic( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DtoComic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DtoComic entity, long rowId) {
        // Keeps the entity's own string id as its key; the SQLite rowId is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(DtoComic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DtoComic entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
