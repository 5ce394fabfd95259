/*
 * Room data-access contract for stored search queries in the activity_logs table. It covers
 * lookups and field edits by integer id, per-user paging newest first by createdAt, date-range
 * reads filtered by status, and pruning by creation time. Every method blocks except the paging
 * one, which returns LiveData that Room refreshes when the table changes.
 */
package com.talrinia.browselisting.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talrinia.common.model.ActivityLogSearchQueryModel;

import java.util.List;

@Dao
public interface ActivityLogSearchQueryDao {

    @Query("SELECT createdAt FROM activity_logs WHERE id=:id ")
    long getTimestampForId(int id);

    @Query("SELECT * FROM activity_logs WHERE id IN (:id)")
    ActivityLogSearchQueryModel getLastPropertySearchQueryModel(String id);

    /**
     * BETWEEN is inclusive, so rows whose createdAt equals start or end are both returned.
     */
    @Query("SELECT * FROM activity_logs WHERE createdAt BETWEEN :start AND :end AND status=:status")
    List<ActivityLogSearchQueryModel> getListingsWithTodayDate(long start, long end,int status);

    @Query("SELECT * FROM activity_logs WHERE user_id=:userId ORDER BY createdAt DESC LIMIT:limit OFFSET:offset")
    LiveData<List<ActivityLogSearchQueryModel>> getAllRecentSearchesWithPagination(String userId,int limit,int offset);

    /**
     * Returns the new row id; a constraint conflict throws instead of overwriting.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long savePropertySearchQuery(ActivityLogSearchQueryModel activityLogSearchQueryModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllActivityLogSearches(List<ActivityLogSearchQueryModel> listSearchQueryModel);

    @Update
    void update(ActivityLogSearchQueryModel searchQueryModel);

    /**
     * Deletes strictly older rows only; a row created exactly at the cutoff is kept.
     */
    @Query("DELETE FROM activity_logs WHERE createdAt < :cutOffTimestamp")
    void deleteOlderSearches(int cutOffTimestamp);

    @Query("UPDATE activity_logs SET showTruStampEnable =:enable WHERE id=:id")
    void updateSearchQueryTruCheckEnabledById(int id,boolean enable);

    @Query("UPDATE activity_logs SET createdAt =:time WHERE id=:id")
    void updateSearchQueryTimeById(int id,long time);

    @Query("UPDATE activity_logs SET sortId =:sortId WHERE id=:id")
    void updateSearchQuerySortId(int id,String sortId);

    /**
     * EXISTS yields 1 or 0, read as true or false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM activity_logs WHERE id=:id)")
    boolean isSearchExists(int id);

}
