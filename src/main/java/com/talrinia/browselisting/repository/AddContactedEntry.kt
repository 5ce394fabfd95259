/*
 * Saves a viewed entry to the activity log as a contacted record, keeping its property id and
 * viewed status.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun ListingRepository.addContactedEntry(viewedProperty: RecentlyViewedProperty) {
    withContext(coroutineContext){
        // The stored time is the moment of insertion, not any time carried by the viewed entry.
        activityLogDao.insertActivityLog(
                ActivityLogViewedProperty(
                    propertyId = viewedProperty.propertyId,
                    viewedStatus = viewedProperty.viewedStatus,
                    propertyViewedTime = System.currentTimeMillis()))
    }
}
