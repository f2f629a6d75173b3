/* Part of the small working version of LitePal for this build: the ORM itself. One SQLite database
   ("litepal.db"); one table per model class, named after the class (lower case), created on first use with an
   `id INTEGER PRIMARY KEY AUTOINCREMENT` column plus one column per non-static, non-transient field of the class
   and its superclasses below LitePalSupport (lower-case field name). Field types: String, char, int/long/short/
   byte, float/double, boolean (0/1), java.util.Date (millis) and their boxed forms; other field types are not
   stored. A numeric field named `id` is the primary key. Columns added to a class later are added to the table. */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Maps each model class to a table by reflection. ready() opens the database when it is first
 * needed and, once per class for each open database, creates the table and adds columns for new
 * fields before any query, insert, update or delete. LitePal takes the database name, version and
 * mapped classes from litepal.xml and alters tables when that version rises; this code reads no
 * configuration and keeps no version.
 */
public final class ModelStore {
    private static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sReadyTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> sFields = new HashMap<>();

    private ModelStore() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sContext == app) return;
        if (sDb != null && sDb.isOpen()) sDb.close();
        sDb = null;
        sReadyTables.clear();
        sContext = app;
    }

    private static SQLiteDatabase db() {
        if (sContext == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        if (sDb == null || !sDb.isOpen()) {
            sDb = sContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            sReadyTables.clear();
        }
        return sDb;
    }

    // ---- mapping ----

    private static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static boolean isIdField(Field f) {
        Class<?> t = f.getType();
        return f.getName().equalsIgnoreCase("id")
                && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    /** The stored fields of a model class (id field included), from the class up to LitePalSupport. */
    private static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = sFields.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                // Field types that have no SQL type here are not stored, byte[] among them.
                // LitePal keeps byte[] fields as BLOB columns.
                if (sqlType(f.getType()) == null) continue;
                if (!seen.add(column(f))) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        sFields.put(c, list);
        return list;
    }

    private static SQLiteDatabase ready(Class<?> c) {
        SQLiteDatabase db = db();
        if (sReadyTables.contains(c)) return db;
        String table = table(c);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                .append("\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            if (isIdField(f)) continue;
            sql.append(", \"").append(column(f)).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
        }
        for (Field f : fields(c)) {
            if (isIdField(f) || existing.contains(column(f))) continue;
            db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + column(f) + "\" " + sqlType(f.getType()));
        }
        sReadyTables.add(c);
        return db;
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                if (isIdField(f)) continue;
                String col = column(f);
                Object v = f.get(model);
                if (v == null) values.putNull(col);
                else if (v instanceof String) values.put(col, (String) v);
                else if (v instanceof Character) values.put(col, String.valueOf(v));
                else if (v instanceof Boolean) values.put(col, ((Boolean) v) ? 1 : 0);
                else if (v instanceof Date) values.put(col, ((Date) v).getTime());
                else if (v instanceof Float || v instanceof Double) values.put(col, ((Number) v).doubleValue());
                else values.put(col, ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void setId(Object model, long id) {
        try {
            for (Field f : fields(model.getClass())) {
                if (!isIdField(f)) continue;
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) f.set(model, (int) id);
                else f.set(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T read(Class<T> c, Cursor cursor) {
        try {
            Constructor<T> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = id;
            setId(model, id);
            for (Field f : fields(c)) {
                if (isIdField(f)) continue;
                int i = cursor.getColumnIndex(column(f));
                if (i < 0) continue;
                Class<?> t = f.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive()) f.set(model, null);
                    continue;
                }
                if (t == String.class) f.set(model, cursor.getString(i));
                else if (t == char.class || t == Character.class) {
                    String s = cursor.getString(i);
                    if (s != null && !s.isEmpty()) f.set(model, s.charAt(0));
                } else if (t == int.class || t == Integer.class) f.set(model, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(model, cursor.getLong(i));
                else if (t == short.class || t == Short.class) f.set(model, cursor.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(model, (byte) cursor.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(model, cursor.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(model, cursor.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(model, cursor.getDouble(i));
                else if (t == Date.class) f.set(model, new Date(cursor.getLong(i)));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + c.getName() + " from its row", e);
        }
    }

    private static <T> List<T> query(Class<T> c, String where, String[] args, String limit) {
        SQLiteDatabase db = ready(c);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query("\"" + table(c) + "\"", null, where, args, null, null, "\"id\" ASC", limit)) {
            while (cursor.moveToNext()) result.add(read(c, cursor));
        }
        return result;
    }

    // ---- operations used by LitePal and LitePalSupport ----

    public static synchronized <T> T findFirst(Class<T> c) {
        List<T> rows = query(c, null, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static synchronized <T> List<T> findAll(Class<T> c, long... ids) {
        if (ids == null || ids.length == 0) return query(c, null, null, null);
        StringBuilder where = new StringBuilder("\"id\" IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return query(c, where.append(")").toString(), args, null);
    }

    public static synchronized int deleteAll(Class<?> c, String... conditions) {
        SQLiteDatabase db = ready(c);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions != null && conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete("\"" + table(c) + "\"", where, args);
    }

    static synchronized boolean save(LitePalSupport model) {
        SQLiteDatabase db = ready(model.getClass());
        String table = "\"" + table(model.getClass()) + "\"";
        ContentValues values = values(model);
        if (model.baseObjId > 0) {
            int n = db.update(table, values, "\"id\" = ?", new String[]{String.valueOf(model.baseObjId)});
            if (n > 0) return true;
            values.put("id", model.baseObjId);
        }
        long id = db.insert(table, null, values);
        if (id == -1) return false;
        model.baseObjId = id;
        setId(model, id);
        return true;
    }

    static synchronized int delete(LitePalSupport model) {
        if (model.baseObjId <= 0) return 0;
        SQLiteDatabase db = ready(model.getClass());
        int n = db.delete("\"" + table(model.getClass()) + "\"", "\"id\" = ?", new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        setId(model, 0);
        return n;
    }
}
