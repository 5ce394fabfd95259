/*
 * Reads and writes app_settings rows through the RoomDatabase given to the constructor.
 * updateAppSettings writes one AppSettings through the insertion adapter inside a transaction, and
 * fetchAppSettings returns only the row with the highest id. Both run on the calling thread and
 * first assert that they are not inside a suspending transaction.
 */
package com.ixrotor.main.settings;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingsDaoImpl implements AppSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppSettings> __insertionAdapterOfAppSettings;

  public AppSettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettings = new EntityInsertionAdapter<AppSettings>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which leaves SQLite to choose the key (the next rowid
        // for an integer primary key); a nonzero id such as 7 is written as 7, and OR REPLACE
        // overwrites a clashing row instead of failing.
        return "INSERT OR REPLACE INTO `app_settings` (`area_unit`,`currency_unit`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettings value) {
        // bindString does not take null, so a missing unit is stored as SQL NULL through bindNull;
        // the currency unit is handled the same way.
        if (value.getAreaUnit() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAreaUnit());
        }
        if (value.getCurrencyUnit() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrencyUnit());
        }
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public AppSettings fetchAppSettings() {
    // Sorting by id descending with limit 1 picks the largest id: rows with ids 1, 2 and 5 yield
    // the row with id 5.
    final String _sql = "SELECT * FROM app_settings order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
      final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final AppSettings _result;
      // An empty table leaves the cursor with no first row, so the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpAreaUnit;
        if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
          _tmpAreaUnit = null;
        } else {
          _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
        }
        final String _tmpCurrencyUnit;
        if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
          _tmpCurrencyUnit = null;
        } else {
          _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
        }
        // The constructor takes only the two units, so the id is copied in afterwards with setId.
        _result = new AppSettings(_tmpAreaUnit,_tmpCurrencyUnit);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws; release hands the pooled query back, so _statement must not
      // be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAppSettings(final AppSettings appSettings) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSettings.insert(appSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
