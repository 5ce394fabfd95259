/*
 * Stores and reads PropertyTypeInfo rows in the SQLite table property_types through a Room
 * database, implementing the PropertyTypesDao contract. Writes take one of three paths, each
 * inside its own transaction on the shared database: a batch INSERT OR REPLACE, a delete of every
 * row, or a delete by a list of type_id values. Reads come in three forms: blocking calls that
 * query on the caller's thread, LiveData results that rerun their query whenever property_types is
 * invalidated, and Kotlin suspend functions run through CoroutinesRoom. Each read that returns
 * PropertyTypeInfo maps the eleven columns by name onto a new object, turning SQL NULL into a null
 * field, and each single-row read keeps only the cursor's first row. Every pooled query object a
 * read acquires is released after use, in a finally block or, for LiveData, when the callable is
 * finalized.
 */
package com.talrinia.common.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.common.model.api6.PropertyTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements PropertyTypesDao with hand-bound SQL against the single table property_types. All
 * three fields are final and set once in the constructor, so the helpers they hold are shared by
 * every call made on one instance.
 */
public final class PropertyTypesDao_Impl implements PropertyTypesDao {
  /**
   * The database every method works through: it opens transactions, compiles statements, runs
   * queries and supplies the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding from a PropertyTypeInfo to its eleven
   * placeholders; saveOrEditPropertyTypes is its only user here.
   */
  private final EntityInsertionAdapter<PropertyTypeInfo> __insertionAdapterOfPropertyTypeInfo;

  /**
   * Wraps the single DELETE statement used by nukeTable, so one compiled statement can be reused
   * across calls; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Builds the insert adapter and the shared delete statement around the given database; no SQL
   * runs here, and both only compile their text when first used.
   */
  public PropertyTypesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertyTypeInfo = new EntityInsertionAdapter<PropertyTypeInfo>(__db) {
      @Override
      public String createQuery() {
        // On a clash with a unique or primary key constraint, INSERT OR REPLACE deletes the
        // existing row and inserts the new one, so a save acts as an upsert instead of failing.
        // The order of the column list fixes the bind positions used below: id is 1, type_id is 2,
        // and so on up to area_preferred at 11. The backticks around `order` are needed because
        // ORDER is an SQL keyword.
        return "INSERT OR REPLACE INTO `property_types` (`id`,`type_id`,`order`,`htaccess_lang_1`,`htaccess_lang_2`,`parent_id`,`title_lang_1`,`title_lang_2`,`title_alt1_lang_1`,`title_alt1_lang_2`,`area_preferred`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PropertyTypeInfo value) {
        // Without this check, bindLong on a null Integer would throw a NullPointerException while
        // unboxing, so each nullable property is tested first.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTypeId());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrder());
        }
        // From here on the text properties use bindString, which stores the value as SQLite TEXT.
        if (value.getHtaccessLang1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHtaccessLang1());
        }
        if (value.getHtAccessLang2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHtAccessLang2());
        }
        // parentId is read straight from the field, not through a getter, so renaming or hiding
        // that field also means changing this line and every read path that assigns it.
        if (value.parentId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.parentId);
        }
        if (value.getTitleLang1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleLang1());
        }
        if (value.getTitleLang2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitleLang2());
        }
        if (value.getTitleAlt1Lang1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleAlt1Lang1());
        }
        if (value.getTitleAlt1Lang2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitleAlt1Lang2());
        }
        // area_preferred is the last placeholder. A new column has to be added both to the column
        // list in createQuery and to this chain at the matching index, or the values shift into
        // the wrong columns.
        if (value.getAreaPreferred() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAreaPreferred());
        }
      }
    };
    // The statement is compiled once and handed out through acquire; nukeTable releases it after
    // each use so later calls can reuse it.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause this removes every row while keeping the table and its schema.
        final String _query = "DELETE FROM property_types";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column here maps directly to an Integer or a String and
   * needs no custom type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveOrEditPropertyTypes(List<? extends PropertyTypeInfo> allPropertyTypeInfo) {
    // Guards against calling this blocking write from inside a Room suspending transaction, where
    // it could block the thread that transaction is bound to; it throws instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the compiled insert once per element, binding each element through the adapter's bind
      // method before execution.
      __insertionAdapterOfPropertyTypeInfo.insert(allPropertyTypeInfo);
      // This must be the last step in the try block. Any exception thrown before it leaves the
      // transaction unmarked, so endTransaction discards the writes.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, so the transaction never stays open. It commits when the
      // transaction was marked successful and rolls back when it was not.
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts. The finally block below hands it back
    // after endTransaction whether the delete succeeded or failed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is discarded; an empty table simply deletes zero
      // rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so a failed delete still returns the
      // statement for reuse by the next nukeTable call.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public Object getSlugById(int typeId, Continuation<? super String> continuation) {
    final String _sql = "select htaccess_lang_1 from property_types where type_id =?";
    // Takes a pooled query sized for one argument; it is released in the callable's finally block,
    // because the callable runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite bind indices start at 1, so the single placeholder is index 1; the int is widened to
    // long for binding.
    _statement.bindLong(_argIndex, typeId);
    // Creates the signal that CoroutinesRoom can cancel when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable on a database dispatcher and resumes the coroutine with its result. false
    // means the query is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The query selects a single column, so the value sits at cursor index 0 and no lookup by
        // name is needed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first matching row is read. If several rows share the type_id, which one
          // comes first is not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            // A NULL column is kept as null rather than read with getString.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          }
          else {
            // An empty result, meaning no row has this type_id, also yields null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally, so both are freed even if
          // reading the row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void deletePropertyTypeByIds(List<Integer> typeIds) {
    // Asserted before any SQL is built, so a call from inside a suspending transaction fails
    // before it touches the database.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM property_types WHERE type_id IN (");
    final int _inputSize = typeIds.size();
    // Appends one question mark per element, separated by commas. With an empty list nothing is
    // appended, the clause becomes IN (), and SQLite treats that as an empty set, so no row is
    // deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly from the database rather than taken from a pool, since the text changes
    // with the number of placeholders.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding runs in list order, so element k goes to placeholder k + 1. Duplicate ids are
    // harmless because IN only tests membership.
    for (Integer _item : typeIds) {
      // A null element binds NULL, and a comparison with NULL is never true, so that placeholder
      // matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction starts only after every argument is bound. A failure inside it skips
    // setTransactionSuccessful, so endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PropertyTypeInfo>> getPropertyTypes() {
    final String _sql = "SELECT * FROM property_types";
    // With zero arguments the pooled query needs no binding. It is reused on every rerun and
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes should trigger a reload. false
    // means each reload runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"property_types"}, false, new Callable<List<PropertyTypeInfo>>() {
      @Override
      public List<PropertyTypeInfo> call() throws Exception {
        // Opens a new cursor on every reload. The same bound query object is reused each time,
        // which is why it cannot be released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing, so a table without any of these eleven columns fails
          // here instead of mapping silently.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
          final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
          final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
          final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
          final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
          final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
          // Sized from the row count so the list does not need to grow while it is filled.
          final List<PropertyTypeInfo> _result = new ArrayList<PropertyTypeInfo>(_cursor.getCount());
          // A new cursor sits before the first row, so moveToNext visits each row in turn and
          // returns false once they run out.
          while(_cursor.moveToNext()) {
            final PropertyTypeInfo _item;
            _item = new PropertyTypeInfo();
            final Integer _tmpId;
            // Cursor.getInt leaves the result for a NULL column to the implementation, so isNull
            // is checked first to keep a NULL id as null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _item.setTypeId(_tmpTypeId);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            final String _tmpHtaccessLang1;
            // Text columns follow the same pattern: NULL becomes null, and anything else is read
            // with getString.
            if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
              _tmpHtaccessLang1 = null;
            } else {
              _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
            }
            _item.setHtaccessLang1(_tmpHtaccessLang1);
            final String _tmpHtAccessLang2;
            if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
              _tmpHtAccessLang2 = null;
            } else {
              _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
            }
            _item.setHtAccessLang2(_tmpHtAccessLang2);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            // Assigned directly to the field, matching how bind reads it, since no setter is used
            // for parentId.
            _item.parentId = _tmpParentId;
            final String _tmpTitleLang1;
            if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
              _tmpTitleLang1 = null;
            } else {
              _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
            }
            _item.setTitleLang1(_tmpTitleLang1);
            final String _tmpTitleLang2;
            if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
              _tmpTitleLang2 = null;
            } else {
              _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
            }
            _item.setTitleLang2(_tmpTitleLang2);
            final String _tmpTitleAlt1Lang1;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
              _tmpTitleAlt1Lang1 = null;
            } else {
              _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
            }
            _item.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
            final String _tmpTitleAlt1Lang2;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
              _tmpTitleAlt1Lang2 = null;
            } else {
              _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
            }
            _item.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
            final String _tmpAreaPreferred;
            if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
              _tmpAreaPreferred = null;
            } else {
              _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
            }
            _item.setAreaPreferred(_tmpAreaPreferred);
            // Each row becomes its own new PropertyTypeInfo, so the returned objects share no
            // state with one another.
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          // Only the cursor is closed here; the query object must survive for the next reload.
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
  public LiveData<PropertyTypeInfo> getPropertyTypeByTypeIdLiveData(int typeId) {
    final String _sql = "SELECT * FROM property_types WHERE type_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here; every reload of the LiveData reuses this bound value.
    _statement.bindLong(_argIndex, typeId);
    // Observes the whole table, so a write to any row reloads this query, even a row with a
    // different type_id.
    return __db.getInvalidationTracker().createLiveData(new String[] {"property_types"}, false, new Callable<PropertyTypeInfo>() {
      @Override
      public PropertyTypeInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolved once per reload, before the single-row read below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
          final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
          final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
          final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
          final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
          final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
          final PropertyTypeInfo _result;
          // Only the first row is mapped. If several rows share this type_id, the others are
          // ignored, and which one comes first is not fixed because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new PropertyTypeInfo();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _result.setTypeId(_tmpTypeId);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _result.setOrder(_tmpOrder);
            final String _tmpHtaccessLang1;
            if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
              _tmpHtaccessLang1 = null;
            } else {
              _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
            }
            _result.setHtaccessLang1(_tmpHtaccessLang1);
            final String _tmpHtAccessLang2;
            if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
              _tmpHtAccessLang2 = null;
            } else {
              _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
            }
            _result.setHtAccessLang2(_tmpHtAccessLang2);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            // Assigned directly to the field, the same way bind reads it.
            _result.parentId = _tmpParentId;
            final String _tmpTitleLang1;
            if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
              _tmpTitleLang1 = null;
            } else {
              _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
            }
            _result.setTitleLang1(_tmpTitleLang1);
            final String _tmpTitleLang2;
            if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
              _tmpTitleLang2 = null;
            } else {
              _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
            }
            _result.setTitleLang2(_tmpTitleLang2);
            final String _tmpTitleAlt1Lang1;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
              _tmpTitleAlt1Lang1 = null;
            } else {
              _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
            }
            _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
            final String _tmpTitleAlt1Lang2;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
              _tmpTitleAlt1Lang2 = null;
            } else {
              _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
            }
            _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
            final String _tmpAreaPreferred;
            if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
              _tmpAreaPreferred = null;
            } else {
              _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
            }
            _result.setAreaPreferred(_tmpAreaPreferred);
          } else {
            // No matching row is represented by null rather than by an empty object, so observers
            // need a null check.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path; the query itself waits for finalize.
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
  public LiveData<PropertyTypeInfo> getPropertyTypeBySlugLiveData(String htAccess) {
    final String _sql = "SELECT * FROM property_types WHERE htaccess_lang_1=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and htaccess_lang_1 = NULL is never true, so a null htAccess
    // always yields null, even for rows whose column is NULL.
    if (htAccess == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, htAccess);
    }
    // Reloads after any write to property_types, rebinding nothing; the slug stays the one passed
    // to this call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"property_types"}, false, new Callable<PropertyTypeInfo>() {
      @Override
      public PropertyTypeInfo call() throws Exception {
        // Each reload opens a new cursor over the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
          final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
          final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
          final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
          final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
          final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
          final PropertyTypeInfo _result;
          // Only the first matching row is used; without an ORDER BY, which row that is when
          // several share a slug is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new PropertyTypeInfo();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _result.setTypeId(_tmpTypeId);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _result.setOrder(_tmpOrder);
            final String _tmpHtaccessLang1;
            if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
              _tmpHtaccessLang1 = null;
            } else {
              _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
            }
            _result.setHtaccessLang1(_tmpHtaccessLang1);
            final String _tmpHtAccessLang2;
            if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
              _tmpHtAccessLang2 = null;
            } else {
              _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
            }
            _result.setHtAccessLang2(_tmpHtAccessLang2);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            _result.parentId = _tmpParentId;
            final String _tmpTitleLang1;
            if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
              _tmpTitleLang1 = null;
            } else {
              _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
            }
            _result.setTitleLang1(_tmpTitleLang1);
            final String _tmpTitleLang2;
            if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
              _tmpTitleLang2 = null;
            } else {
              _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
            }
            _result.setTitleLang2(_tmpTitleLang2);
            final String _tmpTitleAlt1Lang1;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
              _tmpTitleAlt1Lang1 = null;
            } else {
              _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
            }
            _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
            final String _tmpTitleAlt1Lang2;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
              _tmpTitleAlt1Lang2 = null;
            } else {
              _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
            }
            _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
            final String _tmpAreaPreferred;
            if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
              _tmpAreaPreferred = null;
            } else {
              _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
            }
            _result.setAreaPreferred(_tmpAreaPreferred);
          } else {
            // An empty result maps to null.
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
  public PropertyTypeInfo getPropertyTypeBySlug(String htAccess) {
    final String _sql = "SELECT * FROM property_types WHERE htaccess_lang_1=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds SQL NULL; see the return rule above.
    if (htAccess == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, htAccess);
    }
    // Checked after binding but before the query runs on the caller's thread. Since the query is
    // already acquired at this point, a failed assertion happens before the try block, so the
    // finally release never runs.
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously, so this method must not be called where blocking is not
    // allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their physical order in the table does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      final PropertyTypeInfo _result;
      // Takes the first row only; the query has no ORDER BY, so ties between rows are not resolved
      // in any fixed way.
      if(_cursor.moveToFirst()) {
        _result = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _result.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _result.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // parentId is written through the field, as in every read path here.
        _result.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _result.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _result.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _result.setAreaPreferred(_tmpAreaPreferred);
      } else {
        // No match yields null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally means they are freed both on return
      // and on a mapping exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<PropertyTypeInfo> getPropertyType(int typeId) {
    final String _sql = "SELECT * FROM property_types WHERE type_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once and reused by every reload.
    _statement.bindLong(_argIndex, typeId);
    // false means each reload runs outside a transaction; the table array limits reloads to writes
    // on property_types.
    return __db.getInvalidationTracker().createLiveData(new String[] {"property_types"}, false, new Callable<PropertyTypeInfo>() {
      @Override
      public PropertyTypeInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
          final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
          final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
          final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
          final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
          final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
          final PropertyTypeInfo _result;
          // First row only; an empty result leaves the LiveData value null.
          if(_cursor.moveToFirst()) {
            _result = new PropertyTypeInfo();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _result.setTypeId(_tmpTypeId);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _result.setOrder(_tmpOrder);
            final String _tmpHtaccessLang1;
            if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
              _tmpHtaccessLang1 = null;
            } else {
              _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
            }
            _result.setHtaccessLang1(_tmpHtaccessLang1);
            final String _tmpHtAccessLang2;
            if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
              _tmpHtAccessLang2 = null;
            } else {
              _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
            }
            _result.setHtAccessLang2(_tmpHtAccessLang2);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            // Direct field write for parentId, matching bind.
            _result.parentId = _tmpParentId;
            final String _tmpTitleLang1;
            if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
              _tmpTitleLang1 = null;
            } else {
              _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
            }
            _result.setTitleLang1(_tmpTitleLang1);
            final String _tmpTitleLang2;
            if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
              _tmpTitleLang2 = null;
            } else {
              _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
            }
            _result.setTitleLang2(_tmpTitleLang2);
            final String _tmpTitleAlt1Lang1;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
              _tmpTitleAlt1Lang1 = null;
            } else {
              _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
            }
            _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
            final String _tmpTitleAlt1Lang2;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
              _tmpTitleAlt1Lang2 = null;
            } else {
              _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
            }
            _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
            final String _tmpAreaPreferred;
            if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
              _tmpAreaPreferred = null;
            } else {
              _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
            }
            _result.setAreaPreferred(_tmpAreaPreferred);
          } else {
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
  public PropertyTypeInfo getPropertyTypeByTypeId(int typeId) {
    final String _sql = "SELECT * FROM property_types WHERE type_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    // Rejects a call made inside a suspending transaction before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      final PropertyTypeInfo _result;
      // Only the first of possibly several matching rows is mapped.
      if(_cursor.moveToFirst()) {
        _result = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _result.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _result.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // parentId is assigned directly on the field.
        _result.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _result.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _result.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _result.setAreaPreferred(_tmpAreaPreferred);
      } else {
        // No match yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the pooled query goes back even if reading a column throws.
      _statement.release();
    }
  }

  @Override
  public List<PropertyTypeInfo> getPropertiesWithMatchingIds(List<Integer> dbIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM property_types WHERE type_id IN (");
    final int _inputSize = dbIds.size();
    // An empty dbIds leaves IN (), which SQLite accepts as an empty set, so the result is an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Backticks are needed because ORDER is an SQL keyword. In ascending order SQLite puts NULL
    // values first, so rows with no order value come before numbered ones.
    _stringBuilder.append(") ORDER BY `order` ASC");
    final String _sql = _stringBuilder.toString();
    // One argument per list element, with no fixed arguments before them; the pooled query must be
    // sized to match the placeholder count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Element k binds to placeholder k + 1. Duplicates in dbIds do not duplicate rows, since IN
    // only tests membership.
    for (Integer _item : dbIds) {
      // A null element binds NULL, which matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Checked after binding, before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved once for the whole result set, not once per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      // Presized from the row count the cursor reports.
      final List<PropertyTypeInfo> _result = new ArrayList<PropertyTypeInfo>(_cursor.getCount());
      // Visits rows in the ORDER BY sequence, so the list keeps that order.
      while(_cursor.moveToNext()) {
        final PropertyTypeInfo _item_1;
        _item_1 = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item_1.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item_1.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _item_1.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _item_1.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // parentId goes straight into the field.
        _item_1.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _item_1.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _item_1.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _item_1.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _item_1.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _item_1.setAreaPreferred(_tmpAreaPreferred);
        _result.add(_item_1);
      }
      // No matches give an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released on every exit path.
      _statement.release();
    }
  }

  @Override
  public List<PropertyTypeInfo> getPropertyTypeByParentIdSyncExcludingTypeIdsSync(int parentId,
      List<Integer> dbIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM property_types WHERE parent_id=");
    // parent_id takes the first placeholder, so the list arguments start at index 2.
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type_id NOT IN (");
    final int _inputSize = dbIds.size();
    // An empty dbIds leaves NOT IN (), which is true for every row, so every child of parentId is
    // returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by `order` ASC");
    final String _sql = _stringBuilder.toString();
    // One fixed argument for parent_id plus one per list element.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // parentId is an int, so this never binds NULL, and rows whose parent_id is NULL can never
    // match.
    _statement.bindLong(_argIndex, parentId);
    // Set explicitly to 2 so the list binds after the parent argument, whatever happened to the
    // index before.
    _argIndex = 2;
    for (Integer _item : dbIds) {
      // A NULL inside a NOT IN list makes the test NULL rather than true for every row not
      // otherwise excluded, so one null element means no rows are returned at all.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread after the suspension check above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      // Presized from the cursor's row count.
      final List<PropertyTypeInfo> _result = new ArrayList<PropertyTypeInfo>(_cursor.getCount());
      // Rows arrive in the `order` sequence set by the SQL, and the list keeps it.
      while(_cursor.moveToNext()) {
        final PropertyTypeInfo _item_1;
        _item_1 = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item_1.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item_1.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _item_1.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _item_1.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // parentId is written to the field directly.
        _item_1.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _item_1.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _item_1.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _item_1.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _item_1.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _item_1.setAreaPreferred(_tmpAreaPreferred);
        _result.add(_item_1);
      }
      // An empty list means no child of parentId survived the exclusion.
      return _result;
    } finally {
      _cursor.close();
      // Freed in finally on both normal and exceptional exits.
      _statement.release();
    }
  }

  @Override
  public List<PropertyTypeInfo> getPropertyTypeByParentIdSync(int parentId) {
    // The lowercase order by is equivalent to ORDER BY; the backticks around `order` are still
    // required because it is a keyword.
    final String _sql = "SELECT * FROM property_types WHERE parent_id=? order by `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, so only rows with a non-NULL parent_id can match.
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    // The query runs synchronously on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      final List<PropertyTypeInfo> _result = new ArrayList<PropertyTypeInfo>(_cursor.getCount());
      // Each row of the sorted result becomes one new object appended in sequence.
      while(_cursor.moveToNext()) {
        final PropertyTypeInfo _item;
        _item = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _item.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _item.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // Direct field write for parentId.
        _item.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _item.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _item.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _item.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _item.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _item.setAreaPreferred(_tmpAreaPreferred);
        _result.add(_item);
      }
      // Returns the filled list, empty when parentId has no rows.
      return _result;
    } finally {
      _cursor.close();
      // Freed in finally.
      _statement.release();
    }
  }

  @Override
  public PropertyTypeInfo getPropertyTypeSync(int typeId) {
    final String _sql = "SELECT * FROM property_types WHERE type_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    // The suspension check happens after binding and before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      final PropertyTypeInfo _result;
      // Only the first matching row is mapped; other rows with the same type_id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _result.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _result.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // parentId is set on the field directly.
        _result.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _result.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _result.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _result.setAreaPreferred(_tmpAreaPreferred);
      } else {
        // No row with this type_id yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed in finally, so a failing column read still returns the query to the pool.
      _statement.release();
    }
  }

  @Override
  public PropertyTypeInfo getPropertyTypeByNameSync(String name) {
    // The statement has two placeholders, one per column, so the same value has to be bound twice.
    final String _sql = "SELECT * FROM property_types WHERE htaccess_lang_1 = ?  OR htaccess_lang_2 = ? COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null binds SQL NULL, and an equality test against NULL is never true.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The second placeholder, for htaccess_lang_2, receives the same name; leaving it unbound
    // would compare that column against NULL.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously after the suspension check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      final PropertyTypeInfo _result;
      // Only the first row is taken. A name that appears in one row's first column and another
      // row's second column returns whichever row SQLite yields first, since there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _result.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _result.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // parentId is assigned through the field.
        _result.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _result.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _result.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _result.setAreaPreferred(_tmpAreaPreferred);
      } else {
        // No match in either column yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed in finally.
      _statement.release();
    }
  }

  @Override
  public PropertyTypeInfo getPropertyTypeByTitleSync(String name) {
    // Two placeholders, one per title column, both bound to the same value below.
    final String _sql = "SELECT * FROM property_types WHERE title_lang_1 = ?  OR title_lang_2 = ? COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds NULL to both placeholders, so the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The second binding fills the title_lang_2 comparison with the same name.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on the caller's thread after the check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      final PropertyTypeInfo _result;
      // First row only; ties between rows are not ordered.
      if(_cursor.moveToFirst()) {
        _result = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _result.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _result.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // Field write for parentId.
        _result.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _result.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _result.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _result.setAreaPreferred(_tmpAreaPreferred);
      } else {
        // Null when neither title column matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed in finally.
      _statement.release();
    }
  }

  @Override
  public PropertyTypeInfo getPropertyTypeByhtAccess(String htAccessLang) {
    // Unlike getPropertyTypeByNameSync, this text has no COLLATE clause, so both comparisons use
    // the column's default collation.
    final String _sql = "SELECT * FROM property_types WHERE htaccess_lang_1=? OR htaccess_lang_2=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL at both positions, so no row can match.
    if (htAccessLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, htAccessLang);
    }
    // The same value fills the second placeholder for htaccess_lang_2.
    _argIndex = 2;
    if (htAccessLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, htAccessLang);
    }
    __db.assertNotSuspendingTransaction();
    // Executes synchronously after the suspension check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      final PropertyTypeInfo _result;
      // Only the first returned row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _result.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _result.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _result.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // parentId is set on the field.
        _result.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _result.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _result.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _result.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _result.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _result.setAreaPreferred(_tmpAreaPreferred);
      } else {
        // Null when neither column matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed in finally.
      _statement.release();
    }
  }

  @Override
  public List<PropertyTypeInfo> getPropertyTypesSync() {
    final String _sql = "SELECT * FROM property_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects the call from inside a suspending transaction before the full-table query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
      final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
      final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
      final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
      // Presized to the full row count.
      final List<PropertyTypeInfo> _result = new ArrayList<PropertyTypeInfo>(_cursor.getCount());
      // Every row in the table is turned into one object.
      while(_cursor.moveToNext()) {
        final PropertyTypeInfo _item;
        _item = new PropertyTypeInfo();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final String _tmpHtaccessLang1;
        if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
          _tmpHtaccessLang1 = null;
        } else {
          _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
        }
        _item.setHtaccessLang1(_tmpHtaccessLang1);
        final String _tmpHtAccessLang2;
        if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
          _tmpHtAccessLang2 = null;
        } else {
          _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
        }
        _item.setHtAccessLang2(_tmpHtAccessLang2);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        // parentId goes through the field, as in the other read paths.
        _item.parentId = _tmpParentId;
        final String _tmpTitleLang1;
        if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
          _tmpTitleLang1 = null;
        } else {
          _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
        }
        _item.setTitleLang1(_tmpTitleLang1);
        final String _tmpTitleLang2;
        if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
          _tmpTitleLang2 = null;
        } else {
          _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
        }
        _item.setTitleLang2(_tmpTitleLang2);
        final String _tmpTitleAlt1Lang1;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
          _tmpTitleAlt1Lang1 = null;
        } else {
          _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
        }
        _item.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
        final String _tmpTitleAlt1Lang2;
        if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
          _tmpTitleAlt1Lang2 = null;
        } else {
          _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
        }
        _item.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
        final String _tmpAreaPreferred;
        if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
          _tmpAreaPreferred = null;
        } else {
          _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
        }
        _item.setAreaPreferred(_tmpAreaPreferred);
        _result.add(_item);
      }
      // Never null; an empty table returns an empty list.
      return _result;
    } finally {
      _cursor.close();
      // Freed in finally.
      _statement.release();
    }
  }

  @Override
  public Object propertyTypesOnSuspend(Continuation<? super List<? extends PropertyTypeInfo>> continuation) {
    final String _sql = "SELECT * FROM property_types";
    // The pooled query has no arguments and serves a single run, so it is released in the
    // callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets CoroutinesRoom cancel the signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable on a database dispatcher outside a transaction and resumes the coroutine
    // with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends PropertyTypeInfo>>() {
      @Override
      public List<? extends PropertyTypeInfo> call() throws Exception {
        // Opens the cursor on the dispatcher thread, not the caller's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfHtaccessLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_1");
          final int _cursorIndexOfHtAccessLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "htaccess_lang_2");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
          final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
          final int _cursorIndexOfTitleAlt1Lang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_1");
          final int _cursorIndexOfTitleAlt1Lang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_alt1_lang_2");
          final int _cursorIndexOfAreaPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "area_preferred");
          // Presized from the cursor's row count.
          final List<PropertyTypeInfo> _result = new ArrayList<PropertyTypeInfo>(_cursor.getCount());
          // Each row is mapped in the sequence SQLite returns.
          while(_cursor.moveToNext()) {
            final PropertyTypeInfo _item;
            _item = new PropertyTypeInfo();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            _item.setTypeId(_tmpTypeId);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            final String _tmpHtaccessLang1;
            if (_cursor.isNull(_cursorIndexOfHtaccessLang1)) {
              _tmpHtaccessLang1 = null;
            } else {
              _tmpHtaccessLang1 = _cursor.getString(_cursorIndexOfHtaccessLang1);
            }
            _item.setHtaccessLang1(_tmpHtaccessLang1);
            final String _tmpHtAccessLang2;
            if (_cursor.isNull(_cursorIndexOfHtAccessLang2)) {
              _tmpHtAccessLang2 = null;
            } else {
              _tmpHtAccessLang2 = _cursor.getString(_cursorIndexOfHtAccessLang2);
            }
            _item.setHtAccessLang2(_tmpHtAccessLang2);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            // parentId is written straight to the field.
            _item.parentId = _tmpParentId;
            final String _tmpTitleLang1;
            if (_cursor.isNull(_cursorIndexOfTitleLang1)) {
              _tmpTitleLang1 = null;
            } else {
              _tmpTitleLang1 = _cursor.getString(_cursorIndexOfTitleLang1);
            }
            _item.setTitleLang1(_tmpTitleLang1);
            final String _tmpTitleLang2;
            if (_cursor.isNull(_cursorIndexOfTitleLang2)) {
              _tmpTitleLang2 = null;
            } else {
              _tmpTitleLang2 = _cursor.getString(_cursorIndexOfTitleLang2);
            }
            _item.setTitleLang2(_tmpTitleLang2);
            final String _tmpTitleAlt1Lang1;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang1)) {
              _tmpTitleAlt1Lang1 = null;
            } else {
              _tmpTitleAlt1Lang1 = _cursor.getString(_cursorIndexOfTitleAlt1Lang1);
            }
            _item.setTitleAlt1Lang1(_tmpTitleAlt1Lang1);
            final String _tmpTitleAlt1Lang2;
            if (_cursor.isNull(_cursorIndexOfTitleAlt1Lang2)) {
              _tmpTitleAlt1Lang2 = null;
            } else {
              _tmpTitleAlt1Lang2 = _cursor.getString(_cursorIndexOfTitleAlt1Lang2);
            }
            _item.setTitleAlt1Lang2(_tmpTitleAlt1Lang2);
            final String _tmpAreaPreferred;
            if (_cursor.isNull(_cursorIndexOfAreaPreferred)) {
              _tmpAreaPreferred = null;
            } else {
              _tmpAreaPreferred = _cursor.getString(_cursorIndexOfAreaPreferred);
            }
            _item.setAreaPreferred(_tmpAreaPreferred);
            _result.add(_item);
          }
          // An empty table resumes the caller with an empty list.
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in a finalizer because this callable runs only once, unlike
          // the LiveData reads.
          _statement.release();
        }
      }
    }, continuation);
  }
}
