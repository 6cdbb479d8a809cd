/* Stand-in for LitePal (org.litepal.guolindev:core:3.2.3): not served by the registry; only the members this project calls. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A small object store over SQLite. Each LitePalSupport subclass has a table named after the
 * class, with an "id" key and one column per field of a plain type (String, numbers, boolean).
 * The table is made, or given new columns, the first time the class is used. Conditions are
 * SQL where clauses with "?" placeholders followed by their values.
 */
public final class LitePal {
    /**
     * The file name is fixed here, while LitePal reads the database name, its version and the
     * mapped classes from assets/litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> ready = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (db == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return db;
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, null);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return query(modelClass, where.append(')').toString(), args);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the rows that match the conditions, or every row without any; returns how many went. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        table(modelClass);
        return getDatabase().delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    /** Saves every model in one transaction; if one is refused, none is kept and false comes back. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            for (T model : models) {
                if (!saveModel(model)) {
                    return false;
                }
            }
            database.setTransactionSuccessful();
            return true;
        } finally {
            database.endTransaction();
        }
    }

    /** Used by LitePalSupport.save(). */
    public static synchronized boolean saveModel(LitePalSupport model) {
        Class<?> type = model.getClass();
        table(type);
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(type)) {
                put(values, f.getName(), f.get(model));
            }
            SQLiteDatabase database = getDatabase();
            if (model.isSaved()) {
                return database.updateWithOnConflict(tableName(type), values, "id = ?",
                        new String[]{String.valueOf(model.getBaseObjId())}, SQLiteDatabase.CONFLICT_ABORT) > 0;
            }
            long id = database.insertOrThrow(tableName(type), null, values);
            setId(model, id);
            return id > 0;
        } catch (SQLException | IllegalAccessException e) {
            return false;
        }
    }

    /** Used by LitePalSupport.saveOrUpdate(). */
    public static synchronized boolean saveOrUpdateModel(LitePalSupport model, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return saveModel(model);
        }
        List<?> rows = query(model.getClass(), clause(conditions), args(conditions));
        if (rows.isEmpty()) {
            return saveModel(model);
        }
        for (Object row : rows) {
            setId(model, ((LitePalSupport) row).getBaseObjId());
            if (!saveModel(model)) {
                return false;
            }
        }
        return true;
    }

    static <T> List<T> query(Class<T> type, String where, String[] args) {
        table(type);
        List<T> result = new ArrayList<>();
        // Rows come back ordered by id here; LitePal's find adds no ORDER BY unless order(...) was
        // called, so its rows come in SQLite's own order.
        try (Cursor c = getDatabase().query(tableName(type), null, where, args, null, null, "id")) {
            List<Field> fields = fields(type);
            while (c.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int col = c.getColumnIndex(f.getName());
                    if (col >= 0 && !c.isNull(col)) {
                        f.set(model, read(c, col, f.getType()));
                    }
                }
                if (model instanceof LitePalSupport) {
                    setId((LitePalSupport) model, c.getLong(c.getColumnIndexOrThrow("id")));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName(), e);
        }
        return result;
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /**
     * Columns are only ever added here, never dropped or retyped, and no version is read; LitePal
     * makes the tables of the classes listed in litepal.xml and, when that version rises, also
     * drops the columns of removed fields.
     */
    private static synchronized void table(Class<?> type) {
        if (ready.contains(type)) {
            return;
        }
        SQLiteDatabase database = getDatabase();
        String table = tableName(type);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(type)) {
            sql.append(", ").append(columnDef(f));
        }
        database.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (Field f : fields(type)) {
            if (!existing.contains(f.getName().toLowerCase())) {
                // SQLite adds no UNIQUE or NOT NULL column to a table that has rows.
                database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
            }
        }
        ready.add(type);
    }

    private static String columnDef(Field f) {
        StringBuilder def = new StringBuilder(f.getName()).append(' ').append(sqlType(f.getType()));
        Column column = f.getAnnotation(Column.class);
        if (column != null) {
            if (!column.nullable()) {
                def.append(" NOT NULL");
            }
            if (column.unique()) {
                def.append(" UNIQUE");
            }
            if (!column.defaultValue().isEmpty()) {
                def.append(" DEFAULT ").append(android.database.DatabaseUtils.sqlEscapeString(column.defaultValue()));
            }
        }
        return def.toString();
    }

    /** The model's own fields and its superclasses' below LitePalSupport that are kept as columns; a numeric "id" field is the key. */
    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || (column != null && column.ignore()) || sqlType(f.getType()) == null
                        || ("id".equalsIgnoreCase(f.getName()) && "INTEGER".equals(sqlType(f.getType())))) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        // A field of any other type gets no column here, so a Date, a byte[] or a field holding
        // another model is skipped; LitePal stores a Date as a long and a byte[] as a BLOB, and
        // links associated models through foreign keys.
        return null;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Boolean) {
            values.put(key, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(key, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(key, ((Number) v).longValue());
        } else {
            values.put(key, v.toString());
        }
    }

    private static Object read(Cursor c, int col, Class<?> t) {
        if (t == String.class) {
            return c.getString(col);
        }
        if (t == char.class || t == Character.class) {
            String s = c.getString(col);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t == int.class || t == Integer.class) {
            return c.getInt(col);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(col);
        }
        if (t == short.class || t == Short.class) {
            return c.getShort(col);
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(col);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(col) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(col);
        }
        return c.getDouble(col);
    }

    /** Sets the saved row id, on the model's own numeric "id" field too if it has one. */
    private static void setId(LitePalSupport model, long id) {
        try {
            Field base = LitePalSupport.class.getDeclaredField("baseObjId");
            base.setAccessible(true);
            base.setLong(model, id);
            for (Class<?> c = model.getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if ("id".equalsIgnoreCase(f.getName()) && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        if (f.getType() == long.class || f.getType() == Long.class) {
                            f.set(model, id);
                        } else if (f.getType() == int.class || f.getType() == Integer.class) {
                            f.set(model, (int) id);
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
