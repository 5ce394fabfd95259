/*
 * Builds the generic request-failure error emitted when either transactions flow throws upstream.
 */
package com.talrinia.browselisting.repository

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError

internal fun fetchTransactionsFailure(): ApiError {
    return ApiError(errorType = ErrorResponseEnum.API_REQUEST_FAILURE)
}
