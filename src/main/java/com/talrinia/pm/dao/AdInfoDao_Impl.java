/*
 * Stores and reads listing records in the ad_info table through AndroidX Room. Each AdInfo object
 * maps to one row of 61 columns and back. Writes go through three entity adapters
 * (insert-or-replace, delete by id, whole-row update) and seven shared prepared statements that
 * change status columns or delete rows by a key, each run inside its own transaction on the shared
 * RoomDatabase. Reads either run at once on the calling thread and return a value, or return
 * LiveData whose query runs again each time ad_info is written. Structured fields pass through
 * DataTypeConverter as strings on the way in and are parsed back on the way out, so both
 * directions must stay in step.
 */
package com.talrinia.pm.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talrinia.common.dao.typeconverter.DataTypeConverter;
import com.talrinia.common.enums.ApiStatusEnum;
import com.talrinia.common.model.ui.AdInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Silences the unchecked warnings from the raw EntityInsertionAdapter,
 * EntityDeletionOrUpdateAdapter and LiveData types used without type arguments, and the
 * deprecation warnings from overriding finalize in the LiveData callables further down.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdInfoDao_Impl implements AdInfoDao {
    // The database every method runs against. It opens and ends the transactions around each
    // write, runs the cursors for each read, and through its invalidation tracker tells the
    // LiveData readers that ad_info has changed so they query again.
    private final RoomDatabase __db;

    // Insert-or-replace adapter used only by saveOrUpdatePropertyInfo. It holds the SQL and the
    // binder for all 61 columns, and one instance is reused across calls instead of preparing the
    // statement each time.
    private final EntityInsertionAdapter __insertionAdapterOfAdInfo;

    // Delete adapter keyed on the id column alone. All other fields of the AdInfo objects handed
    // to delete are ignored, so a stale or partly filled object still removes the row as long as
    // its id is right.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdInfo;

    // Whole-row update adapter used by updatePropertyInfo. It overwrites all 61 columns of the row
    // whose id equals the object's id, so any field left unset on the object replaces what was
    // stored.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdInfo;

    // Sets api_status, api_name and response_message on one row, and only when that row's user_id
    // also matches. It backs the five-argument overload of updatePropertyStatusByPropertyLocalId;
    // the _1 suffix is what separates it from the field below.
    private final SharedSQLiteStatement __preparedStmtOfUpdatePropertyStatusByPropertyLocalId;

    // Sets only api_status on one row with a matching user_id. It backs the three-argument
    // overload, so the name and message columns are left as they were.
    private final SharedSQLiteStatement __preparedStmtOfUpdatePropertyStatusByPropertyLocalId_1;

    // Sets the same three status columns as the five-argument statement but matches on id alone,
    // with no user_id condition, so it changes the row whichever user owns it.
    private final SharedSQLiteStatement __preparedStmtOfUpdatePropertyStatusByLocalId;

    // Sets the three status columns on every row that shares a job_id. This can be several rows at
    // once, unlike the id-based statements, which match at most the rows with that one id.
    private final SharedSQLiteStatement __preparedStmtOfUpdatePropertyStatusByJobId;

    // Removes every row carrying a given job_id, for all users.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByJobId;

    // Removes every row whose ad_id equals the given value, for all users. ad_id is the column the
    // entity exposes through getPropertyId.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPropertyId;

    // Removes rows by the local id column, with no user condition.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPropertyLocalId;

    // Only wires each adapter and statement to the database and supplies its SQL text. No
    // statement is compiled or run here, so building the DAO costs no database work; each
    // statement is prepared the first time it is acquired.
    public AdInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdInfo = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The column list and the 61 placeholders must stay in the same order as the bind
                // indexes in the binder below. nullif(?, 0) turns an id of 0 into NULL, so an
                // object never saved before (id 0) gets its key from the database instead of being
                // stored under 0, while any other id is kept. OR REPLACE means a row already
                // holding that key is replaced rather than the insert failing.
                return "INSERT OR REPLACE INTO `ad_info` (`id`,`ad_id`,`purpose_id`,`property_type`,`location`,`feature_list`,`video_url`,`user_id`,`phone`,`mobile`,`email`,`title_lang1`,`title_lang2`,`description_lang1`,`description_lang2`,`price`,`area`,`reviewlisting`,`status`,`beds`,`baths`,`images_count`,`featuresCount`,`is_fav`,`location_id`,`package`,`date`,`job_id`,`deposit`,`latitude`,`longitude`,`contactPerson`,`area_covered`,`area_unit`,`currency_unit`,`permit_number`,`rent_frequency`,`completion_status`,`creation_date_local`,`upload_fail_count`,`in_draft`,`neighbourhood_locations`,`reference_number`,`quality`,`plot_number`,`is_possession_available`,`advance_amount`,`remaining_installments`,`monthly_amount`,`has_installment_plan`,`agencyUsersListData`,`isPostedOnZameen`,`isPostedOnOlx`,`statusOlx`,`statusZameen`,`messageOLX`,`messageZameen`,`feature_groups_list`,`response_message`,`api_status`,`api_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Bridge for the untyped adapter API. It casts and forwards to the typed bind
                // below, so passing anything other than an AdInfo fails with a ClassCastException
                // before any value is bound.
                bind(stmt, (AdInfo) value);
            }

            // Fills placeholders 1 to 61 in column order. Each nullable reference is checked
            // first: bindString rejects null and bindDouble would have to unbox it, so NULL is
            // bound explicitly instead. Primitive fields have no null case and are always bound.
            public void bind(SupportSQLiteStatement stmt, AdInfo value) {
                // The id goes in as a long. Combined with nullif in the SQL, an unsaved object
                // with id 0 is stored under a key the database chooses, while an object with id 9
                // is written under 9 and replaces any existing row 9.
                stmt.bindLong(1, value.getId());
                if (value.getPropertyId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPropertyId());
                }
                if (value.getPurposeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPurposeId());
                }
                // The type info object becomes a String through DataTypeConverter and lands in
                // property_type. A null converter result is written as NULL, and
                // fromStringToPropertyTypeInfo must be able to read whatever this produces.
                final String _tmp = DataTypeConverter.fromPropertyTypeInfoToInteger(value.getAdTypeInfo());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // Location is stored as one converter-produced string. It is parsed back with
                // fromStringToLocation, so the two converter methods must agree on the format or
                // saved rows will not load.
                final String _tmp_1 = DataTypeConverter.fromLocationToString(value.getLocation());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // The feature list is flattened into a single text column rather than a separate
                // table. It is therefore always written and read together with the whole row and
                // cannot be queried item by item in SQL.
                final String _tmp_2 = DataTypeConverter.fromFeatureListToString(value.getFeaturesList());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                // The video URL is plain text; an absent value is stored as NULL rather than an
                // empty string, and it reads back as null.
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVideoUrl());
                }
                // user_id is the filter of most reads and of two status statements. A row saved
                // with a null user id becomes invisible to all of them, because user_id = ? never
                // matches NULL in SQL.
                if (value.getUserId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUserId());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhone());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMobile());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEmail());
                }
                // Both language variants of the title are kept side by side in title_lang1 and
                // title_lang2, each nullable on its own.
                if (value.getTitleLang1() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTitleLang1());
                }
                if (value.getTitleLang2() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTitleLang2());
                }
                // The descriptions follow the same two-language layout as the titles, in
                // description_lang1 and description_lang2.
                if (value.getDescriptionLang1() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDescriptionLang1());
                }
                if (value.getDescriptionLang2() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDescriptionLang2());
                }
                // Price is a boxed Double. A null price becomes SQL NULL and reads back as null,
                // while 0.0 is stored as a real zero and reads back as 0.0, so "no price" and
                // "zero price" stay distinct.
                if (value.getPrice() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getPrice());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindDouble(17, value.getArea());
                }
                // reviewListing is a primitive and is bound unconditionally. There is no NULL form
                // for it, and it is read back with getInt.
                stmt.bindLong(18, value.getReviewListing());
                if (value.getStatus() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getStatus());
                }
                // Beds, baths, image count and feature count are stored as strings, not numbers.
                // The readers fetch them with getString, so numeric comparisons in SQL on these
                // columns would compare text.
                if (value.getBeds() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getBeds());
                }
                if (value.getBaths() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getBaths());
                }
                if (value.getImagesCount() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getImagesCount());
                }
                if (value.getFeaturesCount() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFeaturesCount());
                }
                // The favourite flag becomes 1 or 0 in is_fav. All readers treat any nonzero value
                // as true.
                final int _tmp_3 = value.isFavourite() ? 1 : 0;
                stmt.bindLong(24, _tmp_3);
                if (value.getLocationId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getLocationId());
                }
                if (value.getPropertyPackage() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPropertyPackage());
                }
                // date is a text column separate from creation_date_local. Every ORDER BY in this
                // DAO uses creation_date_local, never this column.
                if (value.getDate() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getDate());
                }
                // job_id ties the row to updatePropertyStatusByJobId, deleteByJobId and
                // getPropertyByJobId. A null job id means none of those can reach this row.
                if (value.getJobId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getJobId());
                }
                // Deposit is kept as text, unlike price and area, which are stored as doubles.
                if (value.getDeposit() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getDeposit());
                }
                // Latitude and longitude are primitive doubles and are always bound. There is no
                // NULL case, so an object's current values are written as they are.
                stmt.bindDouble(30, value.getAdLatitude());
                stmt.bindDouble(31, value.getAdLongitude());
                if (value.getContactPerson() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getContactPerson());
                }
                // Covered area is nullable like price and area. It is bound with bindDouble only
                // when present and stored as NULL otherwise.
                if (value.getAreaCovered() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindDouble(33, value.getAreaCovered());
                }
                // Area unit, currency unit, permit number, rent frequency and completion status
                // are all nullable text columns written as given.
                if (value.getAreaUnit() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getAreaUnit());
                }
                if (value.getCurrencyUnit() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getCurrencyUnit());
                }
                if (value.getPermitNumber() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getPermitNumber());
                }
                if (value.getRentFrequency() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getRentFrequency());
                }
                if (value.getCompletionStatus() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getCompletionStatus());
                }
                // creationDateLocal is the sort key of every ordered query in this DAO, always
                // descending, so higher values come first in every list.
                stmt.bindLong(39, value.getCreationDateLocal());
                // uploadFailCount is compared with 3 by getFailurePropertyCountByUserId and both
                // upload queries. A row whose count reaches 3 or more drops out of those results
                // but still appears in the plain list readers.
                stmt.bindLong(40, value.getUploadFailCount());
                // The draft flag is stored as 1 or 0 in in_draft. None of the queries in this DAO
                // filter on it.
                final int _tmp_4 = value.isInDraft() ? 1 : 0;
                stmt.bindLong(41, _tmp_4);
                // The neighbourhood list is serialized by the converter into one text column and
                // restored with fromStringToLocationList.
                final String _tmp_5 = DataTypeConverter.fromLocationListToInteger(value.getNeighbourhoodList());
                if (_tmp_5 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_5);
                }
                // The reference number is stored under reference_number through the getter with
                // the spelling getReferenceNumeber. The read side uses the matching setter.
                if (value.getReferenceNumeber() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getReferenceNumeber());
                }
                // Quality goes through fromQualityToString and comes back through
                // fromStringToQuality; a null result is stored as NULL.
                final String _tmp_6 = DataTypeConverter.fromQualityToString(value.getQuality());
                if (_tmp_6 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, _tmp_6);
                }
                // Plot number is nullable text.
                if (value.getPlotNumber() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getPlotNumber());
                }
                // The possession flag is stored as 1 or 0.
                final int _tmp_7 = value.isPossessionAvailable() ? 1 : 0;
                stmt.bindLong(46, _tmp_7);
                // The advance amount, remaining installments and monthly amount are bound as
                // integers with no null case. They are read back with getInt.
                stmt.bindLong(47, value.getAdvanceAmount());
                stmt.bindLong(48, value.getRemainingInstallments());
                stmt.bindLong(49, value.getMonthlyAmount());
                // The installment-plan flag comes from getInstallmentPlan and is stored as 1 or 0
                // in has_installment_plan.
                final int _tmp_8 = value.getInstallmentPlan() ? 1 : 0;
                stmt.bindLong(50, _tmp_8);
                // Agency user data is converted to one string for the agencyUsersListData column.
                final String _tmp_9 = DataTypeConverter.fromAgencyUsersListDataToString(value.getAgencyUsersListData());
                if (_tmp_9 == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, _tmp_9);
                }
                // This value and the next one are public String fields on AdInfo, not
                // getter-backed properties, so they are read directly. A null field goes in as
                // NULL.
                if (value.isPostedOnZameen == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.isPostedOnZameen);
                }
                if (value.isPostedOnOlx == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.isPostedOnOlx);
                }
                // The two public boolean status fields at indexes 54 and 55 are stored as 1 or 0,
                // like the getter-backed flags.
                final int _tmp_10 = value.statusOlx ? 1 : 0;
                stmt.bindLong(54, _tmp_10);
                final int _tmp_11 = value.statusZameen ? 1 : 0;
                stmt.bindLong(55, _tmp_11);
                // The two public message fields at indexes 56 and 57 are nullable strings bound
                // the same way as the getter-based text columns.
                if (value.messageOLX == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.messageOLX);
                }
                if (value.messageZameen == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.messageZameen);
                }
                // Feature groups are converted to a string and stored in feature_groups_list,
                // separate from the flat feature list at index 6.
                final String _tmp_12 = DataTypeConverter.fromFeatureGroupsListToString(value.getPropertyFeaturesGroup());
                if (_tmp_12 == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, _tmp_12);
                }
                // The response message stored here can later be overwritten on its own by the
                // status statements, without rewriting the rest of the row.
                if (value.getResponseMessage() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getResponseMessage());
                }
                // The API status enum becomes an Integer through apiEnumToInt. The integers it
                // produces are what the queries below compare against (1, 2 and 4), so changing
                // that mapping changes which rows those queries find. A null result is stored as
                // NULL.
                final Integer _tmp_13 = DataTypeConverter.apiEnumToInt(value.getApiStatus());
                if (_tmp_13 == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindLong(60, _tmp_13);
                }
                // The API name is stored as given; null becomes NULL.
                if (value.getApiName() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getApiName());
                }
            }
        };
        // Deletion adapter. handleMultiple in delete calls its bind once per object and runs the
        // DELETE each time.
        this.__deletionAdapterOfAdInfo = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so it removes the rows with that id whatever user_id they
                // carry.
                return "DELETE FROM `ad_info` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (AdInfo) value);
            }

            public void bind(SupportSQLiteStatement stmt, AdInfo value) {
                // Only the id is bound. An object still holding id 0 removes nothing unless a row
                // is actually stored under 0.
                stmt.bindLong(1, value.getId());
            }
        };
        // Update adapter used by updatePropertyInfo.
        this.__updateAdapterOfAdInfo = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Every column, id included, is overwritten with the object's values, and the row
                // is found by the same id at placeholder 62. OR ABORT makes a constraint conflict
                // throw and undo this statement instead of skipping or replacing. An id with no
                // matching row changes nothing and raises no error.
                return "UPDATE OR ABORT `ad_info` SET `id` = ?,`ad_id` = ?,`purpose_id` = ?,`property_type` = ?,`location` = ?,`feature_list` = ?,`video_url` = ?,`user_id` = ?,`phone` = ?,`mobile` = ?,`email` = ?,`title_lang1` = ?,`title_lang2` = ?,`description_lang1` = ?,`description_lang2` = ?,`price` = ?,`area` = ?,`reviewlisting` = ?,`status` = ?,`beds` = ?,`baths` = ?,`images_count` = ?,`featuresCount` = ?,`is_fav` = ?,`location_id` = ?,`package` = ?,`date` = ?,`job_id` = ?,`deposit` = ?,`latitude` = ?,`longitude` = ?,`contactPerson` = ?,`area_covered` = ?,`area_unit` = ?,`currency_unit` = ?,`permit_number` = ?,`rent_frequency` = ?,`completion_status` = ?,`creation_date_local` = ?,`upload_fail_count` = ?,`in_draft` = ?,`neighbourhood_locations` = ?,`reference_number` = ?,`quality` = ?,`plot_number` = ?,`is_possession_available` = ?,`advance_amount` = ?,`remaining_installments` = ?,`monthly_amount` = ?,`has_installment_plan` = ?,`agencyUsersListData` = ?,`isPostedOnZameen` = ?,`isPostedOnOlx` = ?,`statusOlx` = ?,`statusZameen` = ?,`messageOLX` = ?,`messageZameen` = ?,`feature_groups_list` = ?,`response_message` = ?,`api_status` = ?,`api_name` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (AdInfo) value);
            }

            // Binds 1 to 61 exactly as the insert binder does, then the id once more for the WHERE
            // clause. A field added to the entity must be added to both binders and both SQL
            // strings at the same position, or values land in the wrong columns.
            public void bind(SupportSQLiteStatement stmt, AdInfo value) {
                // There is no nullif here, so id 0 is written as 0 and only a row already stored
                // under 0 would be updated.
                stmt.bindLong(1, value.getId());
                if (value.getPropertyId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPropertyId());
                }
                if (value.getPurposeId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPurposeId());
                }
                // The same converters as the insert path, so a row written by update reads back
                // exactly like one written by insert.
                final String _tmp = DataTypeConverter.fromPropertyTypeInfoToInteger(value.getAdTypeInfo());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                final String _tmp_1 = DataTypeConverter.fromLocationToString(value.getLocation());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final String _tmp_2 = DataTypeConverter.fromFeatureListToString(value.getFeaturesList());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_2);
                }
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVideoUrl());
                }
                // user_id is rewritten from the object too. An update can therefore move a row to
                // another user, after which the old user's filtered queries no longer return it.
                if (value.getUserId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUserId());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhone());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMobile());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEmail());
                }
                if (value.getTitleLang1() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTitleLang1());
                }
                if (value.getTitleLang2() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTitleLang2());
                }
                if (value.getDescriptionLang1() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDescriptionLang1());
                }
                if (value.getDescriptionLang2() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDescriptionLang2());
                }
                // Nullable doubles behave as on insert: a null price, area or covered area clears
                // the stored value to NULL.
                if (value.getPrice() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getPrice());
                }
                if (value.getArea() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindDouble(17, value.getArea());
                }
                stmt.bindLong(18, value.getReviewListing());
                if (value.getStatus() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getStatus());
                }
                if (value.getBeds() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getBeds());
                }
                if (value.getBaths() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getBaths());
                }
                if (value.getImagesCount() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getImagesCount());
                }
                if (value.getFeaturesCount() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getFeaturesCount());
                }
                // Booleans are again stored as 1 or 0, so the read-side test of nonzero applies
                // equally to updated rows.
                final int _tmp_3 = value.isFavourite() ? 1 : 0;
                stmt.bindLong(24, _tmp_3);
                if (value.getLocationId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getLocationId());
                }
                if (value.getPropertyPackage() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getPropertyPackage());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getDate());
                }
                // job_id is overwritten from the object. Clearing it on the object detaches the
                // row from the job-based update and delete statements.
                if (value.getJobId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getJobId());
                }
                if (value.getDeposit() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getDeposit());
                }
                stmt.bindDouble(30, value.getAdLatitude());
                stmt.bindDouble(31, value.getAdLongitude());
                if (value.getContactPerson() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getContactPerson());
                }
                if (value.getAreaCovered() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindDouble(33, value.getAreaCovered());
                }
                if (value.getAreaUnit() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getAreaUnit());
                }
                if (value.getCurrencyUnit() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getCurrencyUnit());
                }
                if (value.getPermitNumber() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getPermitNumber());
                }
                if (value.getRentFrequency() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getRentFrequency());
                }
                if (value.getCompletionStatus() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getCompletionStatus());
                }
                stmt.bindLong(39, value.getCreationDateLocal());
                // The fail count is written from the object, replacing whatever value the row held
                // before this update.
                stmt.bindLong(40, value.getUploadFailCount());
                final int _tmp_4 = value.isInDraft() ? 1 : 0;
                stmt.bindLong(41, _tmp_4);
                final String _tmp_5 = DataTypeConverter.fromLocationListToInteger(value.getNeighbourhoodList());
                if (_tmp_5 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_5);
                }
                if (value.getReferenceNumeber() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getReferenceNumeber());
                }
                // Quality is converted exactly as on insert.
                final String _tmp_6 = DataTypeConverter.fromQualityToString(value.getQuality());
                if (_tmp_6 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, _tmp_6);
                }
                if (value.getPlotNumber() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getPlotNumber());
                }
                final int _tmp_7 = value.isPossessionAvailable() ? 1 : 0;
                stmt.bindLong(46, _tmp_7);
                stmt.bindLong(47, value.getAdvanceAmount());
                stmt.bindLong(48, value.getRemainingInstallments());
                stmt.bindLong(49, value.getMonthlyAmount());
                final int _tmp_8 = value.getInstallmentPlan() ? 1 : 0;
                stmt.bindLong(50, _tmp_8);
                final String _tmp_9 = DataTypeConverter.fromAgencyUsersListDataToString(value.getAgencyUsersListData());
                if (_tmp_9 == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, _tmp_9);
                }
                // The public String fields are written from the object like on insert; null clears
                // them.
                if (value.isPostedOnZameen == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.isPostedOnZameen);
                }
                if (value.isPostedOnOlx == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.isPostedOnOlx);
                }
                final int _tmp_10 = value.statusOlx ? 1 : 0;
                stmt.bindLong(54, _tmp_10);
                final int _tmp_11 = value.statusZameen ? 1 : 0;
                stmt.bindLong(55, _tmp_11);
                if (value.messageOLX == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.messageOLX);
                }
                if (value.messageZameen == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.messageZameen);
                }
                final String _tmp_12 = DataTypeConverter.fromFeatureGroupsListToString(value.getPropertyFeaturesGroup());
                if (_tmp_12 == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindString(58, _tmp_12);
                }
                // The response message and, two indexes later, the API name come from the object.
                // An update therefore replaces any values written meanwhile by the status
                // statements.
                if (value.getResponseMessage() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getResponseMessage());
                }
                // The same enum-to-integer mapping as the insert path, so inserted and updated
                // rows store status the same way.
                final Integer _tmp_13 = DataTypeConverter.apiEnumToInt(value.getApiStatus());
                if (_tmp_13 == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindLong(60, _tmp_13);
                }
                if (value.getApiName() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getApiName());
                }
                // Placeholder 62 is the WHERE id. For example, an object with id 5 produces SET id
                // = 5 ... WHERE id = 5, so the key itself never changes through this path.
                stmt.bindLong(62, value.getId());
            }
        };
        this.__preparedStmtOfUpdatePropertyStatusByPropertyLocalId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The text is split across two literals whose concatenation spells
                // response_message, so an edit must keep the pieces joined. Placeholders in order:
                // api_status, api_name, response_message, id, user_id.
                final String _query = "UPDATE ad_info SET api_status = ?, api_name= ? ,response_mess"
                        + "age = ? WHERE id = ? AND user_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePropertyStatusByPropertyLocalId_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: api_status, id, user_id. The name and message columns are not
                // listed, so their old values stay in place.
                final String _query = "UPDATE ad_info SET api_status = ? WHERE id = ? AND user_id = "
                        + "?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePropertyStatusByLocalId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: api_status, api_name, response_message, id. There is no user
                // condition.
                final String _query = "UPDATE ad_info SET api_status = ?, api_name = ? ,response_messag"
                        + "e = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePropertyStatusByJobId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders: api_status, api_name, response_message, job_id. Every row with
                // that job id is changed.
                final String _query = "UPDATE ad_info SET api_status = ?, api_name= ? ,response_mess"
                        + "age = ? WHERE job_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByJobId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A single placeholder for job_id. A NULL binding matches no rows, because job_id
                // = NULL is never true in SQL.
                final String _query = "DELETE FROM ad_info WHERE job_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByPropertyId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches the ad_id column, which the entity exposes through getPropertyId.
                final String _query = "DELETE FROM ad_info WHERE ad_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByPropertyLocalId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches the local id column; the value comes from deleteByPropertyLocalId as a
                // String.
                final String _query = "DELETE FROM ad_info WHERE id=?";
                return _query;
            }
        };
    }

    // Inserts a new row or replaces the one with the same key, and returns the row id SQLite
    // reports for the insert. An object with id 0 is stored under a key the database picks, and
    // the returned number identifies that new row.
    @Override
    public long saveOrUpdatePropertyInfo(final AdInfo info) {
        // Throws if the calling thread is inside a suspending Room transaction, where a blocking
        // call like this one is not allowed. Every blocking method in this DAO makes this check
        // before touching the database.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction so it commits fully or not at all. If the caller
        // already holds a transaction on this thread, this one nests inside it and commits only
        // with the outer one.
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfAdInfo.insertAndReturnId(info);
            // The transaction is marked successful before returning. The finally block's
            // endTransaction then commits; if insertAndReturnId throws, this line is skipped and
            // endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Removes each given AdInfo by id inside one transaction, so either all the deletions commit
    // or, on an exception, none do. An empty argument list runs no statement, and objects whose id
    // has no row are passed over without error.
    @Override
    public void delete(final AdInfo... infos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the DELETE once per object and returns the total
            // number of rows removed. This method does not pass that number on.
            __deletionAdapterOfAdInfo.handleMultiple(infos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the whole row for info.getId() in one transaction. If no row has that id, nothing
    // happens and no error is raised, unlike saveOrUpdatePropertyInfo, which would insert it.
    @Override
    public void updatePropertyInfo(final AdInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the changed-row count (0 or 1 for a single id); the method returns
            // void, so callers cannot see it.
            __updateAdapterOfAdInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Updates api_status, api_name and response_message of one row, but only when it belongs to
    // userId. Returns the number of rows changed: 1 when both id and user match, 0 otherwise, for
    // example when the id exists but belongs to another user.
    @Override
    public int updatePropertyStatusByPropertyLocalId(final int propertyLocalId,
            final ApiStatusEnum apiStatus, final String apiName, final String responseMessage,
            final String userId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement when no other call is using it. It must
        // be handed back with release, which the finally block does on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePropertyStatusByPropertyLocalId.acquire();
        int _argIndex = 1;
        // The enum becomes the same integer the entity binders store. A null status binds NULL,
        // and that clears the column.
        final Integer _tmp = DataTypeConverter.apiEnumToInt(apiStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        // Indexes follow placeholder order in the SQL, not the method's parameter order. The id is
        // fourth and the user fifth even though the id is the first parameter.
        _argIndex = 2;
        if (apiName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, apiName);
        }
        _argIndex = 3;
        if (responseMessage == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, responseMessage);
        }
        _argIndex = 4;
        // The int id is bound as a long, the same way the id column is written on insert.
        _stmt.bindLong(_argIndex, propertyLocalId);
        _argIndex = 5;
        // A null userId binds NULL. user_id = NULL is never true, so the update then changes
        // nothing and the method returns 0.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        // Binding happens before the transaction starts; only the execution needs to run inside
        // it.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the UPDATE touched, which becomes the
            // method's result.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, also when execution throws, so the statement is
            // free for the next call and does not keep its old bindings.
            __preparedStmtOfUpdatePropertyStatusByPropertyLocalId.release(_stmt);
        }
    }

    // Sets only api_status of the row with this id and user; api_name and response_message keep
    // their old values. Returns 1 or 0, like the five-argument overload.
    @Override
    public int updatePropertyStatusByPropertyLocalId(final int propertyLocalId,
            final ApiStatusEnum apiStatus, final String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePropertyStatusByPropertyLocalId_1.acquire();
        int _argIndex = 1;
        final Integer _tmp = DataTypeConverter.apiEnumToInt(apiStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        // Here the id is placeholder 2 and userId placeholder 3, because this SQL has two status
        // columns fewer.
        _stmt.bindLong(_argIndex, propertyLocalId);
        _argIndex = 3;
        // As in the other overload, a null userId matches nothing and the count returned is 0.
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
            // The count of changed rows is returned once the transaction is marked successful;
            // endTransaction in finally then commits it.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePropertyStatusByPropertyLocalId_1.release(_stmt);
        }
    }

    // Updates the three status columns of the row whose id equals localId, with no user check.
    // Unlike the int-based overloads, the id arrives as a String and is bound as text.
    @Override
    public int updatePropertyStatusByLocalId(final String localId, final ApiStatusEnum apiStatus,
            final String apiName, final String responseMessage) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePropertyStatusByLocalId.acquire();
        int _argIndex = 1;
        final Integer _tmp = DataTypeConverter.apiEnumToInt(apiStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (apiName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, apiName);
        }
        _argIndex = 3;
        if (responseMessage == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, responseMessage);
        }
        _argIndex = 4;
        // A null localId binds NULL, which matches no row, so 0 is returned.
        if (localId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, localId);
        }
        __db.beginTransaction();
        try {
            // Returns how many rows the UPDATE changed, 0 when the id is not found.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePropertyStatusByLocalId.release(_stmt);
        }
    }

    // Applies the three status values to every row whose job_id equals jobId and returns how many
    // changed. Example: two rows with job id J and one with K; a call with J returns 2 and leaves
    // the K row untouched.
    @Override
    public int updatePropertyStatusByJobId(final String jobId, final ApiStatusEnum apiStatus,
            final String apiName, final String responseMessage) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePropertyStatusByJobId.acquire();
        int _argIndex = 1;
        final Integer _tmp = DataTypeConverter.apiEnumToInt(apiStatus);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (apiName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, apiName);
        }
        _argIndex = 3;
        if (responseMessage == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, responseMessage);
        }
        _argIndex = 4;
        // A null jobId binds NULL and matches nothing, giving 0.
        if (jobId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, jobId);
        }
        __db.beginTransaction();
        try {
            // The count may exceed 1 here, since job_id is not the row key.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePropertyStatusByJobId.release(_stmt);
        }
    }

    // Deletes all rows of a job, for every user, in one transaction. The number removed is not
    // returned, so the caller cannot tell whether anything matched.
    @Override
    public void deleteByJobId(final String jobId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByJobId.acquire();
        int _argIndex = 1;
        if (jobId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, jobId);
        }
        __db.beginTransaction();
        try {
            // The affected-row count from executeUpdateDelete is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally after the transaction ends, even when the delete throws.
            __preparedStmtOfDeleteByJobId.release(_stmt);
        }
    }

    // Deletes every row whose ad_id equals propertyId, across all users, in one transaction. A
    // null propertyId removes nothing.
    @Override
    public void deleteByPropertyId(final String propertyId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPropertyId.acquire();
        int _argIndex = 1;
        if (propertyId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, propertyId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByPropertyId.release(_stmt);
        }
    }

    // Deletes the row with this local id, given as a String and bound as text, for any user. A
    // null id removes nothing.
    @Override
    public void deleteByPropertyLocalId(final String propertyLocalId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPropertyLocalId.acquire();
        int _argIndex = 1;
        if (propertyLocalId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, propertyLocalId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByPropertyLocalId.release(_stmt);
        }
    }

    // Returns the largest id in ad_info, or 0 when the table is empty. Example: ids 3, 7 and 12
    // give 12. It is the highest id currently present, so after the newest row is deleted the
    // result drops to the next-highest.
    @Override
    public long getLastRowId() {
        final String _sql = "SELECT ad_info.id FROM ad_info ORDER BY ad_info.id DESC LIMIT 1";
        // A pooled query object with zero arguments, released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread. false asks for no copy of the cursor, and null means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // No row means an empty table, which is reported as 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returned to Room's pool only after the cursor is closed, since the cursor may still
            // depend on the compiled query.
            _statement.release();
        }
    }

    // Returns LiveData of how many of the user's rows have api_status 1 or 2. The count is
    // recomputed whenever ad_info is written, so status changes made by the other methods reach
    // observers without another call.
    @Override
    public LiveData getUploadingPropertyCountByUserId(final String userId) {
        // COUNT(id) counts the matching rows that have a non-null id. A null userId gives 0.
        final String _sql = "SELECT COUNT(id) FROM ad_info where user_id=? AND (api_status = 1 OR api_status = 2) order by creation_date_local desc";
        // The query object is acquired with room for one argument, the user_id placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // createLiveData runs the callable off the main thread when observed and again each time
        // ad_info is invalidated. The single-table array limits the trigger to writes on ad_info,
        // and false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ad_info"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // There is no assertNotSuspendingTransaction here, because the callable runs on
                // Room's query executor rather than on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT always yields one row, so this holds the count, which is 0 rather than
                    // null when nothing matches.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the query object stays alive
                    // because later invalidations run it again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query can be returned only once nothing will run it again, so release
                // is left to finalize, which runs when the callable is garbage-collected.
                _statement.release();
            }
        });
    }

    // Counts, on the calling thread, the user's rows with api_status 4 and fewer than three upload
    // failures. Example: three such rows with fail counts 0, 2 and 3 give 2.
    @Override
    public Integer getFailurePropertyCountByUserId(final String userId) {
        // The fail-count limit here matches the one in the two upload queries, so a row stops
        // being counted here at the same point it leaves those results.
        final String _sql = "SELECT COUNT(id) FROM ad_info where user_id=? AND api_status = 4 AND upload_fail_count < 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // The assertion comes after binding and before the query, as in the other blocking reads.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                // Null only if the cursor had no row at all; a COUNT query normally returns one
                // row holding 0 or more.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns LiveData counting every row stored for userId; no other column is filtered. It
    // reruns on every write to ad_info.
    @Override
    public LiveData getDraftCountLiveDataByUserId(final String userId) {
        final String _sql = "SELECT COUNT(id) FROM ad_info where user_id=? order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"ad_info"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Each rerun opens a fresh cursor on the same bound query object, so the userId
                // bound at creation applies to every emission.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the callable is collected, as in the other LiveData readers.
                _statement.release();
            }
        });
    }

    // Blocking counterpart of getDraftCountLiveDataByUserId: the same SQL and filter, returning
    // the number once on the calling thread.
    @Override
    public Integer getDraftCountByUserId(final String userId) {
        final String _sql = "SELECT COUNT(id) FROM ad_info where user_id=? order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the local ids of the user's rows that have fewer than three upload failures and
    // api_status 1, 2 or 4, newest creation time first. Example: qualifying rows created at 100
    // and 200 come back as [id of the 200 row, id of the 100 row].
    @Override
    public List<Integer> getPropertyIdsListToUploadByUserId(final String userId) {
        // The condition in parentheses groups the three status values, so the fail-count limit and
        // the user filter apply to all of them.
        final String _sql = "SELECT id FROM ad_info where user_id=? AND upload_fail_count < 3 AND (api_status = 1 OR api_status = 2 OR api_status = 4) order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count up front so the list does not need to grow while it is
            // filled.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            // moveToNext starts before the first row and visits every row in order. An empty
            // result leaves the list empty rather than null.
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Column 0 is the id. A NULL would be added as a null element, not skipped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the same rows that getPropertyIdsListToUploadByUserId returns, so for unchanged data
    // the count equals that list's size.
    @Override
    public Integer getPropertyIdsCountToUploadByUserId(final String userId) {
        final String _sql = "SELECT COUNT(id) FROM ad_info where user_id=? AND upload_fail_count < 3 AND (api_status = 1 OR api_status = 2 OR api_status = 4) order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns LiveData of every row belonging to userId, newest first, each mapped to a full
    // AdInfo. The list is rebuilt from scratch whenever ad_info changes.
    @Override
    public LiveData getPropertyListByUserId(final String userId) {
        // SELECT * leaves the column positions to the table. The code below looks them up by name,
        // so the physical column order does not matter.
        final String _sql = "SELECT * FROM ad_info where user_id=? order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"ad_info"}, false, new Callable<List<AdInfo>>() {
            @Override
            public List<AdInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each lookup throws IllegalArgumentException if the column is missing, so a
                    // table lacking one of these columns fails before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
                    final int _cursorIndexOfPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_id");
                    final int _cursorIndexOfAdTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfFeaturesList = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_list");
                    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang1");
                    final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang2");
                    final int _cursorIndexOfDescriptionLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang1");
                    final int _cursorIndexOfDescriptionLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang2");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfReviewListing = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewlisting");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
                    final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
                    final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "images_count");
                    final int _cursorIndexOfFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCount");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfPropertyPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                    final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
                    final int _cursorIndexOfAdLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfAdLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
                    final int _cursorIndexOfAreaCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "area_covered");
                    final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
                    final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
                    final int _cursorIndexOfPermitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "permit_number");
                    final int _cursorIndexOfRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_frequency");
                    final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
                    final int _cursorIndexOfCreationDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_local");
                    final int _cursorIndexOfUploadFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_fail_count");
                    final int _cursorIndexOfInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "in_draft");
                    final int _cursorIndexOfNeighbourhoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood_locations");
                    final int _cursorIndexOfReferenceNumeber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_number");
                    final int _cursorIndexOfIsPossessionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_possession_available");
                    final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_amount");
                    final int _cursorIndexOfRemainingInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_installments");
                    final int _cursorIndexOfMonthlyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_amount");
                    final int _cursorIndexOfInstallmentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_installment_plan");
                    final int _cursorIndexOfAgencyUsersListData = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyUsersListData");
                    final int _cursorIndexOfIsPostedOnZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnZameen");
                    final int _cursorIndexOfIsPostedOnOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnOlx");
                    final int _cursorIndexOfStatusOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOlx");
                    final int _cursorIndexOfStatusZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "statusZameen");
                    final int _cursorIndexOfMessageOLX = CursorUtil.getColumnIndexOrThrow(_cursor, "messageOLX");
                    final int _cursorIndexOfMessageZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageZameen");
                    final int _cursorIndexOfPropertyFeaturesGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups_list");
                    final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
                    final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
                    final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
                    // Presized to the cursor's row count.
                    final List<AdInfo> _result = new ArrayList<AdInfo>(_cursor.getCount());
                    // One AdInfo per row, added in the query's order.
                    while(_cursor.moveToNext()) {
                        final AdInfo _item;
                        // Fields are filled through setters on a fresh object, except the six
                        // public fields assigned directly further down.
                        _item = new AdInfo();
                        final int _tmpId;
                        // The id is read as an int with no null check, the counterpart of the
                        // primitive bound at index 1.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpPropertyId;
                        // Every nullable text column follows this pattern: isNull is checked
                        // first, so a NULL reaches the setter as null.
                        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                            _tmpPropertyId = null;
                        } else {
                            _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                        }
                        _item.setPropertyId(_tmpPropertyId);
                        final String _tmpPurposeId;
                        if (_cursor.isNull(_cursorIndexOfPurposeId)) {
                            _tmpPurposeId = null;
                        } else {
                            _tmpPurposeId = _cursor.getString(_cursorIndexOfPurposeId);
                        }
                        _item.setPurposeId(_tmpPurposeId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAdTypeInfo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAdTypeInfo);
                        }
                        // Converted back from the string written by fromPropertyTypeInfoToInteger.
                        // A NULL column passes null to the converter, and what comes back is up to
                        // DataTypeConverter.
                        _item.setAdTypeInfo(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                        }
                        // The location string is parsed back into its object by the converter.
                        _item.setLocation(DataTypeConverter.fromStringToLocation(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFeaturesList)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFeaturesList);
                        }
                        // The flat feature list is rebuilt from its single text column.
                        _item.setFeaturesList(DataTypeConverter.fromStringToFeatureList(_tmp_2));
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        _item.setVideoUrl(_tmpVideoUrl);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _item.setPhone(_tmpPhone);
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        _item.setMobile(_tmpMobile);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _item.setEmail(_tmpEmail);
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
                        final String _tmpDescriptionLang1;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLang1)) {
                            _tmpDescriptionLang1 = null;
                        } else {
                            _tmpDescriptionLang1 = _cursor.getString(_cursorIndexOfDescriptionLang1);
                        }
                        _item.setDescriptionLang1(_tmpDescriptionLang1);
                        final String _tmpDescriptionLang2;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLang2)) {
                            _tmpDescriptionLang2 = null;
                        } else {
                            _tmpDescriptionLang2 = _cursor.getString(_cursorIndexOfDescriptionLang2);
                        }
                        _item.setDescriptionLang2(_tmpDescriptionLang2);
                        final Double _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            // Price is read as a double only when present, so NULL stays null
                            // instead of turning into 0.0.
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        }
                        _item.setPrice(_tmpPrice);
                        final Double _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpReviewListing;
                        // A primitive column read without a null check; a NULL here would read as
                        // 0.
                        _tmpReviewListing = _cursor.getInt(_cursorIndexOfReviewListing);
                        _item.setReviewListing(_tmpReviewListing);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _item.setStatus(_tmpStatus);
                        final String _tmpBeds;
                        if (_cursor.isNull(_cursorIndexOfBeds)) {
                            _tmpBeds = null;
                        } else {
                            _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
                        }
                        _item.setBeds(_tmpBeds);
                        final String _tmpBaths;
                        if (_cursor.isNull(_cursorIndexOfBaths)) {
                            _tmpBaths = null;
                        } else {
                            _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
                        }
                        _item.setBaths(_tmpBaths);
                        final String _tmpImagesCount;
                        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                            _tmpImagesCount = null;
                        } else {
                            _tmpImagesCount = _cursor.getString(_cursorIndexOfImagesCount);
                        }
                        _item.setImagesCount(_tmpImagesCount);
                        final String _tmpFeaturesCount;
                        if (_cursor.isNull(_cursorIndexOfFeaturesCount)) {
                            _tmpFeaturesCount = null;
                        } else {
                            _tmpFeaturesCount = _cursor.getString(_cursorIndexOfFeaturesCount);
                        }
                        _item.setFeaturesCount(_tmpFeaturesCount);
                        final boolean _tmpIsFavourite;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                        // Any nonzero value counts as true, so both 1 and, say, 2 read as a
                        // favourite.
                        _tmpIsFavourite = _tmp_3 != 0;
                        _item.setFavourite(_tmpIsFavourite);
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        _item.setLocationId(_tmpLocationId);
                        final String _tmpPropertyPackage;
                        if (_cursor.isNull(_cursorIndexOfPropertyPackage)) {
                            _tmpPropertyPackage = null;
                        } else {
                            _tmpPropertyPackage = _cursor.getString(_cursorIndexOfPropertyPackage);
                        }
                        _item.setPropertyPackage(_tmpPropertyPackage);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        final String _tmpJobId;
                        if (_cursor.isNull(_cursorIndexOfJobId)) {
                            _tmpJobId = null;
                        } else {
                            _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
                        }
                        // The job id restored here is what getPropertyByJobId and the job-based
                        // statements match on.
                        _item.setJobId(_tmpJobId);
                        final String _tmpDeposit;
                        if (_cursor.isNull(_cursorIndexOfDeposit)) {
                            _tmpDeposit = null;
                        } else {
                            _tmpDeposit = _cursor.getString(_cursorIndexOfDeposit);
                        }
                        _item.setDeposit(_tmpDeposit);
                        final double _tmpAdLatitude;
                        // Coordinates are read straight into primitives; a NULL would read as 0.0.
                        _tmpAdLatitude = _cursor.getDouble(_cursorIndexOfAdLatitude);
                        _item.setAdLatitude(_tmpAdLatitude);
                        final double _tmpAdLongitude;
                        _tmpAdLongitude = _cursor.getDouble(_cursorIndexOfAdLongitude);
                        _item.setAdLongitude(_tmpAdLongitude);
                        final String _tmpContactPerson;
                        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                            _tmpContactPerson = null;
                        } else {
                            _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                        }
                        _item.setContactPerson(_tmpContactPerson);
                        final Double _tmpAreaCovered;
                        if (_cursor.isNull(_cursorIndexOfAreaCovered)) {
                            _tmpAreaCovered = null;
                        } else {
                            _tmpAreaCovered = _cursor.getDouble(_cursorIndexOfAreaCovered);
                        }
                        _item.setAreaCovered(_tmpAreaCovered);
                        final String _tmpAreaUnit;
                        if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
                            _tmpAreaUnit = null;
                        } else {
                            _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
                        }
                        _item.setAreaUnit(_tmpAreaUnit);
                        final String _tmpCurrencyUnit;
                        if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
                            _tmpCurrencyUnit = null;
                        } else {
                            _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
                        }
                        _item.setCurrencyUnit(_tmpCurrencyUnit);
                        final String _tmpPermitNumber;
                        if (_cursor.isNull(_cursorIndexOfPermitNumber)) {
                            _tmpPermitNumber = null;
                        } else {
                            _tmpPermitNumber = _cursor.getString(_cursorIndexOfPermitNumber);
                        }
                        _item.setPermitNumber(_tmpPermitNumber);
                        final String _tmpRentFrequency;
                        if (_cursor.isNull(_cursorIndexOfRentFrequency)) {
                            _tmpRentFrequency = null;
                        } else {
                            _tmpRentFrequency = _cursor.getString(_cursorIndexOfRentFrequency);
                        }
                        _item.setRentFrequency(_tmpRentFrequency);
                        final String _tmpCompletionStatus;
                        if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
                            _tmpCompletionStatus = null;
                        } else {
                            _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
                        }
                        _item.setCompletionStatus(_tmpCompletionStatus);
                        final long _tmpCreationDateLocal;
                        // The creation time is read as a long, the same width it was bound with.
                        _tmpCreationDateLocal = _cursor.getLong(_cursorIndexOfCreationDateLocal);
                        _item.setCreationDateLocal(_tmpCreationDateLocal);
                        final int _tmpUploadFailCount;
                        // The restored failure count lets callers compare against the limit of
                        // three that the upload queries apply.
                        _tmpUploadFailCount = _cursor.getInt(_cursorIndexOfUploadFailCount);
                        _item.setUploadFailCount(_tmpUploadFailCount);
                        final boolean _tmpInDraft;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfInDraft);
                        _tmpInDraft = _tmp_4 != 0;
                        _item.setInDraft(_tmpInDraft);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfNeighbourhoodList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfNeighbourhoodList);
                        }
                        // The neighbourhood list is parsed by the converter from its stored
                        // string.
                        _item.setNeighbourhoodList(DataTypeConverter.fromStringToLocationList(_tmp_5));
                        final String _tmpReferenceNumeber;
                        if (_cursor.isNull(_cursorIndexOfReferenceNumeber)) {
                            _tmpReferenceNumeber = null;
                        } else {
                            _tmpReferenceNumeber = _cursor.getString(_cursorIndexOfReferenceNumeber);
                        }
                        _item.setReferenceNumeber(_tmpReferenceNumeber);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(DataTypeConverter.fromStringToQuality(_tmp_6));
                        final String _tmpPlotNumber;
                        if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                            _tmpPlotNumber = null;
                        } else {
                            _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
                        }
                        _item.setPlotNumber(_tmpPlotNumber);
                        final boolean _tmpIsPossessionAvailable;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPossessionAvailable);
                        _tmpIsPossessionAvailable = _tmp_7 != 0;
                        _item.setPossessionAvailable(_tmpIsPossessionAvailable);
                        final int _tmpAdvanceAmount;
                        _tmpAdvanceAmount = _cursor.getInt(_cursorIndexOfAdvanceAmount);
                        _item.setAdvanceAmount(_tmpAdvanceAmount);
                        final int _tmpRemainingInstallments;
                        _tmpRemainingInstallments = _cursor.getInt(_cursorIndexOfRemainingInstallments);
                        _item.setRemainingInstallments(_tmpRemainingInstallments);
                        final int _tmpMonthlyAmount;
                        _tmpMonthlyAmount = _cursor.getInt(_cursorIndexOfMonthlyAmount);
                        _item.setMonthlyAmount(_tmpMonthlyAmount);
                        final boolean _tmpInstallmentPlan;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfInstallmentPlan);
                        _tmpInstallmentPlan = _tmp_8 != 0;
                        _item.setInstallmentPlan(_tmpInstallmentPlan);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAgencyUsersListData)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAgencyUsersListData);
                        }
                        // Agency users data is parsed back from its string.
                        _item.setAgencyUsersListData(DataTypeConverter.fromStringToAgencyUsersListData(_tmp_9));
                        // The two String fields bound at indexes 52 and 53 are assigned directly,
                        // not through setters.
                        if (_cursor.isNull(_cursorIndexOfIsPostedOnZameen)) {
                            _item.isPostedOnZameen = null;
                        } else {
                            _item.isPostedOnZameen = _cursor.getString(_cursorIndexOfIsPostedOnZameen);
                        }
                        if (_cursor.isNull(_cursorIndexOfIsPostedOnOlx)) {
                            _item.isPostedOnOlx = null;
                        } else {
                            _item.isPostedOnOlx = _cursor.getString(_cursorIndexOfIsPostedOnOlx);
                        }
                        final boolean _tmpStatusOlx;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfStatusOlx);
                        _tmpStatusOlx = _tmp_10 != 0;
                        // The public boolean fields are restored from 1/0 in the same way as the
                        // setter-backed flags.
                        _item.statusOlx = _tmpStatusOlx;
                        final boolean _tmpStatusZameen;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfStatusZameen);
                        _tmpStatusZameen = _tmp_11 != 0;
                        _item.statusZameen = _tmpStatusZameen;
                        if (_cursor.isNull(_cursorIndexOfMessageOLX)) {
                            _item.messageOLX = null;
                        } else {
                            _item.messageOLX = _cursor.getString(_cursorIndexOfMessageOLX);
                        }
                        if (_cursor.isNull(_cursorIndexOfMessageZameen)) {
                            _item.messageZameen = null;
                        } else {
                            _item.messageZameen = _cursor.getString(_cursorIndexOfMessageZameen);
                        }
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfPropertyFeaturesGroup)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfPropertyFeaturesGroup);
                        }
                        _item.setPropertyFeaturesGroup(DataTypeConverter.fromStringToFeatureGroupsList(_tmp_12));
                        final String _tmpResponseMessage;
                        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
                            _tmpResponseMessage = null;
                        } else {
                            _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
                        }
                        _item.setResponseMessage(_tmpResponseMessage);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfApiStatus);
                        }
                        // The stored integer becomes the enum again through intToApiEnum, with
                        // NULL passed on as a null Integer.
                        _item.setApiStatus(DataTypeConverter.intToApiEnum(_tmp_13));
                        final String _tmpApiName;
                        if (_cursor.isNull(_cursorIndexOfApiName)) {
                            _tmpApiName = null;
                        } else {
                            _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                        }
                        _item.setApiName(_tmpApiName);
                        _result.add(_item);
                    }
                    // Returns an empty list, not null, when the user has no rows.
                    return _result;
                } finally {
                    // The cursor is closed even when mapping throws part way through a row.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns LiveData of every row, across all users, whose api_status is not 4, newest first.
    // Rows with NULL api_status are left out too, because NULL != 4 is not true in SQL.
    @Override
    public LiveData getLocalPropertyListByUserId() {
        // There is no placeholder, so the query object is acquired with zero arguments and nothing
        // is bound before the LiveData is built.
        final String _sql = "SELECT * FROM ad_info where  (api_status != 4) order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"ad_info"}, false, new Callable<List<AdInfo>>() {
            @Override
            public List<AdInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The same by-name column lookup as the other full-row readers. If a column is
                    // added to the entity, each of these blocks needs its own lookup and read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
                    final int _cursorIndexOfPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_id");
                    final int _cursorIndexOfAdTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfFeaturesList = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_list");
                    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang1");
                    final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang2");
                    final int _cursorIndexOfDescriptionLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang1");
                    final int _cursorIndexOfDescriptionLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang2");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfReviewListing = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewlisting");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
                    final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
                    final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "images_count");
                    final int _cursorIndexOfFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCount");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfPropertyPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                    final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
                    final int _cursorIndexOfAdLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfAdLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
                    final int _cursorIndexOfAreaCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "area_covered");
                    final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
                    final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
                    final int _cursorIndexOfPermitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "permit_number");
                    final int _cursorIndexOfRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_frequency");
                    final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
                    final int _cursorIndexOfCreationDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_local");
                    final int _cursorIndexOfUploadFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_fail_count");
                    final int _cursorIndexOfInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "in_draft");
                    final int _cursorIndexOfNeighbourhoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood_locations");
                    final int _cursorIndexOfReferenceNumeber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_number");
                    final int _cursorIndexOfIsPossessionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_possession_available");
                    final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_amount");
                    final int _cursorIndexOfRemainingInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_installments");
                    final int _cursorIndexOfMonthlyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_amount");
                    final int _cursorIndexOfInstallmentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_installment_plan");
                    final int _cursorIndexOfAgencyUsersListData = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyUsersListData");
                    final int _cursorIndexOfIsPostedOnZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnZameen");
                    final int _cursorIndexOfIsPostedOnOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnOlx");
                    final int _cursorIndexOfStatusOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOlx");
                    final int _cursorIndexOfStatusZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "statusZameen");
                    final int _cursorIndexOfMessageOLX = CursorUtil.getColumnIndexOrThrow(_cursor, "messageOLX");
                    final int _cursorIndexOfMessageZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageZameen");
                    final int _cursorIndexOfPropertyFeaturesGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups_list");
                    final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
                    final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
                    final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
                    final List<AdInfo> _result = new ArrayList<AdInfo>(_cursor.getCount());
                    // Rows arrive in descending creation_date_local order and are added to the
                    // list in that order.
                    while(_cursor.moveToNext()) {
                        final AdInfo _item;
                        _item = new AdInfo();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpPropertyId;
                        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                            _tmpPropertyId = null;
                        } else {
                            _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                        }
                        _item.setPropertyId(_tmpPropertyId);
                        final String _tmpPurposeId;
                        if (_cursor.isNull(_cursorIndexOfPurposeId)) {
                            _tmpPurposeId = null;
                        } else {
                            _tmpPurposeId = _cursor.getString(_cursorIndexOfPurposeId);
                        }
                        _item.setPurposeId(_tmpPurposeId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAdTypeInfo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAdTypeInfo);
                        }
                        // A NULL property_type reaches the converter as null; the resulting value
                        // depends on fromStringToPropertyTypeInfo alone.
                        _item.setAdTypeInfo(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                        }
                        _item.setLocation(DataTypeConverter.fromStringToLocation(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFeaturesList)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFeaturesList);
                        }
                        _item.setFeaturesList(DataTypeConverter.fromStringToFeatureList(_tmp_2));
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        _item.setVideoUrl(_tmpVideoUrl);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        // The user id is restored even though this query does not filter on it, so
                        // callers can tell which user each row belongs to.
                        _item.setUserId(_tmpUserId);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _item.setPhone(_tmpPhone);
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        _item.setMobile(_tmpMobile);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _item.setEmail(_tmpEmail);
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
                        final String _tmpDescriptionLang1;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLang1)) {
                            _tmpDescriptionLang1 = null;
                        } else {
                            _tmpDescriptionLang1 = _cursor.getString(_cursorIndexOfDescriptionLang1);
                        }
                        _item.setDescriptionLang1(_tmpDescriptionLang1);
                        final String _tmpDescriptionLang2;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLang2)) {
                            _tmpDescriptionLang2 = null;
                        } else {
                            _tmpDescriptionLang2 = _cursor.getString(_cursorIndexOfDescriptionLang2);
                        }
                        _item.setDescriptionLang2(_tmpDescriptionLang2);
                        final Double _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        }
                        _item.setPrice(_tmpPrice);
                        final Double _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpReviewListing;
                        _tmpReviewListing = _cursor.getInt(_cursorIndexOfReviewListing);
                        _item.setReviewListing(_tmpReviewListing);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _item.setStatus(_tmpStatus);
                        final String _tmpBeds;
                        if (_cursor.isNull(_cursorIndexOfBeds)) {
                            _tmpBeds = null;
                        } else {
                            _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
                        }
                        _item.setBeds(_tmpBeds);
                        final String _tmpBaths;
                        if (_cursor.isNull(_cursorIndexOfBaths)) {
                            _tmpBaths = null;
                        } else {
                            _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
                        }
                        _item.setBaths(_tmpBaths);
                        final String _tmpImagesCount;
                        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                            _tmpImagesCount = null;
                        } else {
                            _tmpImagesCount = _cursor.getString(_cursorIndexOfImagesCount);
                        }
                        _item.setImagesCount(_tmpImagesCount);
                        final String _tmpFeaturesCount;
                        if (_cursor.isNull(_cursorIndexOfFeaturesCount)) {
                            _tmpFeaturesCount = null;
                        } else {
                            _tmpFeaturesCount = _cursor.getString(_cursorIndexOfFeaturesCount);
                        }
                        _item.setFeaturesCount(_tmpFeaturesCount);
                        final boolean _tmpIsFavourite;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                        _tmpIsFavourite = _tmp_3 != 0;
                        _item.setFavourite(_tmpIsFavourite);
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        _item.setLocationId(_tmpLocationId);
                        final String _tmpPropertyPackage;
                        if (_cursor.isNull(_cursorIndexOfPropertyPackage)) {
                            _tmpPropertyPackage = null;
                        } else {
                            _tmpPropertyPackage = _cursor.getString(_cursorIndexOfPropertyPackage);
                        }
                        _item.setPropertyPackage(_tmpPropertyPackage);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        final String _tmpJobId;
                        if (_cursor.isNull(_cursorIndexOfJobId)) {
                            _tmpJobId = null;
                        } else {
                            _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
                        }
                        _item.setJobId(_tmpJobId);
                        final String _tmpDeposit;
                        if (_cursor.isNull(_cursorIndexOfDeposit)) {
                            _tmpDeposit = null;
                        } else {
                            _tmpDeposit = _cursor.getString(_cursorIndexOfDeposit);
                        }
                        _item.setDeposit(_tmpDeposit);
                        final double _tmpAdLatitude;
                        _tmpAdLatitude = _cursor.getDouble(_cursorIndexOfAdLatitude);
                        _item.setAdLatitude(_tmpAdLatitude);
                        final double _tmpAdLongitude;
                        _tmpAdLongitude = _cursor.getDouble(_cursorIndexOfAdLongitude);
                        _item.setAdLongitude(_tmpAdLongitude);
                        final String _tmpContactPerson;
                        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                            _tmpContactPerson = null;
                        } else {
                            _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                        }
                        _item.setContactPerson(_tmpContactPerson);
                        final Double _tmpAreaCovered;
                        if (_cursor.isNull(_cursorIndexOfAreaCovered)) {
                            _tmpAreaCovered = null;
                        } else {
                            _tmpAreaCovered = _cursor.getDouble(_cursorIndexOfAreaCovered);
                        }
                        _item.setAreaCovered(_tmpAreaCovered);
                        final String _tmpAreaUnit;
                        if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
                            _tmpAreaUnit = null;
                        } else {
                            _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
                        }
                        _item.setAreaUnit(_tmpAreaUnit);
                        final String _tmpCurrencyUnit;
                        if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
                            _tmpCurrencyUnit = null;
                        } else {
                            _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
                        }
                        _item.setCurrencyUnit(_tmpCurrencyUnit);
                        final String _tmpPermitNumber;
                        if (_cursor.isNull(_cursorIndexOfPermitNumber)) {
                            _tmpPermitNumber = null;
                        } else {
                            _tmpPermitNumber = _cursor.getString(_cursorIndexOfPermitNumber);
                        }
                        _item.setPermitNumber(_tmpPermitNumber);
                        final String _tmpRentFrequency;
                        if (_cursor.isNull(_cursorIndexOfRentFrequency)) {
                            _tmpRentFrequency = null;
                        } else {
                            _tmpRentFrequency = _cursor.getString(_cursorIndexOfRentFrequency);
                        }
                        _item.setRentFrequency(_tmpRentFrequency);
                        final String _tmpCompletionStatus;
                        if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
                            _tmpCompletionStatus = null;
                        } else {
                            _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
                        }
                        _item.setCompletionStatus(_tmpCompletionStatus);
                        final long _tmpCreationDateLocal;
                        _tmpCreationDateLocal = _cursor.getLong(_cursorIndexOfCreationDateLocal);
                        _item.setCreationDateLocal(_tmpCreationDateLocal);
                        final int _tmpUploadFailCount;
                        _tmpUploadFailCount = _cursor.getInt(_cursorIndexOfUploadFailCount);
                        _item.setUploadFailCount(_tmpUploadFailCount);
                        final boolean _tmpInDraft;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfInDraft);
                        _tmpInDraft = _tmp_4 != 0;
                        _item.setInDraft(_tmpInDraft);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfNeighbourhoodList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfNeighbourhoodList);
                        }
                        // What a null string turns into is decided by DataTypeConverter; this code
                        // only passes the null through.
                        _item.setNeighbourhoodList(DataTypeConverter.fromStringToLocationList(_tmp_5));
                        final String _tmpReferenceNumeber;
                        if (_cursor.isNull(_cursorIndexOfReferenceNumeber)) {
                            _tmpReferenceNumeber = null;
                        } else {
                            _tmpReferenceNumeber = _cursor.getString(_cursorIndexOfReferenceNumeber);
                        }
                        _item.setReferenceNumeber(_tmpReferenceNumeber);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(DataTypeConverter.fromStringToQuality(_tmp_6));
                        final String _tmpPlotNumber;
                        if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                            _tmpPlotNumber = null;
                        } else {
                            _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
                        }
                        _item.setPlotNumber(_tmpPlotNumber);
                        final boolean _tmpIsPossessionAvailable;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPossessionAvailable);
                        _tmpIsPossessionAvailable = _tmp_7 != 0;
                        _item.setPossessionAvailable(_tmpIsPossessionAvailable);
                        final int _tmpAdvanceAmount;
                        _tmpAdvanceAmount = _cursor.getInt(_cursorIndexOfAdvanceAmount);
                        _item.setAdvanceAmount(_tmpAdvanceAmount);
                        final int _tmpRemainingInstallments;
                        _tmpRemainingInstallments = _cursor.getInt(_cursorIndexOfRemainingInstallments);
                        _item.setRemainingInstallments(_tmpRemainingInstallments);
                        final int _tmpMonthlyAmount;
                        _tmpMonthlyAmount = _cursor.getInt(_cursorIndexOfMonthlyAmount);
                        _item.setMonthlyAmount(_tmpMonthlyAmount);
                        final boolean _tmpInstallmentPlan;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfInstallmentPlan);
                        _tmpInstallmentPlan = _tmp_8 != 0;
                        _item.setInstallmentPlan(_tmpInstallmentPlan);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAgencyUsersListData)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAgencyUsersListData);
                        }
                        _item.setAgencyUsersListData(DataTypeConverter.fromStringToAgencyUsersListData(_tmp_9));
                        if (_cursor.isNull(_cursorIndexOfIsPostedOnZameen)) {
                            _item.isPostedOnZameen = null;
                        } else {
                            _item.isPostedOnZameen = _cursor.getString(_cursorIndexOfIsPostedOnZameen);
                        }
                        if (_cursor.isNull(_cursorIndexOfIsPostedOnOlx)) {
                            _item.isPostedOnOlx = null;
                        } else {
                            _item.isPostedOnOlx = _cursor.getString(_cursorIndexOfIsPostedOnOlx);
                        }
                        final boolean _tmpStatusOlx;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfStatusOlx);
                        _tmpStatusOlx = _tmp_10 != 0;
                        _item.statusOlx = _tmpStatusOlx;
                        final boolean _tmpStatusZameen;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfStatusZameen);
                        _tmpStatusZameen = _tmp_11 != 0;
                        _item.statusZameen = _tmpStatusZameen;
                        if (_cursor.isNull(_cursorIndexOfMessageOLX)) {
                            _item.messageOLX = null;
                        } else {
                            _item.messageOLX = _cursor.getString(_cursorIndexOfMessageOLX);
                        }
                        if (_cursor.isNull(_cursorIndexOfMessageZameen)) {
                            _item.messageZameen = null;
                        } else {
                            _item.messageZameen = _cursor.getString(_cursorIndexOfMessageZameen);
                        }
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfPropertyFeaturesGroup)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfPropertyFeaturesGroup);
                        }
                        _item.setPropertyFeaturesGroup(DataTypeConverter.fromStringToFeatureGroupsList(_tmp_12));
                        final String _tmpResponseMessage;
                        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
                            _tmpResponseMessage = null;
                        } else {
                            _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
                        }
                        _item.setResponseMessage(_tmpResponseMessage);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfApiStatus);
                        }
                        _item.setApiStatus(DataTypeConverter.intToApiEnum(_tmp_13));
                        final String _tmpApiName;
                        if (_cursor.isNull(_cursorIndexOfApiName)) {
                            _tmpApiName = null;
                        } else {
                            _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                        }
                        _item.setApiName(_tmpApiName);
                        _result.add(_item);
                    }
                    // An empty table, or one holding only status-4 rows, gives an empty list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Returns LiveData of every row, across all users, with api_status 4, newest first. Unlike
    // getFailurePropertyCountByUserId, it applies no upload_fail_count limit and no user filter,
    // so a row with three or more failures is listed here but not counted there.
    @Override
    public LiveData getFailedPropertyListByUserId() {
        // Example: rows with status 4 created at 50 and 90 and one row with status 2 yield two
        // AdInfo objects, the one created at 90 first.
        final String _sql = "SELECT * FROM ad_info  where (api_status = 4) order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"ad_info"}, false, new Callable<List<AdInfo>>() {
            @Override
            public List<AdInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved once per run, before the loop, and reused for every
                    // row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
                    final int _cursorIndexOfPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_id");
                    final int _cursorIndexOfAdTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfFeaturesList = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_list");
                    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang1");
                    final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang2");
                    final int _cursorIndexOfDescriptionLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang1");
                    final int _cursorIndexOfDescriptionLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang2");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfReviewListing = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewlisting");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
                    final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
                    final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "images_count");
                    final int _cursorIndexOfFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCount");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfPropertyPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                    final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
                    final int _cursorIndexOfAdLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfAdLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
                    final int _cursorIndexOfAreaCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "area_covered");
                    final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
                    final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
                    final int _cursorIndexOfPermitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "permit_number");
                    final int _cursorIndexOfRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_frequency");
                    final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
                    final int _cursorIndexOfCreationDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_local");
                    final int _cursorIndexOfUploadFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_fail_count");
                    final int _cursorIndexOfInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "in_draft");
                    final int _cursorIndexOfNeighbourhoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood_locations");
                    final int _cursorIndexOfReferenceNumeber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_number");
                    final int _cursorIndexOfIsPossessionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_possession_available");
                    final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_amount");
                    final int _cursorIndexOfRemainingInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_installments");
                    final int _cursorIndexOfMonthlyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_amount");
                    final int _cursorIndexOfInstallmentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_installment_plan");
                    final int _cursorIndexOfAgencyUsersListData = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyUsersListData");
                    final int _cursorIndexOfIsPostedOnZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnZameen");
                    final int _cursorIndexOfIsPostedOnOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnOlx");
                    final int _cursorIndexOfStatusOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOlx");
                    final int _cursorIndexOfStatusZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "statusZameen");
                    final int _cursorIndexOfMessageOLX = CursorUtil.getColumnIndexOrThrow(_cursor, "messageOLX");
                    final int _cursorIndexOfMessageZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageZameen");
                    final int _cursorIndexOfPropertyFeaturesGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups_list");
                    final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
                    final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
                    final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
                    final List<AdInfo> _result = new ArrayList<AdInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AdInfo _item;
                        _item = new AdInfo();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpPropertyId;
                        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                            _tmpPropertyId = null;
                        } else {
                            _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                        }
                        _item.setPropertyId(_tmpPropertyId);
                        final String _tmpPurposeId;
                        if (_cursor.isNull(_cursorIndexOfPurposeId)) {
                            _tmpPurposeId = null;
                        } else {
                            _tmpPurposeId = _cursor.getString(_cursorIndexOfPurposeId);
                        }
                        _item.setPurposeId(_tmpPurposeId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAdTypeInfo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAdTypeInfo);
                        }
                        _item.setAdTypeInfo(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                        }
                        _item.setLocation(DataTypeConverter.fromStringToLocation(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFeaturesList)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFeaturesList);
                        }
                        _item.setFeaturesList(DataTypeConverter.fromStringToFeatureList(_tmp_2));
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        _item.setVideoUrl(_tmpVideoUrl);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _item.setPhone(_tmpPhone);
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        _item.setMobile(_tmpMobile);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _item.setEmail(_tmpEmail);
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
                        final String _tmpDescriptionLang1;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLang1)) {
                            _tmpDescriptionLang1 = null;
                        } else {
                            _tmpDescriptionLang1 = _cursor.getString(_cursorIndexOfDescriptionLang1);
                        }
                        _item.setDescriptionLang1(_tmpDescriptionLang1);
                        final String _tmpDescriptionLang2;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLang2)) {
                            _tmpDescriptionLang2 = null;
                        } else {
                            _tmpDescriptionLang2 = _cursor.getString(_cursorIndexOfDescriptionLang2);
                        }
                        _item.setDescriptionLang2(_tmpDescriptionLang2);
                        final Double _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        }
                        _item.setPrice(_tmpPrice);
                        final Double _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpReviewListing;
                        _tmpReviewListing = _cursor.getInt(_cursorIndexOfReviewListing);
                        _item.setReviewListing(_tmpReviewListing);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _item.setStatus(_tmpStatus);
                        final String _tmpBeds;
                        if (_cursor.isNull(_cursorIndexOfBeds)) {
                            _tmpBeds = null;
                        } else {
                            _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
                        }
                        _item.setBeds(_tmpBeds);
                        final String _tmpBaths;
                        if (_cursor.isNull(_cursorIndexOfBaths)) {
                            _tmpBaths = null;
                        } else {
                            _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
                        }
                        _item.setBaths(_tmpBaths);
                        final String _tmpImagesCount;
                        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                            _tmpImagesCount = null;
                        } else {
                            _tmpImagesCount = _cursor.getString(_cursorIndexOfImagesCount);
                        }
                        _item.setImagesCount(_tmpImagesCount);
                        final String _tmpFeaturesCount;
                        if (_cursor.isNull(_cursorIndexOfFeaturesCount)) {
                            _tmpFeaturesCount = null;
                        } else {
                            _tmpFeaturesCount = _cursor.getString(_cursorIndexOfFeaturesCount);
                        }
                        _item.setFeaturesCount(_tmpFeaturesCount);
                        final boolean _tmpIsFavourite;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                        _tmpIsFavourite = _tmp_3 != 0;
                        _item.setFavourite(_tmpIsFavourite);
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        _item.setLocationId(_tmpLocationId);
                        final String _tmpPropertyPackage;
                        if (_cursor.isNull(_cursorIndexOfPropertyPackage)) {
                            _tmpPropertyPackage = null;
                        } else {
                            _tmpPropertyPackage = _cursor.getString(_cursorIndexOfPropertyPackage);
                        }
                        _item.setPropertyPackage(_tmpPropertyPackage);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        final String _tmpJobId;
                        if (_cursor.isNull(_cursorIndexOfJobId)) {
                            _tmpJobId = null;
                        } else {
                            _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
                        }
                        _item.setJobId(_tmpJobId);
                        final String _tmpDeposit;
                        if (_cursor.isNull(_cursorIndexOfDeposit)) {
                            _tmpDeposit = null;
                        } else {
                            _tmpDeposit = _cursor.getString(_cursorIndexOfDeposit);
                        }
                        _item.setDeposit(_tmpDeposit);
                        final double _tmpAdLatitude;
                        _tmpAdLatitude = _cursor.getDouble(_cursorIndexOfAdLatitude);
                        _item.setAdLatitude(_tmpAdLatitude);
                        final double _tmpAdLongitude;
                        _tmpAdLongitude = _cursor.getDouble(_cursorIndexOfAdLongitude);
                        _item.setAdLongitude(_tmpAdLongitude);
                        final String _tmpContactPerson;
                        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                            _tmpContactPerson = null;
                        } else {
                            _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                        }
                        _item.setContactPerson(_tmpContactPerson);
                        final Double _tmpAreaCovered;
                        if (_cursor.isNull(_cursorIndexOfAreaCovered)) {
                            _tmpAreaCovered = null;
                        } else {
                            _tmpAreaCovered = _cursor.getDouble(_cursorIndexOfAreaCovered);
                        }
                        _item.setAreaCovered(_tmpAreaCovered);
                        final String _tmpAreaUnit;
                        if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
                            _tmpAreaUnit = null;
                        } else {
                            _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
                        }
                        _item.setAreaUnit(_tmpAreaUnit);
                        final String _tmpCurrencyUnit;
                        if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
                            _tmpCurrencyUnit = null;
                        } else {
                            _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
                        }
                        _item.setCurrencyUnit(_tmpCurrencyUnit);
                        final String _tmpPermitNumber;
                        if (_cursor.isNull(_cursorIndexOfPermitNumber)) {
                            _tmpPermitNumber = null;
                        } else {
                            _tmpPermitNumber = _cursor.getString(_cursorIndexOfPermitNumber);
                        }
                        _item.setPermitNumber(_tmpPermitNumber);
                        final String _tmpRentFrequency;
                        if (_cursor.isNull(_cursorIndexOfRentFrequency)) {
                            _tmpRentFrequency = null;
                        } else {
                            _tmpRentFrequency = _cursor.getString(_cursorIndexOfRentFrequency);
                        }
                        _item.setRentFrequency(_tmpRentFrequency);
                        final String _tmpCompletionStatus;
                        if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
                            _tmpCompletionStatus = null;
                        } else {
                            _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
                        }
                        _item.setCompletionStatus(_tmpCompletionStatus);
                        final long _tmpCreationDateLocal;
                        _tmpCreationDateLocal = _cursor.getLong(_cursorIndexOfCreationDateLocal);
                        _item.setCreationDateLocal(_tmpCreationDateLocal);
                        final int _tmpUploadFailCount;
                        // The fail count is read back as well, so callers can separate rows still
                        // under the limit of three from those past it.
                        _tmpUploadFailCount = _cursor.getInt(_cursorIndexOfUploadFailCount);
                        _item.setUploadFailCount(_tmpUploadFailCount);
                        final boolean _tmpInDraft;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfInDraft);
                        _tmpInDraft = _tmp_4 != 0;
                        _item.setInDraft(_tmpInDraft);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfNeighbourhoodList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfNeighbourhoodList);
                        }
                        _item.setNeighbourhoodList(DataTypeConverter.fromStringToLocationList(_tmp_5));
                        final String _tmpReferenceNumeber;
                        if (_cursor.isNull(_cursorIndexOfReferenceNumeber)) {
                            _tmpReferenceNumeber = null;
                        } else {
                            _tmpReferenceNumeber = _cursor.getString(_cursorIndexOfReferenceNumeber);
                        }
                        _item.setReferenceNumeber(_tmpReferenceNumeber);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(DataTypeConverter.fromStringToQuality(_tmp_6));
                        final String _tmpPlotNumber;
                        if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                            _tmpPlotNumber = null;
                        } else {
                            _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
                        }
                        _item.setPlotNumber(_tmpPlotNumber);
                        final boolean _tmpIsPossessionAvailable;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPossessionAvailable);
                        _tmpIsPossessionAvailable = _tmp_7 != 0;
                        _item.setPossessionAvailable(_tmpIsPossessionAvailable);
                        final int _tmpAdvanceAmount;
                        _tmpAdvanceAmount = _cursor.getInt(_cursorIndexOfAdvanceAmount);
                        _item.setAdvanceAmount(_tmpAdvanceAmount);
                        final int _tmpRemainingInstallments;
                        _tmpRemainingInstallments = _cursor.getInt(_cursorIndexOfRemainingInstallments);
                        _item.setRemainingInstallments(_tmpRemainingInstallments);
                        final int _tmpMonthlyAmount;
                        _tmpMonthlyAmount = _cursor.getInt(_cursorIndexOfMonthlyAmount);
                        _item.setMonthlyAmount(_tmpMonthlyAmount);
                        final boolean _tmpInstallmentPlan;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfInstallmentPlan);
                        _tmpInstallmentPlan = _tmp_8 != 0;
                        _item.setInstallmentPlan(_tmpInstallmentPlan);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAgencyUsersListData)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAgencyUsersListData);
                        }
                        _item.setAgencyUsersListData(DataTypeConverter.fromStringToAgencyUsersListData(_tmp_9));
                        if (_cursor.isNull(_cursorIndexOfIsPostedOnZameen)) {
                            _item.isPostedOnZameen = null;
                        } else {
                            _item.isPostedOnZameen = _cursor.getString(_cursorIndexOfIsPostedOnZameen);
                        }
                        if (_cursor.isNull(_cursorIndexOfIsPostedOnOlx)) {
                            _item.isPostedOnOlx = null;
                        } else {
                            _item.isPostedOnOlx = _cursor.getString(_cursorIndexOfIsPostedOnOlx);
                        }
                        final boolean _tmpStatusOlx;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfStatusOlx);
                        _tmpStatusOlx = _tmp_10 != 0;
                        _item.statusOlx = _tmpStatusOlx;
                        final boolean _tmpStatusZameen;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfStatusZameen);
                        _tmpStatusZameen = _tmp_11 != 0;
                        _item.statusZameen = _tmpStatusZameen;
                        if (_cursor.isNull(_cursorIndexOfMessageOLX)) {
                            _item.messageOLX = null;
                        } else {
                            _item.messageOLX = _cursor.getString(_cursorIndexOfMessageOLX);
                        }
                        if (_cursor.isNull(_cursorIndexOfMessageZameen)) {
                            _item.messageZameen = null;
                        } else {
                            _item.messageZameen = _cursor.getString(_cursorIndexOfMessageZameen);
                        }
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfPropertyFeaturesGroup)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfPropertyFeaturesGroup);
                        }
                        _item.setPropertyFeaturesGroup(DataTypeConverter.fromStringToFeatureGroupsList(_tmp_12));
                        final String _tmpResponseMessage;
                        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
                            _tmpResponseMessage = null;
                        } else {
                            _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
                        }
                        _item.setResponseMessage(_tmpResponseMessage);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfApiStatus);
                        }
                        _item.setApiStatus(DataTypeConverter.intToApiEnum(_tmp_13));
                        final String _tmpApiName;
                        if (_cursor.isNull(_cursorIndexOfApiName)) {
                            _tmpApiName = null;
                        } else {
                            _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                        }
                        _item.setApiName(_tmpApiName);
                        _result.add(_item);
                    }
                    // Empty list when no row has status 4.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Loads, on the calling thread, one row matching both userId and id, or returns null when none
    // matches, for example when the id exists but belongs to another user.
    @Override
    public AdInfo getPropertyById(final String id, final String userId) {
        final String _sql = "SELECT * FROM ad_info where user_id=? AND id=? order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // userId fills the first placeholder and id the second, the reverse of the parameter
        // order, because user_id comes first in the WHERE clause.
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The id arrives as a String and is bound as text against the id column.
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 61 column indexes are looked up even though at most one row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_id");
            final int _cursorIndexOfAdTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfFeaturesList = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_list");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang1");
            final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang2");
            final int _cursorIndexOfDescriptionLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang1");
            final int _cursorIndexOfDescriptionLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang2");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfReviewListing = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewlisting");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
            final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "images_count");
            final int _cursorIndexOfFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCount");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfPropertyPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
            final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
            final int _cursorIndexOfAdLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfAdLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfAreaCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "area_covered");
            final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
            final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfPermitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "permit_number");
            final int _cursorIndexOfRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_frequency");
            final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
            final int _cursorIndexOfCreationDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_local");
            final int _cursorIndexOfUploadFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_fail_count");
            final int _cursorIndexOfInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "in_draft");
            final int _cursorIndexOfNeighbourhoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood_locations");
            final int _cursorIndexOfReferenceNumeber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_number");
            final int _cursorIndexOfIsPossessionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_possession_available");
            final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_amount");
            final int _cursorIndexOfRemainingInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_installments");
            final int _cursorIndexOfMonthlyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_amount");
            final int _cursorIndexOfInstallmentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_installment_plan");
            final int _cursorIndexOfAgencyUsersListData = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyUsersListData");
            final int _cursorIndexOfIsPostedOnZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnZameen");
            final int _cursorIndexOfIsPostedOnOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnOlx");
            final int _cursorIndexOfStatusOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOlx");
            final int _cursorIndexOfStatusZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "statusZameen");
            final int _cursorIndexOfMessageOLX = CursorUtil.getColumnIndexOrThrow(_cursor, "messageOLX");
            final int _cursorIndexOfMessageZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageZameen");
            final int _cursorIndexOfPropertyFeaturesGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups_list");
            final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
            final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
            final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
            final AdInfo _result;
            // Only the first row is used; moveToFirst returns false on an empty result.
            if(_cursor.moveToFirst()) {
                // A single AdInfo is built in place of the list loop used by the LiveData readers,
                // with the same column-by-column mapping.
                _result = new AdInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPropertyId;
                if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                    _tmpPropertyId = null;
                } else {
                    _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                }
                _result.setPropertyId(_tmpPropertyId);
                final String _tmpPurposeId;
                if (_cursor.isNull(_cursorIndexOfPurposeId)) {
                    _tmpPurposeId = null;
                } else {
                    _tmpPurposeId = _cursor.getString(_cursorIndexOfPurposeId);
                }
                _result.setPurposeId(_tmpPurposeId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdTypeInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdTypeInfo);
                }
                _result.setAdTypeInfo(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                }
                _result.setLocation(DataTypeConverter.fromStringToLocation(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFeaturesList)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFeaturesList);
                }
                _result.setFeaturesList(DataTypeConverter.fromStringToFeatureList(_tmp_2));
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                _result.setMobile(_tmpMobile);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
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
                final String _tmpDescriptionLang1;
                if (_cursor.isNull(_cursorIndexOfDescriptionLang1)) {
                    _tmpDescriptionLang1 = null;
                } else {
                    _tmpDescriptionLang1 = _cursor.getString(_cursorIndexOfDescriptionLang1);
                }
                _result.setDescriptionLang1(_tmpDescriptionLang1);
                final String _tmpDescriptionLang2;
                if (_cursor.isNull(_cursorIndexOfDescriptionLang2)) {
                    _tmpDescriptionLang2 = null;
                } else {
                    _tmpDescriptionLang2 = _cursor.getString(_cursorIndexOfDescriptionLang2);
                }
                _result.setDescriptionLang2(_tmpDescriptionLang2);
                final Double _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                }
                _result.setPrice(_tmpPrice);
                final Double _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                }
                _result.setArea(_tmpArea);
                final int _tmpReviewListing;
                _tmpReviewListing = _cursor.getInt(_cursorIndexOfReviewListing);
                _result.setReviewListing(_tmpReviewListing);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
                final String _tmpBeds;
                if (_cursor.isNull(_cursorIndexOfBeds)) {
                    _tmpBeds = null;
                } else {
                    _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
                }
                _result.setBeds(_tmpBeds);
                final String _tmpBaths;
                if (_cursor.isNull(_cursorIndexOfBaths)) {
                    _tmpBaths = null;
                } else {
                    _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
                }
                _result.setBaths(_tmpBaths);
                final String _tmpImagesCount;
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _tmpImagesCount = null;
                } else {
                    _tmpImagesCount = _cursor.getString(_cursorIndexOfImagesCount);
                }
                _result.setImagesCount(_tmpImagesCount);
                final String _tmpFeaturesCount;
                if (_cursor.isNull(_cursorIndexOfFeaturesCount)) {
                    _tmpFeaturesCount = null;
                } else {
                    _tmpFeaturesCount = _cursor.getString(_cursorIndexOfFeaturesCount);
                }
                _result.setFeaturesCount(_tmpFeaturesCount);
                final boolean _tmpIsFavourite;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_3 != 0;
                _result.setFavourite(_tmpIsFavourite);
                final String _tmpLocationId;
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                }
                _result.setLocationId(_tmpLocationId);
                final String _tmpPropertyPackage;
                if (_cursor.isNull(_cursorIndexOfPropertyPackage)) {
                    _tmpPropertyPackage = null;
                } else {
                    _tmpPropertyPackage = _cursor.getString(_cursorIndexOfPropertyPackage);
                }
                _result.setPropertyPackage(_tmpPropertyPackage);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpJobId;
                if (_cursor.isNull(_cursorIndexOfJobId)) {
                    _tmpJobId = null;
                } else {
                    _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
                }
                _result.setJobId(_tmpJobId);
                final String _tmpDeposit;
                if (_cursor.isNull(_cursorIndexOfDeposit)) {
                    _tmpDeposit = null;
                } else {
                    _tmpDeposit = _cursor.getString(_cursorIndexOfDeposit);
                }
                _result.setDeposit(_tmpDeposit);
                final double _tmpAdLatitude;
                _tmpAdLatitude = _cursor.getDouble(_cursorIndexOfAdLatitude);
                _result.setAdLatitude(_tmpAdLatitude);
                final double _tmpAdLongitude;
                _tmpAdLongitude = _cursor.getDouble(_cursorIndexOfAdLongitude);
                _result.setAdLongitude(_tmpAdLongitude);
                final String _tmpContactPerson;
                if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                    _tmpContactPerson = null;
                } else {
                    _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                }
                _result.setContactPerson(_tmpContactPerson);
                final Double _tmpAreaCovered;
                if (_cursor.isNull(_cursorIndexOfAreaCovered)) {
                    _tmpAreaCovered = null;
                } else {
                    _tmpAreaCovered = _cursor.getDouble(_cursorIndexOfAreaCovered);
                }
                _result.setAreaCovered(_tmpAreaCovered);
                final String _tmpAreaUnit;
                if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
                    _tmpAreaUnit = null;
                } else {
                    _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
                }
                _result.setAreaUnit(_tmpAreaUnit);
                final String _tmpCurrencyUnit;
                if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
                    _tmpCurrencyUnit = null;
                } else {
                    _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
                }
                _result.setCurrencyUnit(_tmpCurrencyUnit);
                final String _tmpPermitNumber;
                if (_cursor.isNull(_cursorIndexOfPermitNumber)) {
                    _tmpPermitNumber = null;
                } else {
                    _tmpPermitNumber = _cursor.getString(_cursorIndexOfPermitNumber);
                }
                _result.setPermitNumber(_tmpPermitNumber);
                final String _tmpRentFrequency;
                if (_cursor.isNull(_cursorIndexOfRentFrequency)) {
                    _tmpRentFrequency = null;
                } else {
                    _tmpRentFrequency = _cursor.getString(_cursorIndexOfRentFrequency);
                }
                _result.setRentFrequency(_tmpRentFrequency);
                final String _tmpCompletionStatus;
                if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
                    _tmpCompletionStatus = null;
                } else {
                    _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
                }
                _result.setCompletionStatus(_tmpCompletionStatus);
                final long _tmpCreationDateLocal;
                _tmpCreationDateLocal = _cursor.getLong(_cursorIndexOfCreationDateLocal);
                _result.setCreationDateLocal(_tmpCreationDateLocal);
                final int _tmpUploadFailCount;
                _tmpUploadFailCount = _cursor.getInt(_cursorIndexOfUploadFailCount);
                _result.setUploadFailCount(_tmpUploadFailCount);
                final boolean _tmpInDraft;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfInDraft);
                _tmpInDraft = _tmp_4 != 0;
                _result.setInDraft(_tmpInDraft);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNeighbourhoodList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfNeighbourhoodList);
                }
                _result.setNeighbourhoodList(DataTypeConverter.fromStringToLocationList(_tmp_5));
                final String _tmpReferenceNumeber;
                if (_cursor.isNull(_cursorIndexOfReferenceNumeber)) {
                    _tmpReferenceNumeber = null;
                } else {
                    _tmpReferenceNumeber = _cursor.getString(_cursorIndexOfReferenceNumeber);
                }
                _result.setReferenceNumeber(_tmpReferenceNumeber);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfQuality);
                }
                _result.setQuality(DataTypeConverter.fromStringToQuality(_tmp_6));
                final String _tmpPlotNumber;
                if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                    _tmpPlotNumber = null;
                } else {
                    _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
                }
                _result.setPlotNumber(_tmpPlotNumber);
                final boolean _tmpIsPossessionAvailable;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsPossessionAvailable);
                _tmpIsPossessionAvailable = _tmp_7 != 0;
                _result.setPossessionAvailable(_tmpIsPossessionAvailable);
                final int _tmpAdvanceAmount;
                _tmpAdvanceAmount = _cursor.getInt(_cursorIndexOfAdvanceAmount);
                _result.setAdvanceAmount(_tmpAdvanceAmount);
                final int _tmpRemainingInstallments;
                _tmpRemainingInstallments = _cursor.getInt(_cursorIndexOfRemainingInstallments);
                _result.setRemainingInstallments(_tmpRemainingInstallments);
                final int _tmpMonthlyAmount;
                _tmpMonthlyAmount = _cursor.getInt(_cursorIndexOfMonthlyAmount);
                _result.setMonthlyAmount(_tmpMonthlyAmount);
                final boolean _tmpInstallmentPlan;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfInstallmentPlan);
                _tmpInstallmentPlan = _tmp_8 != 0;
                _result.setInstallmentPlan(_tmpInstallmentPlan);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfAgencyUsersListData)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfAgencyUsersListData);
                }
                _result.setAgencyUsersListData(DataTypeConverter.fromStringToAgencyUsersListData(_tmp_9));
                if (_cursor.isNull(_cursorIndexOfIsPostedOnZameen)) {
                    _result.isPostedOnZameen = null;
                } else {
                    _result.isPostedOnZameen = _cursor.getString(_cursorIndexOfIsPostedOnZameen);
                }
                if (_cursor.isNull(_cursorIndexOfIsPostedOnOlx)) {
                    _result.isPostedOnOlx = null;
                } else {
                    _result.isPostedOnOlx = _cursor.getString(_cursorIndexOfIsPostedOnOlx);
                }
                final boolean _tmpStatusOlx;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfStatusOlx);
                _tmpStatusOlx = _tmp_10 != 0;
                _result.statusOlx = _tmpStatusOlx;
                final boolean _tmpStatusZameen;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfStatusZameen);
                _tmpStatusZameen = _tmp_11 != 0;
                _result.statusZameen = _tmpStatusZameen;
                if (_cursor.isNull(_cursorIndexOfMessageOLX)) {
                    _result.messageOLX = null;
                } else {
                    _result.messageOLX = _cursor.getString(_cursorIndexOfMessageOLX);
                }
                if (_cursor.isNull(_cursorIndexOfMessageZameen)) {
                    _result.messageZameen = null;
                } else {
                    _result.messageZameen = _cursor.getString(_cursorIndexOfMessageZameen);
                }
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfPropertyFeaturesGroup)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPropertyFeaturesGroup);
                }
                _result.setPropertyFeaturesGroup(DataTypeConverter.fromStringToFeatureGroupsList(_tmp_12));
                final String _tmpResponseMessage;
                if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
                    _tmpResponseMessage = null;
                } else {
                    _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
                }
                _result.setResponseMessage(_tmpResponseMessage);
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfApiStatus)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfApiStatus);
                }
                _result.setApiStatus(DataTypeConverter.intToApiEnum(_tmp_13));
                final String _tmpApiName;
                if (_cursor.isNull(_cursorIndexOfApiName)) {
                    _tmpApiName = null;
                } else {
                    _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                }
                _result.setApiName(_tmpApiName);
            } else {
                // A missing row yields null, so callers must check for it before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads the first row whose job_id equals jobId, with no user condition and no ordering, or
    // null when none matches. A null jobId never matches.
    @Override
    public AdInfo getPropertyByJobId(final String jobId) {
        // Without ORDER BY, when several rows share the job id, the one returned is whichever
        // SQLite yields first.
        final String _sql = "SELECT * FROM ad_info where job_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (jobId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, jobId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_id");
            final int _cursorIndexOfAdTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfFeaturesList = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_list");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang1");
            final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang2");
            final int _cursorIndexOfDescriptionLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang1");
            final int _cursorIndexOfDescriptionLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang2");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfReviewListing = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewlisting");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
            final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "images_count");
            final int _cursorIndexOfFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCount");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfPropertyPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
            final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
            final int _cursorIndexOfAdLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfAdLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfAreaCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "area_covered");
            final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
            final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfPermitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "permit_number");
            final int _cursorIndexOfRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_frequency");
            final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
            final int _cursorIndexOfCreationDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_local");
            final int _cursorIndexOfUploadFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_fail_count");
            final int _cursorIndexOfInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "in_draft");
            final int _cursorIndexOfNeighbourhoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood_locations");
            final int _cursorIndexOfReferenceNumeber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_number");
            final int _cursorIndexOfIsPossessionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_possession_available");
            final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_amount");
            final int _cursorIndexOfRemainingInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_installments");
            final int _cursorIndexOfMonthlyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_amount");
            final int _cursorIndexOfInstallmentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_installment_plan");
            final int _cursorIndexOfAgencyUsersListData = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyUsersListData");
            final int _cursorIndexOfIsPostedOnZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnZameen");
            final int _cursorIndexOfIsPostedOnOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnOlx");
            final int _cursorIndexOfStatusOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOlx");
            final int _cursorIndexOfStatusZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "statusZameen");
            final int _cursorIndexOfMessageOLX = CursorUtil.getColumnIndexOrThrow(_cursor, "messageOLX");
            final int _cursorIndexOfMessageZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageZameen");
            final int _cursorIndexOfPropertyFeaturesGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups_list");
            final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
            final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
            final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
            final AdInfo _result;
            // moveToFirst picks that first row, and any further rows are ignored.
            if(_cursor.moveToFirst()) {
                _result = new AdInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPropertyId;
                if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                    _tmpPropertyId = null;
                } else {
                    _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                }
                _result.setPropertyId(_tmpPropertyId);
                final String _tmpPurposeId;
                if (_cursor.isNull(_cursorIndexOfPurposeId)) {
                    _tmpPurposeId = null;
                } else {
                    _tmpPurposeId = _cursor.getString(_cursorIndexOfPurposeId);
                }
                _result.setPurposeId(_tmpPurposeId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdTypeInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdTypeInfo);
                }
                _result.setAdTypeInfo(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                }
                _result.setLocation(DataTypeConverter.fromStringToLocation(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFeaturesList)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFeaturesList);
                }
                _result.setFeaturesList(DataTypeConverter.fromStringToFeatureList(_tmp_2));
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                _result.setMobile(_tmpMobile);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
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
                final String _tmpDescriptionLang1;
                if (_cursor.isNull(_cursorIndexOfDescriptionLang1)) {
                    _tmpDescriptionLang1 = null;
                } else {
                    _tmpDescriptionLang1 = _cursor.getString(_cursorIndexOfDescriptionLang1);
                }
                _result.setDescriptionLang1(_tmpDescriptionLang1);
                final String _tmpDescriptionLang2;
                if (_cursor.isNull(_cursorIndexOfDescriptionLang2)) {
                    _tmpDescriptionLang2 = null;
                } else {
                    _tmpDescriptionLang2 = _cursor.getString(_cursorIndexOfDescriptionLang2);
                }
                _result.setDescriptionLang2(_tmpDescriptionLang2);
                final Double _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                }
                _result.setPrice(_tmpPrice);
                final Double _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                }
                _result.setArea(_tmpArea);
                final int _tmpReviewListing;
                _tmpReviewListing = _cursor.getInt(_cursorIndexOfReviewListing);
                _result.setReviewListing(_tmpReviewListing);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
                final String _tmpBeds;
                if (_cursor.isNull(_cursorIndexOfBeds)) {
                    _tmpBeds = null;
                } else {
                    _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
                }
                _result.setBeds(_tmpBeds);
                final String _tmpBaths;
                if (_cursor.isNull(_cursorIndexOfBaths)) {
                    _tmpBaths = null;
                } else {
                    _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
                }
                _result.setBaths(_tmpBaths);
                final String _tmpImagesCount;
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _tmpImagesCount = null;
                } else {
                    _tmpImagesCount = _cursor.getString(_cursorIndexOfImagesCount);
                }
                _result.setImagesCount(_tmpImagesCount);
                final String _tmpFeaturesCount;
                if (_cursor.isNull(_cursorIndexOfFeaturesCount)) {
                    _tmpFeaturesCount = null;
                } else {
                    _tmpFeaturesCount = _cursor.getString(_cursorIndexOfFeaturesCount);
                }
                _result.setFeaturesCount(_tmpFeaturesCount);
                final boolean _tmpIsFavourite;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_3 != 0;
                _result.setFavourite(_tmpIsFavourite);
                final String _tmpLocationId;
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                }
                _result.setLocationId(_tmpLocationId);
                final String _tmpPropertyPackage;
                if (_cursor.isNull(_cursorIndexOfPropertyPackage)) {
                    _tmpPropertyPackage = null;
                } else {
                    _tmpPropertyPackage = _cursor.getString(_cursorIndexOfPropertyPackage);
                }
                _result.setPropertyPackage(_tmpPropertyPackage);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpJobId;
                if (_cursor.isNull(_cursorIndexOfJobId)) {
                    _tmpJobId = null;
                } else {
                    _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
                }
                // The job id on the returned object equals the argument, since it is the column
                // the query matched.
                _result.setJobId(_tmpJobId);
                final String _tmpDeposit;
                if (_cursor.isNull(_cursorIndexOfDeposit)) {
                    _tmpDeposit = null;
                } else {
                    _tmpDeposit = _cursor.getString(_cursorIndexOfDeposit);
                }
                _result.setDeposit(_tmpDeposit);
                final double _tmpAdLatitude;
                _tmpAdLatitude = _cursor.getDouble(_cursorIndexOfAdLatitude);
                _result.setAdLatitude(_tmpAdLatitude);
                final double _tmpAdLongitude;
                _tmpAdLongitude = _cursor.getDouble(_cursorIndexOfAdLongitude);
                _result.setAdLongitude(_tmpAdLongitude);
                final String _tmpContactPerson;
                if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                    _tmpContactPerson = null;
                } else {
                    _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                }
                _result.setContactPerson(_tmpContactPerson);
                final Double _tmpAreaCovered;
                if (_cursor.isNull(_cursorIndexOfAreaCovered)) {
                    _tmpAreaCovered = null;
                } else {
                    _tmpAreaCovered = _cursor.getDouble(_cursorIndexOfAreaCovered);
                }
                _result.setAreaCovered(_tmpAreaCovered);
                final String _tmpAreaUnit;
                if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
                    _tmpAreaUnit = null;
                } else {
                    _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
                }
                _result.setAreaUnit(_tmpAreaUnit);
                final String _tmpCurrencyUnit;
                if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
                    _tmpCurrencyUnit = null;
                } else {
                    _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
                }
                _result.setCurrencyUnit(_tmpCurrencyUnit);
                final String _tmpPermitNumber;
                if (_cursor.isNull(_cursorIndexOfPermitNumber)) {
                    _tmpPermitNumber = null;
                } else {
                    _tmpPermitNumber = _cursor.getString(_cursorIndexOfPermitNumber);
                }
                _result.setPermitNumber(_tmpPermitNumber);
                final String _tmpRentFrequency;
                if (_cursor.isNull(_cursorIndexOfRentFrequency)) {
                    _tmpRentFrequency = null;
                } else {
                    _tmpRentFrequency = _cursor.getString(_cursorIndexOfRentFrequency);
                }
                _result.setRentFrequency(_tmpRentFrequency);
                final String _tmpCompletionStatus;
                if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
                    _tmpCompletionStatus = null;
                } else {
                    _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
                }
                _result.setCompletionStatus(_tmpCompletionStatus);
                final long _tmpCreationDateLocal;
                _tmpCreationDateLocal = _cursor.getLong(_cursorIndexOfCreationDateLocal);
                _result.setCreationDateLocal(_tmpCreationDateLocal);
                final int _tmpUploadFailCount;
                _tmpUploadFailCount = _cursor.getInt(_cursorIndexOfUploadFailCount);
                _result.setUploadFailCount(_tmpUploadFailCount);
                final boolean _tmpInDraft;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfInDraft);
                _tmpInDraft = _tmp_4 != 0;
                _result.setInDraft(_tmpInDraft);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNeighbourhoodList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfNeighbourhoodList);
                }
                _result.setNeighbourhoodList(DataTypeConverter.fromStringToLocationList(_tmp_5));
                final String _tmpReferenceNumeber;
                if (_cursor.isNull(_cursorIndexOfReferenceNumeber)) {
                    _tmpReferenceNumeber = null;
                } else {
                    _tmpReferenceNumeber = _cursor.getString(_cursorIndexOfReferenceNumeber);
                }
                _result.setReferenceNumeber(_tmpReferenceNumeber);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfQuality);
                }
                _result.setQuality(DataTypeConverter.fromStringToQuality(_tmp_6));
                final String _tmpPlotNumber;
                if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                    _tmpPlotNumber = null;
                } else {
                    _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
                }
                _result.setPlotNumber(_tmpPlotNumber);
                final boolean _tmpIsPossessionAvailable;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsPossessionAvailable);
                _tmpIsPossessionAvailable = _tmp_7 != 0;
                _result.setPossessionAvailable(_tmpIsPossessionAvailable);
                final int _tmpAdvanceAmount;
                _tmpAdvanceAmount = _cursor.getInt(_cursorIndexOfAdvanceAmount);
                _result.setAdvanceAmount(_tmpAdvanceAmount);
                final int _tmpRemainingInstallments;
                _tmpRemainingInstallments = _cursor.getInt(_cursorIndexOfRemainingInstallments);
                _result.setRemainingInstallments(_tmpRemainingInstallments);
                final int _tmpMonthlyAmount;
                _tmpMonthlyAmount = _cursor.getInt(_cursorIndexOfMonthlyAmount);
                _result.setMonthlyAmount(_tmpMonthlyAmount);
                final boolean _tmpInstallmentPlan;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfInstallmentPlan);
                _tmpInstallmentPlan = _tmp_8 != 0;
                _result.setInstallmentPlan(_tmpInstallmentPlan);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfAgencyUsersListData)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfAgencyUsersListData);
                }
                _result.setAgencyUsersListData(DataTypeConverter.fromStringToAgencyUsersListData(_tmp_9));
                if (_cursor.isNull(_cursorIndexOfIsPostedOnZameen)) {
                    _result.isPostedOnZameen = null;
                } else {
                    _result.isPostedOnZameen = _cursor.getString(_cursorIndexOfIsPostedOnZameen);
                }
                if (_cursor.isNull(_cursorIndexOfIsPostedOnOlx)) {
                    _result.isPostedOnOlx = null;
                } else {
                    _result.isPostedOnOlx = _cursor.getString(_cursorIndexOfIsPostedOnOlx);
                }
                final boolean _tmpStatusOlx;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfStatusOlx);
                _tmpStatusOlx = _tmp_10 != 0;
                _result.statusOlx = _tmpStatusOlx;
                final boolean _tmpStatusZameen;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfStatusZameen);
                _tmpStatusZameen = _tmp_11 != 0;
                _result.statusZameen = _tmpStatusZameen;
                if (_cursor.isNull(_cursorIndexOfMessageOLX)) {
                    _result.messageOLX = null;
                } else {
                    _result.messageOLX = _cursor.getString(_cursorIndexOfMessageOLX);
                }
                if (_cursor.isNull(_cursorIndexOfMessageZameen)) {
                    _result.messageZameen = null;
                } else {
                    _result.messageZameen = _cursor.getString(_cursorIndexOfMessageZameen);
                }
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfPropertyFeaturesGroup)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPropertyFeaturesGroup);
                }
                _result.setPropertyFeaturesGroup(DataTypeConverter.fromStringToFeatureGroupsList(_tmp_12));
                final String _tmpResponseMessage;
                if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
                    _tmpResponseMessage = null;
                } else {
                    _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
                }
                _result.setResponseMessage(_tmpResponseMessage);
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfApiStatus)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfApiStatus);
                }
                _result.setApiStatus(DataTypeConverter.intToApiEnum(_tmp_13));
                final String _tmpApiName;
                if (_cursor.isNull(_cursorIndexOfApiName)) {
                    _tmpApiName = null;
                } else {
                    _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                }
                _result.setApiName(_tmpApiName);
            } else {
                // null when no row carries the job id.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads the row with this local id owned by userId, or null. Here the id is bound first and
    // userId second, matching the WHERE clause order id=? AND user_id =?.
    @Override
    public AdInfo getPropertyByPropertyLocalId(final String propertyLocalId, final String userId) {
        final String _sql = "SELECT * FROM ad_info where id=? AND user_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null id or user binds NULL, and the method then returns null.
        if (propertyLocalId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, propertyLocalId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_id");
            final int _cursorIndexOfAdTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfFeaturesList = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_list");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang1");
            final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang2");
            final int _cursorIndexOfDescriptionLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang1");
            final int _cursorIndexOfDescriptionLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang2");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfReviewListing = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewlisting");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
            final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "images_count");
            final int _cursorIndexOfFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCount");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfPropertyPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
            final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
            final int _cursorIndexOfAdLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfAdLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfAreaCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "area_covered");
            final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
            final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfPermitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "permit_number");
            final int _cursorIndexOfRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_frequency");
            final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
            final int _cursorIndexOfCreationDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_local");
            final int _cursorIndexOfUploadFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_fail_count");
            final int _cursorIndexOfInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "in_draft");
            final int _cursorIndexOfNeighbourhoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood_locations");
            final int _cursorIndexOfReferenceNumeber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_number");
            final int _cursorIndexOfIsPossessionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_possession_available");
            final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_amount");
            final int _cursorIndexOfRemainingInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_installments");
            final int _cursorIndexOfMonthlyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_amount");
            final int _cursorIndexOfInstallmentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_installment_plan");
            final int _cursorIndexOfAgencyUsersListData = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyUsersListData");
            final int _cursorIndexOfIsPostedOnZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnZameen");
            final int _cursorIndexOfIsPostedOnOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnOlx");
            final int _cursorIndexOfStatusOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOlx");
            final int _cursorIndexOfStatusZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "statusZameen");
            final int _cursorIndexOfMessageOLX = CursorUtil.getColumnIndexOrThrow(_cursor, "messageOLX");
            final int _cursorIndexOfMessageZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageZameen");
            final int _cursorIndexOfPropertyFeaturesGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups_list");
            final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
            final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
            final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
            final AdInfo _result;
            // At most the first matching row is mapped.
            if(_cursor.moveToFirst()) {
                _result = new AdInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPropertyId;
                if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                    _tmpPropertyId = null;
                } else {
                    _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                }
                _result.setPropertyId(_tmpPropertyId);
                final String _tmpPurposeId;
                if (_cursor.isNull(_cursorIndexOfPurposeId)) {
                    _tmpPurposeId = null;
                } else {
                    _tmpPurposeId = _cursor.getString(_cursorIndexOfPurposeId);
                }
                _result.setPurposeId(_tmpPurposeId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdTypeInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdTypeInfo);
                }
                _result.setAdTypeInfo(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                }
                _result.setLocation(DataTypeConverter.fromStringToLocation(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFeaturesList)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFeaturesList);
                }
                _result.setFeaturesList(DataTypeConverter.fromStringToFeatureList(_tmp_2));
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                _result.setMobile(_tmpMobile);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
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
                final String _tmpDescriptionLang1;
                if (_cursor.isNull(_cursorIndexOfDescriptionLang1)) {
                    _tmpDescriptionLang1 = null;
                } else {
                    _tmpDescriptionLang1 = _cursor.getString(_cursorIndexOfDescriptionLang1);
                }
                _result.setDescriptionLang1(_tmpDescriptionLang1);
                final String _tmpDescriptionLang2;
                if (_cursor.isNull(_cursorIndexOfDescriptionLang2)) {
                    _tmpDescriptionLang2 = null;
                } else {
                    _tmpDescriptionLang2 = _cursor.getString(_cursorIndexOfDescriptionLang2);
                }
                _result.setDescriptionLang2(_tmpDescriptionLang2);
                final Double _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                }
                _result.setPrice(_tmpPrice);
                final Double _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                }
                _result.setArea(_tmpArea);
                final int _tmpReviewListing;
                _tmpReviewListing = _cursor.getInt(_cursorIndexOfReviewListing);
                _result.setReviewListing(_tmpReviewListing);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
                final String _tmpBeds;
                if (_cursor.isNull(_cursorIndexOfBeds)) {
                    _tmpBeds = null;
                } else {
                    _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
                }
                _result.setBeds(_tmpBeds);
                final String _tmpBaths;
                if (_cursor.isNull(_cursorIndexOfBaths)) {
                    _tmpBaths = null;
                } else {
                    _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
                }
                _result.setBaths(_tmpBaths);
                final String _tmpImagesCount;
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _tmpImagesCount = null;
                } else {
                    _tmpImagesCount = _cursor.getString(_cursorIndexOfImagesCount);
                }
                _result.setImagesCount(_tmpImagesCount);
                final String _tmpFeaturesCount;
                if (_cursor.isNull(_cursorIndexOfFeaturesCount)) {
                    _tmpFeaturesCount = null;
                } else {
                    _tmpFeaturesCount = _cursor.getString(_cursorIndexOfFeaturesCount);
                }
                _result.setFeaturesCount(_tmpFeaturesCount);
                final boolean _tmpIsFavourite;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_3 != 0;
                _result.setFavourite(_tmpIsFavourite);
                final String _tmpLocationId;
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                }
                _result.setLocationId(_tmpLocationId);
                final String _tmpPropertyPackage;
                if (_cursor.isNull(_cursorIndexOfPropertyPackage)) {
                    _tmpPropertyPackage = null;
                } else {
                    _tmpPropertyPackage = _cursor.getString(_cursorIndexOfPropertyPackage);
                }
                _result.setPropertyPackage(_tmpPropertyPackage);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpJobId;
                if (_cursor.isNull(_cursorIndexOfJobId)) {
                    _tmpJobId = null;
                } else {
                    _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
                }
                _result.setJobId(_tmpJobId);
                final String _tmpDeposit;
                if (_cursor.isNull(_cursorIndexOfDeposit)) {
                    _tmpDeposit = null;
                } else {
                    _tmpDeposit = _cursor.getString(_cursorIndexOfDeposit);
                }
                _result.setDeposit(_tmpDeposit);
                final double _tmpAdLatitude;
                _tmpAdLatitude = _cursor.getDouble(_cursorIndexOfAdLatitude);
                _result.setAdLatitude(_tmpAdLatitude);
                final double _tmpAdLongitude;
                _tmpAdLongitude = _cursor.getDouble(_cursorIndexOfAdLongitude);
                _result.setAdLongitude(_tmpAdLongitude);
                final String _tmpContactPerson;
                if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                    _tmpContactPerson = null;
                } else {
                    _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                }
                _result.setContactPerson(_tmpContactPerson);
                final Double _tmpAreaCovered;
                if (_cursor.isNull(_cursorIndexOfAreaCovered)) {
                    _tmpAreaCovered = null;
                } else {
                    _tmpAreaCovered = _cursor.getDouble(_cursorIndexOfAreaCovered);
                }
                _result.setAreaCovered(_tmpAreaCovered);
                final String _tmpAreaUnit;
                if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
                    _tmpAreaUnit = null;
                } else {
                    _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
                }
                _result.setAreaUnit(_tmpAreaUnit);
                final String _tmpCurrencyUnit;
                if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
                    _tmpCurrencyUnit = null;
                } else {
                    _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
                }
                _result.setCurrencyUnit(_tmpCurrencyUnit);
                final String _tmpPermitNumber;
                if (_cursor.isNull(_cursorIndexOfPermitNumber)) {
                    _tmpPermitNumber = null;
                } else {
                    _tmpPermitNumber = _cursor.getString(_cursorIndexOfPermitNumber);
                }
                _result.setPermitNumber(_tmpPermitNumber);
                final String _tmpRentFrequency;
                if (_cursor.isNull(_cursorIndexOfRentFrequency)) {
                    _tmpRentFrequency = null;
                } else {
                    _tmpRentFrequency = _cursor.getString(_cursorIndexOfRentFrequency);
                }
                _result.setRentFrequency(_tmpRentFrequency);
                final String _tmpCompletionStatus;
                if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
                    _tmpCompletionStatus = null;
                } else {
                    _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
                }
                _result.setCompletionStatus(_tmpCompletionStatus);
                final long _tmpCreationDateLocal;
                _tmpCreationDateLocal = _cursor.getLong(_cursorIndexOfCreationDateLocal);
                _result.setCreationDateLocal(_tmpCreationDateLocal);
                final int _tmpUploadFailCount;
                _tmpUploadFailCount = _cursor.getInt(_cursorIndexOfUploadFailCount);
                _result.setUploadFailCount(_tmpUploadFailCount);
                final boolean _tmpInDraft;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfInDraft);
                _tmpInDraft = _tmp_4 != 0;
                _result.setInDraft(_tmpInDraft);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNeighbourhoodList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfNeighbourhoodList);
                }
                _result.setNeighbourhoodList(DataTypeConverter.fromStringToLocationList(_tmp_5));
                final String _tmpReferenceNumeber;
                if (_cursor.isNull(_cursorIndexOfReferenceNumeber)) {
                    _tmpReferenceNumeber = null;
                } else {
                    _tmpReferenceNumeber = _cursor.getString(_cursorIndexOfReferenceNumeber);
                }
                _result.setReferenceNumeber(_tmpReferenceNumeber);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfQuality);
                }
                _result.setQuality(DataTypeConverter.fromStringToQuality(_tmp_6));
                final String _tmpPlotNumber;
                if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                    _tmpPlotNumber = null;
                } else {
                    _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
                }
                _result.setPlotNumber(_tmpPlotNumber);
                final boolean _tmpIsPossessionAvailable;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsPossessionAvailable);
                _tmpIsPossessionAvailable = _tmp_7 != 0;
                _result.setPossessionAvailable(_tmpIsPossessionAvailable);
                final int _tmpAdvanceAmount;
                _tmpAdvanceAmount = _cursor.getInt(_cursorIndexOfAdvanceAmount);
                _result.setAdvanceAmount(_tmpAdvanceAmount);
                final int _tmpRemainingInstallments;
                _tmpRemainingInstallments = _cursor.getInt(_cursorIndexOfRemainingInstallments);
                _result.setRemainingInstallments(_tmpRemainingInstallments);
                final int _tmpMonthlyAmount;
                _tmpMonthlyAmount = _cursor.getInt(_cursorIndexOfMonthlyAmount);
                _result.setMonthlyAmount(_tmpMonthlyAmount);
                final boolean _tmpInstallmentPlan;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfInstallmentPlan);
                _tmpInstallmentPlan = _tmp_8 != 0;
                _result.setInstallmentPlan(_tmpInstallmentPlan);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfAgencyUsersListData)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfAgencyUsersListData);
                }
                _result.setAgencyUsersListData(DataTypeConverter.fromStringToAgencyUsersListData(_tmp_9));
                if (_cursor.isNull(_cursorIndexOfIsPostedOnZameen)) {
                    _result.isPostedOnZameen = null;
                } else {
                    _result.isPostedOnZameen = _cursor.getString(_cursorIndexOfIsPostedOnZameen);
                }
                if (_cursor.isNull(_cursorIndexOfIsPostedOnOlx)) {
                    _result.isPostedOnOlx = null;
                } else {
                    _result.isPostedOnOlx = _cursor.getString(_cursorIndexOfIsPostedOnOlx);
                }
                final boolean _tmpStatusOlx;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfStatusOlx);
                _tmpStatusOlx = _tmp_10 != 0;
                _result.statusOlx = _tmpStatusOlx;
                final boolean _tmpStatusZameen;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfStatusZameen);
                _tmpStatusZameen = _tmp_11 != 0;
                _result.statusZameen = _tmpStatusZameen;
                if (_cursor.isNull(_cursorIndexOfMessageOLX)) {
                    _result.messageOLX = null;
                } else {
                    _result.messageOLX = _cursor.getString(_cursorIndexOfMessageOLX);
                }
                if (_cursor.isNull(_cursorIndexOfMessageZameen)) {
                    _result.messageZameen = null;
                } else {
                    _result.messageZameen = _cursor.getString(_cursorIndexOfMessageZameen);
                }
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfPropertyFeaturesGroup)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPropertyFeaturesGroup);
                }
                _result.setPropertyFeaturesGroup(DataTypeConverter.fromStringToFeatureGroupsList(_tmp_12));
                final String _tmpResponseMessage;
                if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
                    _tmpResponseMessage = null;
                } else {
                    _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
                }
                _result.setResponseMessage(_tmpResponseMessage);
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfApiStatus)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfApiStatus);
                }
                _result.setApiStatus(DataTypeConverter.intToApiEnum(_tmp_13));
                final String _tmpApiName;
                if (_cursor.isNull(_cursorIndexOfApiName)) {
                    _tmpApiName = null;
                } else {
                    _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                }
                _result.setApiName(_tmpApiName);
            } else {
                _result = null;
            }
            // Returns null when either condition fails to match.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up a row by ad_id (the property id column) together with the user, returning the first
    // match or null.
    @Override
    public AdInfo getPropertyByPropertyId(final String propertyId, final String userId) {
        final String _sql = "SELECT * FROM ad_info where ad_id=? AND user_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // ad_id is bound first and user_id second, following the placeholder order in the SQL.
        if (propertyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, propertyId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
            final int _cursorIndexOfPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_id");
            final int _cursorIndexOfAdTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfFeaturesList = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_list");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang1");
            final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang2");
            final int _cursorIndexOfDescriptionLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang1");
            final int _cursorIndexOfDescriptionLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang2");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfReviewListing = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewlisting");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
            final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
            final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "images_count");
            final int _cursorIndexOfFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCount");
            final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfPropertyPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
            final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
            final int _cursorIndexOfAdLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfAdLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
            final int _cursorIndexOfAreaCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "area_covered");
            final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
            final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfPermitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "permit_number");
            final int _cursorIndexOfRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_frequency");
            final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
            final int _cursorIndexOfCreationDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_local");
            final int _cursorIndexOfUploadFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_fail_count");
            final int _cursorIndexOfInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "in_draft");
            final int _cursorIndexOfNeighbourhoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood_locations");
            final int _cursorIndexOfReferenceNumeber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_number");
            final int _cursorIndexOfIsPossessionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_possession_available");
            final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_amount");
            final int _cursorIndexOfRemainingInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_installments");
            final int _cursorIndexOfMonthlyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_amount");
            final int _cursorIndexOfInstallmentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_installment_plan");
            final int _cursorIndexOfAgencyUsersListData = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyUsersListData");
            final int _cursorIndexOfIsPostedOnZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnZameen");
            final int _cursorIndexOfIsPostedOnOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnOlx");
            final int _cursorIndexOfStatusOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOlx");
            final int _cursorIndexOfStatusZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "statusZameen");
            final int _cursorIndexOfMessageOLX = CursorUtil.getColumnIndexOrThrow(_cursor, "messageOLX");
            final int _cursorIndexOfMessageZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageZameen");
            final int _cursorIndexOfPropertyFeaturesGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups_list");
            final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
            final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
            final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
            final AdInfo _result;
            if(_cursor.moveToFirst()) {
                _result = new AdInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpPropertyId;
                if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                    _tmpPropertyId = null;
                } else {
                    _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                }
                // The ad_id read back here is the same value the query matched on.
                _result.setPropertyId(_tmpPropertyId);
                final String _tmpPurposeId;
                if (_cursor.isNull(_cursorIndexOfPurposeId)) {
                    _tmpPurposeId = null;
                } else {
                    _tmpPurposeId = _cursor.getString(_cursorIndexOfPurposeId);
                }
                _result.setPurposeId(_tmpPurposeId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAdTypeInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAdTypeInfo);
                }
                _result.setAdTypeInfo(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                }
                _result.setLocation(DataTypeConverter.fromStringToLocation(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfFeaturesList)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfFeaturesList);
                }
                _result.setFeaturesList(DataTypeConverter.fromStringToFeatureList(_tmp_2));
                final String _tmpVideoUrl;
                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                    _tmpVideoUrl = null;
                } else {
                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                }
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                _result.setPhone(_tmpPhone);
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                _result.setMobile(_tmpMobile);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _result.setEmail(_tmpEmail);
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
                final String _tmpDescriptionLang1;
                if (_cursor.isNull(_cursorIndexOfDescriptionLang1)) {
                    _tmpDescriptionLang1 = null;
                } else {
                    _tmpDescriptionLang1 = _cursor.getString(_cursorIndexOfDescriptionLang1);
                }
                _result.setDescriptionLang1(_tmpDescriptionLang1);
                final String _tmpDescriptionLang2;
                if (_cursor.isNull(_cursorIndexOfDescriptionLang2)) {
                    _tmpDescriptionLang2 = null;
                } else {
                    _tmpDescriptionLang2 = _cursor.getString(_cursorIndexOfDescriptionLang2);
                }
                _result.setDescriptionLang2(_tmpDescriptionLang2);
                final Double _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                }
                _result.setPrice(_tmpPrice);
                final Double _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                }
                _result.setArea(_tmpArea);
                final int _tmpReviewListing;
                _tmpReviewListing = _cursor.getInt(_cursorIndexOfReviewListing);
                _result.setReviewListing(_tmpReviewListing);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                _result.setStatus(_tmpStatus);
                final String _tmpBeds;
                if (_cursor.isNull(_cursorIndexOfBeds)) {
                    _tmpBeds = null;
                } else {
                    _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
                }
                _result.setBeds(_tmpBeds);
                final String _tmpBaths;
                if (_cursor.isNull(_cursorIndexOfBaths)) {
                    _tmpBaths = null;
                } else {
                    _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
                }
                _result.setBaths(_tmpBaths);
                final String _tmpImagesCount;
                if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                    _tmpImagesCount = null;
                } else {
                    _tmpImagesCount = _cursor.getString(_cursorIndexOfImagesCount);
                }
                _result.setImagesCount(_tmpImagesCount);
                final String _tmpFeaturesCount;
                if (_cursor.isNull(_cursorIndexOfFeaturesCount)) {
                    _tmpFeaturesCount = null;
                } else {
                    _tmpFeaturesCount = _cursor.getString(_cursorIndexOfFeaturesCount);
                }
                _result.setFeaturesCount(_tmpFeaturesCount);
                final boolean _tmpIsFavourite;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                _tmpIsFavourite = _tmp_3 != 0;
                _result.setFavourite(_tmpIsFavourite);
                final String _tmpLocationId;
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                }
                _result.setLocationId(_tmpLocationId);
                final String _tmpPropertyPackage;
                if (_cursor.isNull(_cursorIndexOfPropertyPackage)) {
                    _tmpPropertyPackage = null;
                } else {
                    _tmpPropertyPackage = _cursor.getString(_cursorIndexOfPropertyPackage);
                }
                _result.setPropertyPackage(_tmpPropertyPackage);
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                _result.setDate(_tmpDate);
                final String _tmpJobId;
                if (_cursor.isNull(_cursorIndexOfJobId)) {
                    _tmpJobId = null;
                } else {
                    _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
                }
                _result.setJobId(_tmpJobId);
                final String _tmpDeposit;
                if (_cursor.isNull(_cursorIndexOfDeposit)) {
                    _tmpDeposit = null;
                } else {
                    _tmpDeposit = _cursor.getString(_cursorIndexOfDeposit);
                }
                _result.setDeposit(_tmpDeposit);
                final double _tmpAdLatitude;
                _tmpAdLatitude = _cursor.getDouble(_cursorIndexOfAdLatitude);
                _result.setAdLatitude(_tmpAdLatitude);
                final double _tmpAdLongitude;
                _tmpAdLongitude = _cursor.getDouble(_cursorIndexOfAdLongitude);
                _result.setAdLongitude(_tmpAdLongitude);
                final String _tmpContactPerson;
                if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                    _tmpContactPerson = null;
                } else {
                    _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                }
                _result.setContactPerson(_tmpContactPerson);
                final Double _tmpAreaCovered;
                if (_cursor.isNull(_cursorIndexOfAreaCovered)) {
                    _tmpAreaCovered = null;
                } else {
                    _tmpAreaCovered = _cursor.getDouble(_cursorIndexOfAreaCovered);
                }
                _result.setAreaCovered(_tmpAreaCovered);
                final String _tmpAreaUnit;
                if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
                    _tmpAreaUnit = null;
                } else {
                    _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
                }
                _result.setAreaUnit(_tmpAreaUnit);
                final String _tmpCurrencyUnit;
                if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
                    _tmpCurrencyUnit = null;
                } else {
                    _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
                }
                _result.setCurrencyUnit(_tmpCurrencyUnit);
                final String _tmpPermitNumber;
                if (_cursor.isNull(_cursorIndexOfPermitNumber)) {
                    _tmpPermitNumber = null;
                } else {
                    _tmpPermitNumber = _cursor.getString(_cursorIndexOfPermitNumber);
                }
                _result.setPermitNumber(_tmpPermitNumber);
                final String _tmpRentFrequency;
                if (_cursor.isNull(_cursorIndexOfRentFrequency)) {
                    _tmpRentFrequency = null;
                } else {
                    _tmpRentFrequency = _cursor.getString(_cursorIndexOfRentFrequency);
                }
                _result.setRentFrequency(_tmpRentFrequency);
                final String _tmpCompletionStatus;
                if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
                    _tmpCompletionStatus = null;
                } else {
                    _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
                }
                _result.setCompletionStatus(_tmpCompletionStatus);
                final long _tmpCreationDateLocal;
                _tmpCreationDateLocal = _cursor.getLong(_cursorIndexOfCreationDateLocal);
                _result.setCreationDateLocal(_tmpCreationDateLocal);
                final int _tmpUploadFailCount;
                _tmpUploadFailCount = _cursor.getInt(_cursorIndexOfUploadFailCount);
                _result.setUploadFailCount(_tmpUploadFailCount);
                final boolean _tmpInDraft;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfInDraft);
                _tmpInDraft = _tmp_4 != 0;
                _result.setInDraft(_tmpInDraft);
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfNeighbourhoodList)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfNeighbourhoodList);
                }
                _result.setNeighbourhoodList(DataTypeConverter.fromStringToLocationList(_tmp_5));
                final String _tmpReferenceNumeber;
                if (_cursor.isNull(_cursorIndexOfReferenceNumeber)) {
                    _tmpReferenceNumeber = null;
                } else {
                    _tmpReferenceNumeber = _cursor.getString(_cursorIndexOfReferenceNumeber);
                }
                _result.setReferenceNumeber(_tmpReferenceNumeber);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfQuality);
                }
                _result.setQuality(DataTypeConverter.fromStringToQuality(_tmp_6));
                final String _tmpPlotNumber;
                if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                    _tmpPlotNumber = null;
                } else {
                    _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
                }
                _result.setPlotNumber(_tmpPlotNumber);
                final boolean _tmpIsPossessionAvailable;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsPossessionAvailable);
                _tmpIsPossessionAvailable = _tmp_7 != 0;
                _result.setPossessionAvailable(_tmpIsPossessionAvailable);
                final int _tmpAdvanceAmount;
                _tmpAdvanceAmount = _cursor.getInt(_cursorIndexOfAdvanceAmount);
                _result.setAdvanceAmount(_tmpAdvanceAmount);
                final int _tmpRemainingInstallments;
                _tmpRemainingInstallments = _cursor.getInt(_cursorIndexOfRemainingInstallments);
                _result.setRemainingInstallments(_tmpRemainingInstallments);
                final int _tmpMonthlyAmount;
                _tmpMonthlyAmount = _cursor.getInt(_cursorIndexOfMonthlyAmount);
                _result.setMonthlyAmount(_tmpMonthlyAmount);
                final boolean _tmpInstallmentPlan;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfInstallmentPlan);
                _tmpInstallmentPlan = _tmp_8 != 0;
                _result.setInstallmentPlan(_tmpInstallmentPlan);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfAgencyUsersListData)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfAgencyUsersListData);
                }
                _result.setAgencyUsersListData(DataTypeConverter.fromStringToAgencyUsersListData(_tmp_9));
                if (_cursor.isNull(_cursorIndexOfIsPostedOnZameen)) {
                    _result.isPostedOnZameen = null;
                } else {
                    _result.isPostedOnZameen = _cursor.getString(_cursorIndexOfIsPostedOnZameen);
                }
                if (_cursor.isNull(_cursorIndexOfIsPostedOnOlx)) {
                    _result.isPostedOnOlx = null;
                } else {
                    _result.isPostedOnOlx = _cursor.getString(_cursorIndexOfIsPostedOnOlx);
                }
                final boolean _tmpStatusOlx;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfStatusOlx);
                _tmpStatusOlx = _tmp_10 != 0;
                _result.statusOlx = _tmpStatusOlx;
                final boolean _tmpStatusZameen;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfStatusZameen);
                _tmpStatusZameen = _tmp_11 != 0;
                _result.statusZameen = _tmpStatusZameen;
                if (_cursor.isNull(_cursorIndexOfMessageOLX)) {
                    _result.messageOLX = null;
                } else {
                    _result.messageOLX = _cursor.getString(_cursorIndexOfMessageOLX);
                }
                if (_cursor.isNull(_cursorIndexOfMessageZameen)) {
                    _result.messageZameen = null;
                } else {
                    _result.messageZameen = _cursor.getString(_cursorIndexOfMessageZameen);
                }
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfPropertyFeaturesGroup)) {
                    _tmp_12 = null;
                } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfPropertyFeaturesGroup);
                }
                _result.setPropertyFeaturesGroup(DataTypeConverter.fromStringToFeatureGroupsList(_tmp_12));
                final String _tmpResponseMessage;
                if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
                    _tmpResponseMessage = null;
                } else {
                    _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
                }
                _result.setResponseMessage(_tmpResponseMessage);
                final Integer _tmp_13;
                if (_cursor.isNull(_cursorIndexOfApiStatus)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getInt(_cursorIndexOfApiStatus);
                }
                _result.setApiStatus(DataTypeConverter.intToApiEnum(_tmp_13));
                final String _tmpApiName;
                if (_cursor.isNull(_cursorIndexOfApiName)) {
                    _tmpApiName = null;
                } else {
                    _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                }
                _result.setApiName(_tmpApiName);
            } else {
                // No row with that ad_id for this user gives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // LiveData version of getPropertyById. It emits the matching AdInfo, and emits null once the
    // row is deleted or if it never existed; each write to ad_info triggers a fresh read.
    @Override
    public LiveData getPropertyByIdLiveData(final String id, final String userId) {
        final String _sql = "SELECT * FROM ad_info where user_id=? AND id=? order by creation_date_local desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bound once, before the LiveData is created, so every rerun uses the same userId and id.
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"ad_info"}, false, new Callable<AdInfo>() {
            @Override
            public AdInfo call() throws Exception {
                // Runs on Room's query executor on each invalidation, not on the observer's
                // thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
                    final int _cursorIndexOfPurposeId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_id");
                    final int _cursorIndexOfAdTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "property_type");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfFeaturesList = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_list");
                    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfTitleLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang1");
                    final int _cursorIndexOfTitleLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "title_lang2");
                    final int _cursorIndexOfDescriptionLang1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang1");
                    final int _cursorIndexOfDescriptionLang2 = CursorUtil.getColumnIndexOrThrow(_cursor, "description_lang2");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfReviewListing = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewlisting");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfBeds = CursorUtil.getColumnIndexOrThrow(_cursor, "beds");
                    final int _cursorIndexOfBaths = CursorUtil.getColumnIndexOrThrow(_cursor, "baths");
                    final int _cursorIndexOfImagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "images_count");
                    final int _cursorIndexOfFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featuresCount");
                    final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfPropertyPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "package");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "job_id");
                    final int _cursorIndexOfDeposit = CursorUtil.getColumnIndexOrThrow(_cursor, "deposit");
                    final int _cursorIndexOfAdLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfAdLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
                    final int _cursorIndexOfAreaCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "area_covered");
                    final int _cursorIndexOfAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "area_unit");
                    final int _cursorIndexOfCurrencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
                    final int _cursorIndexOfPermitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "permit_number");
                    final int _cursorIndexOfRentFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "rent_frequency");
                    final int _cursorIndexOfCompletionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_status");
                    final int _cursorIndexOfCreationDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_local");
                    final int _cursorIndexOfUploadFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_fail_count");
                    final int _cursorIndexOfInDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "in_draft");
                    final int _cursorIndexOfNeighbourhoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood_locations");
                    final int _cursorIndexOfReferenceNumeber = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_number");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfPlotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_number");
                    final int _cursorIndexOfIsPossessionAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_possession_available");
                    final int _cursorIndexOfAdvanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_amount");
                    final int _cursorIndexOfRemainingInstallments = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_installments");
                    final int _cursorIndexOfMonthlyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_amount");
                    final int _cursorIndexOfInstallmentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "has_installment_plan");
                    final int _cursorIndexOfAgencyUsersListData = CursorUtil.getColumnIndexOrThrow(_cursor, "agencyUsersListData");
                    final int _cursorIndexOfIsPostedOnZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnZameen");
                    final int _cursorIndexOfIsPostedOnOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "isPostedOnOlx");
                    final int _cursorIndexOfStatusOlx = CursorUtil.getColumnIndexOrThrow(_cursor, "statusOlx");
                    final int _cursorIndexOfStatusZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "statusZameen");
                    final int _cursorIndexOfMessageOLX = CursorUtil.getColumnIndexOrThrow(_cursor, "messageOLX");
                    final int _cursorIndexOfMessageZameen = CursorUtil.getColumnIndexOrThrow(_cursor, "messageZameen");
                    final int _cursorIndexOfPropertyFeaturesGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_groups_list");
                    final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "response_message");
                    final int _cursorIndexOfApiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "api_status");
                    final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
                    final AdInfo _result;
                    // An empty result gives null, which the LiveData delivers to observers like
                    // any other value.
                    if(_cursor.moveToFirst()) {
                        _result = new AdInfo();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpPropertyId;
                        if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                            _tmpPropertyId = null;
                        } else {
                            _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                        }
                        _result.setPropertyId(_tmpPropertyId);
                        final String _tmpPurposeId;
                        if (_cursor.isNull(_cursorIndexOfPurposeId)) {
                            _tmpPurposeId = null;
                        } else {
                            _tmpPurposeId = _cursor.getString(_cursorIndexOfPurposeId);
                        }
                        _result.setPurposeId(_tmpPurposeId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAdTypeInfo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAdTypeInfo);
                        }
                        _result.setAdTypeInfo(DataTypeConverter.fromStringToPropertyTypeInfo(_tmp));
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
                        }
                        _result.setLocation(DataTypeConverter.fromStringToLocation(_tmp_1));
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfFeaturesList)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfFeaturesList);
                        }
                        _result.setFeaturesList(DataTypeConverter.fromStringToFeatureList(_tmp_2));
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        _result.setVideoUrl(_tmpVideoUrl);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _result.setUserId(_tmpUserId);
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _result.setPhone(_tmpPhone);
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        _result.setMobile(_tmpMobile);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _result.setEmail(_tmpEmail);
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
                        final String _tmpDescriptionLang1;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLang1)) {
                            _tmpDescriptionLang1 = null;
                        } else {
                            _tmpDescriptionLang1 = _cursor.getString(_cursorIndexOfDescriptionLang1);
                        }
                        _result.setDescriptionLang1(_tmpDescriptionLang1);
                        final String _tmpDescriptionLang2;
                        if (_cursor.isNull(_cursorIndexOfDescriptionLang2)) {
                            _tmpDescriptionLang2 = null;
                        } else {
                            _tmpDescriptionLang2 = _cursor.getString(_cursorIndexOfDescriptionLang2);
                        }
                        _result.setDescriptionLang2(_tmpDescriptionLang2);
                        final Double _tmpPrice;
                        if (_cursor.isNull(_cursorIndexOfPrice)) {
                            _tmpPrice = null;
                        } else {
                            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                        }
                        _result.setPrice(_tmpPrice);
                        final Double _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getDouble(_cursorIndexOfArea);
                        }
                        _result.setArea(_tmpArea);
                        final int _tmpReviewListing;
                        _tmpReviewListing = _cursor.getInt(_cursorIndexOfReviewListing);
                        _result.setReviewListing(_tmpReviewListing);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _result.setStatus(_tmpStatus);
                        final String _tmpBeds;
                        if (_cursor.isNull(_cursorIndexOfBeds)) {
                            _tmpBeds = null;
                        } else {
                            _tmpBeds = _cursor.getString(_cursorIndexOfBeds);
                        }
                        _result.setBeds(_tmpBeds);
                        final String _tmpBaths;
                        if (_cursor.isNull(_cursorIndexOfBaths)) {
                            _tmpBaths = null;
                        } else {
                            _tmpBaths = _cursor.getString(_cursorIndexOfBaths);
                        }
                        _result.setBaths(_tmpBaths);
                        final String _tmpImagesCount;
                        if (_cursor.isNull(_cursorIndexOfImagesCount)) {
                            _tmpImagesCount = null;
                        } else {
                            _tmpImagesCount = _cursor.getString(_cursorIndexOfImagesCount);
                        }
                        _result.setImagesCount(_tmpImagesCount);
                        final String _tmpFeaturesCount;
                        if (_cursor.isNull(_cursorIndexOfFeaturesCount)) {
                            _tmpFeaturesCount = null;
                        } else {
                            _tmpFeaturesCount = _cursor.getString(_cursorIndexOfFeaturesCount);
                        }
                        _result.setFeaturesCount(_tmpFeaturesCount);
                        final boolean _tmpIsFavourite;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavourite);
                        _tmpIsFavourite = _tmp_3 != 0;
                        _result.setFavourite(_tmpIsFavourite);
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        _result.setLocationId(_tmpLocationId);
                        final String _tmpPropertyPackage;
                        if (_cursor.isNull(_cursorIndexOfPropertyPackage)) {
                            _tmpPropertyPackage = null;
                        } else {
                            _tmpPropertyPackage = _cursor.getString(_cursorIndexOfPropertyPackage);
                        }
                        _result.setPropertyPackage(_tmpPropertyPackage);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _result.setDate(_tmpDate);
                        final String _tmpJobId;
                        if (_cursor.isNull(_cursorIndexOfJobId)) {
                            _tmpJobId = null;
                        } else {
                            _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
                        }
                        _result.setJobId(_tmpJobId);
                        final String _tmpDeposit;
                        if (_cursor.isNull(_cursorIndexOfDeposit)) {
                            _tmpDeposit = null;
                        } else {
                            _tmpDeposit = _cursor.getString(_cursorIndexOfDeposit);
                        }
                        _result.setDeposit(_tmpDeposit);
                        final double _tmpAdLatitude;
                        _tmpAdLatitude = _cursor.getDouble(_cursorIndexOfAdLatitude);
                        _result.setAdLatitude(_tmpAdLatitude);
                        final double _tmpAdLongitude;
                        _tmpAdLongitude = _cursor.getDouble(_cursorIndexOfAdLongitude);
                        _result.setAdLongitude(_tmpAdLongitude);
                        final String _tmpContactPerson;
                        if (_cursor.isNull(_cursorIndexOfContactPerson)) {
                            _tmpContactPerson = null;
                        } else {
                            _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
                        }
                        _result.setContactPerson(_tmpContactPerson);
                        final Double _tmpAreaCovered;
                        if (_cursor.isNull(_cursorIndexOfAreaCovered)) {
                            _tmpAreaCovered = null;
                        } else {
                            _tmpAreaCovered = _cursor.getDouble(_cursorIndexOfAreaCovered);
                        }
                        _result.setAreaCovered(_tmpAreaCovered);
                        final String _tmpAreaUnit;
                        if (_cursor.isNull(_cursorIndexOfAreaUnit)) {
                            _tmpAreaUnit = null;
                        } else {
                            _tmpAreaUnit = _cursor.getString(_cursorIndexOfAreaUnit);
                        }
                        _result.setAreaUnit(_tmpAreaUnit);
                        final String _tmpCurrencyUnit;
                        if (_cursor.isNull(_cursorIndexOfCurrencyUnit)) {
                            _tmpCurrencyUnit = null;
                        } else {
                            _tmpCurrencyUnit = _cursor.getString(_cursorIndexOfCurrencyUnit);
                        }
                        _result.setCurrencyUnit(_tmpCurrencyUnit);
                        final String _tmpPermitNumber;
                        if (_cursor.isNull(_cursorIndexOfPermitNumber)) {
                            _tmpPermitNumber = null;
                        } else {
                            _tmpPermitNumber = _cursor.getString(_cursorIndexOfPermitNumber);
                        }
                        _result.setPermitNumber(_tmpPermitNumber);
                        final String _tmpRentFrequency;
                        if (_cursor.isNull(_cursorIndexOfRentFrequency)) {
                            _tmpRentFrequency = null;
                        } else {
                            _tmpRentFrequency = _cursor.getString(_cursorIndexOfRentFrequency);
                        }
                        _result.setRentFrequency(_tmpRentFrequency);
                        final String _tmpCompletionStatus;
                        if (_cursor.isNull(_cursorIndexOfCompletionStatus)) {
                            _tmpCompletionStatus = null;
                        } else {
                            _tmpCompletionStatus = _cursor.getString(_cursorIndexOfCompletionStatus);
                        }
                        _result.setCompletionStatus(_tmpCompletionStatus);
                        final long _tmpCreationDateLocal;
                        _tmpCreationDateLocal = _cursor.getLong(_cursorIndexOfCreationDateLocal);
                        _result.setCreationDateLocal(_tmpCreationDateLocal);
                        final int _tmpUploadFailCount;
                        _tmpUploadFailCount = _cursor.getInt(_cursorIndexOfUploadFailCount);
                        _result.setUploadFailCount(_tmpUploadFailCount);
                        final boolean _tmpInDraft;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfInDraft);
                        _tmpInDraft = _tmp_4 != 0;
                        _result.setInDraft(_tmpInDraft);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfNeighbourhoodList)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfNeighbourhoodList);
                        }
                        _result.setNeighbourhoodList(DataTypeConverter.fromStringToLocationList(_tmp_5));
                        final String _tmpReferenceNumeber;
                        if (_cursor.isNull(_cursorIndexOfReferenceNumeber)) {
                            _tmpReferenceNumeber = null;
                        } else {
                            _tmpReferenceNumeber = _cursor.getString(_cursorIndexOfReferenceNumeber);
                        }
                        _result.setReferenceNumeber(_tmpReferenceNumeber);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _result.setQuality(DataTypeConverter.fromStringToQuality(_tmp_6));
                        final String _tmpPlotNumber;
                        if (_cursor.isNull(_cursorIndexOfPlotNumber)) {
                            _tmpPlotNumber = null;
                        } else {
                            _tmpPlotNumber = _cursor.getString(_cursorIndexOfPlotNumber);
                        }
                        _result.setPlotNumber(_tmpPlotNumber);
                        final boolean _tmpIsPossessionAvailable;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPossessionAvailable);
                        _tmpIsPossessionAvailable = _tmp_7 != 0;
                        _result.setPossessionAvailable(_tmpIsPossessionAvailable);
                        final int _tmpAdvanceAmount;
                        _tmpAdvanceAmount = _cursor.getInt(_cursorIndexOfAdvanceAmount);
                        _result.setAdvanceAmount(_tmpAdvanceAmount);
                        final int _tmpRemainingInstallments;
                        _tmpRemainingInstallments = _cursor.getInt(_cursorIndexOfRemainingInstallments);
                        _result.setRemainingInstallments(_tmpRemainingInstallments);
                        final int _tmpMonthlyAmount;
                        _tmpMonthlyAmount = _cursor.getInt(_cursorIndexOfMonthlyAmount);
                        _result.setMonthlyAmount(_tmpMonthlyAmount);
                        final boolean _tmpInstallmentPlan;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfInstallmentPlan);
                        _tmpInstallmentPlan = _tmp_8 != 0;
                        _result.setInstallmentPlan(_tmpInstallmentPlan);
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfAgencyUsersListData)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfAgencyUsersListData);
                        }
                        _result.setAgencyUsersListData(DataTypeConverter.fromStringToAgencyUsersListData(_tmp_9));
                        if (_cursor.isNull(_cursorIndexOfIsPostedOnZameen)) {
                            _result.isPostedOnZameen = null;
                        } else {
                            _result.isPostedOnZameen = _cursor.getString(_cursorIndexOfIsPostedOnZameen);
                        }
                        if (_cursor.isNull(_cursorIndexOfIsPostedOnOlx)) {
                            _result.isPostedOnOlx = null;
                        } else {
                            _result.isPostedOnOlx = _cursor.getString(_cursorIndexOfIsPostedOnOlx);
                        }
                        final boolean _tmpStatusOlx;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfStatusOlx);
                        _tmpStatusOlx = _tmp_10 != 0;
                        _result.statusOlx = _tmpStatusOlx;
                        final boolean _tmpStatusZameen;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfStatusZameen);
                        _tmpStatusZameen = _tmp_11 != 0;
                        _result.statusZameen = _tmpStatusZameen;
                        if (_cursor.isNull(_cursorIndexOfMessageOLX)) {
                            _result.messageOLX = null;
                        } else {
                            _result.messageOLX = _cursor.getString(_cursorIndexOfMessageOLX);
                        }
                        if (_cursor.isNull(_cursorIndexOfMessageZameen)) {
                            _result.messageZameen = null;
                        } else {
                            _result.messageZameen = _cursor.getString(_cursorIndexOfMessageZameen);
                        }
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfPropertyFeaturesGroup)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfPropertyFeaturesGroup);
                        }
                        _result.setPropertyFeaturesGroup(DataTypeConverter.fromStringToFeatureGroupsList(_tmp_12));
                        final String _tmpResponseMessage;
                        if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
                            _tmpResponseMessage = null;
                        } else {
                            _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
                        }
                        _result.setResponseMessage(_tmpResponseMessage);
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfApiStatus)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfApiStatus);
                        }
                        _result.setApiStatus(DataTypeConverter.intToApiEnum(_tmp_13));
                        final String _tmpApiName;
                        if (_cursor.isNull(_cursorIndexOfApiName)) {
                            _tmpApiName = null;
                        } else {
                            _tmpApiName = _cursor.getString(_cursorIndexOfApiName);
                        }
                        _result.setApiName(_tmpApiName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Each run closes its own cursor; the bound query stays open for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the pooled query when the callable is collected, since later runs need
                // it until then.
                _statement.release();
            }
        });
    }

    // Returns an empty list, because every conversion here is a static call on DataTypeConverter
    // and no converter instance has to be supplied to the database for this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
