/*
 * Converts DakaVideoModel objects to and from rows of DAKA_VIDEO_MODEL for greenDAO. Writing goes
 * through bindValues and reading through readEntity, while updateKeyAfterInsert, getKey and hasKey
 * tie the id field to the row's _id. DaoMaster registers the class and creates or drops the table,
 * and DaoSession constructs it with a cloned config.
 */
package com.dralatro.rbmanager.AppMarketControl.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dralatro.rbmanager.AppMarketControl.Model.DakaVideoModel;

/**
 * DAO for table "DAKA_VIDEO_MODEL", written in the form greenDAO's generator gives (the entity keeps no annotations).
 */
public class DakaVideoModelDao extends AbstractDao<DakaVideoModel, Long> {

    public static final String TABLENAME = "DAKA_VIDEO_MODEL";

    public static class Properties {
        /**
         * Property ordinal n is cursor column offset + n and statement parameter n + 1. When
         * adding a column, keep this order, createTable, bindValues and readEntity in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Local_path = new Property(1, String.class, "local_path", false, "LOCAL_PATH");
        public final static Property Remote_path = new Property(2, String.class, "remote_path", false, "REMOTE_PATH");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }

    public DakaVideoModelDao(DaoConfig config) {
        super(config);
    }

    public DakaVideoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false a plain CREATE TABLE is issued, which fails if the table already
        // exists; DaoMaster's OpenHelper uses this form on a new database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAKA_VIDEO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + //
                "\"LOCAL_PATH\" TEXT," + //
                "\"REMOTE_PATH\" TEXT," + //
                "\"STATUS\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAKA_VIDEO_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DakaVideoModel entity) {
        // Removes bindings left from an earlier entity, so that a null path leaves its parameter
        // unbound and is stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null the _id column gets NULL, and SQLite assigns the next row id to the
        // INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String local_path = entity.getLocal_path();
        if (local_path != null) {
            stmt.bindString(2, local_path);
        }
        String remote_path = entity.getRemote_path();
        if (remote_path != null) {
            stmt.bindString(3, remote_path);
        }
        // Status is bound without a check, since a primitive int can't be null, which fits the NOT
        // NULL column.
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DakaVideoModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DakaVideoModel readEntity(Cursor cursor, int offset) {
        DakaVideoModel entity = new DakaVideoModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DakaVideoModel entity, int offset) {
        // Reads in Properties order starting at offset; for offset 0 these are _id at 0,
        // LOCAL_PATH at 1, REMOTE_PATH at 2 and STATUS at 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocal_path(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRemote_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DakaVideoModel entity, long rowId) {
        // Stores the new row id in the entity, so a video just inserted can then be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DakaVideoModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DakaVideoModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
