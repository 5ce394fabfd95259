/*
 * Serves the listing, detail, seller, project, story and recommendation screens with data from
 * three kinds of source. Algolia searches go either through algoliaManager or through index
 * objects held by the view model, and every hit list is turned into PropertyInfo objects by
 * propertyInfoParser. REST calls go through stratService, api7Service and legionService. Local
 * DAOs and the preference store keep recently viewed properties, unique leads and activity log
 * entries. Results come back in three ways: as LiveData filled from callbacks, as ApiResult or
 * Resource values from suspend functions that switch to Dispatchers.IO, and as notifyObserver
 * events on the calling view model. As a singleton it keeps one Retrofit Call per endpoint, and
 * most methods cancel the previous call before starting a new one.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.repository.addPropertyToActivityLog as insertActivityLogEntry
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.RequestOptions
import com.talrinia.browselisting.BuildConfig
import com.talrinia.browselisting.dao.ActivityLogDao
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao
import com.talrinia.browselisting.dao.PropertySearchQueryDao
import com.talrinia.browselisting.dao.RecentlyViewedPropertiesDao
import com.talrinia.browselisting.dao.UniqueLeadsEventsDao
import com.talrinia.browselisting.detail.model.SimilarPropertiesResponseModel
import com.talrinia.browselisting.network.StratService
import com.talrinia.browselisting.parser.ProjectParser
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.browselisting.smartshare.model.SmartShareRecommendation
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.dao.PropertyTypesDao
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.BlogItemModel
import com.talrinia.common.model.Category
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.EmailResponseModel
import com.talrinia.common.model.api6.ListingContactResponseModel
import com.talrinia.common.model.api7.Alerts
import com.talrinia.common.model.api7.InlineLocationsResponseModel
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.api7.TrendResponseModel
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.preference.PreferenceHandler
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.talrinia.common.util.PropertyTypeUtils
import com.talrinia.locations.LocationsRepository
import com.talrinia.networking.api7.Api7Service
import com.talrinia.networking.legion.LegionApiService
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import org.json.JSONObject
import com.algolia.search.saas.Query
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.SeoLinkDataModel
import com.talrinia.common.model.SingleShotEvent
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.model.ApplyForLoanModel
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty
import com.talrinia.browselisting.listing.model.RecentlyViewedProperty as RecentlyViewedPropertyEntity
import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.UniqueLeadsEventModel
import com.talrinia.common.model.api7.InlineLocationObjectModel
import com.talrinia.common.util.Logger
import kotlinx.coroutines.launch
import retrofit2.Call
import kotlin.random.Random
import com.talrinia.browselisting.listing.model.ProjectIdResponse
import com.talrinia.browselisting.listing.model.ProjectResponse
import com.talrinia.common.model.api6.PropertyTypeInfo
import org.json.JSONArray
import retrofit2.Callback
import retrofit2.Response
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.common.enums.PurposeEnum
import com.algolia.search.saas.IndexQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import retrofit2.await
import com.talrinia.browselisting.listing.viewmodel.EmailAlertViewModel
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.utils.getMapPropertyListFromMessagePack
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.util.StringUtils
import java.io.IOException
import androidx.lifecycle.LiveData
import com.talrinia.common.model.Resource
import com.talrinia.common.model.legion.PriceTrends
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.model.api7.CategoriesModel
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.enums.ErrorResponseEnum.NO_DATA_RECEIVED
import com.talrinia.common.enums.ErrorResponseEnum.NO_INTERNET_CONNECTION
import com.talrinia.common.util.Configuration.CITY_LEVEL
import com.talrinia.common.util.constants.Constants
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Injected as one shared instance, so the Call fields and locationSlug/locationLevel below are
 * shared by every screen that uses it. A second caller of the same method cancels the first
 * caller's request in flight. The class and several members are open, so subclasses can replace
 * the parser, the Algolia manager, the delta sort prefix and some of the request methods.
 */
@Singleton
open class ListingRepository @Inject constructor(private val propertyTypesDao: PropertyTypesDao, open val algoliaManager: AlgoliaManagerBase, val networkUtils: NetworkUtils, private val legionService: LegionApiService, private val api7Service: Api7Service, val stratService: StratService, private val preferenceHandler: PreferenceHandler, val favouritesRepository: FavouritesRepository, val userManager: UserManager, val currencyUtils: CurrencyRepository, val areaUtils: AreaRepository, private val locationsRepository: LocationsRepository, private val recentlyViewedPropertiesDao: RecentlyViewedPropertiesDao, val propertyTypeUtils: PropertyTypeUtils, private val uniqueLeadsEventsDao: UniqueLeadsEventsDao, val activityLogDao: ActivityLogDao, private val activityLogSearchQueryDao: ActivityLogSearchQueryDao, private val propertySearchQueryDao: PropertySearchQueryDao) {
    /**
     * getInlineFilterLocations writes these two fields before each inline location request and
     * hands this repository to InlineFilterLocationsCallback. They hold the slug and level of the
     * latest such request, not of any particular screen.
     */
    var locationSlug = ""
    /**
     * Starts at 1. It changes only when a request's search model has a location, and then only
     * through StringUtils.toInt with a fallback of 1. A request without locations leaves the
     * previous request's level in place.
     */
    var locationLevel = 1
    /**
     * Most Algolia result handlers read this field directly. Only developersListingsRequest and
     * the two private handle*Response helpers go through getPropertyInfoParser(), so an override
     * of that accessor reaches only those paths.
     */
    internal var propertyInfoParser: PropertyInfoParser = PropertyInfoParser()
    /**
     * Must be assigned before fetchInlineProjectDetails, fetchProjects or
     * fetchProjectsFromListings parse results. In all three, the read happens inside their try
     * blocks, so an unassigned parser ends as an ApiError with API_REQUEST_FAILURE rather than a
     * crash.
     */
    lateinit var projectParser: ProjectParser
    private var currentPageNumber = 0
    /**
     * Each Call slot holds the latest request of one endpoint. Methods that use a slot cancel the
     * old call before replacing it, so only the newest request per slot can deliver a result.
     * getPropertyDetails and getPropertyDetailsBySlug share fetchPropertyDetailApiCall, so each
     * cancels the other.
     */
    private var searchIndexApiCall: Call<SearchIndexData>? = null
    private var fetchPropertyDetailApiCall: Call<PropertyInfo>? = null
    private var sendEmailApiCall: Call<EmailResponseModel>? = null
    private var applyForLoanApiCall: Call<Any>? = null
    private var fetchSmartShareDataCall: Call<SmartShare>? = null
    private var fetchSmartShareRecommendationsCall: Call<List<SmartShareRecommendation>>? = null
    private var sendReportApiCall: Call<ResponseBody>? = null
    private var mapSearchApiCall: Call<ResponseBody>? = null
    private var generateSmartShareLinkCall: Call<ResponseBody>? = null
    private var fetchTrendsApiCall2: Call<HashMap<String, ArrayList<Trend>>>? = null
    private var fetchTrendsApiCall: Call<TrendResponseModel?>? = null
    private var getInlineLocationsCall: Call<InlineLocationsResponseModel>? = null
    private var fetchSimilarPropertiesCall: Call<SimilarPropertiesResponseModel>? = null
    private var addNewRecommendationsCall: Call<ResponseBody>? = null
    private var guidesApiCall: Call<JsonObject>? = null
    private var alertCallInterface: Call<List<Alerts>>? = null
    private var emailAlertsListCall: Call<List<Alerts>>? = null
    private var fetchSavedSearchInfoApiCall: Call<List<SavedSearchInfo>>? = null
    private var deleteSaveSearchApiCall: Call<Any>? = null
    private var fetchListingContactApiCall: Call<ListingContactResponseModel>? = null
    private var fetchPropertySiteLink: Call<String>? = null
    private var agentReviewsCountCall: Call<JsonObject>? = null
    private var blogsApiCall: Call<List<BlogItemModel>>? = null

    // A listing with zero rooms is only counted when its property type is a studio type
    private fun applyStudioLogic(propertyInfo: PropertyInfo, jsonArray: JsonArray) {
        // Appends the room count as the single bed value of an alert. Any non-zero count is added.
        // A count of zero is added only when the property type id, as a string, is in
        // studioLogicExternalIdList. Otherwise the array stays empty and the alert has no bed
        // filter. For example, rooms 0 with a type not in the list gives [], while rooms 3 gives
        // [3].
        if (propertyInfo.rooms == 0 && Configuration.studioLogicExternalIdList.contains(propertyInfo.propertyTypeInfo.typeId.toString())) {
            jsonArray.add(propertyInfo.rooms)
        } else if (propertyInfo.rooms != 0) {
            jsonArray.add(propertyInfo.rooms)
        }
    }

    /**
     * Takes the first category whose level is the string "1" and replaces propertyTypeInfo with
     * the propertyTypesMap entry for that category's externalID. A missing map key stores null.
     * The object is returned unchanged when it or its category list is null, or when no level-1
     * category exists. The same instance is mutated and returned, never copied.
     */
    internal fun assignPropertyType(propertyInfo: PropertyInfo?): PropertyInfo? {
        if (propertyInfo?.category == null) {
            return propertyInfo
        }
        var category: Category? = null
        for (categoryItem in propertyInfo.category) {
            if (categoryItem.level.equals("1")) {
                category = categoryItem
                break
            }
        }
        if (category != null) {
            propertyInfo.propertyTypeInfo = propertyTypeUtils.propertyTypesMap[category.externalID]
        }
        return propertyInfo
    }

    /**
     * Runs a blocking Algolia search on the popularity index, on the IO dispatcher. Only
     * AlgoliaException is turned into API_REQUEST_FAILURE; other exceptions leave the coroutine. A
     * parsed list that is not a MutableList is replaced by an empty one. An empty search still
     * returns ApiSuccess with no items. getDevelopersListings is the caller and turns anything but
     * success into null.
     */
    private suspend fun developersListingsRequest(searchQueryModel: PropertySearchQueryModel, context: Context): ApiResult<List<PropertyInfo>> = withContext(Dispatchers.IO) {
        try {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
            val developersListingQuery = algoliaManager.getDevelopersListingQuery(context, searchQueryModel, areaUtils.getStratDefaultAreaUnit(), currencyUtils.defaultCurrencyUnit)
            val algoliaIndexForPopularity = algoliaManager.getAlgoliaIndexForPopularity()
            val jsonObject = algoliaManager.searchOnIndex(algoliaIndexForPopularity, developersListingQuery, null)
            if (jsonObject != null) {
                val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(context, favouritesRepository, jsonObject, false, userManager, areaUtils, propertyTypeUtils)
                ApiSuccess(responseWrapper.listItems as? MutableList<PropertyInfo> ?: ArrayList())
            } else {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }
        } catch (ex: AlgoliaException) {
            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }

    open fun getPropertyInfoParser(): PropertyInfoParser {
        return propertyInfoParser
    }

    /**
     * Handles the Algolia response for favourite listings
     */
    private fun handleFavouritesAlgoliaResponse(baseViewModel: BaseViewModel, results: MutableLiveData<List<PropertyInfo>>, jsonObject: JSONObject?, algoliaException: AlgoliaException?) {
        // Sets results only when the parsed list is non-empty. An empty list raises
        // ON_NO_DATA_RECEIVED and a failed search raises ON_API_REQUEST_FAILURE with the exception
        // message. ON_API_CALL_STOP is sent last in every path, so observers can end their loading
        // state after the data or error event. The value setter needs the main thread.
        if (jsonObject != null && algoliaException == null) {
            val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(baseViewModel.getApplication<Application>().applicationContext, favouritesRepository, jsonObject, false, userManager, areaUtils, propertyTypeUtils)
            if (responseWrapper.listItems.isEmpty()) {
                baseViewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
            } else {
                results.value = responseWrapper.listItems
            }
        } else {
            baseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, algoliaException?.message)
        }
        baseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, null)
    }

    /**
     * An empty hit list counts as NO_DATA_RECEIVED only on page 0. On later pages it is delivered
     * as ApiSuccess with an empty list, which lets a pager see the end without an error. For
     * example, page 2 with no hits gives ApiSuccess(emptyList). The areaUtils parameter shadows
     * the field and is the one passed to the parser.
     */
    private fun handleAgencyListingsResponse(context: Context, areaUtils: AreaRepository, pageNumber: Int, result: MutableLiveData<ApiResult<List<PropertyInfo>>>, jsonObject: JSONObject?, algoliaException: AlgoliaException?) {
        if (jsonObject != null && algoliaException == null) {
            val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(context, favouritesRepository, jsonObject, false, userManager, areaUtils, propertyTypeUtils)
            if (responseWrapper.listItems.isEmpty() && pageNumber == 0) {
                result.value = ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            } else {
                result.value = ApiSuccess(responseWrapper.listItems)
            }
        } else {
            result.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }

    /**
     * Same rules as handleAgencyListingsResponse: an empty first page is NO_DATA_RECEIVED, an
     * empty later page is an empty ApiSuccess, and any missing body or exception is
     * API_REQUEST_FAILURE.
     */
    private fun handleAgentListingsResponse(context: Context, areaUtils: AreaRepository, pageNumber: Int, result: MutableLiveData<ApiResult<List<PropertyInfo>>>, jsonObject: JSONObject?, algoliaException: AlgoliaException?) {
        if (jsonObject != null && algoliaException == null) {
            val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(context, favouritesRepository, jsonObject, false, userManager, areaUtils, propertyTypeUtils)
            if (responseWrapper.listItems.isEmpty() && pageNumber == 0) {
                result.value = ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            } else {
                result.value = ApiSuccess(responseWrapper.listItems)
            }
        } else {
            result.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }

    /**
     * Fetches listings by object id from the view model's planCIndexProperty and returns a new
     * LiveData that the async callback fills once. There is no connectivity check, so offline
     * failures arrive through the callback as NO_DATA_RECEIVED. On success, each item gets its two
     * commute contour values, is reordered to the requested id order and is broadcast to the
     * detail screen.
     */
    fun getCommutePropertiesByObjectIdsFromAlgolia(
        viewModel: SearchResultsViewModelBase,
        ids: MutableList<String>,
        propertyContourA: HashMap<String, Int>,
        propertyContourB: HashMap<String, Int>
    ): MutableLiveData<ApiResult<MutableList<PropertyInfo>>> {
        val propertyInfoLiveData =
            MutableLiveData<ApiResult<MutableList<PropertyInfo>>>()

        val requestOptions = AlgoliaApiClient.getPropertiesByIdsRequestOptions(ids)

        viewModel.planCIndexProperty.getObjectsAsync(requestOptions, null as RequestOptions?) { jsonObject, e ->
            if (jsonObject != null && e == null) {

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.getApplication<Application>().applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,
                    areaUtils,
                    propertyTypeUtils
                )

                if (parsedProperties.listItems.isNotEmpty()) {
                    parsedProperties.listItems.forEach {
                        // Contour values are looked up by listing id in the caller's maps. An id
                        // missing from either map gets 0 for that contour rather than null.
                        it.contourA = propertyContourA[it.id] ?: 0
                        it.contourB = propertyContourB[it.id] ?: 0
                    }
                    // keep the order in which the ids were requested
                    parsedProperties.listItems.sortWith(Comparator { o1, o2 -> ids.indexOf(o1.id) - ids.indexOf(o2.id) })
                    if (viewModel.isFromPropertyDetail)   //Case when called from Detail activity, append new items to old ones
                        viewModel.propertyInfoListFromDetailForCommute.addAll(parsedProperties.listItems)
                    propertyInfoLiveData.value =
                        ApiSuccess(parsedProperties.listItems)
                    // The broadcast is sent after the LiveData value is set and carries only this
                    // page. When called from the detail screen, the view model list above already
                    // holds the accumulated pages.
                    sendCommuteListToDetailActivity(
                        parsedProperties.listItems,
                        viewModel.getApplication<Application>()
                    )
                } else
                    propertyInfoLiveData.value =
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            } else {
                // A failed lookup is reported with the same NO_DATA_RECEIVED code as an empty
                // result, so observers cannot tell the two apart.
                propertyInfoLiveData.value = ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            }
        }

        return propertyInfoLiveData
    }

    /**
     * Writes the common alert criteria into the given JSON object in place. It sets purpose,
     * locations, the slug of the first category, rentFrequency and beds, with empty arrays for
     * baths, keywords and agencies and empty strings for price and area. An empty category list
     * makes first() throw. createAlert nests the object under "params"; setupAutoAlert sends it at
     * top level next to email and id.
     */
    private fun getJsonObjectForAlert(
        item: PropertyInfo,
        jsonObject: JsonObject,
        locations: JsonArray,
        beds: JsonArray
    ) {
        jsonObject.addProperty("purpose", item.purpose)
        jsonObject.add("locations", locations)
        jsonObject.addProperty("category", item.category.first().slug)
        jsonObject.addProperty("rentFrequency", item.rentFrequency)
        jsonObject.add("beds", beds)
        jsonObject.add("baths", JsonArray())
        jsonObject.add("keywords", JsonArray())
        jsonObject.add("agencies", JsonArray())
        jsonObject.addProperty("price", "")
        jsonObject.addProperty("area", "")
    }

    /**
     * Counts listings within the radius resource around the center string, using the index that
     * AlgoliaClient picks for requestType. The integer resource is converted to a string before it
     * goes into the query. The count is the response's nbHits. Any error or missing body posts 0,
     * so a failure reads the same as an area with no listings. There is no connectivity check.
     */
    fun getListingCountAgainstLatLng(
        context: Context,
        center: String,
        requestType: String
    ): MutableLiveData<Int> {
        val listingCount = MutableLiveData<Int>()

        val searchIndex = AlgoliaClient.getSearchIndex(requestType, context)
        val radius = context.resources.getInteger(R.integer.search_radius_value_in_meter).toString()

        val query = AlgoliaQueryBuilder.getQueryForCountFromLatLng(radius)

        val requestOptions = AlgoliaApiClient.getSearchIndexRequestOption(query, center)

        searchIndex.searchAsync(requestOptions, null) { jsonObject, e ->
            if (jsonObject != null && e == null)
                listingCount.value = jsonObject.optInt("nbHits")
            else
                listingCount.value = 0
        }

        return listingCount
    }

    /**
     * Searches the planPIndexProperty index with the raw query string, up to 100 hits in one page.
     * On error nothing is posted, so the returned LiveData stays without a value. On success, even
     * an empty list is posted.
     */
    fun getOffPlanProperties(
        viewModel: SearchResultsViewModelBase,
        addQuery: String
    ): MutableLiveData<ArrayList<PropertyInfo>> {

        val offPlanPropertiesList = MutableLiveData<ArrayList<PropertyInfo>>()

        viewModel.planPIndexProperty.searchAsync(
            Query(addQuery).setHitsPerPage(100),
            null
        ) { jsonObject, e ->
            if (jsonObject != null && e == null) {


                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.getApplication<Application>().applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,
                    areaUtils,
                    propertyTypeUtils
                )

                offPlanPropertiesList.value = parsedProperties.listItems as ArrayList<PropertyInfo>
            }
        }

        return offPlanPropertiesList
    }

    /**
     * Fetches a single hit for the query string and reports through notifyObserver with the
     * caller's position, so the caller can tell which slot the event belongs to. The LiveData is
     * set only when a hit was found. Empty results and failures both leave it unset and raise
     * ON_NO_DATA_RECEIVED.
     */
    fun getPropertiesByIdFromAlgolia(
        viewModel: BaseViewModel,
        addQuery: String,
        position: Int
    ): MutableLiveData<List<PropertyInfo>?> {

        val propertyInfoLiveData = MutableLiveData<List<PropertyInfo>?>()

        viewModel.planPIndexProperty.searchAsync(
            Query(addQuery).setHitsPerPage(1),
            null
        ) { jsonObject, e ->
            if (jsonObject != null && e == null) {

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.getApplication<Application>().applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,

                    areaUtils,
                    propertyTypeUtils
                )

                if (parsedProperties.listItems.isNotEmpty()) {

                    propertyInfoLiveData.value = parsedProperties.listItems
                    viewModel.notifyObserver(
                        ViewModelEventsEnum.ON_DATA_RECEIVED,
                        position,
                        null
                    )
                } else
                    viewModel.notifyObserver(
                        ViewModelEventsEnum.ON_NO_DATA_RECEIVED,
                        position,
                        null
                    )
            } else {
                viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, position, null)
            }
        }

        return propertyInfoLiveData
    }

    /**
     * Map pagination lookup by object ids on planCIndexProperty. Every outcome is reported with
     * the event tag 41. On success the list is posted and broadcast as "map_pagination". When the
     * view model came from the detail screen, the page is also appended to propertyInfoListForMap.
     */
    fun getPropertiesByObjectIdsFromAlgolia(
        viewModel: BaseViewModel,
        objectIds: MutableList<String>
    ): MutableLiveData<List<PropertyInfo>?> {

        val propertyLiveData = MutableLiveData<List<PropertyInfo>?>()

        val requestOptions = AlgoliaApiClient.getPropertiesByIdsRequestOptions(objectIds)

        viewModel.planCIndexProperty.getObjectsAsync(requestOptions, null as RequestOptions?) { jsonObject, e ->
            if (jsonObject != null && e == null) {

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.getApplication<Application>().applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,
                    areaUtils,
                    propertyTypeUtils
                )

                if (parsedProperties.listItems.isNotEmpty()) {

                    propertyLiveData.value = parsedProperties.listItems
                    if (viewModel is SearchResultsViewModelBase) {
                        if (viewModel.isFromPropertyDetail)   //Case when called from Detail activity, append new items to old ones
                            viewModel.propertyInfoListForMap.addAll(parsedProperties.listItems)
                        // The flag is cleared after every successful page of a
                        // SearchResultsViewModelBase, so the next page appends to
                        // propertyInfoListForMap only if the caller sets the flag again.
                        viewModel.isFromPropertyDetail = false
                    }
                    sendMapListToDetailActivity(parsedProperties.listItems, viewModel.getApplication<Application>())

                    viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, 41, null)
                } else
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, 41, null)
            } else {
                viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, 41, null)
            }
        }

        return propertyLiveData
    }

    /**
     * Loads up to 300 of a seller's listings in one request. setPropertyCount receives nbHits, the
     * total number of matches, which can be larger than the number of listings delivered.
     * ON_API_CALL_STOP is sent on every callback, including failures, which raise no other event.
     */
    fun getPropertiesForSellerProfile(
        viewModel: SellerProfileViewModel,
        addQuery: String
    ): MutableLiveData<ArrayList<PropertyInfo>> {

        val propertyInfoLiveData = MutableLiveData<ArrayList<PropertyInfo>>()

        viewModel.planPIndexProperty.searchAsync(
            Query(addQuery).setHitsPerPage(300),
            null
        ) { jsonObject, e ->

            if (jsonObject != null && e == null) {

                viewModel.setPropertyCount(jsonObject.optInt("nbHits"))

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.getApplication<Application>().applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,
                    areaUtils,
                    propertyTypeUtils
                )

                if (parsedProperties.listItems.isNotEmpty()) {
                    propertyInfoLiveData.value =
                        parsedProperties.listItems as ArrayList<PropertyInfo>
                } else
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
            }

            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, null)
        }


        return propertyInfoLiveData
    }

    /**
     * Looks up one listing by id in the properties index and wraps the outcome in a
     * SingleShotEvent, so an observer that re-subscribes does not handle the same result twice.
     * Only the first parsed listing is used. A failure carries the Algolia exception message, or
     * an empty string when there is none.
     */
    fun getPropertyAgainstID(
        context: Context,
        propertyId: String
    ): MutableLiveData<SingleShotEvent<ApiResult<PropertyInfo>>> {

        val propertyInfoLiveData = MutableLiveData<SingleShotEvent<ApiResult<PropertyInfo>>>()

        val index = AlgoliaClient.getSearchIndex(CommonConstants.PROPERTIES_INDEX, context)
        val request = AlgoliaApiClient.getPropertiesByIdsRequestOptions(listOf(propertyId))
        index.getObjectsAsync(request, null as RequestOptions?) { jsonObject, e ->
            if (jsonObject != null && e == null) {
                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    context, favouritesRepository, jsonObject,
                    false, userManager, areaUtils, propertyTypeUtils
                )

                if (parsedProperties.listItems.isNotEmpty()) {
                    propertyInfoLiveData.value =
                        SingleShotEvent(ApiSuccess(parsedProperties.listItems[0]))
                } else {
                    propertyInfoLiveData.value =
                        SingleShotEvent(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))
                }
            } else {
                propertyInfoLiveData.value =
                    SingleShotEvent(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, e?.message ?: ""))
            }
        }

        return propertyInfoLiveData
    }

    private fun getRecommendationsDetail(
        context: Context,
        ids: List<Double>,
        query: String,
        areaRepository: AreaRepository,
        result: MutableLiveData<SingleShotEvent<ApiResult<List<PropertyInfo>>>>
    ) {
        val index = AlgoliaClient.getSearchIndex(CommonConstants.PROPERTIES_INDEX, context)
        // Ids arrive as Doubles and are converted through toInt to plain strings. For example
        // 123456.0 becomes "123456", where a direct toString would give "123456.0". The converted
        // id is what the object lookup needs. Empty results and failures are both reported as
        // NO_DATA_RECEIVED.
        val request = AlgoliaApiClient.getPropertiesByIdsRequestOptions(ids.map { it.toInt().toString() })
        index.getObjectsAsync(request, null as RequestOptions?) { jsonObject, exc ->
            if (jsonObject != null && exc == null) {
                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    context, favouritesRepository, jsonObject,
                    false, userManager, areaRepository, propertyTypeUtils
                )

                if (parsedProperties.listItems.isNotEmpty()) {
                    result.value = SingleShotEvent(ApiSuccess(parsedProperties.listItems))
                } else {
                    result.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))

                }
            } else result.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))
        }
    }

    /**
     * Bridges Algolia's callback search into a suspend function with suspendCoroutine. Each branch
     * of the callback calls resume exactly once, and the coroutine waits until the callback runs.
     * It searches the index named by CommonConstants.DEBUG_INDEX and is open for overriding.
     */
    open suspend fun getRecommendedPropertiesAgainstIds(
        ids: List<Double>,
        query: String,
        context: Context
    ): ApiResult<List<PropertyInfo>> = withContext(Dispatchers.IO) {

        return@withContext suspendCoroutine<ApiResult<List<PropertyInfo>>>()
        {
            val index = AlgoliaClient.getSearchIndex(CommonConstants.DEBUG_INDEX, context)
            // Ids become an Algolia filter. For example [12.0, 34.0] gives "id IN [12, 34]",
            // because joinToString separates with ", " by default. An empty id list gives "id IN
            // []".
            val query = Query().setFilters("id IN [${ids.map { it.toInt().toString() }.joinToString()}]")
            index.searchAsync(query)
            { t, ex ->
                if (t != null && ex == null) {
                    val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                            context,
                            favouritesRepository,
                            t,
                            false,
                            userManager,
                            areaUtils,
                            propertyTypeUtils
                    )
                    if (parsedProperties.listItems.isNotEmpty())
                         it.resume(ApiSuccess(parsedProperties.listItems))
                    else
                        it.resume(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED))

                } else {
                    it.resume(ApiError(ErrorResponseEnum.NO_DATA_RECEIVED))
                }
            }
        }
    }

    /**
     * An empty query text matches every record, so nbHits here is the total record count of the
     * properties index. The value is kept as a string. A missing nbHits field or any error gives
     * "0". There is no connectivity check.
     */
    fun getTotalPropertiesCountForOnboarding(): MutableLiveData<String> {

        val propertiesCount = MutableLiveData<String>()
        val instantSearchHelper = AlgoliaClient.getSearchIndex(
            CommonConstants.PROPERTIES_INDEX)

        instantSearchHelper.searchAsync(Query("")) { jsonObject, e ->
            if (jsonObject != null && e == null && jsonObject.has("nbHits"))
                propertiesCount.value = jsonObject.optString("nbHits")
            else
                propertiesCount.value = "0"
        }

        return propertiesCount
    }

    fun getSelectedItems(items: List<BlogItemModel>): List<BlogItemModel> {

        val constSelectedItem = ArrayList<BlogItemModel>()

        // Copies at most the first five items into a new list. For example, eight items give the
        // first five, three items give all three, and an empty list gives an empty list, since min
        // keeps subList in range.
        constSelectedItem.addAll(items.subList(0, kotlin.math.min(items.size, 5)))
        return constSelectedItem
    }

    /**
     * Turns the SEO deep link JSON into a SeoLinkDataModel, using defaults for anything missing.
     * sortBy, redirectURL and rentFrequency default to "". Price bounds are read only when filters
     * and price are objects and the bound is a primitive, otherwise they are 0.0. For example
     * {"filters":{"price":{"min":1000}}} gives min 1000.0 and max 0.0. Malformed JSON throws from
     * JsonParser; getSeoDeepLinkFilters catches that as API_REQUEST_FAILURE.
     */
    private fun parseSeoLinkDataFields(json: String): SeoLinkDataModel {
        val jsonObject: JsonObject = JsonParser.parseString(json).asJsonObject

        val sortBy = jsonObject.get("sortBy")?.asString ?: ""
        val redirectURL = jsonObject.get("redirectURL")?.asString ?: ""

        val filters = jsonObject.get("filters")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val price = filters.get("price")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val maxValue = price.get("max")?.takeIf { it.isJsonPrimitive && !it.isJsonNull }?.asDouble ?: 0.0
        val minValue = price.get("min")?.takeIf { it.isJsonPrimitive && !it.isJsonNull }?.asDouble ?: 0.0

        val keywords = filters.get("keywords")?.asJsonArray?.map { it.asString } ?: emptyList()
        val rentFrequency = filters.get("rentFrequency")?.asString ?: ""

        return SeoLinkDataModel(
            minValue, maxValue, sortBy, redirectURL, keywords,
            rentFrequency
        )
    }

    /**
     * Runs the detail pager query on the view model's planCIndexProperty. The LiveData is set
     * before any event, even when the list is empty. An empty page 0 raises ON_NO_DATA_RECEIVED.
     * An empty later page raises ON_DATA_RECEIVED with itemCount 0. ON_API_CALL_STOP is sent last
     * on every callback, after success and failure alike.
     */
    fun propertyDetailRequest(
        viewModel: DetailActivityViewModelBase,
        queryFinal: Query
    ): MutableLiveData<List<PropertyInfo>> {

        val propertyInfoList = MutableLiveData<List<PropertyInfo>>()

        viewModel.planCIndexProperty.searchAsync(queryFinal, null) { jsonObject, e ->
            if (jsonObject != null && e == null) {

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.getApplication<Application>().applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,
                    areaUtils,
                    propertyTypeUtils
                )

                propertyInfoList.value = parsedProperties.listItems

                if (parsedProperties.listItems.isEmpty() && viewModel.pageNo == 0)
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, "")

                else {
                    viewModel.itemCount = parsedProperties.listItems.size
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_DATA_RECEIVED, "")
                }
            } else {
                viewModel.notifyObserver(
                    ViewModelEventsEnum.ON_API_REQUEST_FAILURE,
                    e?.message
                )
            }

            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, null)
        }

        return propertyInfoList
    }

    // Drops the currently selected location from the list of nearby locations
    internal fun removeSelectedLocationFromNearby(list: ArrayList<InlineLocationObjectModel?>, selectedLocationId: String) {
        // Matches on locationSlug, not on an id field. Null entries and entries without
        // locationInfo compare as not equal and stay in the list. The list is changed in place.
        list.removeAll { it?.locationInfo?.locationSlug == selectedLocationId }
    }

    private fun storiesRequestCallback(
        viewModel: SearchResultsViewModelBase,
        isPropertyCountVisible: Boolean,
        propertyInfoStoriesList: MutableLiveData<ArrayList<PropertyInfo>>, currentPageToRequest: Int,
        responseBody: JSONObject?, exception: AlgoliaException?
    ) {
        // Failed or empty responses leave both the LiveData and the count unchanged.
        if (responseBody != null && exception == null) {
            val responseWrapper = propertyInfoParser.parsePropertyResultsOfAlgolia(
               viewModel.getApplication<Application>().applicationContext, favouritesRepository, responseBody, false, userManager, areaUtils, propertyTypeUtils)
            if (isPropertyCountVisible)
                viewModel.storiesPropertyCount = 0
            propertyInfoStoriesList.value = responseWrapper.listItems as ArrayList<PropertyInfo>
            val list = responseWrapper.listItems
            // The count is set to the total hits unless page 0 came back empty. When
            // isPropertyCountVisible is true, the count is reset to 0 first, so an empty first
            // page shows 0 rather than the previous search's total.
            if (!list.isEmpty() || currentPageToRequest != 0) viewModel.storiesPropertyCount = responseWrapper.numberOfHits.toInt()
        }
    }

    open suspend fun sendEmailApi7(listingBaseViewModel: BaseViewModel,
        sendEmailFormModel: SendEmailFormModel, context: String, emailTemplateId: String,
        emailType: String
    ): ApiResult<String> {
        // Moves the work to the IO dispatcher and delegates to the four-argument sendEmailApi7
        // through this@ListingRepository, which resolves to that other function rather than to
        // this overload.
        return withContext(Dispatchers.IO) {
            this@ListingRepository.sendEmailApi7(sendEmailFormModel, context, emailTemplateId, emailType)
        }
    }

    fun addContactedFromCardProperty(recentlyViewedProperty: RecentlyViewedProperty) {
        // Keeps contacted states from being downgraded. A property already CONTACTED or
        // CONTACTED_CARD is left as is. A VIEWED row is changed to CONTACTED. A property with any
        // other status is inserted with the entity as given. The DAO calls are synchronous and run
        // on the caller's thread.
        val propertyStatus = recentlyViewedPropertiesDao.getPropertyStatus(recentlyViewedProperty.propertyId)
        if(propertyStatus != PropertyViewedStatusEnum.CONTACTED.viewedStatus && propertyStatus != PropertyViewedStatusEnum.CONTACTED_CARD.viewedStatus ) {
            if(propertyStatus == PropertyViewedStatusEnum.VIEWED.viewedStatus) {
                recentlyViewedPropertiesDao.updatePropertyStatus(recentlyViewedProperty.propertyId,PropertyViewedStatusEnum.CONTACTED.viewedStatus)
            } else {
                recentlyViewedPropertiesDao.addNewRecentlyViewedProperty(recentlyViewedProperty)
            }

        }

    }

    fun addNewRecentlyViewedProperty(recentlyViewedProperty: RecentlyViewedProperty) {
        val propertyStatus = recentlyViewedPropertiesDao.getPropertyStatus(recentlyViewedProperty.propertyId)
        // A positive stored status means the property already has a row. Re-adding copies that
        // status onto the new entity, so viewing a contacted property again keeps it contacted
        // instead of falling back to the status the caller built. copy leaves the caller's object
        // untouched.
        if(propertyStatus > 0) {
            recentlyViewedPropertiesDao.addNewRecentlyViewedProperty(recentlyViewedProperty.copy(viewedStatus = propertyStatus))
        } else {
            recentlyViewedPropertiesDao.addNewRecentlyViewedProperty(recentlyViewedProperty)
        }
    }

    fun deleteOlderViewedProperties(viewedPropertycount: Long) {
        // Passes both the caller's count and Configuration.VIEWED_PROPERTIES_COUNT, so the DAO can
        // trim the table relative to the configured limit.
        recentlyViewedPropertiesDao.deleteOlderViewedProperties(viewedPropertycount, Configuration.VIEWED_PROPERTIES_COUNT)
    }

    /**
     * Builds {"leadID": leadId, "adExternalIDs": [ids]} and sets ApiLoading before sending, so
     * observers can show progress. Any previous recommendations request still in flight is
     * cancelled first. AddNewRecommendationsCallback writes the outcome to the same LiveData.
     * Because the value is assigned directly, this must be called on the main thread.
     */
    fun addNewRecommendations(result: MutableLiveData<SingleShotEvent<ApiResult<Any>>>, leadId: String, propertyIds: ArrayList<String>) {
        if (networkUtils.isConnectedToInternet()) {
            result.value = SingleShotEvent(ApiLoading)
            addNewRecommendationsCall?.cancel()
            val jsonObject = JsonObject()
            jsonObject.addProperty("leadID",leadId)
            val jsonArray = JsonArray()
            propertyIds.forEach {
                jsonArray.add(it)
            }
            jsonObject.add("adExternalIDs",jsonArray)
            addNewRecommendationsCall = stratService.addNewRecommendations(jsonObject)
            addNewRecommendationsCall!!.enqueue(AddNewRecommendationsCallback(result))
        } else {
            result.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
    }

    // Returns true when the listing had no unique lead recorded yet and one was stored now
    fun addPropertyForUniqueLead(listingId: String?, timestamp: Long): Boolean {
        // The check and the insert are two separate DAO calls. A null listingId goes to both calls
        // unchanged.
        return if (uniqueLeadsEventsDao.getUniqueLeadsWithListingId(listingId) == null) {
            uniqueLeadsEventsDao.insertNewListingId(UniqueLeadsEventModel(listingId, timestamp))
            true
        } else {
            false
        }
    }

    /**
     * Calls the package-level extension addPropertyToActivityLog through its import alias. In
     * Kotlin a member function wins over an extension with the same name, so calling it by its own
     * name here would call this method again. withContext returns only after the launched child
     * finishes, so the entry is stored before this function returns.
     */
    suspend fun addPropertyToActivityLog(viewedProperty: RecentlyViewedProperty) {
        withContext(Dispatchers.IO){
            launch {
                this@ListingRepository.insertActivityLogEntry(viewedProperty)
           }
        }
    }

    /**
     * Both launches run at the same time on the IO dispatcher, so the delete and the add have no
     * set order between them. withContext waits for both children before returning.
     */
    suspend fun deleteViewedAndAddContactedEntry(viewedProperty: RecentlyViewedProperty){
        withContext(Dispatchers.IO){
            launch {
                this@ListingRepository.deleteViewedProperties(viewedProperty)
            }
            launch {
                this@ListingRepository.addContactedEntry(viewedProperty)
            }
        }
    }

    /**
     * Starts a loan application and returns a LiveData for its outcome. When offline, only the
     * NO_INTERNET_CONNECTION event is raised and the LiveData never gets a value.
     * ON_API_CALL_START is notified before sending. The callbacks here only write the LiveData and
     * raise no stop event.
     */
    fun applyForLoan(viewModel: BaseViewModel, applyForLoanModel: ApplyForLoanModel): MutableLiveData<SingleShotEvent<ApiResult<Any>>> {
        val result = MutableLiveData<SingleShotEvent<ApiResult<Any>>>()
        if (networkUtils.isConnectedToInternet()) {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START,null)
            applyForLoanApiCall?.cancel()
            // The lead goes to Legion's mortgage_leads under "mortgage_lead", as the pm module's
            // applyLoanForProperty sends it.
            val lead = JsonObject()
            lead.addProperty("bank_id", applyForLoanModel.bankId)
            lead.addProperty("listing_id", applyForLoanModel.propertyId)
            lead.addProperty("loan_amount", applyForLoanModel.loanAmount)
            lead.addProperty("monthly_payment", applyForLoanModel.monthlyPayment)
            lead.addProperty("loan_period", applyForLoanModel.loanPeriod)
            lead.addProperty("name", applyForLoanModel.name)
            lead.addProperty("email", applyForLoanModel.email)
            lead.addProperty("phone", applyForLoanModel.cell)
            lead.addProperty("message", applyForLoanModel.message)
            lead.addProperty("cnic", applyForLoanModel.cnic)
            lead.addProperty("monthly_salary_range", applyForLoanModel.monthlySalaryRange)
            lead.addProperty("city_id", applyForLoanModel.selectedCity?.externalId)
            val body = JsonObject()
            body.add("mortgage_lead", lead)
            applyForLoanApiCall = legionService.applyForLoan(body)
            applyForLoanApiCall?.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // A successful response with an empty body still counts as success, with "" as
                    // its data. An unsuccessful response uses the error body text, or the HTTP
                    // status message when there is none, and carries the status code.
                    result.value = SingleShotEvent(if (response.isSuccessful) ApiSuccess<Any>(response.body() ?: "")
                        else ApiError(NO_DATA_RECEIVED, response.errorBody()?.string() ?: response.message(), code = response.code()))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // A call cancelled because a newer application replaced it also reaches
                    // onFailure. Skipping it keeps a stale request from writing a connection error
                    // into the old LiveData.
                    if (!call.isCanceled) result.value = SingleShotEvent(ApiError(NO_INTERNET_CONNECTION, t.message))
                }
            })
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION,null)
        }
        return result
    }

    /**
     * Creates an alert for the given property and returns the LiveData that CreateAlertCallback
     * fills. The params are city slug, beds from applyStudioLogic, and the fields set by
     * getJsonObjectForAlert. When building them throws, the exception is logged and the request is
     * still sent with what jsonObject holds at that point. Offline, only a NO_INTERNET_CONNECTION
     * event with the localized message is raised.
     */
    fun createAlert(viewModel: BaseViewModel, propertyInfo: PropertyInfo): MutableLiveData<SingleShotEvent<ApiResult<Any>>> {
        val result = MutableLiveData<SingleShotEvent<ApiResult<Any>>>()
        val jsonObject = JsonObject()
        if (networkUtils.isConnectedToInternet()) {
            alertCallInterface?.cancel()
            try {
                val paramsJsonObject = JsonObject()
                // City slug of the property at the configured city level
                val cityArray = JsonArray()
                // Indexes the property's location list by Configuration.CITY_LEVEL converted with
                // toInt. A list shorter than that level throws inside the try block.
                val adCity = propertyInfo.location[Configuration.CITY_LEVEL.toInt()].slug.toString()
                cityArray.add(adCity)

                val studioArray = JsonArray()
                studioArray.apply {
                    applyStudioLogic(propertyInfo, this)
                }


                getJsonObjectForAlert(propertyInfo, paramsJsonObject, cityArray,studioArray)
                jsonObject.add("params",paramsJsonObject)
            } catch (e: Exception) {
                Logger.logCrashlyticsException(e)
            }
            alertCallInterface= stratService.setUpAlert(jsonObject)
            alertCallInterface?.enqueue(CreateAlertCallback(viewModel, result))
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION,viewModel.getApplication<Application>().getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        return result

    }

    /**
     * Searches with the deal-of-the-week query and picks one hit at random, marking it
     * isDealOfTheWeek. The Random is seeded with the current time on each call. For example, seven
     * hits give an index between 0 and 6. The nested try blocks both map any exception to
     * API_REQUEST_FAILURE.
     */
    suspend fun dealOfTheWeekRequest(context: Context, searchQueryModel: PropertySearchQueryModel): ApiResult<PropertyInfo> {
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val query = algoliaManager.getDOTWQuery(context, searchQueryModel, areaUtils.stratDefaultAreaUnit, currencyUtils.defaultCurrencyUnit, false)
                    val index = algoliaManager.makeAlgoliaIndex(searchQueryModel, preferenceHandler.language)
                    try {
                        val wrapper = algoliaManager.searchOnIndex(index, query, null)
                        if (wrapper !=null) {
                            val responseWrapper  = propertyInfoParser.parsePropertyResultsOfAlgolia(context, favouritesRepository, wrapper, false, userManager, areaUtils, propertyTypeUtils)
                            if (responseWrapper.listItems.isNotEmpty()) {
                                val random = Random(System.currentTimeMillis())
                                val randomNumber = random.nextInt(responseWrapper.listItems.size)
                                val propertyInfo = responseWrapper.listItems[randomNumber]
                                propertyInfo.isDealOfTheWeek = true
                                return@withContext ApiSuccess(propertyInfo)
                            } else {
                                return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                            }
                        } else {
                            return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                        }
                    }catch (e:Exception){
                        return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                    }

                }catch (e:Exception){
                    return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } else {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
        }
    }

    /**
     * The LiveData starts at ApiLoading. The offline error goes through postValue, so it arrives
     * on the main thread after this method returns and can be sent from any thread.
     * FetchSmartShareDataCallback writes the network outcome.
     */
    fun fetchSmartShareData(leadId : String):MutableLiveData<ApiResult<Any>>{
        val fetchSmartShareDataResponse = MutableLiveData<ApiResult<Any>>(ApiLoading)
        if(networkUtils.isConnectedToInternet()){
            fetchSmartShareDataCall?.cancel()
            fetchSmartShareDataCall = stratService.fetchSmartShareData(leadId)
            fetchSmartShareDataCall?.enqueue(FetchSmartShareDataCallback(fetchSmartShareDataResponse))
        } else{
            fetchSmartShareDataResponse.postValue(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
        return fetchSmartShareDataResponse
    }

    /**
     * A null query raises ON_NO_DATA_RECEIVED without searching. Otherwise ON_API_CALL_COMPLETED
     * is raised as soon as the callback runs. A null response then raises ON_NO_DATA_RECEIVED, and
     * any other response is posted as the processAlgoliaHits result for page 0. The error argument
     * is not read, so only a missing response counts as no data.
     */
    fun favouritesAlgoliaRequest(
        viewModel: BaseViewModel, query: Query?, propertyTypeInfoHashMap : HashMap<String, PropertyTypeInfo>
    ): MutableLiveData<ApiResult<Any>> {
        val favouritesAlgoliaResponse = MutableLiveData<ApiResult<Any>>()

        if (networkUtils.isConnectedToInternet()) {
            if (query == null) {
                viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
            } else {
                viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)
                val algoliaIndex = algoliaManager.makeAlgoliaIndex(
                    null,
                    viewModel.preferenceHandler.language
                )
                algoliaManager.searchOnIndex(
                    algoliaIndex,
                    query,
                    null,
                    { hitsResponse, error ->
                        viewModel.notifyObserver(
                            ViewModelEventsEnum.ON_API_CALL_COMPLETED,
                            null
                        )

                        if (hitsResponse == null) {
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
                        } else {
                            favouritesAlgoliaResponse.postValue(
                                processAlgoliaHits(
                                    hitsResponse, viewModel.getApplication(), 0, areaUtils
                                )
                            )
                        }
                    })
            }
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
        }

        return favouritesAlgoliaResponse
    }

    /**
     * Agency listings page through processAlgoliaHits and are posted with postValue, so the search
     * callback's thread does not matter. ApiLoading is posted first. The currencyUtils and
     * areaUtils parameters shadow the fields of the same names and are the ones used. This method
     * and fetchAgentListings differ only in the last two Boolean arguments passed to getQuery.
     */
    fun fetchAgencyListings(
        result: MutableLiveData<ApiResult<Any>>,
        context: Context,
        searchQueryModel: PropertySearchQueryModel,
        pageNo: Int,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        language: String
    ) {
        if (networkUtils.isConnectedToInternet()) {
            result.postValue(ApiLoading)

            val query = algoliaManager.getQuery(
                context,
                searchQueryModel,
                pageNo,
                (areaUtils.getStratDefaultAreaUnit()),
                (currencyUtils.getDefaultCurrencyUnit()),
                false,
                false,
                true
            )

            val algoliaIndex = algoliaManager.makeAlgoliaIndex(searchQueryModel, language)

            algoliaManager.searchOnIndex(
                algoliaIndex,
                query,
                null,
                { hitsResponse, error ->
                    if (hitsResponse == null) {
                        result.postValue(
                            ApiError(
                                ErrorResponseEnum.API_REQUEST_FAILURE,
                                null
                            )
                        )
                    } else {
                        result.postValue(
                            processAlgoliaHits(
                                hitsResponse,
                                context,
                                pageNo,
                                areaUtils
                            )
                        )
                    }
                })

        } else {
            result.postValue(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }

    }

    /**
     * Same flow as fetchAgencyListings, with the Booleans to getQuery set to false, true, false
     * and a search model that may be null. A null response posts API_REQUEST_FAILURE with a null
     * message.
     */
    fun fetchAgentListings(
        result: MutableLiveData<ApiResult<Any>>,
        context: Context,
        searchQueryModel: PropertySearchQueryModel?,
        pageNo: Int,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        language: String
    ) {
        if (networkUtils.isConnectedToInternet()) {

            result.postValue(ApiLoading)

            val query = algoliaManager.getQuery(
                context,
                searchQueryModel,
                pageNo,
                (areaUtils.getStratDefaultAreaUnit()),
                (currencyUtils.getDefaultCurrencyUnit()),
                false,
                true,
                false
            )

            val algoliaIndex = algoliaManager.makeAlgoliaIndex(searchQueryModel, language)

            algoliaManager.searchOnIndex(
                algoliaIndex,
                query,
                null,
                { hitsResponse, error ->

                    if (hitsResponse == null) {
                        result.postValue(
                            ApiError(
                                ErrorResponseEnum.API_REQUEST_FAILURE,
                                null
                            )
                        )
                    } else {
                        result.postValue(
                            processAlgoliaHits(
                                hitsResponse,
                                context,
                                pageNo,
                                areaUtils
                            )
                        )
                    }

                })

        } else {
            result.postValue(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }

    }

    /**
     * Calls the inline project endpoint with the locale fixed to "en" and passes propertyTypeId as
     * completionStatus. The body is read as text and parsed as a JSON array, so a body that is not
     * an array throws and becomes API_REQUEST_FAILURE. totalCount is always 0 on this path.
     */
    suspend fun fetchInlineProjectDetails(
        page: Int,
        pageSize: Int,
        beds: String?,
        baths: String?,
        locationIds: String?,
        propertyTypeId: Int?
    ): ApiResult<ProjectResponse> = withContext(Dispatchers.IO){
        if(networkUtils.isConnectedToInternet()){
            try {
                val response = stratService.getInlineProjectDetail(
                    locale = "en",
                    pageNo = page,
                    pageSize = pageSize,
                    locationIds = locationIds,
                    beds = beds,
                    baths = baths,
                    completionStatus = propertyTypeId
                )
                if(response.isSuccessful && response.body() != null){
                    val listings = JSONArray(response.body()?.string())
                    ApiSuccess(ProjectResponse(totalCount = 0, data = projectParser.parseProjects(listings)))
                } else{
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            } catch (e : Exception){
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else{
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * The !! on context runs before the try block, so a null context throws out of this function
     * instead of returning an ApiError. totalCount comes from nbHits. A response without a hits
     * array yields an empty project list rather than an error.
     */
    suspend fun fetchProjects(
        searchQueryModel: PropertySearchQueryModel?,
        pageNo: Int,
        context: Context?
    ): ApiResult<ProjectResponse> = withContext(Dispatchers.IO){
        if(networkUtils.isConnectedToInternet()){
            val query = algoliaManager.makeProjectsQuery(
                context!!,
                searchQueryModel,
                pageNo,
                areaUtils.getStratDefaultAreaUnit(),
                currencyUtils.getDefaultCurrencyUnit()
            )
            val algoliaIndex = algoliaManager.makeProjectsAlgoliaIndex()
            try {
                val hitsResponse = algoliaManager.searchOnIndex(algoliaIndex, query, null)
                if(hitsResponse != null){
                    val projectsJson = hitsResponse.optJSONArray("hits") ?: JSONArray()
                    ApiSuccess(
                        ProjectResponse(
                            totalCount = hitsResponse.optInt("nbHits"),
                            data = projectParser.parseProjects(projectsJson)
                        )
                    )
                } else{
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } catch (exception : Exception){
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else{
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Returns one project external id per hit that has a project object. mapNotNull drops hits
     * with no project. optString gives "" when a project has no externalID, so such hits add an
     * empty string instead of being dropped.
     */
    suspend fun fetchListingIdsForProjectSearch(
        searchQueryModel: PropertySearchQueryModel?,
        pageNo: Int,
        context: Context?
    ): ApiResult<ProjectIdResponse> = withContext(Dispatchers.IO) {
        if (networkUtils.isConnectedToInternet()) {
            try {
                val algoliaIndex = algoliaManager.makeAlgoliaIndex(searchQueryModel,"en")
                // Only listings that belong to a project, retrieving just the project's external id
                val query = algoliaManager.getQuery(
                    context!!,
                    searchQueryModel,
                    pageNo,
                    areaUtils.getStratDefaultAreaUnit(),
                    currencyUtils.getDefaultCurrencyUnit(),
                    false
                ).apply {
                    // The page is the caller's page number divided by 20 with integer division,
                    // which replaces the page that getQuery set. For example, pageNo 45 gives page
                    // 2 and pageNo 19 gives page 0.
                    setPage(pageNo / 20)
                    setHitsPerPage(500)
                    setMaxValuesPerFacet(10)
                    setDistinct(1)
                    // The project condition is joined with " AND " to whatever filters getQuery
                    // already set, so the search criteria from searchQueryModel still apply; with
                    // none set it stands alone.
                    setFilters(if (getFilters().isNullOrEmpty()) "hasProject:true" else "${getFilters()} AND hasProject:true")
                    setAttributesToRetrieve("project","externalID")
                }
                val response = algoliaManager.searchOnIndex(algoliaIndex, query, null)
                if (response != null) {
                    val listings = response.optJSONArray("hits") ?: JSONArray()
                    val projectIds = (0 until listings.length()).mapNotNull {
                        listings.getJSONObject(it).optJSONObject("project")?.optString("externalID")
                    }
                    ApiSuccess(
                        ProjectIdResponse(totalCount = response.optInt("nbHits"), data = projectIds))
                } else {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } catch (e: Exception) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else {
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * The !! on listingIds runs inside the try block, so a null list ends as API_REQUEST_FAILURE
     * like any other exception. Results use nbHits for totalCount and an empty array when hits are
     * missing.
     */
    suspend fun fetchProjectsFromListings(
        listingIds: List<String>?,
        pageNo: Int
    ): ApiResult<ProjectResponse> = withContext(Dispatchers.IO){
        if(networkUtils.isConnectedToInternet()){
            try {
                val algoliaIndex = algoliaManager.makeProjectsAlgoliaIndex()
                val query = algoliaManager.makeProjectsQuery(listingIds!!,pageNo)
                val hitsResponse = algoliaManager.searchOnIndex(algoliaIndex, query, null)
                if(hitsResponse != null){
                    val projectsJson = hitsResponse.optJSONArray("hits") ?: JSONArray()
                    ApiSuccess(
                        ProjectResponse(
                            totalCount = hitsResponse.optInt("nbHits"),
                            data = projectParser.parseProjects(projectsJson)
                        )
                    )
                } else{
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } catch (exception : Exception){
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
            }
        } else{
            ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Runs two similar-transaction queries in one multi-index request against the primary-language
     * listing index: for-sale first, then to-rent. Null arguments are sent as empty strings.
     * Offline, failed requests and any exception all return an empty list, so the caller cannot
     * tell failure from no matches.
     */
    suspend fun fetchTruEstimateSimilarPropertiesData(
        context: Context?,
        rooms: String?,
        builtUpArea: String?,
        propertyTypeSlug: String?,
        locationSlug: String?
    ): List<PropertyInfoResponse> = withContext(Dispatchers.IO) {
        try {
            if (!networkUtils.isConnectedToInternet()) return@withContext emptyList()

            val indexQueries = mutableListOf<IndexQuery>()

            val forSaleQuery = algoliaManager.makeTruEstimateSimilarTransactionsQuery(
                rooms.orEmpty(),
                builtUpArea.orEmpty(),
                PurposeEnum.for_sale.slug,
                propertyTypeSlug.orEmpty(),
                locationSlug.orEmpty()
            )
            indexQueries.add(
                IndexQuery(
                    Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE,
                    forSaleQuery
                )
            )

            val futureQuery = algoliaManager.makeTruEstimateSimilarTransactionsQuery(
                rooms.orEmpty(),
                builtUpArea.orEmpty(),
                PurposeEnum.to_rent.slug,
                propertyTypeSlug.orEmpty(),
                locationSlug.orEmpty()
            )
            indexQueries.add(
                IndexQuery(
                    Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE,
                    futureQuery
                )
            )

            val result = algoliaManager.fetchDataOnMultipleIndex(indexQueries)
            val responseList = mutableListOf<PropertyInfoResponse>()

            if (result is ApiSuccess) {
                val obj = result.data as JSONObject?
                val jsonArray = obj?.optJSONArray("results")
                jsonArray?.let {
                    val jsonObj =
                        jsonArray.getJSONObject(0) // forSale
                    jsonObj?.let {
                        val responseWrapper =
                            propertyInfoParser.parsePropertyResultsOfAlgolia(
                                context,
                                favouritesRepository,
                                it,
                                false,
                                userManager,
                                areaUtils,
                                propertyTypeUtils
                            )

                        val forSaleTxn =
                            (responseWrapper.listItems as? MutableList<PropertyInfo>)
                                ?: arrayListOf()
                        responseList.add(
                            PropertyInfoResponse(
                                propertyInfoList = forSaleTxn,
                                numberOfHits = responseWrapper.numberOfHits.toInt()
                            )
                        )
                    }

                    val jsonObj1 =
                        jsonArray.getJSONObject(1) // forRent
                    jsonObj1?.let {
                        val responseWrapper =
                            propertyInfoParser.parsePropertyResultsOfAlgolia(
                                context,
                                favouritesRepository,
                                it,
                                false,
                                userManager,
                                areaUtils,
                                propertyTypeUtils
                            )
                        val forSaleTxn =
                            (responseWrapper.listItems as? MutableList<PropertyInfo>)
                                ?: arrayListOf()
                        responseList.add(
                            PropertyInfoResponse(
                                propertyInfoList = forSaleTxn,
                                numberOfHits = responseWrapper.numberOfHits.toInt()
                            )
                        )
                    }
                }

            } else {
                return@withContext emptyList()
            }
            return@withContext responseList
        } catch (e: Exception) {

            return@withContext emptyList()
        }

    }

    /**
     * Returns the agent review count JSON through a new LiveData. BaseAPICallback keeps that
     * LiveData as apiResponse. An unsuccessful response or a failure stores null and passes the
     * error to the view model's handleError. Offline, nothing is sent and the LiveData stays
     * without a value.
     */
    fun getAgentReviewsCount(
        viewModel: BaseViewModel,
        agentExternalID: String
    ): MutableLiveData<JsonObject?> {
        val response = MutableLiveData<JsonObject?>()
        if (networkUtils.isConnectedToInternet()) {
            if (agentReviewsCountCall != null) {
                agentReviewsCountCall!!.cancel()
            }
            agentReviewsCountCall = stratService.getAgentReviewsCount(agentExternalID)
            agentReviewsCountCall?.enqueue(object : BaseAPICallback<JsonObject?>(viewModel, response) {

                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    if (response.isSuccessful) {
                        apiResponse.value = response.body()
                    } else {
                        apiResponse.value = null
                        viewModel.handleError(null, ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    apiResponse.value = null
                    viewModel.handleError(t, ErrorResponseEnum.API_REQUEST_FAILURE)
                }
            })
        }
        return response
    }

    /**
     * Fills and returns the caller's LiveData, so repeated calls feed the same observers. The blog
     * token is sent as a "Bearer" authorization value. A successful response with no body and any
     * failure both store null. Only unsuccessful responses and failures also call handleError.
     */
    fun getBlogItemsList(
        viewModel: BaseViewModel,
        selectedLanguage: String,
        category: String,
        blogLiveData: MutableLiveData<List<BlogItemModel>?>
    ): MutableLiveData<List<BlogItemModel>?> {
        if (networkUtils.isConnectedToInternet()) {
            if (blogsApiCall != null) {
                blogsApiCall!!.cancel()
            }
            blogsApiCall = api7Service.getBlogItemsList(
                selectedLanguage,
                "Bearer " + Configuration.BLOG_AUTH_KEY,
                category
            )
            blogsApiCall?.enqueue(object : BaseAPICallback<List<BlogItemModel>?>(viewModel, blogLiveData) {
                override fun onResponse(call: Call<List<BlogItemModel>?>, response: Response<List<BlogItemModel>?>) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            apiResponse.value = response.body()
                        } else {
                            apiResponse.value = null
                        }
                    } else {
                        apiResponse.value = null
                        viewModel.handleError(null, ErrorResponseEnum.API_REQUEST_FAILURE)
                    }
                }

                override fun onFailure(call: Call<List<BlogItemModel>?>, t: Throwable?) {
                    apiResponse.value = null
                    viewModel.handleError(t!!, ErrorResponseEnum.API_REQUEST_FAILURE)
                    // Failure stack traces are sent to the blog log endpoint only in non-debug
                    // builds. The send runs on its own IO scope with a blocking execute, separate
                    // from the caller's lifecycle; a send that fails in turn is dropped.
                    if (!BuildConfig.DEBUG) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                api7Service
                                    .addLogs(
                                        Constants.BLOG_LOGS,
                                        true,
                                        t.stackTraceToString()
                                    )
                                    .execute()
                            } catch (ignored: IOException) {
                            }
                        }
                    }
                }
            })
        }
        return blogLiveData
    }

    // region calls
    suspend fun generateShortLink(destinationURL: String?): ApiResult<String> {
        // Check internet connection first
        if (!networkUtils.isConnectedToInternet()) {
            return ApiError(
                ErrorResponseEnum.NO_INTERNET_CONNECTION,
                message = "No internet connection"
            )
        }

        // Build request payload
        val jsonBody = JsonObject().apply {
            addProperty("destinationURL", destinationURL)
        }

        // Execute request in IO context
        return try {
            val response = withContext(Dispatchers.IO) {
                stratService.generateShortLink(jsonBody)
            }

            // Parse response
            if (response.isSuccessful && response.body() != null) {
                val shortenedLink =
                    response.body()?.get("shortenedLink")?.asString
                if (shortenedLink != null) {
                    ApiSuccess(shortenedLink)
                } else {
                    ApiError(
                        ErrorResponseEnum.API_REQUEST_FAILURE,
                        message = "Shortened link is missing"
                    )
                }
            } else {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, message = "Request failed")
            }
        } catch (exception: Exception) {
            ApiError(
                ErrorResponseEnum.API_REQUEST_FAILURE,
                message = exception.message ?: "Unknown error"
            )
        }
    }

    /**
     * Creates the smart share link on the IO dispatcher and awaits the call without reading its
     * result. Exceptions are logged through Logger.logCrashlyticsException and not passed on.
     * Offline, the function simply returns.
     */
    suspend fun generateSmartShareLinkAsync(
        leadId: String?,
        adId: String?,
        userId: String?,
        language: String?,
        leadType: String?
    ) {
        withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    stratService.createSmartShareLink(
                        leadId,
                        adId,
                        userId,
                        language,
                        leadType
                    ).await()
                } catch (e: Exception) {
                    Logger.logCrashlyticsException(e)
                }
            }
        }
    }

    fun getAllSearchesForActivityLog(userId: Int): List<PropertySearchQueryModel> {
        // Synchronous DAO read filtered by user id; the caller picks the thread.
        return propertySearchQueryDao.getAllSearches(userId)
    }
    // endregion

    suspend fun getCategoryFieldsInfo(queryMap: Map<String, String?>?): Flow<Any> {
        // Returns a cold flow. Nothing is requested until it is collected. flowOn moves the
        // upstream work to the IO dispatcher, and catch hands upstream errors to
        // CategoryFieldsInfoErrorHandler instead of letting them reach the collector.
        return CategoryFieldsInfoFlow(
            networkUtils,
            true,
            propertyRepository = this,
            queryMap = queryMap
        )
            .flowOn(Dispatchers.IO)
            .catch(CategoryFieldsInfoErrorHandler())
    }

    /**
     * Commute lookup through algoliaManager's map listing index instead of the view model's index.
     * The callback's result goes to commutePropertiesFromAlgoliaResult together with the contour
     * maps and the requested ids. Offline, the error is posted to the caller's LiveData.
     */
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
            propertyInfoLiveData.postValue(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
    }

    /**
     * The DAO page query with limit and offset runs on the IO dispatcher; the return type is
     * whatever the DAO gives back.
     */
    suspend fun getContactedPropertiesAsync(limit: Int, offset: Int) = withContext(Dispatchers.IO) {
        activityLogDao.getRecentlyContactedPropertiesLiveData(limit, offset)
    }

    /**
     * Both arguments are force-unwrapped, so a null context or search model throws. Any result
     * other than ApiSuccess, including no data and no internet, becomes null and loses its error
     * code.
     */
    suspend fun getDealOfTheWeekProperty(context: Context?, propertySearchQueryModel: PropertySearchQueryModel?): PropertyInfo? =
            when (val result = dealOfTheWeekRequest(context!!, propertySearchQueryModel!!)) {
                is ApiSuccess -> result.data
                else -> null
            }

    /**
     * Same contract as getDealOfTheWeekProperty: non-null arguments are required, and any
     * non-success result becomes null.
     */
    suspend fun getDevelopersListings(context: Context?, propertySearchQueryModel: PropertySearchQueryModel?): List<PropertyInfo>? =
            when (val result = developersListingsRequest(propertySearchQueryModel!!, context!!)) {
                is ApiSuccess -> result.data
                else -> null
            }

    /**
     * Fills the caller's LiveData through EmailAlertsCallback and returns it. The previous alerts
     * list call, if any, is cancelled first. Offline raises NO_INTERNET_CONNECTION with the
     * localized message and leaves the LiveData unchanged.
     */
    fun getEmailAlerts(viewModel: EmailAlertViewModel, emailAlertsLiveData: MutableLiveData<ArrayList<Alerts>>): MutableLiveData<ArrayList<Alerts>> {
        if (networkUtils.isConnectedToInternet()) {
            if (emailAlertsListCall != null) {
                emailAlertsListCall!!.cancel()
            }
            emailAlertsListCall = stratService.alerts
            emailAlertsListCall?.enqueue(EmailAlertsCallback(viewModel, emailAlertsLiveData))
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication<Application>().getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
        return emailAlertsLiveData
    }

    /**
     * The language sent is the view model's fallBackLanguage(). The regionId may be null and is
     * passed through. Offline, nothing is sent and the returned LiveData never gets a value.
     */
    fun getGuidesList(viewModel: BaseViewModel, selectedLanguage: String, regionId: String?): MutableLiveData<ApiResult<JsonObject>> {
        val result = MutableLiveData<ApiResult<JsonObject>>()
        if (networkUtils.isConnectedToInternet()) {
            if (guidesApiCall != null) {
                guidesApiCall!!.cancel()
            }
            guidesApiCall = api7Service.getAreaAndBuildingGuides(viewModel.languageConfigurationUtils.fallBackLanguage(), regionId)
            guidesApiCall?.enqueue(GuidesListCallback(viewModel, result))
        }
        return result
    }

    /**
     * The caller's LiveData, which may be null, is given to IndexesCallback and returned as is.
     * Offline raises NO_INTERNET_CONNECTION with the tag 7.
     */
    fun getIndexes(viewModel: BaseViewModel, result: MutableLiveData<ApiResult<SearchIndexData>>?, propertyId: String, purpose: String): MutableLiveData<ApiResult<SearchIndexData>>? {
        if (networkUtils.isConnectedToInternet()) {
            if (searchIndexApiCall != null) {
                searchIndexApiCall!!.cancel()
            }
            searchIndexApiCall = stratService.getSearchIndex(propertyId, purpose)
            searchIndexApiCall?.enqueue(IndexesCallback(viewModel, result))
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 7, null)
        }
        return result
    }

    fun getInlineFilterLocations(viewModel: BaseViewModel, parentSlug: String, searchQueryModel: PropertySearchQueryModel?): MutableLiveData<ArrayList<InlineLocationObjectModel?>> {
        val result = MutableLiveData<ArrayList<InlineLocationObjectModel?>>()

        // When LANGUAGE_CONFIGURATION is "l1" the secondary language value is requested, otherwise
        // the primary one.
        val language = if (Configuration.LANGUAGE_CONFIGURATION == "l1") LanguageEnum.SECONDARY_LANGUAGE.value else LanguageEnum.PRIMARY_LANGUAGE.value

        if (networkUtils.isConnectedToInternet()) {
            if (getInlineLocationsCall != null) {
                getInlineLocationsCall!!.cancel()
            }
            this.locationSlug = parentSlug

            val purpose = searchQueryModel?.purpose?.slug ?: PurposeEnum.to_rent.value.slug
            // The type segment comes from the selected property type's htaccessLang1. Without a
            // type, it is the lowercased toString() of the COMMERCIAL or RESIDENTIAL enum, chosen
            // by whether typeParentId equals the commercial type id.
            val society = if (searchQueryModel?.propertyType != null) {
                searchQueryModel.propertyType!!.htaccessLang1
            } else {
                if (searchQueryModel != null && searchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(viewModel.getApplication<Application>())) {
                    PropertyTypeEnum.COMMERCIAL.toString().lowercase()
                } else {
                    PropertyTypeEnum.RESIDENTIAL.toString().lowercase()
                }
            }

            // Commercial searches send no beds. Otherwise the first bed value is sent with "+"
            // removed, for example "5+" becomes "5". No bed filter gives "".
            val beds = if ((searchQueryModel != null) && (searchQueryModel.typeParentId == PropertyTypeEnum.COMMERCIAL.getTypeId(viewModel.getApplication<Application>()))) {
                ""
            } else {
                searchQueryModel?.beds?.firstOrNull()?.replace("+", "") ?: ""
            }

            // parentSlug is used only when the search has no location. Otherwise the first
            // location's key replaces it, and its level is parsed with a fallback of 1.
            searchQueryModel?.locationList?.let {
                val locationInfo = it.firstOrNull()
                locationInfo?.let { location ->
                    this.locationSlug = location.locationKey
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
            getInlineLocationsCall?.enqueue(InlineFilterLocationsCallback(viewModel, this@ListingRepository, result))
        }

        return result
    }

    /**
     * Runs synchronously with execute, so it must not be called on the Android main thread.
     * Network failures throw IOException to the caller. A null body, which Retrofit gives for
     * unsuccessful responses, returns "".
     */
    @Throws(IOException::class)
    fun getJsChallenge(): String {
        val response = stratService.generateJsChallenge().execute()
        return response.body()?.string() ?: ""
    }

    /**
     * Counts listings around the location with the caller's filter string, on the primary-language
     * listing index. listingCountAgainstLatLngResult fills the LiveData. Offline, it is never set.
     */
    fun getListingCountAgainstLatLng(locationInfo: LocationInfo, searchQueryFilters: String): MutableLiveData<Any> {
        val listingCount = MutableLiveData<Any>()
        if (networkUtils.isConnectedToInternet()) {
            val indexName = Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE
            val query = algoliaManager.getLatLongQueryWithRadius(Query(), locationInfo, searchQueryFilters)

            algoliaManager.searchOnIndex(indexName, query, null) { jsonObject, exc ->
                listingCountAgainstLatLngResult(listingCount, jsonObject, exc)
            }
        }
        return listingCount
    }

    /**
     * The map search body is binary MessagePack, read fully into memory with bytes() and decoded
     * by getMapPropertyListFromMessagePack. An unsuccessful response or a missing body gives
     * NO_DATA_RECEIVED. Any exception, including a decoding error, gives API_REQUEST_FAILURE.
     */
    suspend fun getMapBaseSearchResult(purpose: String, categoryId: Int): ApiResult<HashMap<String, MapProperty>?> = withContext(Dispatchers.IO) {
        if (!networkUtils.isConnectedToInternet()) {
            return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
        try {
            val mapSearch = stratService.getMapBaseSearchResult(purpose, categoryId)

            if (mapSearch.isSuccessful && mapSearch.body() != null) {
                val mapPropertyArray = mapSearch.body()!!.bytes()
                val mapPropertyList = getMapPropertyListFromMessagePack(mapPropertyArray)
                ApiSuccess(mapPropertyList)
            } else {
                ApiError(ErrorResponseEnum.NO_DATA_RECEIVED)
            }
        } catch (e: Exception) {
            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
        }
    }

    /**
     * get offplan properties from algolia
     * @param viewModel
     * @param propertySearchQueryModel
     * @return List of filtered properties
     */
    fun getOffPlanProperties(viewModel: SearchResultsViewModelBase, propertySearchQueryModel: PropertySearchQueryModel?): MutableLiveData<List<PropertyInfo>> {
        // Always queries page 0 of the off-plan index. It uses the view model's favourites
        // repository, user manager and area repository instead of the repository's own fields. The
        // error argument is ignored. Only a non-empty list is posted, so empty results, failures
        // and offline all leave the LiveData unset.
        val listings: MutableLiveData<List<PropertyInfo>> = MutableLiveData()
        if (networkUtils.isConnectedToInternet()) {
            val query = algoliaManager.getQuery(viewModel.getApplication<Application>().applicationContext, propertySearchQueryModel, 0,
                viewModel.areaRepository.stratDefaultAreaUnit, currencyUtils.getDefaultCurrencyUnit(), true)
            val algoliaIndexOffPlan = algoliaManager.makeAlgoliaIndexOffPlan(propertySearchQueryModel)
            algoliaManager.searchOnIndex(algoliaIndexOffPlan, query, null, { json, _ ->
                json?.let { jsonObject ->
                    val propertyListingHolder =
                        propertyInfoParser.parsePropertyResultsOfAlgolia(
                            viewModel.getApplication<Application>().applicationContext,
                            viewModel.getFavouritesRepository(),
                            jsonObject,
                            false,
                            viewModel.userManager,
                            viewModel.areaRepository,
                            propertyTypeUtils,
                        )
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
        // The DAO limits the rows to Configuration.VIEWED_PROPERTIES_COUNT, and the LiveData
        // updates when the table changes.
        return recentlyViewedPropertiesDao.getMostRecentViewedProperties(Configuration.VIEWED_PROPERTIES_COUNT)
    }

    /**
     * get list of recently viewed properties from pref file
     */
    fun getPrefViewedProperties(): List<PropertyInfo>? {
        val viewedPrefString = preferenceHandler.getString(Configuration.PREF_VIEWED_PROPERTIES, "")
        // Reads the JSON list that saveViewedProperties writes. The anonymous TypeToken subclass
        // keeps the List<PropertyInfo> element type, which type erasure would otherwise remove. An
        // empty stored string returns null rather than an empty list.
        return if (viewedPrefString.isNotEmpty()) {
            val conversionType = object : TypeToken<List<PropertyInfo>>() {}.type
            Gson().fromJson<List<PropertyInfo>>(viewedPrefString, conversionType)
        } else null
    }

    /**
     * fetch price index property
     * @param clientPropertyId - client id
     * @return Price index
     */
    suspend fun getPriceIndices(clientPropertyId: String?): Resource<PriceTrends> {
        // Errors use localized strings from networkUtils.context, or "" when there is no context.
        // An unsuccessful response carries the HTTP code, and a thrown exception uses code 0.
        // Success wraps the response's index field, which may be null.
        if (!networkUtils.isConnectedToInternet()) {
            return Resource.errorNoInternet(networkUtils.context?.getString(R.string.no_internet_connection_found) ?: "")
        }
        return try {
            val response = legionService.getPriceTrends(clientPropertyId)
            if (response.isSuccessful) {
                Resource.success(data = response.body()?.index)
            } else {
                Resource.error(networkUtils.context?.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR) ?: "", response.code())
            }
        } catch (e: Exception) {
            Resource.error(networkUtils.context?.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR) ?: "", 0)
        }
    }

    fun getMostRecentPropertyViewedTime(propertyID: String): Long {
        // Synchronous DAO read; the caller picks the thread.
        return activityLogDao.getLatestPropertyViewedTime(propertyID)
    }

    /**
     * get properties from algolia for the given query
     * @param viewModel
     * @param type - event type passed to the observer
     * @param query - algolia query
     * @return fetched list of properties
     */
    open fun getPropertiesByIdFromAlgolia(viewModel: BaseViewModel, type: Int, query: Query): LiveData<List<PropertyInfo>> {
        // The caller's type value is echoed back with every event, so one view model can run
        // several of these lookups at once. getRecentViewedPropertiesById passes 34 and
        // getRecommendedPropertiesById passes 24. An empty parsed list is still posted and
        // reported as ON_API_SUCCESS.
        val propertyInfoLiveData: MutableLiveData<List<PropertyInfo>> = MutableLiveData()
        if (networkUtils.isConnectedToInternet()) {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)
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

    /**
     * The same Call slot as getPropertyDetailsBySlug is used, so starting either cancels the
     * other's request in flight. PropertyDetailsCallback gets this repository as well as the
     * LiveData. Offline raises NO_INTERNET_CONNECTION with the tag 6.
     */
    fun getPropertyDetails(
        viewModel: BaseViewModel,
        propertyInfoLiveData: MutableLiveData<PropertyInfo?>,
        propertyId: String,
        languageEnum: LanguageEnum
    ): MutableLiveData<PropertyInfo?> {
        if (networkUtils.isConnectedToInternet()) {
            fetchPropertyDetailApiCall?.cancel()
            fetchPropertyDetailApiCall = stratService.getPropertyDetail(propertyId)
            fetchPropertyDetailApiCall?.enqueue(PropertyDetailsCallback(viewModel, propertyInfoLiveData, this))
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 6, null)
        }
        return propertyInfoLiveData
    }

    /**
     * A successful response posts its body, which can be null. Errors raise ON_API_FAILURE with
     * the tag 6 and leave the LiveData unchanged. Offline, nothing happens at all.
     */
    fun getPropertyDetailsBySlug(
        viewModel: BaseViewModel,
        propertyInfoLiveData: MutableLiveData<PropertyInfo?>,
        propertySlug: String,
        languageEnum: LanguageEnum
    ): MutableLiveData<PropertyInfo?> {
        if (networkUtils.isConnectedToInternet()) {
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
        // Searches the popularity index with the seller query. ON_API_SUCCESS is raised first in
        // every callback, before the error is examined. Then an error raises ON_API_FAILURE, an
        // empty result raises NO_DATA with 0, and a null response with no error adds nothing
        // further.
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
                        objects?.let {
                            val parsedResult =
                                propertyInfoParser.parsePropertyResultsOfAlgolia(
                                    viewModel.getApplication<Application>().applicationContext,
                                    favouritesRepository,
                                    objects,
                                    true,
                                    viewModel.userManager,
                                    areaUtils,
                                    propertyTypeUtils
                                )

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
        propertyLiveData: MutableLiveData<List<PropertyInfo>>
    ) {
        // Every event here carries the tag 41. The error argument is ignored, so only a null
        // response counts as a failure. A non-empty result is posted and also broadcast as map
        // pagination. An empty one raises NO_DATA and posts nothing.
        if (networkUtils.isConnectedToInternet()) {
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
                            favouritesRepository,
                            jsonObject,
                            false,
                            viewModel.userManager,
                            areaUtils,
                            propertyTypeUtils
                        )
                        if (!propertyResponseList.listItems.isNullOrEmpty()) {
                            propertyLiveData.postValue(propertyResponseList.listItems)
                            sendMapListToDetailActivity(propertyResponseList.listItems, viewModel.getApplication<Application>())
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
        // The language comes from the configured LanguageEnum for the stored preference. An empty
        // redirect string is reported as API_REQUEST_FAILURE. Exceptions from the call are not
        // caught and reach the caller.
        if (!networkUtils.isConnectedToInternet()) {
            return SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION))
        }
        val language = Configuration.getLanguageEnum(preferenceHandler).value
        return stratService.getPropertySiteRedirectionLink(communityId, language).let {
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
        // Searches the default index chosen with null arguments. When the response exists but the
        // parser yields a null listItems, the inner let returns null and the elvis operator turns
        // that into API_REQUEST_FAILURE, the same as a missing response. An empty list gives
        // NO_DATA_RECEIVED.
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

    fun getPropertyViewedStatusById(id: String): PropertyViewedStatusEnum {
        // Maps the stored integer back to the enum. Any value that matches none of the three
        // statuses, such as whatever the DAO returns for an unknown id, becomes
        // PropertyViewedStatusEnum.NULL.
        val propertyStatus: Int = recentlyViewedPropertiesDao.getPropertyStatus(id)
        return when (propertyStatus) {
            PropertyViewedStatusEnum.CONTACTED.viewedStatus -> PropertyViewedStatusEnum.CONTACTED
            PropertyViewedStatusEnum.CONTACTED_CARD.viewedStatus -> PropertyViewedStatusEnum.CONTACTED_CARD
            PropertyViewedStatusEnum.VIEWED.viewedStatus -> PropertyViewedStatusEnum.VIEWED
            else -> PropertyViewedStatusEnum.NULL
        }
    }

    /**
     * Builds the recent-viewed query from the ids and runs it through the view model lookup with
     * the event type 34.
     */
    open fun getRecentViewedPropertiesById(viewModel: BaseViewModel, recentViewedPropertyIds: List<Double>) = getPropertiesByIdFromAlgolia(viewModel, 34, algoliaManager.makeQueryForRecentViewed(
        recentViewedPropertyIds
    ))

    fun getRecentlyViewedProperties() : List<RecentlyViewedProperty> {
        return recentlyViewedPropertiesDao.getAllRecentlyViewedProperties()
    }

    suspend fun getRecentlyViewedPropertiesAsync() = withContext(Dispatchers.IO) {
        // Same list as getRecentlyViewedProperties, read through the DAO getter on the IO
        // dispatcher.
        return@withContext getRecentlyViewedPropertiesDao().getAllRecentlyViewedProperties()
    }

    fun getRecentlyViewedPropertiesDao(): RecentlyViewedPropertiesDao {
        return recentlyViewedPropertiesDao
    }

    fun getRecentlyViewedStories(): List<RecentlyViewedProperty> {
        return recentlyViewedPropertiesDao.getAllRecentlyViewedStories()
    }

    /**
     * Results arrive as SingleShotEvent values through RecommendationsCallback. The previous
     * recommendations call is cancelled first. Offline, the error is set directly and needs the
     * main thread.
     */
    fun getRecommendations(recommendationLiveData: MutableLiveData<SingleShotEvent<ApiResult<List<SmartShareRecommendation>>>>, leadId : String ) {
        if (networkUtils.isConnectedToInternet()) {
            if (fetchSmartShareRecommendationsCall != null) {
                fetchSmartShareRecommendationsCall?.cancel()
            }

            fetchSmartShareRecommendationsCall = stratService.fetchSmartShareRecommendations(leadId)
            fetchSmartShareRecommendationsCall?.enqueue(RecommendationsCallback(recommendationLiveData))
        } else {
            recommendationLiveData.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
    }

    fun getRecommendationsDetail(
        result: MutableLiveData<SingleShotEvent<ApiResult<List<PropertyInfo>>>>,
        recommendationsIds: List<Double>,
        context: Context,
        areaRepository: AreaRepository
    ) {
        // Searches the recommended-properties index, built with an empty sort, using the
        // recommender filter for the ids. getRecommendationsDetailLambda handles the result. This
        // public overload differs from the private getRecommendationsDetail above, which fetches
        // by object ids from the properties index.
        if (networkUtils.isConnectedToInternet()) {
            val queryFilter = algoliaManager.getRecommenderQueryFilter(recommendationsIds)
            val index: String? =  algoliaManager.makeRecommendedPropAlgoliaIndex("")
            algoliaManager.searchOnIndex(index, queryFilter, null) { objects, exception ->
               getRecommendationsDetailLambda(context, areaRepository, result, objects, exception)
            }
        } else {
            result.value = SingleShotEvent(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, ""))
        }
    }

    suspend fun getRecommendedPropertiesAgainstQueryParams(searchQueryModel: PropertySearchQueryModel, propertyInfo: PropertyInfo, currentRemarketingPageNumber : Int,  context: Context): ApiResult<PropertyInfoResponse> {
        // The remarketing page number goes into the recommended-property query, so each call
        // returns one page together with its total hits. The index is chosen from the search model
        // and the stored language.
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val query = algoliaManager.getRecommendedPropertyQuery(context, searchQueryModel, propertyInfo, currentRemarketingPageNumber )
                    val language = preferenceHandler.getLanguage()
                    val index = algoliaManager.makeAlgoliaIndex(searchQueryModel, language)
                    val propertyAlgoliaResponse = algoliaManager.searchOnIndex(index, query, null)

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

    /**
     * Builds an id query and runs it through the view model lookup with the event type 24.
     */
    open fun getRecommendedPropertiesById(viewModel: BaseViewModel, recommendedPropertyIds: List<Double>) = getPropertiesByIdFromAlgolia(viewModel, 24, algoliaManager.makeQueryWithPropertyIds(
        recommendedPropertyIds
    ))

    /**
     * Resolves to the suspend getPropertiesByIdFromAlgolia(query, context) because of its argument
     * types, and returns an ApiResult instead of LiveData.
     */
    suspend fun getRecommendedPropertiesByIdForSimilarAds(context: Context, recommendedPropertyIds: List<Double>) = getPropertiesByIdFromAlgolia(
        algoliaManager.makeQueryWithPropertyIdsForSimilarAds(recommendedPropertyIds), context)

    suspend fun getSeoDeepLinkFilters(searchQuery: String): ApiResult<SeoLinkDataModel?> {
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val response = stratService.getSEODeepLinkFilters(searchQuery)
                    if (response.isSuccessful) {
                        val responseBody = response.body()?.string()
                        if (responseBody != null) {
                            return@withContext ApiSuccess(parseSeoLinkDataFields(responseBody))
                        }
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    } else if (response.code() == HttpURLConnection.HTTP_MULT_CHOICE) { // handle Multiple Choice situation
                        val responseBody = response.errorBody()?.string()
                        if (responseBody != null) {
                            return@withContext ApiSuccess(parseSeoLinkDataFields(responseBody))
                        }
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    }
                    return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                } catch (e: Exception) {
                    return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            }
            return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
        }
    }

    /**
     * The sort argument selects which recommended-properties index is searched. A missing response
     * and an empty result both give NO_DATA_RECEIVED. Only exceptions give API_REQUEST_FAILURE.
     */
    suspend fun getSimilarPropertiesAgainstObjectIds(ids : List<Double>, sort: String, context: Context): ApiResult<List<PropertyInfo>>{
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
            return@withContext try{
                val query = algoliaManager.getSimilarPropertiesByObjectIdQueryFilter(ids)
                val index = algoliaManager.makeRecommendedPropAlgoliaIndex(sort)
                val jsonObject = algoliaManager.searchOnIndex(index, query, null)

                if (jsonObject != null) {
                    val parsedResult = propertyInfoParser.parsePropertyResultsOfAlgolia(context, favouritesRepository, jsonObject, false, userManager,areaUtils, propertyTypeUtils)
                    if (parsedResult.listItems.isNotEmpty()) {
                        return@withContext ApiSuccess(parsedResult.listItems)
                    } else {
                        return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")

                    }
                } else {
                    return@withContext ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                }
            }catch (e:Exception){
                return@withContext ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }
        }
    }

    suspend fun getTotalPropertiesCount(purposeSlug: String, category: String, locationSlug: String): ApiResult<CategoriesModel?> {
        return withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
            return@withContext try {
                // The service takes purpose, location, category in that order, which differs from
                // this method's parameter order. Success returns the categories field of the body.
                val result = stratService.getPropertiesTotalCount(purposeSlug, locationSlug, category)
                if (result.isSuccessful) {
                    if (result.body() != null) {
                        ApiSuccess(result.body()!!.categories)
                    } else {
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
                    }
                } else {
                    ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            } catch (e: Exception) {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }
        }
    }

    /**
     * Uses "-1" as the value for every failure: offline, search error, missing response, or a
     * missing or non-integer total field. The no-argument overload uses "0". setValue runs
     * directly in both the offline path and the callback, so both need the main thread.
     */
    fun getTotalPropertiesCountForOnboarding(context: Context, searchQueryModel: PropertySearchQueryModel?, propertiesCount: MutableLiveData<String>) {
        if (networkUtils.isConnectedToInternet()) {
            val query = algoliaManager.getOnBoardingQuery(context, searchQueryModel)
            val index = algoliaManager.makeAlgoliaIndex(searchQueryModel, null)
            algoliaManager.searchOnIndex(index, query, null) { json, error ->
                if (error == null && json != null) {
                    try {
                        val nbHits = json.getInt(Configuration.ALGOLIA_RESPONSE_KEY_MAIN_TOTAL_PROPERTIES)
                        propertiesCount.setValue(nbHits.toString())
                    } catch (ignored: Exception) {
                        propertiesCount.setValue("-1")
                    }
                } else {
                    propertiesCount.setValue("-1")
                }
            }
        } else {
            propertiesCount.value = "-1"
        }
    }

    fun getTrends(viewModel: BaseViewModel, mutableLiveData: MutableLiveData<ApiResult<TrendResponseModel?>>?, propertyId: String, purpose: String, propertyType: String): MutableLiveData<ApiResult<TrendResponseModel?>>? {
        if (networkUtils.isConnectedToInternet()) {
            // Cancel any trends request still in flight before starting a new one.
            if (fetchTrendsApiCall != null) {
                fetchTrendsApiCall!!.cancel()
            }
            fetchTrendsApiCall = stratService.getTrends(propertyId, propertyType, purpose)
            fetchTrendsApiCall?.enqueue(object : Callback<TrendResponseModel?> {
                override fun onResponse(call: Call<TrendResponseModel?>, response: Response<TrendResponseModel?>) {
                    if (response.isSuccessful && response.body() != null) {
                        // Events are raised only while userVisibleHint is true, but the LiveData
                        // is written either way. A hidden screen therefore still receives its data
                        // without the completion or failure event.
                        if (viewModel.userVisibleHint) {
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_COMPLETE, null)
                        }
                        mutableLiveData?.value = ApiSuccess(response.body())
                    } else {
                        if (viewModel.userVisibleHint) {
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_FAILED, ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
                        }
                        mutableLiveData?.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                    }
                }

                override fun onFailure(call: Call<TrendResponseModel?>, t: Throwable) {
                    if (viewModel.userVisibleHint) {
                        viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_FAILED, ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
                    }
                    mutableLiveData?.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
                }
            })
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
        }
        return mutableLiveData
    }

    fun getUniqueLeadForProperty(propertyId: String): UniqueLeadsEventModel? {
        // Synchronous DAO read that returns null when the listing has no stored lead.
        return uniqueLeadsEventsDao.getUniqueLeadsWithListingId(propertyId)
    }

    suspend fun getViewedPropertiesAsync(limit: Int, offset: Int): List<ActivityLogViewedProperty> = withContext(Dispatchers.IO) {
        // The DAO page query with limit and offset runs on the IO dispatcher.
        activityLogDao.getRecentlyViewedPropertiesLiveData(limit, offset)
    }

    fun insertAllActivityLogSearches(searches: List<ActivityLogSearchQueryModel>) {
        // Bulk insert of activity log searches. The caller picks the thread, as with the other
        // synchronous DAO passthroughs here.
        activityLogSearchQueryDao.insertAllActivityLogSearches(searches)
    }

    fun insertAllActivityLogViewedProperties(properties: List<ActivityLogViewedProperty>) {
        activityLogDao.insertAllActivityLogViewedProperties(properties)
    }

    fun isPropertyExists(propertyId: String): Boolean {
        // Synchronous DAO existence check by property id.
        return recentlyViewedPropertiesDao.isPropertyExists(propertyId)
    }

    /**
     * Pages through search results for the detail screen. ON_FIRST_PAGE_LOAD is raised only for
     * page 0. A non-empty page is first saved through saveViewedProperties, then the two
     * completion events are raised, and the list is set last. An exception while parsing is
     * printed and raises no event, so the screen gets neither data nor a failure event.
     */
    fun propertyDetailRequest(viewModel: DetailActivityViewModelBase, searchQueryModel: PropertySearchQueryModel?, propertyInfoList: MutableLiveData<List<PropertyInfo>>) {
        if (networkUtils.isConnectedToInternet()) {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)
            if (viewModel.pageNo == 0) {
                viewModel.notifyObserver(ViewModelEventsEnum.ON_FIRST_PAGE_LOAD, null)
            }
            val context = viewModel.getApplication<Application>().applicationContext
            val apiQueryBody = algoliaManager.getQuery(context, searchQueryModel, viewModel.pageNo, viewModel.areaRepository.stratDefaultAreaUnit, currencyUtils.defaultCurrencyUnit, false)
            val index = algoliaManager.makeAlgoliaIndex(searchQueryModel, viewModel.preferenceHandler.language)
            algoliaManager.searchOnIndex(index, apiQueryBody, null) { json, error ->
                if (error == null && json != null) {
                    try {
                        val parsedResult = propertyInfoParser.parsePropertyResultsOfAlgolia(viewModel.getApplication<Application>().applicationContext, favouritesRepository, json, true, userManager,areaUtils, propertyTypeUtils)
                        if (parsedResult.listItems.isNotEmpty()) {
                            saveViewedProperties(parsedResult.listItems)
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_COMPLETE, null)
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_LIST_PAGE_API_CALL_COMPLETE, null)
                            propertyInfoList.setValue(parsedResult.listItems)
                        } else {
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_FAILED, ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, ""))
                            viewModel.notifyObserver(ViewModelEventsEnum.ON_LIST_PAGE_API_CALL_COMPLETE, null)
                            viewModel.notifyObserver(ViewModelEventsEnum.NO_DATA, null)
                        }
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                    }
                } else {
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_FAILED, ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, ""))
                    viewModel.notifyObserver(ViewModelEventsEnum.ON_LIST_PAGE_API_CALL_COMPLETE, null)
                    viewModel.notifyObserver(ViewModelEventsEnum.NO_DATA, null)
                }
            }
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
        }
    }

    /**
     * The apiUrl is passed to the service together with the JSON body of issue, comment, listing
     * id, phone and email. Success and errors both carry the HTTP status message. A failure uses
     * the throwable's message, or "". The offline path force-unwraps networkUtils.context.
     */
    fun propertyFeedback(mutableLiveData: MutableLiveData<Resource<String>>, apiUrl: String, name: String, email: String, phone: String, issue: String, propertyId: String, description: String) {
        if (networkUtils.isConnectedToInternet()) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("issue_type", issue)
            jsonObject.addProperty("comment", description)
            jsonObject.addProperty("listing_id", propertyId)
            jsonObject.addProperty("user_phone", phone)
            jsonObject.addProperty("user_email", email)
            stratService.propertyFeedback(apiUrl, jsonObject).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        mutableLiveData.setValue(Resource.success(response.message()))
                    } else {
                        mutableLiveData.setValue(Resource.error(response.message()))
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    mutableLiveData.setValue(Resource.error(t.message ?: ""))
                }
            })
        } else {
            mutableLiveData.setValue(Resource.errorNoInternet(networkUtils.context!!.getString(R.string.no_internet_connection_found)))
        }
    }

    fun saveViewedProperties(viewedProperties: List<PropertyInfo>?) {
        // Serialises the whole list with Gson and replaces whatever was stored before, so only the
        // latest page survives. A null or empty list leaves the stored value unchanged.
        if (viewedProperties != null && viewedProperties.isNotEmpty()) {
            preferenceHandler.setString(Configuration.PREF_VIEWED_PROPERTIES, Gson().toJson(viewedProperties))
        }
    }

    open suspend fun searchResultRequest(model: PropertySearchQueryModel, pageNo: Int, context: Context, isFromSearchAutoCompleteFragment: Boolean): ApiResult<PropertyInfoResponse> {
        // Forwards to the searchResultRequest overload that takes the context first, with the
        // arguments reordered; subclasses can override this entry point.
        return searchResultRequest(context, model, pageNo, isFromSearchAutoCompleteFragment)
    }

    fun sendCommuteListToDetailActivity(commuteList: List<PropertyInfo>, context: Context) {
        // The cast requires the list to be an ArrayList at runtime, since
        // putParcelableArrayListExtra takes one; any other List throws ClassCastException. The
        // broadcast uses LocalBroadcastManager and reaches only receivers in this app for the
        // "commute_pagination" action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("commute_pagination").putParcelableArrayListExtra("propertyInfo", commuteList as ArrayList<PropertyInfo?>))
    }

    fun sendMapListToDetailActivity(mapDataList: List<PropertyInfo>, context: Context) {
        // Same cast requirement as the commute broadcast. It adds is_from_map true so receivers of
        // "map_pagination" can tell where the list came from.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("map_pagination").putExtra("is_from_map", true).putParcelableArrayListExtra("propertyInfo", mapDataList as ArrayList<PropertyInfo?>))
    }

    /**
     * Reports a listing with name, email, issue and description, and adds a numeric userID when
     * ConfigurationBL.IS_SEND_USER_ID is set. toInt throws NumberFormatException for a non-numeric
     * user id. An unsuccessful response writes NO_DATA_RECEIVED. A failure raises the
     * NO_INTERNET_CONNECTION event without touching the LiveData.
     */
    fun sendReport(viewModel: BaseViewModel, mutableLiveData: MutableLiveData<Any>, name: String, email: String, issue: String, propertyId: String, description: String): MutableLiveData<Any> {
        if (networkUtils.isConnectedToInternet()) {
            if (sendReportApiCall != null)
                sendReportApiCall!!.cancel()
            val jsonObject = JsonObject()
            jsonObject.addProperty("email", email)
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("issue", issue)
            jsonObject.addProperty("description", description)

            if (ConfigurationBL.IS_SEND_USER_ID){
                jsonObject.addProperty("userID", userManager.userId.toInt())
            }

            sendReportApiCall = stratService.reportProperty(propertyId, jsonObject)
            sendReportApiCall?.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        mutableLiveData.value = ApiSuccess(response.body())
                    } else {
                        mutableLiveData.value = ApiError(NO_DATA_RECEIVED, "")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, null)
                }
            })
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 2924, null)
        }
        return mutableLiveData

    }

    /**
     * Sends email and user id at the top level, followed by the alert fields from
     * getJsonObjectForAlert. The successful response is ignored. Only transport failures reach the
     * view model, as NO_INTERNET_CONNECTION with the throwable's message.
     */
    fun setupAutoAlert(viewModel: SendEmailViewModelBase, email: String, userId: String, propertyInfo: PropertyInfo) {
        if (networkUtils.isConnectedToInternet()) {
            with(JsonObject()) {
                addProperty("email", email)
                addProperty("id", userId)

                val jsonCity = JsonArray()
                jsonCity.also { it.add(propertyInfo.location[CITY_LEVEL.toInt()].slug.toString()) }

                val propertyType = JsonArray()
                applyStudioLogic(propertyInfo, propertyType)

                getJsonObjectForAlert(propertyInfo, this, jsonCity, propertyType)
                stratService.setupAutoAlert(this).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, t.message)
                    }
                })
            }
        } else {
            viewModel.notifyObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, viewModel.getApplication<Application>().getString(R.string.NO_INTERNET_CONNECTIVITY))
        }
    }

    fun storiesRequest(
        viewModel: SearchResultsViewModelBase,
        propertySearchQueryModel: PropertySearchQueryModel?,
        propertyInfoStoriesList: MutableLiveData<Any?>,
        resetPage: Boolean,
        isFeaturedOnly: Boolean
    ) {
        if (networkUtils.isConnectedToInternet()) {

            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, null)

            // With resetPage true the page is 0. Otherwise it is the view model's stories page
            // number.
            val page = viewModel.getStoriesPageNumber().takeIf { !resetPage }
            val pageNumber = page ?: 0

            val query = algoliaManager.getStoryQuery(
                viewModel.getApplication<Application>().applicationContext,
                propertySearchQueryModel,
                pageNumber,
                viewModel.areaRepository.stratDefaultAreaUnit,
                currencyUtils.defaultCurrencyUnit,
                false
            )

            val index = algoliaManager.makeStoriesAlgoliaIndex()
            // An exception, a missing response and an empty parse all post an empty ArrayList, so
            // observers always get a value but the stored stories list is left unchanged.
            algoliaManager.searchOnIndex(index, query, null) { response, exception ->
                if (exception != null) {
                    propertyInfoStoriesList.value = ArrayList<PropertyInfo>()
                    return@searchOnIndex
                }
                if (response == null) {
                    propertyInfoStoriesList.value = ArrayList<PropertyInfo>()
                    return@searchOnIndex
                }

                val wrapper = propertyInfoParser.parseStoriesResultsOfAlgolia(response, viewModel)

                if (wrapper.listItems.isNullOrEmpty()) {
                    propertyInfoStoriesList.value = ArrayList<PropertyInfo>()
                    return@searchOnIndex
                }

                @Suppress("UNUSED_EXPRESSION")
                if (resetPage) {
                    viewModel.storyAdsModel.propertyInfoList.clear()
                    viewModel.storiesPropertyCount = 0
                }

                // nbPages is a count and pageNumber starts at 0, so with 4 pages the last one is
                // pageNumber 3. Reaching it ends paging and the counter is not moved on.
                // The next page number follows from the size of the stored list.
                if (wrapper.nbPages == pageNumber + 1) {
                    // Example: 40 stories stored, pageNumber 3, nbPages 4 and 12 new items give a
                    // count of 52. On any other page the count is left as it was.
                    viewModel.storiesPropertyCount = viewModel.storyAdsModel.propertyInfoList.size + wrapper.listItems.size
                }

                viewModel.storyAdsModel.propertyInfoList.addAll(wrapper.listItems)
                propertyInfoStoriesList.value = wrapper.listItems
            }
        }
    }

    /**
     * Sends {"recommendationID": id} after setting ApiLoading. Both an unsuccessful response and a
     * failure become NO_DATA_RECEIVED, so the caller cannot tell a server refusal from a lost
     * connection.
     */
    fun toggleRecommendationHidden(result: MutableLiveData<Any>, recommendationId: Int) {
        if (networkUtils.isConnectedToInternet()) {
            result.value = ApiLoading
            val requestData = JsonObject()
            requestData.addProperty("recommendationID", recommendationId)
            stratService.toggleRecommendationHidden(requestData).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        result.value = ApiSuccess(response.body())
                    } else {
                        result.value = ApiError(NO_DATA_RECEIVED, "")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    result.value = ApiError(NO_DATA_RECEIVED, "")
                }
            })
        } else {
            result.value = ApiError(NO_INTERNET_CONNECTION, "")
        }
    }

    /**
     * Follows the same rules as addContactedFromCardProperty but runs on the IO dispatcher. A
     * VIEWED row is updated to the status carried by the argument rather than to a fixed
     * CONTACTED. Already contacted rows return early and are not touched.
     */
    suspend fun updateOrAddContactedPropertyToDbAsync(recent: RecentlyViewedProperty) {
        withContext(Dispatchers.IO) {
            val existingPropertyStatus = recentlyViewedPropertiesDao.getPropertyStatus(recent.propertyId)
            when (existingPropertyStatus) {
                PropertyViewedStatusEnum.CONTACTED.viewedStatus, PropertyViewedStatusEnum.CONTACTED_CARD.viewedStatus -> {
                    return@withContext
                }
                PropertyViewedStatusEnum.VIEWED.viewedStatus -> {
                    recentlyViewedPropertiesDao.updatePropertyStatus(recent.propertyId, recent.viewedStatus)
                }
                else -> {
                    recentlyViewedPropertiesDao.addNewRecentlyViewedProperty(recent)
                }
            }
        }
    }

    /**
     * Sends the id and the status string after setting ApiLoading. Errors and failures both become
     * NO_DATA_RECEIVED. Results are assigned with value, so callbacks and offline calls rely on
     * the main thread.
     */
    fun updateRecommendationStatus(result: MutableLiveData<Any>, recommendationId: Int, status: String) {
        if (networkUtils.isConnectedToInternet()) {
            result.value = ApiLoading
            stratService.updateRecommendationStatus(recommendationId, status).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        result.value = ApiSuccess(response.body())
                    } else {
                        result.value = ApiError(NO_DATA_RECEIVED, "")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    result.value = ApiError(NO_DATA_RECEIVED, "")
                }
            })
        } else {
            result.value = ApiError(NO_INTERNET_CONNECTION, "")
        }
    }

    fun updateUniqueLeadForProperty(uniqueLeadsEventModel: UniqueLeadsEventModel) {
        // Inserts without the existence check that addPropertyForUniqueLead makes, so it is the
        // method to use when a stored lead should be written again.
        uniqueLeadsEventsDao.insertNewListingId(uniqueLeadsEventModel)
    }

    fun updateViewedPropertyStatus(propertyId: String, newStatus: PropertyViewedStatusEnum) {
        // Writes the enum's integer status straight to the DAO, whatever the current status is.
        recentlyViewedPropertiesDao.updatePropertyStatus(propertyId, newStatus.viewedStatus)
    }

    /**
     * Sends the challenge solution as a raw JSON request body together with the secret,
     * synchronously. It returns the set-cookie header of the response, or "" when there is none.
     * Like getJsChallenge, it must run off the main thread and throws IOException on network
     * failure.
     */
    @Throws(IOException::class)
    fun validateJsChallenge(solution: String, secret: String): String {
        val requestBody = solution.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val cookie = stratService.validateJsChallenge(requestBody, secret).execute().headers()["set-cookie"]
        return cookie ?: ""
    }

    /**
     * Looks up one listing on the default index and delivers a SingleShotEvent. An exception, a
     * missing response and an empty result are all NO_DATA_RECEIVED. The parser is called with
     * true here, unlike the false of most other lookups.
     */
    fun getPropertyAgainstID(propertyInfoLiveData: MutableLiveData<Any>, context: Context, propertyId: String) {
        if (networkUtils.isConnectedToInternet()) {
            val query = algoliaManager.getSinglePropertyQuery(propertyId)
            val index = algoliaManager.makeAlgoliaIndex(null, null)
            algoliaManager.searchOnIndex(index, query, null) { response, exception ->
                if (exception != null) {
                    propertyInfoLiveData.value = SingleShotEvent(
                        ApiError(
                            NO_DATA_RECEIVED,
                            ""
                        )
                    )
                    return@searchOnIndex
                }
                if (response == null) {
                    propertyInfoLiveData.value = SingleShotEvent(
                        ApiError(
                            NO_DATA_RECEIVED,
                            ""
                        )
                    )
                    return@searchOnIndex
                }
                val wrapper = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    context,
                    favouritesRepository,
                    response,
                    true,
                    userManager,
                    areaUtils,
                    propertyTypeUtils
                )
                if (wrapper.listItems?.isNotEmpty() == true) {
                    propertyInfoLiveData.value = SingleShotEvent(ApiSuccess(wrapper.listItems[0]))
                } else {
                    propertyInfoLiveData.value = SingleShotEvent(
                        ApiError(
                            NO_DATA_RECEIVED,
                            ""
                        )
                    )
                }
            }
        } else {
            propertyInfoLiveData.value = SingleShotEvent(ApiError(NO_INTERNET_CONNECTION, ""))
        }
    }

    /**
     * Builds an id query and hands it to the suspend lookup below, which picks the index and maps
     * the errors.
     */
    suspend fun getRecommendedPropertiesById(context: Context, ids: List<Double>): ApiResult<List<PropertyInfo>> {
        val query = algoliaManager.makeQueryWithPropertyIds(ids)
        return getPropertiesByIdFromAlgolia(query, context)
    }

    /**
     * Searches the default index for the stored language and returns the parsed list. An empty
     * list and a missing response both give NO_DATA_RECEIVED.
     */
    suspend fun getPropertiesByIdFromAlgolia(query: Query, context: Context): ApiResult<List<PropertyInfo>> {
        return withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                val index = algoliaManager.makeAlgoliaIndex(null, preferenceHandler.getLanguage())
                try {
                    val response = algoliaManager.searchOnIndex(index, query, null)
                    if (response != null) {
                        val wrapper = propertyInfoParser.parsePropertyResultsOfAlgolia(context, favouritesRepository, response, false, userManager, areaUtils, propertyTypeUtils)
                        if (wrapper.listItems?.isNotEmpty() == true) {
                            ApiSuccess(wrapper.listItems as List<PropertyInfo>)
                        } else ApiError(NO_DATA_RECEIVED, "")
                    } else ApiError(NO_DATA_RECEIVED, "")
                } catch (e: Exception) {
                    // Only the exception's cause is checked. An exception wrapping a
                    // SocketTimeoutException or UnknownHostException maps to
                    // NO_INTERNET_CONNECTION. Any other exception, including one of those types
                    // thrown directly without a wrapper, maps to NO_DATA_RECEIVED.
                    if (e.cause is SocketTimeoutException || e.cause is UnknownHostException) ApiError(NO_INTERNET_CONNECTION, "")
                    else ApiError(NO_DATA_RECEIVED, "")
                }
            } else ApiError(NO_INTERNET_CONNECTION, "")
        }
    }

    /**
     * Returns only the prefix of the delta sort index name. Subclasses can override it to supply a
     * different prefix.
     */
    open fun getAlgoliaDeltaSortIndex(): String {
        return "delta-ranking-"
    }
}
