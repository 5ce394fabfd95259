/*
 * Collects the monthly search state from dldViewModel and forwards it to
 * observeMonthlyPriceTrendResponse. Loading states are ignored, an error passes null, and success
 * passes the data cast to MonthlyPriceTrendResponse. The call suspends for as long as collection
 * runs.
 */
package com.talrinia.browselisting.detail.ui.fragment

import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.detailSearch.monthy.MonthlyPriceTrendResponse

suspend fun PropertyDetailFragment<*>.observeMonthlySearchState() {
    dldViewModel.monthlySearchState.collect { apiState ->
        when (apiState) {
            is ApiLoading -> {}
            is ApiError -> {
                val responseCode = apiState.code
                observeMonthlyPriceTrendResponse(null)
            }
            is ApiSuccess<*> -> {
                observeMonthlyPriceTrendResponse(apiState.data as MonthlyPriceTrendResponse?)
            }
        }
    }
}
