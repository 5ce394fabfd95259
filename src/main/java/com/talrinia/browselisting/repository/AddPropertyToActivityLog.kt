/*
 * Adds a viewed property to the activity log with its id and viewed status, building the same
 * record shape as addContactedEntry, timestamped with the current milliseconds.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun ListingRepository.addPropertyToActivityLog(viewedProperty: RecentlyViewedProperty) {
    withContext(coroutineContext){
        activityLogDao.insertActivityLog(ActivityLogViewedProperty(
            propertyViewedTime = System.currentTimeMillis(),
            viewedStatus = viewedProperty.viewedStatus,
            propertyId = viewedProperty.propertyId))
    }
}
