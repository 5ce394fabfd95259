/*
 * Pushes each ApiResult from a monthly price-trend flow into the view model's _monthlySearchState,
 * so each new emission replaces the one before it.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse
import kotlinx.coroutines.flow.FlowCollector

class MonthlyPriceTrendCollector(private val viewModel: DLDViewModelBase):
    FlowCollector<ApiResult<MonthlyPriceTrendResponse>> {

    override suspend fun emit(value: ApiResult<MonthlyPriceTrendResponse>) {
        viewModel._monthlySearchState.value = value
    }
}
