/*
 * Sends the loan application and reports progress into the flow collector. When offline it emits
 * an ApiError with code -1 and stops. Otherwise it emits loading only when asked, then exactly one
 * ApiSuccess or ApiError built from the service reply.
 */
package com.talrinia.pm.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.applyLoanFlow(
    networkUtils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: PMModuleListingRepositoryLegion,
    map: HashMap<String, HashMap<String, Any>>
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

    // The nested map is passed through unchanged as the request parameters.
    val response = repository.legionService.applyLoanForProperty(
        params = map
    )
    // A 2xx reply with a null body also takes the error branch and is reported with its own status
    // code.
    if (response.isSuccessful && response.body() != null) {
        val data = response.body()

        emit(ApiSuccess(data, response.code()))
    } else {
        emit(
            ApiError(
                code = response.code(),
                message = response.errorBody()?.string() ?: response.message()
            )
        )
    }

}
