package com.talrinia.common.util;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a single SQL statement (schema changes in migrations, row copies between databases). A
 * null database does nothing; a statement that fails is logged and the next one still runs.
 */
public class DatabaseQueryUtils {

    private static final String TAG = "DatabaseQueryUtils";

    /**
     * bindArgs fill the statement's ? placeholders in order; null when it has none.
     */
    public static void executeQuery(SupportSQLiteDatabase database, String query, Object[] bindArgs) {
        if (database == null) {
            return;
        }
        try {
            if (bindArgs == null) {
                database.execSQL(query);
            } else {
                database.execSQL(query, bindArgs);
            }
        } catch (Exception e) {
            Logger.e(TAG, "query failed: " + query);
            Logger.logException(e);
        }
    }
}
