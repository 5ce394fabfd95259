/*
 * Fetches agent and agency data, either from StratService or, for the Query overload of getAgents,
 * from an Algolia index through AlgoliaManagerBase. Each StratService call follows the same path:
 * it moves to Dispatchers.IO and returns NO_INTERNET_CONNECTION with code -1 when NetworkUtils
 * reports no connection. Otherwise it sends the request, then turns the response into ApiSuccess
 * with the parsed org.json body, or ApiError with the error text and HTTP code. Any exception on
 * that path becomes API_REQUEST_FAILURE with code 500. The repository holds no mutable state of
 * its own, so its methods need no call order.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.network.StratService
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.manager.AlgoliaManagerBase
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.algolia.search.saas.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only stratService is a public property; networkUtils and algoliaManager stay private, so callers
 * can reach the HTTP client directly but not the connectivity check or the search manager.
 */
class AgentsRepository(private val networkUtils: NetworkUtils,
                       private val algoliaManager: AlgoliaManagerBase,
                       val stratService: StratService) {
    /**
     * Lenient Gson, used only by fetchTruBrokerRankings to turn the request object into a JSON
     * tree; internal visibility lets code in the same module reuse the same instance.
     */
    internal val gson = GsonBuilder().setLenient().create()
    /**
     * Computed once at construction by joining the two Configuration strings with no separator. A
     * later change to either value does not reach an existing repository.
     */
    private val agentsIndex = Configuration.AGENTS_ALGOLIA_INDEX + Configuration.PRIMARY_LANGUAGE


    /**
     * Sends the given list to StratService.getTransactions and parses the reply as a JSONObject.
     */
    suspend fun getTransactions(req: List<String>): ApiResult<JSONObject> {
        // Moves the blocking network call and body read off the caller's dispatcher; the whole try
        // block, including JSON parsing, runs on IO.
        return withContext(Dispatchers.IO) {
            try {
                // Checked before any request is built, so offline calls never reach the service;
                // -1 keeps this case apart from real HTTP codes.
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                // The literal 4 is passed as the first argument on every call and is not exposed
                // to callers; the list is forwarded unchanged.
                val response = stratService.getTransactions(4, req)
                // Both conditions are needed: a 2xx response can still carry a null body, and that
                // case falls to the error branch with the success code.
                return@withContext if (response.isSuccessful && response.body() != null) {
                    // The body is read into a string once and parsed; malformed JSON throws and is
                    // reported by the catch below as code 500, not as the real success code.
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    // Prefers the server's error body text and falls back to the HTTP status
                    // message when there is none; code is the real HTTP status.
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                // Catches network and parsing failures alike; code 500 is set here even when no
                // response arrived at all, and a null exception message becomes an empty string.
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Unlike the other methods, this one neither switches dispatcher nor catches exceptions; it
     * returns whatever algoliaManager.searchOn yields for agentsIndex.
     */
    suspend fun getAgents(query: Query): ApiResult<JSONObject> {
        if (networkUtils.isConnectedToInternet()) {
            return algoliaManager.searchOn(agentsIndex, query)
        } else {
            // No code is passed here, so the offline error uses ApiError's default rather than the
            // -1 used elsewhere in this class.
            return ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Overload keyed by agency id that returns a JSONArray instead of a JSONObject; callers choose
     * the overload by argument type.
     */
    suspend fun getAgents(agencyExternalId: String): ApiResult<JSONArray> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgents(agencyExternalId)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    // The body must be a top-level JSON array; an object body makes JSONArray
                    // throw, which ends as an API_REQUEST_FAILURE with code 500.
                    ApiSuccess(response.body()!!.string().let { JSONArray(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Fetches rankings for a TruBrokerRequest, converting it with gson before sending.
     */
    suspend fun fetchTruBrokerRankings(request: TruBrokerRequest): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                // toJsonTree builds a JsonElement from the request's fields, so the service
                // receives a ready-made JSON tree rather than the typed object.
                val req = gson.toJsonTree(request)
                val response = stratService.fetchTruBrokerRanking(req)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Takes an already-built JsonObject and forwards it as is; the caller owns the request's shape
     * and content.
     */
    suspend fun fetchAgentTransactionsStatusCount(request: JsonObject): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgentTransactionsStatusCount(request)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Same flow as the status count call, with the prebuilt JsonObject sent to the
     * count-by-purpose endpoint.
     */
    suspend fun fetchAgentTransactionsCountByPurpose(request: JsonObject): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgentTransactionsCountByPurpose(request)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Same flow again for the transactions amount endpoint; no field of the request is checked
     * here.
     */
    suspend fun fetchAgentTransactionsAmount(request: JsonObject): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgentTransactionsAmount(request)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Parameters arrive as page, pageSize, agentExternalId but go to the service as id first, so
     * the order must be kept when editing either signature.
     */
    suspend fun fetchAgentReviews(page: Int, pageSize: Int, agentExternalId: String): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgentReviews(agentExternalId, page, pageSize)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Takes no arguments; the service call is made with nothing from the caller.
     */
    suspend fun fetchAgentPointsDetail(): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgentPointsDetail()
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Looks an agent up by external id; fetchAgentDetails below does the same lookup by slug
     * through a separate service method.
     */
    suspend fun fetchAgentDetailsFromId(externalId: String): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgentDetailsFromId(externalId)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Slug-based counterpart of fetchAgentDetailsFromId, with identical result and error mapping.
     */
    suspend fun fetchAgentDetails(slug: String): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgentDetails(slug)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Passes the ClaimedDealsRequest object straight to the service, unlike
     * fetchTruBrokerRankings, which converts its request through gson first.
     */
    suspend fun fetchAgentClosedDeals(request : ClaimedDealsRequest): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgentClosedDeals(request)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Agency version of fetchAgentReviews, with the same reordering of page, pageSize and id into
     * id, page, pageSize for the service.
     */
    suspend fun fetchAgencyReviews(page: Int, pageSize: Int, agencyExternalId: String): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgencyReviews(agencyExternalId, page, pageSize)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

    /**
     * Fetches one agency by external id; a 2xx reply with a null body is reported through the
     * error branch with that 2xx code.
     */
    suspend fun fetchAgencyDetails(externalId: String): ApiResult<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }
                val response = stratService.getAgencyDetails(externalId)
                return@withContext if (response.isSuccessful && response.body() != null) {
                    ApiSuccess(response.body()!!.string().let { JSONObject(it) }, response.code())
                } else {
                    ApiError(message = response.errorBody()?.string() ?: response.message(),code = response.code())
                }
            } catch (e: Exception) {
                return@withContext ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE, message = e.message?:"", code = 500)
            }
        }
    }

}
