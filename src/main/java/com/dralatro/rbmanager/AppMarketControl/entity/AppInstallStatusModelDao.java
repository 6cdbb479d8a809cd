/*
 * Maps AppInstallStatusModel to the APP_INSTALL_STATUS_MODEL table for greenDAO. bindValues turns
 * an entity into statement parameters, readEntity turns a cursor row back into an entity, and the
 * key methods tie the entity's id to the SQLite row id. DaoMaster registers this class and calls
 * the static table methods, and DaoSession builds the instance.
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

import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;

/**
 * DAO for table "APP_INSTALL_STATUS_MODEL", written in the form greenDAO's generator gives (the entity keeps no annotations).
 */
public class AppInstallStatusModelDao extends AbstractDao<AppInstallStatusModel, Long> {

    public static final String TABLENAME = "APP_INSTALL_STATUS_MODEL";

    public static class Properties {
        /**
         * Ordinals 0 to 2 are cursor column positions counted from the offset; statement bind
         * indexes are one higher because SQL parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PkgName = new Property(1, String.class, "pkgName", false, "PKG_NAME");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
    }

    public AppInstallStatusModelDao(DaoConfig config) {
        super(config);
    }

    public AppInstallStatusModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS
        // "APP_INSTALL_STATUS_MODEL" (...), which leaves an existing table in place instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INSTALL_STATUS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + //
                "\"PKG_NAME\" TEXT," + //
                "\"STATUS\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INSTALL_STATUS_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInstallStatusModel entity) {
        // Clearing first keeps values from a previous bind out of this one, because a slot left
        // unbound, as for a null pkgName, is written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // When id is null it stays NULL, so the INTEGER PRIMARY KEY column takes a new row id
        // chosen by SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(2, pkgName);
        }
        // status is a primitive int, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(3, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInstallStatusModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AppInstallStatusModel readEntity(Cursor cursor, int offset) {
        AppInstallStatusModel entity = new AppInstallStatusModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppInstallStatusModel entity, int offset) {
        // offset is the cursor index of _id; with offset 0, PKG_NAME is at 1 and STATUS at 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkgName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppInstallStatusModel entity, long rowId) {
        // Writes the row id back into the entity so that later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppInstallStatusModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppInstallStatusModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
