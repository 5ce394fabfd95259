/*
 * Feeds quarterly price trend results from the flow to the fragment, which is called with null on
 * each error emission and with the cast payload on each success.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendResponse
import kotlinx.coroutines.flow.FlowCollector

internal class QuarterlyPriceTrendCollector(private val fragment: PropertyDetailFragment<*>) :
    FlowCollector<Any> {

    override suspend fun emit(result: Any) {
        // The when has no else branch, so loading states and emissions of any other type pass
        // without effect.
        when (result) {
            is ApiLoading -> {
            }
            is ApiError -> {
                result.code
                fragment.observeQuarterlyPriceTrendResponse(null)
            }
            is ApiSuccess<*> -> {
                fragment.observeQuarterlyPriceTrendResponse(result.data as QuarterlyPriceTrendResponse?)
            }
        }
    }

}
