package com.talrinia.browselisting.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.algolia.search.saas.Query
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detail.viewmodel.SellerProfileViewModel
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.SeoLinkDataModel
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.BlogItemModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.SingleShotEvent
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.util.PropertyTypeUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Fetches listings from Algolia indexes and parses them into PropertyInfo lists. Results come back
 * through LiveData, a suspend result or view-model observer events, and each request's result is
 * set once from its async callback.
 */
open class ListingRepository(
    private val favouritesRepository: FavouritesRepository,
    private val userManager: UserManager,
    private val areaUtils: AreaRepository,
    private val propertyTypeUtils: PropertyTypeUtils
) {

    /**
     * Loads commute listings by object id. Each result gets its contour values and keeps the order
     * in which the ids were requested. An empty parse and a failed request both report
     * NO_DATA_RECEIVED.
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

        viewModel.planCIndexProperty.getObjectsAsync(null, requestOptions) { jsonObject, e ->
            if (jsonObject != null && e == null) {

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.application.applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,
                    areaUtils,
                    propertyTypeUtils
                )

                if (parsedProperties.listItems.isNotEmpty()) {
                    parsedProperties.listItems.forEach {
                        // An id missing from either contour map gets 0 rather than null, so every
                        // returned item carries both values.
                        it.contourA = propertyContourA[it.id] ?: 0
                        it.contourB = propertyContourB[it.id] ?: 0
                    }
                    // keep the order in which the ids were requested
                    parsedProperties.listItems.sortWith(Comparator { o1, o2 -> ids.indexOf(o1.id) - ids.indexOf(o2.id) })
                    if (viewModel.isFromPropertyDetail)   //Case when called from Detail activity, append new items to old ones
                        viewModel.propertyInfoListFromDetailForCommute.addAll(parsedProperties.listItems)
                    propertyInfoLiveData.value =
                        ApiSuccess(parsedProperties.listItems)
                    // Called only after the LiveData value is set, and only for a non-empty list.
                    sendCommuteListToDetailActivity(
                        parsedProperties.listItems,
                        viewModel.application
                    )
                } else
                    propertyInfoLiveData.value =
                        ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            } else {
                propertyInfoLiveData.value = ApiError(ErrorResponseEnum.NO_DATA_RECEIVED, "")
            }
        }

        return propertyInfoLiveData
    }

    private fun getJsonObjectForAlert(
        item: PropertyInfo,
        jsonObject: JsonObject,
        locations: JsonArray,
        beds: JsonArray
    ) {
        jsonObject.addProperty("purpose", item.purpose)
        jsonObject.add("locations", locations)
        // first() throws if the item has no category, so callers must pass items with at least
        // one.
        jsonObject.addProperty("category", item.category.first().slug)
        jsonObject.addProperty("rentFrequency", item.rentFrequency)
        jsonObject.add("beds", beds)
        // The empty arrays and strings make these keys always present, even when there is no value
        // for them.
        jsonObject.add("baths", JsonArray())
        jsonObject.add("keywords", JsonArray())
        jsonObject.add("agencies", JsonArray())
        jsonObject.addProperty("price", "")
        jsonObject.addProperty("area", "")
    }

    fun getListingCountAgainstLatLng(
        context: Context,
        center: String,
        requestType: String
    ): MutableLiveData<Int> {
        val listingCount = MutableLiveData<Int>()

        val searchIndex = AlgoliaClient.getSearchIndex(requestType, context)
        // The radius is stored as an integer resource in meters and passed on as a string.
        val radius = context.resources.getInteger(R.integer.search_radius_value_in_meter).toString()

        val query = AlgoliaQueryBuilder.getQueryForCountFromLatLng(radius)

        val requestOptions = AlgoliaApiClient.getSearchIndexRequestOption(query, center)

        searchIndex.searchAsync(null, requestOptions) { jsonObject, e ->
            if (jsonObject != null && e == null)
                // Failure and a true zero both produce 0, so observers cannot tell them apart.
                listingCount.value = jsonObject.optInt("nbHits")
            else
                listingCount.value = 0
        }

        return listingCount
    }

    fun getOffPlanProperties(
        viewModel: SearchResultsViewModelBase,
        addQuery: String
    ): MutableLiveData<ArrayList<PropertyInfo>> {

        val offPlanPropertiesList = MutableLiveData<ArrayList<PropertyInfo>>()

        // Requests at most 100 off-plan hits. On failure, no value is ever set.
        viewModel.planPIndexProperty.searchAsync(
            Query(addQuery).setHitsPerPage(100),
            null
        ) { jsonObject, e ->
            if (jsonObject != null && e == null) {


                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.application.applicationContext,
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

    fun getPropertiesByIdFromAlgolia(
        viewModel: BaseViewModel,
        addQuery: String,
        position: Int
    ): MutableLiveData<List<PropertyInfo>?> {

        val propertyInfoLiveData = MutableLiveData<List<PropertyInfo>?>()

        // Only one hit is requested, so the list holds at most one property.
        viewModel.planPIndexProperty.searchAsync(
            Query(addQuery).setHitsPerPage(1),
            null
        ) { jsonObject, e ->
            if (jsonObject != null && e == null) {

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.application.applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,

                    areaUtils,
                    propertyTypeUtils
                )

                if (parsedProperties.listItems.isNotEmpty()) {

                    propertyInfoLiveData.value = parsedProperties.listItems
                    // The event is sent after the value is set, so observers reacting to it can
                    // already read the list.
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
                // A failed request is reported the same way as an empty result.
                viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, position, null)
            }
        }

        return propertyInfoLiveData
    }

    /**
     * Loads listings by object id for the map. Every outcome ends in exactly one notifyObserver
     * call with the same position argument.
     */
    fun getPropertiesByObjectIdsFromAlgolia(
        viewModel: BaseViewModel,
        objectIds: MutableList<String>
    ): MutableLiveData<List<PropertyInfo>?> {

        val propertyLiveData = MutableLiveData<List<PropertyInfo>?>()

        val requestOptions = AlgoliaApiClient.getPropertiesByIdsRequestOptions(objectIds)

        viewModel.planCIndexProperty.getObjectsAsync(null, requestOptions) { jsonObject, e ->
            if (jsonObject != null && e == null) {

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.application.applicationContext,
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
                        // The flag is cleared after one use, so later calls stop appending to
                        // propertyInfoListForMap unless a caller sets it again.
                        viewModel.isFromPropertyDetail = false
                    }
                    sendMapListToDetailActivity(parsedProperties.listItems, viewModel.application)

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
     * Requests up to 300 hits for a seller profile.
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

                // nbHits is the total match count reported by the search, so propertyCount can
                // exceed the number of items parsed from this page. It is set before parsing, even
                // when parsing yields nothing.
                viewModel.propertyCount = jsonObject.optInt("nbHits")

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.application.applicationContext,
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

            // Sent on every outcome, including a failed request. It comes after the data or
            // no-data signal, so observers see the stop event last.
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, null)
        }


        return propertyInfoLiveData
    }

    fun getPropertyAgainstID(
        context: Context,
        propertyId: String
    ): MutableLiveData<SingleShotEvent<ApiResult<PropertyInfo>>> {

        val propertyInfoLiveData = MutableLiveData<SingleShotEvent<ApiResult<PropertyInfo>>>()

        val index = AlgoliaClient.getSearchIndex(CommonConstants.PROPERTIES_INDEX, context)
        val request = AlgoliaApiClient.getPropertiesByIdsRequestOptions(listOf(propertyId))
        index.getObjectsAsync(null, request) { jsonObject, e ->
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
                // When the callback has no exception, the message is an empty string.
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
        // Ids arrive as doubles and are truncated to whole numbers before being sent, e.g. 123.0
        // and 123.9 both become "123".
        val request = AlgoliaApiClient.getPropertiesByIdsRequestOptions(ids.map { it.toInt().toString() })
        index.getObjectsAsync(null, request) { jsonObject, exc ->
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
     * Bridges the callback-based search into a suspend call. Each branch of the callback resumes
     * exactly once, and resuming a second time would throw.
     */
    open suspend fun getRecommendedPropertiesAgainstIds(
        ids: List<Double>,
        query: String,
        context: Context
    ): ApiResult<List<PropertyInfo>> = withContext(Dispatchers.IO) {

        return@withContext suspendCoroutine<ApiResult<List<PropertyInfo>>>()
        {
            val index = AlgoliaClient.getSearchIndex(CommonConstants.DEBUG_INDEX, context)
            // The ids become a filter such as "id IN [1, 2]" for the input [1.0, 2.0]. An empty
            // list produces "id IN []".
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

    fun getTotalPropertiesCountForOnboarding(): MutableLiveData<String> {

        val propertiesCount = MutableLiveData<String>()
        val instantSearchHelper = AlgoliaClient.getSearchIndex(
            CommonConstants.PROPERTIES_INDEX)

        // An empty query string matches every record, so nbHits is the size of the whole index.
        instantSearchHelper.searchAsync(Query("")) { jsonObject, e ->
            if (jsonObject != null && e == null && jsonObject.has("nbHits"))
                propertiesCount.value = jsonObject.optString("nbHits")
            else
                propertiesCount.value = "0"
        }

        return propertiesCount
    }

    /**
     * Returns at most the first five items, in order. An empty input gives an empty list.
     */
    fun getSelectedItems(items: List<BlogItemModel>): List<BlogItemModel> {

        val constSelectedItem = ArrayList<BlogItemModel>()

        // The items are copied into a new list, so the result does not depend on the subList view
        // of the input.
        constSelectedItem.addAll(items.subList(0, kotlin.math.min(items.size, 5)))
        return constSelectedItem
    }

    private fun parseSeoLinkDataFields(json: String): SeoLinkDataModel {
        val jsonObject: JsonObject = JsonParser.parseString(json).asJsonObject

        val sortBy = jsonObject.get("sortBy")?.asString ?: ""
        val redirectURL = jsonObject.get("redirectURL")?.asString ?: ""

        // A missing or non-object "filters" value falls back to an empty object, so every later
        // lookup simply misses and takes its default.
        val filters = jsonObject.get("filters")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val price = filters.get("price")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        // A price bound that is absent, null or non-primitive becomes 0.0.
        val maxValue = price.get("max")?.takeIf { it.isJsonPrimitive && !it.isJsonNull }?.asDouble ?: 0.0
        val minValue = price.get("min")?.takeIf { it.isJsonPrimitive && !it.isJsonNull }?.asDouble ?: 0.0

        // If "keywords" is present, it must be a JSON array of strings; otherwise the conversion
        // throws.
        val keywords = filters.get("keywords")?.asJsonArray?.map { it.asString } ?: emptyList()
        val rentFrequency = filters.get("rentFrequency")?.asString ?: ""

        return SeoLinkDataModel(
            minValue, maxValue, sortBy, redirectURL, keywords,
            rentFrequency
        )
    }

    /**
     * Runs a detail-page search and publishes the parsed list even when it is empty, so observers
     * always receive a value for a successful request.
     */
    fun propertyDetailRequest(
        viewModel: DetailActivityViewModelBase,
        queryFinal: Query
    ): MutableLiveData<List<PropertyInfo>> {

        val propertyInfoList = MutableLiveData<List<PropertyInfo>>()

        viewModel.planCIndexProperty.searchAsync(queryFinal, null) { jsonObject, e ->
            if (jsonObject != null && e == null) {

                val parsedProperties = propertyInfoParser.parsePropertyResultsOfAlgolia(
                    viewModel.application.applicationContext,
                    favouritesRepository,
                    jsonObject,
                    false,
                    userManager,
                    areaUtils,
                    propertyTypeUtils
                )

                propertyInfoList.value = parsedProperties.listItems

                // An empty result counts as no data only on the first page. A later empty page is
                // reported as data received with itemCount 0.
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

            // Sent after the data, no-data or failure event on every path.
            viewModel.notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, null)
        }

        return propertyInfoList
    }
}
