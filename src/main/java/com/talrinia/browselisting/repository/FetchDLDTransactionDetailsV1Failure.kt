/*
 * Emits one ApiError built only from the API_REQUEST_FAILURE enum, whatever throwable is passed
 * in.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.fetchDLDTransactionDetailsV1Failure(e: Throwable) =
    emit(
        ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
    )
