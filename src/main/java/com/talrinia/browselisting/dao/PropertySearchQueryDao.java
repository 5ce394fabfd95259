package com.talrinia.browselisting.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrinia.common.model.PropertySearchQueryModel;

import java.util.List;

/**
 * Room access to the property_search_query table of recent searches.
 */
@Dao
public interface PropertySearchQueryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long saveOrUpdatePropertySearchQuery(PropertySearchQueryModel savedSearchQueryModel);

    /**
     * Keeps only the newest savedSearchesLimit rows by id.
     */
    @Query("DELETE FROM property_search_query where id not in (select id from property_search_query order by id desc limit :savedSearchesLimit)")
    void removeOlderSearches(int savedSearchesLimit);

    @Query("DELETE FROM property_search_query where id not in (select id from property_search_query order by update_date desc limit :limit)")
    void deleteOlderSearches(int limit);

    @Query("UPDATE property_search_query SET update_date = :date WHERE id = :id")
    void updateSearchQueryTimeById(int id, long date);

    @Query("UPDATE property_search_query SET is_trucheck_enabled = :isEnabled WHERE id = :id")
    void updateSearchQueryTruCheckEnabledById(int id, boolean isEnabled);

    @Query("UPDATE property_search_query SET sort = :sortId WHERE id = :id")
    void updateSearchQuerySortId(int id, String sortId);

    @Query("SELECT * FROM property_search_query WHERE user_id=:userId order by update_date desc")
    LiveData<List<PropertySearchQueryModel>> getAllRecentSearches(int userId);

    @Query("SELECT * FROM property_search_query WHERE user_id=:userId")
    List<PropertySearchQueryModel> getAllSearches(int userId);

    @Query("SELECT * FROM property_search_query WHERE user_id=:userId order by update_date desc limit 1")
    PropertySearchQueryModel getLastPropertySearchQueryModel(int userId);

    @Query("SELECT * FROM property_search_query WHERE user_id=:userId order by update_date desc limit 1")
    PropertySearchQueryModel getLastPropertySearchQueryModelObject(int userId);

    @Query("SELECT * FROM property_search_query WHERE user_id=:userId order by update_date desc limit 1")
    LiveData<PropertySearchQueryModel> getLastPropertySearchQueryModelLiveData(int userId);

    @Query("SELECT * FROM property_search_query")
    LiveData<PropertySearchQueryModel> getPropertySearchQuery();

    @Query("SELECT * FROM property_search_query WHERE user_id=:userId and id = (SELECT MAX(id)  FROM property_search_query)")
    LiveData<PropertySearchQueryModel> getSearchQueryById(int userId);

    /**
     * The parameter is matched against id, not user_id.
     */
    @Query("SELECT EXISTS(SELECT * FROM property_search_query WHERE id = :userId)")
    Boolean isSearchExists(int userId);

    @Query("SELECT update_date FROM property_search_query WHERE id = :id")
    long getTimestampForId(int id);

    @Query("SELECT * FROM property_search_query WHERE update_date >= :startDate AND update_date <= :endDate AND id != :excludedId")
    List<PropertySearchQueryModel> getListingsWithTodayDate(long startDate, long endDate, int excludedId);
}
