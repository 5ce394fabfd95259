package com.talrinia.browselisting.repository

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.dao.ActivityLogDao
import com.talrinia.browselisting.listing.viewmodel.EmailAlertViewModel
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.utils.getMapPropertyListFromMessagePack
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.model.api7.InlineLocationsResponseModel
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.api7.Api7Service
import com.talrinia.networking.legion.LegionApiService
import com.google.gson.JsonObject
import h9.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.io.IOException

open class ListingRepository(
    val networkUtils: NetworkUtils,
    val legionService: LegionApiService,
    private val api7Service: Api7Service,
    val stratService: StratService,
    val favouritesRepository: FavouritesRepository,
    val currencyUtils: CurrencyRepository,
    val locationsRepository: LocationsRepository,
    val activityLogDao: ActivityLogDao
) {

    private var getInlineLocationsCall: Call<InlineLocationsResponseModel>? = null
    private var searchIndexApiCall: Call<SearchIndexData>? = null
    private var guidesApiCall: Call<JsonObject>? = null

    var locationSlug: String? = null
    var locationLevel: Int = 0
    private var emailAlertsListCall: Call<List<Alerts>>? = null



    fun getCommutePropertiesByObjectIdsFromAlgolia(viewModel: SearchResultsViewModelBase, ids: List<Double>, propertyContourA: HashMap<String, Int>, propertyContourB: HashMap<String, Int>, propertyInfoLiveData: MutableLiveData<ApiResult<List<PropertyInfo>>>) {
        if (networkUtils.isConnectedToInternet()) {
            // Querying with objectIDs only in Query
            val query = algoliaManager.makeQueryWithPropertyIds(ids)

            // Index Name
            val indexName = algoliaManager.makeMapPropertyListingAlgoliaIndex()

            algoliaManager.searchOnIndex(indexName, query, null) { obj, e ->
                commutePropertiesFromAlgoliaResult(viewModel, propertyInfoLiveData, propertyContourA, propertyContourB, ids, obj, e)

            }
        } else {
            // Here being offline is reported through the LiveData itself, with an empty message.
            propertyInfoLiveData.postValue(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
    }



    /**
     * Runs the DAO query on the IO dispatcher, off the main thread.
     */
    suspend fun getContactedPropertiesAsync(limit: Int, offset: Int) = withContext(Dispatchers.IO) {
        activityLogDao.getRecentlyContactedPropertiesLiveData(limit, offset)
    }

    /**
     * Any result that is not ApiSuccess, error or otherwise, becomes null, so callers cannot tell
     * a failure from no deal.
     */
    suspend fun getDealOfTheWeekProperty(context: Context?, propertySearchQueryModel: PropertySearchQueryModel?): PropertyInfo? =
            when (val result = dealOfTheWeekRequest(context, propertySearchQueryModel)) {
                is ApiSuccess -> result.data
                else -> null
            }

    suspend fun getDevelopersListings(context: Context?, propertySearchQueryModel: PropertySearchQueryModel?): List<PropertyInfo>? =
            when (val result = developersListingsRequest(propertySearchQueryModel, context)) {
                is ApiSuccess -> result.data
                else -> null
            }

    fun getEmailAlerts(viewModel: EmailAlertViewModel, emailAlertsLiveData: MutableLiveData<ApiResult<List<Alerts>>>): MutableLiveData<ApiResult<List<Alerts>>> {
        if (networkUtils.isConnectedToInternet()) {
            // Only one alerts request is kept; cancelling the previous call keeps an older
            // response from landing after a newer one.
            if (emailAlertsListCall != null) {
                emailAlertsListCall!!.cancel()
            }
            emailAlertsListCall = stratService.alerts
            emailAlertsListCall?.enqueue(EmailAlertsCallback(viewModel, emailAlertsLiveData))
        } else {
            // When offline, the caller is told through a view model event, and the LiveData it
            // passed in is returned unchanged.
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication<Application>().getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        return emailAlertsLiveData
    }


    fun getGuidesList(viewModel: BaseViewModel, selectedLanguage: String, regionId: String?): MutableLiveData<ApiResult<JsonObject>> {
        val result = MutableLiveData<ApiResult<JsonObject>>()
        if (networkUtils.isConnectedToInternet()) {
            // Starting a new guides request cancels the previous one; when offline, the fresh
            // LiveData stays empty.
            if (guidesApiCall != null) {
                guidesApiCall!!.cancel()
            }
            // The selectedLanguage argument is not used; the language sent comes from the view
            // model's fallback language.
            guidesApiCall = api7Service.getAreaAndBuildingGuides(viewModel.getLanguageConfigurationUtils().fallBackLanguage(), regionId)
            guidesApiCall?.enqueue(GuidesCallback<Any?>(viewModel, result))
        }
        return result
    }

    fun getIndexes(viewModel: BaseViewModel, result: MutableLiveData<ApiResult<SearchIndexData>>?, propertyId: String, purpose: String): MutableLiveData<ApiResult<SearchIndexData>>? {
        if (networkUtils.isConnectedToInternet()) {
            if (searchIndexApiCall != null) {
                searchIndexApiCall!!.cancel()
            }
            searchIndexApiCall = stratService.getSearchIndex(propertyId, purpose)
            searchIndexApiCall?.enqueue(IndexesCallback(viewModel, result))
        } else {
            // When offline, the caller gets back the LiveData it passed in, possibly null, with
            // nothing posted to it.
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 7, null)
        }
        return result
    }

    fun getInlineFilterLocations(viewModel: BaseViewModel, parentSlug: String, searchQueryModel: PropertySearchQueryModel?): MutableLiveData<ApiResult<InlineLocationsResponseModel>> {
        val result = MutableLiveData<ApiResult<InlineLocationsResponseModel>>()

        // Selects the secondary language value only when the configuration string is "l1"; any
        // other value, including null, falls back to the primary language.
        val language = if (Configuration.LANGUAGE_CONFIGURATION == "l1") LanguageEnum.SECONDARY_LANGUAGE.value else LanguageEnum.PRIMARY_LANGUAGE.value

        // When offline, the returned LiveData is never set and no event is sent to the view model.
        if (networkUtils.isConnectedToInternet()) {
            // A request still in flight is cancelled before the next one is enqueued, so a stale
            // response cannot overwrite the newer result.
            if (getInlineLocationsCall != null) {
                getInlineLocationsCall!!.cancel()
            }
            // The parent slug is stored first so the request still has a slug when the query model
            // has no locations; a first location in the query model overrides it below.
            this.locationSlug = parentSlug

            // With no query model or no purpose, the request defaults to the rent purpose.
            val purpose = searchQueryModel?.purpose?.slug ?: PurposeEnum.to_rent.value.slug
            // An explicit property type wins; otherwise the category falls back to commercial or
            // residential by parent id, and a null query model gives residential.
            val society = if (searchQueryModel?.propertyType != null) {
                searchQueryModel.propertyType!!.htaccessLang1
            } else {
                if (searchQueryModel != null && searchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(viewModel.getApplication<Application>())) {
                    PropertyTypeEnum.COMMERCIAL.toString().lowercase()
                } else {
                    PropertyTypeEnum.RESIDENTIAL.toString().lowercase()
                }
            }

            // Commercial searches send an empty beds value, so any bed filter is ignored for them.
            val beds = if ((searchQueryModel != null) && (searchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(viewModel.getApplication<Application>()))) {
                ""
            } else {
                // Only the first bed value is sent, with any "+" removed, so "5+" becomes "5";
                // with no beds the parameter is an empty string.
                searchQueryModel?.beds?.firstOrNull()?.replace("+", "") ?: ""
            }

            searchQueryModel?.locationList?.let {
                val locationInfo = it.firstOrNull()
                locationInfo?.let { location ->
                    this.locationSlug = location.locationKey
                    // A level that cannot be parsed as an integer is stored as 1.
                    this.locationLevel = StringUtils.toInt(location.level, 1)
                }
            }

            getInlineLocationsCall = stratService.getInlineFilterLocations(
                purpose,
                this.locationSlug,
                society,
                beds,
                language
            )
            // The callback gets the repository itself, so it can read locationSlug and
            // locationLevel as they were set for this request.
            getInlineLocationsCall?.enqueue(InlineFilterLocationsCallback(viewModel, this@ListingRepository, result))
        }

        return result
    }



    /**
     * Runs the request synchronously, so it must not be called on the main thread. A missing body
     * gives an empty string, and network failures are thrown as IOException.
     */
    @Throws(IOException::class)
    fun getJsChallenge(): String {
        val response = stratService.generateJsChallenge().execute()
        return response.body()?.string() ?: ""
    }


    fun getListingCountAgainstLatLng(locationInfo: LocationInfo, searchQueryFilters: String): MutableLiveData<Any> {
        val listingCount = MutableLiveData<Any>()
        if (networkUtils.isConnectedToInternet()) {
            // The index name is the configured index with the primary language appended; other
            // languages are never used here.
            val indexName = Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
            val query = algoliaManager.getLatLongQueryWithRadius(i_2(), locationInfo, searchQueryFilters)

            algoliaManager.searchOnIndex(indexName, query, null) { jsonObject, exc ->
                listingCountAgainstLatLngResult(listingCount, jsonObject, exc)
            }
        }
        return listingCount
    }

    /**
     * Runs on the IO dispatcher and never throws: being offline, getting a failed or empty
     * response and any exception each become an ApiError.
     */
    suspend fun getMapBaseSearchResult(purpose: String, categoryId: Int): ApiResult<HashMap<String, MapProperty>?> = withContext(Dispatchers.IO) {
        if (!networkUtils.isConnectedToInternet()) {
            return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
        try {
            val mapSearch = stratService.getMapBaseSearchResult(purpose, categoryId)

            if (mapSearch.isSuccessful && mapSearch.body() != null) {
                // The body is raw MessagePack bytes, not JSON, so it is read fully and decoded
                // into a map keyed by string.
                val mapPropertyArray = mapSearch.body()!!.bytes()
                val mapPropertyList = getMapPropertyListFromMessagePack(mapPropertyArray)
                ApiSuccess(mapPropertyList)
            } else {
                ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
            }
        } catch (e: Exception) {
            // Decoding errors are also caught here and show up as a request failure rather than a
            // missing-data error.
            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
        }
    }


}
