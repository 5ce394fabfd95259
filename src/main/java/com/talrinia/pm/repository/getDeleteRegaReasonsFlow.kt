/*
 * Fetches the reasons list for a listing purpose and emits it as flow states. An offline error
 * with code -1 ends the step before any loading marker or request. Otherwise loading is emitted
 * only when requested, and the reply becomes one ApiSuccess or ApiError.
 */
package com.talrinia.pm.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.getDeleteRegaReasonsFlow(
    networkUtils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: PMModuleListingRepositoryLegion,
    purposeId:String
) {

    if (networkUtils.isConnectedToInternet().not()) {
        emit(
            ApiError(
                ErrorResponseEnum.NO_INTERNET_CONNECTION,
                code = -1
            )
        )
        return
    }

    if (loadingOnStart) {
        emit(ApiLoading)
    }

    // The service's first parameter is left at its default value
    val response = repository.legionService.getDeleteRegaReasons(
        listingPurpose = purposeId
    )
    if (response.isSuccessful && response.body() != null) {
        emit(ApiSuccess( response.body(),response.code()))
    } else {
        // The error text uses the raw error body when there is one and falls back to the HTTP
        // status message otherwise.
        emit(
            ApiError(
                code = response.code(),
                message = response.errorBody()?.string() ?: response.message()
            )
        )
    }

}
