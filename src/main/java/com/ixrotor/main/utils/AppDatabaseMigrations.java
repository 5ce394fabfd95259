package com.ixrotor.main.utils;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talrinia.common.util.DatabaseQueryUtils;

/**
 * This class holds the Room migrations for the prepopulated app database (schema version 3). Each
 * step brings an older file up to the version 3 table set; tables that already exist are kept as
 * they are, so the reference rows shipped in them survive.
 */
public class AppDatabaseMigrations {

    /**
     * The version 3 tables. Every statement uses IF NOT EXISTS, so running them against a file
     * that already holds some of the tables only adds the missing ones.
     */
    private static final String[] APP_DATABASE_TABLES = new String[]{
            "CREATE TABLE IF NOT EXISTS `user_roles` (`user_role_id` INTEGER NOT NULL, `user_role_title_lang_1` TEXT, `user_role_title_lang_2` TEXT, `user_role_type_lang_1` TEXT, `user_role_type_lang_2` TEXT, PRIMARY KEY(`user_role_id`))",
            "CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loc_id` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `parent_id` TEXT, `popular` INTEGER NOT NULL, `level` TEXT, `bread_crumb` TEXT, `location_key` TEXT, `title_lang_1` TEXT, `location_breadcrumb_lang_1` TEXT, `location_breadcrumb_lang_2` TEXT, `title_lang_2` TEXT, `property_count` TEXT)",
            "CREATE TABLE IF NOT EXISTS `currency_units` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `country_id` INTEGER, `paypal_abbreviate` TEXT, `bank_code` TEXT, `rate` REAL, `currency_title_lang_1` TEXT, `currency_title_lang_2` TEXT, `title_lang_1` TEXT, `title_lang_2` TEXT)",
            "CREATE TABLE IF NOT EXISTS `locations` (`loc_id` TEXT NOT NULL, `original_id` TEXT, `title_lang_1` TEXT, `title_lang_2` TEXT, `location_key` TEXT, `latitude` TEXT, `sin_lat` TEXT, `cos_lat` TEXT, `sin_lng` TEXT, `cos_lng` TEXT, `longitude` TEXT, `level` TEXT, `city_id` TEXT, `parent_id` TEXT, `city_title_lang_1` TEXT, `city_title_lang_2` TEXT, `location_breadcrumb_lang_1` TEXT, `location_breadcrumb_lang_2` TEXT, `property_count` INTEGER, `child_count` INTEGER, `bread_crumb` TEXT, `location_slug` TEXT, `type` TEXT, `completionStatus` TEXT, PRIMARY KEY(`loc_id`))",
            "CREATE TABLE IF NOT EXISTS `property_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type_id` INTEGER, `order` INTEGER, `htaccess_lang_1` TEXT, `htaccess_lang_2` TEXT, `parent_id` INTEGER, `title_lang_1` TEXT, `title_lang_2` TEXT, `title_alt1_lang_1` TEXT, `title_alt1_lang_2` TEXT, `area_preferred` TEXT)",
            "CREATE TABLE IF NOT EXISTS `features_group` (`group_id` INTEGER, `group_title_primary` TEXT, `group_title_secondary` TEXT, PRIMARY KEY(`group_id`))",
            "CREATE TABLE IF NOT EXISTS `features` (`id` INTEGER, `feature_id` INTEGER, `feature_group_fk` INTEGER, `feature_format` TEXT, `feature_value` TEXT, `feature_icon` TEXT, `feature_title_primary` TEXT, `feature_title_secondary` TEXT, `feature_option_primary` TEXT, `feature_option_secondary` TEXT, PRIMARY KEY(`feature_id`))",
            "CREATE TABLE IF NOT EXISTS `types_features` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `feature_id` INTEGER, `type_id` INTEGER)"
    };

    private static void createMissingTables(SupportSQLiteDatabase database) {
        for (String statement : APP_DATABASE_TABLES) {
            DatabaseQueryUtils.executeQuery(database, statement, null);
        }
    }

    /**
     * Version 1 to 2.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            createMissingTables(database);
        }
    };

    /**
     * Version 2 to 3.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            createMissingTables(database);
        }
    };

    /**
     * Room uses this array to find a chain of migrations from the installed version up to the
     * current one.
     */
    public static Migration[] getAppDatabaseMigrations() {
        return new Migration[]{MIGRATION_1_2, MIGRATION_2_3};
    }

}
