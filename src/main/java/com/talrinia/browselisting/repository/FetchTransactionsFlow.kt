/*
 * Runs a paged, filtered transactions search against the strat service as a cold flow. When
 * offline, it emits a -1 connectivity error. Otherwise an optional loading marker is followed by
 * one success or error result, and any upstream exception becomes the shared generic failure.
 * String and list filters are sent as null when empty, while page, sort fields and version are
 * passed unchanged.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun fetchTransactionsFlow(
    networkUtils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    purpose: String,
    categoryExternalID: String,
    completionStatus: String,
    timeSinceCreation: String,
    contractRenewalStatus: String,
    areaRange: String,
    priceRange: String,
    beds: List<String>,
    locationExternalIds: List<String>,
    locationLevels: List<String>,
    page: Int,
    sortByFieldName: String,
    sortByFieldOrder: String,
    version: String,
): kotlinx.coroutines.flow.Flow<Any> = flow {
    if (!networkUtils.isConnectedToInternet()) {
        emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
        return@flow
    }
    if (loadingOnStart) emit(ApiLoading)
    // Empty filters are passed as null
    val response = repository.stratService.fetchTransactions(
        purpose.takeIf { it.isNotEmpty() },
        categoryExternalID.takeIf { it.isNotEmpty() },
        completionStatus.takeIf { it.isNotEmpty() },
        timeSinceCreation.takeIf { it.isNotEmpty() },
        contractRenewalStatus.takeIf { it.isNotEmpty() },
        areaRange.takeIf { it.isNotEmpty() },
        priceRange.takeIf { it.isNotEmpty() },
        beds.takeIf { it.isNotEmpty() },
        locationExternalIds.takeIf { it.isNotEmpty() },
        locationLevels.takeIf { it.isNotEmpty() },
        page,
        sortByFieldName,
        sortByFieldOrder,
        version,
    )
    // Success needs both a 200–299 status and a non-null body; anything else, including a
    // successful empty body, is reported with the response code.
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
    // The Dubai transactions flow uses the same failure builder, so both flows report failures in
    // the same shape.
    emit(fetchTransactionsFailure())
}
