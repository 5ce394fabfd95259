/*
 * Runs network lookups for the agent-finding screens on Dispatchers.IO, checking connectivity
 * before each call. The ranking fetch turns the request into a JSON tree with Gson, posts it
 * through StratService and wraps the outcome in ApiSuccess or ApiError. The two Algolia lookups
 * build an index, an id filter and a query, then search and parse the "hits" array into models.
 * They return an empty list whenever the device is offline, the call fails or nothing parses. The
 * only shared state is the Gson instance, which is used only for serialization.
 */
package com.ixrotor.main.findmyagent.data

import com.ixrotor.main.trubroker.presentation.models.SearchHitParser
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.talrinia.browselisting.network.StratService
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.talrinia.browselisting.repository.TruBrokerRequest as TruBrokerRankingRequest

class FindMyAgentRepository(
    private val networkUtils: NetworkUtils,
    private val stratService: StratService,
    private val algoliaManager: AlgoliaManagerBase
) {

    /**
     * Lenient Gson is used here only to turn the request object into a JsonTree for the service
     * call.
     */
    private val gson: Gson = GsonBuilder().setLenient().create()

    suspend fun fetchTruBrokerRankings(body: TruBrokerRankingRequest): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    // Code -1 together with NO_INTERNET_CONNECTION lets callers tell an offline
                    // device apart from an HTTP failure.
                    return@withContext ApiError(code = -1, errorResponseEnum = ErrorResponseEnum.NO_INTERNET_CONNECTION)
                }
                val json = gson.toJsonTree(body)
                val response = stratService.fetchTruBrokerRanking(json)
                // The null check comes before the !!, and the body can be read as a string only
                // once. A body that is not a JSON object makes JSONObject throw, and the catch
                // below turns that into an ApiError.
                if (response.isSuccessful && response.body() != null) {
                    return@withContext ApiSuccess(
                        JSONObject(response.body()!!.string()),
                        response.code()
                    )
                }
                // Keeps the HTTP status code. The message falls back to the response's own message
                // only when errorBody is null.
                return@withContext ApiError(code = response.code(), message = response.errorBody()?.string() ?: response.message())
            } catch (e: Exception) {
                // Every exception, including JSON parse errors, is reported as code 500 with
                // API_REQUEST_FAILURE. A null exception message becomes an empty string.
                return@withContext ApiError(
                    errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE,
                    code = 500,
                    message = e.message ?: ""
                )
            }
        }
    }

    suspend fun getAgenciesByIdsFromAlgoliaAsync(agenciesIds: List<String>): List<TruBrokerListingModel.AgencyModel2> =
        withContext(Dispatchers.IO) {
            // When offline, this returns an empty list, so callers cannot tell an offline device
            // from a search with no matches.
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val agenciesIndex = algoliaManager.makeAgencyAlgoliaIndex()
                    val queryFiler = algoliaManager.getAgenciesQueryFilterAgainstIds(agenciesIds)
                    val searchQuery = algoliaManager.getAgencyQuery(queryFiler, 0, 0, null)

                    val response = algoliaManager.searchOnIndex(agenciesIndex, searchQuery, null)
                    // The parsed list is returned only when the response, its "hits" array and the
                    // parse result are all non-null. Otherwise control falls through to the empty
                    // list.
                    response?.optJSONArray("hits")?.let {
                        SearchHitParser.parseAgencyModels(it)?.let { data ->
                            return@withContext data;
                        }
                    }
                    emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }

    /**
     * Mirrors the agency lookup, but searches the agents index and parses broker models. It builds
     * the filter and query with the same helpers as the agency lookup.
     */
    suspend fun getAgentByIdsFromAlgoliaAsync(agentIds: List<String>): List<TruBrokerListingModel.BrokerModel> =
        withContext(Dispatchers.IO) {
            if (networkUtils.isConnectedToInternet()) {
                try {
                    val agenciesIndex = algoliaManager.makeAgentsAlgoliaIndex()
                    val queryFiler = algoliaManager.getAgenciesQueryFilterAgainstIds(agentIds)
                    val searchQuery = algoliaManager.getAgencyQuery(queryFiler, 0, 0, null)

                    val response = algoliaManager.searchOnIndex(agenciesIndex, searchQuery, null)
                    response?.optJSONArray("hits")?.let {
                        SearchHitParser.parseBrokerModels(it)?.let { data ->
                            return@withContext data;
                        }
                    }
                    emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
}
