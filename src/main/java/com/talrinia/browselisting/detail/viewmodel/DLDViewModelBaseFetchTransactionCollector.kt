/*
 * Copies every transaction-detail result the flow emits, whatever its kind, directly into the base
 * view model's transaction-detail state with no transformation applied.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DLDViewModelBaseFetchTransactionCollector(
    private val base: DLDViewModelBase,
) : FlowCollector<ApiResult<TransactionDetailResponse>> {

    override suspend fun emit(value: ApiResult<TransactionDetailResponse>) {
        base._transactionDetailState.value = value
    }
}
