/*
 * Emits a generic API_REQUEST_FAILURE ApiError into the flow, whatever throwable is passed in.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.emitApiRequestFailure(e: Throwable) {
    emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE))
}
