/*
 * Builds the chain of Room schema migrations that moves an on-device SQLite database from version
 * 1 up to version 44, one step per Migration object, each running raw SQL against a
 * SupportSQLiteDatabase. getUserDatabaseMigrations is the only public entry point and returns all
 * 43 steps together. Room picks each step by its start and end version, so a database at version N
 * runs every step from N upward in turn. Most steps go through DatabaseQueryUtils.executeQuery,
 * while the 30 to 31 step and the steps from 34 to 35 onward call execSQL directly. Changes that
 * SQLite's ALTER TABLE cannot make use one pattern: create a new table, copy rows with INSERT ...
 * SELECT, drop the old table, rename the new one, then rebuild the indexes.
 */
package com.ixrotor.main.utils;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixrotor.main.utils.constants.RequestKeys;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DatabaseQueryUtils;
import com.talrinia.common.util.Logger;

/**
 * Holds no instance state: every Migration is a static final created once when the class loads,
 * and the same objects go into each array that getUserDatabaseMigrations returns.
 */
public class DatabaseMigrations {

    /**
     * Rebuilds recent_location from nothing and then widens the saved-search and property tables
     * with three nullable columns, so rows already in those two tables read NULL in the new
     * columns.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // The drop runs first so that the CREATE TABLE below finds the name free; any rows
            // stored in recent_location at version 1 do not survive this step.
            DatabaseQueryUtils.executeQuery(database, "DROP TABLE 'recent_location'", null);

            // loc_id is the only NOT NULL column and the primary key, so a second row with the
            // same loc_id is rejected; coordinates and their sine and cosine values are all stored
            // as TEXT.
            DatabaseQueryUtils.executeQuery(database, "CREATE TABLE 'recent_location' (\n" +
                    "\t'loc_id'\tTEXT NOT NULL,\n" +
                    "\t'title_lang_1'\tTEXT,\n" +
                    "\t'title_lang_2'\tTEXT,\n" +
                    "\t'location_key'\tTEXT,\n" +
                    "\t'latitude'\tTEXT,\n" +
                    "\t'sin_lat'\tTEXT,\n" +
                    "\t'cos_lat'\tTEXT,\n" +
                    "\t'sin_lng'\tTEXT,\n" +
                    "\t'cos_lng'\tTEXT,\n" +
                    "\t'longitude'\tTEXT,\n" +
                    "\t'level'\tTEXT,\n" +
                    "\t'city_id'\tTEXT,\n" +
                    "\t'parent_id'\tTEXT,\n" +
                    "\t'city_title_lang_1'\tTEXT,\n" +
                    "\t'city_title_lang_2'\tTEXT,\n" +
                    "\t'location_breadcrumb_lang_1'\tTEXT,\n" +
                    "\t'location_breadcrumb_lang_2'\tTEXT,\n" +
                    "\t'property_count'\tINTEGER,\n" +
                    "\t'child_count'\tINTEGER,\n" +
                    "\t'bread_crumb'\tTEXT,\n" +
                    "\t'location_slug'\tTEXT,\n" +
                    "\t'created_date'\tINTEGER,\n" +
                    "\t'updated_date'\tINTEGER,\n" +
                    "\tPRIMARY KEY('loc_id')\n" +
                    ");", null);

            // ADD COLUMN with no default leaves every existing saved search with NULL in
            // selected_city until the row is rewritten.
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query'  ADD COLUMN 'selected_city' TEXT ", null);

            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_info'  ADD COLUMN 'wanted_for' TEXT ", null);

            // Added as a nullable INTEGER with no default, so existing rows hold NULL here rather
            // than 0.
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'is_trucheck_enabled' INTEGER", null);

        }
    };

    /**
     * Replaces the wide recent_location table, keyed by loc_id, with recent_locations, keyed by a
     * generated integer id and keeping only city_id, loc_id and created_date for each entry.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given, so the
            // default '0' is required and every existing property row reads 0 failures.
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_info'  ADD COLUMN 'upload_fail_count' INTEGER NOT NULL DEFAULT '0'", null);
            // Creating a unique index fails if two existing images already share a non-null
            // image_id; rows whose image_id is NULL never clash, since SQLite treats each NULL as
            // distinct in a unique index.
            DatabaseQueryUtils.executeQuery(database, "CREATE UNIQUE INDEX 'index_property_image_id' ON 'property_image' ('image_id')", null);
            // id is declared INTEGER PRIMARY KEY and so aliases the rowid, which is what lets
            // copyRecentLocations insert rows without an id and have SQLite assign 1, 2, 3 and so
            // on.
            DatabaseQueryUtils.executeQuery(database, "CREATE TABLE 'recent_locations' (\n" +
                    "\t'id'\tINTEGER NOT NULL,\n" +
                    "\t'loc_id'\tTEXT,\n" +
                    "\t'city_id'\tTEXT,\n" +
                    "\t'created_date'\tINTEGER,\n" +
                    "\tPRIMARY KEY('id')\n" +
                    ");", null);

            // Must run before the drop below, because copyRecentLocations reads its rows from
            // recent_location; swapping the two lines would leave nothing to copy.
            copyRecentLocations(database);

            DatabaseQueryUtils.executeQuery(database, "DROP TABLE 'recent_location'", null);

            // Logged at error level only so that it shows in the log; no failure is signalled
            // here.
            Logger.e("Migrate RecentLocations", "TABLE DELETED");
        }
    };

    /**
     * Adds a table for recently viewed properties that holds one row per property_id, since that
     * column is the primary key.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // viewed_time is NOT NULL, so every insert into this table has to supply a view time.
            DatabaseQueryUtils.executeQuery(database, "CREATE TABLE 'recent_viewed_properties' (\n" +
                    "\t'property_id'\tTEXT NOT NULL,\n" +
                    "\t'property_updated_time'\tTEXT,\n" +
                    "\t'viewed_time'\tINTEGER NOT NULL,\n" +
                    "\tPRIMARY KEY('property_id')\n" +
                    ");", null);

            Logger.e("Migration", "Table added for recent_viewed_properties");
        }
    };

    /**
     * Adds a NOT NULL flag to property_info; the default '0' both satisfies SQLite's ADD COLUMN
     * rule and gives existing rows the value 0.
     */
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_info' ADD COLUMN 'reviewlisting' INTEGER NOT NULL DEFAULT '0'", null);
        }
    };

    /**
     * Adds three nullable TEXT columns; completion_status goes onto both the saved-search table
     * and the property table, and existing rows read NULL in all three.
     */
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'keywords' TEXT NULL", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'completion_status' TEXT NULL", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_info' ADD COLUMN 'completion_status' TEXT NULL", null);
        }
    };

    /**
     * Rebuilds property_search_query to add update_date and a unique index over 13 search fields,
     * removing any saved searches that duplicate an earlier one on those fields.
     */
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // The new table lists no is_trucheck_enabled column, so the values added to
            // property_search_query in the 1 to 2 step do not carry over; update_date starts at 0
            // for every copied row.
            DatabaseQueryUtils.executeQuery(database,"CREATE TABLE `property_search_query_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `type_parent_id` INTEGER NOT NULL, `location` TEXT, `purpose` TEXT, `property_type` TEXT, `beds` TEXT, `baths` TEXT, `frequency` TEXT, `price_min` INTEGER NOT NULL, `price_max` INTEGER NOT NULL, `area_min` REAL NOT NULL, `area_max` REAL NOT NULL, `currency_unit` TEXT, `area_unit` TEXT, `search_name` TEXT, `sort` TEXT, `selected_city` TEXT,'keywords' TEXT,'completion_status' TEXT, 'update_date' INTEGER NOT NULL DEFAULT '0')", null);

            // The index is created on the temp table before the copy so that the INSERT below is
            // checked against it row by row.
            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city` ON `property_search_query_temp` (`purpose`, `type_parent_id`, `property_type`, `location`, `beds`, `baths`, `price_min`, `price_max`, `area_min`, `area_max`, `currency_unit`, `area_unit`, `selected_city`)", null);

            // INSERT OR IGNORE skips any row whose 13 indexed values match a row already copied,
            // and ORDER BY id makes the lowest id win: if ids 4 and 9 hold the same search, row 4
            // is kept and row 9 is dropped. A row with NULL in any indexed column never matches,
            // so it is always kept.
            DatabaseQueryUtils.executeQuery(database,"INSERT OR IGNORE INTO property_search_query_temp (`id`,`user_id`, `type_parent_id`,`location`,`purpose`, `property_type` , `beds` , `baths` , `frequency` , `price_min` , `price_max` , `area_min` , `area_max` , `currency_unit` , `area_unit` , `search_name` , `sort` , `selected_city` , `keywords` , `completion_status` ) select `id`,`user_id`, `type_parent_id`,`location`,`purpose`, `property_type` , `beds` , `baths` , `frequency` , `price_min` , `price_max` , `area_min` , `area_max` , `currency_unit` , `area_unit` , `search_name` , `sort` , `selected_city`, `keywords` , `completion_status`  from property_search_query ORDER BY `id`", null);

            // The drop comes only after the copy has read every row, because the INSERT ... SELECT
            // above reads from this table.
            DatabaseQueryUtils.executeQuery(database,"drop table property_search_query", null);

            // After the rename the unique index created on the temp table moves with it and keeps
            // its name, which the 12 to 13 step relies on when it drops that index by name.
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE property_search_query_temp RENAME TO property_search_query", null);
        }
    };

    /**
     * Rebuilds favourites so that id becomes the integer primary key, then adds a unique index
     * over listing_id, user_id and status.
     */
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // IF NOT EXISTS lets this statement succeed even when a favourites_new table is
            // already present, in which case its existing rows stay alongside the copied ones.
            DatabaseQueryUtils.executeQuery(database,"CREATE TABLE IF NOT EXISTS `favourites_new` (`id` INTEGER NOT NULL, `listing_id` TEXT, `user_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))", null);

            // id is left out of the column list, so SQLite assigns fresh rowids in scan order; the
            // old id values are not kept.
            DatabaseQueryUtils.executeQuery(database,"INSERT INTO `favourites_new` (`listing_id`,`user_id`,`status`) SELECT `listing_id`,`user_id`,`status` FROM favourites", null);

            DatabaseQueryUtils.executeQuery(database,"DROP TABLE favourites", null);

            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE favourites_new RENAME TO favourites", null);

            // Built after the copy, so creation fails if two copied rows share the same non-null
            // listing_id, user_id and status.
            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX `index_favourites_listing_id_user_id_status` ON `favourites` (`listing_id`, `user_id`, `status`)", null);

        }
    };


    /**
     * Adds viewed_status as a NOT NULL flag; the default '0' satisfies SQLite's ADD COLUMN rule
     * and gives all existing viewed rows the value 0.
     */
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'recent_viewed_properties' ADD COLUMN 'viewed_status' INTEGER NOT NULL " +
                    "DEFAULT '0'", null);
        }
    };


    /**
     * Repeats the 6 to 7 rebuild but widens the unique key to 14 columns by adding keywords, and
     * this time carries update_date across.
     */
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            DatabaseQueryUtils.executeQuery(database,"CREATE TABLE `property_search_query_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `type_parent_id` INTEGER NOT NULL, `location` TEXT, `purpose` TEXT, `property_type` TEXT, `beds` TEXT, `baths` TEXT, `frequency` TEXT, `price_min` INTEGER NOT NULL, `price_max` INTEGER NOT NULL, `area_min` REAL NOT NULL, `area_max` REAL NOT NULL, `currency_unit` TEXT, `area_unit` TEXT, `search_name` TEXT, `sort` TEXT, `selected_city` TEXT,'keywords' TEXT,'completion_status' TEXT, 'update_date' INTEGER NOT NULL DEFAULT '0')", null);

            // Its name ends in _keywords and so differs from the 13-column index still attached to
            // the old table at this point; the old one disappears when that table is dropped
            // below.
            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords` ON `property_search_query_temp` (`purpose`, `type_parent_id`, `property_type`, `location`, `beds`, `baths`, `price_min`, `price_max`, `area_min`, `area_max`, `currency_unit`, `area_unit`, `selected_city`, `keywords`)", null);

            // A plain INSERT is enough here: the source rows are already unique on the 13 columns
            // from the 6 to 7 step, and adding keywords to the key cannot make two such rows
            // equal.
            DatabaseQueryUtils.executeQuery(database,"INSERT INTO property_search_query_temp (`id`,`user_id`, `type_parent_id`,`location`,`purpose`, `property_type` , `beds` , `baths` , `frequency` , `price_min` , `price_max` , `area_min` , `area_max` , `currency_unit` , `area_unit` , `search_name` , `sort` , `selected_city` , `keywords` , `completion_status` , `update_date` ) select `id`,`user_id`, `type_parent_id`,`location`,`purpose`, `property_type` , `beds` , `baths` , `frequency` , `price_min` , `price_max` , `area_min` , `area_max` , `currency_unit` , `area_unit` , `search_name` , `sort` , `selected_city`, `keywords` , `completion_status`, `update_date`  from property_search_query ORDER BY `id`", null);

            DatabaseQueryUtils.executeQuery(database,"drop table property_search_query", null);

            // The renamed table keeps the index created above under its _keywords name, which the
            // 12 to 13 step later drops by that exact name.
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE property_search_query_temp RENAME TO property_search_query", null);

        }
    };

    /**
     * Adds a nullable agencies column to saved searches and rebuilds favourites again, this time
     * with a unique key over listing_id and user_id only.
     */
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'agencies' TEXT NULL", null);

            // Same table shape as in the 7 to 8 step; the copy below again leaves out id, so ids
            // are renumbered from the rows' scan order.
            DatabaseQueryUtils.executeQuery(database,"CREATE TABLE IF NOT EXISTS `favourites_new` (`id` INTEGER NOT NULL, `listing_id` TEXT, `user_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))", null);

            DatabaseQueryUtils.executeQuery(database,"INSERT INTO `favourites_new` (`listing_id`,`user_id`,`status`) SELECT `listing_id`,`user_id`,`status` FROM favourites", null);

            // Dropping favourites also drops index_favourites_listing_id_user_id_status from the 7
            // to 8 step, so the table ends up with only the two-column index built below.
            DatabaseQueryUtils.executeQuery(database,"DROP TABLE favourites", null);

            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE favourites_new RENAME TO favourites", null);

            // The key is narrower than before: (L1, 7, status 0) and (L1, 7, status 1) could
            // coexist under the old three-column index, but under this one they share listing_id
            // and user_id, and creation fails if such a pair exists.
            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX `index_favourites_listing_id_user_id` ON `favourites` (`listing_id`, `user_id`)", null);
        }
    };

    /**
     * Adds is_trucheck_enabled as NOT NULL with default 0, so every existing saved search reads 0.
     */
    private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'is_trucheck_enabled' INTEGER DEFAULT 0 NOT NULL", null);

       }
    };

    /**
     * Widens the saved-search unique key to 17 columns and rebuilds recent_locations with an
     * AUTOINCREMENT id and a location_type column.
     */
    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // The 14-column index from the 9 to 10 step has to go first; left in place, it would
            // still reject rows that differ only in the new columns. The name must match the one
            // created there exactly.
            DatabaseQueryUtils.executeQuery(database, "DROP INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords`", null);

            // The two flags default to 0 and excluded_locations to NULL, so every existing row
            // gets the same values in the new columns.
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'verified_enabled' INTEGER DEFAULT 0 NOT NULL", null);

            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'video_ads_enabled' INTEGER DEFAULT 0 NOT NULL", null);

            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'excluded_locations' TEXT NULL", null);

            // Existing rows were already unique on the 14 old columns, and each gains identical
            // values in the three new columns, so no pair of them can clash when this 17-column
            // index is built.
            DatabaseQueryUtils.executeQuery(database, "CREATE UNIQUE INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled` ON `property_search_query` (`purpose`, `type_parent_id`, `property_type`, `location`, `excluded_locations`, `beds`, `baths`, `price_min`, `price_max`, `area_min`, `area_max`, `currency_unit`, `area_unit`, `selected_city`, `keywords`, `verified_enabled`, `video_ads_enabled`)", null);

            // AUTOINCREMENT keeps a high-water mark in sqlite_sequence, so ids of deleted rows are
            // never handed out again; location_type defaults to 0.
            DatabaseQueryUtils.executeQuery(database,"CREATE TABLE `recent_locations_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT, `loc_id` TEXT, `created_date` INTEGER, `location_type`  INTEGER DEFAULT 0 NOT NULL)", null);

            // ids are copied explicitly so they survive the rebuild; location_type is not in the
            // list and therefore takes its default 0.
            DatabaseQueryUtils.executeQuery(database,"INSERT INTO `recent_locations_new` (`id`,`city_id`,`loc_id`,`created_date`) SELECT `id`,`city_id`,`loc_id`,`created_date` FROM recent_locations", null);

            DatabaseQueryUtils.executeQuery(database,"DROP TABLE recent_locations", null);

            // Dropping the old table above also removed any index it carried, so the name used for
            // the index below is free.
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE recent_locations_new RENAME TO recent_locations", null);

            // Every copied row has location_type 0, so creation fails only if two rows already
            // share city_id, loc_id and created_date, all non-null.
            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX `index_recent_locations_city_id_loc_id_created_date_location_type` ON `recent_locations` (`city_id`, `loc_id`, `created_date`, `location_type`)", null);
        }
    };

    /**
     * Rebuilds recent_locations under the same column list as the 12 to 13 step, this time copying
     * location_type so that existing values are kept.
     */
    private static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            DatabaseQueryUtils.executeQuery(database,"CREATE TABLE `recent_locations_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT, `loc_id` TEXT, `created_date` INTEGER, `location_type`  INTEGER DEFAULT 0 NOT NULL)", null);

            DatabaseQueryUtils.executeQuery(database,"INSERT INTO `recent_locations_new` (`id`,`city_id`,`loc_id`,`created_date`,`location_type`) SELECT `id`,`city_id`,`loc_id`,`created_date`, `location_type` FROM recent_locations", null);

            // Dropping the table also drops
            // index_recent_locations_city_id_loc_id_created_date_location_type, which is why the
            // CREATE at the end can reuse that exact name.
            DatabaseQueryUtils.executeQuery(database,"DROP TABLE recent_locations", null);

            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE recent_locations_new RENAME TO recent_locations", null);

            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX `index_recent_locations_city_id_loc_id_created_date_location_type` ON `recent_locations` (`city_id`, `loc_id`, `created_date`, `location_type`)", null);

        }
    };

    /**
     * A unique index on property_id allows at most one row per non-null property_id in
     * property_image, and creation fails if any property already has two such rows.
     */
    private static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            DatabaseQueryUtils.executeQuery(database, "CREATE UNIQUE INDEX 'index_property_id' ON 'property_image' ('property_id')", null);

        }
    };

    /**
     * Rebuilds property_image to add a foreign key from property_id to property_info.id, keeping
     * ids and every listed column value.
     */
    private static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // ON DELETE CASCADE removes a property's images when its property_info row is deleted,
            // provided foreign-key enforcement is switched on for the connection.
            DatabaseQueryUtils.executeQuery(database,"CREATE TABLE `property_image_new` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_id` TEXT, `job_id` TEXT, `property_id` TEXT, " +
                    "`image_title` TEXT, `url` TEXT, `cdn_path` TEXT, `cdn_path_large` TEXT, `aspect_ratio` TEXT, `resize_path` TEXT, " +
                    "`cdn_path_hd` TEXT, `cdn_path_xl` TEXT, `cdn_path_medium` TEXT, `aspec_ratio` REAL NOT NULL, `local_path` TEXT, `response_message` TEXT, " +
                    "`api_status` INTEGER, `api_name` TEXT, FOREIGN KEY(`property_id`) REFERENCES `property_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)", null);

            // The column lists pair by position, not by name; aspec_ratio is REAL NOT NULL in the
            // new table, so a NULL there in any source row makes the insert fail.
            DatabaseQueryUtils.executeQuery(database,"INSERT INTO `property_image_new` (`id`,`image_id`," +
                    "`job_id`,`property_id`,`image_title`, `url`, `cdn_path`, `cdn_path_large`, `aspect_ratio`," +
                    " `resize_path`, `cdn_path_hd`, `cdn_path_xl`, `cdn_path_medium`, `aspec_ratio`, `local_path`, `response_message`, `api_status`, " +
                    "`api_name`) SELECT `id`,`image_id`,`job_id`,`property_id`,`image_title`, `url`, `cdn_path`, `cdn_path_large`, `aspect_ratio`," +
                    " `resize_path`, `cdn_path_hd`, `cdn_path_xl`, `cdn_path_medium`, `aspec_ratio`, `local_path`, `response_message`, " +
                    "`api_status`, `api_name` FROM property_image", null);

            // Dropping property_image also removes index_property_image_id from the 2 to 3 step
            // and index_property_id from the 14 to 15 step; only the job_id and image_id indexes
            // are rebuilt below, so property_id is not unique after this step.
            DatabaseQueryUtils.executeQuery(database,"DROP TABLE property_image", null);

            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE property_image_new RENAME TO property_image", null);

            // IF NOT EXISTS keeps this statement from failing if an index with this name is
            // already present.
            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX IF NOT EXISTS `index_property_image_job_id` ON `property_image` (`job_id`)", null);

            // Replaces the old index_property_image_id under the new name
            // index_property_image_image_id, keeping image_id unique among non-null values.
            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX 'index_property_image_image_id' ON 'property_image' ('image_id')", null);

        }
    };

    /**
     * Adds a nullable furnishing_status column; existing saved searches read NULL.
     */
    private static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'furnishing_status' TEXT NULL", null);
        }
    };

    /**
     * permit_number and reference_number get the default '0', so existing properties read '0'
     * rather than NULL in them; neighbourhood_locations, quality and the image table's s3_filename
     * start as NULL.
     */
    private static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE 'property_info'  ADD COLUMN 'permit_number' TEXT DEFAULT '0'", null);
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE 'property_info'  ADD COLUMN 'neighbourhood_locations' TEXT ", null);
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE 'property_info'  ADD COLUMN 'reference_number' TEXT  DEFAULT '0'", null);
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE 'property_info'  ADD COLUMN 'quality' TEXT ", null);
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE 'property_image' ADD COLUMN 's3_filename' TEXT ", null);
        }
    };

    /**
     * Adds a nullable advanced_filter column to saved searches.
     */
    private static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE 'property_search_query' ADD COLUMN 'advanced_filter' TEXT NULL", null);
        }
    };

    /**
     * Adds recent_cities with a generated id; the unique index below allows one row per pair of
     * loc_id and created_date.
     */
    private static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            final String CREATE_RECENT_CITIES = "CREATE TABLE `recent_cities` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`city_id` TEXT, " +
                    "`loc_id` TEXT, " +
                    "`created_date` INTEGER)";
            DatabaseQueryUtils.executeQuery(database, CREATE_RECENT_CITIES, null);

            // Rows with a NULL loc_id or created_date never clash under this index, because SQLite
            // treats NULLs as distinct.
            final String INDEX_RECENT_CITIES = "CREATE UNIQUE INDEX `index_recent_cities_loc_id_created_date`" +
                    " ON `recent_cities` (`loc_id`, `created_date`)";
            DatabaseQueryUtils.executeQuery(database, INDEX_RECENT_CITIES, null);
        }
    };

    /**
     * Rebuilds property_info with an AUTOINCREMENT id and an explicit column list; any older
     * column not named in the CREATE below is dropped along with its data.
     */
    private static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // latitude and longitude are REAL NOT NULL, so a source row with NULL in either one
            // makes the copy below fail.
            DatabaseQueryUtils.executeQuery(database,"CREATE TABLE `property_info_new` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_id` TEXT, `purpose_id` TEXT, " +
                    "`wanted_for` TEXT, `property_type` TEXT, `location` TEXT, `feature_list` TEXT, " +
                    "`video_url` TEXT, `user_id` TEXT, `phone` TEXT, `fax` TEXT, `mobile` TEXT, " +
                    "`email` TEXT, `title_lang1` TEXT, `title_lang2` TEXT, `description_lang1` " +
                    "TEXT, `description_lang2` TEXT, `price` REAL, `area` REAL, " +
                    "`reviewlisting` INTEGER NOT NULL, `status` TEXT, `beds` TEXT, `baths` TEXT, " +
                    "`images_count` TEXT, `featuresCount` TEXT, `is_fav` INTEGER NOT NULL, `location_id` TEXT, " +
                    "`package` TEXT, `date` TEXT, `job_id` TEXT, `deposit` TEXT, " +
                    "`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `area_covered` REAL, `area_unit` TEXT, `currency_unit` TEXT, " +
                    "`permit_number` TEXT, `rent_frequency` TEXT, `completion_status` TEXT, `creation_date_local` INTEGER NOT NULL, " +
                    "`upload_fail_count` INTEGER NOT NULL, `neighbourhood_locations` TEXT, `reference_number` TEXT, `quality` TEXT, " +
                    "`response_message` TEXT, `api_status` INTEGER, `api_name` TEXT" +
                    ")" ,null);

            // INSERT ... SELECT maps columns by position, so the two lists have to stay in the
            // same order; moving a name in only one list would write values into the wrong columns
            // without any error.
            DatabaseQueryUtils.executeQuery(database,"INSERT INTO `property_info_new` " +
                    "(`id`, `property_id` , " +
                    "`purpose_id` , " +
                    "`wanted_for` , " +
                    "`property_type`, `location`, `feature_list`, `video_url` , " +
                    "`user_id`, `phone`, `fax` , " +
                    "`mobile` , " +
                    "`email` , " +
                    "`title_lang1` , `title_lang2` , " +
                    "`description_lang1` , `description_lang2` ," +
                    "`price`, `area`, `reviewlisting` , " +
                    "`status` , `beds` , `baths` , `images_count` , `featuresCount` , `is_fav` , `location_id` , " +
                    "`package` , `date` , `job_id` , `deposit` , `latitude`, `longitude` , " +
                    "`area_covered` , `area_unit` , `currency_unit` , `permit_number` , `rent_frequency` , " +
                    "`completion_status` , `creation_date_local`, `upload_fail_count`, `neighbourhood_locations` , " +
                    "`reference_number` , `quality` , `response_message` , `api_status`, `api_name` )" +
                    " SELECT `id`, `property_id` , " +
                    "`purpose_id` , " +
                    "`wanted_for` , " +
                    "`property_type`, `location`, `feature_list`, `video_url` , " +
                    "`user_id`, `phone`, `fax` , " +
                    "`mobile` , " +
                    "`email` , " +
                    "`title_lang1` , `title_lang2` , " +
                    "`description_lang1` , `description_lang2` ," +
                    "`price`, `area`, `reviewlisting` , " +
                    "`status` , `beds` , `baths` , `images_count` , `featuresCount` , `is_fav` , `location_id` , " +
                    "`package` , `date` , `job_id` , `deposit` , `latitude`, `longitude` , " +
                    "`area_covered` , `area_unit` , `currency_unit` , `permit_number` , `rent_frequency` , " +
                    "`completion_status` , `creation_date_local`, `upload_fail_count`, `neighbourhood_locations` , " +
                    "`reference_number` , `quality` , `response_message` , `api_status`, `api_name` " +
                    " FROM property_info", null);

            // Runs only after the copy has read every row, since the SELECT above reads from this
            // table.
            DatabaseQueryUtils.executeQuery(database,"DROP TABLE property_info", null);

            DatabaseQueryUtils.executeQuery(database,"ALTER TABLE property_info_new RENAME TO property_info", null);

            // Keeps property_id unique among non-null values; creation fails if the copied rows
            // already contain two equal ones.
            DatabaseQueryUtils.executeQuery(database,"CREATE UNIQUE INDEX IF NOT EXISTS `index_property_info_property_id` ON `property_info` (`property_id`)", null);

        }
    };

    /**
     * Adds recent_agencies with a generated id; the index below allows one row per combination of
     * agency_id, city_id and created_date.
     */
    private static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            final String CREATE_RECENT_AGENCIES = "CREATE TABLE `recent_agencies` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`city_id` TEXT, " +
                    "`agency_id` TEXT," +
                    "`external_id` TEXT, " +
                    "`created_date` INTEGER)";
            DatabaseQueryUtils.executeQuery(database, CREATE_RECENT_AGENCIES, null);

            final String INDEX_RECENT_AGENCIES = "CREATE UNIQUE INDEX " +
                    "`index_recent_agencies_agency_id_city_id_created_date`" +
                    " ON `recent_agencies` (`agency_id`, `city_id`, `created_date`)";
            DatabaseQueryUtils.executeQuery(database, INDEX_RECENT_AGENCIES, null);

        }
    };

    /**
     * Adds a nullable image_url column to property_image; DEFAULT NULL gives existing rows NULL.
     */
    private static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            final String ALTER_IMAGE_URL = "ALTER TABLE 'property_image'" +
                    " ADD COLUMN 'image_url' TEXT DEFAULT NULL";
            DatabaseQueryUtils.executeQuery(database, ALTER_IMAGE_URL, null);
        }
    };

    /**
     * Creates five new tables, three metric tables, uniqueleads and area_unit_constraint, each
     * with its own AUTOINCREMENT id.
     */
    private static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // timestamp is the only NOT NULL column besides id, so every metric insert has to
            // carry a timestamp.
            final String CREATE_OVATION_METRICS_INFO = "Create table ovation_metric_info " +
                    "( id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, client_device_id TEXT , " +
                    "client_session_id TEXT , " +
                    "ad_source TEXT , " +
                    "ad_type TEXT , " +
                    "ad_external_id TEXT , " +
                    "timestamp INTEGER NOT NULL, " +
                    "app_type TEXT , " +
                    "metric_entity TEXT , " +
                    "metric_source TEXT , " +
                    "client_user_external_id TEXT , " +
                    "linked_trace_id TEXT , " +
                    "phone TEXT , " +
                    "attributions TEXT " +
                    ");";
            DatabaseQueryUtils.executeQuery(database, CREATE_OVATION_METRICS_INFO, null);

            final String CREATE_OVATION_EMAIL_METRICS_INFO = "Create table ovation_email_metric_info " +
                    "( id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, client_device_id TEXT , " +
                    "client_session_id TEXT , " +
                    "ad_source TEXT , " +
                    "ad_type TEXT , " +
                    "ad_external_id TEXT , " +
                    "timestamp INTEGER NOT NULL, " +
                    "app_type TEXT , " +
                    "metric_source TEXT , " +
                    "user_name TEXT , " +
                    "user_email_address TEXT , " +
                    "client_user_external_id TEXT , " +
                    "user_phone_number TEXT , " +
                    "email_body TEXT " +
                    ");";
            DatabaseQueryUtils.executeQuery(database, CREATE_OVATION_EMAIL_METRICS_INFO, null);

            // listing_id is NOT NULL UNIQUE, so the table can hold at most one row per listing and
            // a second insert of the same listing is rejected.
            final String CREATE_UNIQUE_LEADS_TABLE = "Create table " +
                    "`uniqueleads` ( `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    " `listing_id` TEXT NOT NULL UNIQUE" +
                    " );";
            DatabaseQueryUtils.executeQuery(database, CREATE_UNIQUE_LEADS_TABLE, null);

            final String CREATE_OVATION_CHAT_METRICS_INFO = "Create table ovation_chat_metric_info " +
                    "( id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, client_device_id TEXT , " +
                    "client_session_id TEXT , " +
                    "ad_source TEXT , " +
                    "ad_type TEXT , " +
                    "ad_external_id TEXT , " +
                    "timestamp INTEGER NOT NULL, " +
                    "app_type TEXT , " +
                    "metric_source TEXT , " +
                    "user_name TEXT , " +
                    "user_email_address TEXT , " +
                    "client_user_external_id TEXT , " +
                    "message TEXT " +
                    ");";
            DatabaseQueryUtils.executeQuery(database, CREATE_OVATION_CHAT_METRICS_INFO, null);

            // Every column is NOT NULL without a default, so an insert has to supply
            // property_type_id, area_unit_id and location_id.
            final String CREATE_AREA_UNIT_CONSTRAINTS = "Create table area_unit_constraint " +
                    "( id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "property_type_id INTEGER NOT NULL, " +
                    "area_unit_id INTEGER NOT NULL, " +
                    "location_id INTEGER NOT NULL" +
                    ");";
            DatabaseQueryUtils.executeQuery(database, CREATE_AREA_UNIT_CONSTRAINTS, null);
        }
    };

    /**
     * Moves properties and their images into ad_info and ad_image, renaming property_id to ad_id
     * in both, then drops property_info and property_image.
     */
    private static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {


            // The columns added here (installment plan, plot, possession, the three amounts and
            // feature groups) all have defaults, so copied rows get 0 or NULL in them.
            final String CREATE_NEW_AD_TABLE = "CREATE TABLE `ad_info` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` TEXT, `purpose_id` TEXT, " +
                    " `property_type` TEXT, `location` TEXT, `feature_list` TEXT, " +
                    "`video_url` TEXT, `user_id` TEXT, `phone` TEXT,  " +
                    "`mobile` TEXT, `email` TEXT, `title_lang1` TEXT, `title_lang2` TEXT, `description_lang1` " +
                    "TEXT, `description_lang2` TEXT,  `price` REAL, `area` REAL, " +
                    "`reviewlisting` INTEGER NOT NULL, `status` TEXT, `beds` TEXT, `baths` TEXT, " +
                    "`images_count` TEXT, `featuresCount` TEXT,  `is_fav` INTEGER NOT NULL, `location_id` TEXT, " +
                    "`package` TEXT, `date` TEXT, `job_id` TEXT, `deposit` TEXT, " +
                    "`latitude` REAL NOT NULL,  `longitude` REAL NOT NULL, `area_covered` REAL, `area_unit` TEXT, `currency_unit` TEXT, " +
                    "`permit_number` TEXT, `rent_frequency` TEXT,  `completion_status` TEXT, `creation_date_local` INTEGER NOT NULL, " +
                    "`upload_fail_count` INTEGER NOT NULL, `neighbourhood_locations` TEXT,  " +
                    "`reference_number` TEXT, `quality` TEXT, `response_message` TEXT, `api_status` INTEGER, " +
                    "`api_name` TEXT , `has_installment_plan` INTEGER NOT NULL DEFAULT 0,  " +
                    "`plot_number` TEXT DEFAULT NULL, " +
                    "`is_possession_available` INTEGER NOT NULL DEFAULT 0 , " +
                    "`advance_amount` INTEGER NOT NULL DEFAULT 0  , " +
                    "`remaining_installments` INTEGER NOT NULL DEFAULT 0 , " +
                    "`monthly_amount` INTEGER NOT NULL DEFAULT 0 , " +
                    "`feature_groups_list` TEXT DEFAULT NULL" +
                    ")";

            DatabaseQueryUtils.executeQuery(database, CREATE_NEW_AD_TABLE, null);

            // The target list starts with ad_id while the SELECT starts with property_id, and
            // position decides the mapping, so each property's property_id becomes its ad_id.
            final String INSERT_INTO_NEW_AD_TABLE = "INSERT INTO `ad_info` " +
                    "(`id`, `ad_id` , " +
                    "`purpose_id` , " +
                    "`property_type`, " +
                    "`location`, " +
                    "`feature_list`, " +
                    "`video_url` , " +
                    "`user_id`, " +
                    "`phone` , " +
                    "`mobile` , " +
                    "`email` , " +
                    "`title_lang1` , " +
                    "`title_lang2` , " +
                    "`description_lang1` , " +
                    "`description_lang2` ," +
                    "`price`, " +
                    "`area`, " +
                    "`reviewlisting` , " +
                    "`status` , " +
                    "`beds` , " +
                    "`baths` , " +
                    "`images_count` , " +
                    "`featuresCount` , " +
                    "`is_fav` , " +
                    "`location_id` , " +
                    "`package` , " +
                    "`date` , " +
                    "`job_id` , " +
                    "`deposit` , " +
                    "`latitude`, " +
                    "`longitude` , " +
                    "`area_covered` , " +
                    "`area_unit` , " +
                    "`currency_unit` , " +
                    "`permit_number` , " +
                    "`rent_frequency` , " +
                    "`completion_status` , " +
                    "`creation_date_local`, " +
                    "`upload_fail_count`, " +
                    "`neighbourhood_locations` , " +
                    "`reference_number` , " +
                    "`quality` , " +
                    "`response_message` , " +
                    "`api_status`, " +
                    "`api_name` )" +
                    " SELECT `id`, `property_id` , " +
                    "`purpose_id`  , " +
                    "`property_type`, " +
                    "`location`, " +
                    "`feature_list`, " +
                    "`video_url` , " +
                    "`user_id`, " +
                    "`phone` , " +
                    "`mobile` , " +
                    "`email` , " +
                    "`title_lang1` , " +
                    "`title_lang2` , " +
                    "`description_lang1` , " +
                    "`description_lang2` ," +
                    "`price`, " +
                    "`area`, " +
                    "`reviewlisting` , " +
                    "`status` , " +
                    "`beds` , " +
                    "`baths` , " +
                    "`images_count` , " +
                    "`featuresCount` , " +
                    "`is_fav` , " +
                    "`location_id` , " +
                    "`package` , " +
                    "`date` , " +
                    "`job_id` , " +
                    "`deposit` , " +
                    "`latitude`, " +
                    "`longitude` , " +
                    "`area_covered` , " +
                    "`area_unit` , " +
                    "`currency_unit` , " +
                    "`permit_number` , " +
                    "`rent_frequency` , " +
                    "`completion_status` , " +
                    "`creation_date_local`, " +
                    "`upload_fail_count`, " +
                    "`neighbourhood_locations` , " +
                    "`reference_number` , " +
                    "`quality` , " +
                    "`response_message` , " +
                    "`api_status`, " +
                    "`api_name` " +
                    " FROM property_info";

            DatabaseQueryUtils.executeQuery(database, INSERT_INTO_NEW_AD_TABLE, null);

            // The drop follows the copy because the INSERT ... SELECT above reads property_info.
            final String DROP_TABLE_PROPERTY_INFO = "DROP TABLE property_info";

            DatabaseQueryUtils.executeQuery(database, DROP_TABLE_PROPERTY_INFO, null);

            // Keeps ad_id unique among non-null values, as property_id was unique in
            // property_info.
            final String CREATE_UNIQUE_INDEX_NEW_AD_INFO = "CREATE UNIQUE INDEX IF NOT EXISTS `index_ad_info_ad_id` ON `ad_info` (`ad_id`)";

            DatabaseQueryUtils.executeQuery(database, CREATE_UNIQUE_INDEX_NEW_AD_INFO, null);

            // order is an SQL keyword, which is why it is backquoted; deleted_status defaults to
            // 'default' and is_main and order to 0.
            final String CREATE_ADS_IMAGE_TABLE = "CREATE TABLE `ad_image` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`image_id` TEXT, " +
                    "`job_id` TEXT, " +
                    "`ad_id` TEXT, " +
                    "`image_title` TEXT, `url` TEXT, " +
                    "`cdn_path` TEXT, " +
                    "`cdn_path_large` TEXT, " +
                    "`aspect_ratio` TEXT, " +
                    "`resize_path` TEXT, " +
                    "`cdn_path_hd` TEXT, " +
                    "`cdn_path_xl` TEXT, " +
                    "`cdn_path_medium` TEXT, " +
                    "`aspec_ratio` REAL NOT NULL, " +
                    "`local_path` TEXT, " +
                    "`response_message` TEXT, " +
                    "`api_status` INTEGER, " +
                    "`api_name` TEXT, " +

                    "`uuid` TEXT DEFAULT NULL, " +
                    " `is_main` INTEGER NOT NULL DEFAULT '0', " +
                    "`s3_filename` TEXT, " +
                    " `thumbnail_url` TEXT,  " +
                    "`deleted_status` TEXT DEFAULT 'default', " +
                    "`image_url` TEXT DEFAULT NULL, " +
                    "`order` INTEGER NOT NULL DEFAULT '0' , " +
                    "FOREIGN KEY(`ad_id`) REFERENCES `ad_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)";

            DatabaseQueryUtils.executeQuery(database, CREATE_ADS_IMAGE_TABLE, null);

            // property_id maps by position into ad_id; uuid, is_main, thumbnail_url,
            // deleted_status and order are not listed and take their defaults.
            final String INSERT_ADS_IMAGE_TABLE = "INSERT INTO `ad_image` " +
                    "(`id`,`image_id`," +
                    "`job_id`,`ad_id`,`image_title`, `url`, `cdn_path`, `cdn_path_large`, `aspect_ratio`," +
                    " `resize_path`, `cdn_path_hd`, `cdn_path_xl`, `cdn_path_medium`, `aspec_ratio`, `local_path`, `response_message`, `api_status`, " +
                    "`api_name`, `s3_filename`, `image_url`) SELECT `id`,`image_id`,`job_id`,`property_id`,`image_title`, `url`, `cdn_path`, `cdn_path_large`, `aspect_ratio`," +
                    " `resize_path`, `cdn_path_hd`, `cdn_path_xl`, `cdn_path_medium`, `aspec_ratio`, `local_path`, `response_message`, " +
                    "`api_status`, `api_name`, `s3_filename`, `image_url` FROM property_image";

            DatabaseQueryUtils.executeQuery(database, INSERT_ADS_IMAGE_TABLE, null);

            // Dropping property_image also drops its job_id and image_id indexes; they are rebuilt
            // below on ad_image under new names.
            final String DROP_TABLE_PROPERTY_IMAGE = "DROP TABLE property_image";

            DatabaseQueryUtils.executeQuery(database, DROP_TABLE_PROPERTY_IMAGE, null);

            final String CREATE_UNIQUE_INDEX_AD_IMAGE_JOB_ID = "CREATE UNIQUE INDEX IF NOT EXISTS `index_ad_image_job_id` ON `ad_image` (`job_id`)";

            DatabaseQueryUtils.executeQuery(database, CREATE_UNIQUE_INDEX_AD_IMAGE_JOB_ID, null);

            final String CREATE_UNIQUE_INDEX_AD_IMAGE_ID = "CREATE UNIQUE INDEX 'index_ad_image_image_id' ON 'ad_image' ('image_id')";

            DatabaseQueryUtils.executeQuery(database, CREATE_UNIQUE_INDEX_AD_IMAGE_ID, null);

        }
    };

    /**
     * Adds unique_event_id to the metric and email metric tables only; existing rows read NULL.
     */
    private static final Migration MIGRATION_25_26 = new Migration(25, 26) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ovation_metric_info' ADD COLUMN 'unique_event_id' TEXT DEFAULT NULL",
                    null);
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ovation_email_metric_info' ADD COLUMN 'unique_event_id' TEXT DEFAULT NULL",
                    null);
        }
    };

    /**
     * Changes recent_viewed_properties from one row per property to one row per property and
     * ad_type, under a new AUTOINCREMENT id.
     */
    private static final Migration MIGRATION_26_27 = new Migration(26, 27) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database, "CREATE TABLE " +
                    "`recent_viewed_properties_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_id` TEXT NOT NULL, " +
                    "`property_updated_time` TEXT, `viewed_time` INTEGER NOT NULL, `viewed_status` INTEGER NOT NULL, `ad_type` INTEGER NOT NULL DEFAULT 0)", null);
            // id and ad_type are not copied, so ids are renumbered and every old row gets ad_type
            // 0.
            DatabaseQueryUtils.executeQuery(database, "INSERT INTO `recent_viewed_properties_new` " +
                    "(`property_id`,`property_updated_time`,`viewed_time`,`viewed_status`) SELECT `property_id`,`property_updated_time`,`viewed_time`,`viewed_status` " +
                    "FROM recent_viewed_properties", null);
            DatabaseQueryUtils.executeQuery(database, "DROP TABLE recent_viewed_properties", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE recent_viewed_properties_new RENAME TO recent_viewed_properties", null);
            // Property P1 may now appear once with ad_type 0 and once with ad_type 1; copied rows
            // cannot clash, since property_id was the primary key before.
            DatabaseQueryUtils.executeQuery(database, "CREATE UNIQUE INDEX `index_recent_viewed_properties_property_id_ad_type` ON " +
                    "`recent_viewed_properties` (`property_id`, `ad_type`)", null);
        }
    };

    /**
     * Rebuilds ad_image under the same columns and foreign key it had after the 24 to 25 step,
     * copying every column including id, so the rows come out unchanged.
     */
    private static final Migration MIGRATION_27_28 = new Migration(27, 28) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            final String CREATE_ADS_IMAGE_TABLE = "CREATE TABLE `ad_image_1` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_id` TEXT, `job_id` TEXT, `ad_id` TEXT, `image_title` TEXT, `url` TEXT, `cdn_path` TEXT, `cdn_path_large` TEXT, `aspect_ratio` TEXT, `resize_path` TEXT, `cdn_path_hd` TEXT, `cdn_path_xl` TEXT, `cdn_path_medium` TEXT, `aspec_ratio` REAL NOT NULL, `local_path` TEXT, `response_message` TEXT, `api_status` INTEGER, `api_name` TEXT, `uuid` TEXT DEFAULT NULL,  `is_main` INTEGER NOT NULL DEFAULT '0', `s3_filename` TEXT,  `thumbnail_url` TEXT,  `deleted_status` TEXT DEFAULT 'default', `image_url` TEXT DEFAULT NULL, `order` INTEGER NOT NULL DEFAULT '0' , FOREIGN KEY(`ad_id`) REFERENCES `ad_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)";

            DatabaseQueryUtils.executeQuery(database, CREATE_ADS_IMAGE_TABLE, null);

            final String INSERT_ADS_IMAGE_TABLE = "INSERT INTO `ad_image_1` " +
                    "(`id`,`image_id`," +
                    "`job_id`,`ad_id`,`image_title`, `url`, `cdn_path`, `cdn_path_large`, `aspect_ratio`," +
                    " `resize_path`, `cdn_path_hd`, `cdn_path_xl`, `cdn_path_medium`, `aspec_ratio`, `local_path`, `response_message`, `api_status`, " +
                    "`api_name`, `uuid`, `is_main`, `s3_filename`, `thumbnail_url`, `deleted_status`, `image_url`, `order`) SELECT `id`,`image_id`,`job_id`,`ad_id`,`image_title`, `url`, `cdn_path`, `cdn_path_large`, `aspect_ratio`," +
                    " `resize_path`, `cdn_path_hd`," +
                    " `cdn_path_xl`, `cdn_path_medium`, `aspec_ratio`, `local_path`, `response_message`, " +
                    "`api_status`, `api_name`, `uuid`, `is_main`, `s3_filename`, `thumbnail_url`, `deleted_status`, `image_url`, `order` FROM ad_image";

            DatabaseQueryUtils.executeQuery(database, INSERT_ADS_IMAGE_TABLE, null);

            // Dropping ad_image removes both of its indexes, which frees the names reused further
            // down.
            DatabaseQueryUtils.executeQuery(database, "DROP TABLE ad_image", null);

            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE ad_image_1 RENAME TO ad_image", null);

            // With the old table gone the name is free; IF NOT EXISTS also tolerates an index that
            // is already present.
            final String CREATE_UNIQUE_INDEX_AD_IMAGE_JOB_ID = "CREATE UNIQUE INDEX IF NOT EXISTS `index_ad_image_job_id` ON `ad_image` (`job_id`)";

            DatabaseQueryUtils.executeQuery(database, CREATE_UNIQUE_INDEX_AD_IMAGE_JOB_ID, null);

            final String CREATE_UNIQUE_INDEX_AD_IMAGE_ID = "CREATE UNIQUE INDEX 'index_ad_image_image_id' ON 'ad_image' ('image_id')";

            DatabaseQueryUtils.executeQuery(database, CREATE_UNIQUE_INDEX_AD_IMAGE_ID, null);

        }
    };

    /**
     * Adds a NOT NULL timestamp to uniqueleads; the default '0' lets SQLite add it and gives
     * existing leads the value 0.
     */
    private static final Migration MIGRATION_28_29 = new Migration(28, 29) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            final String ALTER_UNIQUE_LEADS = "ALTER TABLE 'uniqueleads'" +
                    " ADD COLUMN 'timestamp' INTEGER NOT NULL DEFAULT '0'";
            DatabaseQueryUtils.executeQuery(database, ALTER_UNIQUE_LEADS, null);
        }
    };

    /**
     * Adds nine columns to ad_info; in_draft and the two status columns are NOT NULL with default
     * 0, and the others start as NULL.
     */
    private static final Migration MIGRATION_29_30 = new Migration(29, 30) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'contactPerson' TEXT DEFAULT NULL ", null);
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'in_draft'  INTEGER NOT NULL DEFAULT 0 ", null);
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'isPostedOnZameen' TEXT DEFAULT NULL ", null);
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'isPostedOnOlx' TEXT DEFAULT NULL ", null);
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'messageOLX' TEXT DEFAULT NULL ", null);
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'messageZameen' TEXT DEFAULT NULL ", null);
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'statusOlx' INTEGER NOT NULL  DEFAULT 0  ", null);
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'statusZameen' INTEGER NOT NULL  DEFAULT 0  ", null);
            // The type name is written in quotes here, unlike the other ALTERs; the column is
            // added as nullable.
            DatabaseQueryUtils.executeQuery(database,
                    "ALTER TABLE 'ad_info'  ADD COLUMN 'agencyUsersListData' 'TEXT' NULL ", null);

        }
    };

    /**
     * Runs through execSQL directly, which throws SQLException on a failing statement, so any
     * error here ends the migration.
     */
    private static final Migration MIGRATION_30_31 = new Migration(30, 31) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // IF NOT EXISTS makes the create a no-op when the table is already there.
            String activity_log_viewed_properties = "CREATE TABLE IF NOT EXISTS `activity_log_viewed_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_id` TEXT NOT NULL, `property_viewed_time` INTEGER NOT NULL, `viewed_status` INTEGER NOT NULL)";
            database.execSQL(activity_log_viewed_properties);
            // A property can be logged many times, but only once per property_viewed_time.
            String activity_log_viewed_index = "CREATE UNIQUE INDEX " +
                    "`index_activity_log_viewed_properties_property_id_property_viewed_time` ON " +
                    "`activity_log_viewed_properties` (`property_id`, `property_viewed_time`)";
            database.execSQL(activity_log_viewed_index);
            // Shares the saved-search column layout of that time, including agencies,
            // furnishing_status and advanced_filter, but with no column defaults.
            String activity_log_search_query = "CREATE TABLE IF NOT EXISTS `activity_log_search_query` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `type_parent_id` INTEGER NOT NULL, `location` TEXT, `excluded_locations` TEXT, `agencies` TEXT, `purpose` TEXT, `property_type` TEXT, `beds` TEXT, `baths` TEXT, `frequency` TEXT, `price_min` INTEGER NOT NULL, `price_max` INTEGER NOT NULL, `area_min` REAL NOT NULL, `area_max` REAL NOT NULL, `currency_unit` TEXT, `area_unit` TEXT, `search_name` TEXT, `sort` TEXT, `selected_city` TEXT, `keywords` TEXT, `completion_status` TEXT, `update_date` INTEGER NOT NULL, `is_trucheck_enabled` INTEGER NOT NULL, `verified_enabled` INTEGER NOT NULL, `video_ads_enabled` INTEGER NOT NULL, `furnishing_status` TEXT, `advanced_filter` TEXT)";
            database.execSQL(activity_log_search_query);
            // Unlike the saved-search index, this key includes update_date, so the same filters
            // saved at two different update_date values are allowed.
            String activity_log_search_query_indexx = "CREATE UNIQUE INDEX IF NOT EXISTS `index_activity_log_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_update_date` ON `activity_log_search_query` (`purpose`, `type_parent_id`, `property_type`, `location`, `excluded_locations`, `beds`, `baths`, `price_min`, `price_max`, `area_min`, `area_max`, `currency_unit`, `area_unit`, `selected_city`, `keywords`, `verified_enabled`, `video_ads_enabled`, `update_date`)";
            database.execSQL(activity_log_search_query_indexx);
        }
    };

    /**
     * Adds images_ads_enabled and widens the saved-search unique key from 17 to 18 columns.
     */
    private static final Migration MIGRATION_31_32 = new Migration(31, 32) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // The 17-column index from the 12 to 13 step has to be dropped first, or it would
            // still reject rows that differ only in images_ads_enabled; the name must match
            // exactly.
            DatabaseQueryUtils.executeQuery(database, "DROP INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled`", null);

            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'images_ads_enabled' INTEGER DEFAULT 0 NOT NULL", null);

            // Every existing row has images_ads_enabled 0 and was already unique on the other 17
            // columns, so the new index cannot meet a clash.
            DatabaseQueryUtils.executeQuery(database, "CREATE UNIQUE INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled` ON `property_search_query` (`purpose`, `type_parent_id`, `property_type`, `location`, `excluded_locations`, `beds`, `baths`, `price_min`, `price_max`, `area_min`, `area_max`, `currency_unit`, `area_unit`, `selected_city`, `keywords`, `verified_enabled`, `video_ads_enabled`,`images_ads_enabled`)", null);

        }

    };

    /**
     * Adds the same 22 nullable ad columns to two metric tables through one helper, plus four user
     * columns to the main metric table only.
     */
    private static final Migration MIGRATION_32_33 = new Migration(32, 33) {
        // tableName is concatenated into the SQL unquoted, so only plain table names are passed
        // in; SQLite adds one column per ALTER TABLE, hence one statement per column.
        private void runMigrationForNewOvationFields(String tableName, @NonNull SupportSQLiteDatabase database) {
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_image_url TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_location_l3_name_en TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_location_l3_name_lc TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_location_external_id TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_location_name_en TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_location_name_lc TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_location_l3_external_id TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_agent_external_id TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_agent_phone TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_agent_name TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_agency_external_id TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_category_external_id TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_category_name_en TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_category_name_lc TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_product TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_purpose TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_area TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_price TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_bathroom_count TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_bedroom_count TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_reference_number TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE " + tableName + " ADD COLUMN ad_rent_frequency TEXT DEFAULT NULL;", null);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The email table gets no user block here: it has had user_name, user_email_address
            // and user_phone_number since the 23 to 24 step, and SQLite rejects adding a column
            // whose name already exists.
            runMigrationForNewOvationFields("ovation_metric_info", database);
            //user
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'ovation_metric_info' ADD COLUMN user_external_id TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'ovation_metric_info' ADD COLUMN user_name TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'ovation_metric_info' ADD COLUMN user_email_address TEXT DEFAULT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'ovation_metric_info' ADD COLUMN user_phone_number TEXT DEFAULT NULL;", null);

            //email
            runMigrationForNewOvationFields("ovation_email_metric_info", database);
        }
    };

    /**
     * Adds four new-project filters to saved searches and rebuilds the unique key with 22 columns.
     */
    private static final Migration MIGRATION_33_34 = new Migration(33, 34) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // The 18-column index from the 31 to 32 step is dropped by exact name so that the
            // wider index below replaces it.
            DatabaseQueryUtils.executeQuery(database, "DROP INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled`", null);

            // Existing rows receive sale_type 'ALL' and payment_plan_max 100, while handover_dates
            // and completion_percentage stay NULL.
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'sale_type' TEXT NOT NULL DEFAULT 'ALL';", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'handover_dates' TEXT NULL;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'payment_plan_max' INTEGER NOT NULL DEFAULT 100;", null);
            DatabaseQueryUtils.executeQuery(database, "ALTER TABLE 'property_search_query' ADD COLUMN 'completion_percentage' INTEGER NULL;", null);

            // Because every existing row now has NULL in handover_dates and completion_percentage,
            // and SQLite treats NULLs as distinct, no existing pair can clash when this index is
            // built.
            DatabaseQueryUtils.executeQuery(database, "CREATE UNIQUE INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage` ON `property_search_query` (`purpose`, `type_parent_id`, `property_type`, `location`, `excluded_locations`, `beds`, `baths`, `price_min`, `price_max`, `area_min`, `area_max`, `currency_unit`, `area_unit`, `selected_city`, `keywords`, `verified_enabled`, `video_ads_enabled`,`images_ads_enabled`, `sale_type`, `handover_dates`, `payment_plan_max`, `completion_percentage`)", null);
        }
    };
    /**
     * Adds an ad source id and two agent columns to both metric tables, and creates the message
     * table keyed by message_id.
     */
    private static final Migration MIGRATION_34_35 = new Migration(34, 35) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //ovation_metric_info table
            database.execSQL("ALTER TABLE ovation_metric_info ADD COLUMN ad_source_id INTEGER DEFAULT 0 NOT NULL");

            // Each ADD COLUMN is its own statement; execSQL throws on the first failing one.
            database.execSQL("ALTER TABLE ovation_metric_info ADD COLUMN agent_external_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE ovation_metric_info ADD COLUMN ad_agent_email TEXT DEFAULT NULL");

            //ovation_email_metric_info
            database.execSQL("ALTER TABLE ovation_email_metric_info ADD COLUMN ad_source_id INTEGER DEFAULT 0 NOT NULL");

            database.execSQL("ALTER TABLE ovation_email_metric_info ADD COLUMN agent_external_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE ovation_email_metric_info ADD COLUMN ad_agent_email TEXT DEFAULT NULL");

            // No IF NOT EXISTS here; the 38 to 39 step repeats this create with IF NOT EXISTS, so
            // it is a no-op there for databases that passed through this step.
            database.execSQL("CREATE TABLE `gpt_message` (`message_id` TEXT PRIMARY KEY NOT NULL, `message` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `is_complete` INTEGER NOT NULL, `error_type` INTEGER, `feedback_type` TEXT NOT NULL, `item_type` INTEGER NOT NULL)");
        }
    };

    /**
     * Adds a nullable ad_completion_status to the main metric table only.
     */
    private static final Migration MIGRATION_35_36 = new Migration(35, 36) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //ovation_metric_info table
            database.execSQL("ALTER TABLE ovation_metric_info ADD COLUMN ad_completion_status TEXT DEFAULT NULL");
        }
    };
    /**
     * Creates recent_login keyed by a text id, and app_settings with one seeded row.
     */
    private static final Migration MIGRATION_36_37 = new Migration(36, 37) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Create table for recent login
            database.execSQL("CREATE TABLE `recent_login` (`id` TEXT PRIMARY KEY NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`email` TEXT NOT NULL, " +
                    "`refresh_token` TEXT NOT NULL, " +
                    "`created_at` INTEGER NOT NULL" +
                    ")");

            // id is INTEGER PRIMARY KEY with no AUTOINCREMENT; the insert below fixes it at 0.
            database.execSQL("CREATE TABLE `app_settings` (`id` INTEGER PRIMARY KEY NOT NULL, " +
                    "`area_unit` TEXT NOT NULL, " +
                    "`currency_unit` TEXT NOT NULL" +
                    ")");

            // seed the settings row with the default area and currency units
            database.execSQL("INSERT INTO `app_settings` (`id`,`area_unit`,`currency_unit`) " +
                    "VALUES(0,\"" + Configuration.DEFAULT_AREA_CODE + "\",\"" + Configuration.DEFAULT_CURRENCY_CODE + "\")");
        }
    };


    /**
     * Moves user_id from INTEGER to TEXT in three tables; only the saved-search rebuild is
     * guarded, and on failure it is replaced with an empty table.
     */
    private static final Migration MIGRATION_37_38 = new Migration(37, 38) {
        // Used only from the catch in migrate, after the old tables have been dropped, so it
        // always starts from an empty property_search_query; user_id is TEXT with default '0'.
        private void createNewPropertySearchQueryTable(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `property_search_query` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + "`user_id` TEXT NOT NULL DEFAULT '0',"
                    + "`type_parent_id` INTEGER NOT NULL,"
                    + "`location` TEXT,"
                    + "`purpose` TEXT,"
                    + "`property_type` TEXT,"
                    + "`beds` TEXT,"
                    + "`baths` TEXT,"
                    + "`frequency` TEXT,"
                    + "`price_min` INTEGER NOT NULL,"
                    + "`price_max` INTEGER NOT NULL,"
                    + "`area_min` REAL NOT NULL,"
                    + "`area_max` REAL NOT NULL,"
                    + "`currency_unit` TEXT,"
                    + "`area_unit` TEXT,"
                    + "`search_name` TEXT,"
                    + "`sort` TEXT,"
                    + "`selected_city` TEXT,"
                    + "`keywords` TEXT,"
                    + "`completion_status` TEXT,"
                    + "`update_date` INTEGER NOT NULL DEFAULT 0,"
                    + "`agencies` TEXT,"
                    + "`is_trucheck_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`verified_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`video_ads_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`excluded_locations` TEXT,"
                    + "`furnishing_status` TEXT,"
                    + "`advanced_filter` TEXT,"
                    + "`images_ads_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`sale_type` TEXT NOT NULL DEFAULT 'ALL',"
                    + "`handover_dates` TEXT,"
                    + "`payment_plan_max` INTEGER NOT NULL DEFAULT 100,"
                    + "`completion_percentage` INTEGER)");

            // Reuses the 22-column index name from the 33 to 34 step; the name is free because
            // dropping the tables removed every index attached to them.
            database.execSQL("CREATE UNIQUE INDEX " +
                    "`index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage` " +
                    "ON `property_search_query` (`purpose`,`type_parent_id`,`property_type`,`location`,`excluded_locations`,`beds`,`baths`," +
                    "`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`selected_city`,`keywords`," +
                    "`verified_enabled`,`video_ads_enabled`,`images_ads_enabled`,`sale_type`,`handover_dates`," +
                    "`payment_plan_max`,`completion_percentage`)")
            ;
        }

        // Drops the temp table as well, since a failed attempt may have left
        // property_search_query_temp and its index in place, which would block the name reused in
        // createNewPropertySearchQueryTable.
        private void dropExistingPropertySearchQueryTable(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `property_search_query`");
            database.execSQL("DROP TABLE IF EXISTS `property_search_query_temp`");
        }

        // migrate activity_log_search_query without sale_type,handover_dates,payment_plan_max,completion_percentage fields
        private void migrateActivityLog(@NonNull SupportSQLiteDatabase database) {
            // The 18-column index from the 30 to 31 step is dropped by its exact name before the
            // table is rebuilt.
            database.execSQL("DROP INDEX `index_activity_log_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_update_date`");

            // user_id becomes TEXT NOT NULL DEFAULT '0' in place of INTEGER; the other columns
            // keep their names.
            database.execSQL("CREATE TABLE `activity_log_search_query_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + "`user_id` TEXT NOT NULL DEFAULT '0',"
                    + "`type_parent_id` INTEGER NOT NULL,"
                    + "`location` TEXT,"
                    + "`purpose` TEXT,"
                    + "`property_type` TEXT,"
                    + "`beds` TEXT,"
                    + "`baths` TEXT,"
                    + "`frequency` TEXT,"
                    + "`price_min` INTEGER NOT NULL,"
                    + "`price_max` INTEGER NOT NULL,"
                    + "`area_min` REAL NOT NULL,"
                    + "`area_max` REAL NOT NULL,"
                    + "`currency_unit` TEXT,"
                    + "`area_unit` TEXT,"
                    + "`search_name` TEXT,"
                    + "`sort` TEXT,"
                    + "`selected_city` TEXT,"
                    + "`keywords` TEXT,"
                    + "`completion_status` TEXT,"
                    + "`update_date` INTEGER NOT NULL DEFAULT 0,"
                    + "`agencies` TEXT,"
                    + "`is_trucheck_enabled` INTEGER NOT NULL,"
                    + "`verified_enabled` INTEGER NOT NULL,"
                    + "`video_ads_enabled` INTEGER NOT NULL,"
                    + "`excluded_locations` TEXT,"
                    + "`furnishing_status` TEXT,"
                    + "`advanced_filter` TEXT,"
                    + "`images_ads_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`sale_type` TEXT NOT NULL DEFAULT 'ALL',"
                    + "`handover_dates` TEXT,"
                    + "`payment_plan_max` INTEGER NOT NULL DEFAULT 100,"
                    + "`completion_percentage` INTEGER)");

            // The new name does not clash with anything, and the index moves with the temp table
            // when it is renamed below.
            database.execSQL("CREATE UNIQUE INDEX " +
                    "`index_activity_log_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage` " +
                    "ON `activity_log_search_query_temp` (`purpose`,`type_parent_id`,`property_type`,`location`,`excluded_locations`,`beds`,`baths`," +
                    "`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`selected_city`,`keywords`," +
                    "`verified_enabled`,`video_ads_enabled`,`images_ads_enabled`,`sale_type`,`handover_dates`," +
                    "`payment_plan_max`,`completion_percentage`)");

            // images_ads_enabled is not in the list either, so copied rows get 0 there; TEXT
            // affinity turns an old integer user_id such as 42 into the text '42'.
            database.execSQL("INSERT INTO `activity_log_search_query_temp` (`id`,`user_id`,`type_parent_id`,`location`,`purpose`,`property_type`,`beds`,`baths`,`frequency`,`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`search_name`,`sort`,`selected_city`,`keywords`,`completion_status`,`update_date`," +
                    "`is_trucheck_enabled`,`verified_enabled`,`video_ads_enabled`,`agencies`,`excluded_locations`,`furnishing_status`,`advanced_filter`) " +
                    "SELECT `id`,`user_id`,`type_parent_id`,`location`,`purpose`,`property_type`,`beds`,`baths`,`frequency`,`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`search_name`,`sort`,`selected_city`,`keywords`,`completion_status`,`update_date`," +
                    "`is_trucheck_enabled`,`verified_enabled`,`video_ads_enabled`,`agencies`,`excluded_locations`,`furnishing_status`,`advanced_filter` " +
                    "FROM `activity_log_search_query` ORDER BY `id`");

            // Runs after the copy, which reads from this table.
            database.execSQL("DROP TABLE `activity_log_search_query`");

            database.execSQL("ALTER TABLE `activity_log_search_query_temp` RENAME TO `activity_log_search_query`");
        }

        // migrate favourites with user id field as String data type
        private void migrateFavourites(@NonNull SupportSQLiteDatabase database) {

            // id is left out of the copy below, so the AUTOINCREMENT id renumbers the rows;
            // user_id is now TEXT NOT NULL with default '0'.
            database.execSQL("CREATE TABLE `favourites_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `listing_id` TEXT, `user_id` TEXT NOT NULL DEFAULT '0', `status` INTEGER NOT NULL)");

            // Integer user ids are stored as text by the column's TEXT affinity, so 7 becomes '7'.
            database.execSQL("INSERT INTO `favourites_new` (`listing_id`,`user_id`,`status`) SELECT `listing_id`,`user_id`,`status` FROM favourites");

            database.execSQL("DROP TABLE `favourites`");

            database.execSQL("ALTER TABLE `favourites_new` RENAME TO `favourites`");

            // The old table was unique on listing_id and user_id since the 10 to 11 step, so rows
            // already differ there and adding status to the key cannot produce a clash.
            database.execSQL("CREATE UNIQUE INDEX `index_favourites_listing_id_user_id_status` ON `favourites` (`listing_id`, `user_id`, `status`)");
        }

        // Drops the 22-column index first because the temp table's index reuses exactly the same
        // name, and index names are unique across the whole database; otherwise the CREATE UNIQUE
        // INDEX below would fail.
        private void migratePropertySearchQuery(@NonNull SupportSQLiteDatabase database) {
            // create the new table, copy the rows over and replace the old table with it
            database.execSQL("DROP INDEX `index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage`");

            // Same schema as createNewPropertySearchQueryTable, so the main path and the fallback
            // end with identical tables.
            database.execSQL("CREATE TABLE `property_search_query_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                    + "`user_id` TEXT NOT NULL DEFAULT '0',"
                    + "`type_parent_id` INTEGER NOT NULL,"
                    + "`location` TEXT,"
                    + "`purpose` TEXT,"
                    + "`property_type` TEXT,"
                    + "`beds` TEXT,"
                    + "`baths` TEXT,"
                    + "`frequency` TEXT,"
                    + "`price_min` INTEGER NOT NULL,"
                    + "`price_max` INTEGER NOT NULL,"
                    + "`area_min` REAL NOT NULL,"
                    + "`area_max` REAL NOT NULL,"
                    + "`currency_unit` TEXT,"
                    + "`area_unit` TEXT,"
                    + "`search_name` TEXT,"
                    + "`sort` TEXT,"
                    + "`selected_city` TEXT,"
                    + "`keywords` TEXT,"
                    + "`completion_status` TEXT,"
                    + "`update_date` INTEGER NOT NULL DEFAULT 0,"
                    + "`agencies` TEXT,"
                    + "`is_trucheck_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`verified_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`video_ads_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`excluded_locations` TEXT,"
                    + "`furnishing_status` TEXT,"
                    + "`advanced_filter` TEXT,"
                    + "`images_ads_enabled` INTEGER NOT NULL DEFAULT 0,"
                    + "`sale_type` TEXT NOT NULL DEFAULT 'ALL',"
                    + "`handover_dates` TEXT,"
                    + "`payment_plan_max` INTEGER NOT NULL DEFAULT 100,"
                    + "`completion_percentage` INTEGER)");

            database.execSQL("CREATE UNIQUE INDEX " +
                    "`index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage` " +
                    "ON `property_search_query_temp` (`purpose`,`type_parent_id`,`property_type`,`location`,`excluded_locations`,`beds`,`baths`," +
                    "`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`selected_city`,`keywords`," +
                    "`verified_enabled`,`video_ads_enabled`,`images_ads_enabled`,`sale_type`,`handover_dates`," +
                    "`payment_plan_max`,`completion_percentage`)");

            // Positional copy from the old table, whose integer user_id values are stored as text
            // by the new column's affinity; ORDER BY id inserts rows in id order.
            database.execSQL("INSERT INTO `property_search_query_temp` (`id`,`user_id`,`type_parent_id`,`location`,`purpose`,`property_type`,`beds`,`baths`,`frequency`,`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`search_name`,`sort`,`selected_city`,`keywords`,`completion_status`,`update_date`," +
                    "`selected_city`,`keywords`,`completion_status`,`agencies`,`is_trucheck_enabled`,`verified_enabled`,`video_ads_enabled`,`excluded_locations`,`furnishing_status`,`advanced_filter`," +
                    "`images_ads_enabled`,`sale_type`,`handover_dates`,`payment_plan_max`,`completion_percentage`) " +
                    "SELECT `id`,`user_id`,`type_parent_id`,`location`,`purpose`,`property_type`,`beds`,`baths`,`frequency`,`price_min`,`price_max`,`area_min`,`area_max`,`currency_unit`,`area_unit`,`search_name`,`sort`,`selected_city`,`keywords`,`completion_status`,`update_date`," +
                    "`selected_city`,`keywords`,`completion_status`,`agencies`,`is_trucheck_enabled`,`verified_enabled`,`video_ads_enabled`,`excluded_locations`,`furnishing_status`,`advanced_filter`,`images_ads_enabled`," +
                    "`sale_type`,`handover_dates`,`payment_plan_max`,`completion_percentage` " +
                    "FROM `property_search_query` ORDER BY `id`");

            // Dropped only after the copy has read it; the rename below then puts the temp table
            // and its index in its place.
            database.execSQL("DROP TABLE `property_search_query`");

            database.execSQL("ALTER TABLE `property_search_query_temp` RENAME TO `property_search_query`");
        }

        // The three parts run in a fixed order; only the saved-search part is wrapped in try, so
        // an exception from migrateActivityLog or migrateFavourites leaves migrate.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // migrate old activity_log_search_query table to new
            migrateActivityLog(database);

            // On the normal path saved searches survive with text user ids; on failure the catch
            // trades them for an empty table so that the step can finish.
            try {
                // migrate old property_search_query table to new
                migratePropertySearchQuery(database);
            } catch (Exception e) {
                // Reports a BadMigrationException through Logger and then drops and recreates the
                // table, so every saved search on that device is lost.
                Logger.logCrashlyticsException(new BadMigrationException("Migration failed for version 38"));
                // to prevent crash due bad migration
                dropExistingPropertySearchQueryTable(database);

                // New table creation with user_id field as String
                createNewPropertySearchQueryTable(database);
            }

            // for migrating the favourites table to have the user id field as String data type
            migrateFavourites(database);

        }
    };

    /**
     * IF NOT EXISTS creates the message table only on databases that do not have it yet and leaves
     * an existing one and its rows untouched.
     */
    private static final Migration MIGRATION_38_39 = new Migration(38, 39) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE if not exists `gpt_message` (`message_id` TEXT PRIMARY KEY NOT NULL, `message` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `is_complete` INTEGER NOT NULL, `error_type` INTEGER, `feedback_type` TEXT NOT NULL, `item_type` INTEGER NOT NULL)");
        }
    };

    /**
     * Adds three tables keyed by text, one row per language code or external id, and a nullable
     * agency_external_id on the main metric table.
     */
    private static final Migration MIGRATION_39_40 = new Migration(39, 40) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `language` (`code` TEXT PRIMARY KEY NOT NULL," +
                    " `title` TEXT NOT NULL, " +
                    "`created_at` INTEGER NOT NULL)");

            database.execSQL("CREATE TABLE `recently_searched_agent` " +
                    "(`external_id` TEXT PRIMARY KEY NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`created_at` INTEGER NOT NULL)");

            database.execSQL("CREATE TABLE `recently_searched_agency` " +
                    "(`external_id` TEXT PRIMARY KEY NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`created_at` INTEGER NOT NULL)");

            database.execSQL("ALTER TABLE `ovation_metric_info` ADD COLUMN `agency_external_id` TEXT");
        }
    };

    /**
     * Adds ovation_sync with an integer primary key and NOT NULL endpoint and data columns.
     */
    private static final Migration MIGRATION_40_41 = new Migration(40, 41) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `ovation_sync` (`id` INTEGER PRIMARY KEY NOT NULL," +
                    " `endpoint` TEXT NOT NULL, " +
                    "`data` TEXT NOT NULL)");
        }
    };

    /**
     * One row per fileKey, since it is the primary key; byte counts are NOT NULL integers.
     */
    private static final Migration MIGRATION_41_42 = new Migration(41, 42) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `upload_progress` (`fileKey` TEXT PRIMARY KEY NOT NULL," +
                    " `totalBytes` INTEGER NOT NULL, " +
                    "`uploadedBytes` INTEGER NOT NULL)");
        }
    };

    /**
     * Adds a nullable attributions column to the email metric table, which the main metric table
     * has had since it was created.
     */
    private static final Migration MIGRATION_42_43 = new Migration(42, 43) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `ovation_email_metric_info` ADD COLUMN `attributions` TEXT");
        }
    };

    /**
     * seen_story holds only a text id, so each story can be stored at most once.
     */
    private static final Migration MIGRATION_43_44 = new Migration(43, 44) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `seen_story` (`id` TEXT PRIMARY KEY NOT NULL)");
            database.execSQL("ALTER TABLE `ovation_metric_info` ADD COLUMN `story_external_id` TEXT");
        }
    };

    /**
     * Package-private entry used by the 2 to 3 step; it only delegates to
     * copyDataFromRecentLocationTable.
     */
    static void copyRecentLocations(SupportSQLiteDatabase database) {
        copyDataFromRecentLocationTable(database);
    }

    /**
     * Copies city_id, loc_id and created_date from each recent_location row into recent_locations,
     * one INSERT per row, in cursor order.
     */
    private static void copyDataFromRecentLocationTable(SupportSQLiteDatabase database) {

        // The query runs before the try, so if it throws, the exception reaches migrate directly
        // and the finally below is never entered.
        Cursor cursor = database.query("SELECT * FROM 'recent_location' ");

        try {
            // On an empty table moveToFirst returns false and nothing is inserted.
            if (cursor.moveToFirst()) {

                do {

                    // Column names come from RequestKeys and are looked up again on every row;
                    // getColumnIndex returns -1 for a name the result does not contain.
                    String cityId = cursor.getString(cursor.getColumnIndex(RequestKeys.DB_CITY_ID));
                    String locId = cursor.getString(cursor.getColumnIndex(RequestKeys.DB_LOC_ID));
                    // Read as int and passed on below as its decimal string.
                    int createdDate = cursor.getInt(cursor.getColumnIndex(RequestKeys.DB_CREATED_DATE));

                    // All three values are bound as strings and stored according to each column's
                    // affinity; id is not given, so each row gets the next rowid.
                    DatabaseQueryUtils.executeQuery(database, "INSERT INTO recent_locations(" +
                            RequestKeys.DB_CITY_ID + ", " + RequestKeys.DB_LOC_ID + ", " + RequestKeys.DB_CREATED_DATE +
                            ") VALUES(?,?,?)", new String[]{cityId, locId, String.valueOf(createdDate)});


                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            // The exception is printed and the loop stops; rows inserted before it remain, and the
            // caller goes on to drop recent_location.
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path once the try has been entered, whether or not the
            // loop failed.
            cursor.close();
        }
    }

    /**
     * Returns a new array on each call holding all 43 steps from 1 to 44; Room matches them by
     * their start and end versions, so their order here does not set the order they run in.
     */
    public static Migration[] getUserDatabaseMigrations() {
        return new Migration[]{MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9,
                MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17,
                MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20, MIGRATION_20_21,
                MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25,
                MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29,
                MIGRATION_29_30, MIGRATION_30_31, MIGRATION_31_32, MIGRATION_32_33,
                MIGRATION_33_34, MIGRATION_34_35, MIGRATION_35_36, MIGRATION_36_37,
                MIGRATION_37_38 , MIGRATION_38_39, MIGRATION_39_40, MIGRATION_40_41,
                MIGRATION_41_42,MIGRATION_42_43, MIGRATION_43_44
        };
    }

}
