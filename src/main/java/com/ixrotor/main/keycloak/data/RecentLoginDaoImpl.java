/*
 * Stores RecentLogin rows in the recent_login table of a Room database and exposes them to Kotlin
 * coroutines. The constructor prepares three reusable statements bound to the database: an
 * insert-or-replace, a delete by id, and a delete by creation time. Each write method goes through
 * CoroutinesRoom.execute with the transaction flag set, then wraps its statement in
 * beginTransaction and endTransaction. Success is marked only after the statement completes, so a
 * thrown exception rolls the change back. The read method maps every cursor row back into a
 * RecentLogin, newest first. Every method returns Object under the Kotlin suspend convention:
 * either the result or the suspension marker.
 */
package com.ixrotor.main.keycloak.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentLoginDaoImpl implements RecentLoginDao {
  private final RoomDatabase __db;

  /**
   * Writes all five columns of a RecentLogin. With OR REPLACE, a row that conflicts on a unique or
   * primary key overwrites the old row instead of failing the insert.
   */
  private final EntityInsertionAdapter<RecentLogin> __insertionAdapterOfRecentLogin;

  private final EntityDeletionOrUpdateAdapter<RecentLogin> __deletionAdapterOfRecentLogin;

  private final SharedSQLiteStatement __preparedStmtOfRemoveExpiredLogins;

  public RecentLoginDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentLogin = new EntityInsertionAdapter<RecentLogin>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_login` (`id`,`name`,`email`,`refresh_token`,`created_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentLogin entity) {
        // Bind positions 1 to 5 follow the column order in the INSERT text. Each nullable string
        // is bound as SQL NULL instead of as a string.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRefreshToken());
        }
        // created_at is bound as a long with no null branch. It is the column that orders
        // getRecentLogins and that removeExpiredLogins compares against its cutoff.
        statement.bindLong(5, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfRecentLogin = new EntityDeletionOrUpdateAdapter<RecentLogin>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only, so the other fields of the entity passed in play no part in which
        // row goes.
        return "DELETE FROM `recent_login` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentLogin entity) {
        // A null id binds NULL. Since id = NULL is never true in SQL, such an entity deletes no
        // row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfRemoveExpiredLogins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is inclusive. With a cutoff of 1000, rows with created_at 999 or 1000 are
        // deleted and a row at 1001 stays.
        final String _query = "DELETE FROM recent_login WHERE created_at <= ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveRecentLogin(final RecentLogin recentLogin,
      final Continuation<? super Unit> continuation) {
    // The true argument makes Room run the callable as a transaction off the caller's thread, then
    // resume the continuation with Unit when it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentLogin.insert(recentLogin);
          // Without this call, endTransaction rolls the insert back. If insert throws, this line
          // is skipped and the finally block still ends the transaction.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentLogins(final Continuation<? super List<RecentLogin>> continuation) {
    // Descending created_at puts the most recently created login first in the returned list.
    final String _sql = "SELECT * FROM recent_login order by created_at desc";
    // The query has zero bind arguments. The pooled query object is handed back in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room abort the running query if the calling coroutine is cancelled. The
    // false flag below means the read is not wrapped in a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentLogin>>() {
      @Override
      public List<RecentLogin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop. A missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<RecentLogin> _result = new ArrayList<RecentLogin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentLogin _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // The constructor receives the values in the same order as the table columns: id,
            // name, email, refresh_token, created_at.
            _item = new RecentLogin(_tmpId,_tmpName,_tmpEmail,_tmpRefreshToken,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released whether mapping succeeded or threw.
          // _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeRecentLogin(final RecentLogin recentLogin,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle deletes by the entity's id and returns the affected row count, which is not
          // used here.
          __deletionAdapterOfRecentLogin.handle(recentLogin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeExpiredLogins(final long timeInMillis,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared prepared statement, so it has to be given back with
        // release, which the finally block does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveExpiredLogins.acquire();
        int _argIndex = 1;
        // The statement has one parameter, the cutoff, and it is bound before the transaction
        // opens.
        _stmt.bindLong(_argIndex, timeInMillis);
        __db.beginTransaction();
        try {
          // Deletes every row created at or before the cutoff. The count of deleted rows is
          // discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveExpiredLogins.release(_stmt);
        }
      }
    }, continuation);
  }
}
