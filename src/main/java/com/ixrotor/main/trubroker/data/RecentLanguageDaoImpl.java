/*
 * Keeps the recently searched languages in the Room `language` table and exposes three
 * suspend-style operations to coroutine callers. Saving writes a list of Language rows in one
 * transaction, pruning deletes every row outside the ten newest by created_at, and reading maps
 * the ten newest rows back to Language objects, newest first. All three run through
 * CoroutinesRoom.execute on the shared RoomDatabase. Reading applies its own LIMIT 10, so the list
 * returned does not depend on whether pruning has run.
 */
package com.ixrotor.main.trubroker.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrotor.main.trubroker.presentation.models.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentLanguageDaoImpl implements RecentlySearchedLanguageDao {
  /**
   * Database every statement runs on; the insertion adapter and the shared delete statement are
   * bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Turns each Language into one execution of the INSERT OR REPLACE statement below.
   */
  private final EntityInsertionAdapter<Language> __insertionAdapterOfLanguage;

  /**
   * Reusable compiled DELETE; callers must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveOldRecords;

  public RecentLanguageDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one on a unique key replaces it
        // instead of failing the whole insert.
        return "INSERT OR REPLACE INTO `language` (`code`,`title`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Language entity) {
        // Placeholders are 1-based and follow the column list: 1 is code (from getKey), 2 is
        // title, 3 is created_at. A null string is bound as SQL NULL because bindString is not
        // given nulls.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        // created_at comes from a primitive long, so it never needs a null branch.
        statement.bindLong(3, entity.getCreatedAt());
      }
    };
    // Keeps only the ten most recently searched languages.
    this.__preparedStmtOfRemoveOldRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With 12 rows of distinct codes, the subquery keeps the 10 largest created_at values and
        // the 2 oldest rows are deleted; with 10 or fewer rows nothing is deleted. A row whose
        // code matches a kept row also survives.
        final String _query = "DELETE FROM language WHERE code NOT IN (SELECT code FROM language ORDER BY created_at DESC LIMIT 10)";
        return _query;
      }
    };
  }

  @Override
  public Object saveRecentlySearchedLanguages(final List<Language> languages,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a transactional write off the caller's thread. The Object
    // result follows the coroutine convention of either a suspension marker or Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in one transaction, so an exception on any element rolls back the
        // earlier inserts too.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLanguage.insert(languages);
          // Reached only if every insert succeeded; without it endTransaction would roll the batch
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeOldRecords(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The acquired statement may be shared with other calls, so it is released in finally only
        // after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOldRecords.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveOldRecords.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentlySearchedLanguages(final Continuation<? super List<Language>> continuation) {
    // The query has no placeholders, hence zero bind arguments below.
    final String _sql = "SELECT * FROM language ORDER BY created_at DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Language>>() {
      @Override
      @NonNull
      public List<Language> call() throws Exception {
        // The third argument false asks for the cursor to be used directly rather than copied into
        // memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Sized to the row count, which the LIMIT keeps at ten or fewer.
          final List<Language> _result = new ArrayList<Language>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Language _item;
            final String _tmpKey;
            // code and title are checked with isNull so that a SQL NULL becomes a Java null in the
            // Language.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new Language(_tmpKey,_tmpTitle,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws, closing the cursor and returning the query object to its
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The DAO uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
