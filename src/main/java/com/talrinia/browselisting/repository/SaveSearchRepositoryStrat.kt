/*
 * Wraps the saved-search delete, list and submit network calls and turns each outcome into a
 * Resource with a message from the Application's string resources. All three request methods check
 * connectivity through NetworkUtils and return errorNoInternet without calling StratService when
 * offline. Otherwise they call the service inside a try, map a successful response to
 * Resource.success and map a failed status or a thrown exception to the generic server-error
 * message. Submit first builds a nested map of search filters, using getPurpose to turn the
 * purpose into a slug. The class holds no mutable state, so the methods can be called in any
 * order.
 */
package com.talrinia.browselisting.repository

import android.app.Application
import com.talrinia.browselisting.R
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.models.api6.SavedSearchInfo
import java.net.HttpURLConnection

open class SaveSearchRepositoryStrat(val application: Application,
                                     val networkUtils: NetworkUtils,
                                     val stratService: StratService) {

    /**
     * The success body can be null. A non-2xx status and a thrown exception give the same
     * STR_SERVER_ERROR message, so callers cannot tell them apart.
     */
    open suspend fun processDeleteSaveSearchRequest(savedSearchId: String): Resource<Any> {

        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }

        return try {
            val response = stratService.deleteSavedSearch(savedSearchId)
            if (response.isSuccessful) {
                Resource.success(response.body())
            } else {
                Resource.error(application.getString(R.string.STR_SERVER_ERROR))
            }
        } catch (e: Exception) {
            Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    /**
     * Uses the same mapping as delete. A successful response passes its body through as is, so the
     * returned list may be null.
     */
    open suspend fun processGetSaveSearchesRequest(): Resource<List<SavedSearchInfo>> {

        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }

        return try {
            val response = stratService.getSavedSearches()
            if (response.isSuccessful) {
                Resource.success(response.body())
            } else {
                Resource.error(application.getString(R.string.STR_SERVER_ERROR))
            }
        } catch (e: Exception) {
            Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    /**
     * isPhotosSelected has a default but comes before categoryName, so a caller that omits it must
     * pass categoryName by name.
     */
    open suspend fun processSubmitServerRequest(name: String,
                                                categoryId: String,
                                                category: String,
                                                bedIds: List<Any>,
                                                bathIds: List<Any>,
                                                maxPrice: Int,
                                                minPrice: Int,
                                                maxArea: Double,
                                                minArea: Double,
                                                locationExternalIds: List<String>,
                                                locationIds: List<String>,
                                                purpose: String,
                                                rentFrequency: String,
                                                purposeId: String,
                                                keywords: List<String>,
                                                agencyExternalIds: List<String>,
                                                completionStatus: String,
                                                furnishingStatus: String,
                                                isVerified: Boolean, isVideosSelected: Boolean,
                                                isPhotosSelected: Boolean = false, categoryName: String): Resource<SavedSearchInfo> {
        val params: HashMap<String, Any?> = HashMap()
        params["name"] = name
        val paramsBody: HashMap<String, Any?> = HashMap()
        // The purpose argument is looked up as an id in PurposeEnum and stored as its slug. An
        // unmatched value stores null under "purpose".
        paramsBody["purpose"] = getPurpose(purpose)
        paramsBody["category"] = category
        paramsBody["categoryExternalID"] = categoryId
        paramsBody["beds"] = bedIds
        paramsBody["baths"] = bathIds
        paramsBody["locations"] = locationIds
        paramsBody["locationExternalIDs"] = locationExternalIds
        paramsBody["agencies"] = agencyExternalIds
        // Equal nonzero bounds send an exact range; min 0 and max 0 send no price key. When min
        // exceeds max and min is nonzero, max is sent as null (open-ended): min 500, max 0 gives
        // {min 500, max null}. When min exceeds max and min is zero, no price key is sent.
        if (minPrice <= maxPrice && maxPrice != 0) {
            paramsBody["price"] = mapOf("min" to minPrice, "max" to maxPrice)
        } else if (minPrice != 0) {
            paramsBody["price"] = mapOf("min" to minPrice, "max" to null)
        }
        // Area uses the same rules as price, with doubles. For example, min 1200.5 and max 0.0
        // gives {min 1200.5, max null}, and min 0.0 with max 0.0 sends no area key.
        if (minArea <= maxArea && maxArea != 0.0) {
            paramsBody["area"] = mapOf("min" to minArea, "max" to maxArea)
        } else if (minArea != 0.0) {
            paramsBody["area"] = mapOf("min" to minArea, "max" to null)
        }
        paramsBody["rentFrequency"] = rentFrequency
        paramsBody["keywords"] = keywords
        paramsBody["completionStatus"] = completionStatus
        paramsBody["furnishingStatus"] = furnishingStatus
        paramsBody["isVerified"] = isVerified
        // Each media filter is added only when its flag is set, as an open-ended minimum of 1.
        // When the flag is false, no key is sent at all rather than false.
        if (isVideosSelected) {
            paramsBody["videoCount"] = mapOf("min" to 1, "max" to null)
        }
        if (isPhotosSelected) {
            paramsBody["photoCount"] = mapOf("min" to 1, "max" to null)
        }


        // The request body has only two top-level keys: "name" and the nested "params" filter map.
        params["params"] = paramsBody

        // Connectivity is checked after the map is built, so the map is built even when offline.
        // No request is sent in that case.
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }

        return try {
            val response = stratService.submitSavedSearch(params)
            if (response.isSuccessful) {
                // A 204 response counts as successful, but here it is reported as a duplicate with
                // code 409. Callers can then handle it the same way as an explicit conflict
                // response.
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    return Resource.error(application.getString(R.string.DUPLICATE_SAVED_SEARCH), 409)
                }
                // A missing body is replaced by an empty SavedSearchInfo, so a success from this
                // method never carries null.
                Resource.success(response.body() ?: SavedSearchInfo())
            } else {
                if (response.code() == HttpURLConnection.HTTP_CONFLICT) {
                    Resource.error(application.getString(R.string.DUPLICATE_SAVED_SEARCH), response.code())
                } else {
                    Resource.error(application.getString(R.string.STR_SERVER_ERROR))
                }
            }
        } catch (e: Exception) {
            // An exception returns the generic message without a status code, unlike the duplicate
            // errors.
            Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }


    /**
     * Returns the slug of the PurposeEnum entry matching the id, or null when getPurposeFromId
     * finds none.
     */
    fun getPurpose(purposeId: String): String? {
        val purposes = PurposeEnum.getPurposeFromId(purposeId)
        return purposes?.slug
    }
}
