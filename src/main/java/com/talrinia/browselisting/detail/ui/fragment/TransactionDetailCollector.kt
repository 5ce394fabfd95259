/*
 * Relays transaction-detail results from the flow to the fragment: each error emission becomes a
 * call with null, each success passes its payload cast to TransactionDetailResponse?, and loading
 * does nothing.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.detailSearch.transactionDetail.TransactionDetailResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionDetailCollector(private val fragment: PropertyDetailFragment<*>) :
    FlowCollector<Any> {

    override suspend fun emit(result: Any) {
        when (result) {
            is ApiLoading -> {
            }
            is ApiError -> {
                result.code
                // Null is the failure signal the fragment receives here.
                fragment.observeTransactionDetailResponse(null)
            }
            is ApiSuccess<*> -> {
                fragment.observeTransactionDetailResponse(result.data as TransactionDetailResponse?)
            }
        }
    }

}
