package com.talrinia.browselisting.repository

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.dao.ActivityLogDao
import com.talrinia.browselisting.dao.PropertySearchQueryDao
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.parser.ProjectParser
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.networking.legion.LegionApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import h9.i_2
import jz.Dispatchers
import jz.withContext
import x00.Call
import x00.Callback
import x00.Response

open class ListingRepository(val propertyTypesDao: PropertyTypesDao,
                             open val algoliaManager: AlgoliaManagerBase,
                             val networkUtils: NetworkUtils,
                             private val legionService: LegionApiService,
                             private val stratService: StratService,
                             val preferenceHandler: PreferenceHandler,
                             private val currencyUtils: CurrencyRepository,
                             private val recentlyViewedPropertiesDao: RecentlyViewedPropertiesDao,
                             val propertyTypeUtils: PropertyTypeUtils,
                             private val activityLogDao: ActivityLogDao,
                             val propertySearchQueryDao: PropertySearchQueryDao) {

    /**
     * Holds only the latest detail request. Replacing it without first cancelling would leave the
     * older callback free to post into the caller's LiveData.
     */
    private var fetchPropertyDetailApiCall: Call<PropertyInfo>? = null
    open lateinit var propertyInfoParser: PropertyInfoParser
    lateinit var projectParser: ProjectParser



    /**
     * get offplan properties from algolia
     * @param viewModel
     * @param propertySearchQueryModel
     * @return List of filtered properties
     */
    fun getOffPlanProperties(viewModel: SearchResultsViewModelBase, propertySearchQueryModel: PropertySearchQueryModel?): MutableLiveData<List<PropertyInfo>> {
        val listings: MutableLiveData<List<PropertyInfo>> = MutableLiveData()
        if (networkUtils.isConnectedToInternet()) {
            // Page index 0 is passed, so only the first page of off-plan results is requested.
            val query = algoliaManager.getQuery(viewModel.getApplication<Application>().applicationContext, propertySearchQueryModel, 0,
                viewModel.areaRepository.stratDefaultAreaUnit, currencyUtils.getDefaultCurrencyUnit(), true)
            val algoliaIndexOffPlan = algoliaManager.makeAlgoliaIndexOffPlan(propertySearchQueryModel)
            algoliaManager.searchOnIndex(algoliaIndexOffPlan, query, null, { json, _ ->
                json?.let { jsonObject ->
                    val propertyListingHolder =
                        propertyInfoParser.parsePropertyResultsOfAlgolia(
                            viewModel.getApplication<Application>().applicationContext,
                            viewModel.favouritesRepository,
                            jsonObject,
                            false,
                            viewModel.userManager,
                            viewModel.areaRepository,
                            viewModel.propertyTypeUtils,
                        )
                    // An empty result posts nothing, so observers keep the previous list. Offline,
                    // and on a null response, the returned LiveData never gets a value.
                    if (propertyListingHolder.listItems.isNotEmpty()) {
                        listings.postValue(propertyListingHolder.listItems)
                    }
                }
            })
        }
        return listings
    }

    /**
     * get List of recently viewed properties from db
     * @return List of viewed properties
     */
    fun getMostRecentViewedProperties(): LiveData<List<RecentlyViewedPropertyEntity>> {
        return recentlyViewedPropertiesDao.getMostRecentViewedProperties(Configuration.VIEWED_PROPERTIES_COUNT)
    }

    /**
     * get list of recently viewed properties from pref file
     */
    fun getPrefViewedProperties(): List<PropertyInfo>? {
        val viewedPrefString = preferenceHandler.getString(Configuration.PREF_VIEWED_PROPERTIES, "")
        // An empty or missing preference gives null rather than an empty list, so callers must
        // handle null.
        return if (viewedPrefString.isNotEmpty()) {
            val conversionType = object : TypeToken<List<PropertyInfo>>() {}.type
            // Uses Gson with a TypeToken so that the generic element type PropertyInfo survives
            // erasure. Malformed JSON makes Gson throw, and nothing here catches it.
            Gson().fromJson<List<PropertyInfo>>(viewedPrefString, conversionType)
        } else null
    }

    /**
     * fetch price index property
     * @param clientPropertyId - client id
     * @return Price index
     */
    suspend fun getPriceIndices(clientPropertyId: String?): Resource<PriceTrends> {
        if (!networkUtils.isConnectedToInternet()) {
            // If the context is null, the message falls back to an empty string.
            return Resource.errorNoInternet(networkUtils.context?.getString(R.string.no_internet_connection_found) ?: "")
        }
        return try {
            val response = legionService.getPriceTrends(clientPropertyId)
            if (response.isSuccessful) {
                // A successful response with a null body or null index still gives success, with
                // null data.
                Resource.success(data = response.body()?.index)
            } else {
                // The HTTP status code is passed along on a server error. Code 0 in the catch
                // below marks an exception that never produced a response.
                Resource.error(networkUtils.context?.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR) ?: "", response.code())
            }
        } catch (e: Exception) {
            Resource.error(networkUtils.context?.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR) ?: "", 0)
        }
    }

    fun getMostRecentPropertyViewedTime(propertyID: String): Long {
        return activityLogDao.getLatestPropertyViewedTime(propertyID)
    }

    /**
     * get properties from algolia for the given query
     * @param viewModel
     * @param type - event type passed to the observer
     * @param query - algolia query
     * @return fetched list of properties
     */
    open fun getPropertiesByIdFromAlgolia(viewModel: BaseViewModel, type: Int, query: i_2): LiveData<List<PropertyInfo>> {
        val propertyInfoLiveData: MutableLiveData<List<PropertyInfo>> = MutableLiveData()
        if (networkUtils.isConnectedToInternet()) {
            // ON_API_CALL_START is sent with no type, while the success, failure and no-internet
            // events below carry the caller's type.
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)
            // The index is chosen by the view model's current language, so results follow the
            // language at call time.
            val algoliaIndex = algoliaManager.makeAlgoliaIndex(null, viewModel.preferenceHandler.language)
            algoliaManager.searchOnIndex(algoliaIndex, query, null,
                { objects, error ->
                    if (error == null && objects != null) {
                        val parsedResult =
                            propertyInfoParser.parsePropertyResultsOfAlgolia(
                                viewModel.getApplication<Application>().applicationContext,
                                favouritesRepository,
                                objects,
                                false,
                                userManager,
                                areaUtils,
                                propertyTypeUtils
                            )
                        // An empty parsed list is still posted and reported as success, unlike the
                        // off-plan and seller searches.
                        propertyInfoLiveData.postValue(parsedResult.listItems)
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_SUCCESS, type, null)
                    } else {
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_FAILURE, type, null)
                    }
                })
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, type, null)
        }
        return propertyInfoLiveData
    }

    fun getPropertyDetails(
        viewModel: BaseViewModel,
        propertyInfoLiveData: MutableLiveData<PropertyInfo?>,
        propertyId: String,
        languageEnum: LanguageEnum
    ): MutableLiveData<PropertyInfo?> {
        if (networkUtils.isConnectedToInternet()) {
            // Cancels any detail request still in flight before starting a new one, so an older
            // response can no longer post over a newer one. The single field is shared with
            // getPropertyDetailsBySlug, so a slug lookup also cancels a pending id lookup, and the
            // reverse.
            fetchPropertyDetailApiCall?.cancel()
            fetchPropertyDetailApiCall = stratService.getPropertyDetail(propertyId)
            fetchPropertyDetailApiCall?.enqueue(object : Callback<PropertyInfo> {
                override fun onResponse(call: Call<PropertyInfo>, response: Response<PropertyInfo>) {
                    if (response.isSuccessful) {
                        // A successful response can still have a null body, and that null is
                        // posted as is, so observers must accept a null PropertyInfo.
                        propertyInfoLiveData.postValue(response.body())
                    } else {
                        // Event type 6 tags every detail outcome, including failure and no
                        // internet, so observers can tell these events apart from other calls that
                        // share the view model.
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_FAILURE, 6, null)
                    }
                }

                override fun onFailure(call: Call<PropertyInfo>, t: Throwable) {
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_API_FAILURE, 6, null)
                }
            })
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 6, null)
        }
        return propertyInfoLiveData
    }

    fun getPropertyDetailsBySlug(
        viewModel: BaseViewModel,
        propertyInfoLiveData: MutableLiveData<PropertyInfo?>,
        propertySlug: String,
        languageEnum: LanguageEnum
    ): MutableLiveData<PropertyInfo?> {
        if (networkUtils.isConnectedToInternet()) {
            // Uses the same cancel-then-replace step as getPropertyDetails, sharing
            // fetchPropertyDetailApiCall. When there is no connection this method reports nothing
            // to the observer, unlike getPropertyDetails, which sends NO_INTERNET_CONNECTION.
            fetchPropertyDetailApiCall?.cancel()
            fetchPropertyDetailApiCall = stratService.getPropertyDetailBySlug(propertySlug)
            fetchPropertyDetailApiCall?.enqueue(object : Callback<PropertyInfo> {
                override fun onResponse(call: Call<PropertyInfo>, response: Response<PropertyInfo>) {
                    if (response.isSuccessful) {
                        propertyInfoLiveData.postValue(response.body())
                    } else {
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_FAILURE, 6, null)
                    }
                }

                override fun onFailure(call: Call<PropertyInfo>, t: Throwable) {
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_API_FAILURE, 6, null)
                }
            })
        }
        return propertyInfoLiveData
    }

    /**
     * get seller properties
     * @param viewModel
     * @return fetched list of properties
     */
    fun getPropertiesForSellerProfile(
        viewModel: SellerProfileViewModel,
        ownerId: String,
        hitsInPage: Int
    ): MutableLiveData<List<PropertyInfo?>> {
        val propertyInfoLiveData: MutableLiveData<List<PropertyInfo?>> = MutableLiveData()
        if (networkUtils.isConnectedToInternet()) {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)
            val query = algoliaManager.getQueryForSellerProfile(ownerId, hitsInPage)
            val algoliaIndexForPopularity =
                algoliaManager.getAlgoliaIndexForPopularity()
            algoliaManager.searchOnIndex(algoliaIndexForPopularity, query, null,
                { objects, error ->
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_API_SUCCESS, null)
                    if (error == null) {
                        // With no error and null objects, nothing is posted and no further event
                        // is sent, so the LiveData stays empty.
                        objects?.let {
                            val parsedResult =
                                propertyInfoParser.parsePropertyResultsOfAlgolia(
                                    viewModel.getApplication<Application>().applicationContext,
                                    viewModel.favouritesRepository,
                                    objects,
                                    true,
                                    viewModel.userManager,
                                    viewModel.areaUtils,
                                    viewModel.propertyTypeUtils
                                )

                            // An empty parse is reported as NO_DATA with type 0, and the LiveData
                            // keeps whatever value it had.
                            if (parsedResult.listItems.isNotEmpty()) {
                                propertyInfoLiveData.postValue(parsedResult.listItems)
                            } else {
                                viewModel.notifyObserver(ViewModelEventsEnum.NO_DATA, 0, null)
                            }
                        }
                    } else {
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_FAILURE, null)
                    }
                })
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
        }
        return propertyInfoLiveData
    }

    /**
     * get properties by their object ids from algolia
     * @param viewModel
     * @param ids - object ids
     * @param propertyLiveData - liveData
     */
    fun getPropertiesByObjectIdsFromAlgolia(
        viewModel: BaseViewModel,
        ids: List<Double>,
        propertyLiveData: MutableLiveData<List<PropertyInfo?>?>
    ) {
        if (networkUtils.isConnectedToInternet()) {
            // Type 41 tags the start, success, failure, no-data and no-internet events of this id
            // lookup.
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, 41, null)
            val query = algoliaManager.makeQueryWithPropertyIds(ids)
            val algoliaIndex = algoliaManager.makeMapPropertyListingAlgoliaIndex()
            algoliaManager.searchOnIndex(algoliaIndex, query, null,
                { jsonObject, _ ->
                    if (jsonObject == null) {
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_FAILURE, 41, null)
                    } else {
                        val propertyResponseList = propertyInfoParser.parsePropertyResultsOfAlgolia(
                            viewModel.getApplication<Application>().applicationContext,
                            viewModel.favouritesRepository,
                            jsonObject,
                            false,
                            viewModel.userManager,
                            viewModel.areaUtils,
                            viewModel.propertyTypeUtils
                        )
                        // Success is signalled only after the list is posted, and only when it has
                        // items. An empty result gives NO_DATA and posts nothing.
                        if (!propertyResponseList.listItems.isNullOrEmpty()) {
                            propertyLiveData.postValue(propertyResponseList.listItems)
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_SUCCESS, 41, null)
                        } else {
                            viewModel.notifyObserver(ViewModelEventsEnum.NO_DATA, 41, null)
                        }
                    }
                })
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 41, null)
        }
    }

    /**
     * Get property site redirection link
     */
    suspend fun getPropertySiteLink(communityId: String?): SingleShotEvent<ApiResult<String>>? {
        if (!networkUtils.isConnectedToInternet()) {
            return SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION))
        }
        // The redirect link is requested in the language stored in preferences.
        val language = Configuration.getLanguageEnum(preferenceHandler).value
        return stratService.getPropertySiteRedirectionLink(communityId, language).let {
            // An empty link string is treated as a request failure, not as a valid result.
            if (it.isEmpty()) SingleShotEvent(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)) else SingleShotEvent(ApiSuccess(it))
        }
    }

    /**
     * get a property from algolia against ID
     * @param propertyId - property Id
     * @param context
     * @return ApiResult
     */
    suspend fun getPropertyAgainstID(propertyId: String?, context: Context?): ApiResult<PropertyInfo> {
        // The whole lookup runs on the IO dispatcher because searchOnIndex is called here in its
        // blocking form, with no callback, and returns the response directly.
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val getPropertyAlgoliaResponse = algoliaManager.getSinglePropertyQuery(propertyId)
                    val algoliaIndex = algoliaManager.makeAlgoliaIndex(null, null)
                    val response = algoliaManager.searchOnIndex(algoliaIndex, getPropertyAlgoliaResponse, null)
                    response?.let {
                        propertyInfoParser.parsePropertyResultsOfAlgolia(context,
                            favouritesRepository,
                            response,
                            false,
                            userManager,
                            areaUtils,
                            propertyTypeUtils).listItems?.let { property ->
                            if (property.isNotEmpty()) {
                                // Only the first parsed hit is returned. Any extra matches for the
                                // id are dropped.
                                ApiSuccess(data = property.first())
                            } else {
                                ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                            }
                        }
                    } ?: ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                } catch (e: Exception) {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } else {
                ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
        }
    }

}
