/*
 * Supplies the shared Algolia base manager with this app's index names and filter strings, passing
 * map-pin radius and city queries through to a locations-module manager built with the same
 * dispatcher and credentials. Index names join a fixed prefix, an optional sort segment and
 * Configuration.PRIMARY_LANGUAGE. Filter builders produce one Algolia filter string by starting
 * with a level condition or an OR group of hierarchy IDs and then adding one " AND  NOT
 * externalID:" clause per location to exclude. Multi-index lookups do nothing and inline location
 * queries come back empty.
 */
package com.ixrotor.main.managers

import com.talrinia.common.di.modules.DispatcherIO
import com.talrinia.common.manager.AlgoliaCredentialManager
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PopularLocations
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.locations.managers.extended.AlgoliaManager
import com.algolia.search.saas.CompletionHandler
import com.algolia.search.saas.IndexQuery
import com.algolia.search.saas.Query
import kotlinx.coroutines.CoroutineDispatcher

class AlgoliaSearchManager constructor(
    @DispatcherIO  dispatcherIO: CoroutineDispatcher, algoliaCredentialManager: AlgoliaCredentialManager
) : AlgoliaManagerBase(dispatcherIO, algoliaCredentialManager) {

    val LOCATION_SLUG = "location.slug"

    // The locations module's manager sets a pin's point and radius (the map pin's count and search)
    // and a city search's typed text and page (the city sheet).
    private val locationQueries = AlgoliaManager(dispatcherIO, algoliaCredentialManager)

    /**
     * Returns whatever the delegate builds, so the radius and point rules live entirely in the
     * locations-module manager.
     */
    override fun getLatLongQueryWithRadius(query: Query, currentLocation: LocationInfo?, algoliaSearchIndex: String?): Query {
        return locationQueries.getLatLongQueryWithRadius(query, currentLocation, algoliaSearchIndex)
    }

    override fun getCitiesQuery(filters: String, page: Int, externalId: String?, isNearByLoc: Boolean, nearbyLocationsCount: Int): Query {
        return locationQueries.getCitiesQuery(filters, page, externalId, isNearByLoc, nearbyLocationsCount)
    }

    override fun makeAlgoliaIndex(
        propertySearchQueryModel: PropertySearchQueryModel?,
        sortType: String?,
        isLocationSearch: Boolean
    ): String {
        // The default sort segment; it also serves as the marker checked below to tell whether a
        // sort was applied.
        var algoliaSortIndex: String = "city-level-score-"

        // Only a non-null, non-empty sort replaces the default segment, so a null model or an
        // empty sort keeps "city-level-score-".
        if (propertySearchQueryModel != null && propertySearchQueryModel.sort != null && propertySearchQueryModel.sort.isNotEmpty()) {
            algoliaSortIndex =
                ApiUtilsBase.getIndexForSelectedSort(propertySearchQueryModel.sort)
        }

        var indexName =
            "bayut-eg-production-ads-" + algoliaSortIndex + Configuration.PRIMARY_LANGUAGE

        // Default sort with selected locations uses the base index
        if (algoliaSortIndex == "city-level-score-") {
            propertySearchQueryModel?.locationList?.let {
                if (it.isNotEmpty()) {
                    indexName =
                        "bayut-eg-production-ads-" + Configuration.PRIMARY_LANGUAGE;
                }
            }

        }

        return indexName
    }

    /**
     * Builds "level > X" followed by one exclusion per selected location. For example, level "2"
     * with locations 10 and 20 gives "level > 2 AND  NOT externalID:10 AND  NOT externalID:20"; an
     * empty list gives only "level > 2".
     */
    fun getLocationQueryFilters(
        selectedLocationList: List<LocationInfo>,
        level: String?
    ): String {
        val sb = StringBuilder()
        sb.append("level")
        sb.append(" > ")
        sb.append(level)

        selectedLocationList?.forEachIndexed { index, s ->
            sb.append(" AND ")
            sb.append(" NOT ")
            sb.append("externalID:")
            sb.append(s.locationId)
        }

        return sb.toString()
    }

    /**
     * Uses the same level-and-exclusion layout as the two-argument overload; only the list and
     * level shape the output.
     */
    override fun getLocationQueryFilters(
        selectedLocationList: List<LocationInfo>,
        level: String,
        filterTopLocations: Boolean,
        category: String?,
        slug: String?,
        isLaunchIdNeed: Boolean
    ): String {
        val sb = StringBuilder()
        sb.append("level")
        sb.append(" > ")
        sb.append(level)

        selectedLocationList.forEachIndexed { index, s ->
            sb.append(" AND ")
            sb.append(" NOT ")
            sb.append("externalID:")
            sb.append(s.locationId)
        }

        return sb.toString()
    }

    override fun getPopularLocationQueryFilters(
        popularLocations: List<PopularLocations>?,
        locationInfo: LocationInfo?,
        selectedLocationList: List<LocationInfo>?,
        leveltype: String?,
        isFilterTopLocation: Boolean,
        category: String?
    ): String {
        val sb = java.lang.StringBuilder()
        // With no popular locations the filter falls back to city-level entries only, and the
        // selected list is not applied.
        if (popularLocations.isNullOrEmpty()) {
            sb.append("level")
            sb.append(" = ")
            sb.append(Configuration.ALGOLIA_CITY_LEVEL)
        } else {
            sb.append("(")
            // Each popular location is matched anywhere in a hit's hierarchy. For IDs 5 and 7 the
            // group becomes "(hierarchy.externalID:5 OR hierarchy.externalID:7)" once the trailing
            // " OR " is cut below.
            for (i in popularLocations.indices) {
                sb.append("hierarchy.externalID:")
                sb.append(popularLocations[i].locationId)
                sb.append(" OR ")
            }
            // remove extra OR condition in query string
            sb.delete(sb.lastIndexOf(" OR "), sb.length)
            sb.append(")")

            //to exclude tiles location
            for (i in popularLocations.indices) {
                sb.append(" AND ")
                sb.append(" NOT ")
                sb.append("externalID:")
                sb.append(popularLocations[i].locationId)
            }

            // Already selected locations are excluded too, so they are not offered again.
            if (!selectedLocationList.isNullOrEmpty()) {
                for (i in selectedLocationList.indices) {
                    sb.append(" AND ")
                    sb.append(" NOT ")
                    sb.append("externalID:")
                    sb.append(selectedLocationList[i].locationId)
                }
            }
        }
        return sb.toString()
    }

    /**
     * The map listing always uses the date-descending index for the primary language and ignores
     * any selected sort.
     */
    override fun makeMapPropertyListingAlgoliaIndex(): String {
        return "bayut-eg-production-ads-date-desc-" + Configuration.PRIMARY_LANGUAGE
    }


    companion object {
        const val REQUEST_ITEM_BY_IDS_PER_PAGE = 7
    }

    override fun getLocationsOnMultipleIndex(
        requests: List<IndexQuery>?,
        completionHandler: CompletionHandler
    ) {
    }

    override fun getInlineLocationQueries(
        indexName: String,
        page: Int,
        hitsPerPage: Int,
        selectedLocationList: List<LocationInfo>?
    ): MutableList<IndexQuery> {
        return mutableListOf()
    }

    /**
     * The fragment starts with " AND ", so it can only be appended after an existing filter and is
     * not a valid filter by itself.
     */
    override fun getStudioLogic(): String {
        return " AND (category.externalID:\"3\")"
    }
}
