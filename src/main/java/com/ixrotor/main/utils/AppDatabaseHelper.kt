package com.ixrotor.main.utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.ixrotor.main.utils.constant.AppConstants

/**
 * Read-only SQLite access to the app database file, used only to read the rows of older tables
 * that are copied into the user database. The file is opened as it is, so its schema and version
 * are never touched; when there is no such file (or no context) readableDatabase is null and
 * nothing is copied.
 */
class AppDatabaseHelper(private val context: Context?) {

    val readableDatabase: SQLiteDatabase?
        get() {
            val file = context?.getDatabasePath(AppConstants.APP_DATABASE) ?: return null
            if (!file.exists()) return null
            return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        }
}
