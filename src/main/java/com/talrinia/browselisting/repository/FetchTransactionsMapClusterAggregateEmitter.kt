/*
 * Sends one map-cluster aggregate request and reports its outcome as a flow of results. The
 * request object is passed to the service as is. When connected, callers may see a loading state
 * first, then exactly one success or error.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.transactions.model.TransactionsMapClusterRequest
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

@Suppress("MaxLineLength", "FunctionName")
internal suspend fun FlowCollector<ApiResult<*>>.`emitFetchTransactionsMapClusterAggregate`(
    utils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    request: TransactionsMapClusterRequest
) {
    // Offline ends the call with a single error of code -1, before any loading state or network
    // call.
    if (!utils.isConnectedToInternet()) {
        emit(
            ApiError(
                errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION,
                code = -1
            )
        )
        return
    }
    if (loadingOnStart) {
        emit(ApiLoading)
    }
    val response = repository.dldService.fetchTransactionsMapClusterAggregate(
        request = request
    )
    // Only a non-null body with a 2xx status gives success. Any other combination reaches the
    // error below.
    response.body()?.let {
        if (response.isSuccessful) {
            emit(
                ApiSuccess(
                    data = it,
                    statusCode = response.code()
                )
            )
            return
        }
    }
    // The error body text is used first, then the HTTP status message, together with the response
    // code.
    emit(
        ApiError(
            message = response.errorBody()?.string() ?: response.message(),
            code = response.code()
        )
    )
}
