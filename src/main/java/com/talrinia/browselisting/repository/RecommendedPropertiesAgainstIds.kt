/*
 * Fetches recommended properties for the given ids through an Algolia search and returns them as
 * an ApiResult instead of throwing. It first checks connectivity. It then builds a filter from the
 * ids and an index from the sort, runs the search, and parses the hits with the repository's
 * favourites, user, area and property type helpers.
 */
package com.talrinia.browselisting.repository

import android.content.Context
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo

/**
 * This is a suspending extension on ListingRepository and uses that repository's managers and
 * utilities directly.
 */
suspend fun ListingRepository.getRecommendedPropertiesAgainstIds(ids: List<Double>, sort: String,
                                                                 context: Context): ApiResult<List<PropertyInfo?>> {
    // When offline, it returns at once without touching Algolia.
    if (!networkUtils.isConnectedToInternet()) {
        return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION,
                "")
    }
    return try {

        val filter = algoliaManager.getRecommenderQueryFilter(ids)
        val algoliaIndex = algoliaManager.makeRecommendedPropAlgoliaIndex(sort)
        // No third argument is passed to the search; only the ids filter and the sort-specific
        // index shape the query.
        val searchResults = algoliaManager.searchOnIndex(algoliaIndex, filter, null)
        if (searchResults != null) {
            val dataWrapper = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    context,
                    favouritesRepository,
                    searchResults,
                    false,
                    userManager,
                    areaUtils,
                    propertyTypeUtils)
            val properties = dataWrapper.listItems
            // A search that returns no usable properties is reported as NO_DATA_RECEIVED, the same
            // as a null result.
            if (properties.isNotEmpty()) {
                ApiSuccess(properties)
            } else {
                ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            }
        } else {
            ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
        }
    } catch (e: Exception) {
        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
    }
}
