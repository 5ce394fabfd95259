/*
 * Fetches transaction items for the map as a cold flow. Each collection first checks connectivity
 * and may emit a loading marker. It then calls the map endpoint once with the request object and
 * sort string, and emits a success or error value. Exceptions thrown upstream are turned into the
 * map-specific generic failure.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.transactions.model.TransactionsMapItemRequest
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun fetchTransactionItemsForMapFlow(
    networkUtils: NetworkUtils,
    loadingOnStart: Boolean,
    repository: DLDRepository,
    requestBody: TransactionsMapItemRequest,
    sort: String,
): Flow<Any> = flow {
    if (!networkUtils.isConnectedToInternet()) {
        emit(ApiError(errorType = ErrorResponseEnum.NO_INTERNET_CONNECTION, code = -1))
        return@flow
    }

    // Loading is emitted only after the connectivity check passes, so offline collectors never see
    // it.
    if (loadingOnStart) emit(ApiLoading)

    val response = repository.dldService.fetchTransactionItemsForMap(
        request = requestBody,
        sort = sort,
    )

    if (response.isSuccessful && response.body() != null) {
        emit(ApiSuccess(data = response.body()!!, statusCode = response.code()))
    } else {
        // The error text is the raw error body when one exists; otherwise it is the HTTP status
        // message.
        emit(
            ApiError(
                code = response.code(),
                message = response.errorBody()?.string() ?: response.message()
            )
        )
    }
}.catch {
    // Covers exceptions from the service call or body handling; it does not catch exceptions
    // thrown by the downstream collector.
    emit(fetchTransactionItemsForMapFailure())
}
