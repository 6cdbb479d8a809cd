/*
 * Declares a Room database at schema version 3 holding OpenHistory and CloudHistory, with one DAO
 * accessor. Two Migration classes move older files forward. Room chains them, so a version-1
 * database runs 1→2 and then 2→3.
 */
package com.evbelor.familyprint.release.model.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.HistoryRepository
import com.evbelor.familyprint.release.model.data.CloudHistory
import com.evbelor.familyprint.release.model.data.OpenHistory

@Database(
    entities = [OpenHistory::class, CloudHistory::class],
    version = 3,
    exportSchema = true
)
abstract class FileModuleDatabase : RoomDatabase() {
    abstract fun cloudHistoryDao(): HistoryRepository

    companion object

    class Migrations2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing open-history rows are discarded, and tb_open_history starts empty, keyed by
            // filePath. The column name from is quoted because it is an SQL keyword.
            database.execSQL("DROP TABLE OpenHistory")
            database.execSQL("CREATE TABLE tb_open_history (filePath TEXT NOT NULL, fileName TEXT NOT NULL, openTime INTEGER NOT NULL, 'from' INTEGER NOT NULL, PRIMARY KEY(filePath))")
        }

    }

    class Migrations1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE CloudHistory (fileSha1 TEXT NOT NULL, filePath TEXT NOT NULL, analyseTime INTEGER NOT NULL, PRIMARY KEY(fileSha1))")
        }

    }
}
