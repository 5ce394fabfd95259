/*
 * Filters features using a copy of the given map, but only when getPropertySearchQueryModel
 * returns a non-null query; otherwise nothing runs.
 */
package com.ixrotor.main.browselisting.ui

import com.talrinia.browselisting.model.MapProperty

import java.util.HashMap

internal suspend fun BrowseListingViewModel.filteredFeaturesCoroutine(data: java.util.HashMap<String, MapProperty>) {
    getPropertySearchQueryModel()?.let { getFilteredFeaturesWithSearchQuery(it, HashMap(data)) }
}
