/*
 * Emits a generic API request failure into a flow of API results.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal suspend fun FlowCollector<ApiResult<*>>.`emitFetchTransactionsFailure`() {
    // The error carries only its type; nothing from a response is attached.
    emit(
        ApiError(
            errorType = ErrorResponseEnum.API_REQUEST_FAILURE
        )
    )
}
