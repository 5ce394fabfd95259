/*
 * Emits a single ApiError of type API_REQUEST_FAILURE into the collector, with no message or code
 * passed.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<*>>.emitProjectInformationRequestFailure(it: Throwable){
    emit(ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE))
}
