/*
 * Emits an API request failure result for the aggregate-transactions call into a result flow.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal suspend fun FlowCollector<ApiResult<*>>.`emitFetchTransactionsAggregateFailure`() {
    emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE))
}
