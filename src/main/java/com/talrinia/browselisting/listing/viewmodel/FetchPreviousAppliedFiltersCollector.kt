/*
 * Stores every emitted filter-aggregate result in the view model's previous-filters state, whether
 * it succeeded or not, so each new emission replaces the last one.
 */
package com.talrinia.browselisting.listing.viewmodel

import com.talrinia.browselisting.model.FilterResponseModel
import com.talrinia.common.model.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class FetchPreviousAppliedFiltersCollector(
    private val viewModel: SearchResultsViewModelBase
) : FlowCollector<ApiResult<FilterResponseModel>> {

    override suspend fun emit(result: ApiResult<FilterResponseModel>) {
        viewModel._filterModelForPreviousFiltersState.value = result
    }
}
