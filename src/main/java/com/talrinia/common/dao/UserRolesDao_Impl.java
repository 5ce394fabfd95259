/*
 * Reads, replaces and deletes rows of the user_roles table through Room, mapping each row to a
 * UserRoles object with one int id and four nullable text columns. Writes go through a reusable
 * insertion adapter that uses INSERT OR REPLACE. The table wipe goes through a shared DELETE
 * statement. Both writes run inside a transaction on the shared database. The two reads build a
 * query, walk the resulting cursor column by column into new UserRoles objects, and close the
 * cursor and return the query to its pool in a finally block.
 */
package com.talrinia.common.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrinia.common.model.UserRoles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserRolesDao_Impl implements UserRolesDao {
  // Database that every query and transaction here runs against; the adapter and shared statement
  // below are bound to it at construction.
  private final RoomDatabase __db;

  // Conflicts on a primary or unique key are resolved by deleting the old row and writing the new
  // one, which makes saving an existing role an edit.
  private final EntityInsertionAdapter<UserRoles> __insertionAdapterOfUserRoles;

  // Compiled once and handed out through acquire/release, so repeated wipes reuse the statement
  // instead of preparing it again.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public UserRolesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserRoles = new EntityInsertionAdapter<UserRoles>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_roles` (`user_role_id`,`user_role_title_lang_1`,`user_role_title_lang_2`,`user_role_type_lang_1`,`user_role_type_lang_2`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserRoles value) {
        // The id always goes to placeholder 1. The four text fields fill placeholders 2 to 5 in
        // the column order of the INSERT, and a null getter result is bound as SQL NULL.
        stmt.bindLong(1, value.getUserRoleId());
        if (value.getUserRoleTitleLang1() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserRoleTitleLang1());
        }
        if (value.getUserRoleTitleLang2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserRoleTitleLang2());
        }
        if (value.getUserRoleTypeLang1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserRoleTypeLang1());
        }
        if (value.getUserRoleTypeLang2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserRoleTypeLang2());
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_roles";
        return _query;
      }
    };
  }

  // Every column maps to an int or a String, so no extra type converters are needed to read or
  // write this entity.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<UserRoles> getUserRoles() {
    final String _sql = "SELECT * FROM user_roles";
    // The query is taken from Room's pool with zero bind arguments and must be released after use,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws here instead
      // of returning wrong data.
      final int _cursorIndexOfUserRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_id");
      final int _cursorIndexOfUserRoleTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_title_lang_1");
      final int _cursorIndexOfUserRoleTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_title_lang_2");
      final int _cursorIndexOfUserRoleTypeLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_type_lang_1");
      final int _cursorIndexOfUserRoleTypeLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_type_lang_2");
      // Presized to the cursor's row count; an empty table yields an empty list, never null.
      final List<UserRoles> _result = new ArrayList<UserRoles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRoles _item;
        _item = new UserRoles();
        final int _tmpUserRoleId;
        // Each text column below is checked with isNull first, so a NULL in the database comes
        // back as a Java null rather than being read as a string.
        _tmpUserRoleId = _cursor.getInt(_cursorIndexOfUserRoleId);
        _item.setUserRoleId(_tmpUserRoleId);
        final String _tmpUserRoleTitleLang1;
        if (_cursor.isNull(_cursorIndexOfUserRoleTitleLang1)) {
          _tmpUserRoleTitleLang1 = null;
        } else {
          _tmpUserRoleTitleLang1 = _cursor.getString(_cursorIndexOfUserRoleTitleLang1);
        }
        _item.setUserRoleTitleLang1(_tmpUserRoleTitleLang1);
        final String _tmpUserRoleTitleLang2;
        if (_cursor.isNull(_cursorIndexOfUserRoleTitleLang2)) {
          _tmpUserRoleTitleLang2 = null;
        } else {
          _tmpUserRoleTitleLang2 = _cursor.getString(_cursorIndexOfUserRoleTitleLang2);
        }
        _item.setUserRoleTitleLang2(_tmpUserRoleTitleLang2);
        final String _tmpUserRoleTypeLang1;
        if (_cursor.isNull(_cursorIndexOfUserRoleTypeLang1)) {
          _tmpUserRoleTypeLang1 = null;
        } else {
          _tmpUserRoleTypeLang1 = _cursor.getString(_cursorIndexOfUserRoleTypeLang1);
        }
        _item.setUserRoleTypeLang1(_tmpUserRoleTypeLang1);
        final String _tmpUserRoleTypeLang2;
        if (_cursor.isNull(_cursorIndexOfUserRoleTypeLang2)) {
          _tmpUserRoleTypeLang2 = null;
        } else {
          _tmpUserRoleTypeLang2 = _cursor.getString(_cursorIndexOfUserRoleTypeLang2);
        }
        _item.setUserRoleTypeLang2(_tmpUserRoleTypeLang2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is never left open and the pooled query is
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends, so
    // no other caller can use it while the delete is in progress.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Only when this line is reached does endTransaction commit. If the delete throws,
      // endTransaction rolls it back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void saveOrEditUserRoles(final List<UserRoles> userRoles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any row fails, none of them are kept. An
      // empty list commits nothing.
      __insertionAdapterOfUserRoles.insert(userRoles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserRoles> getUserRoles(final List<Integer> indexes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The list decides the number of placeholders. For example, indexes [3, 7] give "... NOT IN
    // (?,?)", with 3 bound to argument 1 and 7 to argument 2.
    _stringBuilder.append("SELECT * FROM user_roles WHERE user_role_id NOT IN  (");
    final int _inputSize = indexes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : indexes) {
      // A null element is bound as SQL NULL. Under SQL NOT IN rules, any NULL in the list makes
      // the condition never true, so no rows come back.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_id");
      final int _cursorIndexOfUserRoleTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_title_lang_1");
      final int _cursorIndexOfUserRoleTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_title_lang_2");
      final int _cursorIndexOfUserRoleTypeLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_type_lang_1");
      final int _cursorIndexOfUserRoleTypeLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role_type_lang_2");
      final List<UserRoles> _result = new ArrayList<UserRoles>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserRoles _item_1;
        _item_1 = new UserRoles();
        final int _tmpUserRoleId;
        _tmpUserRoleId = _cursor.getInt(_cursorIndexOfUserRoleId);
        _item_1.setUserRoleId(_tmpUserRoleId);
        final String _tmpUserRoleTitleLang1;
        if (_cursor.isNull(_cursorIndexOfUserRoleTitleLang1)) {
          _tmpUserRoleTitleLang1 = null;
        } else {
          _tmpUserRoleTitleLang1 = _cursor.getString(_cursorIndexOfUserRoleTitleLang1);
        }
        _item_1.setUserRoleTitleLang1(_tmpUserRoleTitleLang1);
        final String _tmpUserRoleTitleLang2;
        if (_cursor.isNull(_cursorIndexOfUserRoleTitleLang2)) {
          _tmpUserRoleTitleLang2 = null;
        } else {
          _tmpUserRoleTitleLang2 = _cursor.getString(_cursorIndexOfUserRoleTitleLang2);
        }
        _item_1.setUserRoleTitleLang2(_tmpUserRoleTitleLang2);
        final String _tmpUserRoleTypeLang1;
        if (_cursor.isNull(_cursorIndexOfUserRoleTypeLang1)) {
          _tmpUserRoleTypeLang1 = null;
        } else {
          _tmpUserRoleTypeLang1 = _cursor.getString(_cursorIndexOfUserRoleTypeLang1);
        }
        _item_1.setUserRoleTypeLang1(_tmpUserRoleTypeLang1);
        final String _tmpUserRoleTypeLang2;
        if (_cursor.isNull(_cursorIndexOfUserRoleTypeLang2)) {
          _tmpUserRoleTypeLang2 = null;
        } else {
          _tmpUserRoleTypeLang2 = _cursor.getString(_cursorIndexOfUserRoleTypeLang2);
        }
        _item_1.setUserRoleTypeLang2(_tmpUserRoleTypeLang2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
