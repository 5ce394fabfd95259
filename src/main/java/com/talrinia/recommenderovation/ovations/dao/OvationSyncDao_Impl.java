/*
 * Implements OvationSyncDao on Room for the ovation_sync table, whose rows hold an endpoint
 * string, a data string and an integer id. The constructor builds an insertion adapter and a
 * deletion adapter for the given database. add and delete run those adapters inside a write
 * transaction through CoroutinesRoom.execute, so each call suspends its coroutine while the work
 * runs. fetch reads every row back into OvationSync objects outside a transaction, and a
 * cancellation signal lets a cancelled caller stop the query.
 */
package com.talrinia.recommenderovation.ovations.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.recommenderovation.ovations.models.OvationSync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class OvationSyncDao_Impl implements OvationSyncDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OvationSync> __insertionAdapterOfOvationSync;

  private final EntityDeletionOrUpdateAdapter<OvationSync> __deletionAdapterOfOvationSync;

  public OvationSyncDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Null endpoint or data are bound as NULL and other values as text. nullif turns an id of 0
    // into NULL, so an entity whose id was never set is not inserted with a literal 0. INSERT OR
    // ABORT makes a conflicting row throw rather than replace the existing one.
    this.__insertionAdapterOfOvationSync = new EntityInsertionAdapter<OvationSync>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ovation_sync` (`endpoint`,`data`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OvationSync value) {
        if (value.getEndpoint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getEndpoint());
        }
        if (value.getData() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getData());
        }
        statement.bindLong(3, value.getId());
      }
    };
    // Deletes match on id alone, so an entity whose id is not in the table removes nothing and
    // raises no error.
    this.__deletionAdapterOfOvationSync = new EntityDeletionOrUpdateAdapter<OvationSync>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ovation_sync` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OvationSync value) {
        statement.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object add(final OvationSync ovationSync, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOvationSync.insert(ovationSync);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<OvationSync> ovationSync,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per list element inside this one transaction, so a
          // failure partway leaves none of the rows deleted; an empty list deletes nothing.
          __deletionAdapterOfOvationSync.handleMultiple(ovationSync);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object fetch(Continuation<? super List<OvationSync>> continuation) {
    final String _sql = "SELECT * FROM ovation_sync";
    // The query is acquired before the callable runs and released in its finally block, so it
    // stays valid until the cursor work ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OvationSync>>() {
      @Override
      public List<OvationSync> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column lookup throws if the table lacks that column. With no ORDER BY, rows come
          // back in whatever order SQLite returns them.
          final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<OvationSync> _result = new ArrayList<OvationSync>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OvationSync _item;
            final String _tmpEndpoint;
            if (_cursor.isNull(_cursorIndexOfEndpoint)) {
              _tmpEndpoint = null;
            } else {
              _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            // The constructor takes only endpoint and data, so the id is set afterwards; an empty
            // table yields an empty list, not null.
            _item = new OvationSync(_tmpEndpoint,_tmpData);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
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

  /**
   * Returns no type converters, since every column binds directly as text or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
