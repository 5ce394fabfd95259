/*
 * Runs one aggregate-transactions request and reports it as a flow of results. Connectivity is
 * checked first, then an optional loading state is emitted, then the service response becomes
 * either success or error. Each call emits at most two values.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody

@Suppress("MaxLineLength", "FunctionName")
internal suspend fun FlowCollector<ApiResult<*>>.`emitFetchTransactionsAggregate`(
    utils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    index: String,
    body: RequestBody
) {
    // When offline, it returns early with code -1, so no loading state is emitted and no request
    // is sent.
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
    val response = repository.dldService.fetchTransactionsAggregate(
        index = index,
        body = body
    )
    // Success needs both a non-null body and a 2xx status. A 2xx response with a null body falls
    // through to the error branch.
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
    // The message prefers the error body text and falls back to the HTTP status message.
    emit(
        ApiError(
            message = response.errorBody()?.string() ?: response.message(),
            code = response.code()
        )
    )
}
