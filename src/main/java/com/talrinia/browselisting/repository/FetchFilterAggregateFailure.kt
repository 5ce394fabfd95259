/*
 * Maps any failure to a single ApiError with API_REQUEST_FAILURE, taking nothing from the
 * throwable.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.fetchFilterAggregateFailure(e: Throwable) =
    emit(
        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
    )
