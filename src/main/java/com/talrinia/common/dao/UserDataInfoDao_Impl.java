/*
 * Room implementation of the user-data DAO. One insertion adapter turns profile and settings into
 * strings through DataTypeConverter, stores is_login as 1 or 0, and upserts with INSERT OR
 * REPLACE. A shared UPDATE clears the flag on logout. Reads map the first row with is_login = 1
 * back through the converters. The LiveData form runs that mapping in a callable that reruns after
 * user_data changes. Both writes are wrapped in a transaction that commits only when the statement
 * succeeds.
 */
package com.talrinia.common.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talrinia.common.dao.typeconverter.DataTypeConverter;
import com.talrinia.common.model.useraccounts.UserDataInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDataInfoDao_Impl implements UserDataInfoDao {
  private final RoomDatabase __db;

  /**
   * Built once; it binds a UserDataInfo into the six-column upsert below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserDataInfo;

  private final SharedSQLiteStatement __preparedStmtOfLogoutUserData;

  public UserDataInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDataInfo = new EntityInsertionAdapter<UserDataInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Unlike the currency adapter, id is bound as is, so an id of 0 is written as 0.
        return "INSERT OR REPLACE INTO `user_data` (`id`,`profile`,`settings`,`user_type`,`is_login`,`password`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserDataInfo value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // The converter's string is bound, or NULL when it returns null.
        _tmp = DataTypeConverter.fromProfileToString(value.getProfile());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DataTypeConverter.fromSettingsToString(value.getSettings());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getUserType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserType());
        }
        final int _tmp_2;
        // The boolean is stored as 1 or 0, so the reads' is_login= 1 filter finds rows saved with
        // isLogin true.
        _tmp_2 = value.isLogin() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
      }
    };
    // Fixed text, so one compiled UPDATE is shared by every logout.
    this.__preparedStmtOfLogoutUserData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_data SET is_login = 0 WHERE is_login= 1";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdateUserData(final UserDataInfo userDataInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes a single row and replaces any conflicting row.
      __insertionAdapterOfUserDataInfo.insert(userDataInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void logoutUserData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfLogoutUserData.acquire();
    __db.beginTransaction();
    try {
      // Sets every signed-in row to 0 in one statement, so several flagged rows are all cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLogoutUserData.release(_stmt);
    }
  }

  @Override
  public UserDataInfo getLoggedInUser() {
    final String _sql = "SELECT * FROM user_data WHERE is_login= 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final UserDataInfo _result;
      // Maps only the first flagged row; without ORDER BY, which one comes first among several is
      // not fixed.
      if (_cursor.moveToFirst()) {
        _result = new UserDataInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        // A NULL column is passed to the converter as null.
        _result.setProfile(DataTypeConverter.fromStringToProfile(_cursor.isNull(_cursorIndexOfProfile) ? null : _cursor.getString(_cursorIndexOfProfile)));
        _result.setSettings(DataTypeConverter.fromStringToSettings(_cursor.isNull(_cursorIndexOfSettings) ? null : _cursor.getString(_cursorIndexOfSettings)));
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
        final boolean _tmpIsLogin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        // Any nonzero value reads as logged in.
        _tmpIsLogin = _tmp != 0;
        _result.setIsLogin(_tmpIsLogin);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
      } else {
        // Returns null when no user is flagged as logged in.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<UserDataInfo> getLoginUserLiveData() {
    final String _sql = "SELECT * FROM user_data WHERE is_login= 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracks user_data, so a logout or upsert makes the callable run again and emit the new row,
    // or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_data"}, false, new Callable<UserDataInfo>() {
      @Override
      public UserDataInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "profile");
          final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
          final int _cursorIndexOfIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_login");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final UserDataInfo _result;
          if(_cursor.moveToFirst()) {
            _result = new UserDataInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            _result.setProfile(DataTypeConverter.fromStringToProfile(_cursor.isNull(_cursorIndexOfProfile) ? null : _cursor.getString(_cursorIndexOfProfile)));
            _result.setSettings(DataTypeConverter.fromStringToSettings(_cursor.isNull(_cursorIndexOfSettings) ? null : _cursor.getString(_cursorIndexOfSettings)));
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            _result.setUserType(_tmpUserType);
            final boolean _tmpIsLogin;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
            _tmpIsLogin = _tmp != 0;
            _result.setIsLogin(_tmpIsLogin);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _result.setPassword(_tmpPassword);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query is kept for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released when the callable is garbage-collected, after its last possible
        // rerun.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are listed, because the DataTypeConverter methods above are called
    // statically and need no instance.
    return Collections.emptyList();
  }
}
