/*
 * Room data-access contract for the activity_log_viewed_properties table, whose rows pair a
 * property id with a time and a viewed_status code. Reads sort newest first by
 * property_viewed_time, and status 1 and status 2 rows are paged separately with limit and offset.
 * Methods taking a Continuation are Kotlin suspend functions; the rest run on the caller's thread.
 */
package com.talrinia.browselisting.dao;

import static androidx.room.OnConflictStrategy.ABORT;
import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface ActivityLogDao {

    @Query("SELECT * FROM activity_log_viewed_properties order by property_viewed_time desc")
    List<ActivityLogViewedProperty> getAllProperties();

    /**
     * A one-shot suspend query that delivers one page as a plain list.
     */
    @Query("SELECT * FROM activity_log_viewed_properties WHERE viewed_status=1 order by property_viewed_time desc limit :limit offset :offset")
    Object getRecentlyViewedPropertiesLiveData(int limit, int offset, Continuation<? super List<ActivityLogViewedProperty>> continuation);

    @Query("SELECT * FROM activity_log_viewed_properties WHERE viewed_status=2 order by property_viewed_time desc limit :limit offset :offset")
    Object getRecentlyContactedPropertiesLiveData(int limit, int offset, Continuation<? super List<ActivityLogViewedProperty>> continuation);

    /**
     * Yields 0 when the property has no row.
     */
    @Query("SELECT property_viewed_time FROM activity_log_viewed_properties WHERE property_id = :propertyId ORDER BY property_viewed_time DESC LIMIT 1")
    long getLatestPropertyViewedTime(String propertyId);

    /**
     * A constraint conflict aborts the insert and throws rather than overwriting.
     */
    @Transaction
    @Insert(onConflict = ABORT)
    Object insertActivityLog(ActivityLogViewedProperty activityLogViewedProperty, Continuation<? super Unit> continuation);

    /**
     * Removes only status 1 rows; status 2 rows for the same property stay.
     */
    @Transaction
    @Query("DELETE FROM activity_log_viewed_properties WHERE property_id = :propertyId AND viewed_status = 1")
     Object deleteViewedProperties(String propertyId, Continuation<? super Unit> continuation);

    /**
     * Rows that clash on a unique key replace the stored ones.
     */
    @Insert(onConflict = REPLACE)
    void insertAllActivityLogViewedProperties(List<ActivityLogViewedProperty> viewedProperties);


}
