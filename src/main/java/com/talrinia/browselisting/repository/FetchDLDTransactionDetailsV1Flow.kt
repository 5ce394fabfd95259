/*
 * Runs one transaction-details request for a property and reports the result to a flow collector.
 * It checks connectivity first, may emit a loading marker, calls the service with a request the
 * repository builds, and ends by emitting exactly one success or error value.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.fetchDLDTransactionDetailsV1Flow(
    utils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    propertyInfo: PropertyInfo
) {
    // When offline, no request is made and no loading marker is sent; the error uses code -1,
    // which no HTTP status takes.
    if (!utils.isConnectedToInternet()) {
        val error = ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
        return emit(error)
    }
    // ApiLoading appears only after the connectivity check passes, so it always comes before a
    // real request.
    if (loadingOnStart) emit(ApiLoading)
    val response =
        repository.dldService.fetchDLDTransactionDetailsV1(request = repository.getTransactionDetailsRequestObject(propertyInfo))
    // Success needs both a 2xx status and a non-null body. A 200 with no body takes the error
    // branch with code 200. The message prefers the error body text and falls back to the HTTP
    // status message.
    if (response.isSuccessful && response.body() != null)
        return emit(
            ApiSuccess(
                response.body()!!,
                response.code()
            )
        )
    else
        return emit(
            ApiError(
                message = response.errorBody()?.string() ?: response.message(),
                code = response.code()
            )
        )
}
