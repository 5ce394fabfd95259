/*
 * Stores recently searched agents in the recently_searched_agent table, with each operation
 * wrapped as a coroutine by CoroutinesRoom.execute. Saving inserts the given list in a single
 * transaction, reading returns up to ten rows with the newest created_at first, and
 * removeOldRecords deletes every row whose external_id is not among those ten. Because the SELECT
 * and the DELETE subquery use the same ORDER BY and LIMIT, the number ten has to be kept equal in
 * both.
 */
package com.ixrotor.main.trubroker.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentlySearchedAgentDaoImpl implements RecentlySearchedAgentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchedAgent> __insertionAdapterOfRecentSearchedAgent;

  /**
   * Cached DELETE statement shared between calls, acquired and released around every use.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveOldRecords;

  public RecentlySearchedAgentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchedAgent = new EntityInsertionAdapter<RecentSearchedAgent>(__db) {
      @Override
      public String createQuery() {
        // When a new row conflicts with a stored key, OR REPLACE drops the stored row and writes
        // the new one, so the batch does not abort.
        return "INSERT OR REPLACE INTO `recently_searched_agent` (`external_id`,`name`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchedAgent value) {
        // bindString rejects null, so a null external id or name is bound with bindNull.
        if (value.getExternalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExternalId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Bound as a long and read back with getLong, so values keep their full range.
        stmt.bindLong(3, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfRemoveOldRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, 11 agents stamped 100 to 110 leave the ten stamped 101 to 110, and only the
        // agent stamped 100 is removed.
        final String _query = "DELETE FROM recently_searched_agent WHERE external_id NOT IN (SELECT external_id FROM recently_searched_agent ORDER BY created_at DESC LIMIT 10)";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveRecentlySearchedAgents(final List<RecentSearchedAgent> agents,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failing insert skips setTransactionSuccessful, so endTransaction rolls back every
          // agent in the list.
          __insertionAdapterOfRecentSearchedAgent.insert(agents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentlySearchedAgents(Continuation<? super List<RecentSearchedAgent>> continuation) {
    // At most ten rows, newest created_at first.
    final String _sql = "SELECT * FROM recently_searched_agent ORDER BY created_at DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine interrupt the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentSearchedAgent>>() {
      @Override
      public List<RecentSearchedAgent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // An empty table gives an empty list; each row becomes one RecentSearchedAgent in cursor
          // order.
          final List<RecentSearchedAgent> _result = new ArrayList<RecentSearchedAgent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearchedAgent _item;
            final String _tmpExternalId;
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null;
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new RecentSearchedAgent(_tmpExternalId,_tmpName,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is returned only after the callable finishes, whether it succeeds or
          // throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeOldRecords(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before beginTransaction and handed back in finally after
        // endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOldRecords.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is not returned.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveOldRecords.release(_stmt);
        }
      }
    }, continuation);
  }
}
