/*
 * Builds a cold flow that, on each collection, checks connectivity, optionally emits a loading
 * marker, calls the DLD multi-query endpoint once with the given body, and emits a success or
 * error result. Any exception thrown upstream is replaced by the shared generic request failure.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

internal fun fetchDubaiTransactionsFlow(
    networkUtils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    requestBody: RequestBody,
): kotlinx.coroutines.flow.Flow<Any> = flow {
    // When offline, the flow emits an error with code -1, emits no loading marker and makes no
    // request.
    if (!networkUtils.isConnectedToInternet()) {
        emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
        return@flow
    }
    if (loadingOnStart) emit(ApiLoading)
    val response = repository.dldService.fetchDubaiTransactionsMultiQueries(
        body = requestBody
    )
    // A successful status with a null body still goes to the error branch.
    if (response.isSuccessful && response.body() != null) {
        emit(ApiSuccess(data = response.body()!!, statusCode = response.code()))
    } else {
        emit(
            ApiError(
                code = response.code(),
                message = response.errorBody()?.string() ?: response.message(),
            )
        )
    }
}.catch {
    emit(fetchTransactionsFailure())
}
