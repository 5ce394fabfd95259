/*
 * Receives the results of a filter request and passes them to the bottom sheet: loading states are
 * ignored, an error builds the filters from null, and a success builds them from the response's
 * aggregations, so createFilters must accept null.
 */
package com.talrinia.browselisting.ui

import com.talrinia.browselisting.model.FilterResponseModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

class PreviousAppliedFiltersResultCollector(private val sheet: PreviousAppliedFiltersBottomSheet) :
    FlowCollector<ApiResult<FilterResponseModel>> {


    override suspend fun emit(result: ApiResult<FilterResponseModel>) {
        when (result) {
            is ApiLoading -> {
            }
            is ApiError -> {
                result.code
                sheet.createFilters(null)
            }
            is ApiSuccess -> sheet.createFilters(result.data.aggregations)
        }
    }

}
