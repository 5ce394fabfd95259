/*
 * Implements OvationChatMetricDao on Room for the ovation_chat_metric_info table. The constructor
 * builds two adapters that hold the INSERT and DELETE statements and bind an entity's fields into
 * them. Each write method wraps its adapter call in a transaction, and the read method builds
 * OvationChatMetricInfo objects straight from a cursor. Inserts bind thirteen columns by position,
 * so when the entity changes, the column list, the bind indexes and the cursor column names must
 * change together.
 */
package com.talrinia.recommenderovation.ovations.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talrinia.recommenderovation.ovations.models.OvationChatMetricInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OvationChatMetricDao_Impl implements OvationChatMetricDao {
  private final RoomDatabase __db;

  /**
   * Holds one INSERT statement reused across calls, filled by position in bind below.
   */
  private final EntityInsertionAdapter<OvationChatMetricInfo> __insertionAdapterOfOvationChatMetricInfo;

  /**
   * Deletes by id only; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<OvationChatMetricInfo> __deletionAdapterOfOvationChatMetricInfo;

  public OvationChatMetricDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOvationChatMetricInfo = new EntityInsertionAdapter<OvationChatMetricInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, while any other id, say 7, is inserted as 7. OR
        // ABORT makes a conflicting key fail the statement with an exception instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `ovation_chat_metric_info` (`id`,`client_device_id`,`client_session_id`,`ad_source`,`ad_type`,`ad_external_id`,`timestamp`,`app_type`,`metric_source`,`user_name`,`user_email_address`,`message`,`client_user_external_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OvationChatMetricInfo value) {
        // Parameter indexes follow the column list above: 1 is id and 13 is
        // client_user_external_id.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first so a null field is stored as SQL NULL rather than
        // passed to bindString.
        if (value.getClientDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientDeviceId());
        }
        if (value.getClientSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientSessionId());
        }
        if (value.getAdSource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdSource());
        }
        if (value.getAdType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdType());
        }
        if (value.getAdExternalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdExternalId());
        }
        // timestamp is a primitive long, so it has no null case and is always bound.
        stmt.bindLong(7, value.getTimestamp());
        if (value.getAppType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppType());
        }
        if (value.getMetricSource() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetricSource());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUsername());
        }
        if (value.getUserEmailAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserEmailAddress());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMessage());
        }
        if (value.getClientUserExternalId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClientUserExternalId());
        }
      }
    };
    this.__deletionAdapterOfOvationChatMetricInfo = new EntityDeletionOrUpdateAdapter<OvationChatMetricInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ovation_chat_metric_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OvationChatMetricInfo value) {
        // Only the id is bound, so an entity whose id is not in the table deletes nothing and
        // raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void delete(OvationChatMetricInfo... chatMetric) {
    // Fails fast when called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // Deletes the whole array in one transaction. If any delete throws, setTransactionSuccessful
    // is skipped and endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      // Runs the DELETE once per entity; an empty array runs nothing and commits an empty
      // transaction.
      __deletionAdapterOfOvationChatMetricInfo.handleMultiple(chatMetric);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OvationChatMetricInfo> getOvationChatMetricInfo(int limit) {
    // There is no ORDER BY, so SQLite decides which rows come back. SQLite treats a negative limit
    // as no limit: -1 returns every row, while 0 returns an empty list.
    final String _sql = "SELECT * FROM ovation_chat_metric_info limit ?";
    // Takes a pooled query with one argument slot; it must be released, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column index once by name before the loop; a missing column throws rather
      // than giving a default.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_device_id");
      final int _cursorIndexOfClientSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_session_id");
      final int _cursorIndexOfAdSource = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_source");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_type");
      final int _cursorIndexOfAdExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_external_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "app_type");
      final int _cursorIndexOfMetricSource = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_source");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfUserEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email_address");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfClientUserExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_user_external_id");
      // Sizes the list from getCount, so it does not grow during the loop.
      final List<OvationChatMetricInfo> _result = new ArrayList<OvationChatMetricInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OvationChatMetricInfo _item;
        _item = new OvationChatMetricInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpClientDeviceId;
        // Each text column is checked with isNull first so SQL NULL becomes a null field on the
        // item.
        if (_cursor.isNull(_cursorIndexOfClientDeviceId)) {
          _tmpClientDeviceId = null;
        } else {
          _tmpClientDeviceId = _cursor.getString(_cursorIndexOfClientDeviceId);
        }
        _item.setClientDeviceId(_tmpClientDeviceId);
        final String _tmpClientSessionId;
        if (_cursor.isNull(_cursorIndexOfClientSessionId)) {
          _tmpClientSessionId = null;
        } else {
          _tmpClientSessionId = _cursor.getString(_cursorIndexOfClientSessionId);
        }
        _item.setClientSessionId(_tmpClientSessionId);
        final String _tmpAdSource;
        if (_cursor.isNull(_cursorIndexOfAdSource)) {
          _tmpAdSource = null;
        } else {
          _tmpAdSource = _cursor.getString(_cursorIndexOfAdSource);
        }
        _item.setAdSource(_tmpAdSource);
        final String _tmpAdType;
        if (_cursor.isNull(_cursorIndexOfAdType)) {
          _tmpAdType = null;
        } else {
          _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
        }
        _item.setAdType(_tmpAdType);
        final String _tmpAdExternalId;
        if (_cursor.isNull(_cursorIndexOfAdExternalId)) {
          _tmpAdExternalId = null;
        } else {
          _tmpAdExternalId = _cursor.getString(_cursorIndexOfAdExternalId);
        }
        _item.setAdExternalId(_tmpAdExternalId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpAppType;
        if (_cursor.isNull(_cursorIndexOfAppType)) {
          _tmpAppType = null;
        } else {
          _tmpAppType = _cursor.getString(_cursorIndexOfAppType);
        }
        _item.setAppType(_tmpAppType);
        final String _tmpMetricSource;
        if (_cursor.isNull(_cursorIndexOfMetricSource)) {
          _tmpMetricSource = null;
        } else {
          _tmpMetricSource = _cursor.getString(_cursorIndexOfMetricSource);
        }
        _item.setMetricSource(_tmpMetricSource);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpUserEmailAddress;
        if (_cursor.isNull(_cursorIndexOfUserEmailAddress)) {
          _tmpUserEmailAddress = null;
        } else {
          _tmpUserEmailAddress = _cursor.getString(_cursorIndexOfUserEmailAddress);
        }
        _item.setUserEmailAddress(_tmpUserEmailAddress);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpClientUserExternalId;
        if (_cursor.isNull(_cursorIndexOfClientUserExternalId)) {
          _tmpClientUserExternalId = null;
        } else {
          _tmpClientUserExternalId = _cursor.getString(_cursorIndexOfClientUserExternalId);
        }
        _item.setClientUserExternalId(_tmpClientUserExternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertChatOvationMetric(OvationChatMetricInfo ovationMetricInfos) {
    __db.assertNotSuspendingTransaction();
    // Uses the same transaction pattern as delete. A failed insert, such as a conflicting id under
    // OR ABORT, throws before setTransactionSuccessful, so nothing is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOvationChatMetricInfo.insert(ovationMetricInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<OvationChatMetricInfo> chatMetric) {
    // Deletes the whole list in one transaction; an empty list commits without running any
    // statement.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOvationChatMetricInfo.handleMultiple(chatMetric);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChatOvationMetric(List<OvationChatMetricInfo> ovationMetricInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list in one transaction. If the third of five rows conflicts on id, the
      // exception skips setTransactionSuccessful and the first two rows are rolled back too.
      __insertionAdapterOfOvationChatMetricInfo.insert(ovationMetricInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because every column maps straight to a long, int or String, so this DAO needs no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
