/*
 * Stores and reads ovation metric records in the SQLite table `ovation_metric_info` through Room.
 * The constructor builds three reusable statement helpers over one RoomDatabase: an insert adapter
 * that binds all 47 columns, a delete adapter keyed on `id`, and a shared delete-by-trace-id
 * statement. Blocking methods check they are not running inside a suspending transaction, then
 * wrap each write in beginTransaction, setTransactionSuccessful and endTransaction. Suspend
 * variants pass the same body to CoroutinesRoom.execute together with a Continuation. The two read
 * methods select rows with or without a linked trace id, capped by a limit, and rebuild each
 * cursor row into an OvationMetricInfo, turning the attributions text back into a list through
 * DataTypeConverter.
 */
package com.talrinia.recommenderovation.ovations.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.common.dao.typeconverter.DataTypeConverter;
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Implements OvationMetricDao for one RoomDatabase given to the constructor. Every statement and
 * query below runs against that database, and every write method commits or rolls back as a single
 * transaction.
 */
public final class OvationMetricDao_Impl implements OvationMetricDao {
  /**
   * Database that all adapters and queries compile against. It also provides the beginTransaction,
   * setTransactionSuccessful and endTransaction calls that bracket every write in this class, so
   * writes from different methods never share a half-finished transaction.
   */
  private final RoomDatabase __db;

  /**
   * Reused by all four insert methods, blocking and suspending. It keeps one compiled INSERT and
   * rebinds it for each entity, so the column order in its createQuery and the bind indexes in its
   * bind method must stay in step.
   */
  private final EntityInsertionAdapter<OvationMetricInfo> __insertionAdapterOfOvationMetricInfo;

  /**
   * Removes rows by the `id` column only, so any other field of the passed entities plays no part.
   * An entity must carry the id it was stored with to remove its row.
   */
  private final EntityDeletionOrUpdateAdapter<OvationMetricInfo> __deletionAdapterOfOvationMetricInfo;

  /**
   * Shared by both delete-by-trace-id methods, blocking and suspending. Each acquire must be
   * paired with a release in a finally block so that the next caller gets the compiled statement
   * back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMetricInfoByLinkedTraceIdRev1;

  /**
   * Only builds the three statement helpers and runs no SQL. Each helper compiles its statement
   * when it is first acquired, not here.
   */
  public OvationMetricDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that supplies the INSERT text and maps one entity onto its placeholders.
    // EntityInsertionAdapter calls createQuery to compile the statement and calls bind once per
    // entity before executing it.
    this.__insertionAdapterOfOvationMetricInfo = new EntityInsertionAdapter<OvationMetricInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and throw, which the callers'
        // transactions turn into a rollback. nullif(?, 0) sends an id of 0 as NULL and any other
        // id unchanged, so an entity with id 0 leaves the key to SQLite if `id` is the integer
        // primary key. The column list and the placeholder list each have 47 entries.
        return "INSERT OR ABORT INTO `ovation_metric_info` (`id`,`client_device_id`,`client_session_id`,`ad_source`,`ad_type`,`ad_external_id`,`timestamp`,`app_type`,`metric_entity`,`metric_source`,`linked_trace_id`,`attributions`,`client_user_external_id`,`phone`,`unique_event_id`,`ad_image_url`,`ad_location_l3_external_id`,`ad_location_l3_name_en`,`ad_location_l3_name_lc`,`ad_location_external_id`,`ad_location_name_en`,`ad_location_name_lc`,`ad_agent_external_id`,`ad_agent_name`,`ad_agent_phone`,`ad_agency_external_id`,`ad_category_external_id`,`ad_category_name_en`,`ad_category_name_lc`,`ad_product`,`ad_purpose`,`ad_area`,`ad_price`,`ad_bathroom_count`,`ad_bedroom_count`,`ad_reference_number`,`ad_rent_frequency`,`user_external_id`,`user_name`,`user_email_address`,`user_phone_number`,`ad_source_id`,`agent_external_id`,`ad_agent_email`,`ad_completion_status`,`agency_external_id`,`story_external_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 47 in the same order as the column list. For example,
      // `linked_trace_id` is the eleventh column and is bound at index 11. Adding a column means
      // adding both its name in createQuery and a bind call here at the matching index, or the
      // values shift into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OvationMetricInfo entity) {
        // The id is bound without a null check because it is read as a primitive. Together with
        // the nullif in the SQL, an id of 0 reaches the table as NULL, while an id of 5 is stored
        // as 5.
        statement.bindLong(1, entity.getId());
        // The null check comes first because Android's bindString rejects a null value. A missing
        // string is stored as SQL NULL instead, and the same pattern repeats for every text column
        // below.
        if (entity.getClientDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClientDeviceId());
        }
        if (entity.getClientSessionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClientSessionId());
        }
        if (entity.getAdSource() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdSource());
        }
        if (entity.getAdType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAdType());
        }
        if (entity.getAdExternalId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAdExternalId());
        }
        // The timestamp is a primitive long, so it is always bound as a number and never as NULL.
        statement.bindLong(7, entity.getTimestamp());
        if (entity.getAppType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAppType());
        }
        if (entity.getMetricEntity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMetricEntity());
        }
        if (entity.getMetricSource() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMetricSource());
        }
        if (entity.getLinkedTraceId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLinkedTraceId());
        }
        // The attributions list is stored as one text value produced by
        // DataTypeConverter.fromListToString. Reading turns it back with fromStringToListString,
        // so the two converter methods must stay compatible for a round trip to keep the list
        // intact.
        final String _tmp = DataTypeConverter.fromListToString(entity.getAttributions());
        // If the converter yields null, the column gets NULL. Otherwise the converted string is
        // bound like any other text column.
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp);
        }
        if (entity.getClientUserExternalId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getClientUserExternalId());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPhone());
        }
        if (entity.getUniqueEventId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getUniqueEventId());
        }
        if (entity.getAdImageUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAdImageUrl());
        }
        if (entity.getAdLocationL3ExternalId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAdLocationL3ExternalId());
        }
        if (entity.getAdLocationL3NameEn() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAdLocationL3NameEn());
        }
        if (entity.getAdLocationL3NameLc() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getAdLocationL3NameLc());
        }
        if (entity.getAdLocationExternalId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getAdLocationExternalId());
        }
        if (entity.getAdLocationNameEn() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getAdLocationNameEn());
        }
        if (entity.getAdLocationNameLc() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAdLocationNameLc());
        }
        if (entity.getAdAgentExternalId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getAdAgentExternalId());
        }
        if (entity.getAdAgentName() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getAdAgentName());
        }
        if (entity.getAdAgentPhone() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getAdAgentPhone());
        }
        if (entity.getAdAgencyExternalId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getAdAgencyExternalId());
        }
        if (entity.getAdCategoryExternalId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getAdCategoryExternalId());
        }
        if (entity.getAdCategoryNameEn() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAdCategoryNameEn());
        }
        if (entity.getAdCategoryNameLc() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getAdCategoryNameLc());
        }
        if (entity.getAdProduct() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getAdProduct());
        }
        if (entity.getAdPurpose() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getAdPurpose());
        }
        // Area, price and the bathroom and bedroom counts below are all bound as strings, exactly
        // as the entity holds them. No number parsing takes place on the way in or out.
        if (entity.getAdArea() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getAdArea());
        }
        if (entity.getAdPrice() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getAdPrice());
        }
        if (entity.getAdBathroomCount() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getAdBathroomCount());
        }
        if (entity.getAdBedroomCount() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getAdBedroomCount());
        }
        if (entity.getAdReferenceNumber() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getAdReferenceNumber());
        }
        if (entity.getAdRentFrequency() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getAdRentFrequency());
        }
        if (entity.getUserExternalId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getUserExternalId());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getUserName());
        }
        // The email and phone values are bound here as text, with the usual null-to-NULL rule. On
        // reading they are taken from columns named `user_email_address` and `user_phone_number`.
        if (entity.getUserEmail() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getUserEmail());
        }
        if (entity.getUserPhoneNumber() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getUserPhoneNumber());
        }
        // From here on, the values come from the entity's public fields rather than its getters.
        // adSourceId is a primitive bound with bindLong, so it has no NULL case.
        statement.bindLong(42, entity.adSourceId);
        if (entity.agentExternalId == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.agentExternalId);
        }
        if (entity.adAgentEmail == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.adAgentEmail);
        }
        if (entity.adCompletionStatus == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.adCompletionStatus);
        }
        if (entity.agencyExternalId == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.agencyExternalId);
        }
        // Index 47 is the last placeholder, matching the 47th column, `story_external_id`, in the
        // column list.
        if (entity.storyExternalId == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.storyExternalId);
        }
      }
    };
    // Anonymous delete adapter. handleMultiple calls its bind method once per entity and executes
    // the DELETE each time.
    this.__deletionAdapterOfOvationMetricInfo = new EntityDeletionOrUpdateAdapter<OvationMetricInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on `id` alone. An entity whose id has no row deletes nothing and raises no
        // error.
        return "DELETE FROM `ovation_metric_info` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OvationMetricInfo entity) {
        // Only the id is bound, so two entities with the same id but different other fields delete
        // the same row.
        statement.bindLong(1, entity.getId());
      }
    };
    // The single statement behind both delete-by-trace-id methods. It has one placeholder, which
    // each caller binds after acquire and before execution.
    this.__preparedStmtOfDeleteMetricInfoByLinkedTraceIdRev1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row whose `linked_trace_id` equals the bound value, whatever its other
        // columns hold, so one call can delete many rows.
        final String _query = "Delete FROM ovation_metric_info WHERE linked_trace_id =?";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes that need instances. The attribution conversion here calls
   * DataTypeConverter's static methods directly.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Blocking insert of one entity in its own transaction. If the insert throws, for example on an
   * ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls back, and the
   * exception reaches the caller.
   */
  @Override
  public void insertOvationMetricInfo(@NonNull final OvationMetricInfo item) {
    // Fails fast when this blocking call is made from a coroutine context inherited from a
    // suspending Room transaction. That check comes before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind and executes the shared INSERT once.
      __insertionAdapterOfOvationMetricInfo.insert(item);
      // Marks the transaction for commit. endTransaction in the finally block commits only if this
      // line was reached.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction begun above is always closed, either
      // committed or rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction. If the third of five entities hits a constraint,
   * the first two are rolled back as well and nothing is stored. An empty list opens and commits a
   * transaction that changes nothing.
   */
  @Override
  public void insertOvationMetricInfo(@NonNull final List<? extends OvationMetricInfo> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list, rebinding and executing the same compiled INSERT for each
      // element in list order.
      __insertionAdapterOfOvationMetricInfo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds each entity's id and runs the DELETE once per entity, all inside one transaction. A
   * failure part-way undoes the earlier deletes, and calling with no arguments commits an empty
   * transaction.
   */
  @Override
  public void delete(@NonNull final OvationMetricInfo... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOvationMetricInfo.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend form of the list delete, with the same all-or-nothing rule inside one transaction. The
   * caller resumes through $completion once the callable has finished or thrown.
   */
  @Override
  public Object delete(final List<? extends OvationMetricInfo> item,
      final Continuation<? super Unit> $completion) {
    // The true flag tells Room this work is a transaction. The callable runs on Room's transaction
    // dispatcher unless the coroutine is already inside a Room transaction, and the returned
    // Object is what the suspend machinery expects in place of Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The callable opens its own transaction as well, so the begin, mark-successful and end
        // order matches the blocking methods.
        __db.beginTransaction();
        try {
          __deletionAdapterOfOvationMetricInfo.handleMultiple(item);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is returned only after the transaction is marked successful. The finally
          // block still runs before the value leaves the callable.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend form of the list insert. All rows commit together or, if any insert throws, none of
   * them do.
   */
  @Override
  public Object insertOvationMetricInfoRev1(final List<? extends OvationMetricInfo> item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the same insertion adapter as the blocking methods, so the OR ABORT conflict rule
          // and the id-0 handling apply here too.
          __insertionAdapterOfOvationMetricInfo.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Suspend form of the single insert. Its transaction holds only this one row, so a failure
   * leaves the table unchanged.
   */
  @Override
  public Object insertOvationMetricInfoRev1(final OvationMetricInfo item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOvationMetricInfo.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking delete of all rows sharing one trace id. Binding happens before the transaction
   * begins, and the statement is released only after the transaction ends.
   */
  @Override
  public void deleteMetricInfoByLinkedTraceId(@NonNull final String linkedTraceId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. Its single placeholder is overwritten by the bind below
    // on every call, so a value from an earlier call does not carry over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMetricInfoByLinkedTraceIdRev1.acquire();
    // If null were bound, `linked_trace_id = NULL` is never true in SQL, so no rows would be
    // deleted. Rows without a trace id cannot be removed through this method.
    if (linkedTraceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, linkedTraceId);
    }
    __db.beginTransaction();
    try {
      // Executes the DELETE. The number of affected rows it returns is not used, so deleting zero
      // rows is not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction, committing only if setTransactionSuccessful was reached.
      __db.endTransaction();
      // The release comes after endTransaction inside finally, so the shared statement goes back
      // even when the delete throws.
      __preparedStmtOfDeleteMetricInfoByLinkedTraceIdRev1.release(_stmt);
    }
  }

  /**
   * Suspend form of the delete by trace id. linkedTraceId has no non-null annotation here, and a
   * null value matches no rows for the same SQL reason as in the blocking form.
   */
  @Override
  public Object deleteMetricInfoByLinkedTraceIdRev1(final String linkedTraceId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so acquire, execute and release all
        // happen on the thread that CoroutinesRoom runs it on.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMetricInfoByLinkedTraceIdRev1.acquire();
        if (linkedTraceId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, linkedTraceId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returns Unit.INSTANCE once the delete is marked successful. The finally block then
          // ends the transaction and releases the statement before the coroutine resumes.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Hands the shared statement back even on failure, so the blocking method can still
          // acquire it afterwards.
          __preparedStmtOfDeleteMetricInfoByLinkedTraceIdRev1.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns up to `limit` rows whose trace id is set, each rebuilt into a new OvationMetricInfo.
   * It is a plain blocking read with no explicit transaction.
   */
  @Override
  public List<OvationMetricInfo> getMetricInfoWithLinkedTraceId(final int limit) {
    // There is no ORDER BY, so which rows fill the limit is up to SQLite. A limit of 0 returns an
    // empty list, and in SQLite a negative LIMIT sets no upper bound, so -1 returns every matching
    // row.
    final String _sql = "SELECT * FROM ovation_metric_info WHERE linked_trace_id IS NOT NULL limit ?";
    // Takes a pooled query object sized for one argument. It must be released in the finally block
    // so that the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to long for binding. For example, a limit of 50 binds as 50L and
    // caps the result at 50 rows.
    _statement.bindLong(_argIndex, limit);
    // Applies the same suspending-transaction check as the blocking writes, before the query runs.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means the query cannot
    // be cancelled. Rows are read straight from the live cursor below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so a change in column order under
      // SELECT * does not break the mapping. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_device_id");
      final int _cursorIndexOfClientSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_session_id");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_source");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
      final int _cursorIndexOfAdExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_external_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfMetricEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_entity");
      final int _cursorIndexOfMetricSource = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_source");
      final int _cursorIndexOfLinkedTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_trace_id");
      final int _cursorIndexOfAttributions = CursorUtil.getColumnIndexOrThrow(_cursor, "attributions");
      final int _cursorIndexOfClientUserExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_user_external_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfUniqueEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_event_id");
      final int _cursorIndexOfAdImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_image_url");
      final int _cursorIndexOfAdLocationL3ExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_l3_external_id");
      final int _cursorIndexOfAdLocationL3NameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_l3_name_en");
      final int _cursorIndexOfAdLocationL3NameLc = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_l3_name_lc");
      final int _cursorIndexOfAdLocationExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_external_id");
      final int _cursorIndexOfAdLocationNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_name_en");
      final int _cursorIndexOfAdLocationNameLc = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_name_lc");
      final int _cursorIndexOfAdAgentExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agent_external_id");
      final int _cursorIndexOfAdAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agent_name");
      final int _cursorIndexOfAdAgentPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agent_phone");
      final int _cursorIndexOfAdAgencyExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agency_external_id");
      final int _cursorIndexOfAdCategoryExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_external_id");
      final int _cursorIndexOfAdCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_name_en");
      final int _cursorIndexOfAdCategoryNameLc = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_name_lc");
      final int _cursorIndexOfAdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_product");
      final int _cursorIndexOfAdPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_purpose");
      final int _cursorIndexOfAdArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_area");
      final int _cursorIndexOfAdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_price");
      final int _cursorIndexOfAdBathroomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_bathroom_count");
      final int _cursorIndexOfAdBedroomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_bedroom_count");
      final int _cursorIndexOfAdReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_reference_number");
      final int _cursorIndexOfAdRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_rent_frequency");
      final int _cursorIndexOfUserExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_external_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email_address");
      final int _cursorIndexOfUserPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone_number");
      final int _cursorIndexOfAdSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_source_id");
      final int _cursorIndexOfAgentExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_external_id");
      final int _cursorIndexOfAdAgentEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agent_email");
      final int _cursorIndexOfAdCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_completion_status");
      final int _cursorIndexOfAgencyExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "agency_external_id");
      final int _cursorIndexOfStoryExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_external_id");
      // The list is presized to the cursor's row count, so adding rows in the loop does not grow
      // it.
      final List<OvationMetricInfo> _result = new ArrayList<OvationMetricInfo>(_cursor.getCount());
      // The cursor starts before the first row. Each moveToNext yields one row until none are
      // left, and an empty result skips the loop entirely.
      while (_cursor.moveToNext()) {
        final OvationMetricInfo _item;
        final String _tmpClientDeviceId;
        // Every nullable text column is tested with isNull first and mapped to a Java null, rather
        // than being read with getString on a NULL cell.
        if (_cursor.isNull(_cursorIndexOfClientDeviceId)) {
          _tmpClientDeviceId = null;
        } else {
          _tmpClientDeviceId = _cursor.getString(_cursorIndexOfClientDeviceId);
        }
        final String _tmpClientSessionId;
        if (_cursor.isNull(_cursorIndexOfClientSessionId)) {
          _tmpClientSessionId = null;
        } else {
          _tmpClientSessionId = _cursor.getString(_cursorIndexOfClientSessionId);
        }
        final String _tmpAdSource;
        if (_cursor.isNull(_cursorIndexOfAdSource)) {
          _tmpAdSource = null;
        } else {
          _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        }
        final String _tmpAdType;
        if (_cursor.isNull(_cursorIndexOfAdType)) {
          _tmpAdType = null;
        } else {
          _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
        }
        final String _tmpAdExternalId;
        if (_cursor.isNull(_cursorIndexOfAdExternalId)) {
          _tmpAdExternalId = null;
        } else {
          _tmpAdExternalId = _cursor.getString(_cursorIndexOfAdExternalId);
        }
        final long _tmpTimestamp;
        // The timestamp is read straight into a primitive long with no isNull check, matching the
        // non-null bindLong used on insert.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        final String _tmpMetricEntity;
        if (_cursor.isNull(_cursorIndexOfMetricEntity)) {
          _tmpMetricEntity = null;
        } else {
          _tmpMetricEntity = _cursor.getString(_cursorIndexOfMetricEntity);
        }
        final String _tmpMetricSource;
        if (_cursor.isNull(_cursorIndexOfMetricSource)) {
          _tmpMetricSource = null;
        } else {
          _tmpMetricSource = _cursor.getString(_cursorIndexOfMetricSource);
        }
        final String _tmpLinkedTraceId;
        if (_cursor.isNull(_cursorIndexOfLinkedTraceId)) {
          _tmpLinkedTraceId = null;
        } else {
          // The WHERE clause keeps only rows whose trace id is set, so this branch fills a
          // non-null value for every row this method returns.
          _tmpLinkedTraceId = _cursor.getString(_cursorIndexOfLinkedTraceId);
        }
        final List<String> _tmpAttributions;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAttributions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttributions);
        }
        // The raw text, or null, goes to fromStringToListString. The entity receives whatever list
        // that converter produces for it.
        _tmpAttributions = DataTypeConverter.fromStringToListString(_tmp);
        final String _tmpClientUserExternalId;
        if (_cursor.isNull(_cursorIndexOfClientUserExternalId)) {
          _tmpClientUserExternalId = null;
        } else {
          _tmpClientUserExternalId = _cursor.getString(_cursorIndexOfClientUserExternalId);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpUniqueEventId;
        if (_cursor.isNull(_cursorIndexOfUniqueEventId)) {
          _tmpUniqueEventId = null;
        } else {
          _tmpUniqueEventId = _cursor.getString(_cursorIndexOfUniqueEventId);
        }
        final String _tmpAdImageUrl;
        if (_cursor.isNull(_cursorIndexOfAdImageUrl)) {
          _tmpAdImageUrl = null;
        } else {
          _tmpAdImageUrl = _cursor.getString(_cursorIndexOfAdImageUrl);
        }
        final String _tmpAdLocationL3ExternalId;
        if (_cursor.isNull(_cursorIndexOfAdLocationL3ExternalId)) {
          _tmpAdLocationL3ExternalId = null;
        } else {
          _tmpAdLocationL3ExternalId = _cursor.getString(_cursorIndexOfAdLocationL3ExternalId);
        }
        final String _tmpAdLocationL3NameEn;
        if (_cursor.isNull(_cursorIndexOfAdLocationL3NameEn)) {
          _tmpAdLocationL3NameEn = null;
        } else {
          _tmpAdLocationL3NameEn = _cursor.getString(_cursorIndexOfAdLocationL3NameEn);
        }
        final String _tmpAdLocationL3NameLc;
        if (_cursor.isNull(_cursorIndexOfAdLocationL3NameLc)) {
          _tmpAdLocationL3NameLc = null;
        } else {
          _tmpAdLocationL3NameLc = _cursor.getString(_cursorIndexOfAdLocationL3NameLc);
        }
        final String _tmpAdLocationExternalId;
        if (_cursor.isNull(_cursorIndexOfAdLocationExternalId)) {
          _tmpAdLocationExternalId = null;
        } else {
          _tmpAdLocationExternalId = _cursor.getString(_cursorIndexOfAdLocationExternalId);
        }
        final String _tmpAdLocationNameEn;
        if (_cursor.isNull(_cursorIndexOfAdLocationNameEn)) {
          _tmpAdLocationNameEn = null;
        } else {
          _tmpAdLocationNameEn = _cursor.getString(_cursorIndexOfAdLocationNameEn);
        }
        final String _tmpAdLocationNameLc;
        if (_cursor.isNull(_cursorIndexOfAdLocationNameLc)) {
          _tmpAdLocationNameLc = null;
        } else {
          _tmpAdLocationNameLc = _cursor.getString(_cursorIndexOfAdLocationNameLc);
        }
        final String _tmpAdAgentExternalId;
        if (_cursor.isNull(_cursorIndexOfAdAgentExternalId)) {
          _tmpAdAgentExternalId = null;
        } else {
          _tmpAdAgentExternalId = _cursor.getString(_cursorIndexOfAdAgentExternalId);
        }
        final String _tmpAdAgentName;
        if (_cursor.isNull(_cursorIndexOfAdAgentName)) {
          _tmpAdAgentName = null;
        } else {
          _tmpAdAgentName = _cursor.getString(_cursorIndexOfAdAgentName);
        }
        final String _tmpAdAgentPhone;
        if (_cursor.isNull(_cursorIndexOfAdAgentPhone)) {
          _tmpAdAgentPhone = null;
        } else {
          _tmpAdAgentPhone = _cursor.getString(_cursorIndexOfAdAgentPhone);
        }
        final String _tmpAdAgencyExternalId;
        if (_cursor.isNull(_cursorIndexOfAdAgencyExternalId)) {
          _tmpAdAgencyExternalId = null;
        } else {
          _tmpAdAgencyExternalId = _cursor.getString(_cursorIndexOfAdAgencyExternalId);
        }
        final String _tmpAdCategoryExternalId;
        if (_cursor.isNull(_cursorIndexOfAdCategoryExternalId)) {
          _tmpAdCategoryExternalId = null;
        } else {
          _tmpAdCategoryExternalId = _cursor.getString(_cursorIndexOfAdCategoryExternalId);
        }
        final String _tmpAdCategoryNameEn;
        if (_cursor.isNull(_cursorIndexOfAdCategoryNameEn)) {
          _tmpAdCategoryNameEn = null;
        } else {
          _tmpAdCategoryNameEn = _cursor.getString(_cursorIndexOfAdCategoryNameEn);
        }
        final String _tmpAdCategoryNameLc;
        if (_cursor.isNull(_cursorIndexOfAdCategoryNameLc)) {
          _tmpAdCategoryNameLc = null;
        } else {
          _tmpAdCategoryNameLc = _cursor.getString(_cursorIndexOfAdCategoryNameLc);
        }
        final String _tmpAdProduct;
        if (_cursor.isNull(_cursorIndexOfAdProduct)) {
          _tmpAdProduct = null;
        } else {
          _tmpAdProduct = _cursor.getString(_cursorIndexOfAdProduct);
        }
        final String _tmpAdPurpose;
        if (_cursor.isNull(_cursorIndexOfAdPurpose)) {
          _tmpAdPurpose = null;
        } else {
          _tmpAdPurpose = _cursor.getString(_cursorIndexOfAdPurpose);
        }
        final String _tmpAdArea;
        if (_cursor.isNull(_cursorIndexOfAdArea)) {
          _tmpAdArea = null;
        } else {
          _tmpAdArea = _cursor.getString(_cursorIndexOfAdArea);
        }
        final String _tmpAdPrice;
        if (_cursor.isNull(_cursorIndexOfAdPrice)) {
          _tmpAdPrice = null;
        } else {
          _tmpAdPrice = _cursor.getString(_cursorIndexOfAdPrice);
        }
        final String _tmpAdBathroomCount;
        if (_cursor.isNull(_cursorIndexOfAdBathroomCount)) {
          _tmpAdBathroomCount = null;
        } else {
          _tmpAdBathroomCount = _cursor.getString(_cursorIndexOfAdBathroomCount);
        }
        final String _tmpAdBedroomCount;
        if (_cursor.isNull(_cursorIndexOfAdBedroomCount)) {
          _tmpAdBedroomCount = null;
        } else {
          _tmpAdBedroomCount = _cursor.getString(_cursorIndexOfAdBedroomCount);
        }
        final String _tmpAdReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfAdReferenceNumber)) {
          _tmpAdReferenceNumber = null;
        } else {
          _tmpAdReferenceNumber = _cursor.getString(_cursorIndexOfAdReferenceNumber);
        }
        final String _tmpAdRentFrequency;
        if (_cursor.isNull(_cursorIndexOfAdRentFrequency)) {
          _tmpAdRentFrequency = null;
        } else {
          _tmpAdRentFrequency = _cursor.getString(_cursorIndexOfAdRentFrequency);
        }
        final String _tmpUserExternalId;
        if (_cursor.isNull(_cursorIndexOfUserExternalId)) {
          _tmpUserExternalId = null;
        } else {
          _tmpUserExternalId = _cursor.getString(_cursorIndexOfUserExternalId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpUserPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfUserPhoneNumber)) {
          _tmpUserPhoneNumber = null;
        } else {
          _tmpUserPhoneNumber = _cursor.getString(_cursorIndexOfUserPhoneNumber);
        }
        // The entity is created with its no-argument constructor and filled through setters, using
        // values that were all read from the current row first.
        _item = new OvationMetricInfo();
        // The id is read as an int from the same column the insert bound as a long.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setClientDeviceId(_tmpClientDeviceId);
        _item.setClientSessionId(_tmpClientSessionId);
        _item.setAdSource(_tmpAdSource);
        _item.setAdType(_tmpAdType);
        _item.setAdExternalId(_tmpAdExternalId);
        _item.setTimestamp(_tmpTimestamp);
        _item.setAppType(_tmpAppType);
        _item.setMetricEntity(_tmpMetricEntity);
        _item.setMetricSource(_tmpMetricSource);
        _item.setLinkedTraceId(_tmpLinkedTraceId);
        _item.setAttributions(_tmpAttributions);
        _item.setClientUserExternalId(_tmpClientUserExternalId);
        _item.setPhone(_tmpPhone);
        _item.setUniqueEventId(_tmpUniqueEventId);
        _item.setAdImageUrl(_tmpAdImageUrl);
        _item.setAdLocationL3ExternalId(_tmpAdLocationL3ExternalId);
        _item.setAdLocationL3NameEn(_tmpAdLocationL3NameEn);
        _item.setAdLocationL3NameLc(_tmpAdLocationL3NameLc);
        _item.setAdLocationExternalId(_tmpAdLocationExternalId);
        _item.setAdLocationNameEn(_tmpAdLocationNameEn);
        _item.setAdLocationNameLc(_tmpAdLocationNameLc);
        _item.setAdAgentExternalId(_tmpAdAgentExternalId);
        _item.setAdAgentName(_tmpAdAgentName);
        _item.setAdAgentPhone(_tmpAdAgentPhone);
        _item.setAdAgencyExternalId(_tmpAdAgencyExternalId);
        _item.setAdCategoryExternalId(_tmpAdCategoryExternalId);
        _item.setAdCategoryNameEn(_tmpAdCategoryNameEn);
        _item.setAdCategoryNameLc(_tmpAdCategoryNameLc);
        _item.setAdProduct(_tmpAdProduct);
        _item.setAdPurpose(_tmpAdPurpose);
        _item.setAdArea(_tmpAdArea);
        _item.setAdPrice(_tmpAdPrice);
        _item.setAdBathroomCount(_tmpAdBathroomCount);
        _item.setAdBedroomCount(_tmpAdBedroomCount);
        _item.setAdReferenceNumber(_tmpAdReferenceNumber);
        _item.setAdRentFrequency(_tmpAdRentFrequency);
        _item.setUserExternalId(_tmpUserExternalId);
        _item.setUserName(_tmpUserName);
        _item.setUserEmail(_tmpUserEmail);
        _item.setUserPhoneNumber(_tmpUserPhoneNumber);
        // The last five values are assigned to public fields directly. adSourceId is read as a
        // primitive int with no null check, while the four string fields keep the isNull test.
        _item.adSourceId = _cursor.getInt(_cursorIndexOfAdSourceId);
        if (_cursor.isNull(_cursorIndexOfAgentExternalId)) {
          _item.agentExternalId = null;
        } else {
          _item.agentExternalId = _cursor.getString(_cursorIndexOfAgentExternalId);
        }
        if (_cursor.isNull(_cursorIndexOfAdAgentEmail)) {
          _item.adAgentEmail = null;
        } else {
          _item.adAgentEmail = _cursor.getString(_cursorIndexOfAdAgentEmail);
        }
        if (_cursor.isNull(_cursorIndexOfAdCompletionStatus)) {
          _item.adCompletionStatus = null;
        } else {
          _item.adCompletionStatus = _cursor.getString(_cursorIndexOfAdCompletionStatus);
        }
        if (_cursor.isNull(_cursorIndexOfAgencyExternalId)) {
          _item.agencyExternalId = null;
        } else {
          _item.agencyExternalId = _cursor.getString(_cursorIndexOfAgencyExternalId);
        }
        if (_cursor.isNull(_cursorIndexOfStoryExternalId)) {
          _item.storyExternalId = null;
        } else {
          _item.storyExternalId = _cursor.getString(_cursorIndexOfStoryExternalId);
        }
        // Rows are appended in cursor order, which follows the unordered SELECT.
        _result.add(_item);
      }
      // Returns an empty list, not null, when no row matches.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are returned even
      // if a column lookup or row read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counterpart of the previous method for rows whose trace id is absent. Because IS NULL and IS
   * NOT NULL split the table, every row is eligible for exactly one of the two queries.
   */
  @Override
  public List<OvationMetricInfo> getMetricInfoWithoutLinkedTraceId(final int limit) {
    // Same limit rules as the other read: no ordering, 0 gives an empty list, and a negative value
    // means no cap.
    final String _sql = "SELECT * FROM ovation_metric_info WHERE linked_trace_id IS NULL limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is the only argument. For example, a limit of 10 with 25 rows lacking a trace id
    // returns 10 of them.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // Reads directly from the live cursor, without a copy or a cancellation signal, just as in the
    // other read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based index lookups resolved once per query. If the table lacks any of these columns,
      // the lookup throws before the list is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_device_id");
      final int _cursorIndexOfClientSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_session_id");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_source");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
      final int _cursorIndexOfAdExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_external_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfMetricEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_entity");
      final int _cursorIndexOfMetricSource = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_source");
      final int _cursorIndexOfLinkedTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linked_trace_id");
      final int _cursorIndexOfAttributions = CursorUtil.getColumnIndexOrThrow(_cursor, "attributions");
      final int _cursorIndexOfClientUserExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_user_external_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfUniqueEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_event_id");
      final int _cursorIndexOfAdImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_image_url");
      final int _cursorIndexOfAdLocationL3ExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_l3_external_id");
      final int _cursorIndexOfAdLocationL3NameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_l3_name_en");
      final int _cursorIndexOfAdLocationL3NameLc = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_l3_name_lc");
      final int _cursorIndexOfAdLocationExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_external_id");
      final int _cursorIndexOfAdLocationNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_name_en");
      final int _cursorIndexOfAdLocationNameLc = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_location_name_lc");
      final int _cursorIndexOfAdAgentExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agent_external_id");
      final int _cursorIndexOfAdAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agent_name");
      final int _cursorIndexOfAdAgentPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agent_phone");
      final int _cursorIndexOfAdAgencyExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agency_external_id");
      final int _cursorIndexOfAdCategoryExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_external_id");
      final int _cursorIndexOfAdCategoryNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_name_en");
      final int _cursorIndexOfAdCategoryNameLc = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_category_name_lc");
      final int _cursorIndexOfAdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_product");
      final int _cursorIndexOfAdPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_purpose");
      final int _cursorIndexOfAdArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_area");
      final int _cursorIndexOfAdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_price");
      final int _cursorIndexOfAdBathroomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_bathroom_count");
      final int _cursorIndexOfAdBedroomCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_bedroom_count");
      final int _cursorIndexOfAdReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_reference_number");
      final int _cursorIndexOfAdRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_rent_frequency");
      final int _cursorIndexOfUserExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_external_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email_address");
      final int _cursorIndexOfUserPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone_number");
      final int _cursorIndexOfAdSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_source_id");
      final int _cursorIndexOfAgentExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_external_id");
      final int _cursorIndexOfAdAgentEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_agent_email");
      final int _cursorIndexOfAdCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_completion_status");
      final int _cursorIndexOfAgencyExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "agency_external_id");
      final int _cursorIndexOfStoryExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_external_id");
      // Presized from the cursor's count, so the list never needs to grow while rows are added.
      final List<OvationMetricInfo> _result = new ArrayList<OvationMetricInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OvationMetricInfo _item;
        final String _tmpClientDeviceId;
        if (_cursor.isNull(_cursorIndexOfClientDeviceId)) {
          _tmpClientDeviceId = null;
        } else {
          _tmpClientDeviceId = _cursor.getString(_cursorIndexOfClientDeviceId);
        }
        final String _tmpClientSessionId;
        if (_cursor.isNull(_cursorIndexOfClientSessionId)) {
          _tmpClientSessionId = null;
        } else {
          _tmpClientSessionId = _cursor.getString(_cursorIndexOfClientSessionId);
        }
        final String _tmpAdSource;
        if (_cursor.isNull(_cursorIndexOfAdSource)) {
          _tmpAdSource = null;
        } else {
          _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        }
        final String _tmpAdType;
        if (_cursor.isNull(_cursorIndexOfAdType)) {
          _tmpAdType = null;
        } else {
          _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
        }
        final String _tmpAdExternalId;
        if (_cursor.isNull(_cursorIndexOfAdExternalId)) {
          _tmpAdExternalId = null;
        } else {
          _tmpAdExternalId = _cursor.getString(_cursorIndexOfAdExternalId);
        }
        final long _tmpTimestamp;
        // Timestamp read as a primitive long with no null test, as on the insert side.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        final String _tmpMetricEntity;
        if (_cursor.isNull(_cursorIndexOfMetricEntity)) {
          _tmpMetricEntity = null;
        } else {
          _tmpMetricEntity = _cursor.getString(_cursorIndexOfMetricEntity);
        }
        final String _tmpMetricSource;
        if (_cursor.isNull(_cursorIndexOfMetricSource)) {
          _tmpMetricSource = null;
        } else {
          _tmpMetricSource = _cursor.getString(_cursorIndexOfMetricSource);
        }
        final String _tmpLinkedTraceId;
        // Because the WHERE clause requires a NULL trace id, this test is true for every returned
        // row and the entity's trace id stays null.
        if (_cursor.isNull(_cursorIndexOfLinkedTraceId)) {
          _tmpLinkedTraceId = null;
        } else {
          _tmpLinkedTraceId = _cursor.getString(_cursorIndexOfLinkedTraceId);
        }
        final List<String> _tmpAttributions;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAttributions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAttributions);
        }
        // Attributions text goes through the same converter as in the other read, so both methods
        // yield lists in the same form.
        _tmpAttributions = DataTypeConverter.fromStringToListString(_tmp);
        final String _tmpClientUserExternalId;
        if (_cursor.isNull(_cursorIndexOfClientUserExternalId)) {
          _tmpClientUserExternalId = null;
        } else {
          _tmpClientUserExternalId = _cursor.getString(_cursorIndexOfClientUserExternalId);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpUniqueEventId;
        if (_cursor.isNull(_cursorIndexOfUniqueEventId)) {
          _tmpUniqueEventId = null;
        } else {
          _tmpUniqueEventId = _cursor.getString(_cursorIndexOfUniqueEventId);
        }
        final String _tmpAdImageUrl;
        if (_cursor.isNull(_cursorIndexOfAdImageUrl)) {
          _tmpAdImageUrl = null;
        } else {
          _tmpAdImageUrl = _cursor.getString(_cursorIndexOfAdImageUrl);
        }
        final String _tmpAdLocationL3ExternalId;
        if (_cursor.isNull(_cursorIndexOfAdLocationL3ExternalId)) {
          _tmpAdLocationL3ExternalId = null;
        } else {
          _tmpAdLocationL3ExternalId = _cursor.getString(_cursorIndexOfAdLocationL3ExternalId);
        }
        final String _tmpAdLocationL3NameEn;
        if (_cursor.isNull(_cursorIndexOfAdLocationL3NameEn)) {
          _tmpAdLocationL3NameEn = null;
        } else {
          _tmpAdLocationL3NameEn = _cursor.getString(_cursorIndexOfAdLocationL3NameEn);
        }
        final String _tmpAdLocationL3NameLc;
        if (_cursor.isNull(_cursorIndexOfAdLocationL3NameLc)) {
          _tmpAdLocationL3NameLc = null;
        } else {
          _tmpAdLocationL3NameLc = _cursor.getString(_cursorIndexOfAdLocationL3NameLc);
        }
        final String _tmpAdLocationExternalId;
        if (_cursor.isNull(_cursorIndexOfAdLocationExternalId)) {
          _tmpAdLocationExternalId = null;
        } else {
          _tmpAdLocationExternalId = _cursor.getString(_cursorIndexOfAdLocationExternalId);
        }
        final String _tmpAdLocationNameEn;
        if (_cursor.isNull(_cursorIndexOfAdLocationNameEn)) {
          _tmpAdLocationNameEn = null;
        } else {
          _tmpAdLocationNameEn = _cursor.getString(_cursorIndexOfAdLocationNameEn);
        }
        final String _tmpAdLocationNameLc;
        if (_cursor.isNull(_cursorIndexOfAdLocationNameLc)) {
          _tmpAdLocationNameLc = null;
        } else {
          _tmpAdLocationNameLc = _cursor.getString(_cursorIndexOfAdLocationNameLc);
        }
        final String _tmpAdAgentExternalId;
        if (_cursor.isNull(_cursorIndexOfAdAgentExternalId)) {
          _tmpAdAgentExternalId = null;
        } else {
          _tmpAdAgentExternalId = _cursor.getString(_cursorIndexOfAdAgentExternalId);
        }
        final String _tmpAdAgentName;
        if (_cursor.isNull(_cursorIndexOfAdAgentName)) {
          _tmpAdAgentName = null;
        } else {
          _tmpAdAgentName = _cursor.getString(_cursorIndexOfAdAgentName);
        }
        final String _tmpAdAgentPhone;
        if (_cursor.isNull(_cursorIndexOfAdAgentPhone)) {
          _tmpAdAgentPhone = null;
        } else {
          _tmpAdAgentPhone = _cursor.getString(_cursorIndexOfAdAgentPhone);
        }
        final String _tmpAdAgencyExternalId;
        if (_cursor.isNull(_cursorIndexOfAdAgencyExternalId)) {
          _tmpAdAgencyExternalId = null;
        } else {
          _tmpAdAgencyExternalId = _cursor.getString(_cursorIndexOfAdAgencyExternalId);
        }
        final String _tmpAdCategoryExternalId;
        if (_cursor.isNull(_cursorIndexOfAdCategoryExternalId)) {
          _tmpAdCategoryExternalId = null;
        } else {
          _tmpAdCategoryExternalId = _cursor.getString(_cursorIndexOfAdCategoryExternalId);
        }
        final String _tmpAdCategoryNameEn;
        if (_cursor.isNull(_cursorIndexOfAdCategoryNameEn)) {
          _tmpAdCategoryNameEn = null;
        } else {
          _tmpAdCategoryNameEn = _cursor.getString(_cursorIndexOfAdCategoryNameEn);
        }
        final String _tmpAdCategoryNameLc;
        if (_cursor.isNull(_cursorIndexOfAdCategoryNameLc)) {
          _tmpAdCategoryNameLc = null;
        } else {
          _tmpAdCategoryNameLc = _cursor.getString(_cursorIndexOfAdCategoryNameLc);
        }
        final String _tmpAdProduct;
        if (_cursor.isNull(_cursorIndexOfAdProduct)) {
          _tmpAdProduct = null;
        } else {
          _tmpAdProduct = _cursor.getString(_cursorIndexOfAdProduct);
        }
        final String _tmpAdPurpose;
        if (_cursor.isNull(_cursorIndexOfAdPurpose)) {
          _tmpAdPurpose = null;
        } else {
          _tmpAdPurpose = _cursor.getString(_cursorIndexOfAdPurpose);
        }
        final String _tmpAdArea;
        if (_cursor.isNull(_cursorIndexOfAdArea)) {
          _tmpAdArea = null;
        } else {
          _tmpAdArea = _cursor.getString(_cursorIndexOfAdArea);
        }
        final String _tmpAdPrice;
        if (_cursor.isNull(_cursorIndexOfAdPrice)) {
          _tmpAdPrice = null;
        } else {
          _tmpAdPrice = _cursor.getString(_cursorIndexOfAdPrice);
        }
        final String _tmpAdBathroomCount;
        if (_cursor.isNull(_cursorIndexOfAdBathroomCount)) {
          _tmpAdBathroomCount = null;
        } else {
          _tmpAdBathroomCount = _cursor.getString(_cursorIndexOfAdBathroomCount);
        }
        final String _tmpAdBedroomCount;
        if (_cursor.isNull(_cursorIndexOfAdBedroomCount)) {
          _tmpAdBedroomCount = null;
        } else {
          _tmpAdBedroomCount = _cursor.getString(_cursorIndexOfAdBedroomCount);
        }
        final String _tmpAdReferenceNumber;
        if (_cursor.isNull(_cursorIndexOfAdReferenceNumber)) {
          _tmpAdReferenceNumber = null;
        } else {
          _tmpAdReferenceNumber = _cursor.getString(_cursorIndexOfAdReferenceNumber);
        }
        final String _tmpAdRentFrequency;
        if (_cursor.isNull(_cursorIndexOfAdRentFrequency)) {
          _tmpAdRentFrequency = null;
        } else {
          _tmpAdRentFrequency = _cursor.getString(_cursorIndexOfAdRentFrequency);
        }
        final String _tmpUserExternalId;
        if (_cursor.isNull(_cursorIndexOfUserExternalId)) {
          _tmpUserExternalId = null;
        } else {
          _tmpUserExternalId = _cursor.getString(_cursorIndexOfUserExternalId);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(_cursorIndexOfUserEmail)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
        }
        final String _tmpUserPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfUserPhoneNumber)) {
          _tmpUserPhoneNumber = null;
        } else {
          _tmpUserPhoneNumber = _cursor.getString(_cursorIndexOfUserPhoneNumber);
        }
        // Each row builds a fresh entity, so the returned objects share no state with each other
        // or with the cursor.
        _item = new OvationMetricInfo();
        // The id is read as an int, matching the other read method.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setClientDeviceId(_tmpClientDeviceId);
        _item.setClientSessionId(_tmpClientSessionId);
        _item.setAdSource(_tmpAdSource);
        _item.setAdType(_tmpAdType);
        _item.setAdExternalId(_tmpAdExternalId);
        _item.setTimestamp(_tmpTimestamp);
        _item.setAppType(_tmpAppType);
        _item.setMetricEntity(_tmpMetricEntity);
        _item.setMetricSource(_tmpMetricSource);
        _item.setLinkedTraceId(_tmpLinkedTraceId);
        _item.setAttributions(_tmpAttributions);
        _item.setClientUserExternalId(_tmpClientUserExternalId);
        _item.setPhone(_tmpPhone);
        _item.setUniqueEventId(_tmpUniqueEventId);
        _item.setAdImageUrl(_tmpAdImageUrl);
        _item.setAdLocationL3ExternalId(_tmpAdLocationL3ExternalId);
        _item.setAdLocationL3NameEn(_tmpAdLocationL3NameEn);
        _item.setAdLocationL3NameLc(_tmpAdLocationL3NameLc);
        _item.setAdLocationExternalId(_tmpAdLocationExternalId);
        _item.setAdLocationNameEn(_tmpAdLocationNameEn);
        _item.setAdLocationNameLc(_tmpAdLocationNameLc);
        _item.setAdAgentExternalId(_tmpAdAgentExternalId);
        _item.setAdAgentName(_tmpAdAgentName);
        _item.setAdAgentPhone(_tmpAdAgentPhone);
        _item.setAdAgencyExternalId(_tmpAdAgencyExternalId);
        _item.setAdCategoryExternalId(_tmpAdCategoryExternalId);
        _item.setAdCategoryNameEn(_tmpAdCategoryNameEn);
        _item.setAdCategoryNameLc(_tmpAdCategoryNameLc);
        _item.setAdProduct(_tmpAdProduct);
        _item.setAdPurpose(_tmpAdPurpose);
        _item.setAdArea(_tmpAdArea);
        _item.setAdPrice(_tmpAdPrice);
        _item.setAdBathroomCount(_tmpAdBathroomCount);
        _item.setAdBedroomCount(_tmpAdBedroomCount);
        _item.setAdReferenceNumber(_tmpAdReferenceNumber);
        _item.setAdRentFrequency(_tmpAdRentFrequency);
        _item.setUserExternalId(_tmpUserExternalId);
        _item.setUserName(_tmpUserName);
        _item.setUserEmail(_tmpUserEmail);
        _item.setUserPhoneNumber(_tmpUserPhoneNumber);
        // adSourceId is read as an int without a null test. The string fields that follow keep
        // their isNull checks.
        _item.adSourceId = _cursor.getInt(_cursorIndexOfAdSourceId);
        if (_cursor.isNull(_cursorIndexOfAgentExternalId)) {
          _item.agentExternalId = null;
        } else {
          _item.agentExternalId = _cursor.getString(_cursorIndexOfAgentExternalId);
        }
        if (_cursor.isNull(_cursorIndexOfAdAgentEmail)) {
          _item.adAgentEmail = null;
        } else {
          _item.adAgentEmail = _cursor.getString(_cursorIndexOfAdAgentEmail);
        }
        if (_cursor.isNull(_cursorIndexOfAdCompletionStatus)) {
          _item.adCompletionStatus = null;
        } else {
          _item.adCompletionStatus = _cursor.getString(_cursorIndexOfAdCompletionStatus);
        }
        if (_cursor.isNull(_cursorIndexOfAgencyExternalId)) {
          _item.agencyExternalId = null;
        } else {
          _item.agencyExternalId = _cursor.getString(_cursorIndexOfAgencyExternalId);
        }
        if (_cursor.isNull(_cursorIndexOfStoryExternalId)) {
          _item.storyExternalId = null;
        } else {
          _item.storyExternalId = _cursor.getString(_cursorIndexOfStoryExternalId);
        }
        // Added in the order the cursor delivers rows.
        _result.add(_item);
      }
      // Returns an empty list when no row lacks a trace id.
      return _result;
    } finally {
      // Closes the cursor first and then releases the pooled query, both in finally, so nothing is
      // left open after an exception.
      _cursor.close();
      _statement.release();
    }
  }
}
