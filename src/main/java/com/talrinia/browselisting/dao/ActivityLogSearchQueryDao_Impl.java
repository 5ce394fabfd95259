/*
 * Stores saved property-search filters in the activity_log_search_query table through Room,
 * mapping each ActivityLogSearchQueryModel field to one column in both directions. The constructor
 * builds every statement holder once against the shared RoomDatabase: an insert adapter and an
 * update adapter that bind all 33 columns, plus four single-purpose UPDATE and DELETE statements
 * that the write methods acquire, run inside a transaction, and release. Reads bind parameters
 * into a pooled RoomSQLiteQuery, find columns by name, and rebuild models through the same static
 * DataTypeConverter methods that the writes used to flatten them into text. The paginated read
 * returns LiveData that Room re-runs whenever this table changes, so each committed write here can
 * refresh its observers.
 */
package com.talrinia.browselisting.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talrinia.common.dao.typeconverter.DataTypeConverter;
import com.talrinia.common.model.ActivityLogSearchQueryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All fields are final and are set once in the constructor, so every call on one instance reuses
 * the same statement holders rather than building SQL again.
 */
public final class ActivityLogSearchQueryDao_Impl implements ActivityLogSearchQueryDao {
  /**
   * Every method runs through this database: it supplies the transaction checks, begin and end
   * calls, cursors and the invalidation tracker, and each statement holder below is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole model with INSERT OR REPLACE; both the single insert, which needs the new row
   * id, and the batch insert go through this one holder.
   */
  private final EntityInsertionAdapter<ActivityLogSearchQueryModel> __insertionAdapterOfActivityLogSearchQueryModel;

  /**
   * Rewrites every column of the row whose id equals the model's id; no other row is touched and
   * no row is created.
   */
  private final EntityDeletionOrUpdateAdapter<ActivityLogSearchQueryModel> __updateAdapterOfActivityLogSearchQueryModel;

  /**
   * Changes only update_date for one id, which is the column that orders and prunes the recent
   * searches.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchQueryTimeById;

  /**
   * Changes only the sort column for one id, leaving every other stored filter as it was.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchQuerySortId;

  /**
   * Changes only is_trucheck_enabled for one id, storing the boolean as 1 or 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchQueryTruCheckEnabledById;

  /**
   * Prunes the table down to the newest rows by update_date; how many to keep is bound on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderSearches;

  /**
   * Only builds the holders; no SQL is compiled here, because each SharedSQLiteStatement compiles
   * its query text the first time it is acquired.
   */
  public ActivityLogSearchQueryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityLogSearchQueryModel = new EntityInsertionAdapter<ActivityLogSearchQueryModel>(__db) {
      // Returns the insert SQL; the column list order fixes the bind indexes used by bind below.
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model with id 0 is inserted under a key
        // chosen by SQLite, while a non-zero id such as 7 makes OR REPLACE delete any existing row
        // 7 and write the new one in its place.
        return "INSERT OR REPLACE INTO `activity_log_search_query` (`id`,`user_id`,`type_parent_id`,`location`,`excluded_locations`,`agencies`,`purpose`,`property_type`,`beds`,`baths`,`frequency`,`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`search_name`,`sort`,`selected_city`,`keywords`,`completion_status`,`update_date`,`is_trucheck_enabled`,`verified_enabled`,`video_ads_enabled`,`furnishing_status`,`advanced_filter`,`images_ads_enabled`,`sale_type`,`handover_dates`,`payment_plan_max`,`completion_percentage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 33 in the column order of the query above; adding or moving a column
      // means changing the SQL string and these indexes together, and the update binder too.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivityLogSearchQueryModel entity) {
        // The raw id is bound here; the zero-to-NULL mapping happens in the SQL, not in Java.
        statement.bindLong(1, entity.getId());
        // Each nullable string is checked first and sent to bindNull, so the column stores SQL
        // NULL instead of passing null to bindString.
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        statement.bindLong(3, entity.getTypeParentId());
        // List and object fields are flattened to text by static DataTypeConverter calls; a null
        // result is stored as SQL NULL, and the read paths pass that text back to the matching
        // fromString method.
        final String _tmp = DataTypeConverter.fromLocationListToInteger(entity.getLocationList());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Excluded locations go through the same converter as the location list, so both columns
        // share one text format.
        final String _tmp_1 = DataTypeConverter.fromLocationListToInteger(entity.getExcludedLocationsList());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = DataTypeConverter.fromAgencyListToString(entity.getAgencyList());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = DataTypeConverter.fromPurposeToInteger(entity.getPurpose());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = DataTypeConverter.fromPropertyTypeInfoToInteger(entity.getPropertyType());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        // Beds, baths and keywords all use fromListToString, and all three are read back with
        // fromStringToListString.
        final String _tmp_5 = DataTypeConverter.fromListToString(entity.getBeds());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final String _tmp_6 = DataTypeConverter.fromListToString(entity.getBaths());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFrequency());
        }
        // Prices are bound as integers and areas as doubles; these are primitives with no null
        // case, so an unset value is stored as whatever number the model holds.
        statement.bindLong(12, entity.getPriceMin());
        statement.bindLong(13, entity.getPriceMax());
        statement.bindDouble(14, entity.getAreaMin());
        statement.bindDouble(15, entity.getAreaMax());
        final String _tmp_7 = DataTypeConverter.fromCurrencyInfoToString(entity.getCurrencyInfo());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_7);
        }
        final String _tmp_8 = DataTypeConverter.fromAreaUnitInfoToString(entity.getAreaInfo());
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_8);
        }
        if (entity.getSearchName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSearchName());
        }
        if (entity.getSort() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSort());
        }
        final String _tmp_9 = DataTypeConverter.fromLocationToString(entity.getSelectedCity());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_9);
        }
        final String _tmp_10 = DataTypeConverter.fromListToString(entity.getKeywords());
        if (_tmp_10 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_10);
        }
        if (entity.getCompletionStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCompletionStatus());
        }
        // update_date is the key for newest-first ordering, for pruning and for the date-range
        // query, so the unit the model stores must match the bounds callers pass to those reads.
        statement.bindLong(23, entity.getUpdateDate());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // non-zero value back into true.
        final int _tmp_11 = entity.isTrucheckEnabled() ? 1 : 0;
        statement.bindLong(24, _tmp_11);
        final int _tmp_12 = entity.getVerifiedEnabled() ? 1 : 0;
        statement.bindLong(25, _tmp_12);
        final int _tmp_13 = entity.getVideoAdsEnabled() ? 1 : 0;
        statement.bindLong(26, _tmp_13);
        if (entity.getFurnishingStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getFurnishingStatus());
        }
        if (entity.getAdvancedFilter() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAdvancedFilter());
        }
        // This boolean is stored in the images_ads_enabled column even though the accessor has a
        // different name; the read paths map the same column back through
        // setAdsWithImagesFilterEnabled.
        final int _tmp_14 = entity.isAdsWithImagesFilterEnabled() ? 1 : 0;
        statement.bindLong(29, _tmp_14);
        if (entity.getSaleType() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getSaleType());
        }
        // Handover data is flattened like the other object fields and read back with
        // fromStringToHandover.
        final String _tmp_15 = DataTypeConverter.fromHandoverToString(entity.getHandoverDate());
        if (_tmp_15 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_15);
        }
        statement.bindLong(32, entity.getPaymentPlanMax());
        // Unlike the other converters, this one yields an Integer, so a non-null result is bound
        // as a number and a null one as SQL NULL.
        final Integer _tmp_16 = DataTypeConverter.fromCompletionPercentageToOrdinal(entity.getCompletionPercentage());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_16);
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation cancel this statement and surface as an
    // exception, instead of replacing a conflicting row as the insert path does.
    this.__updateAdapterOfActivityLogSearchQueryModel = new EntityDeletionOrUpdateAdapter<ActivityLogSearchQueryModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters 1 to 33 fill the SET list in the insert's column order and parameter 34 feeds
        // the WHERE clause; id is rewritten with the same value, so the row keeps its key. There
        // is no nullif here, so a model whose id matches no row changes nothing and raises no
        // error.
        return "UPDATE OR ABORT `activity_log_search_query` SET `id` = ?,`user_id` = ?,`type_parent_id` = ?,`location` = ?,`excluded_locations` = ?,`agencies` = ?,`purpose` = ?,`property_type` = ?,`beds` = ?,`baths` = ?,`frequency` = ?,`price_min` = ?,`price_max` = ?,`area_min` = ?,`area_max` = ?,`currency_unit` = ?,`area_unit` = ?,`search_name` = ?,`sort` = ?,`selected_city` = ?,`keywords` = ?,`completion_status` = ?,`update_date` = ?,`is_trucheck_enabled` = ?,`verified_enabled` = ?,`video_ads_enabled` = ?,`furnishing_status` = ?,`advanced_filter` = ?,`images_ads_enabled` = ?,`sale_type` = ?,`handover_dates` = ?,`payment_plan_max` = ?,`completion_percentage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ActivityLogSearchQueryModel entity) {
        // Indexes 1 to 33 mirror the insert binder line for line; the two binders must change
        // together when a column changes.
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        statement.bindLong(3, entity.getTypeParentId());
        final String _tmp = DataTypeConverter.fromLocationListToInteger(entity.getLocationList());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = DataTypeConverter.fromLocationListToInteger(entity.getExcludedLocationsList());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = DataTypeConverter.fromAgencyListToString(entity.getAgencyList());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = DataTypeConverter.fromPurposeToInteger(entity.getPurpose());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = DataTypeConverter.fromPropertyTypeInfoToInteger(entity.getPropertyType());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final String _tmp_5 = DataTypeConverter.fromListToString(entity.getBeds());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final String _tmp_6 = DataTypeConverter.fromListToString(entity.getBaths());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getFrequency());
        }
        statement.bindLong(12, entity.getPriceMin());
        statement.bindLong(13, entity.getPriceMax());
        statement.bindDouble(14, entity.getAreaMin());
        statement.bindDouble(15, entity.getAreaMax());
        final String _tmp_7 = DataTypeConverter.fromCurrencyInfoToString(entity.getCurrencyInfo());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_7);
        }
        final String _tmp_8 = DataTypeConverter.fromAreaUnitInfoToString(entity.getAreaInfo());
        if (_tmp_8 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_8);
        }
        if (entity.getSearchName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSearchName());
        }
        if (entity.getSort() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSort());
        }
        final String _tmp_9 = DataTypeConverter.fromLocationToString(entity.getSelectedCity());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_9);
        }
        final String _tmp_10 = DataTypeConverter.fromListToString(entity.getKeywords());
        if (_tmp_10 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_10);
        }
        if (entity.getCompletionStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCompletionStatus());
        }
        statement.bindLong(23, entity.getUpdateDate());
        final int _tmp_11 = entity.isTrucheckEnabled() ? 1 : 0;
        statement.bindLong(24, _tmp_11);
        final int _tmp_12 = entity.getVerifiedEnabled() ? 1 : 0;
        statement.bindLong(25, _tmp_12);
        final int _tmp_13 = entity.getVideoAdsEnabled() ? 1 : 0;
        statement.bindLong(26, _tmp_13);
        if (entity.getFurnishingStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getFurnishingStatus());
        }
        if (entity.getAdvancedFilter() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAdvancedFilter());
        }
        final int _tmp_14 = entity.isAdsWithImagesFilterEnabled() ? 1 : 0;
        statement.bindLong(29, _tmp_14);
        if (entity.getSaleType() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getSaleType());
        }
        final String _tmp_15 = DataTypeConverter.fromHandoverToString(entity.getHandoverDate());
        if (_tmp_15 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_15);
        }
        statement.bindLong(32, entity.getPaymentPlanMax());
        final Integer _tmp_16 = DataTypeConverter.fromCompletionPercentageToOrdinal(entity.getCompletionPercentage());
        if (_tmp_16 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_16);
        }
        // The 34th parameter is the model's own id, which is how the row to rewrite is found.
        statement.bindLong(34, entity.getId());
      }
    };
    // A SharedSQLiteStatement hands out its cached compiled statement when it is free and a new
    // one when another caller holds it, so each method below must release what it acquires.
    this.__preparedStmtOfUpdateSearchQueryTimeById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touching only update_date moves the row within the newest-first orderings without
        // rewriting the stored filters.
        final String _query = "UPDATE activity_log_search_query SET update_date = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchQuerySortId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null sort is allowed and is stored as SQL NULL by the caller's bindNull branch.
        final String _query = "UPDATE activity_log_search_query SET sort = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSearchQueryTruCheckEnabledById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The boolean arrives already converted to 1 or 0 by the caller.
        final String _query = "UPDATE activity_log_search_query SET is_trucheck_enabled = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderSearches = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The subquery picks the ids of the N newest rows across all users and every other row is
        // deleted. With 25 rows and N = 20, the 5 oldest go; with N = 0 the subquery is empty and
        // every row is deleted; in SQLite a negative LIMIT has no upper bound, so every row is
        // kept. Rows with equal update_date at the cut-off are kept or dropped in whatever order
        // SQLite returns them.
        final String _query = "DELETE FROM activity_log_search_query where id not in (select id from activity_log_search_query order by update_date desc limit ?)";
        return _query;
      }
    };
  }

  /**
   * Empty because DataTypeConverter is only reached through static calls, so no converter instance
   * has to be supplied to the database builder.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the SQLite row id of the written row: a fresh key when the model's id is 0, or the
   * model's own id when it replaced or created a row with that id.
   */
  @Override
  public long savePropertySearchQuery(final ActivityLogSearchQueryModel activityLogSearchQueryModel) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any work so a misuse fails before touching the database.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back, and the exception still reaches the caller.
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the shared statement once with this model bound and returns its row
      // id.
      final long _result = __insertionAdapterOfActivityLogSearchQueryModel.insertAndReturnId(activityLogSearchQueryModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All models go in one transaction, so if any insert throws the whole batch is rolled back. Two
   * models with the same non-zero id resolve through REPLACE, leaving the later one in the list;
   * an empty list commits an empty transaction.
   */
  @Override
  public void insertAllActivityLogSearches(
      final List<ActivityLogSearchQueryModel> activityLogSearchQueryModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert walks the list and runs the same compiled statement once per model, rebinding it
      // each time.
      __insertionAdapterOfActivityLogSearchQueryModel.insert(activityLogSearchQueryModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle binds the model and runs the UPDATE once; the count of changed rows it returns is
   * dropped here, so a model with no matching row finishes silently.
   */
  @Override
  public void update(final ActivityLogSearchQueryModel activityLogSearchQueryModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActivityLogSearchQueryModel.handle(activityLogSearchQueryModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the sort column for one row; an id that matches no row changes nothing and raises no
   * error.
   */
  @Override
  public void updateSearchQuerySortId(final int searchQueryId, final String updatedSort) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; binding does not touch
    // the database, so only the execute step needs the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchQuerySortId.acquire();
    // A null sort is stored as SQL NULL rather than passed to bindString.
    if (updatedSort == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, updatedSort);
    }
    // Parameter 2 is the WHERE id, matching the order of the query text.
    _stmt.bindLong(2, searchQueryId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows; it is dropped here, so a missing
      // id is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back, and ending the transaction is when Room's
      // invalidation tracker notices the table change that refreshes the paginated LiveData.
      __db.endTransaction();
      // Releasing inside finally returns the cached statement even when the execute throws;
      // without it, later calls would compile new statements instead of reusing this one.
      __preparedStmtOfUpdateSearchQuerySortId.release(_stmt);
    }
  }

  /**
   * Changing update_date reorders this row in getLastPropertySearchQueryModel, the paginated list
   * and deleteOlderSearches; giving it the newest value makes it the first row returned and the
   * last one pruned.
   */
  @Override
  public void updateSearchQueryTimeById(final int searchQueryId, final long updatedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchQueryTimeById.acquire();
    // Parameter 1 is the new update_date and parameter 2 the id, in the order of the query text.
    _stmt.bindLong(1, updatedDate);
    _stmt.bindLong(2, searchQueryId);
    __db.beginTransaction();
    try {
      // A missing id changes no rows; the count is not checked.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearchQueryTimeById.release(_stmt);
    }
  }

  /**
   * Stores the boolean for one row; the other columns keep their values.
   */
  @Override
  public void updateSearchQueryTruCheckEnabledById(final int searchQueryId,
      final boolean isTrucheckEnabled) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchQueryTruCheckEnabledById.acquire();
    // The same 1 and 0 encoding the adapters use, so the readers' non-zero test decodes it
    // consistently.
    final int _tmp = isTrucheckEnabled ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    _stmt.bindLong(2, searchQueryId);
    __db.beginTransaction();
    try {
      // Runs inside the transaction so the change commits or rolls back as a unit and is announced
      // to the invalidation tracker when the transaction ends.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearchQueryTruCheckEnabledById.release(_stmt);
    }
  }

  /**
   * Keeps only the numberOfItems newest rows by update_date across the whole table, with no filter
   * on user_id; see the SQL in the constructor for the zero and negative cases.
   */
  @Override
  public void deleteOlderSearches(final int numberOfItems) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderSearches.acquire();
    // The count is bound into the LIMIT of the subquery, not into the DELETE itself.
    _stmt.bindLong(1, numberOfItems);
    __db.beginTransaction();
    try {
      // The subquery and the delete run as one statement inside the transaction, so the newest-N
      // set is chosen from the same data the delete acts on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderSearches.release(_stmt);
    }
  }

  /**
   * Returns the newest row for one user, or null when that user has none.
   */
  @Override
  public ActivityLogSearchQueryModel getLastPropertySearchQueryModel(final String userId) {
    // user_id=? with a null userId binds NULL, and user_id = NULL is never true in SQLite, so a
    // null userId always yields null here.
    final String _sql = "SELECT * FROM activity_log_search_query WHERE user_id=? order by update_date desc limit 1";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument; it must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    // Checked after binding but before the query, since only the query touches the database.
    __db.assertNotSuspendingTransaction();
    // The cursor is read on the calling thread, so this method blocks until SQLite returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the order of columns in SELECT * does not
      // matter to the mapping below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndex(_cursor, "type_parent_id");
      final int _cursorIndexOfLocationList = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndex(_cursor, "excluded_locations");
      final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndex(_cursor, "agencies");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndex(_cursor, "purpose");
      final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndex(_cursor, "property_type");
      final int _cursorIndexOfBeds = CursorUtil.getColumnIndex(_cursor, "beds");
      final int _cursorIndexOfBaths = CursorUtil.getColumnIndex(_cursor, "baths");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndex(_cursor, "frequency");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndex(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndex(_cursor, "price_max");
      final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndex(_cursor, "area_min");
      final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndex(_cursor, "area_max");
      final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndex(_cursor, "currency_unit");
      final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndex(_cursor, "area_unit");
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndex(_cursor, "search_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "sort");
      final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndex(_cursor, "selected_city");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndex(_cursor, "keywords");
      final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndex(_cursor, "completion_status");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndex(_cursor, "update_date");
      final int _cursorIndexOfIsTrucheckEnabled = CursorUtil.getColumnIndex(_cursor, "is_trucheck_enabled");
      final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndex(_cursor, "verified_enabled");
      final int _cursorIndexOfVideoAdsEnabled = CursorUtil.getColumnIndex(_cursor, "video_ads_enabled");
      final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndex(_cursor, "furnishing_status");
      final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndex(_cursor, "advanced_filter");
      final int _cursorIndexOfAdsWithImagesFilterEnabled = CursorUtil.getColumnIndex(_cursor, "images_ads_enabled");
      final int _cursorIndexOfSaleType = CursorUtil.getColumnIndex(_cursor, "sale_type");
      final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndex(_cursor, "handover_dates");
      final int _cursorIndexOfPaymentPlanMax = CursorUtil.getColumnIndex(_cursor, "payment_plan_max");
      final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndex(_cursor, "completion_percentage");
      final ActivityLogSearchQueryModel _result;
      // moveToFirst fails when no row matched, and that case returns null rather than an empty
      // model.
      if (_cursor.moveToFirst()) {
        _result = new ActivityLogSearchQueryModel();
        final int _tmpId;
        // id is read as an int, matching the int parameters the update methods take for ids.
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
        final String _tmpLocationList;
        if (_cursor.isNull(_cursorIndexOfLocationList)) {
          _tmpLocationList = null;
        } else {
          _tmpLocationList = _cursor.getString(_cursorIndexOfLocationList);
        }
        // A NULL column reaches the converter as null; what the model then holds is up to
        // DataTypeConverter.
        _result.setLocationList(DataTypeConverter.fromStringToLocationList(_tmpLocationList));
        final String _tmpExcludedLocationsList;
        if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
          _tmpExcludedLocationsList = null;
        } else {
          _tmpExcludedLocationsList = _cursor.getString(_cursorIndexOfExcludedLocationsList);
        }
        _result.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmpExcludedLocationsList));
        final String _tmpAgencyList;
        if (_cursor.isNull(_cursorIndexOfAgencyList)) {
          _tmpAgencyList = null;
        } else {
          _tmpAgencyList = _cursor.getString(_cursorIndexOfAgencyList);
        }
        _result.setAgencyList(DataTypeConverter.fromStringToAgencyList(_tmpAgencyList));
        final String _tmpPurpose;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null;
        } else {
          _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        }
        _result.setPurpose(DataTypeConverter.fromStringToPurpose(_tmpPurpose));
        final String _tmpPropertyType;
        if (_cursor.isNull(_cursorIndexOfPropertyType)) {
          _tmpPropertyType = null;
        } else {
          _tmpPropertyType = _cursor.getString(_cursorIndexOfPropertyType);
        }
        _result.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmpPropertyType));
        final String _tmpBeds;
        if (_cursor.isNull(_cursorIndexOfBeds)) {
          _tmpBeds = null;
        } else {
          _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
        }
        _result.setBeds(DataTypeConverter.fromStringToListString(_tmpBeds));
        final String _tmpBaths;
        if (_cursor.isNull(_cursorIndexOfBaths)) {
          _tmpBaths = null;
        } else {
          _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
        }
        _result.setBaths(DataTypeConverter.fromStringToListString(_tmpBaths));
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _result.setFrequency(_tmpFrequency);
        final long _tmpPriceMin;
        // Primitive columns are read straight into the model with no null check, as they were
        // written from primitives.
        _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
        _result.setPriceMin(_tmpPriceMin);
        final long _tmpPriceMax;
        _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
        _result.setPriceMax(_tmpPriceMax);
        final double _tmpAreaMin;
        _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
        _result.setAreaMin(_tmpAreaMin);
        final double _tmpAreaMax;
        _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
        _result.setAreaMax(_tmpAreaMax);
        final String _tmpCurrencyInfo;
        if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
          _tmpCurrencyInfo = null;
        } else {
          _tmpCurrencyInfo = _cursor.getString(_cursorIndexOfCurrencyInfo);
        }
        _result.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmpCurrencyInfo));
        final String _tmpAreaInfo;
        if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
          _tmpAreaInfo = null;
        } else {
          _tmpAreaInfo = _cursor.getString(_cursorIndexOfAreaInfo);
        }
        _result.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmpAreaInfo));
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
        final String _tmpSelectedCity;
        if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
          _tmpSelectedCity = null;
        } else {
          _tmpSelectedCity = _cursor.getString(_cursorIndexOfSelectedCity);
        }
        _result.setSelectedCity(DataTypeConverter.fromStringToLocation(_tmpSelectedCity));
        final String _tmpKeywords;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        }
        _result.setKeywords(DataTypeConverter.fromStringToListString(_tmpKeywords));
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
        final boolean _tmpIsTrucheckEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTrucheckEnabled);
        // Any non-zero stored value counts as true, not only 1.
        _tmpIsTrucheckEnabled = _tmp != 0;
        _result.setTrucheckEnabled(_tmpIsTrucheckEnabled);
        final boolean _tmpVerifiedEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
        _tmpVerifiedEnabled = _tmp_1 != 0;
        _result.setVerifiedEnabled(_tmpVerifiedEnabled);
        final boolean _tmpVideoAdsEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoAdsEnabled);
        _tmpVideoAdsEnabled = _tmp_2 != 0;
        _result.setVideoAdsEnabled(_tmpVideoAdsEnabled);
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
        final boolean _tmpIsAdsWithImagesFilterEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdsWithImagesFilterEnabled);
        _tmpIsAdsWithImagesFilterEnabled = _tmp_3 != 0;
        _result.setAdsWithImagesFilterEnabled(_tmpIsAdsWithImagesFilterEnabled);
        final String _tmpSaleType;
        if (_cursor.isNull(_cursorIndexOfSaleType)) {
          _tmpSaleType = null;
        } else {
          _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
        }
        _result.setSaleType(_tmpSaleType);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHandoverDate);
        }
        _result.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_4));
        final int _tmpPaymentPlanMax;
        _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPaymentPlanMax);
        _result.setPaymentPlanMax(_tmpPaymentPlanMax);
        // completion_percentage is the only numeric column read through isNull, because the write
        // side can store NULL for it.
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
        }
        // fromOrdinalToCompletionPercent is the reverse of the converter the adapters used when
        // binding this column.
        _result.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even if a
      // converter throws while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose update_date lies in the given range, from any user, minus one id.
   */
  @Override
  public List<ActivityLogSearchQueryModel> getListingsWithTodayDate(final long todayDateZeroHrs,
      final long todayDateTwelveHrs, final int idToBeExcluded) {
    // Both bounds are inclusive: a row whose update_date equals either bound is returned. There is
    // no ORDER BY, so the list order is whatever SQLite yields, and there is no user_id filter.
    final String _sql = "SELECT * FROM activity_log_search_query WHERE update_date >= ? AND update_date <= ? AND id != ?";
    // Three arguments: the lower bound, the upper bound, and the id to leave out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, todayDateZeroHrs);
    _statement.bindLong(2, todayDateTwelveHrs);
    // Passing an id that matches no row excludes nothing, so all rows in range come back.
    _statement.bindLong(3, idToBeExcluded);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, so this method blocks until SQLite returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups happen once before the loop, not once per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndex(_cursor, "type_parent_id");
      final int _cursorIndexOfLocationList = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndex(_cursor, "excluded_locations");
      final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndex(_cursor, "agencies");
      final int _cursorIndexOfPurpose = CursorUtil.getColumnIndex(_cursor, "purpose");
      final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndex(_cursor, "property_type");
      final int _cursorIndexOfBeds = CursorUtil.getColumnIndex(_cursor, "beds");
      final int _cursorIndexOfBaths = CursorUtil.getColumnIndex(_cursor, "baths");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndex(_cursor, "frequency");
      final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndex(_cursor, "price_min");
      final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndex(_cursor, "price_max");
      final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndex(_cursor, "area_min");
      final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndex(_cursor, "area_max");
      final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndex(_cursor, "currency_unit");
      final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndex(_cursor, "area_unit");
      final int _cursorIndexOfSearchName = CursorUtil.getColumnIndex(_cursor, "search_name");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "sort");
      final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndex(_cursor, "selected_city");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndex(_cursor, "keywords");
      final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndex(_cursor, "completion_status");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndex(_cursor, "update_date");
      final int _cursorIndexOfIsTrucheckEnabled = CursorUtil.getColumnIndex(_cursor, "is_trucheck_enabled");
      final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndex(_cursor, "verified_enabled");
      final int _cursorIndexOfVideoAdsEnabled = CursorUtil.getColumnIndex(_cursor, "video_ads_enabled");
      final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndex(_cursor, "furnishing_status");
      final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndex(_cursor, "advanced_filter");
      final int _cursorIndexOfAdsWithImagesFilterEnabled = CursorUtil.getColumnIndex(_cursor, "images_ads_enabled");
      final int _cursorIndexOfSaleType = CursorUtil.getColumnIndex(_cursor, "sale_type");
      final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndex(_cursor, "handover_dates");
      final int _cursorIndexOfPaymentPlanMax = CursorUtil.getColumnIndex(_cursor, "payment_plan_max");
      final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndex(_cursor, "completion_percentage");
      // getCount sizes the list up front; the result is an empty list, never null, when no row
      // matches.
      final List<ActivityLogSearchQueryModel> _result = new ArrayList<ActivityLogSearchQueryModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while (_cursor.moveToNext()) {
        final ActivityLogSearchQueryModel _item;
        // A new model is built for each row, so the returned items share no state.
        _item = new ActivityLogSearchQueryModel();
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
        final String _tmpLocationList;
        if (_cursor.isNull(_cursorIndexOfLocationList)) {
          _tmpLocationList = null;
        } else {
          _tmpLocationList = _cursor.getString(_cursorIndexOfLocationList);
        }
        _item.setLocationList(DataTypeConverter.fromStringToLocationList(_tmpLocationList));
        final String _tmpExcludedLocationsList;
        if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
          _tmpExcludedLocationsList = null;
        } else {
          _tmpExcludedLocationsList = _cursor.getString(_cursorIndexOfExcludedLocationsList);
        }
        _item.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmpExcludedLocationsList));
        final String _tmpAgencyList;
        if (_cursor.isNull(_cursorIndexOfAgencyList)) {
          _tmpAgencyList = null;
        } else {
          _tmpAgencyList = _cursor.getString(_cursorIndexOfAgencyList);
        }
        _item.setAgencyList(DataTypeConverter.fromStringToAgencyList(_tmpAgencyList));
        final String _tmpPurpose;
        if (_cursor.isNull(_cursorIndexOfPurpose)) {
          _tmpPurpose = null;
        } else {
          _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        }
        _item.setPurpose(DataTypeConverter.fromStringToPurpose(_tmpPurpose));
        final String _tmpPropertyType;
        if (_cursor.isNull(_cursorIndexOfPropertyType)) {
          _tmpPropertyType = null;
        } else {
          _tmpPropertyType = _cursor.getString(_cursorIndexOfPropertyType);
        }
        _item.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmpPropertyType));
        final String _tmpBeds;
        if (_cursor.isNull(_cursorIndexOfBeds)) {
          _tmpBeds = null;
        } else {
          _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
        }
        _item.setBeds(DataTypeConverter.fromStringToListString(_tmpBeds));
        final String _tmpBaths;
        if (_cursor.isNull(_cursorIndexOfBaths)) {
          _tmpBaths = null;
        } else {
          _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
        }
        _item.setBaths(DataTypeConverter.fromStringToListString(_tmpBaths));
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final long _tmpPriceMin;
        _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
        _item.setPriceMin(_tmpPriceMin);
        final long _tmpPriceMax;
        _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
        _item.setPriceMax(_tmpPriceMax);
        final double _tmpAreaMin;
        _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
        _item.setAreaMin(_tmpAreaMin);
        final double _tmpAreaMax;
        _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
        _item.setAreaMax(_tmpAreaMax);
        final String _tmpCurrencyInfo;
        if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
          _tmpCurrencyInfo = null;
        } else {
          _tmpCurrencyInfo = _cursor.getString(_cursorIndexOfCurrencyInfo);
        }
        _item.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmpCurrencyInfo));
        final String _tmpAreaInfo;
        if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
          _tmpAreaInfo = null;
        } else {
          _tmpAreaInfo = _cursor.getString(_cursorIndexOfAreaInfo);
        }
        _item.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmpAreaInfo));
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
        final String _tmpSelectedCity;
        if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
          _tmpSelectedCity = null;
        } else {
          _tmpSelectedCity = _cursor.getString(_cursorIndexOfSelectedCity);
        }
        _item.setSelectedCity(DataTypeConverter.fromStringToLocation(_tmpSelectedCity));
        final String _tmpKeywords;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        }
        _item.setKeywords(DataTypeConverter.fromStringToListString(_tmpKeywords));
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
        final boolean _tmpIsTrucheckEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTrucheckEnabled);
        _tmpIsTrucheckEnabled = _tmp != 0;
        _item.setTrucheckEnabled(_tmpIsTrucheckEnabled);
        final boolean _tmpVerifiedEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
        _tmpVerifiedEnabled = _tmp_1 != 0;
        _item.setVerifiedEnabled(_tmpVerifiedEnabled);
        final boolean _tmpVideoAdsEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVideoAdsEnabled);
        _tmpVideoAdsEnabled = _tmp_2 != 0;
        _item.setVideoAdsEnabled(_tmpVideoAdsEnabled);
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
        final boolean _tmpIsAdsWithImagesFilterEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdsWithImagesFilterEnabled);
        _tmpIsAdsWithImagesFilterEnabled = _tmp_3 != 0;
        _item.setAdsWithImagesFilterEnabled(_tmpIsAdsWithImagesFilterEnabled);
        final String _tmpSaleType;
        if (_cursor.isNull(_cursorIndexOfSaleType)) {
          _tmpSaleType = null;
        } else {
          _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
        }
        _item.setSaleType(_tmpSaleType);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfHandoverDate);
        }
        _item.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_4));
        final int _tmpPaymentPlanMax;
        _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPaymentPlanMax);
        _item.setPaymentPlanMax(_tmpPaymentPlanMax);
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
        }
        _item.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_5));
        // Rows are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, along with the pooled query, so an exception in a converter cannot leak
      // either one.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of a user's searches, newest first, as LiveData that Room re-queries whenever
   * this table changes.
   */
  @Override
  public LiveData<List<ActivityLogSearchQueryModel>> getAllRecentSearchesWithPagination(
      final String userId, final int limit, final int offset) {
    // With limit 10 and offset 20 the page is the 21st to 30th newest rows of that user. A null
    // userId never matches, so the list is empty; a negative limit in SQLite means no upper bound.
    final String _sql = "SELECT * FROM activity_log_search_query WHERE user_id=? order by update_date desc limit ? offset ?";
    // The query object is bound once here and kept for every re-run of the LiveData, so it is not
    // released in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    // The table name tells the invalidation tracker which changes to watch; false runs the
    // Callable outside a transaction. Nothing is queried until the LiveData becomes active, and
    // each later commit that touches this table triggers a fresh run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"activity_log_search_query"}, false, new Callable<List<ActivityLogSearchQueryModel>>() {
      @Override
      @Nullable
      public List<ActivityLogSearchQueryModel> call() throws Exception {
        // Runs on Room's background executor, not the caller's thread; each run opens a fresh
        // cursor on the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up again on each run because each run opens a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
          final int _cursorIndexOfTypeParentId = CursorUtil.getColumnIndex(_cursor, "type_parent_id");
          final int _cursorIndexOfLocationList = CursorUtil.getColumnIndex(_cursor, "location");
          final int _cursorIndexOfExcludedLocationsList = CursorUtil.getColumnIndex(_cursor, "excluded_locations");
          final int _cursorIndexOfAgencyList = CursorUtil.getColumnIndex(_cursor, "agencies");
          final int _cursorIndexOfPurpose = CursorUtil.getColumnIndex(_cursor, "purpose");
          final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndex(_cursor, "property_type");
          final int _cursorIndexOfBeds = CursorUtil.getColumnIndex(_cursor, "beds");
          final int _cursorIndexOfBaths = CursorUtil.getColumnIndex(_cursor, "baths");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndex(_cursor, "frequency");
          final int _cursorIndexOfPriceMin = CursorUtil.getColumnIndex(_cursor, "price_min");
          final int _cursorIndexOfPriceMax = CursorUtil.getColumnIndex(_cursor, "price_max");
          final int _cursorIndexOfAreaMin = CursorUtil.getColumnIndex(_cursor, "area_min");
          final int _cursorIndexOfAreaMax = CursorUtil.getColumnIndex(_cursor, "area_max");
          final int _cursorIndexOfCurrencyInfo = CursorUtil.getColumnIndex(_cursor, "currency_unit");
          final int _cursorIndexOfAreaInfo = CursorUtil.getColumnIndex(_cursor, "area_unit");
          final int _cursorIndexOfSearchName = CursorUtil.getColumnIndex(_cursor, "search_name");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndex(_cursor, "sort");
          final int _cursorIndexOfSelectedCity = CursorUtil.getColumnIndex(_cursor, "selected_city");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndex(_cursor, "keywords");
          final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndex(_cursor, "completion_status");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndex(_cursor, "update_date");
          final int _cursorIndexOfIsTrucheckEnabled = CursorUtil.getColumnIndex(_cursor, "is_trucheck_enabled");
          final int _cursorIndexOfVerifiedEnabled = CursorUtil.getColumnIndex(_cursor, "verified_enabled");
          final int _cursorIndexOfVideoAdsEnabled = CursorUtil.getColumnIndex(_cursor, "video_ads_enabled");
          final int _cursorIndexOfFurnishingStatus = CursorUtil.getColumnIndex(_cursor, "furnishing_status");
          final int _cursorIndexOfAdvancedFilter = CursorUtil.getColumnIndex(_cursor, "advanced_filter");
          final int _cursorIndexOfAdsWithImagesFilterEnabled = CursorUtil.getColumnIndex(_cursor, "images_ads_enabled");
          final int _cursorIndexOfSaleType = CursorUtil.getColumnIndex(_cursor, "sale_type");
          final int _cursorIndexOfHandoverDate = CursorUtil.getColumnIndex(_cursor, "handover_dates");
          final int _cursorIndexOfPaymentPlanMax = CursorUtil.getColumnIndex(_cursor, "payment_plan_max");
          final int _cursorIndexOfCompletionPercentage = CursorUtil.getColumnIndex(_cursor, "completion_percentage");
          // Each run builds a new list, so observers get a new object on each refresh rather than
          // a mutated old one.
          final List<ActivityLogSearchQueryModel> _result = new ArrayList<ActivityLogSearchQueryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityLogSearchQueryModel _item;
            _item = new ActivityLogSearchQueryModel();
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
            final String _tmpLocationList;
            if (_cursor.isNull(_cursorIndexOfLocationList)) {
              _tmpLocationList = null;
            } else {
              _tmpLocationList = _cursor.getString(_cursorIndexOfLocationList);
            }
            _item.setLocationList(DataTypeConverter.fromStringToLocationList(_tmpLocationList));
            final String _tmpExcludedLocationsList;
            if (_cursor.isNull(_cursorIndexOfExcludedLocationsList)) {
              _tmpExcludedLocationsList = null;
            } else {
              _tmpExcludedLocationsList = _cursor.getString(_cursorIndexOfExcludedLocationsList);
            }
            _item.setExcludedLocationsList(DataTypeConverter.fromStringToLocationList(_tmpExcludedLocationsList));
            final String _tmpAgencyList;
            if (_cursor.isNull(_cursorIndexOfAgencyList)) {
              _tmpAgencyList = null;
            } else {
              _tmpAgencyList = _cursor.getString(_cursorIndexOfAgencyList);
            }
            _item.setAgencyList(DataTypeConverter.fromStringToAgencyList(_tmpAgencyList));
            final String _tmpPurpose;
            if (_cursor.isNull(_cursorIndexOfPurpose)) {
              _tmpPurpose = null;
            } else {
              _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
            }
            _item.setPurpose(DataTypeConverter.fromStringToPurpose(_tmpPurpose));
            final String _tmpPropertyType;
            if (_cursor.isNull(_cursorIndexOfPropertyType)) {
              _tmpPropertyType = null;
            } else {
              _tmpPropertyType = _cursor.getString(_cursorIndexOfPropertyType);
            }
            _item.setPropertyType(DataTypeConverter.fromStringToPropertyTypeInfo(_tmpPropertyType));
            final String _tmpBeds;
            if (_cursor.isNull(_cursorIndexOfBeds)) {
              _tmpBeds = null;
            } else {
              _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
            }
            _item.setBeds(DataTypeConverter.fromStringToListString(_tmpBeds));
            final String _tmpBaths;
            if (_cursor.isNull(_cursorIndexOfBaths)) {
              _tmpBaths = null;
            } else {
              _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
            }
            _item.setBaths(DataTypeConverter.fromStringToListString(_tmpBaths));
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            _item.setFrequency(_tmpFrequency);
            final long _tmpPriceMin;
            _tmpPriceMin = _cursor.getLong(_cursorIndexOfPriceMin);
            _item.setPriceMin(_tmpPriceMin);
            final long _tmpPriceMax;
            _tmpPriceMax = _cursor.getLong(_cursorIndexOfPriceMax);
            _item.setPriceMax(_tmpPriceMax);
            final double _tmpAreaMin;
            _tmpAreaMin = _cursor.getDouble(_cursorIndexOfAreaMin);
            _item.setAreaMin(_tmpAreaMin);
            final double _tmpAreaMax;
            _tmpAreaMax = _cursor.getDouble(_cursorIndexOfAreaMax);
            _item.setAreaMax(_tmpAreaMax);
            final String _tmpCurrencyInfo;
            if (_cursor.isNull(_cursorIndexOfCurrencyInfo)) {
              _tmpCurrencyInfo = null;
            } else {
              _tmpCurrencyInfo = _cursor.getString(_cursorIndexOfCurrencyInfo);
            }
            _item.setCurrencyInfo(DataTypeConverter.fromStringToCurrencyInfo(_tmpCurrencyInfo));
            final String _tmpAreaInfo;
            if (_cursor.isNull(_cursorIndexOfAreaInfo)) {
              _tmpAreaInfo = null;
            } else {
              _tmpAreaInfo = _cursor.getString(_cursorIndexOfAreaInfo);
            }
            _item.setAreaInfo(DataTypeConverter.fromStringToAreaUnitInfo(_tmpAreaInfo));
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
            final String _tmpSelectedCity;
            if (_cursor.isNull(_cursorIndexOfSelectedCity)) {
              _tmpSelectedCity = null;
            } else {
              _tmpSelectedCity = _cursor.getString(_cursorIndexOfSelectedCity);
            }
            _item.setSelectedCity(DataTypeConverter.fromStringToLocation(_tmpSelectedCity));
            final String _tmpKeywords;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null;
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            }
            _item.setKeywords(DataTypeConverter.fromStringToListString(_tmpKeywords));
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
            final boolean _tmpIsTrucheckEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTrucheckEnabled);
            _tmpIsTrucheckEnabled = _tmp != 0;
            _item.setTrucheckEnabled(_tmpIsTrucheckEnabled);
            final boolean _tmpVerifiedEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVerifiedEnabled);
            _tmpVerifiedEnabled = _tmp_1 != 0;
            _item.setVerifiedEnabled(_tmpVerifiedEnabled);
            final boolean _tmpVideoAdsEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVideoAdsEnabled);
            _tmpVideoAdsEnabled = _tmp_2 != 0;
            _item.setVideoAdsEnabled(_tmpVideoAdsEnabled);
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
            final boolean _tmpIsAdsWithImagesFilterEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAdsWithImagesFilterEnabled);
            _tmpIsAdsWithImagesFilterEnabled = _tmp_3 != 0;
            _item.setAdsWithImagesFilterEnabled(_tmpIsAdsWithImagesFilterEnabled);
            final String _tmpSaleType;
            if (_cursor.isNull(_cursorIndexOfSaleType)) {
              _tmpSaleType = null;
            } else {
              _tmpSaleType = _cursor.getString(_cursorIndexOfSaleType);
            }
            _item.setSaleType(_tmpSaleType);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfHandoverDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfHandoverDate);
            }
            _item.setHandoverDate(DataTypeConverter.fromStringToHandover(_tmp_4));
            final int _tmpPaymentPlanMax;
            _tmpPaymentPlanMax = _cursor.getInt(_cursorIndexOfPaymentPlanMax);
            _item.setPaymentPlanMax(_tmpPaymentPlanMax);
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCompletionPercentage)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfCompletionPercentage);
            }
            _item.setCompletionPercentage(DataTypeConverter.fromOrdinalToCompletionPercent(_tmp_5));
            _result.add(_item);
          }
          // An empty page yields an empty list, not null.
          return _result;
        } finally {
          // Only the cursor is closed here; the query object stays bound for later runs.
          _cursor.close();
        }
      }

      // The query stays bound for the LiveData's lifetime, so it is released only on collection.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports whether any row has the given id.
   */
  @Override
  public boolean isSearchExists(final int searchId) {
    // EXISTS always yields one row holding 1 or 0, so the answer comes from that single value.
    final String _sql = "SELECT EXISTS(SELECT * FROM activity_log_search_query WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, searchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is the EXISTS result, the only column selected.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // Reached only if the cursor has no rows, which EXISTS does not produce; it still yields
        // false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns update_date for one id, or 0 when no row has that id.
   */
  @Override
  public long getTimestampForId(final int searchId) {
    // Selects a single column, so it is read by position 0 rather than by name.
    final String _sql = "SELECT update_date FROM activity_log_search_query WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, searchId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // moveToFirst reads only the first matching row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // A missing id yields 0, so a caller cannot tell a missing row from a row whose stored
        // update_date is 0.
        _result = 0;
      }
      return _result;
    } finally {
      // Closed and released in finally, as in the other reads, so the pooled query returns even if
      // reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
