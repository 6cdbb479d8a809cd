/*
 * Stores NoteModel objects in an eighteen-column SQLite table through the hooks that greenDAO's
 * AbstractDao calls. Properties, createTable, bindValues and readEntity must agree on a single
 * column order: the bind index is the property's position plus one, and the cursor index is offset
 * plus that position. Text columns may be NULL and are bound only when the field is non-null.
 * Numeric columns and the boolean column are NOT NULL and are always bound. NOTE_ID carries a
 * UNIQUE constraint, so the table holds at most one row per note_id, whatever the _id.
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

import com.dralatro.rbmanager.modeule.reminder.model.bean.NoteModel;

/**
 * DAO for table "NOTE_MODEL", written in the form greenDAO's generator gives (the entity keeps no annotations).
 */
public class NoteModelDao extends AbstractDao<NoteModel, Long> {

    public static final String TABLENAME = "NOTE_MODEL";

    public static class Properties {
        /**
         * Arguments are position, Java type, field name, primary-key flag and column name;
         * positions 0 to 17 are the indices used in bindValues and readEntity, so adding or moving
         * a property means changing all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Note_id = new Property(1, long.class, "note_id", false, "NOTE_ID");
        public final static Property Imei = new Property(2, String.class, "imei", false, "IMEI");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Create_time = new Property(6, int.class, "create_time", false, "CREATE_TIME");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property File_url = new Property(8, String.class, "file_url", false, "FILE_URL");
        /**
         * The Java boolean is kept as 0 or 1 in an INTEGER NOT NULL column.
         */
        public final static Property Dlflag = new Property(9, boolean.class, "dlflag", false, "DLFLAG");
        public final static Property Duration = new Property(10, int.class, "duration", false, "DURATION");
        public final static Property Has_reply = new Property(11, int.class, "has_reply", false, "HAS_REPLY");
        public final static Property Reply_title = new Property(12, String.class, "reply_title", false, "REPLY_TITLE");
        public final static Property Reply_content = new Property(13, String.class, "reply_content", false, "REPLY_CONTENT");
        public final static Property Reply_duration = new Property(14, int.class, "reply_duration", false, "REPLY_DURATION");
        public final static Property Reply_type = new Property(15, int.class, "reply_type", false, "REPLY_TYPE");
        public final static Property Reply_file_url = new Property(16, String.class, "reply_file_url", false, "REPLY_FILE_URL");
        /**
         * The reply time is a String in a TEXT column, unlike Create_time, which is an int.
         */
        public final static Property Reply_create_time = new Property(17, String.class, "reply_create_time", false, "REPLY_CREATE_TIME");
    }

    public NoteModelDao(DaoConfig config) {
        super(config);
    }

    public NoteModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "NOTE_MODEL" (, so
        // running it against an existing table does nothing instead of failing; with false, an
        // existing table makes it fail.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + //
                "\"NOTE_ID\" INTEGER NOT NULL UNIQUE," + //
                "\"IMEI\" TEXT," + //
                "\"TITLE\" TEXT," + //
                "\"CONTENT\" TEXT," + //
                "\"STATUS\" INTEGER NOT NULL," + //
                "\"CREATE_TIME\" INTEGER NOT NULL," + //
                "\"TYPE\" INTEGER NOT NULL," + //
                "\"FILE_URL\" TEXT," + //
                "\"DLFLAG\" INTEGER NOT NULL," + //
                "\"DURATION\" INTEGER NOT NULL," + //
                "\"HAS_REPLY\" INTEGER NOT NULL," + //
                "\"REPLY_TITLE\" TEXT," + //
                "\"REPLY_CONTENT\" TEXT," + //
                "\"REPLY_DURATION\" INTEGER NOT NULL," + //
                "\"REPLY_TYPE\" INTEGER NOT NULL," + //
                "\"REPLY_FILE_URL\" TEXT," + //
                "\"REPLY_CREATE_TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error; with true it is
        // a no-op.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteModel entity) {
        // Clearing matters more here than in smaller tables, because any of eight text fields can
        // be skipped; without it a reused statement would still carry, for example, the previous
        // note's title at index 4.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // note_id is a primitive long and is always bound, at index 2, which is its position 1
        // plus one.
        stmt.bindLong(2, entity.getNote_id());
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(3, imei);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getCreate_time());
        stmt.bindLong(8, entity.getType());
        String file_url = entity.getFile_url();
        if (file_url != null) {
            stmt.bindString(9, file_url);
        }
        // The boolean is bound as 1L or 0L; readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getDlflag() ? 1L : 0L);
        stmt.bindLong(11, entity.getDuration());
        stmt.bindLong(12, entity.getHas_reply());
        String reply_title = entity.getReply_title();
        if (reply_title != null) {
            stmt.bindString(13, reply_title);
        }
        String reply_content = entity.getReply_content();
        if (reply_content != null) {
            stmt.bindString(14, reply_content);
        }
        stmt.bindLong(15, entity.getReply_duration());
        stmt.bindLong(16, entity.getReply_type());
        String reply_file_url = entity.getReply_file_url();
        if (reply_file_url != null) {
            stmt.bindString(17, reply_file_url);
        }
        String reply_create_time = entity.getReply_create_time();
        if (reply_create_time != null) {
            stmt.bindString(18, reply_create_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NoteModel readEntity(Cursor cursor, int offset) {
        NoteModel entity = new NoteModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoteModel entity, int offset) {
        // The offset lets the same mapping read this table's columns from any starting column of a
        // cursor; with offset 0 the columns are read from 0 to 17.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNote_id(cursor.getLong(offset + 1));
        // Nullable text columns are tested with isNull first, so a NULL column leaves the field
        // null.
        entity.setImei(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Numeric columns are read without a null check, because createTable declares them NOT
        // NULL.
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setCreate_time(cursor.getInt(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setFile_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The flag is read with getShort and compared with 0, so 1 and any other nonzero value
        // give true.
        entity.setDlflag(cursor.getShort(offset + 9) != 0);
        entity.setDuration(cursor.getInt(offset + 10));
        entity.setHas_reply(cursor.getInt(offset + 11));
        entity.setReply_title(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReply_content(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReply_duration(cursor.getInt(offset + 14));
        entity.setReply_type(cursor.getInt(offset + 15));
        entity.setReply_file_url(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReply_create_time(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(NoteModel entity, long rowId) {
        // The rowid SQLite returned is the _id value, because _id is an INTEGER PRIMARY KEY;
        // writing it back lets the same object be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoteModel entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NoteModel entity) {
        // A null entity throws a NullPointerException here; an entity that has never been inserted
        // and has no id returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements against this table.
        return true;
    }
}
