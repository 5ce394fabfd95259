/*
 * Lists, creates and deletes saved searches through StratService for the user whose external id
 * comes from userManager, turning each outcome into a Resource. Each method checks connectivity,
 * makes the call in one try block and reads the Response in a second one, so both a thrown call
 * and a failure while reading the response become a server error message. The HTTP status decides
 * which string resource and which numeric code go into an error Resource. The members
 * networkUtils, stratService and application are used here but are not declared in this class.
 */
package com.ixrotor.main.repositories

import android.annotation.SuppressLint
import android.app.Application
import com.bayut.bayuteg.R
import com.talrinia.browselisting.enums.AdvancedFilterEnum
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.UserManager
import com.talrinia.common.model.Resource
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.models.api6.SavedSearchInfo
import retrofit2.Response
import java.net.HttpURLConnection

@SuppressLint("CheckResult")
class SaveSearchKeyCloakRepository(application: Application,networkUtils: NetworkUtils,stratService: StratService,val userManager: UserManager) :
    SaveSearchRepositoryImpl(application, networkUtils,stratService) {


    /**
     * Returns Resource.success with the response body as it is, which may be null. A 401 keeps its
     * status code in the error so callers can tell it apart, while every other failure carries no
     * code.
     */
    suspend fun processGetSaveSearchesKeyCloakRequest(): Resource<List<SavedSearchInfo>?> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        // Declared outside the first try so the second block can read the response after the call
        // has succeeded.
        var response: Response<List<SavedSearchInfo>?>? = null
        try {
            response =  stratService.getSavedSearchesKeyCloak(userManager?.getExternalId()?:"")
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))

        }
        try {
            if (response?.isSuccessful()!!) {
                val body = response.body()
                return (Resource.success(body))

            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return Resource.error(application.getString(R.string.STR_SERVER_ERROR), response.code())
            } else {
                return Resource.error(application.getString(R.string.STR_SERVER_ERROR))

            }
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

    suspend fun processSubmitServerKeyCloakRequest(
        searchTitle: String,
        categoryExternalId: String,
        categoryName: String,
        selectedBedsMin: List<Any>,
        selectedBathsMin: List<Any>,
        maxPrice: Int,
        minPrice: Int,
        maxArea: Double,
        minArea: Double,
        locationIds: List<String>,
        savedLocationsForPost: List<String>?,
        listingType: String,
        rentFrequency: String,
        keywordString: String,
        keywordsList: List<String>?,
        savedAgenciesArray: List<String>?,
        selectedCompletionStatus: String,
        selectedPropertyPriceOnRequest: String,
        selectedPropertyWithFloorPlan: Boolean,
        savedPropertyWithVideos: Boolean,
        savedPropertyVirtualTour: Boolean,
        selectedFilter: String
    ):Resource<SavedSearchInfo> {
        // The name, category, category external id and location ids are always sent. A purpose is
        // sent only when getPurpose returns non-null, and the remaining keys appear only for
        // non-empty or non-zero selections.
        var data = hashMapOf<String, Any>()
        data["name"] = searchTitle
        getPurpose(listingType)?.let { data["purpose"] = it }
        data["category"] = categoryName
        data["categoryExternalID"] = categoryExternalId
        data["locationExternalIDs"] = locationIds
        // Only listingType "2" adds rentFrequency, and only "1" adds completionStatus further
        // down. Any other value sends neither key.
        if (listingType == "2") {
            data["rentFrequency"] = rentFrequency
        }
        if (!selectedBedsMin.isNullOrEmpty()) {
            data["beds"] = selectedBedsMin
        }
        if (!selectedBathsMin.isNullOrEmpty()) {
            data["baths"] = selectedBathsMin
        }

        if (!savedLocationsForPost.isNullOrEmpty()) {
            data["locations"] = savedLocationsForPost
        }


        if (!savedAgenciesArray.isNullOrEmpty()) {
            data["agencies"] = savedAgenciesArray
        }

        // Price is sent as a range only when min <= max and max is non-zero, so 0..0 sends no
        // price. Otherwise, when min is non-zero, max is sent as null, e.g. min 5000 with max 0
        // becomes an open-ended range from 5000. When min is 0, no price key is sent.
        if (minPrice <= maxPrice && maxPrice != 0) {
            data["price"] = mapOf("min" to minPrice, "max" to maxPrice)
        } else if (minPrice != 0) {
            data["price"] = mapOf("min" to minPrice, "max" to null)
        }
        // The area uses the same rule as the price. For example, min 50.0 with max 0.0 becomes min
        // 50.0 with max null, and 0.0 for both sends no area.
        if (minArea <= maxArea && maxArea != 0.0) {
            data["area"] = mapOf("min" to minArea, "max" to maxArea)
        } else if (minArea != 0.0) {
            data["area"] = mapOf("min" to minArea, "max" to null)
        }


        if (!keywordsList.isNullOrEmpty()) {
            data["keywords"] = keywordsList
        }

        if (listingType == "1") {
            data["completionStatus"] = selectedCompletionStatus
        }

        // Filtering advanced search fields on basis of their type
        if (selectedFilter == AdvancedFilterEnum.VIDEOS.key) {
            // At most one of these three keys is sent, since selectedFilter can equal only one
            // key. Each asks for a count of at least 1 with no upper bound.
            data["videoCount"] = mapOf("min" to 1, "max" to null)
        } else if (selectedFilter == AdvancedFilterEnum.VIRTUAL_TOURS.key) {
            data["panoramaCount"] = mapOf("min" to 1, "max" to null)
        } else if (selectedFilter == AdvancedFilterEnum.FLOOR_PLANS.key) {
            data["hasFloorPlan"] = mapOf("min" to 1, "max" to null)
        }

        // Connectivity is checked only after the map is built, so an offline call still does all
        // the map work before returning errorNoInternet.
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }

        var response: Response<SavedSearchInfo>? = null
        try {
            response =  stratService.submitSavedSearchKeyCloak(userManager?.getExternalId()?:"",data)
        } catch (ex: Exception) {
            // Unlike the list and delete methods, every error from this method carries a numeric
            // code, and 500 is used when there is no more specific case.
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR),500)
        }

        try {
            if (response?.isSuccessful()!!) {
                // a successful response without content means the search is already saved
                if(response?.code() == HttpURLConnection.HTTP_NO_CONTENT){
                    return Resource.error(application.getString(R.string.DUPLICATE_SAVED_SEARCH),409)
                }
                // A successful status other than 204 with an empty body still yields success,
                // using a default SavedSearchInfo.
                val body = response?.body() ?: SavedSearchInfo()
                return  Resource.success(body)

            } else {
                when (response.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        return Resource.error(application.getString(R.string.STR_SERVER_ERROR), 401)
                    }
                    // A 400 is reported the same way as a 409 or a 204: the duplicate message with
                    // code 409.
                    HttpURLConnection.HTTP_CONFLICT, HttpURLConnection.HTTP_BAD_REQUEST -> {
                        return Resource.error(application.getString(R.string.DUPLICATE_SAVED_SEARCH),409)

                    }
                    HttpURLConnection.HTTP_PRECON_FAILED -> {
                        // A 412 maps to the message for reaching the saved-search limit, and its
                        // code 412 is kept.
                        return Resource.error(application.getString(R.string.save_searches_maxlimit_error),412)

                    }
                    else -> {
                        return Resource.error(application.getString(R.string.STR_SERVER_ERROR),500)

                    }
                }
            }
        } catch (e: Exception) {
            return  Resource.error(application.getString(R.string.STR_SERVER_ERROR),
                500)
        }
    }

    /**
     * Follows the same steps as the list method. A successful body may be null, a 401 keeps its
     * code, and any other failure returns the server error message without a code.
     */
    suspend fun processDeleteSaveSearchKeyCloakRequest(
        saveSearchId: String
        ): Resource<Any?> {
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(application.getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        var response: Response<Any>? = null
        try {
            response = stratService.deleteSavedSearchKeyCloak(
                userManager?.getExternalId() ?: "",
                saveSearchId
            )
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))

        }
        try {
            if (response?.isSuccessful()!!) {
                val body = response.body()
                return (Resource.success(body))

            } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return Resource.error(
                    application.getString(R.string.STR_SERVER_ERROR),
                    response.code()
                )
            } else {
                return Resource.error(application.getString(R.string.STR_SERVER_ERROR))

            }
        } catch (e: Exception) {
            return Resource.error(application.getString(R.string.STR_SERVER_ERROR))
        }
    }

}
