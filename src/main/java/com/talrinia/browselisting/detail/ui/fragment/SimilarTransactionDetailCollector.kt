/*
 * Delivers similar-transaction results from the flow to the fragment for successes only; errors,
 * loading and values of other types leave it untouched.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.browselisting.detail.model.SimilarTransactionResponse
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class SimilarTransactionDetailCollector(private val fragment: PropertyDetailFragment<*>) :
    FlowCollector<Any> {

    override suspend fun emit(result: Any) {
        when (result) {
            is ApiLoading -> {
            }
            is ApiError -> {
                result.code
            }
            is ApiSuccess<*> -> {
                // The cast is non-nullable, so the success payload must be a non-null
                // SimilarTransactionResponse or the cast throws.
                fragment.observeSimilarTransactionDetailResponse(result.data as SimilarTransactionResponse)
            }
        }
    }

}
