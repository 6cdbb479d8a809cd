package com.evbelor.familyprint.release.model.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.db.HistoryDaoImpl;
import app.db.HistoryRepository;

/**
 * The implementation Room looks up for FileModuleDatabase (its annotation processor is not part of
 * this build): the version 3 tables that Migrations2To3 and Migrations1To2 leave, and the history
 * DAO over them.
 */
public final class FileModuleDatabase_Impl extends FileModuleDatabase {

    private static final String IDENTITY = "file-module-3";

    private volatile HistoryRepository historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `tb_open_history` (`filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `openTime` INTEGER NOT NULL, `from` INTEGER NOT NULL, PRIMARY KEY(`filePath`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CloudHistory` (`fileSha1` TEXT NOT NULL, `filePath` TEXT NOT NULL, `analyseTime` INTEGER NOT NULL, PRIMARY KEY(`fileSha1`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tb_open_history`");
                db.execSQL("DROP TABLE IF EXISTS `CloudHistory`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY, IDENTITY);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "tb_open_history", "CloudHistory");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `tb_open_history`");
        db.execSQL("DELETE FROM `CloudHistory`");
    }

    @Override
    public HistoryRepository cloudHistoryDao() {
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) historyDao = new HistoryDaoImpl(this);
            }
        }
        return historyDao;
    }
}
