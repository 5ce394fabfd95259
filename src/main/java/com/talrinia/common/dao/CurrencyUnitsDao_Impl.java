/*
 * Implements the currency DAO on a RoomDatabase. One insertion adapter and one DELETE statement
 * are built in the constructor and reused by every call. Each read instead acquires a fresh
 * RoomSQLiteQuery, runs it through DBUtil.query, maps columns by name onto CurrencyInfo setters,
 * and frees the cursor and query in finally. Writes run in a transaction that commits only if
 * every step succeeds. The LiveData read wraps its query in a Callable that is registered with the
 * invalidation tracker for currency_units, so the query reruns after writes to that table.
 */
package com.talrinia.common.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talrinia.common.model.api6.CurrencyInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CurrencyUnitsDao_Impl implements CurrencyUnitsDao {
  /**
   * Shared by every statement and query below; each method checks it before any blocking work.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each insert; it turns a CurrencyInfo into bound parameters for an
   * INSERT OR REPLACE.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCurrencyInfo;

  /**
   * One compiled DELETE, acquired and released around each nukeTable call.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public CurrencyUnitsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyInfo = new EntityInsertionAdapter<CurrencyInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nine placeholders follow the column list, which is why bind uses indexes 1 to 9 in
        // this order. nullif(?, 0) writes an id of 0 as NULL, so an entity with id 0 does not
        // overwrite a stored row whose id is 0.
        return "INSERT OR REPLACE INTO `currency_units` (`id`,`country_id`,`paypal_abbreviate`,`bank_code`,`rate`,`currency_title_lang_1`,`currency_title_lang_2`,`title_lang_1`,`title_lang_2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CurrencyInfo value) {
        // id is primitive and is always bound. The other fields are boxed and become SQL NULL when
        // null; for example, a null rate leaves column 5 NULL.
        stmt.bindLong(1, value.getId());
        if (value.getCountryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCountryId());
        }
        if (value.getPaypalAbbriviate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaypalAbbriviate());
        }
        if (value.getBankCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBankCode());
        }
        if (value.getRate() == null) {
          stmt.bindNull(5);
        } else {
          // The Float rate is widened to double here but read back with getFloat, so a round trip
          // keeps only float precision.
          stmt.bindDouble(5, value.getRate());
        }
        if (value.getCurrencyTitleLang1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrencyTitleLang1());
        }
        if (value.getCurrencyTitleLang2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrencyTitleLang2());
        }
        if (value.getTitleLang1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitleLang1());
        }
        if (value.getTitleLang2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleLang2());
        }
      }
    };
    // The query text never changes, so a single compiled statement can be shared across calls.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM currency_units";
        return _query;
      }
    };
  }

  @Override
  public void nukeTable() {
    // Throws if called from inside a suspending Room transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends. Putting
    // the release in finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned count is ignored.
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void saveOrEditCurrencyUnits(final List<CurrencyInfo> currencyInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row throws, none are kept. An
      // empty list commits a transaction that changes nothing.
      __insertionAdapterOfCurrencyInfo.insert(currencyInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CurrencyInfo> getCurrencyUnits() {
    final String _sql = "SELECT * FROM currency_units order by bank_code asc";
    // The query has no arguments, so no bind slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name from SELECT *, so a missing column fails here instead of
      // reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfPaypalAbbriviate = CursorUtil.getColumnIndexOrThrow(_cursor, "paypal_abbreviate");
      final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_code");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfCurrencyTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_title_lang_1");
      final int _cursorIndexOfCurrencyTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_title_lang_2");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      // Sized to the row count so the list does not need to grow while rows are added.
      final List<CurrencyInfo> _result = new ArrayList<CurrencyInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CurrencyInfo _item;
        _item = new CurrencyInfo();
        final int _tmpId;
        // id is a primitive int, so it is read without a null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpCountryId;
        // The null check comes first so that a NULL country stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        }
        _item.setCountryId(_tmpCountryId);
        final String _tmpPaypalAbbriviate;
        if (_cursor.isNull(_cursorIndexOfPaypalAbbriviate)) {
          _tmpPaypalAbbriviate = null;
        } else {
          _tmpPaypalAbbriviate = _cursor.getString(_cursorIndexOfPaypalAbbriviate);
        }
        _item.setPaypalAbbriviate(_tmpPaypalAbbriviate);
        final String _tmpBankCode;
        if (_cursor.isNull(_cursorIndexOfBankCode)) {
          _tmpBankCode = null;
        } else {
          _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
        }
        _item.setBankCode(_tmpBankCode);
        final Float _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          // Read as float to match the entity's Float field.
          _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final String _tmpCurrencyTitleLang1;
        if (_cursor.isNull(_cursorIndexOfCurrencyTitleLang1)) {
          _tmpCurrencyTitleLang1 = null;
        } else {
          _tmpCurrencyTitleLang1 = _cursor.getString(_cursorIndexOfCurrencyTitleLang1);
        }
        _item.setCurrencyTitleLang1(_tmpCurrencyTitleLang1);
        final String _tmpCurrencyTitleLang2;
        if (_cursor.isNull(_cursorIndexOfCurrencyTitleLang2)) {
          _tmpCurrencyTitleLang2 = null;
        } else {
          _tmpCurrencyTitleLang2 = _cursor.getString(_cursorIndexOfCurrencyTitleLang2);
        }
        _item.setCurrencyTitleLang2(_tmpCurrencyTitleLang2);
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
        // Rows are appended in cursor order, which is bank_code ascending compared as text.
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the query returned to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CurrencyInfo getCurrencyUnitByBankCode(final String currencyCode) {
    // Looks up by the text code; the same column is bound as a string on insert.
    final String _sql = "SELECT * FROM currency_units WHERE bank_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL. Since bank_code = NULL is never true in SQL, a null code always
    // returns null.
    if (currencyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currencyCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfPaypalAbbriviate = CursorUtil.getColumnIndexOrThrow(_cursor, "paypal_abbreviate");
      final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_code");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfCurrencyTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_title_lang_1");
      final int _cursorIndexOfCurrencyTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_title_lang_2");
      final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
      final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
      final CurrencyInfo _result;
      // Only the first row is mapped. If several rows share a bank code the rest are ignored, and
      // no match yields null.
      if (_cursor.moveToFirst()) {
        _result = new CurrencyInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        }
        _result.setCountryId(_tmpCountryId);
        final String _tmpPaypalAbbriviate;
        if (_cursor.isNull(_cursorIndexOfPaypalAbbriviate)) {
          _tmpPaypalAbbriviate = null;
        } else {
          _tmpPaypalAbbriviate = _cursor.getString(_cursorIndexOfPaypalAbbriviate);
        }
        _result.setPaypalAbbriviate(_tmpPaypalAbbriviate);
        final String _tmpBankCode;
        if (_cursor.isNull(_cursorIndexOfBankCode)) {
          _tmpBankCode = null;
        } else {
          _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
        }
        _result.setBankCode(_tmpBankCode);
        final Float _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
        }
        _result.setRate(_tmpRate);
        final String _tmpCurrencyTitleLang1;
        if (_cursor.isNull(_cursorIndexOfCurrencyTitleLang1)) {
          _tmpCurrencyTitleLang1 = null;
        } else {
          _tmpCurrencyTitleLang1 = _cursor.getString(_cursorIndexOfCurrencyTitleLang1);
        }
        _result.setCurrencyTitleLang1(_tmpCurrencyTitleLang1);
        final String _tmpCurrencyTitleLang2;
        if (_cursor.isNull(_cursorIndexOfCurrencyTitleLang2)) {
          _tmpCurrencyTitleLang2 = null;
        } else {
          _tmpCurrencyTitleLang2 = _cursor.getString(_cursorIndexOfCurrencyTitleLang2);
        }
        _result.setCurrencyTitleLang2(_tmpCurrencyTitleLang2);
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
  public LiveData<CurrencyInfo> getCurrencyUnit(final int bankCode) {
    // Same SQL as the text lookup, but bound from an int.
    final String _sql = "SELECT * FROM currency_units WHERE bank_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bankCode);
    // Registers the query against currency_units. The second argument, false, means the callable
    // does not run inside a transaction. The callable runs when the LiveData is observed and again
    // after the tracker reports a change to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"currency_units"}, false, new Callable<CurrencyInfo>() {
      @Override
      public CurrencyInfo call() throws Exception {
        // Each run opens a new cursor on the same bound query, which is kept for later reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfPaypalAbbriviate = CursorUtil.getColumnIndexOrThrow(_cursor, "paypal_abbreviate");
          final int _cursorIndexOfBankCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_code");
          final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
          final int _cursorIndexOfCurrencyTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_title_lang_1");
          final int _cursorIndexOfCurrencyTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_title_lang_2");
          final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_1");
          final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang_2");
          final CurrencyInfo _result;
          // Maps only the first matching row, or emits null when none matches.
          if(_cursor.moveToFirst()) {
            _result = new CurrencyInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Integer _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            }
            _result.setCountryId(_tmpCountryId);
            final String _tmpPaypalAbbriviate;
            if (_cursor.isNull(_cursorIndexOfPaypalAbbriviate)) {
              _tmpPaypalAbbriviate = null;
            } else {
              _tmpPaypalAbbriviate = _cursor.getString(_cursorIndexOfPaypalAbbriviate);
            }
            _result.setPaypalAbbriviate(_tmpPaypalAbbriviate);
            final String _tmpBankCode;
            if (_cursor.isNull(_cursorIndexOfBankCode)) {
              _tmpBankCode = null;
            } else {
              _tmpBankCode = _cursor.getString(_cursorIndexOfBankCode);
            }
            _result.setBankCode(_tmpBankCode);
            final Float _tmpRate;
            if (_cursor.isNull(_cursorIndexOfRate)) {
              _tmpRate = null;
            } else {
              _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            }
            _result.setRate(_tmpRate);
            final String _tmpCurrencyTitleLang1;
            if (_cursor.isNull(_cursorIndexOfCurrencyTitleLang1)) {
              _tmpCurrencyTitleLang1 = null;
            } else {
              _tmpCurrencyTitleLang1 = _cursor.getString(_cursorIndexOfCurrencyTitleLang1);
            }
            _result.setCurrencyTitleLang1(_tmpCurrencyTitleLang1);
            final String _tmpCurrencyTitleLang2;
            if (_cursor.isNull(_cursorIndexOfCurrencyTitleLang2)) {
              _tmpCurrencyTitleLang2 = null;
            } else {
              _tmpCurrencyTitleLang2 = _cursor.getString(_cursorIndexOfCurrencyTitleLang2);
            }
            _result.setCurrencyTitleLang2(_tmpCurrencyTitleLang2);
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
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must stay usable for the next rerun.
          _cursor.close();
        }
      }

      // The query is released only when the callable is garbage-collected, because the LiveData
      // may rerun it any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are involved; every column maps to a number or a string.
    return Collections.emptyList();
  }
}
