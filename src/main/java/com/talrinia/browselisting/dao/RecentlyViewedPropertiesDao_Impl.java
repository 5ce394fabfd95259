package com.talrinia.browselisting.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.browselisting.listing.model.RecentlyViewedProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation for the `recent_viewed_properties` table. The entity's
 * propertyType is stored in the ad_type column (0 for properties, 1 for stories). Adding a row
 * whose id clashes replaces it.
 */
public final class RecentlyViewedPropertiesDao_Impl implements RecentlyViewedPropertiesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentlyViewedProperty> __insertionAdapterOfRecentlyViewedProperty;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePropertyStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderViewedProperties;

  public RecentlyViewedPropertiesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyViewedProperty = new EntityInsertionAdapter<RecentlyViewedProperty>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_viewed_properties` (`id`,`property_id`,`property_updated_time`,`viewed_time`,`viewed_status`,`ad_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentlyViewedProperty entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPropertyId());
        if (entity.getPropertyUpdatedTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPropertyUpdatedTime());
        }
        statement.bindLong(4, entity.getViewedTime());
        statement.bindLong(5, entity.getViewedStatus());
        statement.bindLong(6, entity.getPropertyType());
      }
    };
    this.__preparedStmtOfUpdatePropertyStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE recent_viewed_properties SET viewed_status = ? WHERE property_id = ? AND ad_type = 0";
      }
    };
    this.__preparedStmtOfDeleteOlderViewedProperties = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recent_viewed_properties WHERE viewed_time < ? AND id not in (select id from recent_viewed_properties order by viewed_time desc limit ?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addNewRecentlyViewedProperty(final RecentlyViewedProperty recentlyViewedProperty) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentlyViewedProperty.insert(recentlyViewedProperty);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPropertyStatus(final String propertyId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT viewed_status FROM recent_viewed_properties WHERE property_id = ? AND ad_type = 0", 1);
    bindStringOrNull(_statement, 1, propertyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row reads as 0.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePropertyStatus(final String propertyId, final int viewedStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePropertyStatus.acquire();
    _stmt.bindLong(1, viewedStatus);
    if (propertyId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, propertyId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePropertyStatus.release(_stmt);
    }
  }

  @Override
  public boolean isPropertyExists(final String propertyId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM recent_viewed_properties WHERE property_id = ? AND ad_type = 0)", 1);
    bindStringOrNull(_statement, 1, propertyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentlyViewedProperty> getAllRecentlyViewedProperties() {
    return queryProperties(RoomSQLiteQuery.acquire("SELECT * FROM recent_viewed_properties WHERE ad_type = 0 order by viewed_time desc", 0));
  }

  @Override
  public List<RecentlyViewedProperty> getAllRecentlyViewedStories() {
    return queryProperties(RoomSQLiteQuery.acquire("SELECT * FROM recent_viewed_properties WHERE ad_type = 1 order by viewed_time desc", 0));
  }

  @Override
  public LiveData<List<RecentlyViewedProperty>> getMostRecentViewedProperties(final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent_viewed_properties WHERE ad_type = 0 order by viewed_time desc limit ?", 1);
    _statement.bindLong(1, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"recent_viewed_properties"}, false, new Callable<List<RecentlyViewedProperty>>() {
      @Override
      public List<RecentlyViewedProperty> call() throws Exception {
        return readProperties(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteOlderViewedProperties(final long viewedTime, final int limit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderViewedProperties.acquire();
    _stmt.bindLong(1, viewedTime);
    _stmt.bindLong(2, limit);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderViewedProperties.release(_stmt);
    }
  }

  private List<RecentlyViewedProperty> queryProperties(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    try {
      return readProperties(DBUtil.query(__db, _statement, false, null));
    } finally {
      _statement.release();
    }
  }

  /**
   * Reads every row of a `SELECT *` cursor into entities, in row order, and closes the cursor.
   */
  private static List<RecentlyViewedProperty> readProperties(final Cursor _cursor) {
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
      final int _cursorIndexOfPropertyUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "property_updated_time");
      final int _cursorIndexOfViewedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_time");
      final int _cursorIndexOfViewedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed_status");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
      final List<RecentlyViewedProperty> _result = new ArrayList<RecentlyViewedProperty>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new RecentlyViewedProperty(
            _cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfPropertyId),
            _cursor.isNull(_cursorIndexOfPropertyUpdatedTime) ? null : _cursor.getString(_cursorIndexOfPropertyUpdatedTime),
            _cursor.getLong(_cursorIndexOfViewedTime),
            _cursor.getInt(_cursorIndexOfViewedStatus),
            _cursor.getInt(_cursorIndexOfAdType)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  private static void bindStringOrNull(final RoomSQLiteQuery _statement, final int index, final String value) {
    if (value == null) {
      _statement.bindNull(index);
    } else {
      _statement.bindString(index, value);
    }
  }
}
