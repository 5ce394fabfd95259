/*
 * Copies the view model's current map properties into a new list and returns the contour map that
 * fetchPropertyContourMap builds for the given commute location.
 */
package com.ixrotor.main.browselisting.ui

import com.talrinia.browselisting.model.MapProperty
import com.talrinia.locations.model.CommuteLocationEnum

import java.util.ArrayList
import java.util.HashMap

internal suspend fun BrowseListingViewModel.contourMapLoadCoroutine(cle: CommuteLocationEnum): HashMap<String, Int> {
    val properties = mapPropertiesList.values.toList()
    return fetchPropertyContourMap(cle, ArrayList<MapProperty>(properties))
}
