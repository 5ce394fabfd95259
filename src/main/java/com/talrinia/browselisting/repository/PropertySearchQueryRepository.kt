/*
 * Wraps two Room-style DAOs: one for saved property search queries and one for activity-log search
 * queries. Reads mostly pass straight through, returning LiveData or a direct model. Saving stamps
 * the update time, stores the query, writes the returned row id back onto the model, and trims
 * stored searches to the configured maximum.
 */
package com.talrinia.browselisting.repository

import androidx.lifecycle.LiveData
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao
import com.talrinia.browselisting.dao.PropertySearchQueryDao
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration

open class PropertySearchQueryRepository(val propertySearchQueryDao: PropertySearchQueryDao, val activityLogSearchQueryDao: ActivityLogSearchQueryDao) {

    open fun getPropertySearchQuery(): LiveData<PropertySearchQueryModel> {
        return propertySearchQueryDao.getPropertySearchQuery()
    }

    open fun saveOrUpdateActivityLogDao(propertySearchQueryModel: PropertySearchQueryModel) {
        return
    }

    /**
     * The update time is set before saving, so the stored row carries the current epoch
     * milliseconds.
     */
    open fun saveOrUpdatePropertySearchQueryDao(propertySearchQueryModel: PropertySearchQueryModel, saveToActivityLog: Boolean, forceActivityLogUpload: Boolean, isArPropertySearch: Boolean) {
        propertySearchQueryModel.apply {
            updateDate = System.currentTimeMillis()
        }

        // Locking on the repository instance keeps the save and the trim together, so concurrent
        // saves through one instance cannot interleave between storing a row and pruning old ones.
        synchronized(this){
            // The DAO's returned id is narrowed to Int and copied onto the model, so a newly
            // inserted query knows its own row id after the call.
            val id = propertySearchQueryDao.saveOrUpdatePropertySearchQuery(propertySearchQueryModel).toInt()
            propertySearchQueryModel.id = id
            // Runs after the save, so the just-saved query counts toward the MAX_RECENT_SEARCHES
            // limit when older entries are removed.
            propertySearchQueryDao.removeOlderSearches(Configuration.MAX_RECENT_SEARCHES)
        }
    }

    open fun getPropertySearchQueryDao(userId: Int): LiveData<PropertySearchQueryModel> {
        // The argument is passed as the lookup key for getSearchQueryById.
        return propertySearchQueryDao.getSearchQueryById(userId)
    }

    open fun getRecentSearches(userId: Int): LiveData<List<PropertySearchQueryModel>> {
        return propertySearchQueryDao.getAllRecentSearches(userId)
    }

    open fun getLastSearchQueryModel(userId: Int): PropertySearchQueryModel {
        // Returns the model directly rather than as LiveData, so the caller waits for the DAO
        // query to finish.
        return propertySearchQueryDao.getLastPropertySearchQueryModel(userId)
    }

    open fun getLastSearchQueryModelLiveData(userId: Int): LiveData<PropertySearchQueryModel> {
        return propertySearchQueryDao.getLastPropertySearchQueryModelLiveData(userId)
    }

    fun getLastSearchQueryModelObject(searchType: Int): PropertySearchQueryModel? {
        // Unlike getLastSearchQueryModel, this lookup is keyed by search type and may return null.
        return propertySearchQueryDao.getLastPropertySearchQueryModelObject(searchType)
    }

    fun getRecentSearchesWithPagination(userId: String, page:Int, pageSize: Int): LiveData<List<ActivityLogSearchQueryModel>> {
        // The page and pageSize values are passed to the activity-log DAO unchanged.
        return activityLogSearchQueryDao.getAllRecentSearchesWithPagination(userId, page, pageSize)
    }

    fun getMostRecentSearchQueryModel(userId: String): ActivityLogSearchQueryModel {
        // Reads from the activity-log DAO and takes a String user id, unlike the Int ids used with
        // the property search DAO.
        return activityLogSearchQueryDao.getLastPropertySearchQueryModel(userId)
    }
}
