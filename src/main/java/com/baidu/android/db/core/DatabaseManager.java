/*
 * Opens one SQLite database and creates a table for each model class passed to init. The table's
 * columns are taken by reflection from the class's public instance fields. init must run before
 * getDatabase returns anything. tableName and createTableSql set the SQL that other code uses to
 * reach each table.
 */
package com.baidu.android.db.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 简单的模型数据库：每个模型类一张表（表名为类名，列为 public 字段，id 为主键）
 */
public class DatabaseManager {

    private static final String DB_NAME = "zyb_models.db";
    private static volatile SQLiteOpenHelper helper;
    private static final List<Class<?>> models = new ArrayList<>();

    /**
     * Calling init again replaces both the model list and the helper.
     */
    public static synchronized void init(Context context, List<Class<?>> modelClasses) {
        models.clear();
        models.addAll(modelClasses);
        // The open helper has version 1 and empty onCreate and onUpgrade, so tables come only from
        // the loop below.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the writable database here creates the database file if it doesn't exist.
        SQLiteDatabase db = helper.getWritableDatabase();
        for (Class<?> model : models) {
            // IF NOT EXISTS leaves an existing table as it is, so a field added to a model later
            // gets no new column.
            db.execSQL(createTableSql(model));
        }
    }

    /** The database, or null before init. */
    public static SQLiteDatabase getDatabase() {
        // Each call asks the helper for the writable database. The helper keeps it open after the
        // first open.
        return helper == null ? null : helper.getWritableDatabase();
    }

    /**
     * The class's simple name is used as the table name, without its package.
     */
    public static String tableName(Class<?> model) {
        return model.getSimpleName();
    }

    static String createTableSql(Class<?> model) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(model)).append(" (");
        boolean first = true;
        // getFields gives public fields only, inherited ones included.
        for (Field f : model.getFields()) {
            // Static fields are skipped, so constants don't become columns.
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            if (!first) {
                sql.append(", ");
            }
            first = false;
            // For public long id; public String name; public double score; the result is "CREATE
            // TABLE IF NOT EXISTS User (id INTEGER PRIMARY KEY, name TEXT, score REAL)".
            sql.append(f.getName()).append(' ').append(columnType(f.getType()));
            // Only a field named exactly "id" becomes the primary key. A model without one gets no
            // declared key.
            if ("id".equals(f.getName())) {
                sql.append(" PRIMARY KEY");
            }
        }
        return sql.append(')').toString();
    }

    /**
     * Maps Java types to SQLite storage classes. Integer types and booleans are INTEGER, floats
     * are REAL and byte[] is BLOB.
     */
    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class || type == short.class
                || type == Integer.class || type == Long.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        // All other types are TEXT, including String, char, byte, Short and any object type.
        return "TEXT";
    }
}
