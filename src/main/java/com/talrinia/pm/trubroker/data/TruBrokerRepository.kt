/*
 * Fetches TruBroker point data from a remote service and turns it into domain models wrapped in
 * ApiResult. All three suspend methods follow the same path. Each checks connectivity, then calls
 * one service endpoint on the IO dispatcher and sorts the HTTP status into success, unauthorized
 * or failure; any thrown exception becomes a failure with code 500. A success body is then mapped
 * into domain objects using agentId, while errors are copied or passed through. The only shared
 * state is the injected NetworkUtils and service, and the methods can be called in any order.
 */
package com.talrinia.pm.trubroker.data

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import com.talrinia.pm.trubroker.data.dto.Pagination
import com.talrinia.pm.trubroker.data.mappers.toAgentEarnedTruPoint
import com.talrinia.pm.trubroker.data.mappers.toEarnedTruPoint
import com.talrinia.pm.trubroker.data.mappers.toLeaderBoardModel
import com.talrinia.pm.trubroker.domain.EarnedTruPoint
import com.talrinia.pm.trubroker.domain.LeaderBoardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TruBrokerRepository(
    private val networkUtils: NetworkUtils,
    private val truBrokerService: TruBrokerService
) {
    suspend fun getHowToEarnTruPointsInfo(agentId: String): ApiResult<List<EarnedTruPoint>?> {
        // This early return happens before the thread switch and sets no explicit code, unlike the
        // inner check, which sets -1.
        if (!networkUtils.isConnectedToInternet()) {
            return ApiError(
                ErrorResponseEnum.NO_INTERNET_CONNECTION
            )
        }

        // The block's result is mapped after the switch back. A success whose truPoints is null
        // becomes ApiSuccess(null), not an empty list.
        return when (val result = withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    // Connectivity is checked again on the IO thread, so a connection lost after
                    // the first check is reported with code -1.
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }

                val response = truBrokerService.getHowToEarnTruPointsInfo()

                // Status routing by example: 200 goes to the success branch, 403 to UNAUTHORIZED
                // and 404 to API_REQUEST_FAILURE with code 404.
                when (response.code()) {
                    in 200..299 -> {
                        return@withContext try {
                            // A 2xx response with no body, such as 204, throws here. The inner
                            // catch turns that into a default ApiError() rather than the outer 500
                            // error.
                            ApiSuccess(response.body()  ?: throw NullPointerException() )
                        } catch (e: Exception) {
                            ApiError()
                        }
                    }
                    // The message is the raw error body text, falling back to the HTTP status
                    // message when there is no error body.
                    401, 403 -> {
                        return@withContext ApiError(
                            ErrorResponseEnum.UNAUTHORIZED,
                            message = response.errorBody()?.string() ?: response.message(),
                            code = response.code()
                        )
                    }
                    else -> {
                        // Other statuses carry only the status code, with no message.
                        return@withContext ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE,
                            code = response.code()
                        )
                    }
                }
            } catch (e: Exception) {
                // This catch handles failures of the service call and of reading the error body.
                // The message is the exception's message, or empty when it has none.
                ApiError(
                    ErrorResponseEnum.API_REQUEST_FAILURE,
                    message = e.message ?: "",
                    code = 500
                )
            }
        }) {
            is ApiSuccess -> ApiSuccess(result.data.truPoints?.map { it.toEarnedTruPoint(agentId) })
            is ApiError -> ApiError(result.error, result.message, result.errorMessageResId, result.code, result.callType)
            ApiLoading -> ApiLoading
        }
    }

    /**
     * Neither agentId nor type is sent to the service. Both go only to the mapper for each user.
     */
    suspend fun getLeaderBoard(agentId: String,type:String): ApiResult<List<LeaderBoardModel>?> {
        if (!networkUtils.isConnectedToInternet()) {
            return ApiError(
                ErrorResponseEnum.NO_INTERNET_CONNECTION
            )
        }

        return when (val result = withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }

                // The endpoint takes no arguments, so the same leaderboard is fetched for every
                // type.
                val response =
                    truBrokerService.getLeaderBoard()

                when (response.code()) {
                    in 200..299 -> {
                        return@withContext try {
                            // An empty 2xx body yields a default ApiError() through the inner
                            // catch, as in the first method.
                            ApiSuccess(response.body() ?: throw NullPointerException())
                        } catch (e: Exception) {
                            ApiError()
                        }
                    }
                    401, 403 -> {
                        return@withContext ApiError(
                            ErrorResponseEnum.UNAUTHORIZED,
                            message = response.errorBody()?.string() ?: response.message(),
                            code = response.code()
                        )
                    }
                    else -> {
                        return@withContext ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE,
                            code = response.code()
                        )
                    }
                }
            } catch (e: Exception) {
                ApiError(
                    ErrorResponseEnum.API_REQUEST_FAILURE,
                    message = e.message ?: "",
                    code = 500
                )
            }
        }) {
            is ApiSuccess -> ApiSuccess(result.data.users?.map { it.toLeaderBoardModel(type, agentId) })
            is ApiError -> ApiError(result.error, result.message, result.errorMessageResId, result.code, result.callType)
            ApiLoading -> ApiLoading
        }
    }
    /**
     * userId and page go to the service. agentId is used only when mapping each activity.
     */
    suspend fun getTruPointActivitiesPage(userId: Int, agentId: String, page: Int): ApiResult<Pair<List<EarnedTruPoint>, Pagination?>> {
        if (!networkUtils.isConnectedToInternet()) {
            return ApiError(
                ErrorResponseEnum.NO_INTERNET_CONNECTION
            )
        }
        return when (val result = withContext(Dispatchers.IO) {
            try {
                if (!networkUtils.isConnectedToInternet()) {
                    return@withContext ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
                }

                // The page number is passed straight through, with no range check on this side.
                val response = truBrokerService.getAgentPointHistory(userId, page)

                when (response.code()) {
                    in 200..299 -> {
                        return@withContext try {
                            // A missing body becomes a default ApiError(), not a code 500 error.
                            ApiSuccess(response.body() ?: throw NullPointerException())
                        } catch (e: Exception) {
                            ApiError()
                        }
                    }
                    401, 403 -> {
                        return@withContext ApiError(
                            ErrorResponseEnum.UNAUTHORIZED,
                            message = response.errorBody()?.string() ?: response.message(),
                            code = response.code()
                        )
                    }
                    else -> {
                        return@withContext ApiError(
                            ErrorResponseEnum.API_REQUEST_FAILURE,
                            code = response.code()
                        )
                    }
                }
            } catch (e: Exception) {
                // An exception gives code 500 no matter what status the server returned.
                ApiError(
                    ErrorResponseEnum.API_REQUEST_FAILURE,
                    message = e.message ?: "",
                    code = 500
                )
            }
        }) {
            is ApiSuccess -> {
                val data = result.data
                // Null activities become an empty list, so a success always holds a list. The
                // pagination in the pair may still be null.
                val activities = data.truPointsActivities
                    ?.map { it.toAgentEarnedTruPoint(agentId) }
                    ?: emptyList()
                ApiSuccess(Pair(activities, data.pagination))
            }
            is ApiError -> result
            ApiLoading -> ApiLoading
        }
    }

}
