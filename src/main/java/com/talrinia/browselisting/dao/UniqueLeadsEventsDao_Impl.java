package com.talrinia.browselisting.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.common.model.UniqueLeadsEventModel;

import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for the `uniqueleads` table. Inserting a row whose id clashes
 * replaces it; an id of 0 lets SQLite assign a new one.
 */
public final class UniqueLeadsEventsDao_Impl implements UniqueLeadsEventsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UniqueLeadsEventModel> __insertionAdapterOfUniqueLeadsEventModel;

  public UniqueLeadsEventsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUniqueLeadsEventModel = new EntityInsertionAdapter<UniqueLeadsEventModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `uniqueleads` (`id`,`listing_id`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UniqueLeadsEventModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getListingId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getListingId());
        }
        statement.bindLong(3, entity.getTimestamp());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertNewListingId(final UniqueLeadsEventModel uniqueLeadsEventModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUniqueLeadsEventModel.insert(uniqueLeadsEventModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UniqueLeadsEventModel getUniqueLeadsWithListingId(final String listingId) {
    final String _sql = "SELECT * FROM uniqueleads WHERE listing_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listingId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final UniqueLeadsEventModel _result;
      if (_cursor.moveToFirst()) {
        _result = new UniqueLeadsEventModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setListingId(_cursor.isNull(_cursorIndexOfListingId) ? null : _cursor.getString(_cursorIndexOfListingId));
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
