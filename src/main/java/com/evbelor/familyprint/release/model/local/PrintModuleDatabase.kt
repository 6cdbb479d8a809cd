/*
 * Declares the Room database for print logs, devices and JSON print logs at schema version 12,
 * with one Migration class for each version step from 1 to 12. Each migration runs raw SQL on the
 * open database. Room applies them in sequence, so a database at version 9 runs 9→10, then 10→11,
 * then 11→12. Later steps rely on tables from earlier ones: for example, 10→11 alters
 * tb_print_log_new, which 2→3 creates.
 */
package com.evbelor.familyprint.release.model.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evbelor.familyprint.release.model.data.DeviceEntity
import com.evbelor.familyprint.release.model.data.PrintJsonLogEntity
import com.evbelor.familyprint.release.model.data.PrintLogEntity

@Database(
    entities = [PrintLogEntity::class, DeviceEntity::class, PrintJsonLogEntity::class],
    version = 12,
    exportSchema = true
)
abstract class PrintModuleDatabase : RoomDatabase(){

    companion object

    class Migrations1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates the first print-log table. Every column is required text, and the id is
            // assigned automatically.
            database.execSQL("CREATE TABLE tb_print_log (sn TEXT NOT NULL," +
                    "startCarbonNo TEXT NOT NULL," +
                    "endCarbonNo TEXT NOT NULL," +
                    "startMileage TEXT NOT NULL," +
                    "endMileage TEXT NOT NULL," +
                    "startPrintTime TEXT NOT NULL," +
                    "endPrintTime TEXT NOT NULL," +
                    "version TEXT NOT NULL," +
                    "userId TEXT NOT NULL, " +
                    "id INTEGER NOT NULL PRIMARY KEY autoincrement)")
        }
    }

    class Migrations2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The old log table is dropped with its rows, not copied. The log is rebuilt as
            // tb_print_log_new, with nullable RFID and mileage columns, integer times and added
            // version, mode and source columns.
            database.execSQL("DROP TABLE tb_print_log")
            database.execSQL("CREATE TABLE tb_print_log_new (sn TEXT NOT NULL,"+
                    "startRFIDNo TEXT,"+
                    "endRFIDNo TEXT,"+
                    "startMileage INTEGER,"+
                    "endMileage INTEGER,"+
                    "startPrintTime INTEGER NOT NULL,"+
                    "endPrintTime INTEGER NOT NULL,"+
                    "appVersion TEXT NOT NULL,"+
                    "firmwareVersion TEXT NOT NULL,"+
                    "pageMode INTEGER NOT NULL,"+
                    "source INTEGER NOT NULL,"+
                    "userId TEXT NOT NULL,"+
                    "id INTEGER NOT NULL PRIMARY KEY autoincrement)")
        }
    }

    class Migrations3To4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // mac is the only nullable column. Every other device field must be supplied on
            // insert.
            database.execSQL("CREATE TABLE tb_ft_device (mac TEXT," +
                    "printerName TEXT NOT NULL," +
                    "alias TEXT NOT NULL," +
                    "connectTime INTEGER NOT NULL," +
                    "printerIP TEXT NOT NULL," +
                    "printerSN TEXT NOT NULL," +
                    "printMode INTEGER NOT NULL," +
                    "activationTime INTEGER NOT NULL," +
                    "ssid TEXT NOT NULL," +
                    "id INTEGER NOT NULL PRIMARY KEY autoincrement)")
        }
    }

    class Migrations4To5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a default when adding a NOT NULL column, and existing device rows
            // receive 'FT800'.
            database.execSQL("ALTER TABLE tb_ft_device ADD printerModel TEXT NOT NULL DEFAULT 'FT800'")
        }

    }

    class Migrations5To6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing device rows receive series 2800 through the required default.
            database.execSQL("ALTER TABLE tb_ft_device ADD printerSeries INTEGER NOT NULL DEFAULT 2800")
        }

    }

    class Migrations6To7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing device rows take density 2.
            database.execSQL("ALTER TABLE tb_ft_device ADD printDensity INTEGER NOT NULL DEFAULT 2")
        }
    }

    class Migrations7To8 : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing device rows take network type 0.
            database.execSQL("ALTER TABLE tb_ft_device ADD configNetType INTEGER NOT NULL DEFAULT 0")
        }
    }

    class Migrations8To9 : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Without IF EXISTS, this statement requires tb_device to exist when upgrading from
            // version 8.
            database.execSQL("DROP TABLE tb_device")
        }
    }

    class Migrations9To10 : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The device table is replaced rather than altered. Its rows, including the columns
            // added in 4→5 through 7→8, are discarded. tb_printer_info starts empty and adds
            // userId, remarks and funcList.
            database.execSQL("DROP TABLE tb_ft_device")
            database.execSQL("CREATE TABLE tb_printer_info (" +
                    "mac TEXT," +
                    "userId TEXT NOT NULL," +
                    "printerName TEXT NOT NULL," +
                    "alias TEXT NOT NULL," +
                    "connectTime INTEGER NOT NULL," +
                    "printerIP TEXT NOT NULL," +
                    "ssid TEXT NOT NULL," +
                    "printMode INTEGER NOT NULL," +
                    "printDensity INTEGER NOT NULL," +
                    "printerSN TEXT NOT NULL," +
                    "activationTime INTEGER NOT NULL," +
                    "printerModel TEXT NOT NULL," +
                    "printerSeries INTEGER NOT NULL," +
                    "remarks TEXT NOT NULL," +
                    "funcList TEXT NOT NULL," +
                    "configNetType INTEGER NOT NULL," +
                    "id INTEGER NOT NULL PRIMARY KEY autoincrement)")
        }
    }

    class Migrations10To11 : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The three added columns are nullable with no default, so existing log rows read them
            // as null.
            database.execSQL("ALTER TABLE tb_print_log_new ADD COLUMN `consumeStartMileage` INTEGER")
            database.execSQL("ALTER TABLE tb_print_log_new ADD COLUMN `consumeEndMileage` INTEGER")
            database.execSQL("ALTER TABLE tb_print_log_new ADD COLUMN `mileageType` INTEGER")
        }
    }

    class Migrations11To12 : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds a table that stores each print log as raw JSON text under an auto-assigned id.
            database.execSQL("CREATE TABLE tb_print_json_log (json TEXT NOT NULL,"+
                    "id INTEGER NOT NULL PRIMARY KEY autoincrement)")
        }
    }
}
