package com.talrinia.locations.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrinia.locations.model.RecentLocationsModel;

import java.util.List;

/**
 * Room access to the recent_locations table. location_type tells added (0) from excluded (1)
 * locations; the newest rows come first.
 */
@Dao
public interface RecentLocationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveOrUpdateRecentLocations(List<RecentLocationsModel> recentLocationsModels);

    @Query("SELECT loc_id FROM recent_locations WHERE location_type = :locationType order by created_date desc limit :limit")
    List<String> getIdsOfRecentLocationsWithLimit(int locationType, int limit);

    @Query("SELECT loc_id FROM recent_locations WHERE city_id = :cityId AND location_type = :locationType order by created_date desc limit :limit")
    List<String> getIdsOfRecentLocationsAgainstCityId(String cityId, int locationType, int limit);

    @Query("DELETE FROM recent_locations WHERE location_type = :locationType")
    void deleteAllRecentLocations(int locationType);

    @Query("DELETE FROM recent_locations WHERE loc_id = :locationId")
    void deleteRecentLocationsByIds(String locationId);

    /**
     * Keeps only the newest limit rows of the given type.
     */
    @Query("DELETE FROM recent_locations WHERE location_type = :locationType AND id not in (select id from recent_locations WHERE location_type = :locationType order by created_date desc limit :limit)")
    void deleteMoreThenLimitRecords(int locationType, int limit);
}
