/*
 * Keeps recently searched agencies in the recently_searched_agency table and runs each operation
 * as a coroutine through CoroutinesRoom.execute. saveRecentlySearchedAgencies writes a whole list
 * in one transaction, getRecentlySearchedAgencies returns at most the ten rows with the latest
 * created_at, and removeOldRecords deletes rows whose external_id is outside those ten. The read
 * and the prune share the same ordering and limit, so the limit of ten must be changed in both
 * queries together.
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

import com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentlySearchedAgencyDaoImpl implements RecentlySearchedAgencyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchedAgency> __insertionAdapterOfRecentSearchedAgency;

  /**
   * One prepared DELETE reused across calls; each use must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveOldRecords;

  public RecentlySearchedAgencyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchedAgency = new EntityInsertionAdapter<RecentSearchedAgency>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored key replace that row instead of
        // aborting the batch.
        return "INSERT OR REPLACE INTO `recently_searched_agency` (`external_id`,`name`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchedAgency value) {
        // Null strings go through bindNull, since bindString does not take null.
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
        // created_at is the only ordering key for both the read and the prune.
        stmt.bindLong(3, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfRemoveOldRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With twelve agencies stamped 1 to 12, the subquery keeps the external_ids stamped 3 to
        // 12, so rows 1 and 2 are deleted; with ten or fewer rows nothing is removed.
        final String _query = "DELETE FROM recently_searched_agency WHERE external_id NOT IN (SELECT external_id FROM recently_searched_agency ORDER BY created_at DESC LIMIT 10)";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveRecentlySearchedAgencies(final List<RecentSearchedAgency> agencies,
      Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom the work is transactional, and the callable still begins
    // and ends the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted inside one transaction, so if any item throws, none of the
          // list is kept.
          __insertionAdapterOfRecentSearchedAgency.insert(agencies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentlySearchedAgencies(Continuation<? super List<RecentSearchedAgency>> continuation) {
    final String _sql = "SELECT * FROM recently_searched_agency ORDER BY created_at DESC LIMIT 10";
    // Acquired here but released in the callable's finally block, after the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the coroutine triggers this signal, which can stop the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentSearchedAgency>>() {
      @Override
      public List<RecentSearchedAgency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Capacity comes from the row count, at most ten; an empty table yields an empty list,
          // not null.
          final List<RecentSearchedAgency> _result = new ArrayList<RecentSearchedAgency>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearchedAgency _item;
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
            _item = new RecentSearchedAgency(_tmpExternalId,_tmpName,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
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
        // Acquired before the transaction starts and released in finally, so the shared statement
        // is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOldRecords.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, and callers only get Unit.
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
