/*
 * Reads and writes two history tables on one RoomDatabase: files opened, in tb_open_history, and
 * files analysed, in CloudHistory. The constructor prepares insert adapters and shared delete
 * statements bound to that database. Each insert method runs its adapter inside its own
 * transaction and returns the new row ID. The lookup runs a one-argument query and builds a
 * CloudHistory from the first matching row.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.familyprint.release.model.data.CloudHistory;
import com.evbelor.familyprint.release.model.data.OpenHistory;

import java.util.Collections;
import java.util.List;

public final class HistoryDaoImpl implements HistoryRepository {

    public final RoomDatabase database;
    /**
     * Adapters and statements compile their SQL once and are reused for each call, so they must
     * stay tied to this database instance.
     */
    public final EntityInsertionAdapter<OpenHistory> openHistoryInserter;
    public final EntityInsertionAdapter<CloudHistory> cloudHistoryInserter;
    public final SharedSQLiteStatement deleteOpenHistoryByPathStatement;
    public final SharedSQLiteStatement deleteAllOpenHistoryStatement;
    public final SharedSQLiteStatement deleteCloudHistoryBySha1Statement;
    public final SharedSQLiteStatement deleteAllCloudHistoryStatement;

    public HistoryDaoImpl(RoomDatabase db) {
        this.database = db;
        // INSERT OR REPLACE means a row that hits a uniqueness conflict replaces the existing row
        // instead of raising a constraint error.
        this.openHistoryInserter = new EntityInsertionAdapter<OpenHistory>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tb_open_history` (`filePath`,`fileName`,`from`,`openTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OpenHistory value) {
                if (value.getFilePath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFilePath());
                }

                if (value.getFileName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileName());
                }

                stmt.bindLong(3, value.getFrom());
                stmt.bindLong(4, value.getOpenTime());
            }
        };
        this.cloudHistoryInserter = new EntityInsertionAdapter<CloudHistory>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CloudHistory` (`fileSha1`,`filePath`,`analyseTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CloudHistory value) {
                if (value.getFileSha1() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFileSha1());
                }

                if (value.getFilePath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFilePath());
                }

                stmt.bindLong(3, value.getAnalyseTime());
            }
        };
        // The single placeholder takes the file path whose rows are deleted. The other delete
        // statements follow the same pattern, either keyed by SHA-1 or with no filter.
        this.deleteOpenHistoryByPathStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete from tb_open_history where filePath = ?";
            }
        };
        this.deleteAllOpenHistoryStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete from tb_open_history";
            }
        };
        this.deleteCloudHistoryBySha1Statement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete from CloudHistory where fileSha1 = ?";
            }
        };
        this.deleteAllCloudHistoryStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "Delete from CloudHistory";
            }
        };
    }

    /**
     * Returns no type converters, because every column binds directly as a string or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOpenHistory(OpenHistory history) {
        // Rejects the call while a suspending transaction is active, because this method opens a
        // blocking transaction of its own.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long rowId;
        // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the transaction back and the exception propagates.
        try {
            rowId = this.openHistoryInserter.insertAndReturnId(history);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return rowId;
    }

    @Override
    public long insertCloudHistory(CloudHistory cloudHistory) {
        // Same transaction pattern as insertOpenHistory, applied to CloudHistory rows.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        long rowId;
        try {
            rowId = this.cloudHistoryInserter.insertAndReturnId(cloudHistory);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return rowId;
    }

    @Override
    public CloudHistory findCloudHistoryBySha1(String fileSha1) {
        String sql = "SELECT * from CloudHistory where fileSha1 = ?";
        // Takes a pooled query with one argument slot. It is released in the finally block so the
        // pool can reuse it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null SHA-1 is bound as NULL. Because "= NULL" never matches in SQL, such a lookup
        // finds no row and returns null.
        if (fileSha1 == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fileSha1);
        }

        this.database.assertNotSuspendingTransaction();
        // false means the cursor is used as returned and is not first copied into memory. null
        // means no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);

        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column throws IllegalArgumentException.
            int fileSha1Index = CursorUtil.getColumnIndexOrThrow(cursor, "fileSha1");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int analyseTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "analyseTime");
            CloudHistory result;
            // Only the first row is read, so extra rows with the same SHA-1 are ignored. An empty
            // result yields null.
            if (cursor.moveToFirst()) {
                String sha1;
                if (cursor.isNull(fileSha1Index)) {
                    sha1 = null;
                } else {
                    sha1 = cursor.getString(fileSha1Index);
                }

                String filePath;
                if (cursor.isNull(filePathIndex)) {
                    filePath = null;
                } else {
                    filePath = cursor.getString(filePathIndex);
                }

                long analyseTime = cursor.getLong(analyseTimeIndex);
                result = new CloudHistory(sha1, filePath, analyseTime);
            } else {
                result = null;
            }

            return result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both the normal
            // return path and the exception path.
            cursor.close();
            statement.release();
        }
    }
}
