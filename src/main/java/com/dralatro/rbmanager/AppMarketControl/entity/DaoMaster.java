/*
 * Entry point to the local database schema of six tables. The constructor registers one DAO class
 * per table and builds the config map that each new DaoSession copies. The static helpers create
 * or drop every table in one pass, and the nested open helpers run them when the database file is
 * created or its version changes.
 */
package com.dralatro.rbmanager.AppMarketControl.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's local greenDAO schema: creates the tables and hands out sessions (generator form).
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper. Raising it sends an existing database through
     * onUpgrade, which in DevOpenHelper discards all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        AppInstallStatusModelDao.createTable(db, ifNotExists);
        PermitPadModelDao.createTable(db, ifNotExists);
        RecAudioModelDao.createTable(db, ifNotExists);
        DakaVideoModelDao.createTable(db, ifNotExists);
        MessageItemBeanDao.createTable(db, ifNotExists);
        NoteModelDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AppInstallStatusModelDao.dropTable(db, ifExists);
        PermitPadModelDao.dropTable(db, ifExists);
        RecAudioModelDao.dropTable(db, ifExists);
        DakaVideoModelDao.dropTable(db, ifExists);
        MessageItemBeanDao.dropTable(db, ifExists);
        NoteModelDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession uses must be registered here, because DaoSession looks up and
        // clones its config from daoConfigMap and fails on a missing entry.
        registerDaoClass(AppInstallStatusModelDao.class);
        registerDaoClass(PermitPadModelDao.class);
        registerDaoClass(RecAudioModelDao.class);
        registerDaoClass(DakaVideoModelDao.class);
        registerDaoClass(MessageItemBeanDao.class);
        registerDaoClass(NoteModelDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice within
        // one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Uses plain CREATE TABLE, since onCreate runs only on a database that has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on a schema upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
