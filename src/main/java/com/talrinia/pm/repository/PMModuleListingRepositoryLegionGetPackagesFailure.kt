/*
 * Emits one ApiError marked API_REQUEST_FAILURE to the collector, the same for any throwable.
 */
package com.talrinia.pm.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.emitApiRequestFailure(e: Throwable) {
    emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE))
}
