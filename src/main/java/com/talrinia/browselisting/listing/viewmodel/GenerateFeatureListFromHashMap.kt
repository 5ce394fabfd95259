/*
 * Builds the property list for a tapped map cluster. It gathers the properties stored under each
 * feature's "loc" key and publishes an initial sorted subset; popularity sorting is used when it
 * is the last selected sort. For clusters of more than 24 properties, it then appends the rest,
 * sorted. clickedClusterMapProperties is cleared and refilled after each stage, so it matches the
 * list built so far.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.browselisting.model.MapProperty
import com.talrinia.common.util.Configuration
import com.mapbox.geojson.Feature

internal suspend fun SearchResultsViewModelBase.generateFeatureListFromHashMap(features: List<Feature>) {
    val allMapProperties: MutableList<MapProperty> = mutableListOf()
    features.forEach { point ->
        val loc = point.getStringProperty("loc")
        // A feature whose loc has no entry adds nothing.
        allMapProperties.addAll(mapPropertiesAgainstLatLng[loc] ?: ArrayList())
    }
    val groupedProperties = ArrayList(allMapProperties)
    val propertiesOfBottomSheet = mutableListOf<MapProperty>()
    val sortProperties = fetchInitialPropertiesFromList(
        groupedProperties,
        preferenceHandler.language,
        Configuration.POPULARITY == preferenceHandler.lastSelectedSort
    )
    propertiesOfBottomSheet.addAll(sortProperties)
    clickedClusterMapProperties.clear()
    clickedClusterMapProperties.addAll(propertiesOfBottomSheet)
    initialPropertiesInClick.postValue(sortProperties)
    // Large clusters: append the remaining properties, sorted, after the initial ones
    if (groupedProperties.size > 24) {
        // Removing the initial subset keeps those properties from appearing twice in the
        // bottom-sheet list.
        groupedProperties.removeAll(sortProperties.toSet())
        propertiesOfBottomSheet.addAll(
            fetchSortedMapProperties(
                groupedProperties,
                preferenceHandler.language,
                Configuration.POPULARITY == preferenceHandler.lastSelectedSort
            )
        )
        clickedClusterMapProperties.clear()
        clickedClusterMapProperties.addAll(propertiesOfBottomSheet)
    }
}
