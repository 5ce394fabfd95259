/*
 * Fetches filter aggregates for a search query and emits the outcome to a flow collector. An
 * offline check runs first, then an optional loading marker, then one service call. The call's
 * request model is converted by the repository from the query model. Exactly one success or error
 * value is emitted at the end.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.fetchFilterAggregateFlow(
    utils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    propertySearchQueryModel: PropertySearchQueryModel
) {
    // Returns early without any network call or loading marker; code -1 separates this case from
    // real HTTP codes.
    if (!utils.isConnectedToInternet()) {
        val error = ApiError(ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1)
        return emit(error)
    }
    if (loadingOnStart) emit(ApiLoading)
    // The repository turns the caller's query model into the service's request model before
    // sending.
    val response =
        repository.dldService.fetchFilterAggregate(model = repository.getFilterRequestModel(propertySearchQueryModel))
    // A 2xx response with a null body is reported as an error that keeps the 2xx code. The message
    // is the error body text when present, otherwise the status message.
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
