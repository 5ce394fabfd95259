/*
 * Stores email metric records in the ovation_email_metric_info table through Room and reads them
 * back in bounded batches. The constructor builds two reusable statement adapters on the shared
 * database: one binds all 41 columns of an entity for insertion, the other binds only its id for
 * deletion. Each write method wraps its adapter call in a transaction on that database. The read
 * method maps each cursor row onto a fresh entity. The attributions list is turned into a string
 * on the way in and parsed back on the way out by DataTypeConverter.
 */
package com.talrinia.recommenderovation.ovations.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talrinia.common.dao.typeconverter.DataTypeConverter;
import com.talrinia.recommenderovation.ovations.models.OvationEmailMetricInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method does its database work synchronously on the calling thread. Each one first checks,
 * through assertNotSuspendingTransaction, that it is not running inside a coroutine transaction it
 * would conflict with.
 */
public final class OvationEmailMetricDao_Impl implements OvationEmailMetricDao {
    /**
     * Database handle used for every query and for beginning, marking and ending the transactions
     * around writes; both adapters are bound to this same instance.
     */
    private final RoomDatabase __db;
    /**
     * Runs the DELETE-by-id statement; both delete overloads go through it, so they share one
     * prepared statement.
     */
    private final EntityDeletionOrUpdateAdapter<OvationEmailMetricInfo> __deletionAdapterOfOvationEmailMetricInfo;
    /**
     * Runs the 41-column INSERT; both the single-entity and the list overloads of
     * insertEmailOvationMetric go through it.
     */
    private final EntityInsertionAdapter<OvationEmailMetricInfo> __insertionAdapterOfOvationEmailMetricInfo;

    /**
     * Both adapters are built once here against the given database and are reused by every later
     * call rather than rebuilt per call.
     */
    public OvationEmailMetricDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binding must follow the column list of the INSERT exactly: placeholder n receives the
        // value bound at index n. Adding or reordering a column therefore means changing both the
        // SQL and every later index in bind.
        this.__insertionAdapterOfOvationEmailMetricInfo = new EntityInsertionAdapter<OvationEmailMetricInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint conflict such as a duplicate key aborts this
                // statement and throws. Every insert runs inside a transaction that is then never
                // marked successful, so the whole call is rolled back. nullif(?, 0) turns an id of
                // 0 into NULL, so an entity still holding id 0 is stored without a literal 0 key;
                // if id is the integer primary key, SQLite assigns the next rowid. An id of 7 is
                // stored as 7.
                return "INSERT OR ABORT INTO `ovation_email_metric_info` (`id`,`client_device_id`,`client_session_id`,`ad_source`,`ad_type`,`ad_external_id`,`timestamp`,`app_type`,`metric_source`,`user_name`,`user_email_address`,`user_phone_number`,`email_body`,`client_user_external_id`,`unique_event_id`,`ad_image_url`,`ad_location_l3_external_id`,`ad_location_l3_name_en`,`ad_location_l3_name_lc`,`ad_location_external_id`,`ad_location_name_en`,`ad_location_name_lc`,`ad_agent_external_id`,`ad_agent_name`,`ad_agent_phone`,`ad_agency_external_id`,`ad_category_external_id`,`ad_category_name_en`,`ad_category_name_lc`,`ad_product`,`ad_purpose`,`ad_area`,`ad_price`,`ad_bathroom_count`,`ad_bedroom_count`,`ad_reference_number`,`ad_rent_frequency`,`ad_source_id`,`agent_external_id`,`ad_agent_email`,`attributions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OvationEmailMetricInfo ovationEmailMetricInfo) {
                // Index 1 feeds nullif(?, 0) in the SQL, so binding 0 here yields NULL in the row
                // rather than 0.
                statement.bindLong(1, ovationEmailMetricInfo.getId());
                if (ovationEmailMetricInfo.getClientDeviceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ovationEmailMetricInfo.getClientDeviceId());
                }
                if (ovationEmailMetricInfo.getClientSessionId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ovationEmailMetricInfo.getClientSessionId());
                }
                if (ovationEmailMetricInfo.getAdSource() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ovationEmailMetricInfo.getAdSource());
                }
                if (ovationEmailMetricInfo.getAdType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ovationEmailMetricInfo.getAdType());
                }
                if (ovationEmailMetricInfo.getAdExternalId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, ovationEmailMetricInfo.getAdExternalId());
                }
                // The timestamp is bound as an integer with no null check, unlike the text columns
                // around it.
                statement.bindLong(7, ovationEmailMetricInfo.getTimestamp());
                if (ovationEmailMetricInfo.getAppType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, ovationEmailMetricInfo.getAppType());
                }
                if (ovationEmailMetricInfo.getMetricSource() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, ovationEmailMetricInfo.getMetricSource());
                }
                if (ovationEmailMetricInfo.getUsername() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, ovationEmailMetricInfo.getUsername());
                }
                if (ovationEmailMetricInfo.getUserEmailAddress() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, ovationEmailMetricInfo.getUserEmailAddress());
                }
                if (ovationEmailMetricInfo.getUserPhoneNumber() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, ovationEmailMetricInfo.getUserPhoneNumber());
                }
                if (ovationEmailMetricInfo.getEmailBody() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, ovationEmailMetricInfo.getEmailBody());
                }
                if (ovationEmailMetricInfo.getClientUserExternalId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, ovationEmailMetricInfo.getClientUserExternalId());
                }
                if (ovationEmailMetricInfo.getUniqueEventId() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, ovationEmailMetricInfo.getUniqueEventId());
                }
                if (ovationEmailMetricInfo.getAdImageUrl() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, ovationEmailMetricInfo.getAdImageUrl());
                }
                if (ovationEmailMetricInfo.getAdLocationL3ExternalId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, ovationEmailMetricInfo.getAdLocationL3ExternalId());
                }
                if (ovationEmailMetricInfo.getAdLocationL3NameEn() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, ovationEmailMetricInfo.getAdLocationL3NameEn());
                }
                if (ovationEmailMetricInfo.getAdLocationL3NameLc() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, ovationEmailMetricInfo.getAdLocationL3NameLc());
                }
                if (ovationEmailMetricInfo.getAdLocationExternalId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, ovationEmailMetricInfo.getAdLocationExternalId());
                }
                if (ovationEmailMetricInfo.getAdLocationNameEn() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, ovationEmailMetricInfo.getAdLocationNameEn());
                }
                if (ovationEmailMetricInfo.getAdLocationNameLc() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, ovationEmailMetricInfo.getAdLocationNameLc());
                }
                if (ovationEmailMetricInfo.getAdAgentExternalId() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, ovationEmailMetricInfo.getAdAgentExternalId());
                }
                if (ovationEmailMetricInfo.getAdAgentName() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, ovationEmailMetricInfo.getAdAgentName());
                }
                if (ovationEmailMetricInfo.getAdAgentPhone() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, ovationEmailMetricInfo.getAdAgentPhone());
                }
                if (ovationEmailMetricInfo.getAdAgencyExternalId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, ovationEmailMetricInfo.getAdAgencyExternalId());
                }
                if (ovationEmailMetricInfo.getAdCategoryExternalId() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, ovationEmailMetricInfo.getAdCategoryExternalId());
                }
                if (ovationEmailMetricInfo.getAdCategoryNameEn() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, ovationEmailMetricInfo.getAdCategoryNameEn());
                }
                if (ovationEmailMetricInfo.getAdCategoryNameLc() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, ovationEmailMetricInfo.getAdCategoryNameLc());
                }
                if (ovationEmailMetricInfo.getAdProduct() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, ovationEmailMetricInfo.getAdProduct());
                }
                if (ovationEmailMetricInfo.getAdPurpose() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, ovationEmailMetricInfo.getAdPurpose());
                }
                // Area, price and the room counts are bound as text, not numbers, so they are
                // stored and read back as strings exactly as the entity holds them.
                if (ovationEmailMetricInfo.getAdArea() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, ovationEmailMetricInfo.getAdArea());
                }
                if (ovationEmailMetricInfo.getAdPrice() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, ovationEmailMetricInfo.getAdPrice());
                }
                if (ovationEmailMetricInfo.getAdBathroomCount() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, ovationEmailMetricInfo.getAdBathroomCount());
                }
                if (ovationEmailMetricInfo.getAdBedroomCount() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, ovationEmailMetricInfo.getAdBedroomCount());
                }
                if (ovationEmailMetricInfo.getAdReferenceNumber() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, ovationEmailMetricInfo.getAdReferenceNumber());
                }
                if (ovationEmailMetricInfo.getAdRentFrequency() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, ovationEmailMetricInfo.getAdRentFrequency());
                }
                // adSourceId, agentExternalId and adAgentEmail are read directly as fields rather
                // than through getters. The read path writes them back the same way. adSourceId is
                // bound as an integer without a null branch.
                statement.bindLong(38, ovationEmailMetricInfo.adSourceId);
                String agentExternalId = ovationEmailMetricInfo.agentExternalId;
                if (agentExternalId == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, agentExternalId);
                }
                String adAgentEmail = ovationEmailMetricInfo.adAgentEmail;
                if (adAgentEmail == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, adAgentEmail);
                }
                // The attributions list is flattened to one string by DataTypeConverter. When that
                // call yields null, the column is stored as NULL. getOvationEmailMetricInfo parses
                // the string back with fromStringToListString.
                String fromListToString = DataTypeConverter.fromListToString(ovationEmailMetricInfo.getAttributions());
                if (fromListToString == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, fromListToString);
                }
            }
        };
        // Deletion matches rows only by id, and the other fields of the passed entities are
        // ignored. An entity whose id is not in the table deletes nothing and raises no error.
        this.__deletionAdapterOfOvationEmailMetricInfo = new EntityDeletionOrUpdateAdapter<OvationEmailMetricInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ovation_email_metric_info` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OvationEmailMetricInfo ovationEmailMetricInfo) {
                statement.bindLong(1, ovationEmailMetricInfo.getId());
            }
        };
    }

    /**
     * No converter instances are required; the attributions conversion calls DataTypeConverter's
     * static methods directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes each given entity by its id in one transaction, so either all deletions commit or,
     * if one throws, none do. An empty array runs no DELETE but still opens and commits an empty
     * transaction.
     */
    @Override
    public void delete(OvationEmailMetricInfo... ovationEmailMetricInfoArr) {
        this.__db.assertNotSuspendingTransaction();
        // beginTransaction comes before the try so that endTransaction in finally only runs for a
        // transaction that was actually started.
        this.__db.beginTransaction();
        try {
            // handleMultiple binds and runs the DELETE once per element, in array order.
            this.__deletionAdapterOfOvationEmailMetricInfo.handleMultiple(ovationEmailMetricInfoArr);
            // Reached only when handleMultiple returns normally; without this call, endTransaction
            // rolls every deletion back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on every path: it commits if the transaction was marked successful and rolls
            // back otherwise. Any exception still propagates to the caller afterwards.
            this.__db.endTransaction();
        }
    }

    /**
     * Reads at most limit rows, each rebuilt as a new entity. The query has no ORDER BY, so which
     * rows come back, and in what order, is left to SQLite. A limit of 0 gives an empty list, and
     * in SQLite a negative LIMIT means no limit, so -1 returns every row.
     */
    @Override
    public List<OvationEmailMetricInfo> getOvationEmailMetricInfo(int limit) {
        // The pooled query is acquired with room for one argument and must be released after use,
        // which the finally block does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ovation_email_metric_info limit ?", 1);
        // limit is bound as an integer parameter rather than concatenated into the SQL text.
        acquire.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory first, and null means the query cannot be
        // cancelled; the cursor stays open until the finally block.
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the mapping does not
            // depend on the column order of SELECT *. A column missing from the table makes
            // getColumnIndexOrThrow throw before any row is read.
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfClientDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "client_device_id");
            int indexOfClientSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "client_session_id");
            int indexOfAdSource = CursorUtil.getColumnIndexOrThrow(cursor, "ad_source");
            int indexOfAdType = CursorUtil.getColumnIndexOrThrow(cursor, "ad_type");
            int indexOfAdExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "ad_external_id");
            int indexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int indexOfAppType = CursorUtil.getColumnIndexOrThrow(cursor, "app_type");
            int indexOfMetricSource = CursorUtil.getColumnIndexOrThrow(cursor, "metric_source");
            int indexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int indexOfUserEmailAddress = CursorUtil.getColumnIndexOrThrow(cursor, "user_email_address");
            int indexOfUserPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "user_phone_number");
            int indexOfEmailBody = CursorUtil.getColumnIndexOrThrow(cursor, "email_body");
            int indexOfClientUserExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "client_user_external_id");
            int indexOfUniqueEventId = CursorUtil.getColumnIndexOrThrow(cursor, "unique_event_id");
            int indexOfAdImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "ad_image_url");
            int indexOfAdLocationL3ExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "ad_location_l3_external_id");
            int indexOfAdLocationL3NameEn = CursorUtil.getColumnIndexOrThrow(cursor, "ad_location_l3_name_en");
            int indexOfAdLocationL3NameLc = CursorUtil.getColumnIndexOrThrow(cursor, "ad_location_l3_name_lc");
            int indexOfAdLocationExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "ad_location_external_id");
            int indexOfAdLocationNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "ad_location_name_en");
            int indexOfAdLocationNameLc = CursorUtil.getColumnIndexOrThrow(cursor, "ad_location_name_lc");
            int indexOfAdAgentExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "ad_agent_external_id");
            int indexOfAdAgentName = CursorUtil.getColumnIndexOrThrow(cursor, "ad_agent_name");
            int indexOfAdAgentPhone = CursorUtil.getColumnIndexOrThrow(cursor, "ad_agent_phone");
            int indexOfAdAgencyExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "ad_agency_external_id");
            int indexOfAdCategoryExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "ad_category_external_id");
            int indexOfAdCategoryNameEn = CursorUtil.getColumnIndexOrThrow(cursor, "ad_category_name_en");
            int indexOfAdCategoryNameLc = CursorUtil.getColumnIndexOrThrow(cursor, "ad_category_name_lc");
            int indexOfAdProduct = CursorUtil.getColumnIndexOrThrow(cursor, "ad_product");
            int indexOfAdPurpose = CursorUtil.getColumnIndexOrThrow(cursor, "ad_purpose");
            int indexOfAdArea = CursorUtil.getColumnIndexOrThrow(cursor, "ad_area");
            int indexOfAdPrice = CursorUtil.getColumnIndexOrThrow(cursor, "ad_price");
            int indexOfAdBathroomCount = CursorUtil.getColumnIndexOrThrow(cursor, "ad_bathroom_count");
            int indexOfAdBedroomCount = CursorUtil.getColumnIndexOrThrow(cursor, "ad_bedroom_count");
            int indexOfAdReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "ad_reference_number");
            int indexOfAdRentFrequency = CursorUtil.getColumnIndexOrThrow(cursor, "ad_rent_frequency");
            int indexOfAdSourceId = CursorUtil.getColumnIndexOrThrow(cursor, "ad_source_id");
            int indexOfAgentExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "agent_external_id");
            int indexOfAdAgentEmail = CursorUtil.getColumnIndexOrThrow(cursor, "ad_agent_email");
            int indexOfAttributions = CursorUtil.getColumnIndexOrThrow(cursor, "attributions");
            // Pre-sized to the row count. For example, with limit 5 and 3 stored rows, getCount is
            // 3 and the list ends with 3 entities.
            ArrayList<OvationEmailMetricInfo> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OvationEmailMetricInfo ovationEmailMetricInfo = new OvationEmailMetricInfo();
                // id is read back with getInt, so it holds the value SQLite stored, including the
                // key it assigned when 0 was inserted.
                ovationEmailMetricInfo.setId(cursor.getInt(indexOfId));
                // Each text column is checked with isNull first, so a NULL column restores a null
                // field rather than relying on what getString returns for NULL.
                ovationEmailMetricInfo.setClientDeviceId(cursor.isNull(indexOfClientDeviceId) ? null : cursor.getString(indexOfClientDeviceId));
                ovationEmailMetricInfo.setClientSessionId(cursor.isNull(indexOfClientSessionId) ? null : cursor.getString(indexOfClientSessionId));
                ovationEmailMetricInfo.setAdSource(cursor.isNull(indexOfAdSource) ? null : cursor.getString(indexOfAdSource));
                ovationEmailMetricInfo.setAdType(cursor.isNull(indexOfAdType) ? null : cursor.getString(indexOfAdType));
                ovationEmailMetricInfo.setAdExternalId(cursor.isNull(indexOfAdExternalId) ? null : cursor.getString(indexOfAdExternalId));
                // timestamp here and adSourceId below are read with getLong and getInt without a
                // null check, mirroring how they are bound.
                ovationEmailMetricInfo.setTimestamp(cursor.getLong(indexOfTimestamp));
                ovationEmailMetricInfo.setAppType(cursor.isNull(indexOfAppType) ? null : cursor.getString(indexOfAppType));
                ovationEmailMetricInfo.setMetricSource(cursor.isNull(indexOfMetricSource) ? null : cursor.getString(indexOfMetricSource));
                ovationEmailMetricInfo.setUsername(cursor.isNull(indexOfUsername) ? null : cursor.getString(indexOfUsername));
                ovationEmailMetricInfo.setUserEmailAddress(cursor.isNull(indexOfUserEmailAddress) ? null : cursor.getString(indexOfUserEmailAddress));
                ovationEmailMetricInfo.setUserPhoneNumber(cursor.isNull(indexOfUserPhoneNumber) ? null : cursor.getString(indexOfUserPhoneNumber));
                ovationEmailMetricInfo.setEmailBody(cursor.isNull(indexOfEmailBody) ? null : cursor.getString(indexOfEmailBody));
                ovationEmailMetricInfo.setClientUserExternalId(cursor.isNull(indexOfClientUserExternalId) ? null : cursor.getString(indexOfClientUserExternalId));
                ovationEmailMetricInfo.setUniqueEventId(cursor.isNull(indexOfUniqueEventId) ? null : cursor.getString(indexOfUniqueEventId));
                ovationEmailMetricInfo.setAdImageUrl(cursor.isNull(indexOfAdImageUrl) ? null : cursor.getString(indexOfAdImageUrl));
                ovationEmailMetricInfo.setAdLocationL3ExternalId(cursor.isNull(indexOfAdLocationL3ExternalId) ? null : cursor.getString(indexOfAdLocationL3ExternalId));
                ovationEmailMetricInfo.setAdLocationL3NameEn(cursor.isNull(indexOfAdLocationL3NameEn) ? null : cursor.getString(indexOfAdLocationL3NameEn));
                ovationEmailMetricInfo.setAdLocationL3NameLc(cursor.isNull(indexOfAdLocationL3NameLc) ? null : cursor.getString(indexOfAdLocationL3NameLc));
                ovationEmailMetricInfo.setAdLocationExternalId(cursor.isNull(indexOfAdLocationExternalId) ? null : cursor.getString(indexOfAdLocationExternalId));
                ovationEmailMetricInfo.setAdLocationNameEn(cursor.isNull(indexOfAdLocationNameEn) ? null : cursor.getString(indexOfAdLocationNameEn));
                ovationEmailMetricInfo.setAdLocationNameLc(cursor.isNull(indexOfAdLocationNameLc) ? null : cursor.getString(indexOfAdLocationNameLc));
                ovationEmailMetricInfo.setAdAgentExternalId(cursor.isNull(indexOfAdAgentExternalId) ? null : cursor.getString(indexOfAdAgentExternalId));
                ovationEmailMetricInfo.setAdAgentName(cursor.isNull(indexOfAdAgentName) ? null : cursor.getString(indexOfAdAgentName));
                ovationEmailMetricInfo.setAdAgentPhone(cursor.isNull(indexOfAdAgentPhone) ? null : cursor.getString(indexOfAdAgentPhone));
                ovationEmailMetricInfo.setAdAgencyExternalId(cursor.isNull(indexOfAdAgencyExternalId) ? null : cursor.getString(indexOfAdAgencyExternalId));
                ovationEmailMetricInfo.setAdCategoryExternalId(cursor.isNull(indexOfAdCategoryExternalId) ? null : cursor.getString(indexOfAdCategoryExternalId));
                ovationEmailMetricInfo.setAdCategoryNameEn(cursor.isNull(indexOfAdCategoryNameEn) ? null : cursor.getString(indexOfAdCategoryNameEn));
                ovationEmailMetricInfo.setAdCategoryNameLc(cursor.isNull(indexOfAdCategoryNameLc) ? null : cursor.getString(indexOfAdCategoryNameLc));
                ovationEmailMetricInfo.setAdProduct(cursor.isNull(indexOfAdProduct) ? null : cursor.getString(indexOfAdProduct));
                ovationEmailMetricInfo.setAdPurpose(cursor.isNull(indexOfAdPurpose) ? null : cursor.getString(indexOfAdPurpose));
                ovationEmailMetricInfo.setAdArea(cursor.isNull(indexOfAdArea) ? null : cursor.getString(indexOfAdArea));
                ovationEmailMetricInfo.setAdPrice(cursor.isNull(indexOfAdPrice) ? null : cursor.getString(indexOfAdPrice));
                ovationEmailMetricInfo.setAdBathroomCount(cursor.isNull(indexOfAdBathroomCount) ? null : cursor.getString(indexOfAdBathroomCount));
                ovationEmailMetricInfo.setAdBedroomCount(cursor.isNull(indexOfAdBedroomCount) ? null : cursor.getString(indexOfAdBedroomCount));
                ovationEmailMetricInfo.setAdReferenceNumber(cursor.isNull(indexOfAdReferenceNumber) ? null : cursor.getString(indexOfAdReferenceNumber));
                ovationEmailMetricInfo.setAdRentFrequency(cursor.isNull(indexOfAdRentFrequency) ? null : cursor.getString(indexOfAdRentFrequency));
                ovationEmailMetricInfo.adSourceId = cursor.getInt(indexOfAdSourceId);
                ovationEmailMetricInfo.agentExternalId = cursor.isNull(indexOfAgentExternalId) ? null : cursor.getString(indexOfAgentExternalId);
                ovationEmailMetricInfo.adAgentEmail = cursor.isNull(indexOfAdAgentEmail) ? null : cursor.getString(indexOfAdAgentEmail);
                // A NULL column is passed straight to fromStringToListString as null, so what an
                // absent attributions value becomes is decided by DataTypeConverter.
                ovationEmailMetricInfo.setAttributions(DataTypeConverter.fromStringToListString(cursor.isNull(indexOfAttributions) ? null : cursor.getString(indexOfAttributions)));
                arrayList.add(ovationEmailMetricInfo);
            }
            // The returned entities are built fresh from each row and do not depend on the cursor,
            // which is closed before the caller receives them.
            return arrayList;
        } finally {
            // Both steps run even when a column lookup or row mapping throws, so neither the
            // cursor nor the pooled query is left open.
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Inserts one entity in its own transaction; a conflict under OR ABORT throws and leaves the
     * table unchanged.
     */
    @Override
    public void insertEmailOvationMetric(OvationEmailMetricInfo ovationEmailMetricInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert is used rather than insertAndReturnId, so no generated row id comes back to
            // the caller.
            this.__insertionAdapterOfOvationEmailMetricInfo.insert(ovationEmailMetricInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * List form of delete, with the same id-only matching and single transaction as the varargs
     * form; an empty list commits an empty transaction.
     */
    @Override
    public void delete(List<? extends OvationEmailMetricInfo> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfOvationEmailMetricInfo.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts every entity in the list within one transaction. If any insert aborts on a conflict,
     * the rows inserted before it in this call are rolled back too. For example, with a list of 3
     * where the second conflicts, none of the 3 rows remain.
     */
    @Override
    public void insertEmailOvationMetric(List<? extends OvationEmailMetricInfo> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter binds and executes its insert once for each element, in list order.
            this.__insertionAdapterOfOvationEmailMetricInfo.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
