package com.talrinia.browselisting.parser

import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.model.Aggregations
import com.talrinia.browselisting.model.Bucket
import com.talrinia.browselisting.model.FilterResponseModel
import com.talrinia.browselisting.model.InlineFilterUIModel
import com.talrinia.browselisting.model.MetadataHit
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * # FilterResponseParser
 *
 * Parses a filter response ([FilterResponseModel]) into the UI-ready [InlineFilterUIModel].
 *
 * ## Location hierarchy
 * Each [com.talrinia.browselisting.model.MetadataHit] may carry serialized JSON for:
 * - `childLocationsJson` — child locations of the selected location
 * - `nearbyLocationsJson` — nearby locations (only read when the selected location level > 2)
 *
 * [gatherAllLocations] merges these across all hits, keyed by the selected location.
 *
 * ## Bread-crumb algorithm (child vs nearby)
 *
 * [addChildLocationBreadCrumbs] maps each child to its parent via [getChildParentMap] and appends
 * the breadcrumb of the matching picked location.
 *
 * [addNearbyLocationBreadCrumbs] maps each nearby location to its neighbor via [getNearbyNeighborMap],
 * appends the neighbor's breadcrumb without the neighbor itself and takes over the neighbor's level.
 * If no matching picked location is found, the breadcrumbs are cleared to `""`.
 *
 * ## Breadcrumb format
 * - `breadCrumb` field: `";id1;id2;id3;"` (leading + trailing `;`)
 * - `locationBreadCrumbMapLang1`: `"name1,name2,name3,"` (trailing `,`)
 * - `cityId` is the id just before the root (the last id), so the city just below the root, or `""`
 *   when there are fewer than two ids.
 */
class FilterResponseParser(
    val propertySearchQueryModel: PropertySearchQueryModel
) {

    data class InlineFilterLocation(
        val childLocations: ArrayList<LocationInfo> = ArrayList(),
        val nearbyLocations: ArrayList<LocationInfo> = ArrayList()
    )

    private fun getBreadCrumbForUAE(): String {
        /**
         * Each label includes its comma separator to fit the name-breadcrumb format. For "l1" the
         * comma also comes after the text.
         */
        return when (Configuration.LANGUAGE_CONFIGURATION) {
            "l3" -> {
               "ОАЭ,"
            }
            "l2" -> {
                "阿联酋,"
            }
            "l1" -> {
                "الإمارات,"
            }
            else -> {
                "UAE,"
            }
        }
    }

    /**
     * Splits the comma separated bucket keys and returns the distinct trimmed values.
     */
    private fun combineUniqueFilterItems(filterOptions: List<Bucket>): List<String> {
        // Returns an empty list both for no buckets and for a single blank key. With several
        // buckets, blank pieces are kept as "" entries.
        if (filterOptions.isEmpty()) return listOf()
        if (filterOptions.size == 1 && filterOptions[0].key.isBlank()) {
            return listOf()
        } else {
            val uniqueItems = mutableListOf<String>()
            val keyNames = filterOptions.map { it.key }
            val splitKeys = keyNames.flatMap {
                it.splitToSequence(",").asIterable()
            }
            for (key in splitKeys) {
                // Pieces are trimmed, so "2, 3" and "2,3" yield the same values. Order is first
                // occurrence, since toSet keeps insertion order.
                uniqueItems.add(key.trim().toString())
            }
            // Duplicates across buckets collapse. For example, keys "1,2" and "2,3" give [1, 2,
            // 3].
            return uniqueItems.toSet().toList()
        }
    }

    /**
     * Merges child + nearby JSON from every metadata hit, keyed by each hit's selected location id.
     * Multiple raw lists per key are concatenated; deduplication happens later.
     */
    private fun gatherAllLocations(metadataHits: List<MetadataHit>): Map<String, InlineFilterLocation> {
        val inlineFilterLocationMap: HashMap<String, InlineFilterLocation> = HashMap()
        val typeToken: Type = object : TypeToken<List<LocationInfo>>() {}.type
        metadataHits.forEachIndexed { _, metadataHit ->
            val selectedLocationId: String = metadataHit.source.selectedLocationId
            val inlineFilterLocation: InlineFilterLocation =
                inlineFilterLocationMap[selectedLocationId] ?: InlineFilterLocation()
            val childLocations: List<LocationInfo> = try {
                // Parse failures give an empty list, so one malformed hit does not stop the rest
                // from merging. Gson can still return null for blank JSON, and addAll below
                // receives that value.
                Gson().fromJson(metadataHit.source.childLocationsJson, typeToken)
            } catch (e: Exception) {
                listOf()
            }
            // Nearby locations are only read for selection levels above 2.
            val nearbyLocations: List<LocationInfo> = try {
                // toInt() throws on a non-numeric level, and the catch below turns that into an
                // empty list. Entries at level 2 or below therefore never have nearby locations,
                // so their children count as top-level in convertToFilterUiModel.
                if ( metadataHit.source.selectedLocationLevel.toInt() > 2 ) Gson().fromJson(metadataHit.source.nearbyLocationsJson, typeToken) else listOf()
            } catch (e: Exception) {
                listOf()
            }
            inlineFilterLocation.childLocations.addAll(childLocations)
            inlineFilterLocation.nearbyLocations.addAll(nearbyLocations)
            inlineFilterLocationMap[selectedLocationId] = inlineFilterLocation
        }
        return inlineFilterLocationMap
    }

    /** Empty, malformed or null-parsing JSON gives an empty list. */
    private fun parseLocationsOrEmpty(json: String, typeToken: Type): List<LocationInfo> =
        if (json.isEmpty()) listOf()
        else try {
            Gson().fromJson<List<LocationInfo>>(json, typeToken) ?: listOf()
        } catch (e: Exception) {
            listOf()
        }

    /**
     * Builds `locationId → selectedLocationId` by parsing each hit's `childLocationsJson`.
     * If two selected locations list the same child, the last hit's mapping wins (`HashMap.put` overwrites).
     */
    private fun getChildParentMap(metadataHits: List<MetadataHit>): Map<String, String> {
        val childParentMap: MutableMap<String, String> = mutableMapOf()
        val typeToken: Type = object : TypeToken<List<LocationInfo>>() {}.type
        metadataHits.forEach { metadataHit ->
            val childLocations = parseLocationsOrEmpty(metadataHit.source.childLocationsJson, typeToken)
            for (childLocation in childLocations) {
                childParentMap[childLocation.locationId] = metadataHit.source.selectedLocationId
            }
        }
        return childParentMap
    }

    private fun getNearbyNeighborMap(metadataHits: List<MetadataHit>): Map<String, String> {
        val nearbyNeighborMap: MutableMap<String, String> = mutableMapOf()
        val typeToken: Type = object : TypeToken<List<LocationInfo>>() {}.type
        metadataHits.forEach { metadataHit ->
            // No level check is made here, so nearby JSON from every hit goes into the map. Only
            // locations gathered for levels above 2 are ever looked up, though.
            val nearbyLocations = parseLocationsOrEmpty(metadataHit.source.nearbyLocationsJson, typeToken)
            for (nearbyLocation in nearbyLocations) {
                nearbyNeighborMap[nearbyLocation.locationId] = metadataHit.source.selectedLocationId
            }
        }
        return nearbyNeighborMap
    }

    /**
     * @return Descending by `countLiveListingsLastDay`, then distinct by `locationId`.
     */
    private fun getSortedLocations(locations: List<LocationInfo>): List<LocationInfo> {
        return locations
            .sortedByDescending { it.countLiveListingsLastDay }
            .distinctBy { it.locationId }
    }

    /**
     * Appends the breadcrumb of each child location's picked parent (looked up via [getChildParentMap]).
     *
     * @param childLocations sorted child locations; their level / breadcrumb fields are updated in place.
     * @param pickedLocationList locations of the current search; when empty, the UAE root is appended.
     */
    private fun addChildLocationBreadCrumbs(
        metadataHits: List<MetadataHit>,
        childLocations: List<LocationInfo>,
        pickedLocationList: List<LocationInfo>
    ) {
        val locationToParent = getChildParentMap(metadataHits)
        var locationBreadCrumb = ""
        var locationBreadCrumbMapLang1 = ""

        childLocations.forEach {
            locationBreadCrumb = ";${it.locationId};"
            locationBreadCrumbMapLang1 = "${it.titleLang1},"
            // Matches a picked location by the parent id that getChildParentMap recorded. A child
            // that appears under several hits is matched only to the last hit's selected location.
            val suggestionPathMap = pickedLocationList.find { item ->  locationToParent[it.locationId] == item.locationId}
            val level = if (pickedLocationList.isNotEmpty()) {
                if ( suggestionPathMap != null ) {
                    // The parent's breadcrumb is already filled in, so it is appended as is.
                    locationBreadCrumb = "${locationBreadCrumb.removeSuffix(";")}${suggestionPathMap.breadCrumb}"
                    locationBreadCrumbMapLang1 = "${locationBreadCrumbMapLang1}${suggestionPathMap.locationBreadCrumbMapLang1}"
                    (suggestionPathMap.level.toInt() + 1).toString()
                } else {
                    // Children whose parent is not among the picked locations get empty
                    // breadcrumbs here, so the breadcrumb filter in convertToFilterUiModel drops
                    // them.
                    locationBreadCrumb = ""
                    locationBreadCrumbMapLang1 = ""
                    "1"
                }
            } else {
                // No picked locations: the UAE root is the parent.
                locationBreadCrumb = "${locationBreadCrumb}5001;"
                locationBreadCrumbMapLang1 = "${locationBreadCrumbMapLang1}${getBreadCrumbForUAE()}"
                "1"
            }
            it.level = level
            // The city sits just below the root, so it is the id before the last. For ";7;3;5001;"
            // the trimmed split is [7, 3, 5001], so cityId is "3"; for ";7;5001;" it is "7". With
            // fewer than two ids it is "".
            it.cityId = locationBreadCrumb.removePrefix(";").removeSuffix(";").split(";").let { ids -> ids.getOrNull(ids.size - 2) } ?: ""
            it.breadCrumb = locationBreadCrumb
            it.locationBreadCrumbMapLang1 = locationBreadCrumbMapLang1
        }
    }

    /**
     * Appends the breadcrumb of each nearby location's picked neighbor (looked up via [getNearbyNeighborMap]),
     * without the neighbor itself, and takes over the neighbor's level. Per-item `level` starts as `"1"`.
     */
    private fun addNearbyLocationBreadCrumbs(
        metadataHits: List<MetadataHit>,
        nearbyLocations: List<LocationInfo>,
        pickedLocationList: List<LocationInfo>
    ) {
        val nearbyNeighborMap = getNearbyNeighborMap(metadataHits)

        var nearbyLocationBreadCrumb = ""
        var nearbyLocationBreadCrumbMapLang1 = ""

        nearbyLocations.forEach { nearbyLocation ->
            var level = "1"
            nearbyLocationBreadCrumb = ";${nearbyLocation.locationId};"
            nearbyLocationBreadCrumbMapLang1 = "${nearbyLocation.titleLang1},"

            val siblingLocation = pickedLocationList.find { nearbyNeighborMap[nearbyLocation.locationId] == it.locationId }
            if (siblingLocation != null) {
                    // Drops the neighbour's own id from its breadcrumb and keeps its ancestors: a
                    // neighbour crumb ";20;10;5001;" becomes "10;5001;", so a nearby id 30 gives
                    // ";30;10;5001;". The names drop everything up to the first comma the same
                    // way.
                    nearbyLocationBreadCrumb = "$nearbyLocationBreadCrumb${siblingLocation.breadCrumb.removePrefix(";").substringAfter(";")}"
                    nearbyLocationBreadCrumbMapLang1 = "$nearbyLocationBreadCrumbMapLang1${siblingLocation.locationBreadCrumbMapLang1.substringAfter(",")}"
            }
            val siblingLevel: String? = siblingLocation?.level
            if (siblingLevel != null) {
                level = siblingLevel
            } else {
                // A nearby location with no picked neighbour gets empty breadcrumbs, and the final
                // list filters those rows out. Its level stays "1".
                nearbyLocationBreadCrumb = ""
                nearbyLocationBreadCrumbMapLang1 = ""
            }
            nearbyLocation.level = level
            // Same rule as for child locations. The id before the root in the finished breadcrumb
            // becomes cityId, or "" when there is none.
            nearbyLocation.cityId = nearbyLocationBreadCrumb.removePrefix(";").removeSuffix(";").split(";").let { ids -> ids.getOrNull(ids.size - 2) } ?: ""
            nearbyLocation.breadCrumb = nearbyLocationBreadCrumb
            nearbyLocation.locationBreadCrumbMapLang1 = nearbyLocationBreadCrumbMapLang1
        }
    }

    /**
     * Parses the filter response into an [InlineFilterUIModel].
     */
    fun convertToFilterUiModel(filterResponseModel: FilterResponseModel): InlineFilterUIModel {
        // Numeric min/max + multi-select string aggregations.
        val propertyAggregation: Aggregations = filterResponseModel.aggregations
        val beds = combineUniqueFilterItems(propertyAggregation.beds.buckets)
            .map { it.replace("+", "") }
        val baths = combineUniqueFilterItems(propertyAggregation.bath.buckets)
            .map { it.replace("+", "") }
            .filter { it != "0" }
        val advancedFilters =
            combineUniqueFilterItems(propertyAggregation.advancedFilter.buckets).flatMap {
                // Advanced filter keys can pack several values joined with '|'. Splitting them and
                // taking a set removes repeats across keys.
                it.split("|")
            }
                .toSet()
        val furnishings =
            combineUniqueFilterItems(propertyAggregation.furnishingStatus.buckets)
        val completionStatuses =
            combineUniqueFilterItems(propertyAggregation.completionStatus.buckets)
        val rentFrequencies = combineUniqueFilterItems(propertyAggregation.rentFrequency.buckets)
        // Phase 1: merge child/nearby JSON per selected location across metadata hits.
        val locations = gatherAllLocations(filterResponseModel.responseHit.hitsList)
        // Phase 2: child locations of entries without nearby locations, nearby locations of the rest.
        val topLevelCandidates = locations.values.filter { it.nearbyLocations.isEmpty() }
        val topLevelChildLocations = getSortedLocations(topLevelCandidates.flatMap { it.childLocations })
        val topLevelChildNearbyLocations = getSortedLocations(locations.values.filter { it.nearbyLocations.isNotEmpty() }.flatMap { it.nearbyLocations })
        // The breadcrumb methods mutate the LocationInfo objects in place. Those same objects go
        // into the final list below.
        if (topLevelChildLocations.isNotEmpty()) {
            // Phase 3: assign `breadCrumb` strings from the picked locations.
            this.addChildLocationBreadCrumbs(filterResponseModel.responseHit.hitsList, topLevelChildLocations, propertySearchQueryModel.locationList)
        }
        if (topLevelChildNearbyLocations.isNotEmpty()) {
            this.addNearbyLocationBreadCrumbs(filterResponseModel.responseHit.hitsList, topLevelChildNearbyLocations, propertySearchQueryModel.locationList)
        }

        // Phase 4: merge child + nearby, keep rows with breadcrumbs, sort, dedupe again.
        val locationList: List<LocationInfo> = topLevelChildLocations.plus(topLevelChildNearbyLocations).filter { it.breadCrumb.isNotEmpty() }.sortedByDescending { it.countLiveListingsLastDay }.distinctBy { it.locationId }
        return InlineFilterUIModel(
            priceMin = propertyAggregation.priceMin.value,
            priceMax = propertyAggregation.priceMax.value,
            areaMin = propertyAggregation.areaMin.value,
            areaMax = propertyAggregation.areaMax.value,
            advancedFilter = AdvancedFilterEnum.convertStringListToEnum(advancedFilters.toList()),
            completionStatus = CompletionStatusEnum.convertStringListToEnum(completionStatuses.toList()),
            furnishingStatus = FurnishingStatus.convertStringListToEnum(furnishings.toList()),
            rentFrequency = RentalFrequencyEnum.convertStringListToEnum(rentFrequencies.toList()),
            beds = beds,
            baths = baths,
            locations = ArrayList(locationList)
        )
    }
}
