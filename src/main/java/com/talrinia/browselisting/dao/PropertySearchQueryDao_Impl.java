/*
 * Stores and reads property search filter rows in the Room table property_search_query, keyed by
 * id and grouped by user_id. Writes go through one insert-or-replace adapter covering all 33
 * columns and five shared UPDATE/DELETE statements; each write runs in its own transaction and
 * hands its statement back afterwards. Reads bind their arguments into pooled RoomSQLiteQuery
 * objects and rebuild each cursor row into a PropertySearchQueryModel field by field.
 * DataTypeConverter turns the stored strings and integers back into lists, locations, units and
 * other model types, and is the inverse of the converters used when binding. The LiveData reads
 * keep their query for the observer's lifetime and re-run it whenever the table changes, while the
 * blocking reads release it as soon as the cursor is closed.
 */
package com.talrinia.browselisting.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.common.dao.typeconverter.DataTypeConverter;
import com.talrinia.common.model.PropertySearchQueryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements every PropertySearchQueryDao operation against one RoomDatabase. The only state is
 * the database and the prepared write statements created in the constructor, so one instance can
 * serve all callers of the DAO.
 */
public final class PropertySearchQueryDao_Impl implements PropertySearchQueryDao {
  /**
   * Database shared by every method. Writes open transactions on it, blocking reads query it
   * directly, and the LiveData reads register with its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that binds a PropertySearchQueryModel into the INSERT OR REPLACE statement below. The
   * bind order in its bind method has to follow the column order in its SQL string exactly.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPropertySearchQueryModel;

  /**
   * Reused DELETE that trims the table to the rows with the highest ids; used by
   * removeOlderSearches.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveOlderSearches;

  /**
   * Reused UPDATE that rewrites update_date for one id; used by updateSearchQueryTimeById.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchQueryTimeById;

  /**
   * Reused UPDATE for the is_trucheck_enabled flag of one id; used by
   * updateSearchQueryTruCheckEnabledById.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchQueryTruCheckEnabledById;

  /**
   * Reused UPDATE for the sort column of one id; used by updateSearchQuerySortId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchQuerySortId;

  /**
   * Reused DELETE that trims the table by update_date rather than by id; used by
   * deleteOlderSearches.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderSearches;

  /**
   * Only records the database and the SQL for each write. Each SharedSQLiteStatement compiles its
   * SQL when it is first acquired, so building this object does not itself run any statement.
   */
  public PropertySearchQueryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertySearchQueryModel = new EntityInsertionAdapter<PropertySearchQueryModel>(__db) {
      @Override
      public String createQuery() {
        // The 33 placeholders map one to one to the column list, so placeholder n is filled by
        // bindXxx(n, ...) in bind. nullif(?, 0) stores NULL when the bound id is 0, which lets the
        // database choose a new key. INSERT OR REPLACE means a row that clashes on a key is
        // deleted and written again, not updated column by column.
        return "INSERT OR REPLACE INTO `property_search_query` (`id`,`user_id`,`type_parent_id`,`location`,`excluded_locations`,`agencies`,`purpose`,`property_type`,`beds`,`baths`,`frequency`,`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`search_name`,`sort`,`selected_city`,`keywords`,`completion_status`,`update_date`,`is_trucheck_enabled`,`verified_enabled`,`video_ads_enabled`,`furnishing_status`,`advanced_filter`,`images_ads_enabled`,`sale_type`,`handover_dates`,`payment_plan_max`,`completion_percentage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PropertySearchQueryModel value) {
        // Worked example of the id slot: a model with id 0 becomes nullif(0, 0) = NULL and is
        // inserted as a new row, while a model with id 7 keeps 7 and replaces any row that already
        // has id 7.
        stmt.bindLong(1, value.getId());
        // Nullable text columns follow the same pattern throughout: a null value is bound with
        // bindNull so the column stores SQL NULL. The readers map that NULL back to null, never to
        // an empty string.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // typeParentId, areaMin/areaMax, updateDate and the four flags are bound with no null
        // check. These columns therefore always get a value, and "unset" has to be encoded as a
        // value such as 0.
        stmt.bindLong(3, value.getTypeParentId());
        // The location list is serialised to a string by the converter and stored in the location
        // column. When the converter returns null, the column holds NULL, and the readers pass
        // that NULL back into fromStringToLocationList.
        final String tmp = DataTypeConverter.fromLocationListToInteger(value.getLocationList());
        if (tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, tmp);
        }
        // Excluded locations use the same converter as the included list, so both columns share
        // one stored format and one reader, fromStringToLocationList.
        final String tmp_1 = DataTypeConverter.fromLocationListToInteger(value.getExcludedLocationsList());
        if (tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, tmp_1);
        }
        // agencyList is read as a field, not through a getter; the readers also assign it
        // directly, so the field must stay reachable from this package.
        final String tmp_2 = DataTypeConverter.fromAgencyListToString(value.agencyList);
        if (tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, tmp_2);
        }
        // The purpose and property type converters return strings, which are bound as text. The
        // matching readers fromStringToPurpose and fromStringToPropertyTypeInfo must accept
        // exactly what these produce.
        final String tmp_3 = DataTypeConverter.fromPurposeToInteger(value.getPurpose());
        if (tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, tmp_3);
        }
        final String tmp_4 = DataTypeConverter.fromPropertyTypeInfoToInteger(value.getPropertyType());
        if (tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, tmp_4);
        }
        // beds, baths and keywords all go through fromListToString and come back through
        // fromStringToListString. A change to that pair of converters affects all three columns at
        // once.
        final String tmp_5 = DataTypeConverter.fromListToString(value.getBeds());
        if (tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, tmp_5);
        }
        final String tmp_6 = DataTypeConverter.fromListToString(value.getBaths());
        if (tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, tmp_6);
        }
        // frequency is stored as given; a null frequency stays NULL in the table.
        if (value.getFrequency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFrequency());
        }
        // Prices are boxed Longs. A null price is stored as NULL and read back as null, so "no
        // minimum" stays different from a minimum of 0.
        if (value.getPriceMin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPriceMin());
        }
        if (value.getPriceMax() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPriceMax());
        }
        // Areas are always written as doubles with no null branch. Reading a row therefore always
        // yields a number, for example 0.0 when that was what was saved.
        stmt.bindDouble(14, value.getAreaMin());
        stmt.bindDouble(15, value.getAreaMax());
        // Currency and area units are each serialised to a string by their own converter. They are
        // read back by fromStringToCurrencyInfo and fromStringToAreaUnitInfo.
        final String tmp_7 = DataTypeConverter.fromCurrencyInfoToString(value.getCurrencyInfo());
        if (tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, tmp_7);
        }
        final String tmp_8 = DataTypeConverter.fromAreaUnitInfoToString(value.getAreaInfo());
        if (tmp_8 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, tmp_8);
        }
        // search_name and sort are plain nullable strings. updateSearchQuerySortId later rewrites
        // only the sort column of an existing row.
        if (value.getSearchName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSearchName());
        }
        if (value.getSort() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSort());
        }
        // selectedCity is read as a field and serialised with fromLocationToString. It is restored
        // by fromStringToLocation, a single-location converter, not the list converter.
        final String tmp_9 = DataTypeConverter.fromLocationToString(value.selectedCity);
        if (tmp_9 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, tmp_9);
        }
        final String tmp_10 = DataTypeConverter.fromListToString(value.getKeywords());
        if (tmp_10 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, tmp_10);
        }
        if (value.getCompletionStatus() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCompletionStatus());
        }
        // update_date is the ordering key for the "latest" queries, for getAllRecentSearches and
        // for deleteOlderSearches. It is also the range filtered by getListingsWithTodayDate, so
        // its unit must match what those callers pass.
        stmt.bindLong(23, value.getUpdateDate());
        final int _tmp;
        // Booleans are stored as 1 or 0. Every reader turns them back with != 0, so any non-zero
        // value written by other code also reads as true.
        _tmp = value.isTrucheckEnabled() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVerifiedEnabled() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isVideoAdsEnabled() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        // furnishing_status, advanced_filter and sale_type are nullable strings stored verbatim.
        if (value.getFurnishingStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFurnishingStatus());
        }
        if (value.getAdvancedFilter() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAdvancedFilter());
        }
        final int _tmp_3;
        // The images flag is read through isAdsWithImagesFilterEnabled but stored in the
        // images_ads_enabled column; the readers map it back with setAdsWithImagesFilterEnabled.
        _tmp_3 = value.isAdsWithImagesFilterEnabled() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        if (value.getSaleType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSaleType());
        }
        // Handover dates are serialised to one string in handover_dates and rebuilt by
        // fromStringToHandover.
        final String tmp_11 = DataTypeConverter.fromHandoverToString(value.getHandoverDate());
        if (tmp_11 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, tmp_11);
        }
        // paymentPlanMax is unboxed into bindLong only after the null check. A null value becomes
        // NULL and is read back as a null Integer.
        if (value.getPaymentPlanMax() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getPaymentPlanMax());
        }
        // The completion percentage is stored as an integer produced by
        // fromCompletionPercentageToOrdinal. When the converter yields null, the column is NULL.
        // The readers convert back with fromOrdinalToCompletionPercent.
        final Integer tmp_12 = DataTypeConverter.fromCompletionPercentageToOrdinal(value.getCompletionPercentage());
        if (tmp_12 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, tmp_12);
        }
      }
    };
    this.__preparedStmtOfRemoveOlderSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the rows whose ids are among the highest n and deletes the rest, across all users.
        // With ids 1..5 and n = 3, the subquery yields 5, 4 and 3, so rows 1 and 2 are deleted.
        // With n = 0, the subquery yields nothing and every row is deleted. In SQLite a negative
        // LIMIT means no limit, so nothing is deleted.
        final String _query = "DELETE FROM property_search_query where id not in (select id from property_search_query order by id desc limit ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchQueryTimeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new update_date and parameter 2 is the id. updateSearchQueryTimeById
        // binds them in that order.
        final String _query = "UPDATE property_search_query SET update_date = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchQueryTruCheckEnabledById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the flag as 1 or 0 and parameter 2 is the id.
        final String _query = "UPDATE property_search_query SET is_trucheck_enabled = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchQuerySortId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new sort value, which may be NULL, and parameter 2 is the id.
        final String _query = "UPDATE property_search_query SET sort = ? WHERE id = ?";
        return _query;
      }
    };
    // Keeps only the newest rows, by update_date.
    this.__preparedStmtOfDeleteOlderSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the id-based trim, this ranks rows by update_date. With dates 10, 50, 30, 40 and
        // a limit of 2, the rows dated 50 and 40 survive. Rows with equal dates at the cut-off are
        // kept or dropped in whatever order SQLite returns them.
        final String _query = "DELETE FROM property_search_query where id not in (select id from property_search_query order by update_date desc limit ?)";
        return _query;
      }
    };
  }

  @Override
  public long saveOrUpdatePropertySearchQuery(final PropertySearchQueryModel savedSearchQueryModel) {
    // Room's guard that this blocking call is not made from inside a suspending transaction. The
    // same check opens every blocking method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE through the adapter, which binds the model with bind above. If
      // binding or inserting throws, setTransactionSuccessful is skipped and the transaction is
      // rolled back.
      long _result = __insertionAdapterOfPropertySearchQueryModel.insertAndReturnId(savedSearchQueryModel);
      // Marking success before endTransaction is what makes endTransaction commit rather than roll
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, even when the insert threw, so the database is not left
      // inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void removeOlderSearches(final int savedSearchesLimit) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled DELETE. It must be released in the finally block so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOlderSearches.acquire();
    int _argIndex = 1;
    // The limit is the only parameter. For example, 10 keeps the ten largest ids. The zero and
    // negative cases are traced on the SQL above.
    _stmt.bindLong(_argIndex, savedSearchesLimit);
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction. It goes back for reuse even when the
      // delete threw.
      __preparedStmtOfRemoveOlderSearches.release(_stmt);
    }
  }

  @Override
  public void deleteOlderSearches(int limit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderSearches.acquire();
    int _argIndex = 1;
    // limit becomes the LIMIT of the subquery; a limit of 0 empties the table.
    _stmt.bindLong(_argIndex, limit);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderSearches.release(_stmt);
    }
  }

  @Override
  public void updateSearchQueryTimeById(int id, long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchQueryTimeById.acquire();
    int _argIndex = 1;
    // The date goes into parameter 1 and the id into parameter 2, matching the SET ... WHERE order
    // of the SQL.
    _stmt.bindLong(_argIndex, date);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearchQueryTimeById.release(_stmt);
    }
  }

  @Override
  public void updateSearchQueryTruCheckEnabledById(int id, boolean isEnabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchQueryTruCheckEnabledById.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true is stored as 1 and false as 0, the same encoding the insertion adapter uses for this
    // column.
    _tmp = isEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearchQueryTruCheckEnabledById.release(_stmt);
    }
  }

  @Override
  public void updateSearchQuerySortId(int id, String sortId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchQuerySortId.acquire();
    int _argIndex = 1;
    // A null sortId is bound as NULL, so the row's sort then reads back as null.
    if (sortId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sortId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearchQuerySortId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PropertySearchQueryModel>> getAllRecentSearches(final int userId) {
    // The user id is bound once here. The same RoomSQLiteQuery is reused for every re-run of the
    // callable below, so it cannot be released inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM property_search_query WHERE user_id=? order by update_date desc", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The table name tells the invalidation tracker which writes must trigger a re-query. The
    // callable runs the query and builds the list on each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"property_search_query"}, false, new Callable<List<PropertySearchQueryModel>>() {
      @Override
      public List<PropertySearchQueryModel> call() throws Exception {
        // Runs the bound query and returns a cursor that must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run and reused for every row.
          // getColumnIndexOrThrow fails the query if the table lacks any of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_parent_id");
          final int _cursorIndexOfLocationList = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
          final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndexOrThrow(_cursor, "agencies");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
          final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
          final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
          final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
          final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "area_min");
          final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndexOrThrow(_cursor, "area_max");
          final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
          final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
          final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_city");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfTrucheckEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trucheck_enabled");
          final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_enabled");
          final int _cursorIndexOfIsVideoAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ads_enabled");
          final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "furnishing_status");
          final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "advanced_filter");
          final int _cursorIndexOfAdsWithImagesEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "images_ads_enabled");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handover_dates");
          final int _cursorIndexOfPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_plan_max");
          final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_percentage");
          // The list is sized from the row count; an empty table or a user with no rows yields an
          // empty list, not null.
          final List<PropertySearchQueryModel> _result = new ArrayList<PropertySearchQueryModel>(_cursor.getCount());
          // One model per row, appended in cursor order, so the newest-first order of the SQL
          // carries into the list.
          while(_cursor.moveToNext()) {
            final PropertySearchQueryModel _item;
            _item = new PropertySearchQueryModel();
            final int _tmpId;
            // The id is read as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            // NULL in user_id becomes a null userId. Every nullable column below is read the same
            // way, with isNull checked before getString.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final int _tmpTypeParentId;
            _tmpTypeParentId = _cursor.getInt(_cursorIndexOfTypeParentId);
            _item.setTypeParentId(_tmpTypeParentId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLocationList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocationList);
            }
            // The converter is called even when the column is NULL. What a NULL location column
            // becomes in the model depends on fromStringToLocationList.
            _item.setLocationList(DataTypeConverter.fromStringToLocationList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExcludedLocationsList);
            }
            _item.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgencyList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgencyList);
            }
            // Assigned straight to the agencyList field, matching the field read in the insertion
            // adapter.
            _item.agencyList = DataTypeConverter.fromStringToAgencyList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurpose);
            }
            _item.setPurpose(DataTypeConverter.fromStringToPurpose(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPropertyType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPropertyType);
            }
            _item.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBeds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBeds);
            }
            _item.setBeds(DataTypeConverter.fromStringToListString(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBaths)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBaths);
            }
            _item.setBaths(DataTypeConverter.fromStringToListString(_tmp_6));
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            _item.setFrequency(_tmpFrequency);
            // Nullable prices come back as boxed Longs, so a stored NULL stays null instead of
            // becoming 0.
            final Long _tmpPriceMin;
            if (_cursor.isNull(_cursorIndexOfPriceMin)) {
              _tmpPriceMin = null;
            } else {
              _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
            }
            _item.setPriceMin(_tmpPriceMin);
            final Long _tmpPriceMax;
            if (_cursor.isNull(_cursorIndexOfPriceMax)) {
              _tmpPriceMax = null;
            } else {
              _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
            }
            _item.setPriceMax(_tmpPriceMax);
            // Areas have no null branch and are read with getDouble directly.
            final double _tmpAreaMin;
            _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
            _item.setAreaMin(_tmpAreaMin);
            final double _tmpAreaMax;
            _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
            _item.setAreaMax(_tmpAreaMax);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCurrencyInfo);
            }
            _item.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAreaInfo);
            }
            _item.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmp_8));
            final String _tmpSearchName;
            if (_cursor.isNull(_cursorIndexOfSearchName)) {
              _tmpSearchName = null;
            } else {
              _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
            }
            _item.setSearchName(_tmpSearchName);
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            _item.setSort(_tmpSort);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSelectedCity);
            }
            _item.selectedCity = DataTypeConverter.fromStringToLocation(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfKeywords);
            }
            _item.setKeywords(DataTypeConverter.fromStringToListString(_tmp_10));
            final String _tmpCompletionStatus;
            if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
              _tmpCompletionStatus = null;
            } else {
              _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
            }
            _item.setCompletionStatus(_tmpCompletionStatus);
            // update_date is read as a long with no null branch.
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            _item.setUpdateDate(_tmpUpdateDate);
            // Flags are read as ints and any non-zero value becomes true. For example, a stored 1
            // gives true and a stored 0 gives false.
            final boolean _tmpTrucheckEnabled;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfTrucheckEnabled);
            _tmpTrucheckEnabled = _tmp_11 != 0;
            _item.setTrucheckEnabled(_tmpTrucheckEnabled);
            final boolean _tmpVerifiedEnabled;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
            _tmpVerifiedEnabled = _tmp_12 != 0;
            _item.setVerifiedEnabled(_tmpVerifiedEnabled);
            final boolean _tmpIsVideoAdsEnabled;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsVideoAdsEnabled);
            _tmpIsVideoAdsEnabled = _tmp_13 != 0;
            _item.setVideoAdsEnabled(_tmpIsVideoAdsEnabled);
            final String _tmpFurnishingStatus;
            if (_cursor.isNull(_cursorIndexOfFurnishingStatus)) {
              _tmpFurnishingStatus = null;
            } else {
              _tmpFurnishingStatus = _cursor.getString(_cursorIndexOfFurnishingStatus);
            }
            _item.setFurnishingStatus(_tmpFurnishingStatus);
            final String _tmpAdvancedFilter;
            if (_cursor.isNull(_cursorIndexOfAdvancedFilter)) {
              _tmpAdvancedFilter = null;
            } else {
              _tmpAdvancedFilter = _cursor.getString(_cursorIndexOfAdvancedFilter);
            }
            _item.setAdvancedFilter(_tmpAdvancedFilter);
            final boolean _tmpAdsWithImagesEnabledFilter;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfAdsWithImagesEnabledFilter);
            _tmpAdsWithImagesEnabledFilter = _tmp_14 != 0;
            _item.setAdsWithImagesFilterEnabled(_tmpAdsWithImagesEnabledFilter);
            final String _tmpSaleType;
            if (_cursor.isNull(_cursorIndexOfSaleType)) {
              _tmpSaleType = null;
            } else {
              _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
            }
            _item.setSaleType(_tmpSaleType);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHandoverDate);
            }
            _item.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_15));
            final Integer _tmpPaymentPlanMax;
            if (_cursor.isNull(_cursorIndexOfPlanMax)) {
              _tmpPaymentPlanMax = null;
            } else {
              _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPlanMax);
            }
            _item.setPaymentPlanMax(_tmpPaymentPlanMax);
            // A NULL completion percentage is passed to fromOrdinalToCompletionPercent as null;
            // any other value is passed as its stored integer.
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
            }
            _item.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_17));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object outlives this run and is released in
          // finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PropertySearchQueryModel> getAllSearches(final int userId) {
    final String _sql = "SELECT * FROM property_search_query WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The check runs after binding but before the query, so a misuse is reported before any cursor
    // is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_parent_id");
      final int _cursorIndexOfLocationList = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
      final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndexOrThrow(_cursor, "agencies");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
      final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
      final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
      final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "area_min");
      final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndexOrThrow(_cursor, "area_max");
      final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
      final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_city");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfTrucheckEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trucheck_enabled");
      final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_enabled");
      final int _cursorIndexOfIsVideoAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ads_enabled");
      final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "furnishing_status");
      final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "advanced_filter");
      final int _cursorIndexOfAdsWithImagesEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "images_ads_enabled");
      final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
      final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handover_dates");
      final int _cursorIndexOfPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_plan_max");
      final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_percentage");
      // An empty result gives an empty list; this method never returns null.
      final List<PropertySearchQueryModel> _result = new ArrayList<PropertySearchQueryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PropertySearchQueryModel _item;
        _item = new PropertySearchQueryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Each model gets its id from the row, so passing it back to
        // saveOrUpdatePropertySearchQuery replaces this row instead of adding a new one.
        _item.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpTypeParentId;
        _tmpTypeParentId = _cursor.getInt(_cursorIndexOfTypeParentId);
        _item.setTypeParentId(_tmpTypeParentId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationList);
        }
        _item.setLocationList(DataTypeConverter.fromStringToLocationList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExcludedLocationsList);
        }
        _item.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAgencyList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAgencyList);
        }
        _item.agencyList = DataTypeConverter.fromStringToAgencyList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPurpose);
        }
        _item.setPurpose(DataTypeConverter.fromStringToPurpose(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPropertyType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPropertyType);
        }
        _item.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBeds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfBeds);
        }
        _item.setBeds(DataTypeConverter.fromStringToListString(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaths)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBaths);
        }
        _item.setBaths(DataTypeConverter.fromStringToListString(_tmp_6));
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final Long _tmpPriceMin;
        if (_cursor.isNull(_cursorIndexOfPriceMin)) {
          _tmpPriceMin = null;
        } else {
          _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
        }
        _item.setPriceMin(_tmpPriceMin);
        final Long _tmpPriceMax;
        if (_cursor.isNull(_cursorIndexOfPriceMax)) {
          _tmpPriceMax = null;
        } else {
          _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
        }
        _item.setPriceMax(_tmpPriceMax);
        final double _tmpAreaMin;
        _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
        _item.setAreaMin(_tmpAreaMin);
        final double _tmpAreaMax;
        _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
        _item.setAreaMax(_tmpAreaMax);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCurrencyInfo);
        }
        _item.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAreaInfo);
        }
        _item.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmp_8));
        final String _tmpSearchName;
        if (_cursor.isNull(_cursorIndexOfSearchName)) {
          _tmpSearchName = null;
        } else {
          _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
        }
        _item.setSearchName(_tmpSearchName);
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSelectedCity);
        }
        _item.selectedCity = DataTypeConverter.fromStringToLocation(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfKeywords);
        }
        _item.setKeywords(DataTypeConverter.fromStringToListString(_tmp_10));
        final String _tmpCompletionStatus;
        if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
          _tmpCompletionStatus = null;
        } else {
          _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
        }
        _item.setCompletionStatus(_tmpCompletionStatus);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.setUpdateDate(_tmpUpdateDate);
        final boolean _tmpTrucheckEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfTrucheckEnabled);
        _tmpTrucheckEnabled = _tmp_11 != 0;
        _item.setTrucheckEnabled(_tmpTrucheckEnabled);
        final boolean _tmpVerifiedEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
        _tmpVerifiedEnabled = _tmp_12 != 0;
        _item.setVerifiedEnabled(_tmpVerifiedEnabled);
        final boolean _tmpIsVideoAdsEnabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsVideoAdsEnabled);
        _tmpIsVideoAdsEnabled = _tmp_13 != 0;
        _item.setVideoAdsEnabled(_tmpIsVideoAdsEnabled);
        final String _tmpFurnishingStatus;
        if (_cursor.isNull(_cursorIndexOfFurnishingStatus)) {
          _tmpFurnishingStatus = null;
        } else {
          _tmpFurnishingStatus = _cursor.getString(_cursorIndexOfFurnishingStatus);
        }
        _item.setFurnishingStatus(_tmpFurnishingStatus);
        final String _tmpAdvancedFilter;
        if (_cursor.isNull(_cursorIndexOfAdvancedFilter)) {
          _tmpAdvancedFilter = null;
        } else {
          _tmpAdvancedFilter = _cursor.getString(_cursorIndexOfAdvancedFilter);
        }
        _item.setAdvancedFilter(_tmpAdvancedFilter);
        final boolean _tmpAdsWithImagesEnabledFilter;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAdsWithImagesEnabledFilter);
        _tmpAdsWithImagesEnabledFilter = _tmp_14 != 0;
        _item.setAdsWithImagesFilterEnabled(_tmpAdsWithImagesEnabledFilter);
        final String _tmpSaleType;
        if (_cursor.isNull(_cursorIndexOfSaleType)) {
          _tmpSaleType = null;
        } else {
          _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
        }
        _item.setSaleType(_tmpSaleType);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHandoverDate);
        }
        _item.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_15));
        final Integer _tmpPaymentPlanMax;
        if (_cursor.isNull(_cursorIndexOfPlanMax)) {
          _tmpPaymentPlanMax = null;
        } else {
          _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPlanMax);
        }
        _item.setPaymentPlanMax(_tmpPaymentPlanMax);
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
        }
        _item.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_17));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PropertySearchQueryModel getLastPropertySearchQueryModel(int userId) {
    final String _sql = "SELECT * FROM property_search_query WHERE user_id=? order by update_date desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs the LIMIT 1 query; the cursor holds zero or one row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_parent_id");
      final int _cursorIndexOfLocationList = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
      final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndexOrThrow(_cursor, "agencies");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
      final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
      final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
      final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "area_min");
      final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndexOrThrow(_cursor, "area_max");
      final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
      final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_city");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfTrucheckEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trucheck_enabled");
      final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_enabled");
      final int _cursorIndexOfIsVideoAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ads_enabled");
      final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "furnishing_status");
      final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "advanced_filter");
      final int _cursorIndexOfAdsWithImagesEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "images_ads_enabled");
      final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
      final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handover_dates");
      final int _cursorIndexOfPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_plan_max");
      final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_percentage");
      final PropertySearchQueryModel _result;
      // moveToFirst is false for an empty result, which leads to the null return below. Otherwise
      // the single row is mapped.
      if (_cursor.moveToFirst()) {
        _result = new PropertySearchQueryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpTypeParentId;
        _tmpTypeParentId = _cursor.getInt(_cursorIndexOfTypeParentId);
        _result.setTypeParentId(_tmpTypeParentId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationList);
        }
        _result.setLocationList(DataTypeConverter.fromStringToLocationList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExcludedLocationsList);
        }
        _result.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAgencyList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAgencyList);
        }
        // agencyList is set as a field here as well, the same as in the list readers.
        _result.agencyList = DataTypeConverter.fromStringToAgencyList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPurpose);
        }
        _result.setPurpose(DataTypeConverter.fromStringToPurpose(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPropertyType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPropertyType);
        }
        _result.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBeds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfBeds);
        }
        _result.setBeds(DataTypeConverter.fromStringToListString(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaths)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBaths);
        }
        _result.setBaths(DataTypeConverter.fromStringToListString(_tmp_6));
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final Long _tmpPriceMin;
        if (_cursor.isNull(_cursorIndexOfPriceMin)) {
          _tmpPriceMin = null;
        } else {
          _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
        }
        _result.setPriceMin(_tmpPriceMin);
        final Long _tmpPriceMax;
        if (_cursor.isNull(_cursorIndexOfPriceMax)) {
          _tmpPriceMax = null;
        } else {
          _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
        }
        _result.setPriceMax(_tmpPriceMax);
        final double _tmpAreaMin;
        _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
        _result.setAreaMin(_tmpAreaMin);
        final double _tmpAreaMax;
        _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
        _result.setAreaMax(_tmpAreaMax);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCurrencyInfo);
        }
        _result.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAreaInfo);
        }
        _result.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmp_8));
        final String _tmpSearchName;
        if (_cursor.isNull(_cursorIndexOfSearchName)) {
          _tmpSearchName = null;
        } else {
          _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
        }
        _result.setSearchName(_tmpSearchName);
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        _result.setSort(_tmpSort);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSelectedCity);
        }
        // selectedCity is restored through the single-location converter, the counterpart of
        // fromLocationToString in the adapter.
        _result.selectedCity = DataTypeConverter.fromStringToLocation(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfKeywords);
        }
        _result.setKeywords(DataTypeConverter.fromStringToListString(_tmp_10));
        final String _tmpCompletionStatus;
        if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
          _tmpCompletionStatus = null;
        } else {
          _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
        }
        _result.setCompletionStatus(_tmpCompletionStatus);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _result.setUpdateDate(_tmpUpdateDate);
        final boolean _tmpTrucheckEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfTrucheckEnabled);
        _tmpTrucheckEnabled = _tmp_11 != 0;
        _result.setTrucheckEnabled(_tmpTrucheckEnabled);
        final boolean _tmpVerifiedEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
        _tmpVerifiedEnabled = _tmp_12 != 0;
        _result.setVerifiedEnabled(_tmpVerifiedEnabled);
        final boolean _tmpIsVideoAdsEnabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsVideoAdsEnabled);
        _tmpIsVideoAdsEnabled = _tmp_13 != 0;
        _result.setVideoAdsEnabled(_tmpIsVideoAdsEnabled);
        final String _tmpFurnishingStatus;
        if (_cursor.isNull(_cursorIndexOfFurnishingStatus)) {
          _tmpFurnishingStatus = null;
        } else {
          _tmpFurnishingStatus = _cursor.getString(_cursorIndexOfFurnishingStatus);
        }
        _result.setFurnishingStatus(_tmpFurnishingStatus);
        final String _tmpAdvancedFilter;
        if (_cursor.isNull(_cursorIndexOfAdvancedFilter)) {
          _tmpAdvancedFilter = null;
        } else {
          _tmpAdvancedFilter = _cursor.getString(_cursorIndexOfAdvancedFilter);
        }
        _result.setAdvancedFilter(_tmpAdvancedFilter);
        final boolean _tmpAdsWithImagesEnabledFilter;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAdsWithImagesEnabledFilter);
        _tmpAdsWithImagesEnabledFilter = _tmp_14 != 0;
        _result.setAdsWithImagesFilterEnabled(_tmpAdsWithImagesEnabledFilter);
        final String _tmpSaleType;
        if (_cursor.isNull(_cursorIndexOfSaleType)) {
          _tmpSaleType = null;
        } else {
          _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
        }
        _result.setSaleType(_tmpSaleType);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHandoverDate);
        }
        _result.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_15));
        final Integer _tmpPaymentPlanMax;
        if (_cursor.isNull(_cursorIndexOfPlanMax)) {
          _tmpPaymentPlanMax = null;
        } else {
          _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPlanMax);
        }
        _result.setPaymentPlanMax(_tmpPaymentPlanMax);
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
        }
        _result.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_17));
      } else {
        // No row for this user gives null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool at once, since nothing re-runs it.
      _statement.release();
    }
  }

  @Override
  public PropertySearchQueryModel getLastPropertySearchQueryModelObject(int userId) {
    final String _sql = "SELECT * FROM property_search_query WHERE user_id=? order by update_date desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_parent_id");
      final int _cursorIndexOfLocationList = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
      final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndexOrThrow(_cursor, "agencies");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
      final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
      final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
      final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "area_min");
      final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndexOrThrow(_cursor, "area_max");
      final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
      final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_city");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfTrucheckEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trucheck_enabled");
      final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_enabled");
      final int _cursorIndexOfIsVideoAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ads_enabled");
      final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "furnishing_status");
      final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "advanced_filter");
      final int _cursorIndexOfAdsWithImagesEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "images_ads_enabled");
      final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
      final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handover_dates");
      final int _cursorIndexOfPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_plan_max");
      final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_percentage");
      final PropertySearchQueryModel _result;
      // With no rows, the result is null; with one row, it is mapped in full.
      if (_cursor.moveToFirst()) {
        _result = new PropertySearchQueryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpTypeParentId;
        _tmpTypeParentId = _cursor.getInt(_cursorIndexOfTypeParentId);
        _result.setTypeParentId(_tmpTypeParentId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationList);
        }
        _result.setLocationList(DataTypeConverter.fromStringToLocationList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExcludedLocationsList);
        }
        _result.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAgencyList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAgencyList);
        }
        _result.agencyList = DataTypeConverter.fromStringToAgencyList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPurpose);
        }
        _result.setPurpose(DataTypeConverter.fromStringToPurpose(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPropertyType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPropertyType);
        }
        _result.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBeds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfBeds);
        }
        _result.setBeds(DataTypeConverter.fromStringToListString(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaths)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBaths);
        }
        _result.setBaths(DataTypeConverter.fromStringToListString(_tmp_6));
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final Long _tmpPriceMin;
        if (_cursor.isNull(_cursorIndexOfPriceMin)) {
          _tmpPriceMin = null;
        } else {
          _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
        }
        _result.setPriceMin(_tmpPriceMin);
        final Long _tmpPriceMax;
        if (_cursor.isNull(_cursorIndexOfPriceMax)) {
          _tmpPriceMax = null;
        } else {
          _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
        }
        _result.setPriceMax(_tmpPriceMax);
        final double _tmpAreaMin;
        _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
        _result.setAreaMin(_tmpAreaMin);
        final double _tmpAreaMax;
        _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
        _result.setAreaMax(_tmpAreaMax);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCurrencyInfo);
        }
        _result.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAreaInfo);
        }
        _result.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmp_8));
        final String _tmpSearchName;
        if (_cursor.isNull(_cursorIndexOfSearchName)) {
          _tmpSearchName = null;
        } else {
          _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
        }
        _result.setSearchName(_tmpSearchName);
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        _result.setSort(_tmpSort);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSelectedCity);
        }
        _result.selectedCity = DataTypeConverter.fromStringToLocation(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfKeywords);
        }
        _result.setKeywords(DataTypeConverter.fromStringToListString(_tmp_10));
        final String _tmpCompletionStatus;
        if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
          _tmpCompletionStatus = null;
        } else {
          _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
        }
        _result.setCompletionStatus(_tmpCompletionStatus);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _result.setUpdateDate(_tmpUpdateDate);
        final boolean _tmpTrucheckEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfTrucheckEnabled);
        _tmpTrucheckEnabled = _tmp_11 != 0;
        _result.setTrucheckEnabled(_tmpTrucheckEnabled);
        final boolean _tmpVerifiedEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
        _tmpVerifiedEnabled = _tmp_12 != 0;
        _result.setVerifiedEnabled(_tmpVerifiedEnabled);
        final boolean _tmpIsVideoAdsEnabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsVideoAdsEnabled);
        _tmpIsVideoAdsEnabled = _tmp_13 != 0;
        _result.setVideoAdsEnabled(_tmpIsVideoAdsEnabled);
        final String _tmpFurnishingStatus;
        if (_cursor.isNull(_cursorIndexOfFurnishingStatus)) {
          _tmpFurnishingStatus = null;
        } else {
          _tmpFurnishingStatus = _cursor.getString(_cursorIndexOfFurnishingStatus);
        }
        _result.setFurnishingStatus(_tmpFurnishingStatus);
        final String _tmpAdvancedFilter;
        if (_cursor.isNull(_cursorIndexOfAdvancedFilter)) {
          _tmpAdvancedFilter = null;
        } else {
          _tmpAdvancedFilter = _cursor.getString(_cursorIndexOfAdvancedFilter);
        }
        _result.setAdvancedFilter(_tmpAdvancedFilter);
        final boolean _tmpAdsWithImagesEnabledFilter;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAdsWithImagesEnabledFilter);
        _tmpAdsWithImagesEnabledFilter = _tmp_14 != 0;
        _result.setAdsWithImagesFilterEnabled(_tmpAdsWithImagesEnabledFilter);
        final String _tmpSaleType;
        if (_cursor.isNull(_cursorIndexOfSaleType)) {
          _tmpSaleType = null;
        } else {
          _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
        }
        _result.setSaleType(_tmpSaleType);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHandoverDate);
        }
        _result.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_15));
        final Integer _tmpPaymentPlanMax;
        if (_cursor.isNull(_cursorIndexOfPlanMax)) {
          _tmpPaymentPlanMax = null;
        } else {
          _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPlanMax);
        }
        _result.setPaymentPlanMax(_tmpPaymentPlanMax);
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
        }
        _result.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_17));
      } else {
        // The null case is the same as in getLastPropertySearchQueryModel.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<PropertySearchQueryModel> getLastPropertySearchQueryModelLiveData(
      final int userId) {
    // The query is acquired and bound once here and reused on every re-run; it is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM property_search_query WHERE user_id=? order by update_date desc limit 1", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"property_search_query"}, false, new Callable<PropertySearchQueryModel>() {
      @Override
      public PropertySearchQueryModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_parent_id");
          final int _cursorIndexOfLocationList = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
          final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndexOrThrow(_cursor, "agencies");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
          final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
          final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
          final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
          final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "area_min");
          final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndexOrThrow(_cursor, "area_max");
          final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
          final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
          final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_city");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfTrucheckEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trucheck_enabled");
          final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_enabled");
          final int _cursorIndexOfIsVideoAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ads_enabled");
          final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "furnishing_status");
          final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "advanced_filter");
          final int _cursorIndexOfAdsWithImagesEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "images_ads_enabled");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handover_dates");
          final int _cursorIndexOfPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_plan_max");
          final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_percentage");
          final PropertySearchQueryModel _result;
          // An empty result makes this run emit null; a later insert for the user re-runs the
          // query and emits the row.
          if (_cursor.moveToFirst()) {
            _result = new PropertySearchQueryModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final int _tmpTypeParentId;
            _tmpTypeParentId = _cursor.getInt(_cursorIndexOfTypeParentId);
            _result.setTypeParentId(_tmpTypeParentId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLocationList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocationList);
            }
            _result.setLocationList(DataTypeConverter.fromStringToLocationList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExcludedLocationsList);
            }
            _result.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgencyList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgencyList);
            }
            _result.agencyList = DataTypeConverter.fromStringToAgencyList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurpose);
            }
            _result.setPurpose(DataTypeConverter.fromStringToPurpose(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPropertyType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPropertyType);
            }
            _result.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBeds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBeds);
            }
            _result.setBeds(DataTypeConverter.fromStringToListString(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBaths)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBaths);
            }
            _result.setBaths(DataTypeConverter.fromStringToListString(_tmp_6));
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            _result.setFrequency(_tmpFrequency);
            final Long _tmpPriceMin;
            if (_cursor.isNull(_cursorIndexOfPriceMin)) {
              _tmpPriceMin = null;
            } else {
              _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
            }
            _result.setPriceMin(_tmpPriceMin);
            final Long _tmpPriceMax;
            if (_cursor.isNull(_cursorIndexOfPriceMax)) {
              _tmpPriceMax = null;
            } else {
              _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
            }
            _result.setPriceMax(_tmpPriceMax);
            final double _tmpAreaMin;
            _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
            _result.setAreaMin(_tmpAreaMin);
            final double _tmpAreaMax;
            _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
            _result.setAreaMax(_tmpAreaMax);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCurrencyInfo);
            }
            _result.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAreaInfo);
            }
            _result.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmp_8));
            final String _tmpSearchName;
            if (_cursor.isNull(_cursorIndexOfSearchName)) {
              _tmpSearchName = null;
            } else {
              _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
            }
            _result.setSearchName(_tmpSearchName);
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            _result.setSort(_tmpSort);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSelectedCity);
            }
            // selectedCity is assigned as a field from the single-location converter.
            _result.selectedCity = DataTypeConverter.fromStringToLocation(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfKeywords);
            }
            _result.setKeywords(DataTypeConverter.fromStringToListString(_tmp_10));
            final String _tmpCompletionStatus;
            if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
              _tmpCompletionStatus = null;
            } else {
              _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
            }
            _result.setCompletionStatus(_tmpCompletionStatus);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            _result.setUpdateDate(_tmpUpdateDate);
            final boolean _tmpTrucheckEnabled;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfTrucheckEnabled);
            _tmpTrucheckEnabled = _tmp_11 != 0;
            _result.setTrucheckEnabled(_tmpTrucheckEnabled);
            final boolean _tmpVerifiedEnabled;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
            _tmpVerifiedEnabled = _tmp_12 != 0;
            _result.setVerifiedEnabled(_tmpVerifiedEnabled);
            final boolean _tmpIsVideoAdsEnabled;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsVideoAdsEnabled);
            _tmpIsVideoAdsEnabled = _tmp_13 != 0;
            _result.setVideoAdsEnabled(_tmpIsVideoAdsEnabled);
            final String _tmpFurnishingStatus;
            if (_cursor.isNull(_cursorIndexOfFurnishingStatus)) {
              _tmpFurnishingStatus = null;
            } else {
              _tmpFurnishingStatus = _cursor.getString(_cursorIndexOfFurnishingStatus);
            }
            _result.setFurnishingStatus(_tmpFurnishingStatus);
            final String _tmpAdvancedFilter;
            if (_cursor.isNull(_cursorIndexOfAdvancedFilter)) {
              _tmpAdvancedFilter = null;
            } else {
              _tmpAdvancedFilter = _cursor.getString(_cursorIndexOfAdvancedFilter);
            }
            _result.setAdvancedFilter(_tmpAdvancedFilter);
            final boolean _tmpAdsWithImagesEnabledFilter;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfAdsWithImagesEnabledFilter);
            _tmpAdsWithImagesEnabledFilter = _tmp_14 != 0;
            _result.setAdsWithImagesFilterEnabled(_tmpAdsWithImagesEnabledFilter);
            final String _tmpSaleType;
            if (_cursor.isNull(_cursorIndexOfSaleType)) {
              _tmpSaleType = null;
            } else {
              _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
            }
            _result.setSaleType(_tmpSaleType);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHandoverDate);
            }
            _result.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_15));
            final Integer _tmpPaymentPlanMax;
            if (_cursor.isNull(_cursorIndexOfPlanMax)) {
              _tmpPaymentPlanMax = null;
            } else {
              _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPlanMax);
            }
            _result.setPaymentPlanMax(_tmpPaymentPlanMax);
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
            }
            _result.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_17));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays bound for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<PropertySearchQueryModel> getPropertySearchQuery() {
    final String _sql = "SELECT * FROM property_search_query";
    // Zero argument slots, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"property_search_query"}, false, new Callable<PropertySearchQueryModel>() {
      @Override
      public PropertySearchQueryModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_parent_id");
          final int _cursorIndexOfLocationList = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
          final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndexOrThrow(_cursor, "agencies");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
          final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
          final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
          final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
          final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "area_min");
          final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndexOrThrow(_cursor, "area_max");
          final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
          final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
          final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_city");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfTrucheckEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trucheck_enabled");
          final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_enabled");
          final int _cursorIndexOfIsVideoAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ads_enabled");
          final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "furnishing_status");
          final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "advanced_filter");
          final int _cursorIndexOfAdsWithImagesEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "images_ads_enabled");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handover_dates");
          final int _cursorIndexOfPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_plan_max");
          final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_percentage");
          final PropertySearchQueryModel _result;
          // Only the first row is mapped even when the table holds many.
          if (_cursor.moveToFirst()) {
            _result = new PropertySearchQueryModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final int _tmpTypeParentId;
            _tmpTypeParentId = _cursor.getInt(_cursorIndexOfTypeParentId);
            _result.setTypeParentId(_tmpTypeParentId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLocationList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocationList);
            }
            _result.setLocationList(DataTypeConverter.fromStringToLocationList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExcludedLocationsList);
            }
            _result.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgencyList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgencyList);
            }
            _result.agencyList = DataTypeConverter.fromStringToAgencyList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurpose);
            }
            _result.setPurpose(DataTypeConverter.fromStringToPurpose(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPropertyType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPropertyType);
            }
            _result.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBeds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBeds);
            }
            _result.setBeds(DataTypeConverter.fromStringToListString(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBaths)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBaths);
            }
            _result.setBaths(DataTypeConverter.fromStringToListString(_tmp_6));
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            _result.setFrequency(_tmpFrequency);
            final Long _tmpPriceMin;
            if (_cursor.isNull(_cursorIndexOfPriceMin)) {
              _tmpPriceMin = null;
            } else {
              _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
            }
            _result.setPriceMin(_tmpPriceMin);
            final Long _tmpPriceMax;
            if (_cursor.isNull(_cursorIndexOfPriceMax)) {
              _tmpPriceMax = null;
            } else {
              _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
            }
            _result.setPriceMax(_tmpPriceMax);
            final double _tmpAreaMin;
            _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
            _result.setAreaMin(_tmpAreaMin);
            final double _tmpAreaMax;
            _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
            _result.setAreaMax(_tmpAreaMax);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCurrencyInfo);
            }
            _result.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAreaInfo);
            }
            _result.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmp_8));
            final String _tmpSearchName;
            if (_cursor.isNull(_cursorIndexOfSearchName)) {
              _tmpSearchName = null;
            } else {
              _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
            }
            _result.setSearchName(_tmpSearchName);
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            _result.setSort(_tmpSort);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSelectedCity);
            }
            _result.selectedCity = DataTypeConverter.fromStringToLocation(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfKeywords);
            }
            _result.setKeywords(DataTypeConverter.fromStringToListString(_tmp_10));
            final String _tmpCompletionStatus;
            if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
              _tmpCompletionStatus = null;
            } else {
              _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
            }
            _result.setCompletionStatus(_tmpCompletionStatus);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            _result.setUpdateDate(_tmpUpdateDate);
            final boolean _tmpTrucheckEnabled;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfTrucheckEnabled);
            _tmpTrucheckEnabled = _tmp_11 != 0;
            _result.setTrucheckEnabled(_tmpTrucheckEnabled);
            final boolean _tmpVerifiedEnabled;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
            _tmpVerifiedEnabled = _tmp_12 != 0;
            _result.setVerifiedEnabled(_tmpVerifiedEnabled);
            final boolean _tmpIsVideoAdsEnabled;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsVideoAdsEnabled);
            _tmpIsVideoAdsEnabled = _tmp_13 != 0;
            _result.setVideoAdsEnabled(_tmpIsVideoAdsEnabled);
            final String _tmpFurnishingStatus;
            if (_cursor.isNull(_cursorIndexOfFurnishingStatus)) {
              _tmpFurnishingStatus = null;
            } else {
              _tmpFurnishingStatus = _cursor.getString(_cursorIndexOfFurnishingStatus);
            }
            _result.setFurnishingStatus(_tmpFurnishingStatus);
            final String _tmpAdvancedFilter;
            if (_cursor.isNull(_cursorIndexOfAdvancedFilter)) {
              _tmpAdvancedFilter = null;
            } else {
              _tmpAdvancedFilter = _cursor.getString(_cursorIndexOfAdvancedFilter);
            }
            _result.setAdvancedFilter(_tmpAdvancedFilter);
            final boolean _tmpAdsWithImagesEnabledFilter;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfAdsWithImagesEnabledFilter);
            _tmpAdsWithImagesEnabledFilter = _tmp_14 != 0;
            _result.setAdsWithImagesFilterEnabled(_tmpAdsWithImagesEnabledFilter);
            final String _tmpSaleType;
            if (_cursor.isNull(_cursorIndexOfSaleType)) {
              _tmpSaleType = null;
            } else {
              _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
            }
            _result.setSaleType(_tmpSaleType);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHandoverDate);
            }
            _result.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_15));
            final Integer _tmpPaymentPlanMax;
            if (_cursor.isNull(_cursorIndexOfPlanMax)) {
              _tmpPaymentPlanMax = null;
            } else {
              _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPlanMax);
            }
            _result.setPaymentPlanMax(_tmpPaymentPlanMax);
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
            }
            _result.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_17));
          } else {
            // An empty table makes this emit null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<PropertySearchQueryModel> getSearchQueryById(int userId) {
    // The MAX(id) subquery is not filtered by user. The row with the highest id is emitted only if
    // its user_id equals the bound value, otherwise the result is null. For example, with rows (id
    // 4, user 1) and (id 5, user 2), binding 1 gives null and binding 2 gives row 5.
    final String _sql = "SELECT * FROM property_search_query WHERE user_id=? and id = (SELECT MAX(id)  FROM property_search_query)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"property_search_query"}, false, new Callable<PropertySearchQueryModel>() {
      @Override
      public PropertySearchQueryModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_parent_id");
          final int _cursorIndexOfLocationList = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
          final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndexOrThrow(_cursor, "agencies");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
          final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
          final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
          final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
          final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "area_min");
          final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndexOrThrow(_cursor, "area_max");
          final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
          final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
          final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_city");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
          final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
          final int _cursorIndexOfTrucheckEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trucheck_enabled");
          final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_enabled");
          final int _cursorIndexOfIsVideoAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ads_enabled");
          final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "furnishing_status");
          final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "advanced_filter");
          final int _cursorIndexOfAdsWithImagesEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "images_ads_enabled");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
          final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handover_dates");
          final int _cursorIndexOfPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_plan_max");
          final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_percentage");
          final PropertySearchQueryModel _result;
          // No matching row makes this run emit null.
          if (_cursor.moveToFirst()) {
            _result = new PropertySearchQueryModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final int _tmpTypeParentId;
            _tmpTypeParentId = _cursor.getInt(_cursorIndexOfTypeParentId);
            _result.setTypeParentId(_tmpTypeParentId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLocationList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocationList);
            }
            _result.setLocationList(DataTypeConverter.fromStringToLocationList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExcludedLocationsList);
            }
            _result.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAgencyList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAgencyList);
            }
            _result.agencyList = DataTypeConverter.fromStringToAgencyList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurpose);
            }
            _result.setPurpose(DataTypeConverter.fromStringToPurpose(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPropertyType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPropertyType);
            }
            _result.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBeds)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBeds);
            }
            _result.setBeds(DataTypeConverter.fromStringToListString(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBaths)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBaths);
            }
            _result.setBaths(DataTypeConverter.fromStringToListString(_tmp_6));
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            _result.setFrequency(_tmpFrequency);
            final Long _tmpPriceMin;
            if (_cursor.isNull(_cursorIndexOfPriceMin)) {
              _tmpPriceMin = null;
            } else {
              _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
            }
            _result.setPriceMin(_tmpPriceMin);
            final Long _tmpPriceMax;
            if (_cursor.isNull(_cursorIndexOfPriceMax)) {
              _tmpPriceMax = null;
            } else {
              _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
            }
            _result.setPriceMax(_tmpPriceMax);
            final double _tmpAreaMin;
            _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
            _result.setAreaMin(_tmpAreaMin);
            final double _tmpAreaMax;
            _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
            _result.setAreaMax(_tmpAreaMax);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCurrencyInfo);
            }
            _result.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAreaInfo);
            }
            _result.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmp_8));
            final String _tmpSearchName;
            if (_cursor.isNull(_cursorIndexOfSearchName)) {
              _tmpSearchName = null;
            } else {
              _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
            }
            _result.setSearchName(_tmpSearchName);
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            _result.setSort(_tmpSort);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSelectedCity);
            }
            // selectedCity is assigned as a field, the same as in the other readers.
            _result.selectedCity = DataTypeConverter.fromStringToLocation(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfKeywords);
            }
            _result.setKeywords(DataTypeConverter.fromStringToListString(_tmp_10));
            final String _tmpCompletionStatus;
            if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
              _tmpCompletionStatus = null;
            } else {
              _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
            }
            _result.setCompletionStatus(_tmpCompletionStatus);
            final long _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
            _result.setUpdateDate(_tmpUpdateDate);
            final boolean _tmpTrucheckEnabled;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfTrucheckEnabled);
            _tmpTrucheckEnabled = _tmp_11 != 0;
            _result.setTrucheckEnabled(_tmpTrucheckEnabled);
            final boolean _tmpVerifiedEnabled;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
            _tmpVerifiedEnabled = _tmp_12 != 0;
            _result.setVerifiedEnabled(_tmpVerifiedEnabled);
            final boolean _tmpIsVideoAdsEnabled;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsVideoAdsEnabled);
            _tmpIsVideoAdsEnabled = _tmp_13 != 0;
            _result.setVideoAdsEnabled(_tmpIsVideoAdsEnabled);
            final String _tmpFurnishingStatus;
            if (_cursor.isNull(_cursorIndexOfFurnishingStatus)) {
              _tmpFurnishingStatus = null;
            } else {
              _tmpFurnishingStatus = _cursor.getString(_cursorIndexOfFurnishingStatus);
            }
            _result.setFurnishingStatus(_tmpFurnishingStatus);
            final String _tmpAdvancedFilter;
            if (_cursor.isNull(_cursorIndexOfAdvancedFilter)) {
              _tmpAdvancedFilter = null;
            } else {
              _tmpAdvancedFilter = _cursor.getString(_cursorIndexOfAdvancedFilter);
            }
            _result.setAdvancedFilter(_tmpAdvancedFilter);
            final boolean _tmpAdsWithImagesEnabledFilter;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfAdsWithImagesEnabledFilter);
            _tmpAdsWithImagesEnabledFilter = _tmp_14 != 0;
            _result.setAdsWithImagesFilterEnabled(_tmpAdsWithImagesEnabledFilter);
            final String _tmpSaleType;
            if (_cursor.isNull(_cursorIndexOfSaleType)) {
              _tmpSaleType = null;
            } else {
              _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
            }
            _result.setSaleType(_tmpSaleType);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfHandoverDate);
            }
            _result.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_15));
            final Integer _tmpPaymentPlanMax;
            if (_cursor.isNull(_cursorIndexOfPlanMax)) {
              _tmpPaymentPlanMax = null;
            } else {
              _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPlanMax);
            }
            _result.setPaymentPlanMax(_tmpPaymentPlanMax);
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
            }
            _result.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_17));
          } else {
            // null covers both an empty table and a highest-id row that belongs to another user.
            _result = null;
          }
          return _result;
        } finally {
          // The query is kept for re-runs and released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Boolean isSearchExists(int userId) {
    // The outer SELECT EXISTS always yields exactly one row holding 1 or 0, so the null branches
    // below are not reached by this SQL.
    final String _sql = "SELECT EXISTS(SELECT * FROM property_search_query WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument fills the single placeholder of the EXISTS subquery.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // Column 0 is the EXISTS value.
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          // Maps 1 to true and 0 to false.
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getTimestampForId(int id) {
    final String _sql = "SELECT update_date FROM property_search_query WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column, update_date.
        _result = _cursor.getLong(0);
      } else {
        // A missing id returns 0, the same as a row whose update_date is stored as 0, so a 0
        // result cannot tell the two cases apart.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are both released here, on success or failure.
      _statement.release();
    }
  }

  @Override
  public List<PropertySearchQueryModel> getListingsWithTodayDate(final long startDate,
      final long endDate, final int excludedId) {
    // Both bounds are inclusive. With startDate 1000 and endDate 2000, rows dated 1000 and 2000
    // are included and a row dated 2001 is not. If startDate is greater than endDate, no row can
    // match and the list is empty.
    final String _sql = "SELECT * FROM property_search_query WHERE update_date >= ? AND update_date <= ? AND id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // excludedId removes at most one row; an id that matches no row excludes nothing.
    _statement.bindLong(_argIndex, excludedId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_parent_id");
      final int _cursorIndexOfLocationList = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_locations");
      final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndexOrThrow(_cursor, "agencies");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose");
      final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
      final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
      final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "price_max");
      final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "area_min");
      final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndexOrThrow(_cursor, "area_max");
      final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
      final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "search_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_city");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_date");
      final int _cursorIndexOfTrucheckEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trucheck_enabled");
      final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_enabled");
      final int _cursorIndexOfIsVideoAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "video_ads_enabled");
      final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "furnishing_status");
      final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "advanced_filter");
      final int _cursorIndexOfAdsWithImagesEnabledFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "images_ads_enabled");
      final int _cursorIndexOfSaleType = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_type");
      final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "handover_dates");
      final int _cursorIndexOfPlanMax = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_plan_max");
      final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_percentage");
      // No matching rows gives an empty list. The SQL has no ORDER BY, so the list has no fixed
      // order.
      final List<PropertySearchQueryModel> _result = new ArrayList<PropertySearchQueryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PropertySearchQueryModel _item;
        _item = new PropertySearchQueryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpTypeParentId;
        _tmpTypeParentId = _cursor.getInt(_cursorIndexOfTypeParentId);
        _item.setTypeParentId(_tmpTypeParentId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLocationList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLocationList);
        }
        _item.setLocationList(DataTypeConverter.fromStringToLocationList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfExcludedLocationsList);
        }
        _item.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAgencyList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAgencyList);
        }
        _item.agencyList = DataTypeConverter.fromStringToAgencyList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPurpose);
        }
        _item.setPurpose(DataTypeConverter.fromStringToPurpose(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPropertyType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPropertyType);
        }
        _item.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp_4));
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBeds)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfBeds);
        }
        _item.setBeds(DataTypeConverter.fromStringToListString(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfBaths)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfBaths);
        }
        _item.setBaths(DataTypeConverter.fromStringToListString(_tmp_6));
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final Long _tmpPriceMin;
        if (_cursor.isNull(_cursorIndexOfPriceMin)) {
          _tmpPriceMin = null;
        } else {
          _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
        }
        _item.setPriceMin(_tmpPriceMin);
        final Long _tmpPriceMax;
        if (_cursor.isNull(_cursorIndexOfPriceMax)) {
          _tmpPriceMax = null;
        } else {
          _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
        }
        _item.setPriceMax(_tmpPriceMax);
        final double _tmpAreaMin;
        _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
        _item.setAreaMin(_tmpAreaMin);
        final double _tmpAreaMax;
        _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
        _item.setAreaMax(_tmpAreaMax);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCurrencyInfo);
        }
        _item.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAreaInfo);
        }
        _item.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmp_8));
        final String _tmpSearchName;
        if (_cursor.isNull(_cursorIndexOfSearchName)) {
          _tmpSearchName = null;
        } else {
          _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
        }
        _item.setSearchName(_tmpSearchName);
        final String _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfSelectedCity);
        }
        _item.selectedCity = DataTypeConverter.fromStringToLocation(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfKeywords);
        }
        _item.setKeywords(DataTypeConverter.fromStringToListString(_tmp_10));
        final String _tmpCompletionStatus;
        if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
          _tmpCompletionStatus = null;
        } else {
          _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
        }
        _item.setCompletionStatus(_tmpCompletionStatus);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.setUpdateDate(_tmpUpdateDate);
        final boolean _tmpTrucheckEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfTrucheckEnabled);
        _tmpTrucheckEnabled = _tmp_11 != 0;
        _item.setTrucheckEnabled(_tmpTrucheckEnabled);
        final boolean _tmpVerifiedEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
        _tmpVerifiedEnabled = _tmp_12 != 0;
        _item.setVerifiedEnabled(_tmpVerifiedEnabled);
        final boolean _tmpIsVideoAdsEnabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsVideoAdsEnabled);
        _tmpIsVideoAdsEnabled = _tmp_13 != 0;
        _item.setVideoAdsEnabled(_tmpIsVideoAdsEnabled);
        final String _tmpFurnishingStatus;
        if (_cursor.isNull(_cursorIndexOfFurnishingStatus)) {
          _tmpFurnishingStatus = null;
        } else {
          _tmpFurnishingStatus = _cursor.getString(_cursorIndexOfFurnishingStatus);
        }
        _item.setFurnishingStatus(_tmpFurnishingStatus);
        final String _tmpAdvancedFilter;
        if (_cursor.isNull(_cursorIndexOfAdvancedFilter)) {
          _tmpAdvancedFilter = null;
        } else {
          _tmpAdvancedFilter = _cursor.getString(_cursorIndexOfAdvancedFilter);
        }
        _item.setAdvancedFilter(_tmpAdvancedFilter);
        final boolean _tmpAdsWithImagesEnabledFilter;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAdsWithImagesEnabledFilter);
        _tmpAdsWithImagesEnabledFilter = _tmp_14 != 0;
        _item.setAdsWithImagesFilterEnabled(_tmpAdsWithImagesEnabledFilter);
        final String _tmpSaleType;
        if (_cursor.isNull(_cursorIndexOfSaleType)) {
          _tmpSaleType = null;
        } else {
          _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
        }
        _item.setSaleType(_tmpSaleType);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfHandoverDate);
        }
        _item.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_15));
        final Integer _tmpPaymentPlanMax;
        if (_cursor.isNull(_cursorIndexOfPlanMax)) {
          _tmpPaymentPlanMax = null;
        } else {
          _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPlanMax);
        }
        _item.setPaymentPlanMax(_tmpPaymentPlanMax);
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
        }
        _item.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_17));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is returned to the pool once the list is built.
      _statement.release();
    }
  }

  /**
   * Returns an empty list: the converters are called as static methods of DataTypeConverter, so
   * this DAO needs no converter instances passed in.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
