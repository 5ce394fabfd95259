/*
 * Emits the states of a category-fields request into a flow: an offline error, an optional loading
 * marker, then success or error.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getCategoryFieldsInfoFlow(utils: NetworkUtils,
                                                         loadingOnStart: Boolean,
                                                         repository: ListingRepository,headerMap: Map<String, String>
) {
    // Connectivity is checked first, so when offline no loading state is emitted and no request is
    // made. The error carries code -1.
    if (!utils.isConnectedToInternet()) {
                emit(ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
                return
    }
    if (loadingOnStart) {
        emit(ApiLoading)
    }
    // Suspends until the service returns its response; the header map is passed through unchanged.
    val response = repository.stratService.getCategoryFieldsInfo(headerMap)

    if (response.isSuccessful && response.body() != null) {
            emit(ApiSuccess(response.body()!!, response.code()))
    }
    else
    {
            // The message prefers the error body text and falls back to the HTTP status message
            // when there is no error body.
            emit(ApiError(code = response.code(),
                    message = response.errorBody()?.string() ?: response.message()))
    }
}
