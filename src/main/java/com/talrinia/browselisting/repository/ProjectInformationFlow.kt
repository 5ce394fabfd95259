/*
 * Emits the states of a project information request into a flow. With no connection it emits an
 * error and stops early; otherwise an optional loading state comes first, followed by either a
 * success carrying the body and status code or an error.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<*>>.emitProjectInformation(
    networkUtils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    languageCode: String,
    listingId: String,
) {
    // Check for internet connection
    if (!networkUtils.isConnectedToInternet()) {
        // The function returns before any loading state is emitted, so when offline, collectors
        // see only this error.
        emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
        return
    }

    // Emit loading state if required
    if (loadingOnStart) {
        emit(ApiLoading)
    }


    // Prepare API request
    val dldService = repository.dldService
    val requestModel = repository.getProjectInformationRequest(languageCode, listingId)

    // Fetch data from DLD service
    val response = dldService.fetchProjectInformation(
        requestContentItem = requestModel
    )


    // Emit API success/error based on response
    if (response.isSuccessful && response.body() != null) {
        emit(
            ApiSuccess(
                data = response.body()!!,
                statusCode = response.code()
            )
        )
    } else {
        emit(
            ApiError(
                message = response.errorBody()?.string() ?: response.message(),
                code = response.code()
            )
        )
    }
}
