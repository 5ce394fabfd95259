package com.talrinia.locations.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.common.dao.typeconverter.DataTypeConverter;
import com.talrinia.locations.model.RecentLocationsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for the `recent_locations` table. Saving replaces rows whose id
 * clashes; created_date is stored as epoch milliseconds.
 */
public final class RecentLocationsDao_Impl implements RecentLocationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentLocationsModel> __insertionAdapterOfRecentLocationsModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecentLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentLocationsByIds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMoreThenLimitRecords;

  public RecentLocationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentLocationsModel = new EntityInsertionAdapter<RecentLocationsModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_locations` (`id`,`city_id`,`loc_id`,`created_date`,`location_type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentLocationsModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCityId());
        }
        if (entity.getLocationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocationId());
        }
        final Long _tmp = DataTypeConverter.dateToTimestamp(entity.getCreatedDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        statement.bindLong(5, entity.getLocationType());
      }
    };
    this.__preparedStmtOfDeleteAllRecentLocations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recent_locations WHERE location_type = ?";
      }
    };
    this.__preparedStmtOfDeleteRecentLocationsByIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recent_locations WHERE loc_id = ?";
      }
    };
    this.__preparedStmtOfDeleteMoreThenLimitRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recent_locations WHERE location_type = ? AND id not in (select id from recent_locations WHERE location_type = ? order by created_date desc limit ?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveOrUpdateRecentLocations(final List<RecentLocationsModel> recentLocationsModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentLocationsModel.insert(recentLocationsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getIdsOfRecentLocationsWithLimit(final int locationType, final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT loc_id FROM recent_locations WHERE location_type = ? order by created_date desc limit ?", 2);
    _statement.bindLong(1, locationType);
    _statement.bindLong(2, limit);
    return queryIds(_statement);
  }

  @Override
  public List<String> getIdsOfRecentLocationsAgainstCityId(final String cityId, final int locationType,
      final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT loc_id FROM recent_locations WHERE city_id = ? AND location_type = ? order by created_date desc limit ?", 3);
    if (cityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cityId);
    }
    _statement.bindLong(2, locationType);
    _statement.bindLong(3, limit);
    return queryIds(_statement);
  }

  @Override
  public void deleteAllRecentLocations(final int locationType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecentLocations.acquire();
    _stmt.bindLong(1, locationType);
    executeDelete(__preparedStmtOfDeleteAllRecentLocations, _stmt);
  }

  @Override
  public void deleteRecentLocationsByIds(final String locationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentLocationsByIds.acquire();
    if (locationId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, locationId);
    }
    executeDelete(__preparedStmtOfDeleteRecentLocationsByIds, _stmt);
  }

  @Override
  public void deleteMoreThenLimitRecords(final int locationType, final int limit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMoreThenLimitRecords.acquire();
    // The location type appears twice in the statement, so it is bound to both placeholders.
    _stmt.bindLong(1, locationType);
    _stmt.bindLong(2, locationType);
    _stmt.bindLong(3, limit);
    executeDelete(__preparedStmtOfDeleteMoreThenLimitRecords, _stmt);
  }

  /**
   * Runs a bound shared delete in its own transaction and hands the statement back afterwards.
   */
  private void executeDelete(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  /**
   * Runs a bound query whose first column is a location id and returns the ids in row order; the
   * statement is released afterwards.
   */
  private List<String> queryIds(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
