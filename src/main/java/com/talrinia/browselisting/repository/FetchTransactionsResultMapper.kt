/*
 * Converts a transactions response result into a result holding only its hit list. Loading and
 * error states are carried over unchanged in meaning.
 */
package com.talrinia.browselisting.repository

import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.browselisting.transactions.model.TransactionsItemResponse
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess

internal fun mapTransactionsResult(
    result: ApiResult<TransactionsItemResponse>
): ApiResult<List<TransactionItemModel>> {
    // Success keeps only data.hits, and statusCode is not passed on. Errors are rebuilt field by
    // field so the result takes the new data type.
    return when (result) {
        is ApiSuccess -> ApiSuccess(result.data.hits)
        is ApiError -> ApiError(
            errorType = result.error,
            message = result.message,
            errorMessageResId = result.errorMessageResId,
            code = result.code,
            callType = result.callType
        )
        ApiLoading -> ApiLoading
    }
}
