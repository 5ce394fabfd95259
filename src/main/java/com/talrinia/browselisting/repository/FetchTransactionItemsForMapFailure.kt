/*
 * Builds the generic request-failure error that the map-items flow emits when its upstream throws.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError

internal fun fetchTransactionItemsForMapFailure(): ApiError {
    return ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
}
