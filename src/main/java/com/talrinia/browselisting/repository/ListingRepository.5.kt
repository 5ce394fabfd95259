package com.talrinia.browselisting.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.dao.ActivityLogDao
import com.talrinia.browselisting.dao.ActivityLogSearchQueryDao
import com.talrinia.browselisting.dao.PropertySearchQueryDao
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.BlogItemModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.NetworkUtils
import com.talrinia.networking.api7.Api7Service
import com.google.gson.JsonObject
import search.IndexQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.await

open class ListingRepository {

    val stratService: StratService

    val networkUtils: NetworkUtils

    private var agentReviewsCountCall: Call<JsonObject?>? = null

    private var blogsApiCall: Call<List<BlogItemModel>?>? = null
    val api7Service: Api7Service
    open val algoliaManager: AlgoliaManagerBase
    val areaUtils: AreaRepository
    val activityLogDao: ActivityLogDao
    val activityLogSearchQueryDao: ActivityLogSearchQueryDao
    private val propertySearchQueryDao: PropertySearchQueryDao

    suspend fun fetchTruEstimateSimilarPropertiesData(
        context: Context?,
        rooms: String?,
        builtUpArea: String?,
        propertyTypeSlug: String?,
        locationSlug: String?
    ): List<PropertyInfoResponse> = withContext(Dispatchers.IO) {
        try {
            // With no connection the search is skipped and an empty list is returned, the same
            // value a failed request or a parse exception gives, so callers cannot tell these
            // cases apart.
            if (!networkUtils.isConnectedToInternet()) return@withContext emptyList()

            // Both queries go into one multi-index request with the same index name and filters,
            // differing only in purpose slug, so a single network round trip serves sale and rent.
            val indexQueries = mutableListOf<IndexQuery>()

            val forSaleQuery = algoliaManager.makeTruEstimateSimilarTransactionsQuery(
                rooms,
                builtUpArea,
                PurposeEnum.for_sale.slug,
                propertyTypeSlug,
                locationSlug
            )
            indexQueries.add(
                IndexQuery(
                    Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE,
                    forSaleQuery
                )
            )

            val futureQuery = algoliaManager.makeTruEstimateSimilarTransactionsQuery(
                rooms,
                builtUpArea,
                PurposeEnum.to_rent.slug,
                propertyTypeSlug,
                locationSlug
            )
            indexQueries.add(
                IndexQuery(
                    Configuration.ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE,
                    futureQuery
                )
            )

            // The response's "results" array follows the order of indexQueries, so index 0 holds
            // the for-sale hits and index 1 the to-rent hits. Reordering the adds above changes
            // which entry lands first in the returned list.
            val result = algoliaManager.fetchDataOnMultipleIndex(indexQueries)
            val responseList = mutableListOf<PropertyInfoResponse>()

            // Any non-success result yields an empty list. A success whose data has no "results"
            // array yields an empty list too, through the unchanged responseList.
            if (result is ApiSuccess) {
                val obj = result.data as JSONObject?
                val jsonArray = obj?.optJSONArray("results")
                jsonArray?.let {
                    // getJSONObject throws when the index is missing. The outer catch then turns a
                    // short "results" array into an empty list, and any for-sale entry already
                    // parsed is dropped.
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

                        // If listItems is not a MutableList of PropertyInfo, an empty list is
                        // stored, while numberOfHits still carries the parsed hit count.
                        val forSaleTxn =
                            (responseWrapper.listItems as? MutableList<PropertyInfo>)
                                ?: arrayListOf()
                        responseList.add(
                            PropertyInfoResponse(
                                listItem = forSaleTxn,
                                numberOfHits = responseWrapper.numberOfHits.toInt()
                            )
                        )
                    }

                    // This is the to-rent result, the second query added. It is appended after the
                    // for-sale entry, so callers can rely on position when both parse.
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
                                listItem = forSaleTxn,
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

    fun getAgentReviewsCount(
        viewModel: BaseViewModel,
        agentExternalID: String
    ): MutableLiveData<JsonObject?> {
        // A fresh LiveData is returned on every call. Offline it is returned without ever
        // receiving a value.
        val response = MutableLiveData<JsonObject?>()
        if (networkUtils.isConnectedToInternet()) {
            // Only one agent-reviews request is kept in flight per repository. A new call cancels
            // the previous one before it is replaced.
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

    fun getBlogItemsList(
        viewModel: BaseViewModel,
        selectedLanguage: String,
        category: String,
        blogLiveData: MutableLiveData<List<BlogItemModel>?>
    ): MutableLiveData<List<BlogItemModel>?> {
        // Offline, the caller's LiveData is returned untouched, so it keeps whatever value it held
        // before.
        if (networkUtils.isConnectedToInternet()) {
            // Only one blog request is kept in flight per repository. The previous one is
            // cancelled before the new call is stored.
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
                        // A successful response with an empty body publishes null but does not
                        // report an error, unlike an unsuccessful status.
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
                    // from the caller's lifecycle.
                    if (!BuildConfig.DEBUG) {
                        CoroutineScope(Dispatchers.IO).launch {
                            api7Service
                                .addLogs(
                                    Constants.BLOG_LOGS,
                                    true,
                                    responseBody = t.stackTraceToString()
                                )
                                .execute()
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
            // The offline check happens before any payload is built, so no request is attempted
            // without a connection.
            return ApiError(
                ErrorResponseEnum.NO_INTERNET_CONNECTION,
                errorData = "No internet connection"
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
                // A successful status alone is not enough. The body must also contain a
                // "shortenedLink" field, or the result is reported as an API failure.
                val shortenedLink =
                    response.body()?.get("shortenedLink")?.asString
                if (shortenedLink != null) {
                    ApiSuccess(shortenedLink)
                } else {
                    ApiError(
                        ErrorResponseEnum.API_REQUEST_FAILURE,
                        errorData = "Shortened link is missing"
                    )
                }
            } else {
                ApiError(ErrorResponseEnum.API_REQUEST_FAILURE, errorData = "Request failed")
            }
        } catch (exception: Exception) {
            // Any thrown exception, including network and JSON access errors, becomes an ApiError.
            // It carries the exception message, or "Unknown error" when there is none.
            ApiError(
                ErrorResponseEnum.API_REQUEST_FAILURE,
                errorData = exception.message ?: "Unknown error"
            )
        }
    }

    suspend fun generateSmartShareLinkAsync(
        leadId: String?,
        adId: String?,
        userId: String?,
        language: String?,
        leadType: String?
    ) {
        // Fire-and-forget from the caller's view. The response is awaited but discarded, and
        // failures are only logged, never rethrown.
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
        return propertySearchQueryDao.getAllSearches(userId)
    }
    // endregion

    suspend fun getCategoryFieldsInfo(queryMap: Map<String, String?>?): Flow<List<CfDataModel>> {
        // The flow's upstream runs on IO, and errors are handled by CategoryFieldsInfoErrorHandler
        // instead of reaching the collector.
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
     * Dependencies come from AppController at construction. The !! calls make construction throw
     * if any of those getters returns null.
     */
    init {
        stratService = AppController.getStratService()
        api7Service = AppController.getApi7Service()
        activityLogSearchQueryDao = AppController.getActivityLogSearchQueryDao()
        activityLogDao = AppController.getActivityLogDao()!!
        propertySearchQueryDao = AppController.getPropertySearchQueryDao()!!
        networkUtils = AppController.getNetworkUtils()
        algoliaManager = AppController.getAlgoliaManager()!!
        areaUtils = AppController.getAreaUtils()!!
    }
}
