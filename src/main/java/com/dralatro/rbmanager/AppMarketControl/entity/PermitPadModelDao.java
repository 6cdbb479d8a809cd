/*
 * Persists PermitPadModel objects in a five-column SQLite table through greenDAO's AbstractDao.
 * bindValues fills insert and update statements, readEntity builds objects from query cursors, and
 * updateKeyAfterInsert puts the new row id into the object. IMEI and MSG are text columns that may
 * be NULL; ISOPEN (an int) and ENDTIME (a long) are NOT NULL. Properties, createTable, bindValues
 * and readEntity must keep the column order _id, IMEI, MSG, ISOPEN, ENDTIME in step.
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

import com.dralatro.rbmanager.AppMarketControl.Model.PermitPadModel;

/**
 * DAO for table "PERMIT_PAD_MODEL", written in the form greenDAO's generator gives (the entity keeps no annotations).
 */
public class PermitPadModelDao extends AbstractDao<PermitPadModel, Long> {

    public static final String TABLENAME = "PERMIT_PAD_MODEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Imei = new Property(1, String.class, "imei", false, "IMEI");
        public final static Property Msg = new Property(2, String.class, "msg", false, "MSG");
        public final static Property Isopen = new Property(3, int.class, "isopen", false, "ISOPEN");
        /**
         * Endtime is a long read back with getLong, while Isopen is an int read with getInt; both
         * are bound with bindLong.
         */
        public final static Property Endtime = new Property(4, long.class, "endtime", false, "ENDTIME");
    }

    public PermitPadModelDao(DaoConfig config) {
        super(config);
    }

    public PermitPadModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, an existing table is left untouched instead of the statement
        // failing.
        db.execSQL("CREATE TABLE " + constraint + "\"PERMIT_PAD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + //
                "\"IMEI\" TEXT," + //
                "\"MSG\" TEXT," + //
                "\"ISOPEN\" INTEGER NOT NULL," + //
                "\"ENDTIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERMIT_PAD_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PermitPadModel entity) {
        // A null imei or msg leaves its slot unbound, so without clearing a reused statement would
        // keep the previous entity's text in that slot rather than NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(3, msg);
        }
        // isopen and endtime are primitives, always bound, which matches their NOT NULL columns.
        stmt.bindLong(4, entity.getIsopen());
        stmt.bindLong(5, entity.getEndtime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PermitPadModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PermitPadModel readEntity(Cursor cursor, int offset) {
        PermitPadModel entity = new PermitPadModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PermitPadModel entity, int offset) {
        // With offset 0 the columns are read as id 0, imei 1, msg 2, isopen 3 and endtime 4; a
        // NULL _id gives a null id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsopen(cursor.getInt(offset + 3));
        entity.setEndtime(cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PermitPadModel entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the returned rowid is the row's _id, and storing
        // it makes hasKey true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PermitPadModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PermitPadModel entity) {
        // A null entity throws a NullPointerException here, unlike getKey, which returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
