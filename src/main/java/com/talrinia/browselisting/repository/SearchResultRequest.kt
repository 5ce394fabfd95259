/*
 * Runs one page of a property search on Algolia and wraps the parsed listings in an ApiResult. The
 * query is built first, then connectivity is checked, then an index is chosen and searched. The
 * raw JSON result is parsed by propertyInfoParser, using the repository's favourites, user, area
 * and property-type helpers.
 */
package com.talrinia.browselisting.repository

import android.content.Context
import com.algolia.search.saas.AlgoliaException
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel

/**
 * API for fetching search result data for given query model
 * from the Algolia index
 */
internal suspend fun ListingRepository.searchResultRequest(
    context: Context,
    searchQueryModel: PropertySearchQueryModel,
    pageNo: Int,
    isProjectDeltaSort: Boolean
): ApiResult<PropertyInfoResponse> {
    return try {
        // The query is built before the connectivity check, so an AlgoliaException thrown here
        // also becomes a request failure when the device is offline.
        val algoliaQuery = algoliaManager
            .getQuery(
                context,
                searchQueryModel,
                pageNo,
                areaUtils.stratDefaultAreaUnit,
                currencyUtils.defaultCurrencyUnit,
                false
            )

        // When offline, NO_INTERNET_CONNECTION is returned with an empty message and the index is
        // never searched.
        if (networkUtils.isConnectedToInternet()) {
            val markets =
                algoliaManager
                    .makeAlgoliaIndex(
                        searchQueryModel,
                        "en",
                        isProjectDeltaSort
                    )
            val jsonObject =
                algoliaManager
                    .searchOnIndex(
                        markets,
                        algoliaQuery,
                        null
                    )

            // A null search result is reported as a request failure with no message.
            if (jsonObject != null) {
                val propertyInfoList =
                    with(propertyInfoParser) {
                        parsePropertyResultsOfAlgolia(
                            context,
                            favouritesRepository,
                            jsonObject,
                            false,
                            userManager,
                            areaUtils,
                            propertyTypeUtils
                        )
                    }

                // If listItems is not a MutableList, the response holds an empty list but still
                // carries the hit count, and numberOfHits is narrowed to Int.
                val response =
                    PropertyInfoResponse(
                        propertyInfoList.listItems as? MutableList<PropertyInfo>
                            ?: arrayListOf(),
                        propertyInfoList.numberOfHits.toInt()
                    )
                ApiSuccess(response)
            } else {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }
        } else {
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
        }
    } catch (ex: AlgoliaException) {
        // Only AlgoliaException is caught here, and any other exception goes on to the caller.
        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ex.message ?: "")
    }
}
