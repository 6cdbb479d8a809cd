/*
 * Keeps RecAudioModel objects in a six-column SQLite table through the methods greenDAO's
 * AbstractDao calls for writing and loading. REMOTE_PATH and LOCAL_PATH may be NULL.
 * LAST_REC_TIME, LAST_DL_TIME and STATUS are NOT NULL numbers. After an insert,
 * updateKeyAfterInsert hands back the new rowid as the object's id. Properties, createTable,
 * bindValues and readEntity share the column order _id, REMOTE_PATH, LOCAL_PATH, LAST_REC_TIME,
 * LAST_DL_TIME, STATUS, and a change to one of them needs the same change in the others.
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

import com.dralatro.rbmanager.AppMarketControl.Model.RecAudioModel;

/**
 * DAO for table "REC_AUDIO_MODEL", written in the form greenDAO's generator gives (the entity keeps no annotations).
 */
public class RecAudioModelDao extends AbstractDao<RecAudioModel, Long> {

    public static final String TABLENAME = "REC_AUDIO_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Remote_path = new Property(1, String.class, "remote_path", false, "REMOTE_PATH");
        public final static Property Local_path = new Property(2, String.class, "local_path", false, "LOCAL_PATH");
        /**
         * Both times are Java longs stored in INTEGER NOT NULL columns and read back with getLong.
         */
        public final static Property LastRecTime = new Property(3, long.class, "lastRecTime", false, "LAST_REC_TIME");
        public final static Property LastDlTime = new Property(4, long.class, "lastDlTime", false, "LAST_DL_TIME");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }

    public RecAudioModelDao(DaoConfig config) {
        super(config);
    }

    public RecAudioModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The trailing space inside "IF NOT EXISTS " keeps it apart from the quoted table name;
        // with false the constraint is empty, and creating an existing table fails.
        db.execSQL("CREATE TABLE " + constraint + "\"REC_AUDIO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + //
                "\"REMOTE_PATH\" TEXT," + //
                "\"LOCAL_PATH\" TEXT," + //
                "\"LAST_REC_TIME\" INTEGER NOT NULL," + //
                "\"LAST_DL_TIME\" INTEGER NOT NULL," + //
                "\"STATUS\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REC_AUDIO_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecAudioModel entity) {
        // Clearing keeps a null path from inheriting the text bound for the previous entity in a
        // reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String remote_path = entity.getRemote_path();
        if (remote_path != null) {
            stmt.bindString(2, remote_path);
        }
        String local_path = entity.getLocal_path();
        if (local_path != null) {
            stmt.bindString(3, local_path);
        }
        // Positions 4 to 6 are primitives and are always bound, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getLastRecTime());
        stmt.bindLong(5, entity.getLastDlTime());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecAudioModel entity) {
        // The SQLiteStatement is wrapped so that both statement types share the one binding
        // routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset is read; a NULL there gives null, and any other value
        // gives the row's id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public RecAudioModel readEntity(Cursor cursor, int offset) {
        // A new object is created and filled by the three-argument overload, which can also refill
        // an object that already exists.
        RecAudioModel entity = new RecAudioModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecAudioModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Path columns are checked with isNull so that a NULL column stays a null field.
        entity.setRemote_path(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocal_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastRecTime(cursor.getLong(offset + 3));
        entity.setLastDlTime(cursor.getLong(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecAudioModel entity, long rowId) {
        // The rowid SQLite assigned is the _id, so it becomes the object's id and the method's
        // result.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecAudioModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecAudioModel entity) {
        // A null entity throws a NullPointerException here, while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to issue update statements for this table.
        return true;
    }
}
