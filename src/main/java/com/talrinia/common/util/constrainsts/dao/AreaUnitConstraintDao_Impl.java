/*
 * Implements the constraint DAO over a Room database with SQL on the area_unit_constraint table.
 * Both save methods go through one insertion adapter whose INSERT OR REPLACE statement makes them
 * upserts, and the update reuses one pooled prepared statement. Reads map each cursor row into a
 * model and set the id after construction. Every write runs in its own transaction, so a failure
 * rolls back the whole call, and each method first asserts it is not inside a suspending
 * transaction.
 */
package com.talrinia.common.util.constrainsts.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talrinia.common.model.AreaUnitConstraintModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AreaUnitConstraintDao_Impl implements AreaUnitConstraintDao {
  private final RoomDatabase __db;

  /**
   * Both save methods share this adapter, which builds its statement from createQuery and binds
   * one entity at a time.
   */
  private final EntityInsertionAdapter<AreaUnitConstraintModel> __insertionAdapterOfAreaUnitConstraintModel;

  /**
   * Pooled statement for the update; every acquire in updateAreaUnitConstraint is matched by a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAreaUnitConstraint;

  public AreaUnitConstraintDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaUnitConstraintModel = new EntityInsertionAdapter<AreaUnitConstraintModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a model with no id gets its key from SQLite if
        // id is the integer primary key, while a nonzero id such as 7 replaces any existing row
        // that conflicts with it.
        return "INSERT OR REPLACE INTO `area_unit_constraint` (`id`,`property_type_id`,`area_unit_id`,`location_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AreaUnitConstraintModel entity) {
        // Indices 1 to 4 follow the column list above: id, property type, area unit, location.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPropertyTypeId());
        statement.bindLong(3, entity.getAreaUnitId());
        statement.bindLong(4, entity.getLocationId());
      }
    };
    this.__preparedStmtOfUpdateAreaUnitConstraint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is area unit, property type, location, and
        // updateAreaUnitConstraint binds in that order. Every row matching both the property type
        // and the location changes, and if none match nothing changes and nothing is inserted.
        final String _query = "UPDATE area_unit_constraint SET area_unit_id =? WHERE property_type_id =? AND location_id =?";
        return _query;
      }
    };
  }

  /**
   * Every column is read and bound as an integer, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<AreaUnitConstraintModel> getAllAreaUnitConstraint() {
    final String _sql = "SELECT * FROM area_unit_constraint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order doesn't matter, and a missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPropertyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type_id");
      final int _cursorIndexOfAreaUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      // Sized to the row count; with no rows the result is an empty list, not null.
      final List<AreaUnitConstraintModel> _result = new ArrayList<AreaUnitConstraintModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaUnitConstraintModel _item;
        final int _tmpPropertyTypeId;
        _tmpPropertyTypeId = _cursor.getInt(_cursorIndexOfPropertyTypeId);
        final int _tmpAreaUnitId;
        _tmpAreaUnitId = _cursor.getInt(_cursorIndexOfAreaUnitId);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        // The constructor takes no id, so the id column is applied afterwards.
        _item = new AreaUnitConstraintModel(_tmpPropertyTypeId,_tmpAreaUnitId,_tmpLocationId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AreaUnitConstraintModel> getAllAreaUnitConstraintLocationBase(int locationId) {
    // Same mapping as getAllAreaUnitConstraint, filtered to rows whose location_id equals the
    // argument; an unknown location gives an empty list.
    final String _sql = "SELECT * FROM area_unit_constraint WHERE location_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPropertyTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type_id");
      final int _cursorIndexOfAreaUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final List<AreaUnitConstraintModel> _result = new ArrayList<AreaUnitConstraintModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AreaUnitConstraintModel _item;
        final int _tmpPropertyTypeId;
        _tmpPropertyTypeId = _cursor.getInt(_cursorIndexOfPropertyTypeId);
        final int _tmpAreaUnitId;
        _tmpAreaUnitId = _cursor.getInt(_cursorIndexOfAreaUnitId);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item = new AreaUnitConstraintModel(_tmpPropertyTypeId,_tmpAreaUnitId,_tmpLocationId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveOrUpdateAreaUnitConstraint(AreaUnitConstraintModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfAreaUnitConstraintModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveOrUpdateAreaUnitConstraints(List<AreaUnitConstraintModel> areaUnitModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so one failing row rolls back every row in the list.
      __insertionAdapterOfAreaUnitConstraintModel.insert(areaUnitModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAreaUnitConstraint(int propertyTypeId, int areaUnitId, int locationId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins; the outer finally returns the statement
    // to the pool even when the update throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAreaUnitConstraint.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, areaUnitId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, propertyTypeId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, locationId);
    __db.beginTransaction();
    try {
      try {
        // The affected-row count is discarded, so callers can't tell whether any row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAreaUnitConstraint.release(_stmt);
    }
  }
}
