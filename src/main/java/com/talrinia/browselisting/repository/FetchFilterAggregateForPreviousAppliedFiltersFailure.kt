/*
 * Any throwable becomes one generic API_REQUEST_FAILURE ApiError, built from the enum alone.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.fetchFilterAggregateForPreviousAppliedFiltersFailure(e: Throwable) =
    emit(
        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
    )
