package com.talrinia.browselisting.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.model.SeoLinkDataModel
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.smartshare.model.SmartShareRecommendation
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.util.NetworkUtils
import jz.Dispatchers
import jz.withContext
import x00.Call

open class ListingRepository(val networkUtils: NetworkUtils,
                             val stratService: StratService,
                             private val recentlyViewedPropertiesDao: RecentlyViewedPropertiesDao) {

    private var fetchSmartShareRecommendationsCall: Call<List<SmartShareRecommendation>>? = null


    fun getPropertyViewedStatusById(id: String): PropertyViewedStatusEnum {
        val propertyStatus: Int = recentlyViewedPropertiesDao.getPropertyStatus(id)
        // Any stored status that matches none of the known values, including one for a property
        // never recorded, maps to NULL.
        return when (propertyStatus) {
            PropertyViewedStatusEnum.CONTACTED.viewedStatus -> PropertyViewedStatusEnum.CONTACTED
            PropertyViewedStatusEnum.CONTACTED_CARD.viewedStatus -> PropertyViewedStatusEnum.CONTACTED_CARD
            PropertyViewedStatusEnum.VIEWED.viewedStatus -> PropertyViewedStatusEnum.VIEWED
            else -> PropertyViewedStatusEnum.NULL
        }
    }

    /**
     * Recently viewed lookups pass 34 and recommended lookups pass 24 to the same helper; only the
     * query builder and this number differ.
     */
    open fun getRecentViewedPropertiesById(viewModel: BaseViewModel, recentViewedPropertyIds: List<Double>) = getPropertiesByIdFromAlgolia(viewModel, 34, algoliaManager.makeQueryForRecentViewed(
        recentViewedPropertyIds
    ))

    fun getRecentlyViewedProperties() : List<RecentlyViewedProperty> {
        return recentlyViewedPropertiesDao.getAllRecentlyViewedProperties()
    }

    /**
     * Reads the stored recently viewed properties off the main thread.
     */
    suspend fun getRecentlyViewedPropertiesAsync() = withContext(Dispatchers.IO) {
        return@withContext getRecentlyViewedPropertiesDao().getAllRecentlyViewedProperties()
    }

    fun getRecentlyViewedPropertiesDao(): RecentlyViewedPropertiesDao {
        return recentlyViewedPropertiesDao
    }

    fun getRecentlyViewedStories(): List<RecentlyViewedProperty> {
        return recentlyViewedPropertiesDao.getAllRecentlyViewedStories()
    }

    fun getRecommendations(recommendationLiveData: MutableLiveData<SingleShotEvent<ApiResult<List<SmartShareRecommendation>>>>, leadId : String ) {
        if (networkUtils.isConnectedToInternet()) {
            // Only one recommendations request is kept in flight: the previous call is cancelled
            // before a new one replaces it, so a stale response for an earlier lead cannot be
            // delivered after a newer request starts.
            if (fetchSmartShareRecommendationsCall != null) {
                fetchSmartShareRecommendationsCall?.cancel()
            }

            // The new call is stored before being enqueued so a later invocation can cancel it.
            fetchSmartShareRecommendationsCall = stratService.fetchSmartShareRecommendations(leadId)
            fetchSmartShareRecommendationsCall?.enqueue(GetRecommendationsCallback(recommendationLiveData))
        } else {
            // Offline requests never reach the network; the observer receives a
            // NO_INTERNET_CONNECTION error wrapped as a single-shot event so it is handled once.
            recommendationLiveData.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
    }

    fun getRecommendationsDetail(
        result: MutableLiveData<SingleShotEvent<ApiResult<List<PropertyInfo>>>>,
        recommendationsIds: List<Double>,
        context: Context,
        areaRepository: AreaRepository
    ) {
        if (networkUtils.isConnectedToInternet()) {
            val queryFilter = algoliaManager.getRecommenderQueryFilter(recommendationsIds)
            // The recommended index is built from an empty argument.
            val index: String? =  algoliaManager.makeRecommendedPropAlgoliaIndex("")
            algoliaManager.searchOnIndex(index, queryFilter, null) { objects, exception ->
               getRecommendationsDetailLambda(context, areaRepository, result, objects, exception)
            }
        } else {
            result.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
    }

    open suspend fun getRecommendedPropertiesAgainstIds(ids: List<Double>, query: String, context: Context): ApiResult<List<PropertyInfo>> {
        return getRecommendedPropertiesAgainstIdsImpl(ids, query, context)
    }

    suspend fun getRecommendedPropertiesAgainstQueryParams(searchQueryModel: PropertySearchQueryModel, propertyInfo: PropertyInfo, currentRemarketingPageNumber : Int,  context: Context): ApiResult<PropertyInfoResponse> {
        // Connectivity check, search and parsing all run on the IO dispatcher; every outcome,
        // including any thrown exception, is returned as an ApiResult rather than propagated.
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val query = algoliaManager.getRecommendedPropertyQuery(context, searchQueryModel, propertyInfo, currentRemarketingPageNumber )
                    val language = preferenceHandler.getLanguage()
                    val index = algoliaManager.makeAlgoliaIndex(searchQueryModel, language)
                    val propertyAlgoliaResponse = algoliaManager.searchOnIndex(index, query, null)

                    // A null search response is reported as a request failure, the same as an
                    // exception.
                    if (propertyAlgoliaResponse != null) {
                        val propertyInfoListResponse = propertyInfoParser.parsePropertyResultsOfAlgolia(
                            context,
                            favouritesRepository,
                            propertyAlgoliaResponse,
                            false,
                            userManager,
                            areaUtils,
                            propertyTypeUtils
                        )
                        // A list that is not mutable is replaced by a new empty one
                        val propertyList = (propertyInfoListResponse.listItems as? MutableList<PropertyInfo>) ?: ArrayList()
                        // The hit count is narrowed to Int for the response model.
                        ApiSuccess(PropertyInfoResponse(propertyList, propertyInfoListResponse.numberOfHits.toInt()))
                    } else {
                        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                    }

                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } else {
                ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
        }
    }

    open fun getRecommendedPropertiesById(viewModel: BaseViewModel, recommendedPropertyIds: List<Double>) = getPropertiesByIdFromAlgolia(viewModel, 24, algoliaManager.makeQueryWithPropertyIds(
        recommendedPropertyIds
    ))

    suspend fun getRecommendedPropertiesByIdForSimilarAds(context: Context, recommendedPropertyIds: List<Double>) = getPropertiesByIdFromAlgolia(
        algoliaManager.makeQueryWithPropertyIdsForSimilarAds(recommendedPropertyIds), context)

    suspend fun getSeoDeepLinkFilters(searchQuery: String): ApiResult<SeoLinkDataModel?> {
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val response = stratService.getSEODeepLinkFilters(searchQuery)
                    // A successful response with no body is reported as NO_DATA_RECEIVED, distinct
                    // from a request failure.
                    if (response.isSuccessful) {
                        val responseBody = response.body()?.string()
                        if (responseBody != null) {
                            return@withContext ApiSuccess(parseSeoLinkDataFields(responseBody))
                        }
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    } else if (response.code() == 300) { // handle Multiple Choice situation
                        val responseBody = response.errorBody()?.string()
                        if (responseBody != null) {
                            return@withContext ApiSuccess(parseSeoLinkDataFields(responseBody))
                        }
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    }
                    // Any other non-success status code is a request failure.
                    return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                } catch (e: Exception) {
                    return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            }
            // Reached only when offline, since every online path returns earlier.
            return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
        }
    }

}
