/*
 * Removes the activity-log entries for the given viewed property, matched only by its property id.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun ListingRepository.deleteViewedProperties(viewedProperty: RecentlyViewedProperty) {
    withContext(coroutineContext){
        activityLogDao.deleteViewedProperties(viewedProperty.propertyId)
    }
}
