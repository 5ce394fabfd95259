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
import com.talrinia.locations.model.RecentCitiesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for the `recent_cities` table. Saving replaces rows whose id
 * clashes; created_date is stored as epoch milliseconds.
 */
public final class RecentCitiesDao_Impl implements RecentCitiesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentCitiesModel> __insertionAdapterOfRecentCitiesModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentCitiesByIds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMoreThenLimitRecords;

  public RecentCitiesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentCitiesModel = new EntityInsertionAdapter<RecentCitiesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_cities` (`id`,`city_id`,`loc_id`,`created_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentCitiesModel entity) {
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
      }
    };
    this.__preparedStmtOfDeleteRecentCitiesByIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recent_cities WHERE loc_id = ?";
      }
    };
    this.__preparedStmtOfDeleteMoreThenLimitRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recent_cities WHERE id not in (select id from recent_cities order by created_date desc limit " + RECENT_CITIES_LIMIT + ")";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveOrUpdateRecentCities(final List<RecentCitiesModel> recentCitiesModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentCitiesModel.insert(recentCitiesModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getIdsOfRecentCities() {
    return queryIds(RoomSQLiteQuery.acquire("SELECT loc_id FROM recent_cities order by created_date desc", 0));
  }

  @Override
  public List<String> getAllIdsOfRecentCities() {
    return queryIds(RoomSQLiteQuery.acquire("SELECT loc_id FROM recent_cities", 0));
  }

  @Override
  public List<String> getIdsOfRecentCitiesAgainstCityId(final String cityId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT loc_id FROM recent_cities WHERE city_id = ? order by created_date desc", 1);
    if (cityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cityId);
    }
    return queryIds(_statement);
  }

  @Override
  public void deleteRecentCitiesByIds(final String locationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentCitiesByIds.acquire();
    if (locationId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, locationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentCitiesByIds.release(_stmt);
    }
  }

  @Override
  public void deleteMoreThenLimitRecords() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMoreThenLimitRecords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMoreThenLimitRecords.release(_stmt);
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
