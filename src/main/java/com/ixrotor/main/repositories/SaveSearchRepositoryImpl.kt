/*
 * Wraps a saved-search service behind connectivity checks and maps each HTTP response into a
 * Resource carrying either the body or a localized error message. Each of the three overrides
 * first asks networkUtils whether the device is online and returns a no-internet error without
 * calling the service if it is not. When online, each override calls stratService inside nested
 * try blocks and turns the status code into a Resource. The submit path first flattens its many
 * filter arguments into a nested map that becomes the request body. The application, networkUtils
 * and stratService it uses are inherited from the base class.
 */
package com.ixrotor.main.repositories

import android.app.Application
import com.bayut.bayuteg.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.repository.SaveSearchRepositoryStrat
import com.talrinia.common.model.Resource
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.models.api6.SavedSearchInfo
import java.net.HttpURLConnection

/**
 * The constructor arguments are plain parameters, not properties, so the methods below reach these
 * objects only through the base class's members of the same names.
 */
open class SaveSearchRepositoryImpl(application: Application, networkUtils: NetworkUtils, stratService: StratService) :
    SaveSearchRepositoryStrat(
        application,
        networkUtils,
        stratService
    ) {

    /**
     * Only a 401 keeps its status code in the error, so a caller can tell an authorization failure
     * apart from every other failure, which gets the generic message with no code.
     */
    override suspend fun processDeleteSaveSearchRequest(searchId: String): Resource<Any> {
        return if (networkUtils.isConnectedToInternet()) {
            try {
                // The outer catch covers exceptions thrown by the call itself, and the inner catch
                // covers anything thrown while the response is being read.
                val result = stratService.deleteSavedSearch(searchId)
                try {
                    if (result.isSuccessful()) Resource.success(result.body())
                    else {
                        if (result.code() == HttpURLConnection.HTTP_UNAUTHORIZED) Resource.error(application.getString(R.string.STR_SERVER_ERROR), result.code())
                        else Resource.error(application.getString(R.string.STR_SERVER_ERROR))
                    }
                } catch (e: Exception) {
                    Resource.error(application.getString(R.string.STR_SERVER_ERROR))
                }
            } catch (e: Exception) {
                Resource.error(application.getString(R.string.STR_SERVER_ERROR))
            }
        } else {
            Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
    }

    /**
     * Uses the same status mapping as the delete path: the body on success, the code attached only
     * for 401.
     */
    override suspend fun processGetSaveSearchesRequest(): Resource<List<SavedSearchInfo>> {
        return if (networkUtils.isConnectedToInternet()) {
            try {
                val searchResponse = stratService.getSavedSearches()
                try {
                    if (searchResponse.isSuccessful()) Resource.success(searchResponse.body()) else {
                        if (searchResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) Resource.error(application.getString(R.string.STR_SERVER_ERROR), searchResponse.code())
                        else Resource.error(application.getString(R.string.STR_SERVER_ERROR))
                    }
                } catch (e: Exception) {
                    Resource.error(application.getString(R.string.STR_SERVER_ERROR))
                }
            } catch (e: Exception) {
                Resource.error(application.getString(R.string.STR_SERVER_ERROR))
            }
        } else {
            Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
    }

    /**
     * Sends a body shaped as {name, params}, where params holds only the filters that are set, and
     * reports duplicate and limit failures with their own messages.
     */
    override suspend fun processSubmitServerRequest(
        name: String,
        categoryExternalId: String,
        category: String,
        beds: List<Any>,
        baths: List<Any>,
        maxPrice: Int,
        minPrice: Int,
        maxArea: Double,
        minArea: Double,
        locationExternalIds: List<String>,
        locations: List<String>,
        purpose: String,
        rentFrequency: String,
        unused: String,
        keywords: List<String>,
        agencies: List<String>,
        completionStatus: String,
        videoSearcg: String,
        isModifySearch: Boolean,
        isPoiSearched: Boolean,
        isCompanySearch: Boolean,
        advancedFilter: String
    ): Resource<SavedSearchInfo> {
        val personData = HashMap<String, Any?>()
        personData["name"] = name
        val data = HashMap<String, Any?>()
        // The purpose value goes through the base class's getPurpose before it is stored, but the
        // literal purpose checks below compare the raw argument.
        data["purpose"] = getPurpose(purpose)
        data["category"] = category
        data["categoryExternalID"] = categoryExternalId
        data["locationExternalIDs"] = locationExternalIds
        // rentFrequency is sent only when purpose is "2", and completionStatus only when it is
        // "1".
        if (purpose == "2"){
            data["rentFrequency"] = rentFrequency
        }
        // Empty lists are left out of the map instead of being sent as empty arrays.
        if (beds.isNotEmpty()) {
            data["beds"] = beds
        }
        if (baths.isNotEmpty()) {
            data["baths"] = baths
        }
        if (!locations.isNullOrEmpty()) {
            data["locations"] = locations
        }
        if (!agencies.isNullOrEmpty()) {
            data["agencies"] = agencies
        }
        // When min is at most max and max is nonzero, both bounds are sent. 0 and 0 sends no price.
        if(minPrice <= maxPrice && maxPrice != 0){
            val price = HashMap<String, Any?>()
            price["min"] = minPrice
            price["max"] = maxPrice
            data["price"] = price
        }else if(minPrice != 0){
            val price = HashMap<String, Any?>()
            price["min"] = minPrice
            price["max"] = null
            data["price"] = price
        }
        // Area follows the same rule as price: both bounds when min is at most a nonzero max, an open max
        // when only min is nonzero, otherwise no area key.
        if(minArea <= maxArea && maxArea != 0.0){
            val area = HashMap<String, Any?>()
            area["min"] = minArea
            area["max"] = maxArea
            data["area"] = area
        }else if(minArea != 0.0) {
            val area = HashMap<String, Any?>()
            area["min"] = minArea
            area["max"] = null
            data["area"] = area
        }

        if (!keywords.isNullOrEmpty()) {
            data["keywords"] = keywords
        }

        if (purpose == "1")
            data["completionStatus"] = completionStatus

        // At most one count filter is added, each as an open-ended range starting at 1. Any other
        // advancedFilter value adds no key.
        if(advancedFilter==AdvancedFilterEnum.VIDEOS.key){
            val videosCount = HashMap<String, Any?>()
            videosCount["min"] = 1
            videosCount["max"] = null

            data["videoCount"] = videosCount
        }
        else if(advancedFilter==AdvancedFilterEnum.VIRTUAL_TOURS.key){
            val virtualToursCount = HashMap<String, Any?>()
            virtualToursCount["min"] = 1
            virtualToursCount["max"] = null
            data["panoramaCount"] = virtualToursCount
        }
        else if(advancedFilter==AdvancedFilterEnum.FLOOR_PLANS.key){
            val floorPlanCount = HashMap<String, Any?>()
            floorPlanCount["min"] = 1
            floorPlanCount["max"] = null
            data["hasFloorPlan"] = floorPlanCount
        }



        // The map is built before the connectivity check, so it is also assembled when the device
        // is offline.
        personData["params"] = data
        return if (networkUtils.isConnectedToInternet()) {
            try {
                val searchResponse = stratService.submitSavedSearch(personData)
                try {
                    // A 204 is treated as a duplicate and reported as an error with code 409. This
                    // matches the real 409 branch, so callers can handle both the same way.
                    if (searchResponse.isSuccessful()) {
                        //204 in case of duplication
                        if (searchResponse.code() == HttpURLConnection.HTTP_NO_CONTENT) Resource.error(application.getString(R.string.DUPLICATE_SAVED_SEARCH), 409)
                        else {
                            // Any other 2xx with a null body becomes an empty SavedSearchInfo, so
                            // a success never carries a null result.
                            var resource: SavedSearchInfo? = searchResponse.body()
                            if (resource == null) resource = SavedSearchInfo()
                            Resource.success(resource)
                        }
                    } else {
                        //412 in case of limit exceeded
                        if (searchResponse.code() == HttpURLConnection.HTTP_PRECON_FAILED) Resource.error(application.getString(R.string.save_searches_maxlimit_error), searchResponse.code()) else if (searchResponse.code() == HttpURLConnection.HTTP_CONFLICT) Resource.error(
                            application.getString(R.string.DUPLICATE_SAVED_SEARCH),
                            searchResponse.code()
                        ) else if (searchResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) Resource.error(application.getString(R.string.STR_SERVER_ERROR), searchResponse.code())
                        else Resource.error(application.getString(R.string.STR_SERVER_ERROR), 500)
                    }
                } catch (e: Exception) {
                    Resource.error(application.getString(R.string.STR_SERVER_ERROR), 500)
                }
            } catch (e: Exception) {
                Resource.error(application.getString(R.string.STR_SERVER_ERROR), 500)
            }
        } else {
            Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
    }
}
