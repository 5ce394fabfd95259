/*
 * Turns a failed building-details request into one ApiError tagged API_REQUEST_FAILURE and emits
 * it to the given flow collector.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DLDRepository.fetchDLDBuildingDetailsError(
    collector: FlowCollector<Any>,
    e: Throwable
) {
    collector.emit(ApiError(ErrorResponseEnum.API_REQUEST_FAILURE))
}
