/*
 * Stand-in for LitePal's DataSupport (org.litepal.crud), which no registry serves: a small working
 * replacement of the members the app calls. Each subclass is one table named after the class, with
 * a column for every instance field of a simple type (String, numbers, boolean) and an "id" key.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every call to save, findFirst or deleteAll first runs CREATE TABLE IF NOT EXISTS, built from the
 * class's current fields, so a table made earlier keeps its old columns in this stub; LitePal
 * instead builds its tables from the classes listed in litepal.xml and changes them when that
 * file's version number rises.
 */
public abstract class DataSupport {

    private long id;

    /** Inserts a new row, or updates this object's row when it was saved before. */
    public synchronized boolean save() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        String name = tableName(getClass());
        if (id > 0 && db.update(name, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
            return true;
        }
        long rowId = db.insert(name, null, values);
        if (rowId == -1) {
            return false;
        }
        id = rowId;
        return true;
    }

    public static <T> T findFirst(Class<T> modelClass) {
        SQLiteDatabase db = table(modelClass);
        try (Cursor c = db.query(tableName(modelClass), null, null, null, null, null, "id", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field f : columns(modelClass)) {
                int i = c.getColumnIndex(f.getName());
                if (i >= 0 && !c.isNull(i)) {
                    f.set(model, read(c, i, f.getType()));
                }
            }
            if (model instanceof DataSupport) {
                ((DataSupport) model).id = c.getLong(c.getColumnIndex("id"));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
    }

    /** Deletes the rows that match conditions[0] (a where clause) with the other entries as its arguments. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db.delete(tableName(modelClass), where, args);
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) return c.getString(i);
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == double.class || type == Double.class) return c.getDouble(i);
        if (type == float.class || type == Float.class) return c.getFloat(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        return null;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || notColumn(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static boolean notColumn(Class<?> type) {
        // Only String, primitive, Number and Boolean fields become columns here, so java.util.Date
        // fields are neither stored nor read back in this stub, unlike LitePal, which stores them.
        return !(type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class);
    }

    private static SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            sql.append(", ").append(f.getName()).append(' ').append(f.getType() == String.class ? "TEXT" : "NUMERIC");
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }
}
