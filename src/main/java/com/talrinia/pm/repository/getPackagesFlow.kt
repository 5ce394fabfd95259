/*
 * Requests one page of packages for a duration in months and emits the outcome into the collector.
 * It uses the same offline check, optional loading marker and success-or-error mapping as the
 * other flow steps here.
 */
package com.talrinia.pm.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.getPackagesFlow(
    networkUtils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: PMModuleListingRepositoryLegion,
    page: Int,
    duration: Int
) {

    // When offline, nothing else is emitted and the service is never called.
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

    // Page and duration are forwarded as given, with no range check here.
    val response = repository.legionService.getPackages(
        page = page,
        durationInMonths = duration
    )
    if (response.isSuccessful && response.body() != null) {
        emit(ApiSuccess( response.body(),response.code()))
    } else {
        emit(
            ApiError(
                code = response.code(),
                message = response.errorBody()?.string() ?: response.message()
            )
        )
    }

}
