/*
 * Implements ActivityLogDao over a RoomDatabase with explicitly bound SQLite statements. Inserts
 * go through two adapters that bind the same four columns and differ only in conflict handling:
 * abort for single inserts and replace for bulk ones. The delete reuses one shared statement,
 * acquired and released on each call. Queries read columns by name into ActivityLogViewedProperty
 * objects. Suspend methods wrap their work in a Callable run by CoroutinesRoom, while blocking
 * ones first assert they are not inside a suspending transaction.
 */
package com.talrinia.browselisting.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityLogDao_Impl implements ActivityLogDao {
  // Database that every statement, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Single-row insert adapter for insertActivityLog; a conflict aborts the statement and throws.
  private final EntityInsertionAdapter<ActivityLogViewedProperty> __insertionAdapterOfActivityLogViewedProperty;

  // Bulk insert adapter for insertAllActivityLogViewedProperties; a conflicting row is replaced
  // instead.
  private final EntityInsertionAdapter<ActivityLogViewedProperty> __insertionAdapterOfActivityLogViewedProperty_1;

  // Reusable compiled delete statement; each acquire must be paired with a release so the next
  // call can reuse it.
  private final SharedSQLiteStatement __deleteViewedProperties;

  public ActivityLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityLogViewedProperty = new EntityInsertionAdapter<ActivityLogViewedProperty>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL and any other id as given, so 7 stays 7. The four
        // placeholders follow the column list order.
        return "INSERT OR ABORT INTO `activity_log_viewed_properties` (`id`,`property_id`,`property_viewed_time`,`viewed_status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityLogViewedProperty value) {
        // Bind indexes 1 to 4 must match the placeholder order above, and a null property id is
        // bound explicitly as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getPropertyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPropertyId());
        }
        stmt.bindLong(3, value.getPropertyViewedTime());
        stmt.bindLong(4, value.getViewedStatus());
      }
    };
    this.__insertionAdapterOfActivityLogViewedProperty_1 = new EntityInsertionAdapter<ActivityLogViewedProperty>(__db) {
      @Override
      public String createQuery() {
        // Same binding as the abort adapter; only the conflict clause differs, so a row clashing
        // on a unique key replaces the stored one.
        return "INSERT OR REPLACE INTO `activity_log_viewed_properties` (`id`,`property_id`,`property_viewed_time`,`viewed_status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityLogViewedProperty value) {
        stmt.bindLong(1, value.getId());
        if (value.getPropertyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPropertyId());
        }
        stmt.bindLong(3, value.getPropertyViewedTime());
        stmt.bindLong(4, value.getViewedStatus());
      }
    };
    this.__deleteViewedProperties = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder for the property id; viewed_status is fixed at 1.
        final String query = "DELETE FROM activity_log_viewed_properties WHERE property_id = ? AND viewed_status = 1";
        return query;
      }
    };
  }

  @Override
  public Object insertActivityLog(final ActivityLogViewedProperty activityLogViewedProperty,
      Continuation<? super Unit> arg1) {
    // The true flag runs the block in a transaction context, and inside it an explicit
    // begin/commit pair wraps the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfActivityLogViewedProperty.insert(activityLogViewedProperty);
          // Marking success before endTransaction commits the insert. If insert throws,
          // endTransaction runs without it, the work rolls back, and the exception reaches the
          // calling coroutine.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void insertAllActivityLogViewedProperties(List<ActivityLogViewedProperty> viewedProperties) {
    // Throws if called from inside a suspending transaction, since this method blocks its own
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure part-way rolls back the whole list. An
      // empty list inserts nothing but still commits.
      __insertionAdapterOfActivityLogViewedProperty_1.insert((Iterable) viewedProperties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteViewedProperties(final String propertyId, Continuation<? super Unit> arg1)
  {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens and released in finally, so it goes
        // back for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __deleteViewedProperties.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and property_id = NULL matches no row in SQL, so nothing is
        // deleted.
        if (propertyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, propertyId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteViewedProperties.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public List<ActivityLogViewedProperty> getAllProperties() {
    // Unbounded blocking read that loads every row on the calling thread.
    final String _sql = "SELECT * FROM activity_log_viewed_properties order by property_viewed_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
      final int _cursorIndexOfPropertyViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "property_viewed_time");
      final int _cursorIndexOfViewedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_status");
      // Presized to the row count so the list does not need to grow.
      final List<ActivityLogViewedProperty> _result = new ArrayList<ActivityLogViewedProperty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActivityLogViewedProperty _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPropertyId;
        // A NULL property_id stays null in the model rather than becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
          _tmpPropertyId = null;
        } else {
          _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
        }
        final long _tmpPropertyViewedTime;
        _tmpPropertyViewedTime = _cursor.getLong(_cursorIndexOfPropertyViewedTime);
        final int _tmpViewedStatus;
        _tmpViewedStatus = _cursor.getInt(_cursorIndexOfViewedStatus);
        _item = new ActivityLogViewedProperty(_tmpId,_tmpPropertyId,_tmpPropertyViewedTime,_tmpViewedStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getRecentlyViewedPropertiesLiveData(int limit, int offset,
      Continuation<? super List<ActivityLogViewedProperty>> arg2) {
    // Limit and offset fill the two placeholders in order. For example, limit 20 and offset 40
    // return the 41st to 60th status 1 rows, newest first.
    final String _sql = "SELECT * FROM activity_log_viewed_properties WHERE viewed_status=1 order by property_viewed_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled. The
    // false flag means no transaction is opened.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActivityLogViewedProperty>>() {
      @Override
      public List<ActivityLogViewedProperty> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfPropertyViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "property_viewed_time");
          final int _cursorIndexOfViewedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_status");
          final List<ActivityLogViewedProperty> _result = new ArrayList<ActivityLogViewedProperty>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityLogViewedProperty _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPropertyId;
            if (_cursor.isNull(_cursorIndexOfPropertyId)) {
              _tmpPropertyId = null;
            } else {
              _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
            }
            final long _tmpPropertyViewedTime;
            _tmpPropertyViewedTime = _cursor.getLong(_cursorIndexOfPropertyViewedTime);
            final int _tmpViewedStatus;
            _tmpViewedStatus = _cursor.getInt(_cursorIndexOfViewedStatus);
            _item = new ActivityLogViewedProperty(_tmpId,_tmpPropertyId,_tmpPropertyViewedTime,_tmpViewedStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the block, once its single query has run.
          _statement.release();
        }
      }
    }, arg2);
  }

  @Override
  public Object getRecentlyContactedPropertiesLiveData(int limit, int offset,
      Continuation<? super List<ActivityLogViewedProperty>> arg2) {
    // Same paging as getRecentlyViewedPropertiesLiveData, restricted to viewed_status 2.
    final String _sql = "SELECT * FROM activity_log_viewed_properties WHERE viewed_status=2 order by property_viewed_time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ActivityLogViewedProperty>>() {
      @Override
      public List<ActivityLogViewedProperty> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfPropertyViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "property_viewed_time");
          final int _cursorIndexOfViewedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_status");
          final List<ActivityLogViewedProperty> _result = new ArrayList<ActivityLogViewedProperty>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityLogViewedProperty _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPropertyId;
            if (_cursor.isNull(_cursorIndexOfPropertyId)) {
              _tmpPropertyId = null;
            } else {
              _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
            }
            final long _tmpPropertyViewedTime;
            _tmpPropertyViewedTime = _cursor.getLong(_cursorIndexOfPropertyViewedTime);
            final int _tmpViewedStatus;
            _tmpViewedStatus = _cursor.getInt(_cursorIndexOfViewedStatus);
            _item = new ActivityLogViewedProperty(_tmpId,_tmpPropertyId,_tmpPropertyViewedTime,_tmpViewedStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  @Override
  public long getLatestPropertyViewedTime(String propertyId) {
    // Descending sort with LIMIT 1 yields the newest time recorded for the property.
    final String _sql = "SELECT property_viewed_time FROM activity_log_viewed_properties WHERE property_id = ? ORDER BY property_viewed_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (propertyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // With no matching row the result is 0, which cannot be told apart from a stored time of 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to an int, long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
