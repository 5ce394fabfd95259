/*
 * Emits one ApiError of type API_REQUEST_FAILURE for the given throwable, with no message or code
 * passed in this call.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun  FlowCollector<ApiResult<*>>.emitQuarterlyPriceTrendsRequestFailure(it: Throwable) {
    emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
}
