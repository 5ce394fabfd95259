/*
 * Pushes each ApiResult from a quarterly price-trend flow into the view model's
 * _quarterlyDetailState, so the latest emission replaces the previous state for observers.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.detailSearch.quarterly.QuarterlyPriceTrendResponse
import kotlinx.coroutines.flow.FlowCollector

class QuarterlyPriceTrendCollector(private val viewModel: DLDViewModelBase):
    FlowCollector<ApiResult<QuarterlyPriceTrendResponse>> {

    override suspend fun emit(value: ApiResult<QuarterlyPriceTrendResponse>) {
        viewModel._quarterlyDetailState.value = value
    }
}
