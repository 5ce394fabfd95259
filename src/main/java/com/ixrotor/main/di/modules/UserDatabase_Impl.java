/*
 * Implements the Room database behind UserDatabase: it supplies the open helper that creates,
 * drops, opens, migrates and validates 25 tables, and it hands out 25 DAOs, each built lazily and
 * bound to this instance. When a file has no schema yet, createAllTables runs every CREATE
 * statement and stamps room_master_table with the identity hash. On each open, onOpen turns
 * foreign keys on, starts change tracking and then runs the registered callbacks, and
 * onValidateSchema compares each live table with its expected layout, stopping at the first
 * mismatch. clearAllTables empties every table in one transaction and then compacts the file. The
 * same table list appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding, renaming or removing a table means
 * changing all five together with the schema version and the identity hash.
 */
package com.ixrotor.main.di.modules;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import com.talrinia.browselisting.dao.ActivityLogDao;
import com.talrinia.browselisting.dao.ActivityLogDao_Impl;
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao;
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao_Impl;
import com.talrinia.browselisting.dao.FavouritesDao;
import com.talrinia.browselisting.dao.FavouritesDao_Impl;
import com.talrinia.browselisting.dao.ProgressDao;
import com.talrinia.browselisting.dao.ProgressDao_Impl;
import com.talrinia.browselisting.dao.PropertySearchQueryDao;
import com.talrinia.browselisting.dao.PropertySearchQueryDao_Impl;
import com.talrinia.browselisting.dao.RecentAgenciesDao;
import com.talrinia.browselisting.dao.RecentAgenciesDao_Impl;
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao;
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao_Impl;
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao;
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao_Impl;
import com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao;
import com.talrinia.browselisting.trubrokerstories.data.SeenStoryDao_Impl;
import com.talrinia.common.dao.UserDataInfoDao;
import com.talrinia.common.dao.UserDataInfoDao_Impl;
import com.talrinia.common.util.constrainsts.dao.AreaUnitConstraintDao;
import com.talrinia.common.util.constrainsts.dao.AreaUnitConstraintDao_Impl;
import com.talrinia.locations.dao.RecentCitiesDao;
import com.talrinia.locations.dao.RecentCitiesDao_Impl;
import com.talrinia.locations.dao.RecentLocationsDao;
import com.talrinia.locations.dao.RecentLocationsDao_Impl;
import com.talrinia.pm.dao.AdImagesDao;
import com.talrinia.pm.dao.AdImagesDao_Impl;
import com.talrinia.pm.dao.AdInfoDao;
import com.talrinia.pm.dao.AdInfoDao_Impl;
import com.talrinia.recommenderovation.ovations.dao.OvationChatMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationChatMetricDao_Impl;
import com.talrinia.recommenderovation.ovations.dao.OvationEmailMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationEmailMetricDao_Impl;
import com.talrinia.recommenderovation.ovations.dao.OvationMetricDao;
import com.talrinia.recommenderovation.ovations.dao.OvationMetricDao_Impl;
import com.talrinia.recommenderovation.ovations.dao.OvationSyncDao;
import com.talrinia.recommenderovation.ovations.dao.OvationSyncDao_Impl;
import com.ixrotor.main.keycloak.data.RecentLoginDao;
import com.ixrotor.main.keycloak.data.RecentLoginDaoImpl;
import com.ixrotor.main.models.GptMessageDao;
import com.ixrotor.main.models.GptMessageDaoImpl;
import com.ixrotor.main.settings.AppSettingsDao;
import com.ixrotor.main.settings.AppSettingsDaoImpl;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDao;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgencyDaoImpl;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDao;
import com.ixrotor.main.trubroker.data.RecentlySearchedAgentDaoImpl;
import com.ixrotor.main.trubroker.data.RecentlySearchedLanguageDao;
import com.ixrotor.main.trubroker.data.RecentLanguageDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final concrete database. Its overrides cover the open-helper callbacks, change tracking, table
 * clearing, migration metadata, converter requirements and the DAO getters. Every DAO getter
 * passes `this` to its implementation, so each DAO runs its queries through this database's open
 * helper and transactions.
 */
public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Lazily filled DAO caches. Each field stays null until its getter first runs and then holds
     * the single instance for this database. The volatile modifier lets the unsynchronized fast
     * path in a getter see a fully constructed DAO that another thread published inside the
     * synchronized block. Without it, a thread could read a non-null reference to a DAO that is
     * not yet fully constructed.
     */
    private volatile ActivityLogDao _activityLogDao;
    private volatile AdInfoDao _adInfoDao;
    private volatile AdImagesDao _adImagesDao;
    private volatile ActivityLogSearchQueryDao _activityLogSearchQueryDao;
    private volatile AppSettingsDao _appSettingsDao;
    private volatile AreaUnitConstraintDao _areaUnitConstraintDao;
    private volatile FavouritesDao _favouritesDao;
    private volatile GptMessageDao _gptMessageDao;
    private volatile OvationChatMetricDao _ovationChatMetricDao;
    private volatile OvationEmailMetricDao _ovationEmailMetricDao;
    private volatile OvationMetricDao _ovationMetricDao;
    private volatile OvationSyncDao _ovationSyncDao;
    private volatile ProgressDao _progressDao;
    private volatile PropertySearchQueryDao _propertySearchQueryDao;
    private volatile RecentAgenciesDao _recentAgenciesDao;
    private volatile RecentCitiesDao _recentCitiesDao;
    private volatile RecentLocationsDao _recentLocationsDao;
    private volatile RecentLoginDao _recentLoginDao;
    /**
     * The field names say recentSearched while the types say RecentlySearched. Only the getters
     * below read or write these fields, so a rename must change both the field and its getter
     * together.
     */
    private volatile RecentlySearchedAgencyDao _recentSearchedAgencyDao;
    private volatile RecentlySearchedAgentDao _recentSearchedAgentDao;
    /**
     * Holds the RecentlySearchedLanguageDao. Its implementation class is RecentLanguageDaoImpl,
     * not a name formed from the interface name, so a search for RecentlySearchedLanguageDaoImpl
     * finds nothing.
     */
    private volatile RecentlySearchedLanguageDao _recentSearchedLanguageDao;
    private volatile RecentlyViewedPropertiesDao _recentlyViewedPropertiesDao;
    private volatile SeenStoryDao _seenStoryDao;
    private volatile UniqueLeadsEventsDao _uniqueLeadsEventsDao;
    private volatile UserDataInfoDao _userDataInfoDao;

    /**
     * Builds the helper Room opens connections through. The anonymous delegate supplies the
     * create, drop, open, migrate and validate steps. RoomOpenHelper wraps the delegate with the
     * version and identity-hash checks, and config.sqliteOpenHelperFactory turns the resulting
     * callback into the real helper. No SQL runs while this method executes; the delegate's
     * statements run only when the helper first opens the database file.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 44 is the schema version handed to the delegate. The SQLite layer compares it with the
        // version stored in the file to choose between creating the schema, upgrading it or simply
        // opening it. If this number is raised without a migration for the step, opening an older
        // file fails unless destructive fallback was enabled on the builder.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(44) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // ad_info has an autoincrement id, and ad_image rows point at that id through
                // their ad_id column. AUTOINCREMENT stops SQLite from reusing the id of a deleted
                // row; for example, if the highest id ever issued was 7, the next ad gets 8 even
                // after rows 5 to 7 are deleted. latitude and longitude are NOT NULL REAL with no
                // default, so every insert must give them a value, 0.0 included. price, area and
                // area_covered may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_id` TEXT, `purpose_id` TEXT, `property_type` TEXT, `location` TEXT, `feature_list` TEXT, `video_url` TEXT, `user_id` TEXT, `phone` TEXT, `mobile` TEXT, `email` TEXT, `title_lang1` TEXT, `title_lang2` TEXT, `description_lang1` TEXT, `description_lang2` TEXT, `price` REAL, `area` REAL, `reviewlisting` INTEGER NOT NULL, `status` TEXT, `beds` TEXT, `baths` TEXT, `images_count` TEXT, `featuresCount` TEXT, `is_fav` INTEGER NOT NULL, `location_id` TEXT, `package` TEXT, `date` TEXT, `job_id` TEXT, `deposit` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `contactPerson` TEXT, `area_covered` REAL, `area_unit` TEXT, `currency_unit` TEXT, `permit_number` TEXT, `rent_frequency` TEXT, `completion_status` TEXT, `creation_date_local` INTEGER NOT NULL, `upload_fail_count` INTEGER NOT NULL, `in_draft` INTEGER NOT NULL, `neighbourhood_locations` TEXT, `reference_number` TEXT, `quality` TEXT, `plot_number` TEXT, `is_possession_available` INTEGER NOT NULL, `advance_amount` INTEGER NOT NULL, `remaining_installments` INTEGER NOT NULL, `monthly_amount` INTEGER NOT NULL, `has_installment_plan` INTEGER NOT NULL, `agencyUsersListData` TEXT, `isPostedOnZameen` TEXT, `isPostedOnOlx` TEXT, `statusOlx` INTEGER NOT NULL, `statusZameen` INTEGER NOT NULL, `messageOLX` TEXT, `messageZameen` TEXT, `feature_groups_list` TEXT, `response_message` TEXT, `api_status` INTEGER, `api_name` TEXT)");
                // Unique on ad_id, so a second row with the same non-null ad_id violates the
                // index. SQLite treats NULLs as distinct in a unique index, so any number of rows
                // with a NULL ad_id can coexist.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ad_info_ad_id` ON `ad_info` (`ad_id`)");
                // user_data keys on a caller-supplied INTEGER id without AUTOINCREMENT, so id is
                // the table's rowid. Inserting an id that already exists violates the primary key.
                // Every column except id and is_login may hold NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`id` INTEGER NOT NULL, `profile` TEXT, `settings` TEXT, `user_type` TEXT, `is_login` INTEGER NOT NULL, `password` TEXT, PRIMARY KEY(`id`))");
                // user_id defaults to '0' and payment_plan_max defaults to 100 when an INSERT
                // leaves them out. sale_type and update_date are NOT NULL with no default here, so
                // every insert must supply them. This differs from activity_log_search_query,
                // which defaults both. completion_percentage is the only nullable INTEGER column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `property_search_query` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL DEFAULT '0', `type_parent_id` INTEGER NOT NULL, `location` TEXT, `excluded_locations` TEXT, `agencies` TEXT, `purpose` TEXT, `property_type` TEXT, `beds` TEXT, `baths` TEXT, `frequency` TEXT, `price_min` INTEGER NOT NULL, `price_max` INTEGER NOT NULL, `area_min` REAL NOT NULL, `area_max` REAL NOT NULL, `currency_unit` TEXT, `area_unit` TEXT, `search_name` TEXT, `sort` TEXT, `selected_city` TEXT, `keywords` TEXT, `completion_status` TEXT, `update_date` INTEGER NOT NULL, `is_trucheck_enabled` INTEGER NOT NULL, `verified_enabled` INTEGER NOT NULL, `video_ads_enabled` INTEGER NOT NULL, `furnishing_status` TEXT, `advanced_filter` TEXT, `images_ads_enabled` INTEGER NOT NULL, `sale_type` TEXT NOT NULL, `handover_dates` TEXT, `payment_plan_max` INTEGER NOT NULL DEFAULT 100, `completion_percentage` INTEGER)");
                // Unique across 22 filter columns. Eleven columns are left out of the index: id,
                // user_id, agencies, frequency, search_name, sort, completion_status, update_date,
                // is_trucheck_enabled, furnishing_status and advanced_filter. So two rows that
                // differ only in, say, search_name or user_id collide. If any indexed column holds
                // NULL, for example location, SQLite treats the row as distinct and no conflict
                // arises.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage` ON `property_search_query` (`purpose`, `type_parent_id`, `property_type`, `location`, `excluded_locations`, `beds`, `baths`, `price_min`, `price_max`, `area_min`, `area_max`, `currency_unit`, `area_unit`, `selected_city`, `keywords`, `verified_enabled`, `video_ads_enabled`, `images_ads_enabled`, `sale_type`, `handover_dates`, `payment_plan_max`, `completion_percentage`)");
                // favourites has an autoincrement id, a nullable listing_id, a user_id that
                // defaults to '0' when omitted, and a NOT NULL integer status.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listing_id` TEXT, `user_id` TEXT NOT NULL DEFAULT '0', `status` INTEGER NOT NULL)");
                // Unique on the triple (listing_id, user_id, status). The same listing for the
                // same user can therefore appear once per distinct status value; for example,
                // status 0 and status 1 rows coexist, but a second status 1 row conflicts.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favourites_listing_id_user_id_status` ON `favourites` (`listing_id`, `user_id`, `status`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_id` TEXT, `job_id` TEXT, `ad_id` TEXT, `image_title` TEXT, `url` TEXT, `cdn_path` TEXT, `cdn_path_large` TEXT, `aspect_ratio` TEXT, `resize_path` TEXT, `cdn_path_hd` TEXT, `cdn_path_xl` TEXT, `cdn_path_medium` TEXT, `aspec_ratio` REAL NOT NULL, `local_path` TEXT, `s3_filename` TEXT, `image_url` TEXT, `uuid` TEXT, `is_main` INTEGER NOT NULL, `order` INTEGER NOT NULL, `thumbnail_url` TEXT, `deleted_status` TEXT, `response_message` TEXT, `api_status` INTEGER, `api_name` TEXT, FOREIGN KEY(`ad_id`) REFERENCES `ad_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Unique on job_id alone, so two images cannot share a non-null job_id. Rows with
                // a NULL job_id never conflict.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ad_image_job_id` ON `ad_image` (`job_id`)");
                // A separate unique index on image_id. A row must satisfy both this index and the
                // job_id index, and NULL values are exempt from each.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ad_image_image_id` ON `ad_image` (`image_id`)");
                // recent_locations stores nullable city and location ids, a nullable created_date
                // and a NOT NULL location_type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT, `loc_id` TEXT, `created_date` INTEGER, `location_type` INTEGER NOT NULL)");
                // created_date is part of the unique key, so the same city, location and type
                // recorded at two different times yields two rows. A row with a NULL created_date
                // never conflicts at all.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_locations_city_id_loc_id_created_date_location_type` ON `recent_locations` (`city_id`, `loc_id`, `created_date`, `location_type`)");
                // property_id, viewed_time and viewed_status are required. ad_type defaults to 0
                // when an insert omits it. property_updated_time is nullable TEXT rather than an
                // integer time.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_viewed_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_id` TEXT NOT NULL, `property_updated_time` TEXT, `viewed_time` INTEGER NOT NULL, `viewed_status` INTEGER NOT NULL, `ad_type` INTEGER NOT NULL DEFAULT 0)");
                // Unique on (property_id, ad_type), which allows one row per property per ad type.
                // For example, property "P1" can have one row with ad_type 0 and one with ad_type
                // 1, but not two with ad_type 0.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_viewed_properties_property_id_ad_type` ON `recent_viewed_properties` (`property_id`, `ad_type`)");
                // recent_cities has the same id, city_id, loc_id and created_date shape as
                // recent_locations but no location_type column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_cities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT, `loc_id` TEXT, `created_date` INTEGER)");
                // city_id is not part of the key, so rows are unique only by (loc_id,
                // created_date). Two cities sharing a loc_id and a created_date would conflict.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_cities_loc_id_created_date` ON `recent_cities` (`loc_id`, `created_date`)");
                // recent_agencies keeps both agency_id and external_id as nullable TEXT, plus a
                // nullable city_id and created_date.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_agencies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city_id` TEXT, `agency_id` TEXT, `external_id` TEXT, `created_date` INTEGER)");
                // Unique on (agency_id, city_id, created_date). external_id is not in the key, and
                // a NULL in any of the three key columns exempts the row from the check.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_agencies_agency_id_city_id_created_date` ON `recent_agencies` (`agency_id`, `city_id`, `created_date`)");
                // Wide event record with 47 columns and no indexes. Only id, timestamp and
                // ad_source_id are NOT NULL; every other column is nullable TEXT. Inserts may
                // repeat any values, since there is no unique constraint apart from the
                // autoincrement id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ovation_metric_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_device_id` TEXT, `client_session_id` TEXT, `ad_source` TEXT, `ad_type` TEXT, `ad_external_id` TEXT, `timestamp` INTEGER NOT NULL, `app_type` TEXT, `metric_entity` TEXT, `metric_source` TEXT, `linked_trace_id` TEXT, `attributions` TEXT, `client_user_external_id` TEXT, `phone` TEXT, `unique_event_id` TEXT, `ad_image_url` TEXT, `ad_location_l3_external_id` TEXT, `ad_location_l3_name_en` TEXT, `ad_location_l3_name_lc` TEXT, `ad_location_external_id` TEXT, `ad_location_name_en` TEXT, `ad_location_name_lc` TEXT, `ad_agent_external_id` TEXT, `ad_agent_name` TEXT, `ad_agent_phone` TEXT, `ad_agency_external_id` TEXT, `ad_category_external_id` TEXT, `ad_category_name_en` TEXT, `ad_category_name_lc` TEXT, `ad_product` TEXT, `ad_purpose` TEXT, `ad_area` TEXT, `ad_price` TEXT, `ad_bathroom_count` TEXT, `ad_bedroom_count` TEXT, `ad_reference_number` TEXT, `ad_rent_frequency` TEXT, `user_external_id` TEXT, `user_name` TEXT, `user_email_address` TEXT, `user_phone_number` TEXT, `ad_source_id` INTEGER NOT NULL, `agent_external_id` TEXT, `ad_agent_email` TEXT, `ad_completion_status` TEXT, `agency_external_id` TEXT, `story_external_id` TEXT)");
                // Email variant with 41 columns. It shares most ad_* columns with
                // ovation_metric_info but adds email_body. It lacks metric_entity,
                // linked_trace_id, phone, user_external_id, ad_completion_status,
                // agency_external_id and story_external_id. timestamp and ad_source_id are its
                // only required fields besides id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ovation_email_metric_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_device_id` TEXT, `client_session_id` TEXT, `ad_source` TEXT, `ad_type` TEXT, `ad_external_id` TEXT, `timestamp` INTEGER NOT NULL, `app_type` TEXT, `metric_source` TEXT, `user_name` TEXT, `user_email_address` TEXT, `user_phone_number` TEXT, `email_body` TEXT, `client_user_external_id` TEXT, `unique_event_id` TEXT, `ad_image_url` TEXT, `ad_location_l3_external_id` TEXT, `ad_location_l3_name_en` TEXT, `ad_location_l3_name_lc` TEXT, `ad_location_external_id` TEXT, `ad_location_name_en` TEXT, `ad_location_name_lc` TEXT, `ad_agent_external_id` TEXT, `ad_agent_name` TEXT, `ad_agent_phone` TEXT, `ad_agency_external_id` TEXT, `ad_category_external_id` TEXT, `ad_category_name_en` TEXT, `ad_category_name_lc` TEXT, `ad_product` TEXT, `ad_purpose` TEXT, `ad_area` TEXT, `ad_price` TEXT, `ad_bathroom_count` TEXT, `ad_bedroom_count` TEXT, `ad_reference_number` TEXT, `ad_rent_frequency` TEXT, `ad_source_id` INTEGER NOT NULL, `agent_external_id` TEXT, `ad_agent_email` TEXT, `attributions` TEXT)");
                // Chat variant with 13 columns. It keeps the client, ad and user identity fields
                // plus a nullable message, and only timestamp is required apart from id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ovation_chat_metric_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `client_device_id` TEXT, `client_session_id` TEXT, `ad_source` TEXT, `ad_type` TEXT, `ad_external_id` TEXT, `timestamp` INTEGER NOT NULL, `app_type` TEXT, `metric_source` TEXT, `user_name` TEXT, `user_email_address` TEXT, `message` TEXT, `client_user_external_id` TEXT)");
                // uniqueleads has no unique index on listing_id, so the table itself accepts the
                // same listing_id many times. Any one-per-listing rule must come from the code
                // that writes to it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `uniqueleads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listing_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
                // Three required integer ids and no index, so identical (property_type_id,
                // area_unit_id, location_id) triples can be stored more than once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `area_unit_constraint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_type_id` INTEGER NOT NULL, `area_unit_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL)");
                // activity_log_viewed_properties records a required property_id, a required
                // integer view time and a required viewed_status.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_log_viewed_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `property_id` TEXT NOT NULL, `property_viewed_time` INTEGER NOT NULL, `viewed_status` INTEGER NOT NULL)");
                // Unique on (property_id, property_viewed_time), so each view of a property at a
                // distinct time is its own row, and a repeat at the exact same time conflicts.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_activity_log_viewed_properties_property_id_property_viewed_time` ON `activity_log_viewed_properties` (`property_id`, `property_viewed_time`)");
                // Same 33 columns as property_search_query, but with more defaults: update_date 0,
                // images_ads_enabled 0 and sale_type 'ALL', alongside user_id '0' and
                // payment_plan_max 100. An insert that omits these columns still succeeds here,
                // whereas the same insert into property_search_query fails on sale_type and
                // update_date.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_log_search_query` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL DEFAULT '0', `type_parent_id` INTEGER NOT NULL, `location` TEXT, `excluded_locations` TEXT, `agencies` TEXT, `purpose` TEXT, `property_type` TEXT, `beds` TEXT, `baths` TEXT, `frequency` TEXT, `price_min` INTEGER NOT NULL, `price_max` INTEGER NOT NULL, `area_min` REAL NOT NULL, `area_max` REAL NOT NULL, `currency_unit` TEXT, `area_unit` TEXT, `search_name` TEXT, `sort` TEXT, `selected_city` TEXT, `keywords` TEXT, `completion_status` TEXT, `update_date` INTEGER NOT NULL DEFAULT 0, `is_trucheck_enabled` INTEGER NOT NULL, `verified_enabled` INTEGER NOT NULL, `video_ads_enabled` INTEGER NOT NULL, `furnishing_status` TEXT, `advanced_filter` TEXT, `images_ads_enabled` INTEGER NOT NULL DEFAULT 0, `sale_type` TEXT NOT NULL DEFAULT 'ALL', `handover_dates` TEXT, `payment_plan_max` INTEGER NOT NULL DEFAULT 100, `completion_percentage` INTEGER)");
                // Same 22-column unique key as property_search_query, with the same eleven columns
                // left out and the same NULL exemption.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_activity_log_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage` ON `activity_log_search_query` (`purpose`, `type_parent_id`, `property_type`, `location`, `excluded_locations`, `beds`, `baths`, `price_min`, `price_max`, `area_min`, `area_max`, `currency_unit`, `area_unit`, `selected_city`, `keywords`, `verified_enabled`, `video_ads_enabled`, `images_ads_enabled`, `sale_type`, `handover_dates`, `payment_plan_max`, `completion_percentage`)");
                // gpt_message keys on a caller-supplied TEXT message_id. timestamp is stored as
                // TEXT rather than an integer, and error_type is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `gpt_message` (`message_id` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `is_complete` INTEGER NOT NULL, `error_type` INTEGER, `feedback_type` TEXT NOT NULL, `item_type` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
                // recent_login keys on a TEXT id, and every column is NOT NULL. An insert needs
                // name, email, refresh_token and created_at all set, and a second row with the
                // same id violates the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_login` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The id is declared last here. Column order does not matter to validation,
                // because the expected columns are held in a map keyed by name.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`area_unit` TEXT NOT NULL, `currency_unit` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // language is keyed by its code, so each code appears at most once. title and
                // created_at are required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`code` TEXT NOT NULL, `title` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                // Keyed by external_id, so a second row for the same agent violates the primary
                // key. name and created_at are required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_searched_agent` (`external_id` TEXT NOT NULL, `name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`external_id`))");
                // Same shape as recently_searched_agent: one row per external_id, with name and
                // created_at required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_searched_agency` (`external_id` TEXT NOT NULL, `name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`external_id`))");
                // ovation_sync holds a required endpoint and data pair under an autoincrement id.
                // There is no uniqueness on endpoint, so several rows may target the same
                // endpoint.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ovation_sync` (`endpoint` TEXT NOT NULL, `data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // One row per fileKey holding two byte counts. For example, a 1000-byte file with
                // 250 bytes sent is stored as totalBytes 1000 and uploadedBytes 250. A second
                // insert with the same fileKey violates the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_progress` (`fileKey` TEXT NOT NULL, `totalBytes` INTEGER NOT NULL, `uploadedBytes` INTEGER NOT NULL, PRIMARY KEY(`fileKey`))");
                // seen_story has a single id column that is its primary key, so whether a row
                // exists for an id is the whole record.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `seen_story` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Room's bookkeeping table for the identity hash. It is absent from dropAllTables,
                // clearAllTables, the invalidation tracker and onValidateSchema, so it survives
                // destructive drops and clears.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id makes INSERT OR REPLACE overwrite the single bookkeeping row
                // instead of adding another. The hash string must equal the first hash passed to
                // RoomOpenHelper below, otherwise the next open reports an identity mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af3aa4d09aeabe68277b7daf294cfbe9')");
            }

            // Used when Room falls back to a destructive migration. It drops every app table, and
            // RoomOpenHelper then calls createAllTables. room_master_table is kept, and its row is
            // rewritten by the INSERT OR REPLACE in createAllTables. ad_info is dropped before
            // ad_image; with foreign keys on, dropping the parent first deletes its rows, which
            // cascades to their images before ad_image itself is dropped.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ad_info`");
                _db.execSQL("DROP TABLE IF EXISTS `user_data`");
                _db.execSQL("DROP TABLE IF EXISTS `property_search_query`");
                _db.execSQL("DROP TABLE IF EXISTS `favourites`");
                _db.execSQL("DROP TABLE IF EXISTS `ad_image`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_locations`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_viewed_properties`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_cities`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_agencies`");
                _db.execSQL("DROP TABLE IF EXISTS `ovation_metric_info`");
                _db.execSQL("DROP TABLE IF EXISTS `ovation_email_metric_info`");
                _db.execSQL("DROP TABLE IF EXISTS `ovation_chat_metric_info`");
                _db.execSQL("DROP TABLE IF EXISTS `uniqueleads`");
                _db.execSQL("DROP TABLE IF EXISTS `area_unit_constraint`");
                _db.execSQL("DROP TABLE IF EXISTS `activity_log_viewed_properties`");
                _db.execSQL("DROP TABLE IF EXISTS `activity_log_search_query`");
                _db.execSQL("DROP TABLE IF EXISTS `gpt_message`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_login`");
                _db.execSQL("DROP TABLE IF EXISTS `app_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `language`");
                _db.execSQL("DROP TABLE IF EXISTS `recently_searched_agent`");
                _db.execSQL("DROP TABLE IF EXISTS `recently_searched_agency`");
                _db.execSQL("DROP TABLE IF EXISTS `ovation_sync`");
                _db.execSQL("DROP TABLE IF EXISTS `upload_progress`");
                _db.execSQL("DROP TABLE IF EXISTS `seen_story`");
                // mCallbacks holds the callbacks registered on the builder and is null when none
                // were added, hence the check. Callbacks are told only after every drop, so they
                // never see a half-dropped schema.
                if (mCallbacks != null) {
                    // The size is read once before the loop, and the list is walked by index in
                    // registration order.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called by RoomOpenHelper after createAllTables has built the schema and validation
            // has passed. It only forwards the event to registered callbacks, which may seed
            // initial rows into the new tables.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open of the file, whether it was just created, just migrated or
            // already current. The order of the steps below matters.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored first so that RoomDatabase methods reached from the steps
                // below, and from callbacks, already have a database to work on.
                mDatabase = _db;
                // SQLite keeps foreign-key enforcement off per connection unless it is switched
                // on. Without this line, deleting an ad_info row would leave its ad_image rows in
                // place instead of cascading.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker on this connection so that writes to the
                // tracked tables can notify observers. It must run before callbacks, in case a
                // callback writes rows that observers should see.
                internalInitInvalidationTracker(_db);
                // User callbacks run last, when foreign keys and change tracking are already
                // active.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called before any migration runs. It removes full-text-search sync triggers so
            // migrations can alter tables without those triggers firing.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // DBUtil finds and drops triggers by Room's FTS naming. A schema with no full-text
                // tables has none to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // RoomOpenHelper calls this after migrations have run and validation has passed. No
            // extra work follows a migration here.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks that every table matches the layout the entities expect, in the same order as
            // createAllTables. For each table it builds the expected TableInfo, reads the live one
            // and returns a failure at the first table that differs, so later tables go unchecked.
            // For example, a migration that forgot to add completion_percentage to
            // property_search_query makes the live column map one entry short, and the result
            // names that table. A false result makes RoomOpenHelper abort the open with the
            // message.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected columns are held in a map keyed by column name, so the order in the
                // CREATE statement does not affect the comparison. The capacity of 61 equals the
                // number of columns and is only a sizing hint.
                final HashMap<String, TableInfo.Column> _columnsAdInfo = new HashMap<String, TableInfo.Column>(61);
                // Column arguments are name, declared type, NOT NULL flag, primary-key position (1
                // for the first key column, 0 for a column outside the key), default value as SQL
                // text (null for none), and where the expectation came from.
                _columnsAdInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("ad_id", new TableInfo.Column("ad_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("purpose_id", new TableInfo.Column("purpose_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("property_type", new TableInfo.Column("property_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("feature_list", new TableInfo.Column("feature_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("title_lang1", new TableInfo.Column("title_lang1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("title_lang2", new TableInfo.Column("title_lang2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("description_lang1", new TableInfo.Column("description_lang1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("description_lang2", new TableInfo.Column("description_lang2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("price", new TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("area", new TableInfo.Column("area", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("reviewlisting", new TableInfo.Column("reviewlisting", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("beds", new TableInfo.Column("beds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("baths", new TableInfo.Column("baths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("images_count", new TableInfo.Column("images_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("featuresCount", new TableInfo.Column("featuresCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("is_fav", new TableInfo.Column("is_fav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("package", new TableInfo.Column("package", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("job_id", new TableInfo.Column("job_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("deposit", new TableInfo.Column("deposit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // latitude and longitude are the only REAL columns in ad_info that are NOT NULL.
                // They must stay true here to match the DDL.
                _columnsAdInfo.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("area_covered", new TableInfo.Column("area_covered", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("area_unit", new TableInfo.Column("area_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("currency_unit", new TableInfo.Column("currency_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("permit_number", new TableInfo.Column("permit_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("rent_frequency", new TableInfo.Column("rent_frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("completion_status", new TableInfo.Column("completion_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("creation_date_local", new TableInfo.Column("creation_date_local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("upload_fail_count", new TableInfo.Column("upload_fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("in_draft", new TableInfo.Column("in_draft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("neighbourhood_locations", new TableInfo.Column("neighbourhood_locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("reference_number", new TableInfo.Column("reference_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("plot_number", new TableInfo.Column("plot_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("is_possession_available", new TableInfo.Column("is_possession_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("advance_amount", new TableInfo.Column("advance_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("remaining_installments", new TableInfo.Column("remaining_installments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("monthly_amount", new TableInfo.Column("monthly_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("has_installment_plan", new TableInfo.Column("has_installment_plan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("agencyUsersListData", new TableInfo.Column("agencyUsersListData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("isPostedOnZameen", new TableInfo.Column("isPostedOnZameen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("isPostedOnOlx", new TableInfo.Column("isPostedOnOlx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("statusOlx", new TableInfo.Column("statusOlx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("statusZameen", new TableInfo.Column("statusZameen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("messageOLX", new TableInfo.Column("messageOLX", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("messageZameen", new TableInfo.Column("messageZameen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("feature_groups_list", new TableInfo.Column("feature_groups_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("response_message", new TableInfo.Column("response_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("api_status", new TableInfo.Column("api_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdInfo.put("api_name", new TableInfo.Column("api_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // ad_info declares no foreign keys of its own. The link to ad_image is recorded on
                // the child table's side.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdInfo = new HashSet<TableInfo.Index>(1);
                // Index arguments are name, unique flag, column list and per-column sort order.
                // The name must match the CREATE INDEX name exactly, or the index sets differ.
                _indicesAdInfo.add(new TableInfo.Index("index_ad_info_ad_id", true, Arrays.asList("ad_id"), Arrays.asList("ASC")));
                final TableInfo _infoAdInfo = new TableInfo("ad_info", _columnsAdInfo, _foreignKeysAdInfo, _indicesAdInfo);
                // TableInfo.read reads the live columns, foreign keys and indexes of the named
                // table. A table missing from the file reads back with no columns and so fails the
                // comparison.
                final TableInfo _existingAdInfo = TableInfo.read(_db, "ad_info");
                // equals compares columns, foreign keys and indexes. A single difference in a
                // declared type, NOT NULL flag, primary-key position or compared default value is
                // enough to fail.
                if (!_infoAdInfo.equals(_existingAdInfo)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found layouts one after the other, so the difference can be read off by
                    // comparing the two. Returning here skips every later table.
                    return new RoomOpenHelper.ValidationResult(false, "ad_info(com.talrinia.common.model.ui.AdInfo).\n"
                            + " Expected:\n" + _infoAdInfo + "\n"
                            + " Found:\n" + _existingAdInfo);
                }
                // user_data expects 6 columns with only id and is_login NOT NULL, and no indexes
                // or foreign keys.
                final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(6);
                _columnsUserData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserData.put("profile", new TableInfo.Column("profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserData.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserData.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserData.put("is_login", new TableInfo.Column("is_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserData.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<TableInfo.ForeignKey>(0);
                // An empty index set means any index added to user_data outside the entity, for
                // example by a migration, makes validation fail.
                final HashSet<TableInfo.Index> _indicesUserData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserData = new TableInfo("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData);
                final TableInfo _existingUserData = TableInfo.read(_db, "user_data");
                if (!_infoUserData.equals(_existingUserData)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_data(com.talrinia.common.model.useraccounts.UserDataInfo).\n"
                            + " Expected:\n" + _infoUserData + "\n"
                            + " Found:\n" + _existingUserData);
                }
                // 33 expected columns, one per column in the property_search_query DDL.
                final HashMap<String, TableInfo.Column> _columnsPropertySearchQuery = new HashMap<String, TableInfo.Column>(33);
                _columnsPropertySearchQuery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is stored as SQL text with its quotes, "'0'", because that is how it
                // reads back from the live table. Writing "0" here would compare as a different
                // default.
                _columnsPropertySearchQuery.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("type_parent_id", new TableInfo.Column("type_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("excluded_locations", new TableInfo.Column("excluded_locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("agencies", new TableInfo.Column("agencies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("property_type", new TableInfo.Column("property_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("beds", new TableInfo.Column("beds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("baths", new TableInfo.Column("baths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("price_min", new TableInfo.Column("price_min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("price_max", new TableInfo.Column("price_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("area_min", new TableInfo.Column("area_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("area_max", new TableInfo.Column("area_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("currency_unit", new TableInfo.Column("currency_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("area_unit", new TableInfo.Column("area_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("search_name", new TableInfo.Column("search_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("sort", new TableInfo.Column("sort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("selected_city", new TableInfo.Column("selected_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("completion_status", new TableInfo.Column("completion_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("is_trucheck_enabled", new TableInfo.Column("is_trucheck_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("verified_enabled", new TableInfo.Column("verified_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("video_ads_enabled", new TableInfo.Column("video_ads_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("furnishing_status", new TableInfo.Column("furnishing_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("advanced_filter", new TableInfo.Column("advanced_filter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("images_ads_enabled", new TableInfo.Column("images_ads_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // sale_type expects NOT NULL with no default in this table. Adding DEFAULT 'ALL'
                // to the DDL without changing this line would make a fresh database fail
                // validation.
                _columnsPropertySearchQuery.put("sale_type", new TableInfo.Column("sale_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("handover_dates", new TableInfo.Column("handover_dates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Expects DEFAULT 100 as the unquoted text "100", matching the integer literal in
                // the DDL.
                _columnsPropertySearchQuery.put("payment_plan_max", new TableInfo.Column("payment_plan_max", "INTEGER", true, 0, "100", TableInfo.CREATED_FROM_ENTITY));
                _columnsPropertySearchQuery.put("completion_percentage", new TableInfo.Column("completion_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPropertySearchQuery = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPropertySearchQuery = new HashSet<TableInfo.Index>(1);
                // The column list and its 22 "ASC" orders must line up one to one and in the same
                // order as the CREATE INDEX statement, since index columns are compared as ordered
                // lists.
                _indicesPropertySearchQuery.add(new TableInfo.Index("index_property_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage", true, Arrays.asList("purpose", "type_parent_id", "property_type", "location", "excluded_locations", "beds", "baths", "price_min", "price_max", "area_min", "area_max", "currency_unit", "area_unit", "selected_city", "keywords", "verified_enabled", "video_ads_enabled", "images_ads_enabled", "sale_type", "handover_dates", "payment_plan_max", "completion_percentage"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoPropertySearchQuery = new TableInfo("property_search_query", _columnsPropertySearchQuery, _foreignKeysPropertySearchQuery, _indicesPropertySearchQuery);
                final TableInfo _existingPropertySearchQuery = TableInfo.read(_db, "property_search_query");
                if (!_infoPropertySearchQuery.equals(_existingPropertySearchQuery)) {
                    return new RoomOpenHelper.ValidationResult(false, "property_search_query(com.talrinia.common.model.PropertySearchQueryModel).\n"
                            + " Expected:\n" + _infoPropertySearchQuery + "\n"
                            + " Found:\n" + _existingPropertySearchQuery);
                }
                // favourites expects 4 columns, with user_id NOT NULL and defaulting to '0', and
                // the unique triple index below.
                final HashMap<String, TableInfo.Column> _columnsFavourites = new HashMap<String, TableInfo.Column>(4);
                _columnsFavourites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("listing_id", new TableInfo.Column("listing_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
                _columnsFavourites.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavourites = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavourites = new HashSet<TableInfo.Index>(1);
                // Index over listing_id, user_id and status in that order, all ascending.
                _indicesFavourites.add(new TableInfo.Index("index_favourites_listing_id_user_id_status", true, Arrays.asList("listing_id", "user_id", "status"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoFavourites = new TableInfo("favourites", _columnsFavourites, _foreignKeysFavourites, _indicesFavourites);
                final TableInfo _existingFavourites = TableInfo.read(_db, "favourites");
                if (!_infoFavourites.equals(_existingFavourites)) {
                    return new RoomOpenHelper.ValidationResult(false, "favourites(com.talrinia.common.model.FavouritesModel).\n"
                            + " Expected:\n" + _infoFavourites + "\n"
                            + " Found:\n" + _existingFavourites);
                }
                // 25 expected ad_image columns, including both aspect_ratio and aspec_ratio.
                final HashMap<String, TableInfo.Column> _columnsAdImage = new HashMap<String, TableInfo.Column>(25);
                _columnsAdImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("image_id", new TableInfo.Column("image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("job_id", new TableInfo.Column("job_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("ad_id", new TableInfo.Column("ad_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("image_title", new TableInfo.Column("image_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("cdn_path", new TableInfo.Column("cdn_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("cdn_path_large", new TableInfo.Column("cdn_path_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("aspect_ratio", new TableInfo.Column("aspect_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("resize_path", new TableInfo.Column("resize_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("cdn_path_hd", new TableInfo.Column("cdn_path_hd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("cdn_path_xl", new TableInfo.Column("cdn_path_xl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("cdn_path_medium", new TableInfo.Column("cdn_path_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // aspec_ratio is the REAL NOT NULL column; aspect_ratio above is nullable TEXT.
                // Validation tells them apart by exact name.
                _columnsAdImage.put("aspec_ratio", new TableInfo.Column("aspec_ratio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("s3_filename", new TableInfo.Column("s3_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("is_main", new TableInfo.Column("is_main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("deleted_status", new TableInfo.Column("deleted_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("response_message", new TableInfo.Column("response_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("api_status", new TableInfo.Column("api_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdImage.put("api_name", new TableInfo.Column("api_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdImage = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the child columns and the parent columns. ad_image.ad_id maps to
                // ad_info.id with CASCADE on delete and NO ACTION on update.
                _foreignKeysAdImage.add(new TableInfo.ForeignKey("ad_info", "CASCADE", "NO ACTION", Arrays.asList("ad_id"), Arrays.asList("id")));
                // Two unique indexes are expected, one on job_id and one on image_id, and the live
                // table must have exactly these.
                final HashSet<TableInfo.Index> _indicesAdImage = new HashSet<TableInfo.Index>(2);
                _indicesAdImage.add(new TableInfo.Index("index_ad_image_job_id", true, Arrays.asList("job_id"), Arrays.asList("ASC")));
                _indicesAdImage.add(new TableInfo.Index("index_ad_image_image_id", true, Arrays.asList("image_id"), Arrays.asList("ASC")));
                final TableInfo _infoAdImage = new TableInfo("ad_image", _columnsAdImage, _foreignKeysAdImage, _indicesAdImage);
                final TableInfo _existingAdImage = TableInfo.read(_db, "ad_image");
                if (!_infoAdImage.equals(_existingAdImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "ad_image(com.talrinia.common.model.api6.Images).\n"
                            + " Expected:\n" + _infoAdImage + "\n"
                            + " Found:\n" + _existingAdImage);
                }
                // recent_locations expects 5 columns, with created_date nullable and location_type
                // required.
                final HashMap<String, TableInfo.Column> _columnsRecentLocations = new HashMap<String, TableInfo.Column>(5);
                _columnsRecentLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentLocations.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentLocations.put("loc_id", new TableInfo.Column("loc_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentLocations.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentLocations.put("location_type", new TableInfo.Column("location_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentLocations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentLocations = new HashSet<TableInfo.Index>(1);
                // The four-column unique index must keep the order city_id, loc_id, created_date,
                // location_type.
                _indicesRecentLocations.add(new TableInfo.Index("index_recent_locations_city_id_loc_id_created_date_location_type", true, Arrays.asList("city_id", "loc_id", "created_date", "location_type"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoRecentLocations = new TableInfo("recent_locations", _columnsRecentLocations, _foreignKeysRecentLocations, _indicesRecentLocations);
                final TableInfo _existingRecentLocations = TableInfo.read(_db, "recent_locations");
                if (!_infoRecentLocations.equals(_existingRecentLocations)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_locations(com.talrinia.locations.model.RecentLocationsModel).\n"
                            + " Expected:\n" + _infoRecentLocations + "\n"
                            + " Found:\n" + _existingRecentLocations);
                }
                // recent_viewed_properties expects 6 columns. property_id, viewed_time,
                // viewed_status and ad_type are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsRecentViewedProperties = new HashMap<String, TableInfo.Column>(6);
                _columnsRecentViewedProperties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentViewedProperties.put("property_id", new TableInfo.Column("property_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentViewedProperties.put("property_updated_time", new TableInfo.Column("property_updated_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentViewedProperties.put("viewed_time", new TableInfo.Column("viewed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentViewedProperties.put("viewed_status", new TableInfo.Column("viewed_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // ad_type's default is the unquoted text "0", matching DEFAULT 0 in the DDL.
                _columnsRecentViewedProperties.put("ad_type", new TableInfo.Column("ad_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentViewedProperties = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentViewedProperties = new HashSet<TableInfo.Index>(1);
                _indicesRecentViewedProperties.add(new TableInfo.Index("index_recent_viewed_properties_property_id_ad_type", true, Arrays.asList("property_id", "ad_type"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoRecentViewedProperties = new TableInfo("recent_viewed_properties", _columnsRecentViewedProperties, _foreignKeysRecentViewedProperties, _indicesRecentViewedProperties);
                final TableInfo _existingRecentViewedProperties = TableInfo.read(_db, "recent_viewed_properties");
                if (!_infoRecentViewedProperties.equals(_existingRecentViewedProperties)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_viewed_properties(com.talrinia.browselisting.listing.model.RecentlyViewedProperty).\n"
                            + " Expected:\n" + _infoRecentViewedProperties + "\n"
                            + " Found:\n" + _existingRecentViewedProperties);
                }
                // recent_cities expects 4 columns, all nullable except id.
                final HashMap<String, TableInfo.Column> _columnsRecentCities = new HashMap<String, TableInfo.Column>(4);
                _columnsRecentCities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentCities.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentCities.put("loc_id", new TableInfo.Column("loc_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentCities.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentCities = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentCities = new HashSet<TableInfo.Index>(1);
                // Two-column unique index on loc_id then created_date.
                _indicesRecentCities.add(new TableInfo.Index("index_recent_cities_loc_id_created_date", true, Arrays.asList("loc_id", "created_date"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoRecentCities = new TableInfo("recent_cities", _columnsRecentCities, _foreignKeysRecentCities, _indicesRecentCities);
                final TableInfo _existingRecentCities = TableInfo.read(_db, "recent_cities");
                if (!_infoRecentCities.equals(_existingRecentCities)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_cities(com.talrinia.locations.model.RecentCitiesModel).\n"
                            + " Expected:\n" + _infoRecentCities + "\n"
                            + " Found:\n" + _existingRecentCities);
                }
                // recent_agencies expects 5 columns and the three-column unique index below.
                final HashMap<String, TableInfo.Column> _columnsRecentAgencies = new HashMap<String, TableInfo.Column>(5);
                _columnsRecentAgencies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentAgencies.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentAgencies.put("agency_id", new TableInfo.Column("agency_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentAgencies.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentAgencies.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentAgencies = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentAgencies = new HashSet<TableInfo.Index>(1);
                _indicesRecentAgencies.add(new TableInfo.Index("index_recent_agencies_agency_id_city_id_created_date", true, Arrays.asList("agency_id", "city_id", "created_date"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoRecentAgencies = new TableInfo("recent_agencies", _columnsRecentAgencies, _foreignKeysRecentAgencies, _indicesRecentAgencies);
                final TableInfo _existingRecentAgencies = TableInfo.read(_db, "recent_agencies");
                if (!_infoRecentAgencies.equals(_existingRecentAgencies)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_agencies(com.talrinia.browselisting.model.RecentAgenciesModel).\n"
                            + " Expected:\n" + _infoRecentAgencies + "\n"
                            + " Found:\n" + _existingRecentAgencies);
                }
                // 47 expected columns for ovation_metric_info. Only id, timestamp and ad_source_id
                // are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsOvationMetricInfo = new HashMap<String, TableInfo.Column>(47);
                _columnsOvationMetricInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("client_device_id", new TableInfo.Column("client_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("client_session_id", new TableInfo.Column("client_session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_source", new TableInfo.Column("ad_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_type", new TableInfo.Column("ad_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_external_id", new TableInfo.Column("ad_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("app_type", new TableInfo.Column("app_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("metric_entity", new TableInfo.Column("metric_entity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("metric_source", new TableInfo.Column("metric_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("linked_trace_id", new TableInfo.Column("linked_trace_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("attributions", new TableInfo.Column("attributions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("client_user_external_id", new TableInfo.Column("client_user_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("unique_event_id", new TableInfo.Column("unique_event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_image_url", new TableInfo.Column("ad_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_location_l3_external_id", new TableInfo.Column("ad_location_l3_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_location_l3_name_en", new TableInfo.Column("ad_location_l3_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_location_l3_name_lc", new TableInfo.Column("ad_location_l3_name_lc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_location_external_id", new TableInfo.Column("ad_location_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_location_name_en", new TableInfo.Column("ad_location_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_location_name_lc", new TableInfo.Column("ad_location_name_lc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_agent_external_id", new TableInfo.Column("ad_agent_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_agent_name", new TableInfo.Column("ad_agent_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_agent_phone", new TableInfo.Column("ad_agent_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_agency_external_id", new TableInfo.Column("ad_agency_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_category_external_id", new TableInfo.Column("ad_category_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_category_name_en", new TableInfo.Column("ad_category_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_category_name_lc", new TableInfo.Column("ad_category_name_lc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_product", new TableInfo.Column("ad_product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_purpose", new TableInfo.Column("ad_purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_area", new TableInfo.Column("ad_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_price", new TableInfo.Column("ad_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_bathroom_count", new TableInfo.Column("ad_bathroom_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_bedroom_count", new TableInfo.Column("ad_bedroom_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_reference_number", new TableInfo.Column("ad_reference_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_rent_frequency", new TableInfo.Column("ad_rent_frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("user_external_id", new TableInfo.Column("user_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("user_email_address", new TableInfo.Column("user_email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_source_id", new TableInfo.Column("ad_source_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("agent_external_id", new TableInfo.Column("agent_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_agent_email", new TableInfo.Column("ad_agent_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("ad_completion_status", new TableInfo.Column("ad_completion_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("agency_external_id", new TableInfo.Column("agency_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationMetricInfo.put("story_external_id", new TableInfo.Column("story_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indexes are expected, so adding an index to this table
                // also requires adding it here.
                final HashSet<TableInfo.ForeignKey> _foreignKeysOvationMetricInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOvationMetricInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOvationMetricInfo = new TableInfo("ovation_metric_info", _columnsOvationMetricInfo, _foreignKeysOvationMetricInfo, _indicesOvationMetricInfo);
                final TableInfo _existingOvationMetricInfo = TableInfo.read(_db, "ovation_metric_info");
                if (!_infoOvationMetricInfo.equals(_existingOvationMetricInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ovation_metric_info(com.talrinia.recommenderovation.ovations.models.OvationMetricInfo).\n"
                            + " Expected:\n" + _infoOvationMetricInfo + "\n"
                            + " Found:\n" + _existingOvationMetricInfo);
                }
                // 41 expected columns for the email variant, ending with attributions.
                final HashMap<String, TableInfo.Column> _columnsOvationEmailMetricInfo = new HashMap<String, TableInfo.Column>(41);
                _columnsOvationEmailMetricInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("client_device_id", new TableInfo.Column("client_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("client_session_id", new TableInfo.Column("client_session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_source", new TableInfo.Column("ad_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_type", new TableInfo.Column("ad_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_external_id", new TableInfo.Column("ad_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("app_type", new TableInfo.Column("app_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("metric_source", new TableInfo.Column("metric_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("user_email_address", new TableInfo.Column("user_email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("user_phone_number", new TableInfo.Column("user_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("email_body", new TableInfo.Column("email_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("client_user_external_id", new TableInfo.Column("client_user_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("unique_event_id", new TableInfo.Column("unique_event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_image_url", new TableInfo.Column("ad_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_location_l3_external_id", new TableInfo.Column("ad_location_l3_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_location_l3_name_en", new TableInfo.Column("ad_location_l3_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_location_l3_name_lc", new TableInfo.Column("ad_location_l3_name_lc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_location_external_id", new TableInfo.Column("ad_location_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_location_name_en", new TableInfo.Column("ad_location_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_location_name_lc", new TableInfo.Column("ad_location_name_lc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_agent_external_id", new TableInfo.Column("ad_agent_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_agent_name", new TableInfo.Column("ad_agent_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_agent_phone", new TableInfo.Column("ad_agent_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_agency_external_id", new TableInfo.Column("ad_agency_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_category_external_id", new TableInfo.Column("ad_category_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_category_name_en", new TableInfo.Column("ad_category_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_category_name_lc", new TableInfo.Column("ad_category_name_lc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_product", new TableInfo.Column("ad_product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_purpose", new TableInfo.Column("ad_purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_area", new TableInfo.Column("ad_area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_price", new TableInfo.Column("ad_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_bathroom_count", new TableInfo.Column("ad_bathroom_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_bedroom_count", new TableInfo.Column("ad_bedroom_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_reference_number", new TableInfo.Column("ad_reference_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_rent_frequency", new TableInfo.Column("ad_rent_frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_source_id", new TableInfo.Column("ad_source_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("agent_external_id", new TableInfo.Column("agent_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("ad_agent_email", new TableInfo.Column("ad_agent_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationEmailMetricInfo.put("attributions", new TableInfo.Column("attributions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOvationEmailMetricInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOvationEmailMetricInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOvationEmailMetricInfo = new TableInfo("ovation_email_metric_info", _columnsOvationEmailMetricInfo, _foreignKeysOvationEmailMetricInfo, _indicesOvationEmailMetricInfo);
                final TableInfo _existingOvationEmailMetricInfo = TableInfo.read(_db, "ovation_email_metric_info");
                if (!_infoOvationEmailMetricInfo.equals(_existingOvationEmailMetricInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ovation_email_metric_info(com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo).\n"
                            + " Expected:\n" + _infoOvationEmailMetricInfo + "\n"
                            + " Found:\n" + _existingOvationEmailMetricInfo);
                }
                // 13 expected columns for the chat variant.
                final HashMap<String, TableInfo.Column> _columnsOvationChatMetricInfo = new HashMap<String, TableInfo.Column>(13);
                _columnsOvationChatMetricInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("client_device_id", new TableInfo.Column("client_device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("client_session_id", new TableInfo.Column("client_session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("ad_source", new TableInfo.Column("ad_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("ad_type", new TableInfo.Column("ad_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("ad_external_id", new TableInfo.Column("ad_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("app_type", new TableInfo.Column("app_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("metric_source", new TableInfo.Column("metric_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("user_email_address", new TableInfo.Column("user_email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationChatMetricInfo.put("client_user_external_id", new TableInfo.Column("client_user_external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOvationChatMetricInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOvationChatMetricInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOvationChatMetricInfo = new TableInfo("ovation_chat_metric_info", _columnsOvationChatMetricInfo, _foreignKeysOvationChatMetricInfo, _indicesOvationChatMetricInfo);
                final TableInfo _existingOvationChatMetricInfo = TableInfo.read(_db, "ovation_chat_metric_info");
                if (!_infoOvationChatMetricInfo.equals(_existingOvationChatMetricInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "ovation_chat_metric_info(com.talrinia.recommenderovation.ovations.models.OvationChatMetricInfo).\n"
                            + " Expected:\n" + _infoOvationChatMetricInfo + "\n"
                            + " Found:\n" + _existingOvationChatMetricInfo);
                }
                // uniqueleads expects three required columns and no index.
                final HashMap<String, TableInfo.Column> _columnsUniqueleads = new HashMap<String, TableInfo.Column>(3);
                _columnsUniqueleads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUniqueleads.put("listing_id", new TableInfo.Column("listing_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUniqueleads.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUniqueleads = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUniqueleads = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUniqueleads = new TableInfo("uniqueleads", _columnsUniqueleads, _foreignKeysUniqueleads, _indicesUniqueleads);
                final TableInfo _existingUniqueleads = TableInfo.read(_db, "uniqueleads");
                if (!_infoUniqueleads.equals(_existingUniqueleads)) {
                    return new RoomOpenHelper.ValidationResult(false, "uniqueleads(com.talrinia.common.model.UniqueLeadsEventModel).\n"
                            + " Expected:\n" + _infoUniqueleads + "\n"
                            + " Found:\n" + _existingUniqueleads);
                }
                // area_unit_constraint expects four required integer columns and no index.
                final HashMap<String, TableInfo.Column> _columnsAreaUnitConstraint = new HashMap<String, TableInfo.Column>(4);
                _columnsAreaUnitConstraint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAreaUnitConstraint.put("property_type_id", new TableInfo.Column("property_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAreaUnitConstraint.put("area_unit_id", new TableInfo.Column("area_unit_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAreaUnitConstraint.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAreaUnitConstraint = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAreaUnitConstraint = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAreaUnitConstraint = new TableInfo("area_unit_constraint", _columnsAreaUnitConstraint, _foreignKeysAreaUnitConstraint, _indicesAreaUnitConstraint);
                final TableInfo _existingAreaUnitConstraint = TableInfo.read(_db, "area_unit_constraint");
                if (!_infoAreaUnitConstraint.equals(_existingAreaUnitConstraint)) {
                    return new RoomOpenHelper.ValidationResult(false, "area_unit_constraint(com.talrinia.common.model.AreaUnitConstraintModel).\n"
                            + " Expected:\n" + _infoAreaUnitConstraint + "\n"
                            + " Found:\n" + _existingAreaUnitConstraint);
                }
                // activity_log_viewed_properties expects 4 required columns and the two-column
                // unique index below.
                final HashMap<String, TableInfo.Column> _columnsActivityLogViewedProperties = new HashMap<String, TableInfo.Column>(4);
                _columnsActivityLogViewedProperties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogViewedProperties.put("property_id", new TableInfo.Column("property_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogViewedProperties.put("property_viewed_time", new TableInfo.Column("property_viewed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogViewedProperties.put("viewed_status", new TableInfo.Column("viewed_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActivityLogViewedProperties = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActivityLogViewedProperties = new HashSet<TableInfo.Index>(1);
                _indicesActivityLogViewedProperties.add(new TableInfo.Index("index_activity_log_viewed_properties_property_id_property_viewed_time", true, Arrays.asList("property_id", "property_viewed_time"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoActivityLogViewedProperties = new TableInfo("activity_log_viewed_properties", _columnsActivityLogViewedProperties, _foreignKeysActivityLogViewedProperties, _indicesActivityLogViewedProperties);
                final TableInfo _existingActivityLogViewedProperties = TableInfo.read(_db, "activity_log_viewed_properties");
                if (!_infoActivityLogViewedProperties.equals(_existingActivityLogViewedProperties)) {
                    return new RoomOpenHelper.ValidationResult(false, "activity_log_viewed_properties(com.talrinia.browselisting.listing.model.ActivityLogViewedProperty).\n"
                            + " Expected:\n" + _infoActivityLogViewedProperties + "\n"
                            + " Found:\n" + _existingActivityLogViewedProperties);
                }
                // 33 expected columns. The entries differ from property_search_query only in the
                // defaults of update_date, images_ads_enabled and sale_type.
                final HashMap<String, TableInfo.Column> _columnsActivityLogSearchQuery = new HashMap<String, TableInfo.Column>(33);
                _columnsActivityLogSearchQuery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "'0'", TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("type_parent_id", new TableInfo.Column("type_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("excluded_locations", new TableInfo.Column("excluded_locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("agencies", new TableInfo.Column("agencies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("purpose", new TableInfo.Column("purpose", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("property_type", new TableInfo.Column("property_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("beds", new TableInfo.Column("beds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("baths", new TableInfo.Column("baths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("price_min", new TableInfo.Column("price_min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("price_max", new TableInfo.Column("price_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("area_min", new TableInfo.Column("area_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("area_max", new TableInfo.Column("area_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("currency_unit", new TableInfo.Column("currency_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("area_unit", new TableInfo.Column("area_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("search_name", new TableInfo.Column("search_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("sort", new TableInfo.Column("sort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("selected_city", new TableInfo.Column("selected_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("completion_status", new TableInfo.Column("completion_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // update_date defaults to "0" here, while the matching column in
                // property_search_query has no default.
                _columnsActivityLogSearchQuery.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("is_trucheck_enabled", new TableInfo.Column("is_trucheck_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("verified_enabled", new TableInfo.Column("verified_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("video_ads_enabled", new TableInfo.Column("video_ads_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("furnishing_status", new TableInfo.Column("furnishing_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("advanced_filter", new TableInfo.Column("advanced_filter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // images_ads_enabled defaults to "0" here, while property_search_query expects no
                // default for it.
                _columnsActivityLogSearchQuery.put("images_ads_enabled", new TableInfo.Column("images_ads_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // The default is the quoted text "'ALL'", matching DEFAULT 'ALL' in the DDL.
                _columnsActivityLogSearchQuery.put("sale_type", new TableInfo.Column("sale_type", "TEXT", true, 0, "'ALL'", TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("handover_dates", new TableInfo.Column("handover_dates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("payment_plan_max", new TableInfo.Column("payment_plan_max", "INTEGER", true, 0, "100", TableInfo.CREATED_FROM_ENTITY));
                _columnsActivityLogSearchQuery.put("completion_percentage", new TableInfo.Column("completion_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysActivityLogSearchQuery = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesActivityLogSearchQuery = new HashSet<TableInfo.Index>(1);
                _indicesActivityLogSearchQuery.add(new TableInfo.Index("index_activity_log_search_query_purpose_type_parent_id_property_type_location_excluded_locations_beds_baths_price_min_price_max_area_min_area_max_currency_unit_area_unit_selected_city_keywords_verified_enabled_video_ads_enabled_images_ads_enabled_sale_type_handover_dates_payment_plan_max_completion_percentage", true, Arrays.asList("purpose", "type_parent_id", "property_type", "location", "excluded_locations", "beds", "baths", "price_min", "price_max", "area_min", "area_max", "currency_unit", "area_unit", "selected_city", "keywords", "verified_enabled", "video_ads_enabled", "images_ads_enabled", "sale_type", "handover_dates", "payment_plan_max", "completion_percentage"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")));
                final TableInfo _infoActivityLogSearchQuery = new TableInfo("activity_log_search_query", _columnsActivityLogSearchQuery, _foreignKeysActivityLogSearchQuery, _indicesActivityLogSearchQuery);
                final TableInfo _existingActivityLogSearchQuery = TableInfo.read(_db, "activity_log_search_query");
                if (!_infoActivityLogSearchQuery.equals(_existingActivityLogSearchQuery)) {
                    return new RoomOpenHelper.ValidationResult(false, "activity_log_search_query(com.talrinia.common.model.ActivityLogSearchQueryModel).\n"
                            + " Expected:\n" + _infoActivityLogSearchQuery + "\n"
                            + " Found:\n" + _existingActivityLogSearchQuery);
                }
                // gpt_message expects 7 columns, with message_id as primary-key position 1.
                final HashMap<String, TableInfo.Column> _columnsGptMessage = new HashMap<String, TableInfo.Column>(7);
                // A TEXT primary key column with position 1, so message_id alone identifies a
                // message.
                _columnsGptMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGptMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGptMessage.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGptMessage.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGptMessage.put("error_type", new TableInfo.Column("error_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGptMessage.put("feedback_type", new TableInfo.Column("feedback_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGptMessage.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGptMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGptMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGptMessage = new TableInfo("gpt_message", _columnsGptMessage, _foreignKeysGptMessage, _indicesGptMessage);
                final TableInfo _existingGptMessage = TableInfo.read(_db, "gpt_message");
                if (!_infoGptMessage.equals(_existingGptMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "gpt_message(com.ixrotor.main.models.GptMessage).\n"
                            + " Expected:\n" + _infoGptMessage + "\n"
                            + " Found:\n" + _existingGptMessage);
                }
                // recent_login expects 5 columns, all NOT NULL, with id as the primary key.
                final HashMap<String, TableInfo.Column> _columnsRecentLogin = new HashMap<String, TableInfo.Column>(5);
                _columnsRecentLogin.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentLogin.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentLogin.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentLogin.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentLogin.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentLogin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentLogin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentLogin = new TableInfo("recent_login", _columnsRecentLogin, _foreignKeysRecentLogin, _indicesRecentLogin);
                final TableInfo _existingRecentLogin = TableInfo.read(_db, "recent_login");
                if (!_infoRecentLogin.equals(_existingRecentLogin)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_login(com.ixrotor.main.keycloak.data.RecentLogin).\n"
                            + " Expected:\n" + _infoRecentLogin + "\n"
                            + " Found:\n" + _existingRecentLogin);
                }
                // The app_settings id entry is added last, to mirror the DDL. The map ignores
                // order, so its position does not matter.
                final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(3);
                _columnsAppSettings.put("area_unit", new TableInfo.Column("area_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("currency_unit", new TableInfo.Column("currency_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
                final TableInfo _existingAppSettings = TableInfo.read(_db, "app_settings");
                if (!_infoAppSettings.equals(_existingAppSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_settings(com.ixrotor.main.settings.AppSettings).\n"
                            + " Expected:\n" + _infoAppSettings + "\n"
                            + " Found:\n" + _existingAppSettings);
                }
                // language expects code as the single-column primary key, with title and
                // created_at required.
                final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(3);
                _columnsLanguage.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLanguage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLanguage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLanguage = new TableInfo("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
                final TableInfo _existingLanguage = TableInfo.read(_db, "language");
                if (!_infoLanguage.equals(_existingLanguage)) {
                    return new RoomOpenHelper.ValidationResult(false, "language(com.ixrotor.main.trubroker.presentation.models.Language).\n"
                            + " Expected:\n" + _infoLanguage + "\n"
                            + " Found:\n" + _existingLanguage);
                }
                // recently_searched_agent expects external_id as the primary key.
                final HashMap<String, TableInfo.Column> _columnsRecentlySearchedAgent = new HashMap<String, TableInfo.Column>(3);
                _columnsRecentlySearchedAgent.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentlySearchedAgent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentlySearchedAgent.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlySearchedAgent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentlySearchedAgent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentlySearchedAgent = new TableInfo("recently_searched_agent", _columnsRecentlySearchedAgent, _foreignKeysRecentlySearchedAgent, _indicesRecentlySearchedAgent);
                final TableInfo _existingRecentlySearchedAgent = TableInfo.read(_db, "recently_searched_agent");
                if (!_infoRecentlySearchedAgent.equals(_existingRecentlySearchedAgent)) {
                    return new RoomOpenHelper.ValidationResult(false, "recently_searched_agent(com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgent).\n"
                            + " Expected:\n" + _infoRecentlySearchedAgent + "\n"
                            + " Found:\n" + _existingRecentlySearchedAgent);
                }
                // recently_searched_agency mirrors the agent table, keyed by external_id.
                final HashMap<String, TableInfo.Column> _columnsRecentlySearchedAgency = new HashMap<String, TableInfo.Column>(3);
                _columnsRecentlySearchedAgency.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentlySearchedAgency.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentlySearchedAgency.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlySearchedAgency = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentlySearchedAgency = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentlySearchedAgency = new TableInfo("recently_searched_agency", _columnsRecentlySearchedAgency, _foreignKeysRecentlySearchedAgency, _indicesRecentlySearchedAgency);
                final TableInfo _existingRecentlySearchedAgency = TableInfo.read(_db, "recently_searched_agency");
                if (!_infoRecentlySearchedAgency.equals(_existingRecentlySearchedAgency)) {
                    return new RoomOpenHelper.ValidationResult(false, "recently_searched_agency(com.ixrotor.main.trubroker.presentation.models.RecentSearchedAgency).\n"
                            + " Expected:\n" + _infoRecentlySearchedAgency + "\n"
                            + " Found:\n" + _existingRecentlySearchedAgency);
                }
                // ovation_sync expects endpoint and data as required TEXT columns and id as
                // primary-key position 1.
                final HashMap<String, TableInfo.Column> _columnsOvationSync = new HashMap<String, TableInfo.Column>(3);
                _columnsOvationSync.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationSync.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOvationSync.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOvationSync = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOvationSync = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOvationSync = new TableInfo("ovation_sync", _columnsOvationSync, _foreignKeysOvationSync, _indicesOvationSync);
                final TableInfo _existingOvationSync = TableInfo.read(_db, "ovation_sync");
                if (!_infoOvationSync.equals(_existingOvationSync)) {
                    return new RoomOpenHelper.ValidationResult(false, "ovation_sync(com.talrinia.recommenderovation.ovations.models.OvationSync).\n"
                            + " Expected:\n" + _infoOvationSync + "\n"
                            + " Found:\n" + _existingOvationSync);
                }
                // upload_progress expects fileKey as the primary key and two required integer byte
                // counts.
                final HashMap<String, TableInfo.Column> _columnsUploadProgress = new HashMap<String, TableInfo.Column>(3);
                _columnsUploadProgress.put("fileKey", new TableInfo.Column("fileKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadProgress.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUploadProgress.put("uploadedBytes", new TableInfo.Column("uploadedBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUploadProgress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUploadProgress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUploadProgress = new TableInfo("upload_progress", _columnsUploadProgress, _foreignKeysUploadProgress, _indicesUploadProgress);
                final TableInfo _existingUploadProgress = TableInfo.read(_db, "upload_progress");
                if (!_infoUploadProgress.equals(_existingUploadProgress)) {
                    return new RoomOpenHelper.ValidationResult(false, "upload_progress(com.talrinia.browselisting.listing.model.UploadProgressEntity).\n"
                            + " Expected:\n" + _infoUploadProgress + "\n"
                            + " Found:\n" + _existingUploadProgress);
                }
                // seen_story expects a single TEXT primary-key column.
                final HashMap<String, TableInfo.Column> _columnsSeenStory = new HashMap<String, TableInfo.Column>(1);
                _columnsSeenStory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSeenStory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSeenStory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSeenStory = new TableInfo("seen_story", _columnsSeenStory, _foreignKeysSeenStory, _indicesSeenStory);
                final TableInfo _existingSeenStory = TableInfo.read(_db, "seen_story");
                if (!_infoSeenStory.equals(_existingSeenStory)) {
                    return new RoomOpenHelper.ValidationResult(false, "seen_story(com.talrinia.browselisting.trubrokerstories.data.model.SeenStory).\n"
                            + " Expected:\n" + _infoSeenStory + "\n"
                            + " Found:\n" + _existingSeenStory);
                }
                // Reached only when all 25 tables matched. A valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "af3aa4d09aeabe68277b7daf294cfbe9", "6de116e377eea0dde2f08847e2d992b4");
        // Names the database file from config.name and attaches the RoomOpenHelper above as the
        // callback that receives create, upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqlConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
        // The factory chosen on the builder decides which SQLite implementation backs the helper.
        // This method returns that helper without opening it.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqlConfig);
        return _helper;
    }

    /**
     * Lists the tables whose writes should notify observers of this database. Each name must match
     * a real table. A table missing from this list would still be written, but observers would not
     * be told about changes to it.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No full-text-search shadow tables exist, so the map is empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // No database views are declared, so no view needs mapping to the tables beneath it.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracker assigns each table an internal id by its position in this list.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ad_info","user_data","property_search_query","favourites","ad_image","recent_locations","recent_viewed_properties","recent_cities","recent_agencies","ovation_metric_info","ovation_email_metric_info","ovation_chat_metric_info","uniqueleads","area_unit_constraint","activity_log_viewed_properties","activity_log_search_query","gpt_message","recent_login","app_settings","language","recently_searched_agent","recently_searched_agency","ovation_sync","upload_progress","seen_story");
    }

    /**
     * Deletes every row from every app table in one transaction, then checkpoints and compacts the
     * file. room_master_table is left alone, so the schema identity survives. DELETE does not
     * reset AUTOINCREMENT counters; for example, if ad_info last issued id 12, the first ad
     * inserted after a clear gets 13.
     */
    @Override
    public void clearAllTables() {
        // Clearing on the main thread throws, because the deletes and VACUUM can take long enough
        // to block the UI.
        super.assertNotMainThread();
        // Obtains the writable database that the deletes, the checkpoint and VACUUM all run on.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses RoomDatabase's transaction so that the invalidation tracker learns of the
            // changes when the transaction ends.
            super.beginTransaction();
            // Defers foreign-key checks until commit, so the order of the DELETEs cannot cause a
            // constraint failure partway through. It affects only this transaction.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Deleting ad_info before ad_image cascades to the images first. The later DELETE on
            // ad_image then finds whatever rows remain.
            _db.execSQL("DELETE FROM `ad_info`");
            _db.execSQL("DELETE FROM `user_data`");
            _db.execSQL("DELETE FROM `property_search_query`");
            _db.execSQL("DELETE FROM `favourites`");
            _db.execSQL("DELETE FROM `ad_image`");
            _db.execSQL("DELETE FROM `recent_locations`");
            _db.execSQL("DELETE FROM `recent_viewed_properties`");
            _db.execSQL("DELETE FROM `recent_cities`");
            _db.execSQL("DELETE FROM `recent_agencies`");
            _db.execSQL("DELETE FROM `ovation_metric_info`");
            _db.execSQL("DELETE FROM `ovation_email_metric_info`");
            _db.execSQL("DELETE FROM `ovation_chat_metric_info`");
            _db.execSQL("DELETE FROM `uniqueleads`");
            _db.execSQL("DELETE FROM `area_unit_constraint`");
            _db.execSQL("DELETE FROM `activity_log_viewed_properties`");
            _db.execSQL("DELETE FROM `activity_log_search_query`");
            _db.execSQL("DELETE FROM `gpt_message`");
            _db.execSQL("DELETE FROM `recent_login`");
            _db.execSQL("DELETE FROM `app_settings`");
            _db.execSQL("DELETE FROM `language`");
            _db.execSQL("DELETE FROM `recently_searched_agent`");
            _db.execSQL("DELETE FROM `recently_searched_agency`");
            _db.execSQL("DELETE FROM `ovation_sync`");
            _db.execSQL("DELETE FROM `upload_progress`");
            _db.execSQL("DELETE FROM `seen_story`");
            // Only marks success. If any DELETE throws, this line is skipped and endTransaction
            // rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing if it was marked successful and rolling back
            // otherwise. The checkpoint and VACUUM below still run after a failure, and then the
            // exception continues to the caller.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If the caller was already inside an
            // outer transaction, this inner end leaves it open and VACUUM is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file to give the space freed by the deletes back to the file
                // system.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No auto-migrations are declared, so the empty list leaves every version upgrade to
     * migrations added on the builder or to destructive fallback.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    /**
     * No auto-migration spec classes are required, so the builder need not supply any spec
     * instances.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface to the type-converter classes its implementation needs. Room checks
     * this map against the converter instances registered on the builder. All 25 DAOs are listed.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each entry pairs an interface with its implementation's converter list. The interface is
        // the key even where the implementation class name does not follow the _Impl pattern.
        _typeConvertersMap.put(PropertySearchQueryDao.class, PropertySearchQueryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserDataInfoDao.class, UserDataInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FavouritesDao.class, FavouritesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecentLocationsDao.class, RecentLocationsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecentlyViewedPropertiesDao.class, RecentlyViewedPropertiesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecentCitiesDao.class, RecentCitiesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecentAgenciesDao.class, RecentAgenciesDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OvationMetricDao.class, OvationMetricDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OvationEmailMetricDao.class, OvationEmailMetricDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OvationChatMetricDao.class, OvationChatMetricDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UniqueLeadsEventsDao.class, UniqueLeadsEventsDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AreaUnitConstraintDao.class, AreaUnitConstraintDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ActivityLogDao.class, ActivityLogDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ActivityLogSearchQueryDao.class, ActivityLogSearchQueryDao_Impl.getRequiredConverters());
        // The implementations for this DAO and the next five use an Impl suffix without an
        // underscore. The pairs must stay matched to the interfaces the getters return.
        _typeConvertersMap.put(GptMessageDao.class, GptMessageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RecentLoginDao.class, RecentLoginDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDaoImpl.getRequiredConverters());
        // RecentlySearchedLanguageDao pairs with RecentLanguageDaoImpl, the same class
        // getRecentSearchedLanguageDao builds.
        _typeConvertersMap.put(RecentlySearchedLanguageDao.class, RecentLanguageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RecentlySearchedAgentDao.class, RecentlySearchedAgentDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RecentlySearchedAgencyDao.class, RecentlySearchedAgencyDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(OvationSyncDao.class, OvationSyncDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProgressDao.class, ProgressDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SeenStoryDao.class, SeenStoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AdInfoDao.class, AdInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(AdImagesDao.class, AdImagesDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns the single PropertySearchQueryDao_Impl for this database, creating it on the first
     * call. Later calls return the cached instance without locking.
     */
    @Override
    public PropertySearchQueryDao getPropertySearchQueryDao() {
        // Fast path: once the volatile field is set, it is returned without taking the lock.
        if (_propertySearchQueryDao != null) {
            return _propertySearchQueryDao;
        } else {
            // The lock is the database instance itself, which every DAO getter here shares. Two
            // threads racing on different getters therefore wait on each other only during first
            // creation.
            synchronized(this) {
                // Checked again under the lock, because another thread may have created the DAO
                // between the first check and acquiring the lock. Skipping this check could create
                // two DAOs.
                if(_propertySearchQueryDao == null) {
                    // The DAO receives this database, so all of its queries go through the same
                    // open helper and transactions.
                    _propertySearchQueryDao = new PropertySearchQueryDao_Impl(this);
                }
                // Returns inside the synchronized block, so the caller gets the value the
                // lock-holder saw, never null.
                return _propertySearchQueryDao;
            }
        }
    }

    /**
     * Same lazy, locked creation as the getter above, for UserDataInfoDao_Impl. At most one
     * instance exists per database.
     */
    @Override
    public UserDataInfoDao getUserDataInfoDao() {
        if (_userDataInfoDao != null) {
            return _userDataInfoDao;
        } else {
            synchronized(this) {
                if(_userDataInfoDao == null) {
                    _userDataInfoDao = new UserDataInfoDao_Impl(this);
                }
                return _userDataInfoDao;
            }
        }
    }

    /**
     * Lazily creates and caches one FavouritesDao_Impl, using the shared instance lock for the
     * first creation only.
     */
    @Override
    public FavouritesDao getFavouritesDao() {
        if (_favouritesDao != null) {
            return _favouritesDao;
        } else {
            synchronized(this) {
                if(_favouritesDao == null) {
                    _favouritesDao = new FavouritesDao_Impl(this);
                }
                return _favouritesDao;
            }
        }
    }

    /**
     * Lazily creates and caches one RecentLocationsDao_Impl. The null check under the lock stops
     * concurrent first calls from building two.
     */
    @Override
    public RecentLocationsDao getRecentLocationsDao() {
        if (_recentLocationsDao != null) {
            return _recentLocationsDao;
        } else {
            synchronized(this) {
                if(_recentLocationsDao == null) {
                    _recentLocationsDao = new RecentLocationsDao_Impl(this);
                }
                return _recentLocationsDao;
            }
        }
    }

    /**
     * Lazily creates and caches one RecentlyViewedPropertiesDao_Impl, using the same
     * double-checked pattern on its volatile field.
     */
    @Override
    public RecentlyViewedPropertiesDao getRecentlyViewedPropertiesDao() {
        if (_recentlyViewedPropertiesDao != null) {
            return _recentlyViewedPropertiesDao;
        } else {
            synchronized(this) {
                if(_recentlyViewedPropertiesDao == null) {
                    _recentlyViewedPropertiesDao = new RecentlyViewedPropertiesDao_Impl(this);
                }
                return _recentlyViewedPropertiesDao;
            }
        }
    }

    /**
     * Lazily creates and caches one RecentCitiesDao_Impl for this database.
     */
    @Override
    public RecentCitiesDao getRecentCitiesDao() {
        if (_recentCitiesDao != null) {
            return _recentCitiesDao;
        } else {
            synchronized(this) {
                if(_recentCitiesDao == null) {
                    _recentCitiesDao = new RecentCitiesDao_Impl(this);
                }
                return _recentCitiesDao;
            }
        }
    }

    /**
     * Lazily creates and caches one RecentAgenciesDao_Impl for this database.
     */
    @Override
    public RecentAgenciesDao getRecentAgenciesDao() {
        if (_recentAgenciesDao != null) {
            return _recentAgenciesDao;
        } else {
            synchronized(this) {
                if(_recentAgenciesDao == null) {
                    _recentAgenciesDao = new RecentAgenciesDao_Impl(this);
                }
                return _recentAgenciesDao;
            }
        }
    }

    /**
     * Lazily creates and caches one OvationMetricDao_Impl for this database.
     */
    @Override
    public OvationMetricDao getOvationMetricDao() {
        if (_ovationMetricDao != null) {
            return _ovationMetricDao;
        } else {
            synchronized(this) {
                if(_ovationMetricDao == null) {
                    _ovationMetricDao = new OvationMetricDao_Impl(this);
                }
                return _ovationMetricDao;
            }
        }
    }

    /**
     * Despite the Info in its name, this getter returns the OvationEmailMetricDao. It caches one
     * OvationEmailMetricDao_Impl in _ovationEmailMetricDao.
     */
    @Override
    public OvationEmailMetricDao getOvationEmailMetricInfo() {
        if (_ovationEmailMetricDao != null) {
            return _ovationEmailMetricDao;
        } else {
            synchronized(this) {
                if(_ovationEmailMetricDao == null) {
                    _ovationEmailMetricDao = new OvationEmailMetricDao_Impl(this);
                }
                return _ovationEmailMetricDao;
            }
        }
    }

    /**
     * Lazily creates and caches one OvationChatMetricDao_Impl for this database.
     */
    @Override
    public OvationChatMetricDao getOvationChatMetricDao() {
        if (_ovationChatMetricDao != null) {
            return _ovationChatMetricDao;
        } else {
            synchronized(this) {
                if(_ovationChatMetricDao == null) {
                    _ovationChatMetricDao = new OvationChatMetricDao_Impl(this);
                }
                return _ovationChatMetricDao;
            }
        }
    }

    /**
     * Named getUniqueEventsModel, but it returns a UniqueLeadsEventsDao, cached in
     * _uniqueLeadsEventsDao after first creation.
     */
    @Override
    public UniqueLeadsEventsDao getUniqueEventsModel() {
        if (_uniqueLeadsEventsDao != null) {
            return _uniqueLeadsEventsDao;
        } else {
            synchronized(this) {
                if(_uniqueLeadsEventsDao == null) {
                    _uniqueLeadsEventsDao = new UniqueLeadsEventsDao_Impl(this);
                }
                return _uniqueLeadsEventsDao;
            }
        }
    }

    /**
     * Named getAreaUnitConstraintModel, but it returns an AreaUnitConstraintDao, created once and
     * cached.
     */
    @Override
    public AreaUnitConstraintDao getAreaUnitConstraintModel() {
        if (_areaUnitConstraintDao != null) {
            return _areaUnitConstraintDao;
        } else {
            synchronized(this) {
                if(_areaUnitConstraintDao == null) {
                    _areaUnitConstraintDao = new AreaUnitConstraintDao_Impl(this);
                }
                return _areaUnitConstraintDao;
            }
        }
    }

    /**
     * Lazily creates and caches one ActivityLogDao_Impl for this database.
     */
    @Override
    public ActivityLogDao getActivityLogDao() {
        if (_activityLogDao != null) {
            return _activityLogDao;
        } else {
            synchronized(this) {
                if(_activityLogDao == null) {
                    _activityLogDao = new ActivityLogDao_Impl(this);
                }
                return _activityLogDao;
            }
        }
    }

    /**
     * Lazily creates and caches one ActivityLogSearchQueryDao_Impl for this database.
     */
    @Override
    public ActivityLogSearchQueryDao getActivityLogSearchQueryDao() {
        if (_activityLogSearchQueryDao != null) {
            return _activityLogSearchQueryDao;
        } else {
            synchronized(this) {
                if(_activityLogSearchQueryDao == null) {
                    _activityLogSearchQueryDao = new ActivityLogSearchQueryDao_Impl(this);
                }
                return _activityLogSearchQueryDao;
            }
        }
    }

    /**
     * Lazily creates and caches one GptMessageDaoImpl, whose class name has no underscore.
     */
    @Override
    public GptMessageDao getGptMessageDao() {
        if (_gptMessageDao != null) {
            return _gptMessageDao;
        } else {
            synchronized(this) {
                if(_gptMessageDao == null) {
                    _gptMessageDao = new GptMessageDaoImpl(this);
                }
                return _gptMessageDao;
            }
        }
    }

    /**
     * Lazily creates and caches one RecentLoginDaoImpl for this database.
     */
    @Override
    public RecentLoginDao getRecentLoginDao() {
        if (_recentLoginDao != null) {
            return _recentLoginDao;
        } else {
            synchronized(this) {
                if(_recentLoginDao == null) {
                    _recentLoginDao = new RecentLoginDaoImpl(this);
                }
                return _recentLoginDao;
            }
        }
    }

    /**
     * Lazily creates and caches one AppSettingsDaoImpl for this database.
     */
    @Override
    public AppSettingsDao getAppSettingsDao() {
        if (_appSettingsDao != null) {
            return _appSettingsDao;
        } else {
            synchronized(this) {
                if(_appSettingsDao == null) {
                    _appSettingsDao = new AppSettingsDaoImpl(this);
                }
                return _appSettingsDao;
            }
        }
    }

    /**
     * Returns a RecentlySearchedLanguageDao backed by RecentLanguageDaoImpl, created on first call
     * and cached in _recentSearchedLanguageDao.
     */
    @Override
    public RecentlySearchedLanguageDao getRecentSearchedLanguageDao() {
        if (_recentSearchedLanguageDao != null) {
            return _recentSearchedLanguageDao;
        } else {
            synchronized(this) {
                if(_recentSearchedLanguageDao == null) {
                    _recentSearchedLanguageDao = new RecentLanguageDaoImpl(this);
                }
                return _recentSearchedLanguageDao;
            }
        }
    }

    /**
     * Lazily creates and caches one RecentlySearchedAgentDaoImpl in _recentSearchedAgentDao.
     */
    @Override
    public RecentlySearchedAgentDao getRecentSearchedAgentDao() {
        if (_recentSearchedAgentDao != null) {
            return _recentSearchedAgentDao;
        } else {
            synchronized(this) {
                if(_recentSearchedAgentDao == null) {
                    _recentSearchedAgentDao = new RecentlySearchedAgentDaoImpl(this);
                }
                return _recentSearchedAgentDao;
            }
        }
    }

    /**
     * Named getRecentSearchAgencyDao. It caches one RecentlySearchedAgencyDaoImpl in
     * _recentSearchedAgencyDao.
     */
    @Override
    public RecentlySearchedAgencyDao getRecentSearchAgencyDao() {
        if (_recentSearchedAgencyDao != null) {
            return _recentSearchedAgencyDao;
        } else {
            synchronized(this) {
                if(_recentSearchedAgencyDao == null) {
                    _recentSearchedAgencyDao = new RecentlySearchedAgencyDaoImpl(this);
                }
                return _recentSearchedAgencyDao;
            }
        }
    }

    /**
     * Lazily creates and caches one OvationSyncDao_Impl for this database.
     */
    @Override
    public OvationSyncDao getOvationSyncDao() {
        if (_ovationSyncDao != null) {
            return _ovationSyncDao;
        } else {
            synchronized(this) {
                if(_ovationSyncDao == null) {
                    _ovationSyncDao = new OvationSyncDao_Impl(this);
                }
                return _ovationSyncDao;
            }
        }
    }

    /**
     * Lazily creates and caches one ProgressDao_Impl for this database.
     */
    @Override
    public ProgressDao getProgressDao() {
        if (_progressDao != null) {
            return _progressDao;
        } else {
            synchronized(this) {
                if(_progressDao == null) {
                    _progressDao = new ProgressDao_Impl(this);
                }
                return _progressDao;
            }
        }
    }

    /**
     * Lazily creates and caches one SeenStoryDao_Impl for this database.
     */
    @Override
    public SeenStoryDao getSeenStoryDao() {
        if (_seenStoryDao != null) {
            return _seenStoryDao;
        } else {
            synchronized(this) {
                if(_seenStoryDao == null) {
                    _seenStoryDao = new SeenStoryDao_Impl(this);
                }
                return _seenStoryDao;
            }
        }
    }

    /**
     * Lazily creates and caches one AdInfoDao_Impl. Deletes it issues on ad_info cascade to
     * ad_image only because onOpen enabled foreign keys on the connection.
     */
    @Override
    public AdInfoDao getAdInfoDao() {
        if (_adInfoDao != null) {
            return _adInfoDao;
        } else {
            synchronized(this) {
                if(_adInfoDao == null) {
                    _adInfoDao = new AdInfoDao_Impl(this);
                }
                return _adInfoDao;
            }
        }
    }

    /**
     * Lazily creates and caches one AdImagesDao_Impl, using the same instance lock as every other
     * getter.
     */
    @Override
    public AdImagesDao getAdImagesDao() {
        if (_adImagesDao != null) {
            return _adImagesDao;
        } else {
            synchronized(this) {
                if(_adImagesDao == null) {
                    _adImagesDao = new AdImagesDao_Impl(this);
                }
                return _adImagesDao;
            }
        }
    }
}
