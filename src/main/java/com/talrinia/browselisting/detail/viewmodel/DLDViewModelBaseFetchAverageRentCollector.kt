/*
 * Receives each average-rent result from a flow and stores it in the base view model's
 * average-rent state, rebuilding only successes into view data derived from the listing's property
 * info.
 */
package com.talrinia.browselisting.detail.viewmodel

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that maps successful responses through processAverageRentResponse
 * before publishing them to the average-rent state.
 */
internal class DLDViewModelBaseFetchAverageRentCollector(
    private val base: DLDViewModelBase,
    private val propertyInfo: PropertyInfo,
) : FlowCollector<ApiResult<MonthlyPriceTrendResponse>> {

    override suspend fun emit(value: ApiResult<MonthlyPriceTrendResponse>) {
        // Loading and error results pass through as the same object, so only a success costs a
        // call into the base.
        val transformedResult = when (value) {
            is ApiLoading, is ApiError -> value
            is ApiSuccess -> {
                val viewData = base.processAverageRentResponse(value.data, propertyInfo)
                // The new success keeps the response's status code even though its payload type
                // changes.
                ApiSuccess(viewData, value.statusCode)
            }
        }
        // Each emission overwrites the state, so observers see only the latest result.
        base._averageRentState.value = transformedResult
    }
}
