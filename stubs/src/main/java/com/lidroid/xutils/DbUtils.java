/*
 * Stand-in for xUtils' (com.lidroid.xutils) DbUtils: keeps objects of classes marked @Table/@Id in
 * an SQLite database through Android's own SQLiteDatabase. Every non-static, non-transient field
 * is a column named after the field, of the types the app's tables use: int or long, String, and
 * Date (kept as milliseconds). A table is made on the first save; findAll answers null while the
 * table does not exist yet. Selector values are passed as their text.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    private static final String DEFAULT_DB_NAME = "xUtils.db";
    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** One DbUtils, on one open database, for each database file. */
    public static synchronized DbUtils create(Context context) {
        String path = context.getDatabasePath(DEFAULT_DB_NAME).getPath();
        DbUtils dbUtils = INSTANCES.get(path);
        if (dbUtils == null || !dbUtils.database.isOpen()) {
            dbUtils = new DbUtils(context.openOrCreateDatabase(DEFAULT_DB_NAME, Context.MODE_PRIVATE, null));
            INSTANCES.put(path, dbUtils);
        }
        return dbUtils;
    }

    public synchronized void save(Object entity) throws DbException {
        TableInfo table = TableInfo.of(entity.getClass());
        try {
            database.execSQL(table.createSql());
            ContentValues values = new ContentValues();
            for (Field field : table.columns) {
                Object value = field.get(entity);
                // An auto-increment id is left out only when it is null or 0, so an id that is
                // already set is inserted as the row id; xUtils leaves an auto-increment id out of
                // the insert whatever it holds.
                if (field == table.id && table.autoId && (value == null || ((Number) value).longValue() == 0)) {
                    continue;
                }
                putValue(values, TableInfo.columnName(field, table.id), value);
            }
            long rowId = database.insertOrThrow(table.name, null, values);
            // The new row id is written back into the entity's id field, which xUtils does in
            // saveBindingId but not in save.
            if (table.autoId) {
                setValue(table.id, entity, rowId);
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        TableInfo table = TableInfo.of(selector.getEntityType());
        if (!tableExists(table.name)) {
            return null;
        }
        String sql = "SELECT * FROM \"" + table.name + "\"";
        if (selector.getWhere() != null) {
            sql += " WHERE " + selector.getWhere();
        }
        // Rows come back sorted by the id column, while xUtils adds an ORDER BY only when the
        // selector asks for one.
        if (table.id != null) {
            sql += " ORDER BY \"" + TableInfo.columnName(table.id, table.id) + "\"";
        }
        List<Object> args = selector.getArgs();
        String[] sqlArgs = new String[args.size()];
        for (int i = 0; i < sqlArgs.length; i++) {
            sqlArgs[i] = args.get(i) == null ? null : args.get(i).toString();
        }
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, sqlArgs);
            while (cursor.moveToNext()) {
                T entity = (T) table.newInstance();
                for (Field field : table.columns) {
                    int index = cursor.getColumnIndex(TableInfo.columnName(field, table.id));
                    if (index >= 0 && !cursor.isNull(index)) {
                        setValue(field, entity, readValue(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        TableInfo table = TableInfo.of(entityType);
        try {
            if (tableExists(table.name)) {
                database.delete(table.name, null, null);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private boolean tableExists(String name) {
        Cursor cursor = database.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] {name});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static void putValue(ContentValues values, String column, Object value) throws DbException {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Integer || value instanceof Long) {
            values.put(column, ((Number) value).longValue());
        } else {
            throw new DbException("unsupported column type: " + value.getClass().getName());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) throws DbException {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        throw new DbException("unsupported column type: " + type.getName());
    }

    private static void setValue(Field field, Object entity, Object value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (value instanceof Long && (type == int.class || type == Integer.class)) {
            value = ((Long) value).intValue();
        }
        field.set(entity, value);
    }

    /** Table name, columns and id field of one entity class. */
    private static final class TableInfo {
        private static final Map<Class<?>, TableInfo> CACHE = new HashMap<Class<?>, TableInfo>();

        final Class<?> type;
        final String name;
        final List<Field> columns = new ArrayList<Field>();
        Field id;
        boolean autoId;

        private TableInfo(Class<?> type) {
            this.type = type;
            Table table = type.getAnnotation(Table.class);
            this.name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    columns.add(field);
                    // Only a field marked @Id becomes the id, so a class without one gets no key
                    // and no ORDER BY; when no field is marked, xUtils takes a field named id or
                    // _id.
                    if (id == null && field.isAnnotationPresent(Id.class)) {
                        id = field;
                        Class<?> t = field.getType();
                        autoId = t == int.class || t == long.class || t == Integer.class || t == Long.class;
                    }
                }
            }
        }

        static synchronized TableInfo of(Class<?> type) {
            TableInfo info = CACHE.get(type);
            if (info == null) {
                info = new TableInfo(type);
                CACHE.put(type, info);
            }
            return info;
        }

        static String columnName(Field field, Field id) {
            if (field == id) {
                String column = field.getAnnotation(Id.class).column();
                if (column.length() > 0) {
                    return column;
                }
            }
            return field.getName();
        }

        Object newInstance() throws Exception {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }

        String createSql() throws DbException {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append('"').append(columnName(field, id)).append("\" ").append(sqlType(field.getType()));
                if (field == id) {
                    sql.append(autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            return sql.append(')').toString();
        }

        /**
         * Only these field types get a column, and any other, such as boolean or double, ends in a
         * DbException; xUtils maps such types through its column converters.
         */
        private static String sqlType(Class<?> t) throws DbException {
            if (t == String.class) {
                return "TEXT";
            }
            if (t == int.class || t == long.class || t == Integer.class || t == Long.class || t == Date.class) {
                return "INTEGER";
            }
            throw new DbException("unsupported column type: " + t.getName());
        }
    }
}
