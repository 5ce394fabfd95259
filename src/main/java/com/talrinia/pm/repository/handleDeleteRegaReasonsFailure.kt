/*
 * Turns a thrown reasons request failure into one ApiError with API_REQUEST_FAILURE and no HTTP
 * code or message.
 */
package com.talrinia.pm.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.handleDeleteRegaReasonsFailure(e: Throwable) {
    emit(
        ApiError(
            ErrorResponseEnum.API_REQUEST_FAILURE
        )
    )
}
