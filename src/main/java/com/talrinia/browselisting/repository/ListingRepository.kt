package com.talrinia.browselisting.repository

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.algolia.search.saas.AlgoliaException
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
import jz.Dispatchers
import jz.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import x00.Call

open class ListingRepository(private val propertyTypesDao: PropertyTypesDao, open val algoliaManager: AlgoliaManagerBase, val networkUtils: NetworkUtils, private val legionService: LegionApiService, private val api7Service: Api7Service, private val stratService: StratService, private val preferenceHandler: PreferenceHandler, val favouritesRepository: FavouritesRepository, val userManager: UserManager, val currencyUtils: CurrencyRepository, val areaUtils: AreaRepository, private val locationsRepository: LocationsRepository, private val recentlyViewedPropertiesDao: RecentlyViewedPropertiesDao, val propertyTypeUtils: PropertyTypeUtils, private val uniqueLeadsEventsDao: UniqueLeadsEventsDao, private val activityLogDao: ActivityLogDao, private val activityLogSearchQueryDao: ActivityLogSearchQueryDao, private val propertySearchQueryDao: PropertySearchQueryDao) {
    /**
     * Defaults to an empty slug at level 1.
     */
    var locationSlug = ""
    var locationLevel = 1
    private var propertyInfoParser: PropertyInfoParser = PropertyInfoParser()
    lateinit var projectParser: ProjectParser
    private var currentPageNumber = 0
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
        // The type id is compared as a string because the studio list holds ids as strings. A
        // zero-room listing of any other type adds nothing to the array.
        if (propertyInfo.rooms == 0 && Configuration.studioLogicExternalIdList.contains(propertyInfo.propertyTypeInfo.typeId.toString())) {
            jsonArray.add(propertyInfo.rooms)
        } else if (propertyInfo.rooms != 0) {
            jsonArray.add(propertyInfo.rooms)
        }
    }

    /**
     * Returns the input unchanged when it or its category list is null. Otherwise the property
     * type is taken from the first category whose level is "1".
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
        // If no level-1 category exists, the property type already set is kept.
        if (category != null) {
            // The map lookup can give null for an unknown external id, and that null then replaces
            // the current property type.
            propertyInfo.propertyTypeInfo = propertyTypeUtils.propertyTypesMap[category.externalID]
        }
        return propertyInfo
    }

    /**
     * Runs on the IO dispatcher because the Algolia search here is a blocking call. With no
     * connection it returns at once with a no-connection error and sends no request.
     */
    private suspend fun developersListingsRequest(searchQueryModel: PropertySearchQueryModel, context: Context): ApiResult<List<PropertyInfo>> = withContext(Dispatchers.IO) {
        try {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, "")
            }
            val developersListingQuery = algoliaManager.getDevelopersListingQuery(context, searchQueryModel, areaUtils.getStratDefaultAreaUnit(), currencyUtils.defaultCurrencyUnit)
            val algoliaIndexForPopularity = algoliaManager.getAlgoliaIndexForPopularity()
            // A null response is turned into a request-failure error below, as is an
            // AlgoliaException.
            val jsonObject = algoliaManager.searchOnIndex(algoliaIndexForPopularity, developersListingQuery, null)
            if (jsonObject != null) {
                val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(context, favouritesRepository, jsonObject, false, userManager, areaUtils, propertyTypeUtils)
                // If the parsed items are not a MutableList, an empty list is returned instead of
                // failing the cast.
                ApiSuccess(responseWrapper.listItems as? MutableList<PropertyInfo> ?: ArrayList())
            } else {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
            }
        } catch (ex: AlgoliaException) {
            ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }

    /**
     * Open so that subclasses can supply another parser. All the handlers here get the parser
     * through this method and not from the field.
     */
    open fun getPropertyInfoParser(): PropertyInfoParser {
        return propertyInfoParser
    }

    /**
     * Handles the Algolia response for favourite listings
     */
    private fun handleFavouritesAlgoliaResponse(baseViewModel: BaseViewModel, results: MutableLiveData<List<PropertyInfo>>, jsonObject: JSONObject?, algoliaException: AlgoliaException?) {
        // The data is parsed only when there is a response and no exception. Otherwise the
        // exception message, which may be null, goes out with the failure event.
        if (jsonObject != null && algoliaException == null) {
            val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(baseViewModel.getApplication<Application>().applicationContext, favouritesRepository, jsonObject, false, userManager, areaUtils, propertyTypeUtils)
            // An empty result raises the no-data event and leaves the LiveData unchanged, so
            // observers keep the previous list.
            if (responseWrapper.listItems.isEmpty()) {
                baseViewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null)
            } else {
                results.value = responseWrapper.listItems
            }
        } else {
            baseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, algoliaException?.message)
        }
        // The stop event is sent on every path, after the data or the failure event, so observers
        // can end their loading state whatever the outcome.
        baseViewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, null)
    }

    /**
     * Writes exactly one ApiResult to the LiveData per call, so each request is answered once.
     */
    private fun handleAgencyListingsResponse(context: Context, areaUtils: AreaRepository, pageNumber: Int, result: MutableLiveData<ApiResult<List<PropertyInfo>>>, jsonObject: JSONObject?, algoliaException: AlgoliaException?) {
        if (jsonObject != null && algoliaException == null) {
            val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(context, favouritesRepository, jsonObject, false, userManager, areaUtils, propertyTypeUtils)
            // An empty result is reported as "no data" only for the first page, since an empty
            // later page just means the list has run out and is passed on as a success with an
            // empty list.
            if (responseWrapper.listItems.isEmpty() && pageNumber == 0) {
                result.value = ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            } else {
                result.value = ApiSuccess(responseWrapper.listItems)
            }
        } else {
            result.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }

    private fun handleAgentListingsResponse(context: Context, areaUtils: AreaRepository, pageNumber: Int, result: MutableLiveData<ApiResult<List<PropertyInfo>>>, jsonObject: JSONObject?, algoliaException: AlgoliaException?) {
        if (jsonObject != null && algoliaException == null) {
            val responseWrapper = getPropertyInfoParser().parsePropertyResultsOfAlgolia(context, favouritesRepository, jsonObject, false, userManager, areaUtils, propertyTypeUtils)
            // As with agency listings, emptiness counts as "no data" only on page zero, so paging
            // past the last result never shows the no-data state.
            if (responseWrapper.listItems.isEmpty() && pageNumber == 0) {
                result.value = ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            } else {
                result.value = ApiSuccess(responseWrapper.listItems)
            }
        } else {
            result.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, "")
        }
    }
}
