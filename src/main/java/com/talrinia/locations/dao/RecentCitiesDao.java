package com.talrinia.locations.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrinia.locations.model.RecentCitiesModel;

import java.util.List;

/**
 * Room access to the recent_cities table; the newest rows come first.
 */
@Dao
public interface RecentCitiesDao {

    /**
     * Number of recent cities kept by deleteMoreThenLimitRecords.
     */
    int RECENT_CITIES_LIMIT = 5;

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveOrUpdateRecentCities(List<RecentCitiesModel> recentCitiesModels);

    @Query("SELECT loc_id FROM recent_cities order by created_date desc")
    List<String> getIdsOfRecentCities();

    @Query("SELECT loc_id FROM recent_cities")
    List<String> getAllIdsOfRecentCities();

    @Query("SELECT loc_id FROM recent_cities WHERE city_id = :cityId order by created_date desc")
    List<String> getIdsOfRecentCitiesAgainstCityId(String cityId);

    @Query("DELETE FROM recent_cities WHERE loc_id = :locationId")
    void deleteRecentCitiesByIds(String locationId);

    @Query("DELETE FROM recent_cities WHERE id not in (select id from recent_cities order by created_date desc limit " + RECENT_CITIES_LIMIT + ")")
    void deleteMoreThenLimitRecords();
}
