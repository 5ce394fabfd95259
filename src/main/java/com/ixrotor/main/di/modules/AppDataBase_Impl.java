/*
 * Implements a Room database over eight tables: it creates, drops, clears and checks their schema,
 * and hands out cached DAO instances for three of them. Room passes its configuration to
 * createOpenHelper, which wraps a RoomOpenHelper.Delegate in an open callback. That callback runs
 * createAllTables and onCreate for a new file, the migration hooks and dropAllTables when the
 * version changes, and onValidateSchema followed by onOpen when opening. onOpen stores the open
 * handle and starts the invalidation tracker built by createInvalidationTracker. The table list is
 * repeated in that tracker, in the create, drop and clear SQL and in the validation, so a table
 * added or renamed must be changed in every one of them.
 */
package com.ixrotor.main.di.modules;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talrinia.common.dao.CurrencyUnitsDao;
import com.talrinia.common.dao.CurrencyUnitsDao_Impl;
import com.talrinia.common.dao.PropertyTypesDao;
import com.talrinia.common.dao.PropertyTypesDao_Impl;
import com.talrinia.common.dao.UserRolesDao;
import com.talrinia.common.dao.UserRolesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class whose three DAO getters each build their DAO at most once and then
 * return the same instance on later calls, with this database as the DAO's owner.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Cached CurrencyUnitsDao. It is volatile so that a thread reading it without the lock in the
  // getter sees either null or a fully built object.
  private volatile CurrencyUnitsDao _currencyUnitsDao;

  // Cached PropertyTypesDao, filled lazily under the same volatile and lock scheme as the currency
  // DAO.
  private volatile PropertyTypesDao _propertyTypesDao;

  // Cached UserRolesDao, filled lazily under the same volatile and lock scheme as the other two
  // DAO fields.
  private volatile UserRolesDao _userRolesDao;

  // Deletes every row from all eight tables in one transaction, then reclaims disk space. The
  // tables are emptied but not dropped, so the schema and room_master_table are left unchanged.
  @Override
  public void clearAllTables() {
    // Fails at once when called on the main thread, because the deletes and the VACUUM below can
    // block for a long time.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction so that a failure partway leaves every table as it was
      // instead of only some of them emptied.
      super.beginTransaction();
      // No foreign keys are declared in this schema, so the order of the deletes has no constraint
      // to respect.
      _db.execSQL("DELETE FROM `user_roles`");
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `currency_units`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `property_types`");
      _db.execSQL("DELETE FROM `features_group`");
      _db.execSQL("DELETE FROM `features`");
      _db.execSQL("DELETE FROM `types_features`");
      // Without this mark, endTransaction in the finally block rolls back all eight deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction opened above is always closed
      // before the cleanup steps.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletes are written into the main database
      // file before it is compacted. The returned cursor is closed at once because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, it is still open after endTransaction, and the compaction is skipped rather
      // than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that reports which tables changed, so observers of those tables are
  // notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because this schema has no FTS tables that would need shadow-table names mapped back
    // to their owners.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared, so no view has to be mapped to the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here can be observed for changes. The list matches the eight tables
    // created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_roles","cities","currency_units","locations","property_types","features_group","features","types_features");
  }

  // Builds the SQLite open helper that Room uses for every connection. The schema logic lives in
  // the anonymous delegate, and RoomOpenHelper decides which of its methods run when the file is
  // opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to choose between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Called for a brand-new database file. Each statement uses IF NOT EXISTS, so running it
      // again on a file that already has these tables leaves them as they are.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_roles` (`user_role_id` INTEGER NOT NULL, `user_role_title_lang_1` TEXT, `user_role_title_lang_2` TEXT, `user_role_type_lang_1` TEXT, `user_role_type_lang_2` TEXT, PRIMARY KEY(`user_role_id`))");
        // cities takes latitude, longitude and popular as NOT NULL, so inserting a row without
        // them fails. onValidateSchema expects the same three columns to be not-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loc_id` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `parent_id` TEXT, `popular` INTEGER NOT NULL, `level` TEXT, `bread_crumb` TEXT, `location_key` TEXT, `title_lang_1` TEXT, `location_breadcrumb_lang_1` TEXT, `location_breadcrumb_lang_2` TEXT, `title_lang_2` TEXT, `property_count` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currency_units` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_id` INTEGER, `paypal_abbreviate` TEXT, `bank_code` TEXT, `rate` REAL, `currency_title_lang_1` TEXT, `currency_title_lang_2` TEXT, `title_lang_1` TEXT, `title_lang_2` TEXT)");
        // locations is keyed by a TEXT loc_id that must be set by the caller. Unlike cities, no id
        // is generated for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`loc_id` TEXT NOT NULL, `original_id` TEXT, `title_lang_1` TEXT, `title_lang_2` TEXT, `location_key` TEXT, `latitude` TEXT, `sin_lat` TEXT, `cos_lat` TEXT, `sin_lng` TEXT, `cos_lng` TEXT, `longitude` TEXT, `level` TEXT, `city_id` TEXT, `parent_id` TEXT, `city_title_lang_1` TEXT, `city_title_lang_2` TEXT, `location_breadcrumb_lang_1` TEXT, `location_breadcrumb_lang_2` TEXT, `property_count` INTEGER, `child_count` INTEGER, `bread_crumb` TEXT, `location_slug` TEXT, `type` TEXT, `completionStatus` TEXT, PRIMARY KEY(`loc_id`))");
        // Here id is AUTOINCREMENT without NOT NULL, and validation expects it as nullable. Adding
        // NOT NULL to this statement alone would make the two disagree and fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type_id` INTEGER, `order` INTEGER, `htaccess_lang_1` TEXT, `htaccess_lang_2` TEXT, `parent_id` INTEGER, `title_lang_1` TEXT, `title_lang_2` TEXT, `title_alt1_lang_1` TEXT, `title_alt1_lang_2` TEXT, `area_preferred` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `features_group` (`group_id` INTEGER, `group_title_primary` TEXT, `group_title_secondary` TEXT, PRIMARY KEY(`group_id`))");
        // The primary key is feature_id, not id. id is an ordinary nullable column, which matches
        // the validation entry for it (primary-key position 0).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `features` (`id` INTEGER, `feature_id` INTEGER, `feature_group_fk` INTEGER, `feature_format` TEXT, `feature_value` TEXT, `feature_icon` TEXT, `feature_title_primary` TEXT, `feature_title_secondary` TEXT, `feature_option_primary` TEXT, `feature_option_secondary` TEXT, PRIMARY KEY(`feature_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `types_features` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `feature_id` INTEGER, `type_id` INTEGER)");
        // Room's bookkeeping table, which holds the identity hash of the schema written below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42. This identity_hash string is the same
        // as the first hash passed to RoomOpenHelper at the end of this method, and the two must
        // stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8511c94f23f787b0c4093aec0fa569c5')");
      }

      // Called when the file has to be rebuilt instead of migrated. It drops all eight tables and
      // then lets every registered callback react to the loss of data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_roles`");
        _db.execSQL("DROP TABLE IF EXISTS `cities`");
        _db.execSQL("DROP TABLE IF EXISTS `currency_units`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `property_types`");
        _db.execSQL("DROP TABLE IF EXISTS `features_group`");
        _db.execSQL("DROP TABLE IF EXISTS `features`");
        _db.execSQL("DROP TABLE IF EXISTS `types_features`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          // The size is read once before the loop, so callbacks are notified in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, passing the fresh handle to each registered
      // callback in order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any create, migration or validation step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle before the tracker is initialized, because the tracker and later
        // queries use this stored database.
        mDatabase = _db;
        // Sets up change tracking on this connection, so the tables listed in
        // createInvalidationTracker begin reporting writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It drops FTS sync triggers so they cannot fire against tables that
      // a migration is altering.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing has to be restored after migrations run.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the actual schema table by table, in the same order as createAllTables, and returns
      // a failing result for the first mismatch. Each expected column is given as name, type,
      // not-null flag, primary-key position (0 when not part of the key), no default value, and
      // entity origin.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, five here. The same pattern is used for
        // every table below.
        final HashMap<String, TableInfo.Column> _columnsUserRoles = new HashMap<String, TableInfo.Column>(5);
        // user_role_id is expected as INTEGER, not-null and first in the primary key, matching its
        // NOT NULL and PRIMARY KEY clauses in createAllTables.
        _columnsUserRoles.put("user_role_id", new TableInfo.Column("user_role_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoles.put("user_role_title_lang_1", new TableInfo.Column("user_role_title_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoles.put("user_role_title_lang_2", new TableInfo.Column("user_role_title_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoles.put("user_role_type_lang_1", new TableInfo.Column("user_role_type_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoles.put("user_role_type_lang_2", new TableInfo.Column("user_role_type_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so both expected sets stay
        // empty. Any index found in the file would therefore cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRoles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRoles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRoles = new TableInfo("user_roles", _columnsUserRoles, _foreignKeysUserRoles, _indicesUserRoles);
        // Reads the live column, key and index details of user_roles from the open database so
        // they can be compared with the expected description.
        final TableInfo _existingUserRoles = TableInfo.read(_db, "user_roles");
        // equals compares columns, foreign keys and indices. For example, a cities table missing
        // the popular column would fail this kind of check and stop validation at that table.
        if (!_infoUserRoles.equals(_existingUserRoles)) {
          // The message names the table and its model class and prints both schemas, so a mismatch
          // can be traced to the exact column.
          return new RoomOpenHelper.ValidationResult(false, "user_roles(com.talrinia.common.model.UserRoles).\n"
                  + " Expected:\n" + _infoUserRoles + "\n"
                  + " Found:\n" + _existingUserRoles);
        }
        // Fourteen columns expected. id is the only key column, and it, latitude, longitude and
        // popular are the four expected as not-null.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<String, TableInfo.Column>(14);
        _columnsCities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("loc_id", new TableInfo.Column("loc_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL with not-null true, matching latitude REAL NOT NULL in the create statement.
        // Changing either side alone breaks validation.
        _columnsCities.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("popular", new TableInfo.Column("popular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("bread_crumb", new TableInfo.Column("bread_crumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("location_key", new TableInfo.Column("location_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("title_lang_1", new TableInfo.Column("title_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("location_breadcrumb_lang_1", new TableInfo.Column("location_breadcrumb_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("location_breadcrumb_lang_2", new TableInfo.Column("location_breadcrumb_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCities.put("title_lang_2", new TableInfo.Column("title_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // property_count is TEXT in cities but INTEGER in locations. Each table is checked against
        // its own declaration.
        _columnsCities.put("property_count", new TableInfo.Column("property_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCities = new TableInfo("cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "cities");
        if (!_infoCities.equals(_existingCities)) {
          return new RoomOpenHelper.ValidationResult(false, "cities(com.talrinia.networking.models.api6.CitiesInfo).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // Nine columns expected. Only id is expected as not-null, so country_id and rate may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsCurrencyUnits = new HashMap<String, TableInfo.Column>(9);
        _columnsCurrencyUnits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnits.put("country_id", new TableInfo.Column("country_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnits.put("paypal_abbreviate", new TableInfo.Column("paypal_abbreviate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnits.put("bank_code", new TableInfo.Column("bank_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnits.put("rate", new TableInfo.Column("rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnits.put("currency_title_lang_1", new TableInfo.Column("currency_title_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnits.put("currency_title_lang_2", new TableInfo.Column("currency_title_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnits.put("title_lang_1", new TableInfo.Column("title_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnits.put("title_lang_2", new TableInfo.Column("title_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyUnits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyUnits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyUnits = new TableInfo("currency_units", _columnsCurrencyUnits, _foreignKeysCurrencyUnits, _indicesCurrencyUnits);
        final TableInfo _existingCurrencyUnits = TableInfo.read(_db, "currency_units");
        if (!_infoCurrencyUnits.equals(_existingCurrencyUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "currency_units(com.talrinia.common.model.api6.CurrencyInfo).\n"
                  + " Expected:\n" + _infoCurrencyUnits + "\n"
                  + " Found:\n" + _existingCurrencyUnits);
        }
        // Twenty-four columns expected. loc_id is a TEXT key that is not-null, and every other
        // column, including the coordinates stored as TEXT, may be null.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(24);
        _columnsLocations.put("loc_id", new TableInfo.Column("loc_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("original_id", new TableInfo.Column("original_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("title_lang_1", new TableInfo.Column("title_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("title_lang_2", new TableInfo.Column("title_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_key", new TableInfo.Column("location_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Coordinates here are TEXT, while cities stores them as REAL, so values read from the two
        // tables are of different types.
        _columnsLocations.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("sin_lat", new TableInfo.Column("sin_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("cos_lat", new TableInfo.Column("cos_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("sin_lng", new TableInfo.Column("sin_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("cos_lng", new TableInfo.Column("cos_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("city_title_lang_1", new TableInfo.Column("city_title_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("city_title_lang_2", new TableInfo.Column("city_title_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_breadcrumb_lang_1", new TableInfo.Column("location_breadcrumb_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_breadcrumb_lang_2", new TableInfo.Column("location_breadcrumb_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("property_count", new TableInfo.Column("property_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("child_count", new TableInfo.Column("child_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("bread_crumb", new TableInfo.Column("bread_crumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("location_slug", new TableInfo.Column("location_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocations.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column name is completionStatus, in camel case unlike the others, and it must be
        // matched exactly as written here.
        _columnsLocations.put("completionStatus", new TableInfo.Column("completionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "locations");
        if (!_infoLocations.equals(_existingLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "locations(com.talrinia.common.model.LocationInfo).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // The key column id is expected with not-null false, because the create statement declares
        // it without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPropertyTypes = new HashMap<String, TableInfo.Column>(11);
        _columnsPropertyTypes.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("type_id", new TableInfo.Column("type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order is a SQL keyword. The create statement quotes it with backticks, and any
        // hand-written query on this column needs quoting too.
        _columnsPropertyTypes.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("htaccess_lang_1", new TableInfo.Column("htaccess_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("htaccess_lang_2", new TableInfo.Column("htaccess_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("title_lang_1", new TableInfo.Column("title_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("title_lang_2", new TableInfo.Column("title_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("title_alt1_lang_1", new TableInfo.Column("title_alt1_lang_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("title_alt1_lang_2", new TableInfo.Column("title_alt1_lang_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyTypes.put("area_preferred", new TableInfo.Column("area_preferred", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyTypes = new TableInfo("property_types", _columnsPropertyTypes, _foreignKeysPropertyTypes, _indicesPropertyTypes);
        final TableInfo _existingPropertyTypes = TableInfo.read(_db, "property_types");
        if (!_infoPropertyTypes.equals(_existingPropertyTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "property_types(com.talrinia.common.model.api6.PropertyTypeInfo).\n"
                  + " Expected:\n" + _infoPropertyTypes + "\n"
                  + " Found:\n" + _existingPropertyTypes);
        }
        // group_id is expected as a nullable key, since its create statement has no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFeaturesGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsFeaturesGroup.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturesGroup.put("group_title_primary", new TableInfo.Column("group_title_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeaturesGroup.put("group_title_secondary", new TableInfo.Column("group_title_secondary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturesGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeaturesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeaturesGroup = new TableInfo("features_group", _columnsFeaturesGroup, _foreignKeysFeaturesGroup, _indicesFeaturesGroup);
        final TableInfo _existingFeaturesGroup = TableInfo.read(_db, "features_group");
        if (!_infoFeaturesGroup.equals(_existingFeaturesGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "features_group(com.talrinia.common.model.FeaturesGroup).\n"
                  + " Expected:\n" + _infoFeaturesGroup + "\n"
                  + " Found:\n" + _existingFeaturesGroup);
        }
        // Ten columns expected. feature_id holds key position 1 while id holds position 0,
        // matching PRIMARY KEY(feature_id) in the create statement.
        final HashMap<String, TableInfo.Column> _columnsFeatures = new HashMap<String, TableInfo.Column>(10);
        _columnsFeatures.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_id", new TableInfo.Column("feature_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_group_fk", new TableInfo.Column("feature_group_fk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_format", new TableInfo.Column("feature_format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_value", new TableInfo.Column("feature_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_icon", new TableInfo.Column("feature_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_title_primary", new TableInfo.Column("feature_title_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_title_secondary", new TableInfo.Column("feature_title_secondary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_option_primary", new TableInfo.Column("feature_option_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_option_secondary", new TableInfo.Column("feature_option_secondary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatures = new TableInfo("features", _columnsFeatures, _foreignKeysFeatures, _indicesFeatures);
        final TableInfo _existingFeatures = TableInfo.read(_db, "features");
        if (!_infoFeatures.equals(_existingFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "features(com.talrinia.common.model.Features).\n"
                  + " Expected:\n" + _infoFeatures + "\n"
                  + " Found:\n" + _existingFeatures);
        }
        // The join table is checked with three nullable INTEGER columns and no foreign keys, so a
        // feature_id or type_id pointing at a missing row is not rejected.
        final HashMap<String, TableInfo.Column> _columnsTypesFeatures = new HashMap<String, TableInfo.Column>(3);
        _columnsTypesFeatures.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypesFeatures.put("feature_id", new TableInfo.Column("feature_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypesFeatures.put("type_id", new TableInfo.Column("type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTypesFeatures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTypesFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTypesFeatures = new TableInfo("types_features", _columnsTypesFeatures, _foreignKeysTypesFeatures, _indicesTypesFeatures);
        final TableInfo _existingTypesFeatures = TableInfo.read(_db, "types_features");
        if (!_infoTypesFeatures.equals(_existingTypesFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "types_features(com.talrinia.common.model.TypeFeatures).\n"
                  + " Expected:\n" + _infoTypesFeatures + "\n"
                  + " Found:\n" + _existingTypesFeatures);
        }
        // Reached only when all eight tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8511c94f23f787b0c4093aec0fa569c5", "a5ff10384124874115d3f4335a1ac31b");
    // Builds the helper configuration from Room's context and database name and attaches the
    // callback above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation used can be
    // swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No automatic migrations are declared, so the list is always empty.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // No specs are needed because no automatic migrations exist. The returned set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each of the three DAO interfaces to the converter classes its implementation needs. This
  // lets Room check that the required converters are available, and DAOs not listed here need none
  // from this check.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CurrencyUnitsDao.class, CurrencyUnitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PropertyTypesDao.class, PropertyTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRolesDao.class, UserRolesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the common path reads the volatile field without locking, and
  // only the first calls take the lock.
  @Override
  public CurrencyUnitsDao getPriceUnitsDao() {
    if (_currencyUnitsDao != null) {
      return _currencyUnitsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null create only one
        // instance.
        if(_currencyUnitsDao == null) {
          _currencyUnitsDao = new CurrencyUnitsDao_Impl(this);
        }
        return _currencyUnitsDao;
      }
    }
  }

  // Same double-checked scheme, guarded by the same lock on this database object.
  @Override
  public PropertyTypesDao getPropertyTypesDao() {
    if (_propertyTypesDao != null) {
      return _propertyTypesDao;
    } else {
      synchronized(this) {
        // The re-check inside the lock keeps one PropertyTypesDao even when several threads arrive
        // at once.
        if(_propertyTypesDao == null) {
          _propertyTypesDao = new PropertyTypesDao_Impl(this);
        }
        return _propertyTypesDao;
      }
    }
  }

  // Same double-checked scheme. All three getters share one lock, so building one DAO briefly
  // blocks first calls to the others.
  @Override
  public UserRolesDao getUserRolesDao() {
    if (_userRolesDao != null) {
      return _userRolesDao;
    } else {
      synchronized(this) {
        // The re-check inside the lock keeps one UserRolesDao even when several threads call this
        // getter for the first time together.
        if(_userRolesDao == null) {
          _userRolesDao = new UserRolesDao_Impl(this);
        }
        return _userRolesDao;
      }
    }
  }
}
