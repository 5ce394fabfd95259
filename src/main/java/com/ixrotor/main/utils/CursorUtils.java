/*
 * Null-tolerant helpers for closing SQLite handles and reading typed cursor columns by name.
 * Failures are logged through Logger and turned into defaults instead of being thrown. The
 * two-argument getters delegate to the three-argument ones, with null as the default for strings
 * and 0 for numbers.
 */
package com.ixrotor.main.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talrinia.common.util.Logger;

public class CursorUtils {
    /**
     * The isOpen check skips a database that is already closed; a null db is ignored.
     */
    public static void closeSqliteDataBase(SQLiteDatabase db) {
        try {
            if (db != null && db.isOpen()) {
                db.close();
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    public static String getString(Cursor cursor, String key) {
        return getString(cursor, key, null);
    }

    public static int getInt(Cursor cursor, String key) {
        return getInt(cursor, key, 0);
    }

    public static long getLong(Cursor cursor, String key) {
        return getLong(cursor, key, 0);
    }

    public static double getDouble(Cursor cursor, String key) {
        return getDouble(cursor, key, 0);
    }

    /**
     * getColumnIndex returns -1 for an unknown column, and the read at that index throws; the
     * catch logs the error and keeps the default. Example: getDouble(cursor, "missing", 1.5) gets
     * index -1, the read fails, and 1.5 is returned. A null cursor ends the same way, through a
     * NullPointerException.
     */
    public static double getDouble(Cursor cursor, String key, double defaultValue) {
        double response = defaultValue;
        try {
            response = cursor.getDouble(cursor.getColumnIndex(key));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return response;
    }

    public static int getInt(Cursor cursor, String key, int defaultValue) {
        int response = defaultValue;
        try {
            response = cursor.getInt(cursor.getColumnIndex(key));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return response;
    }

    public static long getLong(Cursor cursor, String key, long defaultValue) {
        long response = defaultValue;
        try {
            response = cursor.getLong(cursor.getColumnIndex(key));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return response;
    }

    public static String getString(Cursor cursor, String key, String defaultValue) {
        String response = defaultValue;
        try {
            response = cursor.getString(cursor.getColumnIndex(key));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return response;
    }

    /**
     * Errors raised while closing are logged and swallowed so that cleanup code can continue.
     */
    public static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
