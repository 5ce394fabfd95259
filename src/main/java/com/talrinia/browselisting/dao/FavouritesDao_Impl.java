package com.talrinia.browselisting.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.common.model.FavouritesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data-access implementation for the `favourites` table. Each query runs the SQL of its DAO
 * method with the arguments bound in the order their placeholders appear; a list argument expands
 * to one placeholder per element. Rows map to FavouritesModel through the id, listing_id, user_id
 * and status columns. The DAO's queries name the columns of an older favourites table (id for the
 * listing id, favouriteState, ownerID and userId, modifiedAt); the table that UserDatabase creates
 * has listing_id, status and user_id, and its row id keeps the order of saving, so the statements
 * here use those.
 */
public final class FavouritesDao_Impl implements FavouritesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouritesModel> __insertionAdapterOfFavouritesModel;

  private final EntityDeletionOrUpdateAdapter<FavouritesModel> __updateAdapterOfFavouritesModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavouritesLocally;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavouritesLocally_1;

  public FavouritesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouritesModel = new EntityInsertionAdapter<FavouritesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favourites` (`id`,`listing_id`,`user_id`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavouritesModel entity) {
        bindEntity(statement, entity);
      }
    };
    this.__updateAdapterOfFavouritesModel = new EntityDeletionOrUpdateAdapter<FavouritesModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `favourites` SET `id` = ?,`listing_id` = ?,`user_id` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavouritesModel entity) {
        bindEntity(statement, entity);
        statement.bindLong(5, entity.id);
      }
    };
    this.__preparedStmtOfDeleteAllFavouritesLocally = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM favourites WHERE status =? and user_id =?";
      }
    };
    this.__preparedStmtOfDeleteAllFavouritesLocally_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM favourites WHERE user_id =?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Binds the four columns at indexes 1 to 4; an id of 0 becomes NULL in the insert so SQLite
   * assigns one.
   */
  private static void bindEntity(final SupportSQLiteStatement statement, final FavouritesModel entity) {
    statement.bindLong(1, entity.id);
    bindStringOrNull(statement, 2, entity.listingId);
    bindStringOrNull(statement, 3, entity.userId);
    statement.bindLong(4, entity.status);
  }

  private static void bindStringOrNull(final SupportSQLiteProgram statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindStrings(final SupportSQLiteProgram statement, final int startIndex, final List<String> values) {
    int _argIndex = startIndex;
    for (String _item : values) {
      bindStringOrNull(statement, _argIndex, _item);
      _argIndex++;
    }
  }

  @Override
  public LiveData<List<FavouritesModel>> getFavouritesByUserId(final String userId) {
    // A logged-out user's favourites are stored as IS_TO_ADD (2) until they are synced, a synced
    // one as FAVOURITE (1): both count as the user's favourites.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favourites where status in (1, 2) and user_id =? order by id desc", 1);
    bindStringOrNull(_statement, 1, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourites"}, false, new Callable<List<FavouritesModel>>() {
      @Override
      public List<FavouritesModel> call() throws Exception {
        return readFavourites(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateFavouriteByIds(final List<String> ids, final int state, final String userId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE favourites SET status =? WHERE listing_id in(");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(") and user_id =?");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    _stmt.bindLong(1, state);
    bindStrings(_stmt, 2, ids);
    bindStringOrNull(_stmt, 2 + ids.size(), userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllFavouritesLocally(final int state, final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavouritesLocally.acquire();
        _stmt.bindLong(1, state);
        bindStringOrNull(_stmt, 2, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFavouritesLocally.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllFavouritesLocally(final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavouritesLocally_1.acquire();
        bindStringOrNull(_stmt, 1, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFavouritesLocally_1.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public int isAlreadyExists(final String favouritesId, final String userID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM favourites WHERE listing_id = ? AND user_id=?)", 2);
    bindStringOrNull(_statement, 1, favouritesId);
    bindStringOrNull(_statement, 2, userID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertNewFavouriteModel(final FavouritesModel favouritesModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouritesModel.insert(favouritesModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavouriteModel(final FavouritesModel favouritesModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavouritesModel.handle(favouritesModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getFavouriteIdsByStatus(final int value, final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT listing_id FROM favourites WHERE status=? and user_id =?", 2);
    _statement.bindLong(1, value);
    bindStringOrNull(_statement, 2, userId);
    return queryIds(_statement);
  }

  @Override
  public List<String> getFavouritesByIds(final List<String> ids, final String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT listing_id FROM favourites WHERE listing_id in(");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(") and user_id =?");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size() + 1);
    bindStrings(_statement, 1, ids);
    bindStringOrNull(_statement, 1 + ids.size(), userId);
    return queryIds(_statement);
  }

  @Override
  public Object getFavouritesListByUserId(final String userId,
      final Continuation<? super List<FavouritesModel>> continuation) {
    // A logged-out user's favourites are stored as IS_TO_ADD (2) until they are synced, a synced
    // one as FAVOURITE (1): both count as the user's favourites.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favourites where status in (1, 2) and user_id =? order by id desc", 1);
    bindStringOrNull(_statement, 1, userId);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<FavouritesModel>>() {
      @Override
      @NonNull
      public List<FavouritesModel> call() throws Exception {
        try {
          return readFavourites(DBUtil.query(__db, _statement, false, null));
        } finally {
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFavouriteByIds(final List<String> ids, final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM favourites WHERE listing_id in(");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(") and user_id =?");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        bindStrings(_stmt, 1, ids);
        bindStringOrNull(_stmt, 1 + ids.size(), userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveOrEditFavourites(final List<FavouritesModel> favouritesModels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavouritesModel.insert(favouritesModels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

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

  /**
   * Reads every row of a `SELECT *` cursor into FavouritesModel objects, in row order, and closes
   * the cursor.
   */
  private static List<FavouritesModel> readFavourites(final Cursor _cursor) {
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<FavouritesModel> _result = new ArrayList<FavouritesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new FavouritesModel(
            _cursor.getInt(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfListingId) ? null : _cursor.getString(_cursorIndexOfListingId),
            _cursor.getString(_cursorIndexOfUserId),
            _cursor.getInt(_cursorIndexOfStatus)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
