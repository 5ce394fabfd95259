package com.ixrotor.main.browselisting.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixrotor.main.managers.AlgoliaSearchManager
import com.talrinia.browselisting.dao.ActivityLogDao
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao
import com.talrinia.browselisting.dao.PropertySearchQueryDao
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao
import com.talrinia.browselisting.model.ProjectDetailResponse
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.repository.FavouritesRepository
import com.talrinia.browselisting.repository.ListingRepository
import com.talrinia.common.UserManager
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Isochrone
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.api7.Api7Service
import com.talrinia.networking.legion.LegionApiService
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's listing repository: the shared listing repository over the app's Algolia search
 * manager, plus the project detail and commute isochrone requests.
 */
open class AlgoliaListingRepository(
    propertyTypesDao: PropertyTypesDao,
    algoliaSearchManager: AlgoliaSearchManager,
    networkUtils: NetworkUtils,
    legionApiService: LegionApiService,
    api7Service: Api7Service,
    stratService: StratService,
    preferenceHandler: PreferenceHandler,
    favouritesRepository: FavouritesRepository,
    userManager: UserManager,
    currencyRepository: CurrencyRepository,
    areaRepository: AreaRepository,
    locationsRepository: LocationsRepository,
    recentlyViewedPropertiesDao: RecentlyViewedPropertiesDao,
    propertyTypeUtils: PropertyTypeUtils,
    uniqueLeadsEventsDao: UniqueLeadsEventsDao,
    activityLogDao: ActivityLogDao,
    activityLogSearchQueryDao: ActivityLogSearchQueryDao,
    propertySearchQueryDao: PropertySearchQueryDao
) : ListingRepository(
    propertyTypesDao, algoliaSearchManager, networkUtils, legionApiService, api7Service, stratService,
    preferenceHandler, favouritesRepository, userManager, currencyRepository, areaRepository, locationsRepository,
    recentlyViewedPropertiesDao, propertyTypeUtils, uniqueLeadsEventsDao, activityLogDao, activityLogSearchQueryDao,
    propertySearchQueryDao
) {

    /**
     * The first project of the response; an empty response counts as no data.
     */
    suspend fun fetchProjectDetails(projectID: String? = null, locationID: String): ApiResult<ProjectDetailResponse> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
            try {
                val response = stratService.getProjectDetails(projectID, locationID)
                if (response.isSuccessful) {
                    val projectDetail = response.body()?.projectDetailResponses?.firstOrNull()
                    if (projectDetail != null) {
                        return@withContext ApiSuccess(projectDetail)
                    }
                    return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                }
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "", code = getErrorCodeFromBody(response.errorBody()?.string()) ?: -1)
            } catch (e: Exception) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }
        }
    }

    /**
     * Starts the request and returns the live data it fills: the contours sorted by travel time,
     * or an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun getIsochronesAgainstLocation(latitude: Double, longitude: Double): LiveData<ApiResult<List<Isochrone>>> {
        val isochrones = MutableLiveData<Any>()
        if (!networkUtils.isConnectedToInternet()) {
            isochrones.value = ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        } else {
            stratService.getIsochrones(latitude, longitude).enqueue(IsochroneResponseCallback(isochrones, this))
        }
        return isochrones as LiveData<ApiResult<List<Isochrone>>>
    }

    /**
     * Reads the "code" field of a JSON error body; null when the body is missing or has none.
     */
    fun getErrorCodeFromBody(body: String?): Int? {
        if (body.isNullOrEmpty()) return null
        return try {
            val json = JsonParser.parseString(body)
            if (json.isJsonObject && json.asJsonObject.has("code")) json.asJsonObject.get("code").asInt else null
        } catch (e: Exception) {
            null
        }
    }
}
