package com.talrinia.browselisting.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrinia.browselisting.model.RecentAgenciesModel;

import java.util.List;

/**
 * Room access to the recent_agencies table. Recent agencies are kept per city, newest first.
 */
@Dao
public interface RecentAgenciesDao {

    /**
     * Number of recent agencies kept per city by deleteMoreThenLimitRecordsByCityId.
     */
    int RECENT_AGENCIES_LIMIT = 5;

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveOrUpdateRecentAgencies(List<RecentAgenciesModel> recentAgenciesModels);

    @Query("SELECT agency_id FROM recent_agencies WHERE city_id = :cityId order by created_date desc")
    List<String> getIdsOfRecentAgenciesAgainstCityId(String cityId);

    @Query("SELECT agency_id FROM recent_agencies WHERE city_id = :cityId")
    List<String> getAllIdsOfRecentAgenciesByCity(String cityId);

    @Query("DELETE FROM recent_agencies WHERE agency_id = :agencyId AND city_id = :cityId")
    void deleteRecentAgenciesByIds(String agencyId, String cityId);

    @Query("DELETE FROM recent_agencies WHERE city_id = :cityId AND id not in (select id from recent_agencies WHERE city_id = :cityId order by created_date desc limit " + RECENT_AGENCIES_LIMIT + ")")
    void deleteMoreThenLimitRecordsByCityId(String cityId);
}
