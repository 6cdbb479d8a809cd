/*
 * Maps MessageItemBean objects to rows of a three-column SQLite table for greenDAO's AbstractDao,
 * which calls these methods itself. Writes go through bindValues, and loads go through readKey and
 * readEntity. After an insert, updateKeyAfterInsert copies the new row id into the object so later
 * updates and deletes can find that row. Properties, createTable, bindValues and readEntity all
 * depend on the same column order: _id, MSG_ID, READED.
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

import com.dralatro.rbmanager.mode.entity.MessageItemBean;

/**
 * DAO for table "MESSAGE_ITEM_BEAN", written in the form greenDAO's generator gives (the entity keeps no annotations).
 */
public class MessageItemBeanDao extends AbstractDao<MessageItemBean, Long> {

    public static final String TABLENAME = "MESSAGE_ITEM_BEAN";

    public static class Properties {
        /**
         * The first Property argument is the column position, so it must match the order in
         * createTable and the cursor offsets in readEntity; Id is the only property marked as
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, long.class, "msgId", false, "MSG_ID");
        public final static Property Readed = new Property(2, int.class, "readed", false, "READED");
    }

    public MessageItemBeanDao(DaoConfig config) {
        super(config);
    }

    public MessageItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + //
                "\"MSG_ID\" INTEGER NOT NULL," + //
                "\"READED\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ITEM_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageItemBean entity) {
        // Statements are reused across entities, so clearing comes first; otherwise a null id
        // would keep the previous entity's bound id instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unbound id stays NULL, and SQLite then picks a fresh rowid for the INTEGER PRIMARY
        // KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgId());
        stmt.bindLong(3, entity.getReaded());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageItemBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MessageItemBean readEntity(Cursor cursor, int offset) {
        MessageItemBean entity = new MessageItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageItemBean entity, int offset) {
        // Each column is read at offset plus its position: with offset 3, _id comes from column 3,
        // MSG_ID from 4 and READED from 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.getLong(offset + 1));
        entity.setReaded(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageItemBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so is the rowid SQLite returned; storing it here makes
        // hasKey true from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageItemBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MessageItemBean entity) {
        // A null entity throws a NullPointerException here, while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
