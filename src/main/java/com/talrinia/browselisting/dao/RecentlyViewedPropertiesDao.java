package com.talrinia.browselisting.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrinia.browselisting.listing.model.RecentlyViewedProperty;

import java.util.List;

/**
 * Room access to the recent_viewed_properties table. ad_type 0 marks properties and 1 marks
 * stories; viewed_status holds a PropertyViewedStatusEnum value.
 */
@Dao
public interface RecentlyViewedPropertiesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addNewRecentlyViewedProperty(RecentlyViewedProperty recentlyViewedProperty);

    /**
     * Returns 0 when the property has no row.
     */
    @Query("SELECT viewed_status FROM recent_viewed_properties WHERE property_id = :propertyId AND ad_type = 0")
    int getPropertyStatus(String propertyId);

    @Query("UPDATE recent_viewed_properties SET viewed_status = :viewedStatus WHERE property_id = :propertyId AND ad_type = 0")
    void updatePropertyStatus(String propertyId, int viewedStatus);

    @Query("SELECT EXISTS(SELECT * FROM recent_viewed_properties WHERE property_id = :propertyId AND ad_type = 0)")
    boolean isPropertyExists(String propertyId);

    @Query("SELECT * FROM recent_viewed_properties WHERE ad_type = 0 order by viewed_time desc")
    List<RecentlyViewedProperty> getAllRecentlyViewedProperties();

    @Query("SELECT * FROM recent_viewed_properties WHERE ad_type = 1 order by viewed_time desc")
    List<RecentlyViewedProperty> getAllRecentlyViewedStories();

    @Query("SELECT * FROM recent_viewed_properties WHERE ad_type = 0 order by viewed_time desc limit :limit")
    LiveData<List<RecentlyViewedProperty>> getMostRecentViewedProperties(int limit);

    /**
     * Deletes the rows viewed before viewedTime, keeping the newest limit rows in any case.
     */
    @Query("DELETE FROM recent_viewed_properties WHERE viewed_time < :viewedTime AND id not in (select id from recent_viewed_properties order by viewed_time desc limit :limit)")
    void deleteOlderViewedProperties(long viewedTime, int limit);
}
