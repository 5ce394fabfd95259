/*
 * Publishes similar-transaction results to the base view model's similar-transaction state,
 * keeping a success's data but wrapping it in a fresh ApiSuccess without its status code.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.browselisting.detail.model.SimilarTransactionResponse
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class DLDViewModelBaseFetchSimilarTransactionCollector(
    private val base: DLDViewModelBase,
) : FlowCollector<ApiResult<SimilarTransactionResponse>> {

    override suspend fun emit(value: ApiResult<SimilarTransactionResponse>) {
        if (value is ApiSuccess) {
            base._similarTransactionDetailState.value = ApiSuccess(value.data)
        } else {
            base._similarTransactionDetailState.value = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)
        }
    }
}
