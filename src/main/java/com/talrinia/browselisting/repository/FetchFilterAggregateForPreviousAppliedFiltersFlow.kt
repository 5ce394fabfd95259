/*
 * Requests filter aggregates for filters applied earlier, identified by a location id and a
 * purpose string, and emits the result to a flow collector. It follows the same order as the other
 * fetch flows: connectivity check, optional loading marker, one service call, then one success or
 * error value.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.fetchFilterAggregateForPreviousAppliedFiltersFlow(
    utils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    locId: String,
    purpose: String,

    ) {
    // Offline means no request and no loading marker; the error carries code -1.
    if (!utils.isConnectedToInternet()) {
        val error = ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
        return emit(error)
    }
    if (loadingOnStart) emit(ApiLoading)
    // Calls the same fetchFilterAggregate endpoint as the search-query flow. Only the request
    // model differs, and the repository builds it from locId and purpose.
    val response =
        repository.dldService.fetchFilterAggregate(
            model = repository.getFilterRequestModelForPreviousAppliedFilters(locId, purpose)
        )
    // Needs both a successful status and a non-null body. Otherwise it emits an error with the
    // response code, and its message falls back from the error body text to the status message.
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
