/*
 * Wraps the stories HTTP service and the local seen-story store, turning each call into an
 * ApiSuccess or ApiError value. Every network method first asks NetworkUtils for connectivity. If
 * the device is offline, it returns an ApiError with NO_INTERNET_CONNECTION and never calls the
 * service. Query parameters come only from filters that hold a value, and lists are sent as
 * comma-joined strings. Seen stories are written to the DAO and to a pending store when the server
 * does not accept them, and they are read back from the DAO as a Flow of ids. Raw bodies become
 * JSONObject and then model types, through the injected deserializer for stories and by hand for
 * metrics.
 */
package com.talrinia.browselisting.trubrokerstories.data

import com.talrinia.browselisting.trubrokerstories.data.model.Metrics
import com.talrinia.browselisting.trubrokerstories.data.model.MetricsResponse
import com.talrinia.browselisting.trubrokerstories.data.model.SeenStory
import com.talrinia.browselisting.trubrokerstories.data.model.TruBrokerStoryResponse
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * Keeps no mutable state of its own; all persisted state lives in the injected DAO and the pending
 * seen-story data source.
 */
class TruBrokerStoryRepository(
    private val networkUtils: NetworkUtils,
    private val truBrokerStoriesResponseDeserializer: TruBrokerStoriesResponseDeserializer,
    private val truBrokerStoryApiService: TruBrokerStoryApiService,
    private val pendingSeenStoriesLocalDataSource: PendingSeenStoriesLocalDataSource,
    private val seenStoryDao: SeenStoryDao
) {

    /**
     * Asks the server whether stories exist for the given filters and returns the body as a raw
     * JSONObject. Runs on Dispatchers.IO. Being offline gives code -1. Any thrown exception,
     * including a body that is not valid JSON, becomes API_REQUEST_FAILURE with HTTP 500 as its
     * code.
     */
    suspend fun checkStoriesAvailability(
        purpose: String,
        categoryExternalId: Int,
        locationExternalIds: List<String>,
        completionStatus: String,
        beds: List<String>,
        agentExternalId: String,
        agencySlug: String,
    ): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = truBrokerStoryApiService.getStoriesAvailability(
                    buildMap<String, Any> {
                        if (purpose.isNotEmpty()) {
                            put("purpose", purpose)
                        }
                        if (categoryExternalId != 0) {
                            put("category_external_id", categoryExternalId)
                        }
                        if (locationExternalIds.isNotEmpty()) {
                            put("location_external_ids", locationExternalIds.joinToString(","))
                        }
                        if (completionStatus.isNotEmpty()) {
                            put("completion_status", completionStatus)
                        }
                        if (beds.isNotEmpty()) {
                            put("bed_counts", beds.joinToString(","))
                        }
                        if (agentExternalId.isNotEmpty()) {
                            put("agent_external_id", agentExternalId)
                        }
                        if (agencySlug.isNotEmpty()) {
                            put("agency_slug", agencySlug)
                        }
                    }
                )
                // A success status with a null body takes the error branch, whose message is the
                // error body or, when that is null, the HTTP status message.
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(JSONObject(response.body()!!.string()), response.code())
                } else {
                    val errorBody = response.errorBody()?.string() ?: response.message()
                    ApiError(message = errorBody, code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(
                    errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
                    message = e.message ?: "",
                    code = HttpURLConnection.HTTP_INTERNAL_ERROR
                )
            }
        }
    }

    /**
     * Returns a cold Flow that, when collected, performs one request and emits one result for a
     * page of stories. The device id goes in a Cookie header rather than the query.
     */
    fun fetchStories(
        deviceId: String,
        purpose: String,
        categoryExternalId: Int,
        locationExternalIds: List<String>,
        completionStatus: String,
        beds: List<String>,
        agentExternalId: String,
        agencySlug: String,
        excludedAgentIds: List<String>,
        locationFallBackLevel: Int,
        disableLocationFallback: Boolean = false,
        newestFirst: Boolean = true,
        minimal: Boolean = true,
        distinctAgents: Boolean = true,
        pageSize: Int = 50
    ): Flow<ApiResult<TruBrokerStoryResponse>> {
        return flow {
            // return@flow ends the flow right after the offline error, so the service is not
            // called.
            if (!networkUtils.isConnectedToInternet()) {
                emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
                return@flow
            }
            val response = truBrokerStoryApiService.getStories(
                mapOf("Cookie" to "device_id=$deviceId"),
                buildMap<String, Any> {
                    if (excludedAgentIds.isNotEmpty()) {
                        put("excluded_agent_ids", excludedAgentIds.joinToString(separator = ","))
                    }
                    if (agentExternalId.isNotEmpty()) {
                        put("agent_external_id", agentExternalId)
                    }
                    if (locationExternalIds.isNotEmpty()) {
                        put("location_external_ids", locationExternalIds.joinToString(separator = ","))
                    }
                    if (purpose.isNotEmpty()) {
                        put("purpose", purpose)
                    }
                    if (categoryExternalId != 0) {
                        put("category_external_id", categoryExternalId)
                    }
                    if (agencySlug.isNotEmpty()) {
                        put("agency_slug", agencySlug)
                    }
                    if (completionStatus.isNotEmpty()) {
                        put("completion_status", completionStatus)
                    }
                    if (beds.isNotEmpty()) {
                        put("bed_counts", beds.joinToString(","))
                    }
                    // A value of -1 leaves location_fallback_level out; any other value, 0
                    // included, is sent.
                    if (locationFallBackLevel != -1) {
                        put("location_fallback_level", locationFallBackLevel)
                    }
                    // These five flags are sent on every request; with the defaults they read
                    // newest_first=true, minimal=true, disable_location_fallback=false,
                    // distinct_agents=true and page_size=50.
                    put("newest_first", newestFirst)
                    put("minimal", minimal)
                    put("disable_location_fallback", disableLocationFallback)
                    put("distinct_agents", distinctAgents)
                    put("page_size", pageSize)
                }
            )
            if (response.isSuccessful && response.body() != null) {
                // The body is emitted unparsed here and only parsed in the map step below.
                emit(ApiSuccess(response.body()!!, response.code()))
            } else {
                val errorBody = response.errorBody()?.string() ?: response.message()
                emit(ApiError(message = errorBody, code = response.code()))
            }
        }.flowOn(Dispatchers.IO).catch {
            emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE))
        }.map { result ->
            when (result) {
                is ApiSuccess -> {
                    // Runs downstream of flowOn, so it executes in the collector's context. The
                    // body text becomes a JSONObject, and the deserializer builds the story
                    // response from it.
                    val response = truBrokerStoriesResponseDeserializer.parseTruBrokerStoryResponse(JSONObject(result.data.string()))
                    ApiSuccess(response, result.statusCode)
                }

                else -> result as ApiResult<TruBrokerStoryResponse>
            }
        }
    }

    /**
     * Posts a report about one story, addressed by its external id, with the reporter's details as
     * a JSON body. It does not switch dispatchers itself. Offline and thrown failures carry only
     * their error type, with no message.
     */
    suspend fun reportStory(
        name: String,
        email: String,
        issue: String,
        storyExternalId: String,
        description: String,
        userId: String
    ): ApiResult<Unit> {
        if (!networkUtils.isConnectedToInternet()) return ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        try {
            val jsonObject = JsonObject().apply {
                addProperty("name", name)
                addProperty("email", email)
                addProperty("issue", issue)
                addProperty("description", description)
                addProperty("userID", userId)
            }
            val response = truBrokerStoryApiService.reportStory(
                storyExternalId,
                jsonObject
            )
            // Only the status is checked; the body of a successful response is ignored.
            return if (response.isSuccessful) {
                ApiSuccess(Unit)
            } else {
                val errorBody = response.errorBody()?.string() ?: response.message()
                ApiError(message = errorBody, code = response.code())
            }
        } catch (e: Exception) {
            return ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
        }
    }


    /**
     * Maps each stored SeenStory to its id and emits a new list whenever the DAO's Flow emits.
     */
    fun getSeenStories(): Flow<List<String>> {
        return seenStoryDao.getSeenStories().map {
            it.map { story -> story.id }
        }
    }

    /**
     * Marks a story seen on the server and locally, and keeps the id in the pending store when the
     * server does not confirm it. When offline it returns before touching either store, so the id
     * is neither recorded nor queued.
     */
    suspend fun markStoryAsSeen(deviceId: String, storyId: String) {
        withContext(Dispatchers.IO) {
            if (!networkUtils.isConnectedToInternet()) {
                return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION)
            }
            try {
                val response = truBrokerStoryApiService.markStoryAsSeen(
                    mapOf("Cookie" to "device_id=$deviceId"),
                    JsonObject().apply {
                        addProperty(
                            "storyExternalID",
                            storyId
                        )
                    }
                )
                // The local record is written after any server response, successful or not. If the
                // service call throws, this write is skipped and only the pending store gets the
                // id.
                seenStoryDao.markStoryAsSeen(
                    SeenStory(
                        id = storyId,
                    )
                )
                // On success the id is removed from the pending store, clearing any entry an
                // earlier failed attempt left there; a failed status adds it instead.
                if (response.isSuccessful) pendingSeenStoriesLocalDataSource.removeStoryId(storyId)
                else {
                    pendingSeenStoriesLocalDataSource.saveStoryId(storyId)
                }
            } catch (_: Exception) {
                pendingSeenStoriesLocalDataSource.saveStoryId(storyId)
            }
        }
    }

    /**
     * Clears all locally seen stories through the DAO; the pending store is not touched.
     */
    suspend fun nukeSeenStories() {
        seenStoryDao.nuke()
    }

    fun syncSeenStories() {

    }

    /**
     * Fetches metrics for several stories in one request, with their ids comma-joined, and turns
     * the JSON object keyed by story id into a map of Metrics. The request runs on Dispatchers.IO
     * with the same offline and exception handling as checkStoriesAvailability.
     */
    suspend fun getStoryMetrics(storyIds: List<String>): ApiResult<MetricsResponse> {
        val response = withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response =
                    truBrokerStoryApiService.getStoryMetrics(storyIds.joinToString(","))
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(JSONObject(response.body()!!.string()), response.code())
                } else {
                    val errorBody = response.errorBody()?.string() ?: response.message()
                    ApiError(message = errorBody, code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(
                    errorType = ErrorResponseEnum.API_REQUEST_FAILURE,
                    message = e.message ?: "",
                    code = HttpURLConnection.HTTP_INTERNAL_ERROR
                )
            }
        }

        // Only a success is converted; ApiError and ApiLoading results are returned unchanged.
        return when (response) {
            is ApiSuccess -> {
                val data = response.data
                val resultMap = HashMap<String, Metrics>()
                // Each top-level key is a story id; getJSONObject throws a JSONException if its
                // value is not an object.
                for (key in data.keys()) {
                    val metricsObj = data.getJSONObject(key)
                    // optInt yields 0 for a missing or non-numeric field, so absent counts read as
                    // zero. For example, {"s1":{"viewCount":5}} gives s1 a viewCount of 5 and 0
                    // for every other count.
                    val searchCount = metricsObj.optInt("searchCount")
                    val viewCount = metricsObj.optInt("viewCount")
                    val phoneViewCount = metricsObj.optInt("phoneViewCount")
                    val whatsAppViewCount = metricsObj.optInt("whatsAppViewCount")
                    val emailLeadsCount = metricsObj.optInt("emailLeadsCount")
                    // The JSON keys differ slightly from the Metrics parameters: emailLeadsCount
                    // feeds emailLeadCount, and whatsAppViewCount feeds whatsappViewCount.
                    val metricsData =
                        Metrics(
                            viewCount = viewCount,
                            searchCount = searchCount,
                            phoneViewCount = phoneViewCount,
                            emailLeadCount = emailLeadsCount,
                            whatsappViewCount = whatsAppViewCount
                        )
                    resultMap[key] = metricsData
                }
                ApiSuccess(MetricsResponse(metrics = resultMap), response.statusCode)
            }

            is ApiError -> response
            is ApiLoading -> response
        }
    }
}
