/*
 * Sets a generic API_REQUEST_FAILURE error on the similar-transaction state for any throwable,
 * ignoring its message and logging nothing.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError

internal class DLDViewModelBaseFetchSimilarTransactionError(private val base: DLDViewModelBase) {

    suspend operator fun invoke(error: Throwable) {
        base._similarTransactionDetailState.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
    }
}
