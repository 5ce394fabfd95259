package com.talrinia.browselisting.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.browselisting.model.RecentAgenciesModel;
import com.talrinia.common.dao.typeconverter.DataTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for the `recent_agencies` table. Saving replaces rows whose id
 * clashes; created_date is stored as epoch milliseconds.
 */
public final class RecentAgenciesDao_Impl implements RecentAgenciesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentAgenciesModel> __insertionAdapterOfRecentAgenciesModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentAgenciesByIds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMoreThenLimitRecordsByCityId;

  public RecentAgenciesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentAgenciesModel = new EntityInsertionAdapter<RecentAgenciesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_agencies` (`id`,`city_id`,`agency_id`,`external_id`,`created_date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecentAgenciesModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCityId());
        }
        if (entity.getAgencyId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAgencyId());
        }
        if (entity.getExternalId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExternalId());
        }
        final Long _tmp = DataTypeConverter.dateToTimestamp(entity.getCreatedDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteRecentAgenciesByIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recent_agencies WHERE agency_id = ? AND city_id = ?";
      }
    };
    this.__preparedStmtOfDeleteMoreThenLimitRecordsByCityId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM recent_agencies WHERE city_id = ? AND id not in (select id from recent_agencies WHERE city_id = ? order by created_date desc limit " + RECENT_AGENCIES_LIMIT + ")";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveOrUpdateRecentAgencies(final List<RecentAgenciesModel> recentAgenciesModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentAgenciesModel.insert(recentAgenciesModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getIdsOfRecentAgenciesAgainstCityId(final String cityId) {
    return queryIds("SELECT agency_id FROM recent_agencies WHERE city_id = ? order by created_date desc", cityId);
  }

  @Override
  public List<String> getAllIdsOfRecentAgenciesByCity(final String cityId) {
    return queryIds("SELECT agency_id FROM recent_agencies WHERE city_id = ?", cityId);
  }

  @Override
  public void deleteRecentAgenciesByIds(final String agencyId, final String cityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentAgenciesByIds.acquire();
    bindStringOrNull(_stmt, 1, agencyId);
    bindStringOrNull(_stmt, 2, cityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentAgenciesByIds.release(_stmt);
    }
  }

  @Override
  public void deleteMoreThenLimitRecordsByCityId(final String cityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMoreThenLimitRecordsByCityId.acquire();
    // The city id appears twice in the statement, so it is bound to both placeholders.
    bindStringOrNull(_stmt, 1, cityId);
    bindStringOrNull(_stmt, 2, cityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMoreThenLimitRecordsByCityId.release(_stmt);
    }
  }

  /**
   * Runs a one-argument query whose first column is a text id and returns the ids in row order;
   * a NULL id is kept as null.
   */
  private List<String> queryIds(final String _sql, final String cityId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (cityId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, cityId);
    }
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

  private static void bindStringOrNull(final SupportSQLiteStatement _stmt, final int index, final String value) {
    if (value == null) {
      _stmt.bindNull(index);
    } else {
      _stmt.bindString(index, value);
    }
  }
}
